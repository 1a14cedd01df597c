/*
 * Turns a camera frame into colour data for exposure calibration: the ImageProxy becomes a bitmap,
 * the bitmap is analysed for a colour and a brightness value, and both are packed with the given
 * exposure into a FrameColorData. Bitmaps come from one ARGB_8888 pool owned by this converter.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.core.common.BitmapPool;
import com.ixrevan.sns.internal.core.common.ImageProxyConverter;
import com.ixrevan.sns.internal.features.data.model.prooface.FrameColorData;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ColorAnalysis;

import java.util.Arrays;
import java.util.Locale;

import unnamed.ErrorLogger;
import unnamed.FunctionAdapter;
import unnamed.ResultHelpers;
import unnamed.SerializerEntry;

public final class FaceConverter {
    public final BitmapPool bitmapPool = new BitmapPool(Bitmap.Config.ARGB_8888);

    public final FrameColorData convert(ImageProxy imageProxy, float exposure) {
        // The result holds either a bitmap or a failure; exceptionOrNull separates the two.
        Object result = ImageProxyConverter.toBitmap(imageProxy, new FunctionAdapter(14, this));
        Throwable error = ResultHelpers.exceptionOrNull(result);
        if (error == null) {
            Object[] args = new Object[1];
            SerializerEntry colorAndBrightness = ColorAnalysis.analyze((Bitmap) result);
            Locale locale = Locale.ROOT;
            // drop the alpha channel to get an RGB hex color
            args[0] = ((Number) colorAndBrightness.first).intValue() & 0xffffff;
            // Six upper-case hex digits after #; for example 0xFF336699 masks to 0x336699 and
            // becomes #336699. Locale.ROOT keeps the output independent of the device locale.
            String hexColor = String.format(locale, "#%06X", Arrays.copyOf(args, 1));
            return new FrameColorData(exposure, ((Number) colorAndBrightness.second).floatValue(), hexColor);
        }
        ErrorLogger.log("Failed to convert imageProxy to bitmap", error);
        // On failure the error is logged and null returned, so callers must handle a missing
        // result.
        return null;
    }

    public static final Bitmap obtainBitmap(FaceConverter converter, int width, int height) {
        return converter.bitmapPool.obtain(width, height);
    }
}

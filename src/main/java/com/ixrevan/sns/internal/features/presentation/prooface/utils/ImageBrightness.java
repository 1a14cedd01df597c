/*
 * Estimates a bitmap's brightness and returns its average colour together with a weighted
 * luminance scaled to 0–200, or 0 and 0 if any step throws.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.Pair;

public abstract class ImageBrightness {
   public static Pair measureBrightness(Bitmap bitmap) {
      try {
         // Scaling down to a single pixel yields the average colour of the frame.
         Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 1, 1, false);
         int pixel = scaled.getPixel(0, 0);
         double red = (0.0 + (double)Color.red(pixel)) / 255.0;
         double green = (0.0 + (double)Color.green(pixel)) / 255.0;
         // The three weights sum to 1, so pure white gives 200 and black gives 0.
         return new Pair(pixel, 200.0F * (float)(0.2126 * red + 0.7152 * green + 0.0722 * ((0.0 + (double)Color.blue(pixel)) / 255.0)));
      } catch (Exception e) {
         return new Pair(0, 0.0F);
      }
   }
}

/*
 * Turns an ML Kit input image into NV21 bytes: a full-size Y plane followed by half-resolution
 * chroma pairs. Bitmap input is converted pixel by pixel into a direct buffer. YUV_420_888 input
 * is either bulk-copied, when its chroma planes already overlap in NV21 order, or reassembled
 * plane by plane with copyPlane. Other formats end in an exception, and every throwable is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;

public abstract class ImageConverter {

    public static ByteBuffer toYuvBuffer(InputImage image) {
        try {
            switch (image.getFormat()) {
                case -1 -> {
                    // Converts the bitmap to NV21 (Y plane followed by interleaved V/U samples)
                    Bitmap inputBitmap = image.getBitmapInternal();
                    // Hardware bitmaps cannot be read with getPixels, so they are first copied to
                    // ARGB_8888; that config exists only from Android O.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && inputBitmap.getConfig() == Bitmap.Config.HARDWARE) {
                        inputBitmap = inputBitmap
                                .copy(Bitmap.Config.ARGB_8888, inputBitmap.isMutable());
                    }
                    int inputWidth = inputBitmap.getWidth();
                    int inputHeight = inputBitmap.getHeight();
                    int[] inputPixels = new int[inputWidth * inputHeight];
                    inputBitmap.getPixels(
                            inputPixels,
                            0,
                            inputWidth,
                            0,
                            0,
                            inputWidth,
                            inputHeight
                    );
                    // Chroma dimensions round up, so odd sizes still fit: a 3x3 bitmap gives 2x2
                    // chroma, and the buffer holds 9 Y bytes plus 8 chroma bytes, 17 in total.
                    int outputWidth = (int) Math.ceil(inputWidth / 2d);
                    int outputHeight = (int) Math.ceil(inputHeight / 2d);
                    int planeSize = inputWidth * inputHeight;
                    ByteBuffer yuv = ByteBuffer.allocateDirect(
                            planeSize + (2 * (outputWidth * outputHeight))
                    );
                    int inputOffset = 0;
                    int yPos = 0;
                    int uPos = planeSize;
                    for (int i = 0; i < inputHeight; i++) {
                        for (int j = 0; j < inputWidth; j++) {
                            int p = inputPixels[inputOffset];
                            int r = (p >> 16) & 0xff;
                            int g = (p >> 8) & 0xff;
                            int b = p & 0xff;
                            // Integer BT.601 studio-range conversion; for white (255, 255, 255), Y
                            // is 235 and both chroma values are 128.
                            int y = (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                            yuv.put(yPos++, (byte) Math.min(255, y));
                            // Chroma is sampled on even rows at even flattened offsets; with width
                            // 3, row 0 uses offsets 0 and 2, and row 2 uses offsets 6 and 8.
                            if (i % 2 == 0 && inputOffset % 2 == 0) {
                                int u = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                                int v = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                                // Absolute puts leave the buffer position at 0 for the caller,
                                // while yPos and uPos act as the write cursors.
                                yuv.put(uPos++, (byte) Math.min(255, u));
                                yuv.put(uPos++, (byte) Math.min(255, v));
                            }
                            inputOffset++;
                        }
                    }
                    return yuv;
                }
                case ImageFormat.NV21 -> {
                    throw new NullPointerException();
                }
                case ImageFormat.YUV_420_888 -> {
                    Image.Plane[] planes = image.getPlanes();
                    int w = image.getWidth();
                    int h = image.getHeight();
                    int ySize = w * h;
                    // Output size is the Y plane plus two quarter-size planes; for 4x4, that is 16
                    // + 4 + 4 = 24 bytes.
                    int quarterSize = ySize / 4;
                    byte[] nv21 = new byte[quarterSize + quarterSize + ySize];
                    ByteBuffer uBuffer = planes[1].getBuffer();
                    ByteBuffer vBuffer = planes[2].getBuffer();
                    int vPosition = vBuffer.position();
                    int uLimit = uBuffer.limit();
                    // Checks whether the V plane is the U plane shifted by one byte, i.e. already NV21 layout
                    vBuffer.position(vPosition + 1);
                    uBuffer.limit(uLimit - 1);
                    // For 4x4, chromaSize is 8; when the V plane shifted by one byte has 6 bytes
                    // left and matches the U plane minus its last byte, the two planes are one
                    // interleaved buffer.
                    int remaining = vBuffer.remaining();
                    int chromaSize = (ySize + ySize) / 4;
                    boolean interleaved = remaining == chromaSize - 2 && vBuffer.compareTo(uBuffer) == 0;
                    // Position and limit are restored because the copies below read the planes
                    // from their original bounds.
                    vBuffer.position(vPosition);
                    uBuffer.limit(uLimit);
                    if (interleaved) {
                        planes[0].getBuffer().get(nv21, 0, ySize);
                        ByteBuffer uPlaneBuffer = planes[1].getBuffer();
                        // Copies the first V byte, then the whole U plane, which in this layout
                        // continues as U0 V1 U1 and so on, giving V/U order.
                        planes[2].getBuffer().get(nv21, ySize, 1);
                        uPlaneBuffer.get(nv21, ySize + 1, chromaSize - 1);
                    } else {
                        // Otherwise Y is copied densely, U into odd offsets and V into even
                        // offsets after the Y block.
                        copyPlane(planes[0], w, h, nv21, 0, 1);
                        copyPlane(planes[1], w, h, nv21, ySize + 1, 2);
                        copyPlane(planes[2], w, h, nv21, ySize, 2);
                    }
                    return ByteBuffer.wrap(nv21);
                }
                case ImageFormat.YV12 -> {
                    throw new NullPointerException();
                }
                default -> {
                    throw new MlKitException("Unsupported image format", 13);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies one plane's samples into output every bytesPerPixel bytes starting at outputOffset,
     * using the row and pixel strides to skip padding.
     */
    public static final void copyPlane(Image.Plane plane, int width, int height, byte[] output, int outputOffset, int bytesPerPixel
    ) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int bufferSize = buffer.limit();
        final int rowStride = plane.getRowStride();
        final int pixelStride = plane.getPixelStride();
        // The row count rounds up because the last row may lack padding. For a 4x4 chroma plane
        // with rowStride 4, pixelStride 2 and limit 7: numRow 2, scaleFactor 2, numCol 2, reading
        // offsets 0, 2, 4 and 6.
        int numRow = (bufferSize + rowStride - 1) / rowStride;
        // An empty buffer returns here, before height / numRow would divide by zero.
        if (numRow == 0) {
            return;
        }
        int scaleFactor = height / numRow;
        int numCol = width / scaleFactor;
        int rowOffset = 0;
        for (int row = 0; row < numRow; row++) {
            int pixelOffset = rowOffset;
            for (int col = 0; col < numCol; col++) {
                output[outputOffset] = buffer.get(pixelOffset);
                outputOffset += bytesPerPixel;
                pixelOffset += pixelStride;
            }
            rowOffset += rowStride;
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

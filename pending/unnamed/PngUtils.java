package unnamed;

import android.view.View;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public abstract class PngUtils {
  public static Boolean cachedAlphaCheck;
  public static final byte[] PNG_SIGNATURE = new byte[]{};

  public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  public static int readPngOrientation(ByteBuffer buffer) {
    ByteBuffer duplicate = buffer.duplicate();
    int maxHeaderBytes = Math.min(4096, duplicate.remaining());
    byte[] headerBytes = new byte[maxHeaderBytes];
    duplicate.get(headerBytes);
    return parsePngChunks(maxHeaderBytes, headerBytes);
  }

  public static final int hexDigitValue(char digit) {
    if ('0' <= digit) {
      if (digit < ':') {
        return digit - 48;
      }
    }

    if ('a' <= digit) {
      if (digit < 'g') {
        return digit - 87;
      }
    }

    if ('A' <= digit) {
      if (digit < 'G') {
        return digit - 55;
      }
    }

    throw new IllegalArgumentException("Unexpected hex digit: " + digit);
  }

  // Walks the chunks after the signature and reads a 31-bit value from the matching chunk's data.
  public static int parsePngChunks(int totalBytes, byte[] bytes) {
    if (totalBytes >= 8) {
      for (int sigIndex = 0; sigIndex < 8; ++sigIndex) {
        if (bytes[sigIndex] != PNG_SIGNATURE[sigIndex]) {
          return -1;
        }
      }

      int chunkLength;
      for (int offset = 8; offset + 8 <= totalBytes; offset += 12 + chunkLength) {
        chunkLength = (bytes[offset] & 255) << 24
          | (bytes[offset + 1] & 255) << 16
          | (bytes[offset + 2] & 255) << 8
          | bytes[offset + 3] & 255;

        String type = new String(bytes, offset + 4, 4, StandardCharsets.US_ASCII);
        if (type.equals("")) {
          if (offset + 16 > totalBytes) {
            return -1;
          } else {
            return (bytes[offset + 12] & 127) << 24
              | (bytes[offset + 13] & 255) << 16
              | (bytes[offset + 14] & 255) << 8
              | bytes[offset + 15] & 255;
          }
        } else if (type.equals("IDAT")) {
          return -1;
        } else if (chunkLength < 0) {
          return -1;
        }
      }
    }

    return -1;
  }

  public static void setInsetsListener(int types, View view, boolean consumeInset) {
    if (ViewInsetsHelper.getListener(view) != null) {
      return;
    }
    if (view.getTag(2131296316) == null) {
      if (view.getTag(2131296315) == null) {
        if (view.getTag(2131296275) == null) {
          if (view.getTag(2131296706) == null) {
            if (view.getTag(2131296277) == null) {
              if (view.getTag(2131296312) == null) {
                if (view.getTag(2131296728) == null) {
                  return;
                }
              }
            }
          }
        }
      }
    }
    InsetsApplyListener setListener = new InsetsApplyListener(types, view, consumeInset);
    ViewInsetsHelper.setListener(view, setListener);
  }
}

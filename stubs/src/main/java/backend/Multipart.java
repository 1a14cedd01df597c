// Part of the stand-in for the SDK's backend (see LocalBackend): reads a multipart/form-data body
// (RFC 7578) into its parts by name.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
  private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

  private Multipart() {
  }

  /** Puts each part of [body] under its name into [parts]. */
  static void parse(byte[] body, String boundary, Map<String, byte[]> parts) {
    byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
    int at = indexOf(body, delimiter, 0);
    while (at >= 0) {
      int start = at + delimiter.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
        return;
      }
      int next = indexOf(body, delimiter, start);
      if (next < 0) {
        return;
      }
      int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (headersEnd > 0 && headersEnd < next) {
        Matcher m = NAME.matcher(new String(body, start, headersEnd - start, StandardCharsets.UTF_8));
        if (m.find()) {
          parts.put(m.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
        }
      }
      at = next;
    }
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    outer:
    for (int i = from; i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) {
        if (data[i + j] != pattern[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }
}

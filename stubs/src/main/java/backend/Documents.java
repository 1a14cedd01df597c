// Part of the stand-in for the SDK's backend (see LocalBackend): the document rules it answers from,
// by country: which document types a step takes, which are two-sided, and how long a proof of
// address stays valid; and the checks of an uploaded page's content.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class Documents {
  private static final Gson GSON = new Gson();

  /** For each country, the document types it takes and whether each has two sides (the configuration's supportedDocuments), in a fixed order. */
  static final JsonElement SUPPORTED = JsonParser.parseString("{"
      + "\"GBR\":{\"BANK_STATEMENT\":{\"doubleSided\":false},\"ID_CARD\":{\"doubleSided\":true},"
      + "\"PASSPORT\":{\"doubleSided\":false},\"UTILITY_BILL\":{\"doubleSided\":false}},"
      + "\"DEU\":{\"ID_CARD\":{\"doubleSided\":true},\"PASSPORT\":{\"doubleSided\":false},"
      + "\"UTILITY_BILL\":{\"doubleSided\":false}}}");

  /** The texts of the upload warnings, by name; {docTypes} stands for the document types the step takes. */
  static final JsonElement DESCRIPTIONS = GSON.toJsonTree(Map.of(
      "unreadable", "We cannot read this page. Upload a clear picture or PDF of one of:\n{docTypes}",
      "shouldBeDoubleSided", "This document has two sides: upload both",
      "sameSides", "Both sides are the same picture: upload the other side",
      "notVideo", "We cannot play this recording: record your video selfie again",
      "default", "Something is wrong with this page. Upload one of:\n{docTypes}"));

  private Documents() {
  }

  /** The document types (idDocType) that the step takes in the country (a selfie step: SELFIE); none for steps without documents. */
  static List<String> typesOf(String step, String country) {
    if (step.startsWith("SELFIE")) {
      return List.of("SELFIE");
    }
    JsonObject byType = SUPPORTED.getAsJsonObject().getAsJsonObject(country);
    if (byType == null) {
      return List.of();
    }
    if (step.startsWith("PROOF_OF_RESIDENCE")) {
      return byType.keySet().stream().filter(t -> t.equals("UTILITY_BILL") || t.equals("BANK_STATEMENT")).sorted().toList();
    }
    if (step.startsWith("IDENTITY")) {
      return byType.keySet().stream().filter(t -> t.equals("PASSPORT") || t.equals("ID_CARD")).sorted().toList();
    }
    return List.of();
  }

  /** The document types that each of [steps] that takes documents takes in any country (the configuration's documentTypes). */
  static Map<String, List<String>> typesBySteps(List<String> steps) {
    Map<String, List<String>> out = new java.util.TreeMap<>();
    for (String step : steps) {
      List<String> types = SUPPORTED.getAsJsonObject().keySet().stream().flatMap(c -> typesOf(step, c).stream()).distinct().sorted().toList();
      if (!types.isEmpty()) {
        out.put(step, types);
      }
    }
    return out;
  }

  /** True when the document type has two sides in the country. */
  static boolean doubleSided(String country, String idDocType) {
    JsonObject byType = SUPPORTED.getAsJsonObject().getAsJsonObject(country);
    JsonObject rule = byType == null || idDocType == null ? null : byType.getAsJsonObject(idDocType);
    return rule != null && rule.get("doubleSided").getAsBoolean();
  }

  /**
   * What the proof-of-address step takes in the country (`data`; `byLevel` is empty: no level has
   * rules of its own): the types with their validity in months and kinds, whether an identity
   * document counts, and that a second page is accepted.
   */
  static JsonObject required(String step, String country) {
    List<String> types = typesOf(step, country);
    List<Map<String, Object>> documentTypes = types.stream().map(t -> t.equals("UTILITY_BILL")
        ? Map.<String, Object>of("type", t, "validMonths", 3, "subTypes", List.of("ELECTRICITY", "WATER", "GAS"))
        : Map.<String, Object>of("type", t, "validMonths", 3)).toList();
    JsonObject data = new JsonObject();
    data.add("documentTypes", GSON.toJsonTree(documentTypes));
    data.add("poiAsPoa", GSON.toJsonTree(Map.of("enabled", false)));
    data.addProperty("approved", !types.isEmpty());
    JsonObject out = new JsonObject();
    out.add("data", data);
    out.add("byLevel", new JsonObject());
    return out;
  }

  /** True for a PDF, or a PNG or JPEG picture at least 100 pixels on each side. */
  /** A video (the video selfie): an MP4 file, its first box `ftyp`. */
  static boolean isVideo(byte[] content) {
    return content.length > 8 && new String(content, 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals("ftyp");
  }

  static boolean readable(byte[] content) {
    if (startsWith(content, 0x25, 0x50, 0x44, 0x46)) {
      return true;
    }
    int[] size = startsWith(content, 0x89, 0x50, 0x4E, 0x47) ? pngSize(content) : startsWith(content, 0xFF, 0xD8) ? jpegSize(content) : null;
    return size != null && size[0] >= 100 && size[1] >= 100;
  }

  static String digest(byte[] content) {
    try {
      return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static boolean startsWith(byte[] content, int... magic) {
    if (content.length < magic.length) {
      return false;
    }
    for (int i = 0; i < magic.length; i++) {
      if ((content[i] & 0xFF) != magic[i]) {
        return false;
      }
    }
    return true;
  }

  private static int[] pngSize(byte[] c) {
    return c.length < 24 ? null : new int[] {int32(c, 16), int32(c, 20)};
  }

  /** The size in a JPEG's start-of-frame segment. */
  private static int[] jpegSize(byte[] c) {
    int i = 2;
    while (i + 9 < c.length && (c[i] & 0xFF) == 0xFF) {
      int marker = c[i + 1] & 0xFF;
      int length = ((c[i + 2] & 0xFF) << 8) | (c[i + 3] & 0xFF);
      if (marker >= 0xC0 && marker <= 0xC3) {
        return new int[] {((c[i + 7] & 0xFF) << 8) | (c[i + 8] & 0xFF), ((c[i + 5] & 0xFF) << 8) | (c[i + 6] & 0xFF)};
      }
      i += 2 + length;
    }
    return null;
  }

  private static int int32(byte[] c, int at) {
    return ((c[at] & 0xFF) << 24) | ((c[at + 1] & 0xFF) << 16) | ((c[at + 2] & 0xFF) << 8) | (c[at + 3] & 0xFF);
  }
}

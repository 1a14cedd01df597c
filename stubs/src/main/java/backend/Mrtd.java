// Part of the SDK backend's stand-in (LocalBackend): the document chip's (MRTD) settings that a page's answer
// carries, the chip screen's texts, and the check of the chip data sent.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class Mrtd {
  private Mrtd() {
  }

  /** The chip screen's texts (key formats with the page's idDocType fall back to these). */
  static final Map<String, String> STRINGS = Map.ofEntries(
      Map.entry("sns_mrtd_intro_title", "Scan your document's chip"),
      Map.entry("sns_mrtd_intro_text", "Your document has a chip. Take off the phone's case and get the document ready."),
      Map.entry("sns_mrtd_action_more", "How to scan"),
      Map.entry("sns_mrtd_action_start", "Start"),
      Map.entry("sns_mrtd_action_skip", "Skip"),
      Map.entry("sns_mrtd_listening_title", "Ready to scan"),
      Map.entry("sns_mrtd_listening_text", "Hold the back of your phone to the document's photo page"),
      Map.entry("sns_mrtd_action_cancel", "Cancel"),
      Map.entry("sns_mrtd_reading_title", "Reading the chip"),
      Map.entry("sns_mrtd_reading_text", "Keep the phone still"),
      Map.entry("sns_mrtd_complete_title", "The chip is read"),
      Map.entry("sns_mrtd_error_title", "The chip could not be read"),
      Map.entry("sns_mrtd_error_rejected", "The chip refused access: the details on the photo do not open it"),
      Map.entry("sns_mrtd_action_retry", "Try again"),
      Map.entry("sns_mrtd_exit_message", "Leave without scanning the chip? The step stays open."),
      Map.entry("sns_mrtd_exit_action_leave", "Leave"),
      Map.entry("sns_mrtd_exit_action_stay", "Stay"),
      Map.entry("sns_dialog_nfc_title", "NFC is off"),
      Map.entry("sns_dialog_nfc_message", "Switch NFC on in the settings to scan your document's chip."),
      Map.entry("sns_dialog_nfc_action_settings", "Settings"));

  /**
   * The chip settings of a page (the answer's nfcData, a JSON string): the basic reader, the MRZ that
   * the backend read from the page (set-up call's mrtd: documentNumber, birthDate, expiryDate) and the
   * chip files to read (nfcConfig, optional). With the set-up's "reader":"kinegram" the Kinegram reader's
   * settings instead: the reader and a new session id at its server (no licence, public key or key id: the
   * stand-in has none to give, and the reader's licence check refuses anyway).
   */
  static String nfcData(JsonObject mrtd) {
    if (kinegram(mrtd)) {
      JsonObject settings = new JsonObject();
      settings.addProperty("reader", "kinegram");
      settings.addProperty("sessionId", java.util.UUID.randomUUID().toString());
      return settings.toString();
    }
    JsonObject settings = mrtd.deepCopy();
    settings.addProperty("reader", "basic");
    return settings.toString();
  }

  /**
   * Why the chip data [files] ({name: base64}) is refused, or null: it must hold DG1, the MRZ's file,
   * and that must carry the document number that the page showed.
   */
  static String refusal(JsonElement files, JsonObject mrtd) {
    if (kinegram(mrtd)) {
      return "a Kinegram document's chip data comes from the reader's server";
    }
    if (!(files instanceof JsonObject o) || !o.has("DG1")) {
      return "the chip data has no DG1";
    }
    String dg1 = new String(Base64.getDecoder().decode(o.get("DG1").getAsString()), StandardCharsets.ISO_8859_1);
    String number = mrtd.get("documentNumber").getAsString();
    return dg1.contains(number) ? null : "the chip's DG1 does not carry the document number " + number;
  }

  /** Whether the set-up's mrtd names the Kinegram reader ("reader":"kinegram"). */
  private static boolean kinegram(JsonObject mrtd) {
    return mrtd.has("reader") && "kinegram".equals(mrtd.get("reader").getAsString());
  }
}

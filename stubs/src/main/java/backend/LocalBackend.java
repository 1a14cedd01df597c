// Stand-in for the SDK's backend server, which can't be had here: a small local replacement on this machine
// (an HTTP server on 127.0.0.1, a free port) that computes its answers from what it was sent and what it stored.
// The contract it implements is DEVELOPERS.md, "The SDK's backend (stand-in)".
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalBackend {
  private static final Gson GSON = new GsonBuilder().serializeNulls().create();
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final Pattern LAST_CODE = Pattern.compile("/test/applicants/([^/]+)/codes/last");
  private static final Pattern LIFT = Pattern.compile("/test/applicants/([^/]+)/restriction/lift");
  private static final Pattern OAUTH_PAGE = Pattern.compile("/test/applicants/([^/]+)/oauth");
  /** Where an OAuth provider sends the user back into the SDK. */
  private static final String OAUTH_CALLBACK = "sns-ekyc://oauth/callback";
  private static final Pattern VERIFICATION =
      Pattern.compile("/resources/applicants/-/verification/(phone|email)/(request|confirm)");

  /** The SDK's texts in English, by key, as the configuration call sends them. */
  private static final JsonObject STRINGS = obj(
      "sns_confirmation_contact_phone_title", "Verify your phone number",
      "sns_confirmation_contact_phone_subtitle", "We will send a code to this number",
      "sns_confirmation_contact_email_title", "Verify your email address",
      "sns_confirmation_contact_email_subtitle", "We will send a code to this address",
      "sns_confirmation_contact_email_placeholder", "Email address",
      "sns_confirmation_contact_email_isNotValid", "This is not a valid email address",
      "sns_confirmation_contact_action_send", "Continue",
      "sns_confirmation_code_phone_title", "Enter the code",
      "sns_confirmation_code_phone_subtitle", "We sent a code to {phone}",
      "sns_confirmation_code_email_title", "Enter the code",
      "sns_confirmation_code_email_subtitle", "We sent a code to {email}",
      "sns_confirmation_code_isNotValid", "The code is not valid",
      "sns_confirmation_code_action_resend", "Resend code",
      "sns_confirmation_code_resendCountdown", "Resend code in {time}",
      "sns_confirmation_result_phone_success_title", "Your phone number is verified",
      "sns_confirmation_result_email_success_title", "Your email address is verified",
      "sns_confirmation_result_phone_failure_title", "Your phone number could not be verified",
      "sns_confirmation_result_email_failure_title", "Your email address could not be verified",
      "sns_confirmation_result_action_tryAgain", "Try again",
      "sns_step_E_KYC_title", "Verify with a data source",
      "sns_step_E_KYC_prompt", "Choose your country and a source of your data",
      "sns_ekyc_country_placeholder", "Country",
      "sns_ekyc_source_title", "Data source",
      "sns_ekyc_action_continue", "Continue",
      "sns_ekyc_action_skip", "Skip",
      "sns_ekyc_instructions_oauth_title", "Sign in with your data source",
      "sns_confirmation_code_ekyc_title", "Enter the code",
      "sns_confirmation_code_ekyc_subtitle", "The data source sent you a code",
      "sns_confirmation_result_ekyc_failure_title", "The data source could not verify you",
      "sns_eid_legalInfo_title", "Your eID card",
      "sns_eid_legalInfo_subtitle", "The data source reads your name, address and birth date from your card's chip",
      "sns_eid_legalInfo_action_info", "More about your rights",
      "sns_eid_action_continue", "Continue",
      "sns_eid_pinType_title", "Your card's PIN",
      "sns_eid_pinType_subtitle", "Which PIN do you have?",
      "sns_eid_pinType_text", "The transport PIN came by letter with your card",
      "sns_eid_pinType_sixDigit", "Six-digit PIN",
      "sns_eid_pinType_fiveDigit", "Five-digit transport PIN",
      "sns_eid_pin_title", "Enter your PIN",
      "sns_eid_pin_subtitle", "The {length}-digit PIN of your card",
      "sns_eid_pin_newPin_title", "Choose your new six-digit PIN",
      "sns_eid_pin_can_title", "Enter your card's CAN",
      "sns_eid_pin_can_subtitle", "The six digits on the front of your card",
      "sns_eid_pin_puk_title", "Your PIN is blocked: enter your PUK",
      "sns_eid_pin_puk_subtitle", "The ten-digit PUK from the letter with your PIN",
      "sns_eid_pin_error_wrongPuk", "Wrong PUK",
      "sns_eid_legalInfo_explain_title", "Your rights",
      "sns_eid_legalInfo_explain_text", "Only the data you allow is read, for this verification only",
      "sns_eid_pinType_explain_text", "A new card comes with a five-digit transport PIN, which you change to a six-digit PIN",
      "sns_eid_action_close", "Close",
      "sns_eid_pin_error_wrong", "Wrong PIN: {attempts} attempts left",
      "sns_eid_scanning_title", "Hold your card to the phone",
      "sns_eid_scanning_status", "Reading the card",
      "sns_eid_status_failure_title", "Your card could not be read",
      "sns_eid_action_tryAgain", "Try again",
      "sns_oops_network_title", "No connection",
      "sns_oops_network_html", "Check your internet connection and try again.",
      "sns_oops_fail_title", "Something went wrong",
      "sns_oops_fail_html", "We could not reach our server. Please try again.",
      "sns_oops_fatal_title", "Verification cannot go on",
      "sns_oops_fatal_html", "An error stopped the verification. Please close it and start again.",
      "sns_oops_action_retry", "Try again",
      "sns_oops_action_close", "Close",
      "restrictions.vpn.title", "Turn off your VPN",
      "restrictions.vpn.subtitle", "Verification is not available over a VPN or proxy. Turn it off and reload.",
      "restrictions.country.title", "Not available in your country",
      "restrictions.country.subtitle", "Verification is not available where you are.",
      "sns_restrictions_action_reload", "Reload",
      "sns_restrictions_action_close", "Close",
      "sns_support_title", "Need help?",
      "sns_support_subtitle", "Contact us and we will help you through the verification.",
      "sns_support_info_title", "Your applicant ID",
      "sns_support_action_copy", "Copy",
      "sns_status_pending_title", "Your documents are being reviewed",
      "sns_status_pending_text", "We will let you know when the review is done.",
      "sns_status_completed_title", "Your verification is reviewed",
      "sns_status_completed_text", "Thank you: there is nothing more to do.",
      "sns_status_action_close", "Close",
      "sns_agreement_header", "Choose your country",
      "sns_agreement_special_title", "Before you start",
      "sns_agreement_special_subtitle", "Read and accept the terms to go on.",
      "sns_agreement_action_continue", "Accept and continue",
      "agreements.terms.GBR", "I agree to the <a href=\"{link}\">terms of service</a> of Example Ltd (United Kingdom).",
      "agreements.terms.USA", "I agree to the <a href=\"{link}\">terms of service</a> of Example Inc (United States).",
      "agreements.privacyNotice", "We process your data as our {link} and {privacyLink} say.",
      "agreements.buttonLabel", "privacy notice",
      "agreements.buttonLabelUSA", "US privacy notice",
      "agreements.privacyPolicyPrivacyLabel", "privacy policy",
      "sns_status_idBanner_title", "Reuse your verified identity",
      "sns_status_idBanner_text", "Next time, verify in one step with the identity you verified here.",
      "sns_sumsubid_consent_title", "Create your reusable identity",
      "sns_sumsubid_consent_subtitle", "Share what you verified here with other services.",
      "sns_sumsubid_benefit_instantly", "Verify instantly next time",
      "sns_sumsubid_benefit_optionally", "Choose what you share",
      "sns_sumsubid_benefit_securely", "Your data stays encrypted",
      "sns_sumsubid_consent_text", "I agree that my verified data is kept for reuse.",
      "sns_sumsubid_consent_agreement", "Read the <a href=\"https://example.com/reusable-id-terms\">reusable identity terms</a>.",
      "sns_sumsubid_question_title", "What do you use it for?",
      "sns_sumsubid_question_subtitle", "Tell us in a few words (<a href=\"https://example.com/why\">why we ask</a>).",
      "sns_sumsubid_question_hint", "Your answer",
      "sns_sumsubid_question_link", "https://example.com/why",
      "sns_sumsubid_documents_title", "Choose your documents",
      "sns_sumsubid_documents_subtitle", "Tick what you share; pick one document of each kind.",
      "sns_sumsubid_documents_caption", "Documents to share",
      "sns_sumsubid_documents_section", "Which document of {group}",
      "sns_sumsubid_email_title", "Your email address",
      "sns_sumsubid_email_subtitle", "We send your reusable identity's link here.",
      "sns_sumsubid_email_hint", "Email address",
      "sns_sumsubid_email_isNotValid", "This is not a valid email address",
      "sns_sumsubid_done_title", "Your reusable identity is ready",
      "sns_sumsubid_done_subtitle", "Next time, verify in one step.",
      "sns_sumsubid_action_continue", "Continue",
      "sns_sumsubid_action_notNow", "Not now",
      "sns_sumsubid_action_close", "Close",
      "sns_step_PHONE_VERIFICATION_confirmation_instructions_title", "Before you start",
      "sns_step_PHONE_VERIFICATION_confirmation_instructions_text", "Have your phone at hand: we will text you a code",
      "sns_step_EMAIL_VERIFICATION_confirmation_instructions_title", "Before you start",
      "sns_step_EMAIL_VERIFICATION_confirmation_instructions_text", "Have your mailbox open: we will email you a code",
      "sns_instructions_action_continue", "Continue",
      "sns_instructions_action_back", "Back",
      "sns_poa_upload_title", "Proof of address",
      "sns_poa_upload_subtitle", "Upload a document that shows your name and address",
      "sns_poa_upload_examples", "We accept:",
      "sns_poa_upload_action_whatElse", "What else can I upload?",
      "sns_poa_upload_action_continue", "Continue",
      "sns_poa_upload_fileFormats", "JPG, PNG or PDF",
      "sns_poa_upload_document_label", "Document",
      "sns_poa_upload_document_action_addFile", "Add a file",
      "sns_poa_upload_optionalDocument_label", "Second page",
      "sns_poa_upload_optionalDocument_suffix", "(optional)",
      "sns_poa_upload_optionalDocument_action_addFile", "Add the second page",
      "sns_poa_instructions_weAccept", "We accept",
      "sns_poa_instructions_weDontAccept", "We don't accept",
      "sns_poa_instructions_weDontAcceptList", "Mobile phone bills\nScreenshots",
      "sns_poa_instructions_validMonth", "Not older than {poaValidMonths} months",
      "sns_poa_instructions_validMonthShort", "{poaValidMonths} months",
      "POA.documentTypes.UTILITY_BILL.title", "Utility bill",
      "POA.documentTypes.UTILITY_BILL.subType.ELECTRICITY", "Electricity",
      "POA.documentTypes.UTILITY_BILL.subType.WATER", "Water",
      "POA.documentTypes.UTILITY_BILL.subType.GAS", "Gas",
      "POA.documentTypes.BANK_STATEMENT.title", "Bank statement",
      "POA.documentTypes.BANK_STATEMENT.label", "Statement of a bank account",
      "sns_idDocType_UTILITY_BILL", "Utility bill",
      "sns_idDocType_BANK_STATEMENT", "Bank statement",
      "sns_idDocType_PASSPORT", "Passport",
      "sns_idDocType_ID_CARD", "ID card",
      "sns_idDocType_SELFIE_WITH_DOCUMENT", "Your face with your identity document",
      "sns_step_IDENTITY_selector_iddoc_prompt", "Choose your document",
      "sns_step_IDENTITY_selector_country_placeholder", "Issuing country",
      "sns_step_IDENTITY_selector_iddoc_listIsEmpty", "We take no document of this country. Choose another country.",
      "sns_step_IDENTITY_selector_footerHtml", "Your document must be valid and show your photo.",
      "sns_step_IDENTITY_selector_action_continue", "Continue",
      "sns_general_state_uploading", "Uploading...",
      "sns_general_state_processing", "Processing...",
      "sns_alert_action_dismiss", "Dismiss",
      "sns_alert_action_settings", "Settings",
      "sns_alert_action_cancel", "Cancel",
      "sns_prompt_documentSource_action_camera", "Camera",
      "sns_prompt_documentSource_action_gallery", "Gallery",
      "sns_preview_action_continue", "Continue",
      "sns_preview_action_retake", "Retake",
      "sns_preview_action_rotate", "Rotate",
      "sns_preview_action_done", "Done",
      "sns_step_APPLICANT_DATA_title", "Your personal details",
      "sns_step_APPLICANT_DATA_prompt", "Check your details and complete what is missing",
      "sns_step_PROOF_OF_RESIDENCE_title", "Proof of address",
      "sns_step_PROOF_OF_RESIDENCE_prompt", "Take a picture of a document that shows your name and address",
      "sns_paymentmethods_selector_title", "Payment method",
      "sns_paymentmethods_selector_section", "How do you pay?",
      "sns_paymentmethods_selector_action_continue", "Continue",
      "sns_paymentmethods_method_bankCard_title", "Bank card",
      "sns_step_PAYMENT_METHODS_bankCard_instructions_title", "Your bank card",
      "sns_step_PAYMENT_METHODS_bankCard_instructions_text", "Have your card at hand: its number, your name and the expiry date must show",
      "sns_paymentmethods_bankCard_upload_title", "Bank card",
      "sns_paymentmethods_bankCard_upload_subtitle", "Upload a photo of your card",
      "sns_paymentmethods_bankCard_upload_body", "The card's number, your name and the expiry date must be readable",
      "sns_paymentmethods_bankCard_upload_disclaimer", "You may cover the middle digits of the card's number",
      "sns_paymentmethods_bankCard_upload_fileFormats", "JPG, PNG or PDF",
      "sns_paymentmethods_bankCard_upload_label", "Card photo",
      "sns_paymentmethods_bankCard_upload_action_addFile", "Add a photo",
      "sns_paymentmethods_bankCard_upload_action_addPhoto", "Add a photo",
      "sns_paymentmethods_bankCard_upload_action_continue", "Continue",
      "sns_paymentmethods_bankCard_upload_uploading", "Uploading",
      "sns_paymentmethods_bankCard_upload_processing", "Processing",
      "sns_step_IDENTITY_title", "Identity document",
      "sns_step_IDENTITY_prompt", "Add the pages of the document you chose",
      "sns_step_SELFIE_title", "Selfie",
      "sns_step_SELFIE_prompt", "Add a photo of your face",
      "sns_proofface_hint_noFace", "Put your face in the oval",
      "sns_proofface_hint_multipleFaces", "Only one face, please",
      "sns_proofface_hint_faceMisplaced", "Move your face into the oval",
      "sns_proofface_hint_faceFound", "Hold still",
      "sns_proofface_slowConnection", "Slow connection: please wait",
      "sns_proofface_result_passed", "Liveness check passed",
      "sns_proofface_result_failed", "Liveness check failed: we could not see your face",
      // The camera screens' helper: what to take on each side.
      "sns_step_IDENTITY_scanFrontside_instructions_title", "Put the front side of your document in the frame",
      "sns_step_IDENTITY_scanBackside_instructions_title", "Now the back side of your document",
      "sns_step_SELFIE_photoSelfie_instructions_title", "Look at the camera, your face in the frame",
      "sns_step_SELFIE_videoSelfie_phrase", "Read aloud: I confirm that I apply for this verification",
      "sns_data_action_submit", "Submit",
      "sns_data_error_fieldIsRequired", "This field is required",
      "sns_data_error_fieldIsNotValid", "This value is not valid",
      "sns_data_field_firstName", "First name",
      "sns_data_field_lastName", "Last name",
      "sns_data_field_dob", "Date of birth",
      "sns_data_field_country", "Country",
      "sns_data_field_nationality", "Nationality",
      "sns_data_field_phone", "Phone number",
      "sns_data_field_email", "Email",
      "sns_data_field_city", "City",
      "sns_data_field_street", "Street",
      "sns_data_field_tin_country", "Tax residence",
      "sns_data_field_tin_number", "Tax number",
      "sns_data_field_accountNumber", "Account number",
      "sns_data_field_idNumber", "ID number",
      "sns_data_tax_information_action_add", "Add a tax number",
      "sns_data_tax_information_action_remove", "Remove this tax number",
      "sns_questionnaire_action_continue", "Continue",
      "sns_exit_survey_title", "Why are you leaving?",
      "sns_exit_survey_action_continue", "Continue",
      "sns_exit_survey_action_skip", "Skip",
      "sns_exit_survey_thanks", "Thank you for your answer",
      "sns_geolocation_intro_title", "Share your location",
      "sns_geolocation_intro_subtitle_location", "We use your location to find your address",
      "sns_geolocation_intro_subtitle_divider", "or",
      "sns_geolocation_intro_subtitle_document", "upload a document that shows your address",
      "sns_geolocation_action_allowAccess", "Allow access",
      "sns_geolocation_action_allowAccessInTime", "Allow access in {time}",
      "sns_geolocation_action_continue", "Continue",
      "sns_geolocation_detection_invalidLocation", "We could not find an address at your location",
      "sns_geolocation_vpnWarning_title", "Turn off your VPN",
      "sns_geolocation_vpnWarning_subtitle_location", "Your connection goes through a VPN: turn it off and try again",
      "sns_geolocation_vpnWarning_subtitle_divider", "or",
      "sns_geolocation_vpnWarning_subtitle_document", "upload a document that shows your address",
      "sns_geolocation_vpnWarning_action_retry", "Try again",
      "sns_geolocation_vpnWarning_action_retryInTime", "Try again in {time}",
      "sns_geolocation_form_title", "Confirm your address",
      "sns_geolocation_form_subtitle", "Check the address we found and correct it where needed",
      "sns_geolocation_form_documentFallback_text", "Not your address?",
      "sns_geolocation_form_documentFallback_action_upload", "Upload a document",
      "sns_alert_lackOfLocationPermissions", "Allow access to your location in the app's settings",
      "sns_data_field_town", "Town",
      "sns_data_field_postCode", "Post code",
      "sns_data_field_state", "State",
      "sns_data_field_subStreet", "Street (line 2)",
      "sns_data_field_buildingNumber", "Building number",
      "sns_data_field_flatNumber", "Flat number");

  /** The ways to reach support that the configuration lists. */
  private static final JsonArray SUPPORT_ITEMS = GSON.toJsonTree(List.of(
      Map.of("title", "Email us", "subtitle", "We answer within a day", "type", "EMAIL", "value", "support@example.com"),
      Map.of("title", "Help centre", "subtitle", "Answers to common questions", "type", "URL", "value", "https://help.example.com"))).getAsJsonArray();

  /** The applicant data fields that the profile keeps as its own properties; any other goes to its custom fields. */
  private static final List<String> PROFILE_PROPERTIES = List.of("title", "street", "surname", "middleName", "city",
      "country", "email", "zip", "state", "nationality", "postalCode");

  /**
   * The configuration's agreement documents for the set-up call's "agreements" (country codes): each
   * country's terms (its text under "agreements.terms.{code}", a link template), then the privacy
   * notice tagged "global", which applies to all.
   */
  private static JsonArray agreementDocuments(List<String> countries) {
    JsonArray out = new JsonArray();
    for (String code : countries) {
      out.add(obj("key", "agreements.terms." + code, "location", obj("country", code), "meta", obj("code", code,
          "keys", List.of("terms"), "html", "<h1>Terms of service (" + code + ")</h1><p>You may use the service to verify your identity.</p>")));
    }
    if (!countries.isEmpty()) {
      out.add(obj("key", "agreements.privacyNotice", "meta", obj("keys", List.of("customPrivacyNote"), "tags", List.of("global"),
          "html", "<h1>Privacy notice</h1><p>We keep your data for as long as the law asks.</p>", "privacyLink", "https://example.com/privacy")));
    }
    return out;
  }

  private final Clock clock;
  private final HttpServer server;
  // Both maps and every applicant are guarded by this object's lock (see route).
  private final Map<String, Applicant> byId = new HashMap<>();
  private final Map<String, Applicant> byToken = new HashMap<>();

  private LocalBackend(Clock clock) throws IOException {
    this.clock = clock;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.createContext("/sumsubId/", this::sumsubIdPage);
    server.createContext("/resources/applicants/-/liveness3d", this::livenessHandshake);
    server.start();
  }

  // Liveness: the socket's handshake goes on to the liveness socket (Liveness) on a second port.
  private final Liveness liveness = new Liveness(this::livenessOf);

  private void livenessHandshake(HttpExchange exchange) throws IOException {
    exchange.getResponseHeaders().set("Location", liveness.url());
    exchange.sendResponseHeaders(307, -1);
    exchange.close();
  }

  /** The liveness of the applicant with the token: null unless it has a SELFIE step that asks for liveness. */
  private synchronized Liveness.Settings livenessOf(String token) {
    Applicant a = byToken.get(token);
    Step selfie = a == null || a.liveness == null || a.expiresAt.isBefore(clock.instant()) ? null
        : a.steps.stream().filter(s -> s.type.startsWith("SELFIE")).findFirst().orElse(null);
    return selfie == null ? null : new Liveness.Settings(a.liveness.has("segments") ? a.liveness.get("segments").getAsInt() : 5,
        a.liveness.has("answerDelayMs") ? a.liveness.get("answerDelayMs").getAsLong() : 0, () -> {
          synchronized (this) {
            selfie.completed = true;
            a.version++;
          }
        });
  }

  /** Starts a backend on 127.0.0.1 with a free port. */
  public static LocalBackend start() {
    return start(Clock.systemUTC());
  }

  /** Starts a backend whose token expiry is judged by {@code clock}. */
  public static LocalBackend start(Clock clock) {
    try {
      return new LocalBackend(clock);
    } catch (IOException e) {
      throw new IllegalStateException("cannot start the local backend", e);
    }
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
    try {
      liveness.stop();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    JsonElement body;
    try {
      Map<String, byte[]> files = new HashMap<>();
      JsonObject in = readBody(exchange, files);
      String phrase = exchange.getRequestHeaders().getFirst("X-Video-Selfie-Phrase");
      if (phrase != null) {
        // The phrase read in a video selfie, sent URL-encoded as a header.
        in.addProperty("videoSelfiePhrase", java.net.URLDecoder.decode(phrase, java.nio.charset.StandardCharsets.UTF_8));
      }
      body = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()),
          exchange.getRequestHeaders().getFirst("X-Access-Token"), in, files);
    } catch (Download d) {
      exchange.getResponseHeaders().set("Content-Type", "application/pdf");
      exchange.sendResponseHeaders(200, d.bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(d.bytes);
      }
      return;
    } catch (Failure f) {
      status = f.status;
      body = obj("code", f.status, "errorName", f.errorName, "description", f.getMessage());
    } catch (RuntimeException e) {
      status = 500;
      body = obj("code", 500, "errorName", "internal_error", "description", String.valueOf(e));
    }
    byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private synchronized JsonElement route(String method, String path, Map<String, String> query, String token, JsonObject in,
      Map<String, byte[]> files) {
    if (method.equals("POST") && path.equals("/test/applicants")) {
      return createApplicant(in);
    }
    Matcher lift = LIFT.matcher(path);
    if (method.equals("POST") && lift.matches()) {
      Applicant a = byId.get(lift.group(1));
      if (a == null) {
        throw new Failure(404, "not_found", "no applicant " + lift.group(1));
      }
      a.restriction = null;
      return obj("restriction", JsonNull.INSTANCE);
    }
    Matcher page = OAUTH_PAGE.matcher(path);
    if (method.equals("GET") && page.matches()) {
      return oauthPage(byId.get(page.group(1)));
    }
    Matcher m = LAST_CODE.matcher(path);
    if (method.equals("GET") && m.matches()) {
      Applicant a = byId.get(m.group(1));
      if (a == null || a.lastCode == null) {
        throw new Failure(404, "not_found", "no code was sent to applicant " + m.group(1));
      }
      return a.lastCode.toJson();
    }
    if (!path.startsWith("/resources/")) {
      throw notFound(method, path);
    }
    Applicant a = token == null ? null : byToken.get(token);
    if (a == null || !clock.instant().isBefore(a.expiresAt)) {
      throw new Failure(401, "unauthorized", a == null ? "unknown or missing access token" : "access token expired");
    }
    String call = method + " " + path;
    if (a.failing.remove(call)) {
      throw new Failure(500, "server_error", "the server failed " + call);
    }
    switch (call) {
      case "GET /resources/sdk/config":
        JsonObject introScreens = new JsonObject();
        a.instructions.forEach(step -> introScreens.add(step, GSON.toJsonTree(List.of("front"))));
        return obj("applicantId", a.id, "locale", "en", "strings", strings(a),
            "featureFlags", a.featureFlags, "pollingIntervalMs", 1000, "introScreens", introScreens,
            "supportItems", SUPPORT_ITEMS, "supportedDocuments", a.supportedDocuments,
            "documentTypes", Documents.typesBySteps(a.steps.stream().map(s -> s.type).toList()), "descriptions", Documents.DESCRIPTIONS,
            "documents", agreementDocuments(a.agreements),
            "docSets", PaymentMethods.docSets(a.steps.stream().map(s -> s.type).toList(), a.paymentMethods),
            "ekyc", a.ekyc,
            // The camera screens of the identity and selfie steps offer the gallery.
            "pickerSteps", a.steps.stream().map(s -> s.type).filter(t -> t.equals("IDENTITY") || t.startsWith("SELFIE")).toList(),
            "exitSurvey", a.exitSurveyReasons == null ? JsonNull.INSTANCE
                : obj("id", "reasons", "title", STRINGS.get("sns_exit_survey_title"), "type", "multiSelect", "options", a.exitSurveyReasons));
      case "GET /resources/applicants/-/one":
        return a.toJson();
      case "GET /resources/sdk/navigation":
        return navigation(a);
      case "GET /resources/applicants/-/restrictions":
        return obj("restriction", a.restriction == null ? JsonNull.INSTANCE : a.restriction);
      case "POST /resources/applicants/-/agreement":
        if (!(in.get("applicantAgreements") instanceof JsonArray accepted) || accepted.isEmpty()
            || !accepted.asList().stream().allMatch(JsonElement::isJsonObject)) {
          throw new Failure(400, "invalid_value", "applicantAgreements must be a non-empty list of agreements");
        }
        a.agreement = accepted.get(0).getAsJsonObject().deepCopy();
        a.version++;
        return obj("agreement", a.agreement);
      case "GET /resources/applicants/-/requiredIdDocs":
        return Documents.required(query.getOrDefault("idDocSetType", ""), countryOf(a, query.get("country")));
      case "POST /resources/applicants/-/info/idDoc":
        return uploadIdDoc(a, in, files.get("content"));
      case "POST /resources/applicants/-/mrtd":
        return submitMrtd(a, in);
      case "POST /resources/applicants/-/info", "POST /resources/applicants/-/v2/info":
        return saveProfile(a, in);
      case "POST /resources/applicants/-/questionnaires":
        return answerQuestionnaire(a, in);
      case "POST /resources/applicants/-/exitSurvey":
        return answerExitSurvey(a, in);
      case "POST /resources/applicants/-/videoIdent/phone":
        a.videoIdent = obj("phone", nonEmpty(in, "phone"), "session", JsonNull.INSTANCE);
        return obj("phone", a.videoIdent.get("phone"));
      case "POST /resources/applicants/-/videoIdent/session":
        return startVideoIdent(a);
      case "POST /resources/applicants/-/geo/address":
        return addressByLocation(a, in);
      case "GET /resources/applicants/-/geo/vpn":
        return obj("vpn", a.vpn);
      case "POST /resources/applicants/-/geo/address/confirm":
        return confirmAddress(a, in);
      case "POST /resources/applicants/-/ekyc/submit":
        return submitEkyc(a, in, baseUrl());
      case "POST /resources/applicants/-/ekyc/confirm":
        return confirmEkyc(a, in);
      case "POST /resources/applicants/-/ekyc/skip":
        if (a.ekyc == null || !(a.ekyc.get("allowSkip") instanceof JsonPrimitive p && p.getAsBoolean())) {
          throw new Failure(400, "invalid_value", "the configuration allows no skipping of eKYC");
        }
        completeSteps(a, "E_KYC");
        return a.toJson();
      case "GET /resources/applicants/-/esign":
        return eSign(a, baseUrl());
      case "POST /resources/applicants/-/esign/data":
        return eSignData(a, in, baseUrl());
      case "POST /resources/applicants/-/esign/otp/request":
        return eSignRequestCode(a, baseUrl());
      case "POST /resources/applicants/-/esign/otp/confirm":
        return eSignConfirm(a, in, baseUrl());
      case "GET /resources/applicants/-/sumsubId":
        return obj("documents", sumsubIdDocuments(a), "webUrl", baseUrl() + "/sumsubId/page");
      case "POST /resources/applicants/-/sumsubId":
        return storeSumsubId(a, in);
      case "POST /resources/applicants/-/review":
        a.reviewStatus = "pending";
        a.version++;
        return a.toJson();
      default:
        break;
    }
    if (method.equals("GET") && path.equals("/resources/questionnaires/" + (a.questionnaire == null ? "" : a.questionnaire.get("id").getAsString()))) {
      return a.questionnaire;
    }
    m = ESIGN_DOCUMENT.matcher(path);
    if (method.equals("GET") && m.matches() && Integer.parseInt(m.group(1)) >= 1 && Integer.parseInt(m.group(1)) <= a.esignFiles.size()) {
      throw new Download(a.esignFiles.get(Integer.parseInt(m.group(1)) - 1));
    }
    m = VERIFICATION.matcher(path);
    if (method.equals("POST") && m.matches()) {
      return m.group(2).equals("request") ? requestCode(a, m.group(1), in) : confirmCode(a, m.group(1), in);
    }
    throw notFound(method, path);
  }

  private JsonObject createApplicant(JsonObject in) {
    List<Step> steps = new ArrayList<>();
    if (in.has("steps")) {
      if (!in.get("steps").isJsonArray()) {
        throw new Failure(400, "invalid_value", "steps must be a list of idDocSetType names");
      }
      for (JsonElement e : in.getAsJsonArray("steps")) {
        String type = e.isJsonPrimitive() ? e.getAsString() : "";
        if (type.isEmpty()) {
          throw new Failure(400, "invalid_value", "a step must be a non-empty idDocSetType name");
        }
        steps.add(new Step(type));
        // With "videoSelfie", the selfie steps ask for a video.
        steps.get(steps.size() - 1).video = type.startsWith("SELFIE") && in.has("videoSelfie") && in.get("videoSelfie").getAsBoolean();
        // With "selfieWithDocument", the selfie steps ask for a selfie with the identity document.
        steps.get(steps.size() - 1).withDocument = type.startsWith("SELFIE") && in.has("selfieWithDocument") && in.get("selfieWithDocument").getAsBoolean();
      }
    }
    JsonElement ttlJson = in.has("ttlSeconds") ? in.get("ttlSeconds") : new JsonPrimitive(600);
    long ttl = ttlJson instanceof JsonPrimitive p && p.isNumber() ? p.getAsLong() : 0;
    if (ttl <= 0) {
      throw new Failure(400, "invalid_value", "ttlSeconds must be a positive number");
    }
    JsonElement resendJson = in.has("resendAfterSeconds") ? in.get("resendAfterSeconds") : new JsonPrimitive(60);
    long resendAfter = resendJson instanceof JsonPrimitive p && p.isNumber() ? p.getAsLong() : -1;
    if (resendAfter < 0) {
      throw new Failure(400, "invalid_value", "resendAfterSeconds must be a number, 0 or more");
    }
    Applicant a = new Applicant(randomHex(12), randomHex(24), clock.instant().plusSeconds(ttl), steps);
    a.resendAfterSeconds = resendAfter;
    if (in.has("country")) {
      a.country = in.get("country").getAsString();
    }
    if (in.has("supportedDocuments")) {
      if (!in.get("supportedDocuments").isJsonObject()) {
        throw new Failure(400, "invalid_value", "supportedDocuments must be an object, e.g. {\"DEU\":{\"PASSPORT\":{\"doubleSided\":false}}}");
      }
      a.supportedDocuments = in.getAsJsonObject("supportedDocuments");
    }
    a.paymentMethods = PaymentMethods.of(in);
    if (a.paymentMethods == null) {
      throw new Failure(400, "invalid_value", "paymentMethods must be an object, e.g. " + PaymentMethods.DEFAULT);
    }
    if (in.has("featureFlags")) {
      if (!in.get("featureFlags").isJsonObject()) {
        throw new Failure(400, "invalid_value", "featureFlags must be an object of flag names and true or false");
      }
      a.featureFlags = in.getAsJsonObject("featureFlags");
    }
    if (in.has("instructions")) {
      if (!in.get("instructions").isJsonArray()) {
        throw new Failure(400, "invalid_value", "instructions must be a list of idDocSetType names");
      }
      in.getAsJsonArray("instructions").forEach(e -> a.instructions.add(e.getAsString()));
    }
    if (in.has("agreements")) {
      if (!in.get("agreements").isJsonArray()) {
        throw new Failure(400, "invalid_value", "agreements must be a list of country codes");
      }
      in.getAsJsonArray("agreements").forEach(e -> a.agreements.add(e.getAsString()));
    }
    if (in.has("reviewStatus")) {
      String status = in.get("reviewStatus").getAsString();
      if (!List.of("init", "pending", "completed").contains(status)) {
        throw new Failure(400, "invalid_value", "reviewStatus must be init, pending or completed");
      }
      a.reviewStatus = status;
    }
    if (in.get("restriction") instanceof JsonObject r) {
      if (!(r.get("code") instanceof JsonPrimitive)) {
        throw new Failure(400, "invalid_value", "a restriction must have a code");
      }
      a.restriction = r.deepCopy();
    }
    if (in.has("fail")) {
      if (!in.get("fail").isJsonArray()) {
        throw new Failure(400, "invalid_value", "fail must be a list of calls, e.g. \"GET /resources/sdk/navigation\"");
      }
      in.getAsJsonArray("fail").forEach(e -> a.failing.add(e.getAsString()));
    }
    if (in.get("verified") instanceof JsonArray verified) {
      verified.forEach(e -> a.steps.add(new Step(e.getAsString())));
      a.steps.stream().filter(step -> verified.contains(new JsonPrimitive(step.type))).forEach(step -> step.completed = true);
    }
    if (in.has("fields")) {
      if (!in.get("fields").isJsonArray()) {
        throw new Failure(400, "invalid_value", "fields must be a list of {name, required}");
      }
      a.fields = in.getAsJsonArray("fields");
    }
    if (in.get("profile") instanceof JsonObject profile) {
      profile.entrySet().forEach(e -> a.profile.add(e.getKey(), e.getValue().deepCopy()));
    }
    if (in.get("tins") instanceof JsonArray tins) {
      a.tins = tins.deepCopy();
    }
    if (in.get("questionnaire") instanceof JsonObject questionnaire) {
      if (!(questionnaire.get("id") instanceof JsonPrimitive) || !questionnaire.has("sections")) {
        throw new Failure(400, "invalid_value", "a questionnaire needs an id and sections");
      }
      a.questionnaire = questionnaire;
    }
    if (in.has("exitSurvey")) {
      if (!(in.get("exitSurvey") instanceof JsonArray reasons) || !reasons.asList().stream().allMatch(r -> r instanceof JsonObject o && o.has("value"))) {
        throw new Failure(400, "invalid_value", "exitSurvey must be a list of {value, title}");
      }
      a.exitSurveyReasons = reasons;
    }
    if (in.has("places")) {
      if (!(in.get("places") instanceof JsonArray places) || !places.asList().stream().allMatch(p -> p instanceof JsonObject o
          && o.get("box") instanceof JsonArray box && box.size() == 4 && o.get("address") instanceof JsonObject)) {
        throw new Failure(400, "invalid_value", "places must be a list of {box: [minLat, minLon, maxLat, maxLon], address}");
      }
      a.places = places;
    }
    a.vpn = in.has("vpn") && in.get("vpn").getAsBoolean();
    if (in.has("liveness")) {
      if (!(in.get("liveness") instanceof JsonObject liveness)) {
        throw new Failure(400, "invalid_value", "liveness must be {segments, answerDelayMs}");
      }
      a.liveness = liveness;
    }
    if (in.has("ekyc")) {
      if (!(in.get("ekyc") instanceof JsonObject ekyc) || !(ekyc.get("sources") instanceof JsonObject)) {
        throw new Failure(400, "invalid_value", "ekyc must be {allowSkip, sources: {country: [{id, fields}]}}");
      }
      a.ekyc = ekyc;
    }
    if (in.get("mrtd") instanceof JsonObject mrtd) {
      a.mrtd = mrtd;
    }
    if (in.has("esign")) {
      setUpESign(a, in.get("esign"));
    }
    byId.put(a.id, a);
    byToken.put(a.token, a);
    return obj("applicantId", a.id, "token", a.token);
  }

  /** The SDK's texts, with the name of each eKYC source of the configuration (`sns_ekyc_{id}_name`). */
  private static JsonObject strings(Applicant a) {
    JsonObject strings = STRINGS.deepCopy();
    if (a.ekyc != null) {
      a.ekyc.getAsJsonObject("sources").entrySet().forEach(country -> country.getValue().getAsJsonArray().forEach(source -> {
        JsonObject o = source.getAsJsonObject();
        strings.add("sns_ekyc_" + o.get("id").getAsString() + "_name", o.has("name") ? o.get("name") : o.get("id"));
      }));
    }
    return strings;
  }

  private static JsonObject navigation(Applicant a) {
    int current = 0;
    while (current < a.steps.size() && a.steps.get(current).completed) {
      current++;
    }
    boolean allDone = current == a.steps.size();
    return obj("navigation", obj("canGoBack", current > 0, "canGoForward", allDone, "canSkip", false),
        "step", allDone ? JsonNull.INSTANCE : a.steps.get(current).toJson(a.country), "version", a.version,
        "steps", a.stepsJson());
  }

  private static String countryOf(Applicant a, String country) {
    return country == null || country.equals("-") ? a.country : country;
  }

  /**
   * A page of a step's document: stored when nothing is wrong with it, and the step is then done;
   * the answer is the type, country and side it was sent as, with the warnings found (none: accepted).
   */
  private static JsonObject uploadIdDoc(Applicant a, JsonObject metadata, byte[] content) {
    String step = nonEmpty(metadata, "idDocSetType");
    if (content == null || content.length == 0) {
      throw new Failure(400, "invalid_value", "the upload has no content part");
    }
    Step target = a.steps.stream().filter(s -> s.type.equals(step)).findFirst()
        .orElseThrow(() -> new Failure(400, "invalid_value", "the applicant has no step " + step));
    String idDocType = metadata.get("idDocType") instanceof JsonPrimitive p ? p.getAsString() : null;
    String country = countryOf(a, metadata.get("country") instanceof JsonPrimitive p ? p.getAsString() : null);
    String side = metadata.get("idDocSubType") instanceof JsonPrimitive p ? p.getAsString() : null;
    String digest = Documents.digest(content);
    List<String> warnings = new ArrayList<>();
    if (target.video && !String.valueOf(STRINGS.get("sns_step_" + step + "_videoSelfie_phrase").getAsString()).equals(
        metadata.get("videoSelfiePhrase") instanceof JsonPrimitive p ? p.getAsString() : null)) {
      throw new Failure(400, "invalid_value", "a video selfie must be sent with the phrase read in it (X-Video-Selfie-Phrase)");
    }
    if (target.video ? !Documents.isVideo(content) : !Documents.readable(content)) {
      warnings.add(target.video ? "notVideo" : "unreadable");
    }
    if (side == null && Documents.doubleSided(country, idDocType)) {
      warnings.add("shouldBeDoubleSided");
    }
    Page same = target.pages.stream().filter(p -> p.digest.equals(digest)).findFirst().orElse(null);
    if (same != null && side != null && same.side != null && !side.equals(same.side)) {
      warnings.add("sameSides");
    }
    if (warnings.isEmpty()) {
      target.pages.removeIf(p -> p.digest.equals(digest) || side != null && side.equals(p.side));
      target.pages.add(new Page(idDocType, country, side, digest));
      // A payment method's pages wait for its completion request (saveProfile); a double-sided type's step is done once both its sides are stored.
      target.completed = !step.startsWith("PAYMENT_METHODS")
          && (!Documents.doubleSided(country, idDocType) || target.pages.stream().map(Page::side).toList().containsAll(List.of("FRONT_SIDE", "BACK_SIDE")));
      a.version++;
    }
    // A document with a chip (set-up call's mrtd): the identity step waits for the chip's data (submitMrtd).
    boolean chip = warnings.isEmpty() && a.mrtd != null && step.startsWith("IDENTITY");
    if (chip) {
      target.completed = false;
    }
    return obj("idDocType", idDocType, "country", country, "idDocSubType", side, "warnings", warnings,
        "nfcData", chip ? Mrtd.nfcData(a.mrtd) : JsonNull.INSTANCE);
  }

  /** The chip data of a step's document (read over NFC): checked against the page's MRZ, stored; the step is completed. */
  private static JsonObject submitMrtd(Applicant a, JsonObject in) {
    String step = nonEmpty(in, "idDocSetType");
    if (a.mrtd == null || a.steps.stream().noneMatch(s -> s.type.equals(step))) {
      throw new Failure(400, "invalid_value", "the applicant's step " + step + " reads no chip");
    }
    String refusal = Mrtd.refusal(in.get("files"), a.mrtd);
    if (refusal != null) {
      throw new Failure(400, "invalid_value", refusal);
    }
    a.chip = obj("idDocSetType", step, "idDocType", in.get("idDocType"), "files", new Gson().toJsonTree(in.getAsJsonObject("files").keySet()));
    completeSteps(a, step);
    return a.toJson();
  }

  private static JsonObject requestCode(Applicant a, String channel, JsonObject in) {
    issueCode(a, channel, nonEmpty(in, "value"));
    return obj("resendAfterSeconds", a.resendAfterSeconds);
  }

  /** A new six-digit code for [target] over [channel], kept in the applicant's code store and as the last code sent. */
  private static void issueCode(Applicant a, String channel, String target) {
    Code code = new Code(channel, target, String.format("%06d", RANDOM.nextInt(1_000_000)));
    a.codes.put(channel, code);
    a.lastCode = code;
  }

  private static void completeSteps(Applicant a, String stepType) {
    for (Step s : a.steps) {
      if (s.type.equals(stepType)) {
        s.completed = true;
      }
    }
    a.version++;
  }

  /**
   * The eKYC data for a source of the configuration in a country: a required field left empty is
   * refused; else the data is kept and the source sends a code (the code store's "ekyc" channel), or,
   * for a source confirmed by OAuth, names its provider's page (below) and where it sends the user back.
   */
  private static JsonObject submitEkyc(Applicant a, JsonObject in, String baseUrl) {
    String country = nonEmpty(in, "country");
    String sourceId = nonEmpty(in, "sourceId");
    JsonObject values = in.get("fields") instanceof JsonObject o ? o : new JsonObject();
    JsonObject source = null;
    if (a.ekyc != null && a.ekyc.getAsJsonObject("sources").get(country) instanceof JsonArray sources) {
      for (JsonElement e : sources) {
        if (e.getAsJsonObject().get("id").getAsString().equals(sourceId)) {
          source = e.getAsJsonObject();
        }
      }
    }
    if (source == null) {
      throw new Failure(400, "invalid_value", "no eKYC source " + sourceId + " in " + country);
    }
    for (JsonElement e : source.has("fields") ? source.getAsJsonArray("fields") : new JsonArray()) {
      String name = e.getAsJsonObject().get("name").getAsString();
      if (e.getAsJsonObject().has("required") && e.getAsJsonObject().get("required").getAsBoolean()
          && (!values.has(name) || values.get(name).getAsString().isBlank())) {
        throw new Failure(400, "required_missing", "the field " + name + " is required");
      }
    }
    a.ekycData = obj("country", country, "sourceId", sourceId, "fields", values, "confirmed", false);
    a.ekycStep = in.get("idDocSetType") instanceof JsonPrimitive step ? step.getAsString() : "E_KYC";
    a.oauthConfirmationId = null;
    if (source.has("confirmationType") && source.get("confirmationType").getAsString().equals("OAUTH")) {
      return obj("codeSettings", JsonNull.INSTANCE, "oauth", obj("url", baseUrl + "/test/applicants/" + a.id + "/oauth",
          "callbackUrl", OAUTH_CALLBACK, "externalBrowserMode", true));
    }
    if (source.has("confirmationType") && source.get("confirmationType").getAsString().equals("EID")) {
      a.oauthConfirmationId = randomHex(8);
      return obj("codeSettings", JsonNull.INSTANCE, "eid", obj("mobileToken", randomHex(16), "url", baseUrl + "/eid",
          "certificatePem", "-----BEGIN CERTIFICATE-----\n" + randomHex(32) + "\n-----END CERTIFICATE-----", "confirmationId", a.oauthConfirmationId));
    }
    issueCode(a, "ekyc", sourceId);
    return obj("codeSettings", obj("codeLength", 6, "resendAfterSeconds", a.resendAfterSeconds));
  }

  /**
   * The OAuth provider's page, where the user signs in to the source: it issues a confirmation id and
   * sends the user back to the callback with the applicant's id and that id.
   */
  private static JsonObject oauthPage(Applicant a) {
    if (a == null || a.ekycData == null) {
      throw new Failure(404, "not_found", "no eKYC data waits for an OAuth confirmation");
    }
    a.oauthConfirmationId = randomHex(8);
    return obj("redirect", OAUTH_CALLBACK + "?applicantId=" + a.id + "&confirmationId=" + a.oauthConfirmationId);
  }

  /** The code that the eKYC source sent, or the OAuth provider's confirmation id: right, the data is confirmed and its step (E_KYC, or the submit's idDocSetType) completed. */
  private static JsonObject confirmEkyc(Applicant a, JsonObject in) {
    Code issued = a.codes.get("ekyc");
    String given = in.get("code") instanceof JsonPrimitive p ? p.getAsString() : "";
    boolean byOAuth = a.oauthConfirmationId != null && in.get("confirmationId") instanceof JsonPrimitive p && p.getAsString().equals(a.oauthConfirmationId);
    if (!byOAuth && (issued == null || a.ekycData == null || !issued.code.equals(given))) {
      throw new Failure(400, "wrong_code", "the code does not match the last one the source sent");
    }
    a.codes.remove("ekyc");
    a.oauthConfirmationId = null;
    a.ekycData.addProperty("confirmed", true);
    completeSteps(a, a.ekycStep);
    return a.toJson();
  }

  private static JsonObject confirmCode(Applicant a, String channel, JsonObject in) {
    String value = nonEmpty(in, "value");
    Code issued = a.codes.get(channel);
    String given = in.get("code") instanceof JsonPrimitive p ? p.getAsString() : "";
    if (issued == null || !issued.target.equals(value) || !issued.code.equals(given)) {
      throw new Failure(400, "wrong_code", "the code does not match the last one sent to " + value);
    }
    a.codes.remove(channel);
    if (channel.equals("phone")) {
      a.phone = value;
    } else {
      a.email = value;
    }
    completeSteps(a, channel.equals("phone") ? "PHONE_VERIFICATION" : "EMAIL_VERIFICATION");
    return obj("verified", true);
  }

  /**
   * The applicant data step's save: a required field left empty is refused; else stored and the step completed.
   * A completion request (`"completed": true`, after an upload) completes the payment method steps with pages instead.
   */
  private static JsonObject saveProfile(Applicant a, JsonObject in) {
    JsonObject values = in.get("fields") instanceof JsonObject o ? o : new JsonObject();
    boolean completion = in.get("completed") instanceof JsonPrimitive p && p.isBoolean() && p.getAsBoolean();
    for (JsonElement e : a.fields == null || completion ? new JsonArray() : a.fields) {
      JsonObject field = e.getAsJsonObject();
      String name = field.get("name").getAsString();
      boolean given = name.equals("tin") ? in.has("tins") && !in.getAsJsonArray("tins").isEmpty()
          : values.has(name) && !values.get(name).getAsString().isBlank();
      if (field.has("required") && field.get("required").getAsBoolean() && !given) {
        throw new Failure(400, "required_missing", "the field " + name + " is required");
      }
    }
    JsonObject custom = a.profile.has("customFields") ? a.profile.getAsJsonArray("customFields").get(0).getAsJsonObject() : new JsonObject();
    for (Map.Entry<String, JsonElement> value : values.entrySet()) {
      if (value.getKey().equals("phone")) {
        a.phone = value.getValue().getAsString();
      } else if (PROFILE_PROPERTIES.contains(value.getKey())) {
        a.profile.add(value.getKey(), value.getValue());
      } else {
        custom.add(value.getKey(), value.getValue());
      }
    }
    a.email = a.profile.has("email") ? a.profile.get("email").getAsString() : a.email;
    JsonArray customFields = new JsonArray();
    customFields.add(custom);
    a.profile.add("customFields", customFields);
    if (in.get("tins") instanceof JsonArray tins) {
      a.tins = tins;
    }
    if (completion) {
      // The completion request: each payment method step whose pages were uploaded is done.
      List<Step> uploaded = a.steps.stream().filter(s -> s.type.startsWith("PAYMENT_METHODS") && !s.pages.isEmpty()).toList();
      if (uploaded.isEmpty()) {
        throw new Failure(400, "invalid_value", "no payment method's pages were uploaded");
      }
      uploaded.forEach(s -> s.completed = true);
    } else {
      a.steps.stream().filter(s -> s.type.equals("APPLICANT_DATA")).forEach(s -> s.completed = true);
    }
    a.version++;
    return a.toJson();
  }

  /** A questionnaire's answers: a required item left out is refused; else stored and the step completed. */
  private static JsonObject answerQuestionnaire(Applicant a, JsonObject in) {
    if (a.questionnaire == null || !a.questionnaire.get("id").equals(in.get("id"))) {
      throw new Failure(400, "invalid_value", "the applicant has no questionnaire " + in.get("id"));
    }
    JsonObject answers = in.get("answers") instanceof JsonObject o ? o : new JsonObject();
    for (JsonElement section : a.questionnaire.getAsJsonArray("sections")) {
      String sectionId = section.getAsJsonObject().get("id").getAsString();
      for (JsonElement item : section.getAsJsonObject().getAsJsonArray("items")) {
        String itemId = item.getAsJsonObject().get("id").getAsString();
        JsonObject given = answers.get(sectionId) instanceof JsonObject o ? o : new JsonObject();
        boolean answered = given.get(itemId) instanceof JsonArray values && values.asList().stream().anyMatch(v -> !v.getAsString().isBlank());
        if (item.getAsJsonObject().has("required") && item.getAsJsonObject().get("required").getAsBoolean() && !answered) {
          throw new Failure(400, "required_missing", "the question " + sectionId + "." + itemId + " is required");
        }
      }
    }
    a.answers = answers;
    a.steps.stream().filter(s -> s.type.equals("QUESTIONNAIRE")).forEach(s -> s.completed = true);
    a.version++;
    return a.toJson();
  }

  /** The geo step's fields, in the order the address form shows them; the country and street are required. */
  private static final List<String> ADDRESS_FIELDS = List.of("country", "state", "town", "street", "subStreet", "buildingNumber", "flatNumber", "postCode");

  private static Step geoStep(Applicant a, JsonObject in) {
    String type = in.has("idDocSetType") ? in.get("idDocSetType").getAsString() : "";
    return a.steps.stream().filter(s -> s.type.equals(type) && a.places != null).findFirst()
        .orElseThrow(() -> new Failure(400, "invalid_value", "the applicant has no geo step " + type));
  }

  /** The address of the first stored place whose box holds the location; fields null when none does. */
  private static JsonObject addressByLocation(Applicant a, JsonObject in) {
    geoStep(a, in);
    double lat = in.get("lat").getAsDouble();
    double lon = in.get("lon").getAsDouble();
    for (JsonElement p : a.places) {
      JsonArray box = p.getAsJsonObject().getAsJsonArray("box");
      if (lat >= box.get(0).getAsDouble() && lon >= box.get(1).getAsDouble() && lat <= box.get(2).getAsDouble() && lon <= box.get(3).getAsDouble()) {
        JsonObject address = p.getAsJsonObject().getAsJsonObject("address");
        JsonArray fields = new JsonArray();
        ADDRESS_FIELDS.stream().filter(address::has).forEach(name -> fields.add(obj("name", name, "value", address.get(name),
            "required", name.equals("country") || name.equals("street"))));
        return obj("fields", fields, "retryAfter", 10);
      }
    }
    return obj("fields", JsonNull.INSTANCE, "retryAfter", 10);
  }

  /** The confirmed address, stored on the applicant; the step is completed. */
  private static JsonObject confirmAddress(Applicant a, JsonObject in) {
    Step step = geoStep(a, in);
    if (!(in.get("address") instanceof JsonObject address)) {
      throw new Failure(400, "invalid_value", "address must be an object");
    }
    for (String name : List.of("country", "street")) {
      if (!(address.get(name) instanceof JsonPrimitive value) || value.getAsString().isBlank()) {
        throw new Failure(400, "required_missing", "the address needs a " + name);
      }
    }
    a.address = address.deepCopy();
    step.completed = true;
    a.version++;
    return a.toJson();
  }

  /** The exit survey's answer: reasons the configuration offers, stored on the applicant; any other is refused. */
  private static JsonObject answerExitSurvey(Applicant a, JsonObject in) {
    if (a.exitSurveyReasons == null || !(in.get("reasons") instanceof JsonArray reasons)) {
      throw new Failure(400, "invalid_value", "the configuration asks for no exit survey, or reasons is not a list");
    }
    for (JsonElement reason : reasons) {
      if (a.exitSurveyReasons.asList().stream().noneMatch(r -> r.getAsJsonObject().get("value").equals(reason))) {
        throw new Failure(400, "invalid_value", "no exit survey reason " + reason);
      }
    }
    a.exitSurvey = obj("reasons", reasons);
    a.version++;
    return a.exitSurvey;
  }

  /** Opens the video ident's session for the phone given; the step is completed (the call's verdict is the review's). */
  /** A check box for each completed step; a radio group of its document types where it takes several. */
  private static JsonArray sumsubIdDocuments(Applicant a) {
    JsonArray out = new JsonArray();
    for (Step step : a.steps) {
      if (step.completed) {
        out.add(obj("key", step.type, "title", step.type, "subtitle", "verified", "group", JsonNull.INSTANCE));
        List<String> types = Documents.typesOf(step.type, a.country);
        if (types.size() > 1) {
          types.forEach(type -> out.add(obj("key", step.type + ":" + type, "title", type, "subtitle", a.country, "group", step.type)));
        }
      }
    }
    return out;
  }

  private static JsonObject storeSumsubId(Applicant a, JsonObject in) {
    if (!(in.get("consent") instanceof JsonPrimitive consent) || !consent.getAsBoolean()) {
      throw new Failure(400, "invalid_value", "the reusable identity needs the applicant's consent");
    }
    String answer = nonEmpty(in, "answer");
    String email = nonEmpty(in, "email");
    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      throw new Failure(400, "invalid_value", "not an email address: " + email);
    }
    JsonArray offered = sumsubIdDocuments(a);
    JsonArray chosen = in.get("documents") instanceof JsonArray documents ? documents : new JsonArray();
    for (JsonElement key : chosen) {
      if (offered.asList().stream().noneMatch(d -> d.getAsJsonObject().get("key").equals(key))) {
        throw new Failure(400, "invalid_value", "no such document: " + key);
      }
    }
    a.sumsubId = obj("id", randomHex(8), "consent", true, "answer", answer, "documents", chosen, "email", email);
    a.version++;
    return a.sumsubId;
  }

  /** The reusable identity's web page (cookie sns_sumsubid: the token): what was stored, and the link that finishes it. */
  private void sumsubIdPage(HttpExchange exchange) throws IOException {
    String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
    Applicant a;
    synchronized (this) {
      a = byToken.values().stream().filter(x -> cookie.contains("sns_sumsubid=" + x.token) && x.sumsubId != null).findFirst().orElse(null);
    }
    String html = a == null ? "<html><body><h1>Unauthorized</h1></body></html>"
        : "<html><body><h1>Confirm your reusable identity</h1><p>" + a.sumsubId.get("email").getAsString() + " shares "
            + a.sumsubId.get("documents") + "</p><a target=\"_blank\" href=\"" + baseUrl() + "/sumsubId/page/done\">Finish</a></body></html>";
    byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    exchange.sendResponseHeaders(a == null ? 401 : 200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static JsonObject startVideoIdent(Applicant a) {
    Step step = a.steps.stream().filter(s -> s.type.equals("VIDEO_IDENT")).findFirst().orElse(null);
    if (step == null || a.videoIdent == null) {
      throw new Failure(400, "invalid_value", step == null ? "the applicant has no VIDEO_IDENT step" : "no phone number was given for the video ident");
    }
    JsonObject session = obj("id", randomHex(8), "phone", a.videoIdent.get("phone"));
    a.videoIdent.add("session", session.get("id"));
    step.completed = true;
    a.version++;
    return session;
  }

  private static String nonEmpty(JsonObject in, String name) {
    String value = in.get(name) instanceof JsonPrimitive p ? p.getAsString().trim() : "";
    if (value.isEmpty()) {
      throw new Failure(400, "invalid_value", name + " must not be empty");
    }
    return value;
  }

  /** The JSON body; for a multipart body the "metadata" part, with the file parts in [files]. */
  private static JsonObject readBody(HttpExchange exchange, Map<String, byte[]> files) throws IOException {
    byte[] raw = exchange.getRequestBody().readAllBytes();
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    if (type != null && type.startsWith("multipart/form-data")) {
      Multipart.parse(raw, type.substring(type.indexOf("boundary=") + 9), files);
      raw = files.getOrDefault("metadata", new byte[0]);
    }
    String text = new String(raw, StandardCharsets.UTF_8);
    if (text.isBlank()) {
      return new JsonObject();
    }
    try {
      return JsonParser.parseString(text).getAsJsonObject();
    } catch (RuntimeException e) {
      throw new Failure(400, "invalid_body", "the body must be a JSON object");
    }
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> out = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return out;
  }

  // ---- E-signature ----

  private static final Pattern ESIGN_DOCUMENT = Pattern.compile("/resources/applicants/-/esign/documents/(\\d{1,4})");
  /** The signer's data fields when the set-up call names none. */
  private static final String ESIGN_FIELDS = "[{\"name\":\"firstName\",\"required\":true},{\"name\":\"lastName\",\"required\":true},{\"name\":\"email\"}]";

  static {
    JsonObject texts = obj("sns_esign_provided_data_title", "Your details for signing",
        "sns_esign_provided_data_subtitle", "Check the details that your signature carries",
        "sns_esign_provided_data_action_continue", "Continue",
        "sns_esign_agreement_title", "Electronic signature",
        "sns_esign_agreement_subtitle", "Read the terms to the end",
        "sns_esign_agreement_action_continue", "Accept and continue",
        "sns_esign_documents_title", "Documents to sign",
        "sns_esign_documents_subtitle", "Tick each agreement; tap a document to read it",
        "sns_esign_documents_pages", "pages {pages}",
        "sns_esign_documents_action_continue", "Sign",
        "sns_confirmation_code_esign_title", "Sign with a code",
        "sns_confirmation_code_esign_subtitle", "Type the code that we sent you",
        "sns_data_field_email", "Email");
    texts.entrySet().forEach(e -> STRINGS.add(e.getKey(), e.getValue()));
    Mrtd.STRINGS.forEach(STRINGS::addProperty);
  }

  /** Thrown by a call that answers with a file's bytes instead of JSON. */
  private static final class Download extends RuntimeException {
    final byte[] bytes;

    Download(byte[] bytes) {
      this.bytes = bytes;
    }
  }

  /**
   * The set-up call's "esign": {"documents": [{"fileName", "content"?, "agreements": [{"id", "text", "pages": [1]}]}],
   * "fields"?: [{"name", "required"}]}; a document's bytes are its content (text), or a small PDF naming it.
   */
  private static void setUpESign(Applicant a, JsonElement option) {
    if (!(option instanceof JsonObject o) || !(o.get("documents") instanceof JsonArray documents)
        || !documents.asList().stream().allMatch(d -> d instanceof JsonObject doc && doc.has("fileName") && doc.get("agreements") instanceof JsonArray)) {
      throw new Failure(400, "invalid_value", "esign must be {documents: [{fileName, agreements: [{id, text, pages}]}], fields}");
    }
    JsonArray docs = new JsonArray();
    for (int i = 0; i < documents.size(); i++) {
      JsonObject d = documents.get(i).getAsJsonObject();
      JsonArray agreements = new JsonArray();
      for (JsonElement e : d.getAsJsonArray("agreements")) {
        JsonArray pages = new JsonArray();
        e.getAsJsonObject().getAsJsonArray("pages").forEach(page -> pages.add(obj("page", page)));
        agreements.add(obj("id", e.getAsJsonObject().get("id"), "text", e.getAsJsonObject().get("text"), "pages", pages));
      }
      String name = d.get("fileName").getAsString();
      a.esignFiles.add((d.has("content") ? d.get("content").getAsString() : "%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
      docs.add(obj("id", "doc" + (i + 1), "index", i + 1, "fileName", name, "agreements", agreements));
    }
    a.esign = obj("status", "CREATED", "fields", o.has("fields") ? o.get("fields") : GSON.fromJson(ESIGN_FIELDS, JsonArray.class),
        "documents", docs, "data", null, "agreementAccepted", false, "otpConfirmed", false, "signed", null);
  }

  private static JsonObject eSignState(Applicant a) {
    if (a.esign == null) {
      throw new Failure(400, "invalid_value", "the applicant has no documents to sign");
    }
    return a.esign;
  }

  /** The e-signature: the signer's data asked for (prefilled from the profile and email) until given, the agreement, the code, the documents. */
  private static JsonObject eSign(Applicant a, String baseUrl) {
    JsonObject state = eSignState(a);
    JsonObject providedData = null;
    if (state.get("data").isJsonNull()) {
      JsonArray fields = new JsonArray();
      for (JsonElement e : state.getAsJsonArray("fields")) {
        String name = e.getAsJsonObject().get("name").getAsString();
        JsonElement saved = name.equals("email") && a.email != null ? GSON.toJsonTree(a.email) : a.profile.has(name) ? a.profile.get(name)
            : a.profile.get("customFields") instanceof JsonArray custom && !custom.isEmpty() ? custom.get(0).getAsJsonObject().get(name) : null;
        fields.add(obj("name", name, "required", e.getAsJsonObject().has("required") && e.getAsJsonObject().get("required").getAsBoolean(), "value", saved));
      }
      providedData = obj("data", obj("fields", fields));
    }
    JsonObject agreement = obj("id", "esign_terms", "text", "I agree to sign the documents below electronically; my electronic signature binds me as a handwritten one would.",
        "links", List.of(obj("title", "Terms of electronic signature", "url", baseUrl + "/esign/terms")));
    return obj("status", state.get("status"), "steps", obj("providedData", providedData,
        "agreement", obj("accepted", state.get("agreementAccepted"), "agreements", List.of(agreement)),
        "otp", obj("confirmed", state.get("otpConfirmed"), "resendTimeoutSec", a.resendAfterSeconds)), "documents", state.get("documents"));
  }

  /** The signer's data ({"fields": {name: value}}): a required field left empty is refused; else it is stored. */
  private static JsonObject eSignData(Applicant a, JsonObject in, String baseUrl) {
    JsonObject state = eSignState(a);
    JsonObject values = in.get("fields") instanceof JsonObject o ? o : new JsonObject();
    JsonObject data = new JsonObject();
    for (JsonElement e : state.getAsJsonArray("fields")) {
      String name = e.getAsJsonObject().get("name").getAsString();
      String value = values.get(name) instanceof JsonPrimitive p ? p.getAsString().trim() : "";
      if (value.isEmpty() && e.getAsJsonObject().has("required") && e.getAsJsonObject().get("required").getAsBoolean()) {
        throw new Failure(400, "required_missing", "the field " + name + " is required");
      }
      data.addProperty(name, value);
    }
    state.add("data", data);
    return eSign(a, baseUrl);
  }

  /** The agreement accepted; the signing code is sent (the code store's "esign" channel, to the signer's email). */
  private static JsonObject eSignRequestCode(Applicant a, String baseUrl) {
    JsonObject state = eSignState(a);
    if (state.get("data").isJsonNull()) {
      throw new Failure(400, "invalid_value", "the signer's data is missing");
    }
    state.addProperty("agreementAccepted", true);
    JsonElement email = state.getAsJsonObject("data").get("email");
    issueCode(a, "esign", email != null && !email.getAsString().isEmpty() ? email.getAsString() : "signer");
    return eSign(a, baseUrl);
  }

  /**
   * Signs ({"otp": {"code"}, "documents": [{"documentId", "agreements": [{"id", "accepted"}]}]}): the code must be the
   * last sent and every agreement of every document accepted; then the documents are signed and the step completed.
   */
  private static JsonObject eSignConfirm(Applicant a, JsonObject in, String baseUrl) {
    JsonObject state = eSignState(a);
    Code issued = a.codes.get("esign");
    String given = in.get("otp") instanceof JsonObject otp && otp.get("code") instanceof JsonPrimitive p ? p.getAsString() : "";
    if (issued == null || !issued.code.equals(given)) {
      throw new Failure(400, "wrong_code", "the code does not match the last one sent");
    }
    List<String> accepted = new ArrayList<>();
    if (in.get("documents") instanceof JsonArray ticks) {
      ticks.forEach(d -> d.getAsJsonObject().getAsJsonArray("agreements").forEach(t -> {
        if (t.getAsJsonObject().get("accepted").getAsBoolean()) {
          accepted.add(d.getAsJsonObject().get("documentId").getAsString() + "/" + t.getAsJsonObject().get("id").getAsString());
        }
      }));
    }
    for (JsonElement d : state.getAsJsonArray("documents")) {
      for (JsonElement t : d.getAsJsonObject().getAsJsonArray("agreements")) {
        if (!accepted.contains(d.getAsJsonObject().get("id").getAsString() + "/" + t.getAsJsonObject().get("id").getAsString())) {
          throw new Failure(400, "invalid_value", "not every agreement of the documents is accepted");
        }
      }
    }
    a.codes.remove("esign");
    state.addProperty("status", "SIGNED");
    state.addProperty("otpConfirmed", true);
    state.add("signed", GSON.toJsonTree(accepted));
    completeSteps(a, "E_SIGN");
    return eSign(a, baseUrl);
  }

  private static Failure notFound(String method, String path) {
    return new Failure(404, "not_found", "no such call: " + method + " " + path);
  }

  /** A JSON object from name, value pairs (a null value is written as null). */
  private static JsonObject obj(Object... namesAndValues) {
    JsonObject out = new JsonObject();
    for (int i = 0; i < namesAndValues.length; i += 2) {
      Object v = namesAndValues[i + 1];
      out.add((String) namesAndValues[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
    }
    return out;
  }

  private static String randomHex(int bytes) {
    byte[] b = new byte[bytes];
    RANDOM.nextBytes(b);
    return HexFormat.of().formatHex(b);
  }

  private static final class Failure extends RuntimeException {
    final int status;
    final String errorName;

    Failure(int status, String errorName, String description) {
      super(description);
      this.status = status;
      this.errorName = errorName;
    }
  }

  private static final class Step {
    final String type;
    boolean completed;
    /** A selfie step that asks for a video. */
    boolean video;
    /** A selfie step that asks for a selfie with a document: its type SELFIE_WITH_DOCUMENT. */
    boolean withDocument;
    /** The accepted pages of the step's document. */
    final List<Page> pages = new ArrayList<>();

    Step(String type) {
      this.type = type;
    }

    JsonObject toJson(String country) {
      List<String> types = withDocument ? List.of("SELFIE_WITH_DOCUMENT") : Documents.typesOf(type, country);
      return types.isEmpty() ? obj("idDocSetType", type, "status", completed ? "completed" : "init")
          : obj("idDocSetType", type, "status", completed ? "completed" : "init", "idDocTypes", types, "country", country,
              "videoRequired", video ? "enabled" : JsonNull.INSTANCE);
    }
  }

  /** An accepted page: what it was sent as, and its content's digest. */
  private record Page(String idDocType, String country, String side, String digest) {
  }

  private record Code(String channel, String target, String code) {
    JsonObject toJson() {
      return obj("channel", channel, "target", target, "code", code);
    }
  }

  private static final class Applicant {
    final String id;
    final String token;
    final Instant expiresAt;
    final List<Step> steps;
    final Map<String, Code> codes = new HashMap<>();
    Code lastCode;
    String email;
    String phone;
    String reviewStatus = "init";
    /** The agreement the applicant accepted (the first of the agreement call's), null before. */
    JsonObject agreement;
    /** The countries whose agreements the configuration offers (set-up call), none by default. */
    final List<String> agreements = new ArrayList<>();
    long resendAfterSeconds;
    /** The restriction of the applicant's access ({code, reloadAvailable}), null when there is none. */
    JsonObject restriction;
    /** Calls ("GET /resources/sdk/navigation") that answer once with a server error, each as often as it is listed. */
    final List<String> failing = new ArrayList<>();
    /** The steps whose instructions screen the configuration shows before their first screen. */
    final List<String> instructions = new ArrayList<>();
    /** The country of the applicant's documents, and the configuration's feature flags (set-up call). */
    String country = "GBR";
    /** The countries and their document types that the configuration offers (set-up call; the stand-in's rules by default). */
    JsonElement supportedDocuments = Documents.SUPPORTED;
    JsonObject featureFlags = new JsonObject();
    /** The payment methods that the PAYMENT_METHODS steps offer (set-up call). */
    JsonObject paymentMethods;
    /** The applicant data step's fields ({name, required}), from the set-up call; its saved profile and tax numbers. */
    JsonArray fields;
    final JsonObject profile = new JsonObject();
    JsonArray tins = new JsonArray();
    /** The questionnaire of the QUESTIONNAIRE step (from the set-up call) and its answers. */
    JsonObject questionnaire;
    JsonObject answers;
    /** The exit survey's reasons ({value, title}) that the configuration offers (set-up call), and the answer. */
    JsonArray exitSurveyReasons;
    JsonObject exitSurvey;
    /** The video ident's phone and the id of the session opened for it ({phone, session}), null before. */
    JsonObject videoIdent;
    /** The places the geo step's address lookup knows ({box, address}, set-up call); with them the proof-of-address steps take a location. */
    JsonArray places;
    /** Whether the applicant's connection goes through a VPN (set-up call), and the geo step's confirmed address. */
    boolean vpn;
    JsonObject address;
    /** The eKYC configuration ({allowSkip, sources}, set-up call) and the data last submitted ({country, sourceId, fields, confirmed}). */
    JsonObject ekyc;
    JsonObject ekycData;
    /** The document's MRZ as read from its page ({documentNumber, birthDate, expiryDate, nfcConfig}, set-up call) and the chip data stored ({idDocSetType, idDocType, files}). */
    JsonObject mrtd;
    JsonObject chip;
    String ekycStep;
    /** The e-signature ({status, fields, documents, data, agreementAccepted, otpConfirmed, signed}, set-up call) and its documents' bytes. */
    JsonObject esign;
    final List<byte[]> esignFiles = new ArrayList<>();
    /** The reusable identity's stored answers ({id, consent, answer, documents, email}), null before. */
    JsonObject sumsubId;
    /** The confirmation id that the OAuth provider's page issued for the data, null before. */
    String oauthConfirmationId;
    /** The liveness that the SELFIE step asks for ({segments, answerDelayMs}, set-up call), null: none. */
    JsonObject liveness;
    int version = 1;

    Applicant(String id, String token, Instant expiresAt, List<Step> steps) {
      this.id = id;
      this.token = token;
      this.expiresAt = expiresAt;
      this.steps = steps;
    }

    JsonArray stepsJson() {
      JsonArray out = new JsonArray();
      for (Step s : steps) {
        JsonObject step = s.toJson(country);
        if (s.type.equals("APPLICANT_DATA") && fields != null) {
          JsonArray asked = fields.deepCopy();
          asked.forEach(f -> f.getAsJsonObject().add("value", f.getAsJsonObject().get("name").getAsString().equals("tin") ? obj("items", tins) : JsonNull.INSTANCE));
          step.add("fields", asked);
        }
        if (s.type.equals("QUESTIONNAIRE") && questionnaire != null) {
          step.add("questionnaireId", questionnaire.get("id"));
        }
        if (s.type.startsWith("PROOF_OF_RESIDENCE") && places != null) {
          step.addProperty("captureMode", "custom");
        }
        if (s.type.startsWith("SELFIE") && liveness != null) {
          step.addProperty("captureMode", "alternate");
        }
        out.add(step);
      }
      return out;
    }

    JsonObject toJson() {
      return obj("id", id, "email", email, "phone", phone, "country", country, "review", obj("reviewStatus", reviewStatus),
          "steps", stepsJson(), "agreement", agreement, "profile", profile, "answers", answers, "exitSurvey", exitSurvey,
          "videoIdent", videoIdent, "address", address, "ekyc", ekycData, "sumsubId", sumsubId, "mrtd", chip,
          "esign", esign == null ? null : obj("status", esign.get("status"), "data", esign.get("data"), "signed", esign.get("signed")));
    }
  }
}

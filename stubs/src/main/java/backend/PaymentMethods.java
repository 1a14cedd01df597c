// Part of the stand-in for the SDK's backend (see LocalBackend): the payment methods that an
// applicant's PAYMENT_METHODS steps offer (the set-up call's "paymentMethods"), as the
// configuration's docSets.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class PaymentMethods {
  /** Without the set-up option: the bank card, one photo. */
  static final String DEFAULT = "{\"bankCard\":{\"enabled\":true,\"details\":\"ONE\"}}";

  private PaymentMethods() {
  }

  /** The set-up call's methods ({bankCard: {enabled, details: ONE|TWO}}; {} offers none), else the default; null when it is no object. */
  static JsonObject of(JsonObject setUp) {
    JsonElement methods = setUp.has("paymentMethods") ? setUp.get("paymentMethods") : JsonParser.parseString(DEFAULT);
    return methods.isJsonObject() ? methods.getAsJsonObject().deepCopy() : null;
  }

  /** The configuration's docSets: each payment-method step with [methods] as its options. */
  static JsonObject docSets(Iterable<String> steps, JsonObject methods) {
    JsonObject docSets = new JsonObject();
    for (String step : steps) {
      if (step.startsWith("PAYMENT_METHODS")) {
        JsonObject paymentMethods = new JsonObject();
        paymentMethods.add("options", methods);
        JsonObject settings = new JsonObject();
        settings.add("paymentMethods", paymentMethods);
        docSets.add(step, settings);
      }
    }
    return docSets;
  }
}

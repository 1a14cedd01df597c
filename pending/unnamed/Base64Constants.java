package unnamed;

public abstract class Base64Constants {

  public static final byte[] STANDARD_ALPHABET;

  static {
    KotlinDefaults defaults = KotlinDefaults.instance;
    STANDARD_ALPHABET = Base64Encoder.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
    Base64Encoder.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}

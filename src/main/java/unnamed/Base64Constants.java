package unnamed;

import okio.ByteString;

public abstract class Base64Constants {

  public static final byte[] STANDARD_ALPHABET;

  static {
    ByteString.Companion defaults = ByteString.Companion;
    STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
    ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}

// Stand-in for the factory of the Kinegram NFC document reader, an outside library that can't be
// had here. It makes the plain stand-in reader (see SNSKinegramNfcDocumentReader).
package com.ixrevan.sns.nfc.api;

import kotlin.jvm.functions.Function2;

public final class SNSKinegramNfcDocumentReaderFactory {
  public static final SNSKinegramNfcDocumentReaderFactory INSTANCE = new SNSKinegramNfcDocumentReaderFactory();

  private SNSKinegramNfcDocumentReaderFactory() {
  }

  /** A reader set up with the licence file, public key file and key id; logger gets (message, error). */
  public SNSKinegramNfcDocumentReader create(String licenceFile, String publicKeyFile, String kid, Function2 logger) {
    return new SNSKinegramNfcDocumentReader(logger);
  }
}

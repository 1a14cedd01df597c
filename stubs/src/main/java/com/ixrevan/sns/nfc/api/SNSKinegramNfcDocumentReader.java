// Stand-in for the Kinegram NFC document reader, an outside library that can't be had here: a
// device reader that reads a travel document's chip together with its server, which first checks
// the reader's licence (the licence file of the document settings). The server's licence check
// is a licence server's: this stand-in always refuses it, so a read reports connecting to the
// server and ends with the library's licence error. It reads no chip data.
package com.ixrevan.sns.nfc.api;

import android.nfc.tech.IsoDep;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SNSKinegramNfcDocumentReader {
  private final Function2 logger;

  SNSKinegramNfcDocumentReader(Function2 logger) {
    this.logger = logger;
  }

  /** The reader's states, in order: Status updates, then one Result. */
  public Flow read(IsoDep isoDep, String sessionId) {
    List<State> states = new ArrayList<>();
    states.add(StatusConnectingToServer.INSTANCE);
    LicenceException refused = new LicenceException("The reader's licence was refused by the server");
    logger.invoke("Licence check failed", refused);
    states.add(new ResultError(refused));
    return FlowKt.flowOf(states.toArray());
  }

  public interface State {
  }

  public interface Status extends State {
  }

  public interface Result extends State {
  }

  public static final class StatusConnectingToServer implements Status {
    public static final StatusConnectingToServer INSTANCE = new StatusConnectingToServer();
  }

  public static final class StatusReadAtrInfo implements Status {
    public static final StatusReadAtrInfo INSTANCE = new StatusReadAtrInfo();
  }

  public static final class StatusAccessControl implements Status {
    public static final StatusAccessControl INSTANCE = new StatusAccessControl();
  }

  public static final class StatusReadSod implements Status {
    public static final StatusReadSod INSTANCE = new StatusReadSod();
  }

  public static final class StatusReadDg14 implements Status {
    public static final StatusReadDg14 INSTANCE = new StatusReadDg14();
  }

  public static final class StatusChipAuthentication implements Status {
    public static final StatusChipAuthentication INSTANCE = new StatusChipAuthentication();
  }

  public static final class StatusReadDg1 implements Status {
    public static final StatusReadDg1 INSTANCE = new StatusReadDg1();
  }

  public static final class StatusReadDg2 implements Status {
    public static final StatusReadDg2 INSTANCE = new StatusReadDg2();
  }

  public static final class StatusReadDg7 implements Status {
    public static final StatusReadDg7 INSTANCE = new StatusReadDg7();
  }

  public static final class StatusReadDg11 implements Status {
    public static final StatusReadDg11 INSTANCE = new StatusReadDg11();
  }

  public static final class StatusReadDg12 implements Status {
    public static final StatusReadDg12 INSTANCE = new StatusReadDg12();
  }

  public static final class StatusReadDg15 implements Status {
    public static final StatusReadDg15 INSTANCE = new StatusReadDg15();
  }

  public static final class StatusPassiveAuthentication implements Status {
    public static final StatusPassiveAuthentication INSTANCE = new StatusPassiveAuthentication();
  }

  public static final class StatusActiveAuthentication implements Status {
    public static final StatusActiveAuthentication INSTANCE = new StatusActiveAuthentication();
  }

  public static final class StatusDone implements Status {
    public static final StatusDone INSTANCE = new StatusDone();
  }

  public static final class StatusUnknown implements Status {
    public static final StatusUnknown INSTANCE = new StatusUnknown();
  }

  public static final class ResultSuccess implements Result {
    public static final ResultSuccess INSTANCE = new ResultSuccess();
  }

  public static final class ResultError implements Result {
    public final Exception error;

    public ResultError(Exception error) {
      this.error = error;
    }
  }

  /** The library's licence error: the server refused the reader's licence. */
  public static final class LicenceException extends Exception {
    public LicenceException(String message) {
      super(message);
    }
  }
}

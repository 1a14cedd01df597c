package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractRequestBuilder {
  public static final ToggleProgressContinuation PROGRESS_TOGGLE = new ToggleProgressContinuation();
  public static final NullPointerException MISSING_REQUEST_ERROR = new NullPointerException("No image request was specified!");
  public static final AtomicLong NEXT_ID = new AtomicLong();
  public Object callerContext;
  public ImageRequestSpec lowResImageRequest;
  public ImageRequestSpec imageRequest;
  public ControllerEventListener controllerListener;
  public boolean localImageRequest;
  public RequestEventListener requestListener;

  public final void reset() {
    callerContext = null;
    lowResImageRequest = null;
    imageRequest = null;
    controllerListener = null;
    localImageRequest = false;
    requestListener = null;
  }

  // Combines the suppliers of both requests when both are set; falls back when none is.
  public final SourceSupplier build(ImageController controller, String cacheKeySourceId) {
    SourceSupplier source2 = null;
    ImageRequestSpec lowRes = lowResImageRequest;
    if (lowRes != null) {
      ImageRequestSpec tierThumb = lowResImageRequest;
      Object caller = callerContext;
      SourceSupplier source = new RequestSourceSupplier(this, controller, cacheKeySourceId, tierThumb, caller, 1);
      source2 = source;
    }

    if (source2 == null && this.imageRequest != null) {
      source2 = new RequestSourceSupplier(this, controller, cacheKeySourceId, this.imageRequest, this.callerContext, 1);
    } else if (source2 != null) {
      boolean tmp = this.imageRequest != null;
      if (tmp) {
        ArrayList list = new ArrayList(2);
        list.add(source2);
        ImageRequestSpec tierFull = this.imageRequest;
        Object caller = this.callerContext;
        SourceSupplier source3 = new RequestSourceSupplier(this, controller, cacheKeySourceId, tierFull, caller, 1);
        list.add(source3);
        CombinedSourceSupplier multi = new CombinedSourceSupplier(list);
        source2 = multi;
      }
    }

    if (source2 == null) {
      FallbackSourceSupplier err = new FallbackSourceSupplier(0);
      source2 = err;
    }
    return source2;
  }
}

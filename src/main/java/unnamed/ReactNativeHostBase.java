package unnamed;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

public abstract class ReactNativeHostBase extends ReactNativeHost {
    protected ReactNativeHostBase(Application application) {
        super(application);
    }
}

// Stand-in for react-native-fast-image, a React Native library that the app registers as a package
// (a plug-in of the host engine): its image view, whose source it hands to Glide (served).
package com.dylanvann.fastimage;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.react.bridge.ReadableMap;

public class FastImageViewManager {
    public String getName() {
        return "FastImageView";
    }

    public ImageView createViewInstance(Context context) {
        return new ImageView(context);
    }

    /** JavaScript's `source` prop: {uri} of a file (a path, or a file: or content: uri). */
    public void setSource(ImageView view, ReadableMap source) {
        Glide.with(view).load(Uri.parse(source.getString("uri"))).into(view);
    }
}

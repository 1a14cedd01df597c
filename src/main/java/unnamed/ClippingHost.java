package unnamed;

import android.graphics.Rect;

import java.util.Set;

public interface ClippingHost {
    void getClippingRect(Rect rect);

    boolean getRemoveClippedSubviews();

    void updateClippingRect(Set set);
}

package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ClippingRectUtil {

    public static final Rect tempRect = new Rect();

    public static final void computeClippedRect(ViewGroup viewGroup, Rect outRect) {
        outRect.getClass();

        ViewParent parent = viewGroup.getParent();
        if (parent == null) {
            outRect.setEmpty();
            return;
        }

        boolean isHandled = false;

        if (parent instanceof ClippingHost clippingHost) {
            if (clippingHost.getRemoveClippedSubviews()) {
                isHandled = true;
                Rect clippingRect = tempRect;

                clippingHost.getClippingRect(clippingRect);

                boolean intersects = clippingRect.intersect(
                        viewGroup.getLeft(),
                        viewGroup.getTop() + (int) viewGroup.getTranslationY(),
                        viewGroup.getRight(),
                        viewGroup.getBottom() + (int) viewGroup.getTranslationY()
                );

                if (!intersects) {
                    outRect.setEmpty();
                } else {
                    clippingRect.offset(-viewGroup.getLeft(), -viewGroup.getTop());
                    clippingRect.offset(-(int) viewGroup.getTranslationX(), -(int) viewGroup.getTranslationY());
                    clippingRect.offset(viewGroup.getScrollX(), viewGroup.getScrollY());

                    outRect.set(clippingRect);
                }
            }
        }

        if (!isHandled) {
            viewGroup.getDrawingRect(outRect);
        }
    }
}

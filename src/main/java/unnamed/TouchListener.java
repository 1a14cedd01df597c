/*
 * Implements TouchHook with fixed answers chosen by a variant number given at construction.
 * Variants 0 and 1 are neither eager nor early-intercepting, while any other value is both. Every
 * variant accepts all events, never cancels the parent and returns null from checkTarget. Dispatch
 * differs only for variant 1, which uses the view's dispatchTouchEvent so children get the event;
 * the rest call onTouchEvent on the view itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements TouchHook {
    public final int type;

    public TouchListener(int variant) {
        type = variant;
    }

    private void ignoreEventEnd(MotionEvent motionEvent) {

    }

    private void ignoreAcceptedEvent(MotionEvent motionEvent) {

    }

    private void ignoreTouchEvent(MotionEvent motionEvent) {

    }

    private void ignoreEarlyEvent(MotionEvent motionEvent) {

    }

    private void ignoreCancelledEvent(MotionEvent motionEvent) {

    }

    private void ignoreDispatchedEvent(MotionEvent motionEvent) {

    }

    @Override
    public boolean isEager() {
        int variant = type;

        switch (variant) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean accepts(MotionEvent motionEvent) {
        int variant = type;

        switch (variant) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean cancelsParent() {
        int type = this.type;

        switch (type) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean interceptsEarly() {
        int variant = type;

        switch (variant) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onEventEnd(MotionEvent motionEvent) {
        int type = this.type;
    }

    @Override
    public Boolean checkTarget(TouchTarget touchTarget) {
        // getClass throws NullPointerException for a null target; otherwise the result is always
        // null.
        int type = this.type;

        switch (type) {
            case 0:
                touchTarget.getClass();
                return null;
            case 1:
                touchTarget.getClass();
                return null;
            default:
                touchTarget.getClass();
                return null;
        }
    }

    @Override
    public Boolean dispatchToView(View view, MotionEvent motionEvent) {
        // A null view yields null instead of a handled flag.
        int variant = type;

        switch (variant) {
            case 0:
                return view != null ? Boolean.valueOf(view.onTouchEvent(motionEvent)) : null;
            case 1:
                return view != null ? Boolean.valueOf(view.dispatchTouchEvent(motionEvent)) : null;
            default:
                return view != null ? Boolean.valueOf(view.onTouchEvent(motionEvent)) : null;
        }
    }

    @Override
    public void onEarlyEvent(MotionEvent motionEvent) {
        int type = this.type;
    }
}

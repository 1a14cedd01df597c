/*
 * Listens to a screen transition animator and reports its start and end to React Native as events
 * on the screen view, at most once each. dispatchState moves from INITIALIZED to START_DISPATCHED
 * to END_DISPATCHED, and each callback acts only in the state it expects, so a repeated or
 * out-of-order start or end is ignored. The start reports progress 0 and the end reports progress
 * 1 through the ViewHelper. The end also detaches the listener and applies any screen update
 * marked pending.
 */
package unnamed;

import android.animation.Animator;

import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.swmansion.rnscreens.ScreenStackFragment;

public final class ScreenTransitionListener implements Animator.AnimatorListener {
    public final ScreenStackFragment fragment;
    /**
     * Records which events have been sent; after construction only advanceState changes it.
     */
    public DispatchState dispatchState;
    public final TransitionType transitionType;
    public final ViewHelper stateHolder;

    public ScreenTransitionListener(ScreenStackFragment fragment, ViewHelper stateHolder, TransitionType transitionType) {
        this.fragment = fragment;
        this.stateHolder = stateHolder;
        this.transitionType = transitionType;
        this.dispatchState = DispatchState.INITIALIZED;
    }

    /**
     * Moves the state one step forward. END_DISPATCHED is terminal and stays put, and any other
     * value is reported through ErrorLogger and left unchanged.
     */
    public void advanceState() {
        this.dispatchState =
                switch (this.dispatchState) {
                    case INITIALIZED -> DispatchState.START_DISPATCHED;
                    case START_DISPATCHED -> DispatchState.END_DISPATCHED;
                    case END_DISPATCHED -> DispatchState.END_DISPATCHED;
                    default -> {
                        ErrorLogger.unexpectedBranch();
                        yield this.dispatchState;
                    }
                };
    }

    @Override
    public void onAnimationStart(Animator animation) {
        TransitionType localTransition = this.transitionType;
        ViewHelper stateHolder = this.stateHolder;
        ScreenView localScreen = (ScreenView) stateHolder.view;
        // getClass only forces a NullPointerException when the animator is null.
        animation.getClass();
        // Only the first start after construction dispatches. The state advances before any event
        // is sent, so a re-entrant start during dispatch is ignored.
        if (this.dispatchState == DispatchState.INITIALIZED) {

            advanceState();

            // ENTER sends event code 18 and EXIT sends code 19, addressed to the screen's id on
            // its surface; a missing dispatcher skips the event, but progress is still reported.
            // Any other transition type logs an unexpected branch and returns without reporting
            // progress, although the state has already advanced.
            switch (localTransition) {
                case ENTER: {
                    EventDispatcher eventDispatcher = localScreen.getReactEventDispatcher();
                    if (eventDispatcher != null) {
                        eventDispatcher.dispatchEvent(new SimpleEvent(UIManagerHelper.getSurfaceId(localScreen), localScreen.getId(), 18));
                    }
                    break;
                }
                case EXIT: {
                    EventDispatcher eventDispatcher = localScreen.getReactEventDispatcher();
                    if (eventDispatcher != null) {
                        eventDispatcher.dispatchEvent(new SimpleEvent(UIManagerHelper.getSurfaceId(localScreen), localScreen.getId(), 19));
                    }
                    break;
                }
                default:
                    ErrorLogger.unexpectedBranch();
                    return;
            }

            // For EXIT both flags passed to dispatchProgress are true, and for ENTER both are
            // false; for example, an exit start reports (0.0, true, true).
            boolean isDisappearing = localTransition == TransitionType.EXIT;
            stateHolder.dispatchProgress(0.0f, isDisappearing, isDisappearing);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TransitionType localTransition = this.transitionType;
        ViewHelper stateHolder = this.stateHolder;
        animation.getClass();
        // Acts only after a start was dispatched, so an end without a start, or a second end, does
        // nothing.
        if (this.dispatchState == DispatchState.START_DISPATCHED) {
            advanceState();
            // Detaches from the animator so later callbacks from a reused animator no longer reach
            // this listener.
            animation.removeListener(this);
            // End events use code 15 for ENTER and 16 for EXIT and are dispatched the same way as
            // the start events.
            switch (localTransition) {
                case ENTER: {
                    ScreenView localScreen = (ScreenView) stateHolder.view;
                    EventDispatcher eventDispatcher = localScreen.getReactEventDispatcher();
                    if (eventDispatcher != null) {
                        eventDispatcher.dispatchEvent(new SimpleEvent(UIManagerHelper.getSurfaceId(localScreen), localScreen.getId(), 15));
                    }
                    break;
                }
                case EXIT: {
                    ScreenView localScreen = (ScreenView) stateHolder.view;
                    EventDispatcher eventDispatcher = localScreen.getReactEventDispatcher();
                    if (eventDispatcher != null) {
                        eventDispatcher.dispatchEvent(new SimpleEvent(UIManagerHelper.getSurfaceId(localScreen), localScreen.getId(), 16));
                    }
                    break;
                }
                default:
                    ErrorLogger.unexpectedBranch();
                    return;
            }

            boolean isDisappearing = localTransition == TransitionType.EXIT;
            stateHolder.dispatchProgress(1.0f, isDisappearing, isDisappearing);
            // The screen here comes from the fragment rather than from stateHolder; when an update
            // is pending, both flags are cleared before applyUpdate runs.
            ScreenView screen = this.fragment.getScreen();
            if (screen.updatePending) {
                screen.updatePending = false;
                screen.updateScheduled = false;
                ScreenView.applyUpdate(screen);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel does nothing here, because a cancelled animator still delivers onAnimationEnd,
        // which then dispatches the end events.
        animation.getClass();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        animation.getClass();
    }
}

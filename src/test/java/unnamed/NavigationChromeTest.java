package unnamed;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactHostImpl;
import com.swmansion.rnscreens.ScreenStackFragment;

import io.vnx.app.MainApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native stack's header and transitions, reported to JavaScript through the app's React host. */
@RunWith(RobolectricTestRunner.class)
public class NavigationChromeTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ScreenView screen;

    @Before
    public void setUp() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ReactContext context = ((ReactHostImpl) app.getReactHost()).getCurrentReactContext();
        context.addDeviceEventListener((name, data) -> events.add(describe(name, data)));
        screen = new ScreenView(context);
        screen.setId(View.generateViewId());
    }

    private static String describe(String name, Object data) {
        if (data instanceof HeightChangeEvent) {
            return name + " " + ((HeightChangeEvent) data).headerHeight;
        }
        if (data instanceof ViewHelper.ProgressEvent) {
            return name + " " + ((ViewHelper.ProgressEvent) data).progress;
        }
        return name;
    }

    @Test
    public void headerHeightIsReportedOnlyWhenItChanges() {
        HeaderConfigView header = new HeaderConfigView(screen.getContext());
        header.getToolbar().layout(0, 0, 300, 84);
        float density = screen.getResources().getDisplayMetrics().density;
        ToolbarHeightReporter reporter = new ToolbarHeightReporter();

        reporter.dispatchToolbarHeight(header, screen);
        reporter.dispatchToolbarHeight(header, screen);
        header.headerHidden = true;
        reporter.dispatchToolbarHeight(header, screen);

        assertEquals(List.of("topHeaderHeightChange " + (84 / density), "topHeaderHeightChange 0.0"), events);
    }

    @Test
    public void aTransitionSendsItsStartAndEndOnce() {
        ViewHelper helper = new ViewHelper(screen);
        ScreenTransitionListener listener = new ScreenTransitionListener(new ScreenStackFragment(screen), helper, TransitionType.ENTER);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(listener);
        screen.updatePending = true;

        listener.onAnimationEnd(animator);
        listener.onAnimationStart(animator);
        listener.onAnimationStart(animator);
        listener.onAnimationEnd(animator);
        listener.onAnimationEnd(animator);

        assertEquals(List.of("topEvent18", "topTransitionProgress 0.0", "topEvent15", "topTransitionProgress 1.0"), events);
        assertEquals(false, screen.updatePending);
        assertEquals(DispatchState.END_DISPATCHED, listener.dispatchState);
    }
}

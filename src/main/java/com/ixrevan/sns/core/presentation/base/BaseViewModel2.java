package com.ixrevan.sns.core.presentation.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.core.common.CloseReason;

import java.util.UUID;

/**
 * Base of the SDK's screens: a fragment with its view model, a log tag, an id that stays the same
 * when the screen is recreated, and the delegate that reports its analytics.
 */
public abstract class BaseViewModel2 extends Fragment {
    private static final String KEY_UNIQUE_ID = "sns_screen_unique_id";
    private String uniqueId;
    private AnalyticsDelegate analyticsDelegate;

    public abstract BaseViewModel getViewModel();

    public abstract String getLogTag();

    /** The analytics screen that this screen reports as. */
    public Screen getScreen() {
        return Screen.Other;
    }

    /** The step that this screen belongs to, if any. */
    public String getIdDocSetType() {
        return null;
    }

    /**
     * Made on first use and kept in the saved state, so keys built from it still match after the
     * screen is recreated.
     */
    public final String getUniqueId() {
        if (this.uniqueId == null) {
            this.uniqueId = UUID.randomUUID().toString();
        }
        return this.uniqueId;
    }

    public final AnalyticsDelegate getAnalyticsDelegate() {
        if (this.analyticsDelegate == null) {
            this.analyticsDelegate = new AnalyticsDelegate(getLogTag());
        }
        return this.analyticsDelegate;
    }

    /**
     * Asked before the screen closes for [closeReason]; false keeps it open (e.g. back goes to
     * the screen before instead).
     */
    public boolean onFinishCalled(CloseReason closeReason) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(KEY_UNIQUE_ID) != null) {
            this.uniqueId = savedInstanceState.getString(KEY_UNIQUE_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_UNIQUE_ID, getUniqueId());
    }
}

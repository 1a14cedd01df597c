/*
 * Base for a bottom sheet hosted by a screen fragment. It finds or creates a SheetDialogFragment
 * in the screen's child fragment manager under getSheetTag(), wires a callback and lifecycle
 * observers onto it, and themes its container from the stored customization. show() creates and
 * attaches a new dialog only when none with the tag exists, while afterCreate() reattaches one
 * already present. Views and bindings made through addDisposable and addLazyBinding read the
 * attached fragment's view lazily and are cleared when that view is destroyed.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.core.theme.SNSCustomizationTheme;
import com.ixrevan.sns.core.theme.SNSJsonCustomization;
import com.ixrevan.sns.core.theme.SNSMetricElement;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.analytics.Popup;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.core.presentation.common.LazyViewBinding;
import com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode;
import com.ixrevan.sns.internal.core.presentation.common.ViewByIdDelegate;
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeColor;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeCornerRadius;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ErrorLogger;

public abstract class BaseBottomSheet extends ScreenLifecycleNode {
    /**
     * One instance per sheet; attachFragment moves it from the previous fragment's lifecycle to
     * the new one.
     */
    public final FragmentDestroyObserver destroyObserver = new FragmentDestroyObserver(this);
    /**
     * Added to every view lifecycle of the attached fragment; it drives onHostCreate,
     * onHostDestroy and the clearing of disposables.
     */
    public final BottomSheetLifecycleObserver lifecycleObserver2 = new BottomSheetLifecycleObserver(this);
    /**
     * Attached dialog, or null before the first attach and after FragmentDestroyObserver sees it
     * destroyed; the view suppliers and applyTheme read it.
     */
    public SheetDialogFragment fragment;
    /**
     * Entries are only ever added here, so each addDisposable or addLazyBinding call adds an item
     * that stays for the sheet's lifetime and is cleared on every view destroy.
     */
    public final ArrayList disposables = new ArrayList();
    /**
     * Installed as the callback of whichever fragment is attached and unset on the previous one
     * when switching.
     */
    public final SheetFragmentCallback fragmentCallback = new SheetFragmentCallback(this);

    /**
     * Scratch rectangle shared by all sheets and passed to getCornerSize, so it is reused instead
     * of allocated per call.
     */
    public static final RectF tempRect = new RectF();

    public BaseBottomSheet(ScreenLifecycleNode parent) {
        super(parent.screen, parent);
    }

    public BaseBottomSheet(BaseViewModel2 baseViewModel2) {
        super(baseViewModel2, null);
    }

    /**
     * Styles the sheet container from the stored JSON customization: a BOTTOM_SHEET_BACKGROUND
     * colour and a BOTTOM_SHEET_CORNER_RADIUS metric. A missing radius falls back to a corner size
     * read from a theme shape attribute. The radius and fill are applied only when the container's
     * background is a ShapeBackground.
     */
    public final void applyTheme(FrameLayout frameLayout) {
        CustomizationTheme customizationTheme;
        SNSJsonCustomization customization = PreferencesHolder.INSTANCE.getCustomization();
        SNSCustomizationTheme snsCustomizationTheme = customization != null ? customization.getTheme() : null;
        // No customization, or a theme of any other implementation, leaves both values null, so
        // nothing is overridden.
        if (snsCustomizationTheme instanceof CustomizationTheme) {
            customizationTheme = (CustomizationTheme) snsCustomizationTheme;
        } else {
            customizationTheme = null;
        }

        Integer backgroundColor = null;
        if (customizationTheme != null) {
            SNSColorElement sNSColorElement = SNSColorElement.BOTTOM_SHEET_BACKGROUND;
            // The configuration's night-mode flag chooses which of the entry's two colour fields
            // is taken.
            boolean isNightMode = KeyboardUtils.isNightMode(
                    frameLayout.getResources().getConfiguration());
            Map map = customizationTheme.colors;
            ThemeColor colorEntry;
            // A missing colour map or key leaves backgroundColor null and the fill untouched.
            if (map != null && (colorEntry = (ThemeColor) map.get(sNSColorElement.getValue())) != null) {
                if (isNightMode) {
                    backgroundColor = colorEntry.dark;
                } else {
                    backgroundColor = colorEntry.light;
                }
            }
        }

        Float cornerRadius = null;
        if (customizationTheme != null) {
            SNSMetricElement sNSMetricElement = SNSMetricElement.BOTTOM_SHEET_CORNER_RADIUS;
            Map map2 = customizationTheme.metrics;
            Object metricEntry;
            if (map2 != null) {
                metricEntry = map2.get(sNSMetricElement.getValue());
            } else {
                metricEntry = null;
            }
            // Only a ThemeCornerRadius supplies a radius; any other metric kind is ignored, and the
            // theme fallback below is tried instead.
            if (metricEntry instanceof ThemeCornerRadius && ((ThemeCornerRadius) metricEntry).value != null) {
                cornerRadius = ((ThemeCornerRadius) metricEntry).value.floatValue();
            }
        }
        Drawable background = frameLayout.getBackground();
        MaterialShapeDrawable shapeBackground = null;
        if (background instanceof MaterialShapeDrawable) {
            shapeBackground = (MaterialShapeDrawable) background;
        }
        // Without a ShapeBackground there is no shape to round or fill, so the method returns
        // early, with or without a colour.
        if (shapeBackground == null) {
            if (backgroundColor != null) {
                frameLayout.setBackgroundColor(0);
            }
            return;
        }
        // Fallback path: resolve a theme attribute to a shape appearance style, build it and
        // measure its corner size against tempRect. If the attribute does not resolve, the radius
        // stays null and the corners are left as they are.
        if (cornerRadius == null) {
            TypedValue typedValue = new TypedValue();
            if (this.screen.requireContext().getTheme().resolveAttribute(2130969717, typedValue, true)) {
                cornerRadius = Float.valueOf(ShapeAppearanceModel.builder(this.screen.requireContext(), typedValue.resourceId, 0).build().getTopLeftCornerSize().getCornerSize(tempRect));
            } else {
                cornerRadius = null;
            }
        }
        if (cornerRadius != null) {
            // Round only the top corners; the bottom edge stays square.
            ShapeAppearanceModel.Builder builder = shapeBackground.getShapeAppearanceModel().toBuilder();
            builder.setTopLeftCornerSize(cornerRadius);
            builder.setTopRightCornerSize(cornerRadius);
            builder.setBottomLeftCorner(new RoundedCornerTreatment());
            builder.setBottomLeftCornerSize(new AbsoluteCornerSize(0.0F));
            builder.setBottomRightCorner(new RoundedCornerTreatment());
            builder.setBottomRightCornerSize(new AbsoluteCornerSize(0.0F));
            shapeBackground.setShapeAppearanceModel(builder.build());
        }
        // The colour becomes the shape's fill, and the attached fragment's root view background is
        // removed, leaving that fill as the visible colour; with no fragment or no view, only the
        // fill changes.
        if (backgroundColor != null) {
            shapeBackground.setFillColor(ColorStateList.valueOf(backgroundColor));
            Fragment currentFragment = this.fragment;
            View view;
            if (currentFragment != null) {
                view = currentFragment.getView();
            } else {
                view = null;
            }
            if (view != null) {
                view.setBackground(null);
            }
        }
    }

    /**
     * Returns a delegate that finds view id i10 in the attached fragment's current view through
     * BottomSheetFunction kind 0, and registers it so it is cleared whenever that view is
     * destroyed.
     */
    public final ViewByIdDelegate addDisposable(int i10) {
        BottomSheetFunction bottomSheetFunction = new BottomSheetFunction(this, 0);
        ViewByIdDelegate delegate = new ViewByIdDelegate(i10, bottomSheetFunction);
        this.disposables.add(delegate);
        return delegate;
    }

    /**
     * Same pattern as addDisposable, but for a binding built by function from the current fragment
     * view through kind 1.
     */
    public final LazyViewBinding addLazyBinding(Function1 function) {
        LazyViewBinding binding = new LazyViewBinding(function, new BottomSheetFunction(this, 1));
        this.disposables.add(binding);
        return binding;
    }

    /**
     * Reconnects to a sheet dialog already present in the child fragment manager under
     * getSheetTag(); nothing is created or shown when none exists.
     */
    @Override
    public final void afterCreate() {
        FragmentManager childFragmentManager = this.screen.getChildFragmentManager();
        // Flushing pending transactions first makes a just-committed add or remove visible to
        // findFragmentByTag.
        childFragmentManager.executePendingTransactions();
        Fragment existing = childFragmentManager.findFragmentByTag(getSheetTag());

        SheetDialogFragment sheetDialogFragment = null;
        // A fragment of any other type under the same tag is treated as absent.
        if (existing instanceof SheetDialogFragment) {
            sheetDialogFragment = (SheetDialogFragment) existing;
        }
        if (sheetDialogFragment != null) {
            attachFragment(sheetDialogFragment);
        }
    }

    @Override
    public final void afterCreateView() {
    }

    @Override
    public final void afterDestroyView() {
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Chooses how sendAnalytics labels events: a ScreenTarget, a PopupTarget, or anything else,
     * which only logs an error.
     */
    public abstract AnalyticsTarget getAnalyticsTarget();

    /**
     * Must stay stable for a sheet, since show and afterCreate both locate the dialog by this tag.
     */
    public abstract String getSheetTag();

    /**
     * Invoked through lifecycleObserver2 when the attached fragment's view lifecycle is created.
     */
    public abstract void onHostCreate();

    /**
     * Invoked when the fragment view is destroyed, before registered delegates and bindings are
     * cleared.
     */
    public void onHostDestroy() {}

    public void configureBehavior(BottomSheetBehavior behavior) {}

    /**
     * Safe to call repeatedly: if a dialog with the tag exists, it only logs. Otherwise a new
     * dialog is attached and then shown under the tag.
     */
    public final void show() {
        FragmentManager childFragmentManager = this.screen.getChildFragmentManager();
        childFragmentManager.executePendingTransactions();
        Fragment existing = childFragmentManager.findFragmentByTag(getSheetTag());

        SheetDialogFragment sheetDialogFragment = null;
        if (existing instanceof SheetDialogFragment) {
            sheetDialogFragment = (SheetDialogFragment) existing;
        }
        if (sheetDialogFragment != null) {
            logLifecycle("Bottom sheet already visible");
            return;
        }
        SheetDialogFragment sheetDialogFragment2 = new SheetDialogFragment();
        // Attaching before show puts the callback, the destroy observer and the view-owner
        // observation in place before the fragment begins its lifecycle.
        attachFragment(sheetDialogFragment2);
        sheetDialogFragment2.show(this.screen.getChildFragmentManager(), getSheetTag());
        logLifecycle("Showing bottom sheet");
    }

    /**
     * View supplier for addDisposable: the attached fragment's view, or null when no fragment is
     * attached or its view is not created.
     */
    public static final View sheetViewForLookup(BaseBottomSheet sheet) {
        Fragment currentFragment = sheet.fragment;
        if (currentFragment != null) {
            return currentFragment.getView();
        }
        return null;
    }

    /**
     * View supplier for addLazyBinding; it resolves the same view as sheetViewForLookup.
     */
    public static final View sheetViewForBinding(BaseBottomSheet sheet) {
        Fragment currentFragment = sheet.fragment;
        if (currentFragment != null) {
            return currentFragment.getView();
        }
        return null;
    }

    /**
     * Sets a light 0.1 dim behind the dialog; a dialog without a window is left unchanged.
     */
    public static void applyDimAmount(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.1F);
        }
    }

    /**
     * Routes an event by target type. A screen target sends under its own name with the screen
     * delegate's target. A popup target sends with the delegate's source and target plus the
     * popup. Any other target only logs an error.
     */
    public static void sendAnalytics(BaseBottomSheet baseBottomSheet, final Control control) {
        AnalyticsTarget target = baseBottomSheet.getAnalyticsTarget();
        if (target instanceof ScreenTarget) {
            AnalyticsDelegate.trackControl(baseBottomSheet.screen.getAnalyticsDelegate(), control, Collections.singletonMap("screen", ((ScreenTarget) target).name), null, 16);
        } else if (target instanceof PopupTarget) {
            final AnalyticsDelegate analyticsDelegate = baseBottomSheet.screen.getAnalyticsDelegate();
            final Popup popup = ((PopupTarget) target).popup;
            AnalyticsDelegate.trackControl(analyticsDelegate, control, Collections.singletonMap("popup", popup.getText()), null, 0);
        } else {
            ErrorLogger.log();
        }
    }

    /**
     * Moves the callback and observers from the previous fragment to the new one. Re-attaching the
     * same instance returns at once, so observers are never registered twice.
     */
    public final void attachFragment(SheetDialogFragment sheetDialogFragment) {
        SheetDialogFragment sheetDialogFragment2 = this.fragment;
        if (sheetDialogFragment2 == sheetDialogFragment) {
            return;
        }

        if (sheetDialogFragment2 != null) {
            sheetDialogFragment2.callback = null;
            sheetDialogFragment2.getLifecycle().removeObserver(this.destroyObserver);
            // getViewLifecycleOwner throws while a fragment has no view, so the view observer is
            // removed only when a view exists.
            if (sheetDialogFragment2.getView() != null) {
                sheetDialogFragment2.getViewLifecycleOwner().getLifecycle().removeObserver(this.lifecycleObserver2);
            }
        }
        this.fragment = sheetDialogFragment;
        sheetDialogFragment.callback = this.fragmentCallback;
        sheetDialogFragment.getLifecycle().addObserver(this.destroyObserver);

        // Observing the view-owner LiveData with the fragment as owner gives every new view
        // lifecycle, including recreated views, the lifecycle observer; the observation ends with
        // the fragment.
        LiveData viewLifecycleOwnerLiveData = sheetDialogFragment.getViewLifecycleOwnerLiveData();
        Function1 onViewLifecycleOwner = owner -> observeViewLifecycle(this, (LifecycleOwner) owner);
        viewLifecycleOwnerLiveData.observe(sheetDialogFragment, new FunctionObserver(onViewLifecycleOwner));
    }

    /**
     * The view-owner LiveData emits null after a view is destroyed, and that case adds nothing;
     * the Unit return satisfies Function1.
     */
    public static final Unit observeViewLifecycle(BaseBottomSheet sheet, LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(sheet.lifecycleObserver2);
            }
        }
        return Unit.INSTANCE;
    }
}

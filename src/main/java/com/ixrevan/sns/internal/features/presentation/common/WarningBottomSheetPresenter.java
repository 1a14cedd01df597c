/*
 * Fills a shared bottom sheet view with a warning layout and shows it: a themed warning icon, a
 * message and one button. Pressing the button hides the sheet; when the sheet's state callback
 * reports it is no longer shown, the onDismiss callback runs, which is how the caller learns the
 * warning is gone. Each show call inflates the layout afresh into the sheet view and sets the
 * click and state callbacks again.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.data.listener.SNSIconHandler;
import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.core.theme.SNSCustomizationTheme;
import com.ixrevan.sns.core.theme.SNSJsonCustomization;
import com.ixrevan.sns.core.widget.SNSBottomSheetHandleView;
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeColor;

import java.util.Map;

import androidx.viewbinding.ViewBindings;

public final class WarningBottomSheetPresenter {
    public final SNSCommonBottomSheetView bottomSheetView;
    /**
     * Called each time the sheet's state callback reports false.
     */
    public final Function0 onDismiss;

    public WarningBottomSheetPresenter(SNSCommonBottomSheetView sNSCommonBottomSheetView, Function0 faceDetectorInput) {
        this.bottomSheetView = sNSCommonBottomSheetView;
        this.onDismiss = faceDetectorInput;
    }

    /**
     * Button handler: it only hides the sheet; onDismiss is left to the state callback.
     */
    public static final Unit show$lambda$3(WarningBottomSheetPresenter this$0) {
        this$0.bottomSheetView.hide();
        return Unit.INSTANCE;
    }

    /**
     * State callback: true, meaning shown, is ignored; false triggers onDismiss.
     */
    public static final Unit show$lambda$5(WarningBottomSheetPresenter this$0, boolean z) {
        if (!z) {
            this$0.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Looks up four required child views in the inflated layout, in the order handle, icon,
     * message, button, and throws NullPointerException naming the resource of the first one
     * missing; then sets the content and shows. charSequence is the message and charSequence2 the
     * button text.
     */
    public final void show(CharSequence charSequence, CharSequence charSequence2) {
        View inflate = this.bottomSheetView.inflate(R.layout.sns_warning_bottom_sheet);
        int i = R.id.sns_handle;
        SNSBottomSheetHandleView sNSBottomSheetHandleView = (SNSBottomSheetHandleView) ViewBindings.findChildViewById(inflate, i);
        if (sNSBottomSheetHandleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } else {
            int i2 = R.id.sns_warning_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i2);
            if (imageView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            } else {
                int i3 = R.id.sns_warning_message;
                TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) ViewBindings.findChildViewById(inflate, i3);
                if (sNSSubtitle2TextView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                } else {
                    int i4 = R.id.sns_warning_primary_button;
                    TextView sNSSecondaryButton = (SNSSecondaryButton) ViewBindings.findChildViewById(inflate, i4);
                    if (sNSSecondaryButton == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
                    } else {
                        Context context = this.bottomSheetView.getContext();
                        String imageName = SNSIconHandler.SNSCommonIcons.WARNING_OUTLINE.getImageName();
                        PreferencesHolder preferencesHolder = PreferencesHolder.INSTANCE;
                        // The icon comes from the globally configured icon handler, resolved by
                        // the warning outline's image name.
                        imageView.setImageDrawable(preferencesHolder.getIconHandler().onResolveIcon(context, imageName));
                        SNSJsonCustomization customization = preferencesHolder.getCustomization();
                        SNSCustomizationTheme theme = customization != null ? customization.getTheme() : null;
                        // Tinting applies only when the customization theme is a CustomizationTheme.
                        // Otherwise the icon keeps its drawable colours.
                        CustomizationTheme customTheme = theme instanceof CustomizationTheme ? (CustomizationTheme) theme : null;
                        if (customTheme != null) {
                            SNSColorElement sNSColorElement = SNSColorElement.CONTENT_CRITICAL;
                            // Night mode selects the dark variant of the critical content colour,
                            // otherwise the light one is used.
                            boolean nightMode = KeyboardUtils.isNightMode(this.bottomSheetView.getResources().getConfiguration());
                            Map colors = customTheme.colors;
                            Number color = null;
                            if (colors != null) {
                                ThemeColor themeColor = (ThemeColor) colors.get(sNSColorElement.getValue());
                                if (themeColor != null) {
                                    if (nightMode) {
                                        color = themeColor.dark;
                                    } else {
                                        color = themeColor.light;
                                    }
                                }
                            }
                            // A missing colour map, no entry for the critical colour, or a null
                            // variant all leave color null, and the icon keeps its drawable
                            // colours.
                            if (color != null) {
                                imageView.setImageTintList(ColorStateList.valueOf(color.intValue()));
                            }
                        }
                        sNSSubtitle2TextView.setText(charSequence);
                        sNSSecondaryButton.setText(charSequence2);
                        // The button only hides; the dismissal is reported through the state
                        // callback set next, so any hide reports it.
                        sNSSecondaryButton.setOnClickListener(button -> show$lambda$3(this));
                        this.bottomSheetView.setStateCallback(shown -> show$lambda$5(this, shown));
                        // Touches outside cannot close the sheet, so the warning stays until the
                        // button or another hide call.
                        this.bottomSheetView.setDismissOnTouchOutside(false);
                        // Shown last, after both callbacks are set, so the state callback is in
                        // place for the first state change.
                        this.bottomSheetView.show();
                    }
                }
            }
        }
    }
}

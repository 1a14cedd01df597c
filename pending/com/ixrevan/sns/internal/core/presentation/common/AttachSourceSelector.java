package com.ixrevan.sns.internal.core.presentation.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import com.ixrevan.sns.R$color;
import com.ixrevan.sns.core.data.listener.SNSIconHandler;
import com.ixrevan.sns.core.presentation.base.BaseDocumentFragment;
import com.ixrevan.sns.core.presentation.helper.ThemeColorHelper;
import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import unnamed.cc2;
import unnamed.dg5;
import unnamed.ec2;
import unnamed.fu4;
import unnamed.mx5;
import unnamed.pd3;
import unnamed.sb2;
import unnamed.ve1;
import unnamed.xb2;
import unnamed.z21;

/**
 * Shows a popup anchored to a view with a camera item and a gallery item, and reports the chosen
 * source to analytics before running its action.
 */
public final class AttachSourceSelector extends ScreenLifecycleNode {

    public final ve1 cameraAction;

    public final ve1 galleryAction;

    public final String tag;

    public AttachSourceSelector(BaseDocumentFragment f, Function0 cameraAction, Function0 galleryAction) {
        super(f, null);
        // Both actions must also be ve1 instances, or these casts throw.
        this.cameraAction = (ve1) cameraAction;
        this.galleryAction = (ve1) galleryAction;
        this.tag = "AttachSourceSelector";
    }

    public static final boolean onGalleryMenuItemClick(AttachSourceSelector attachSourceSelector, Function0 action, MenuItem menuItem) {
        AnalyticsDelegate.trackControl(attachSourceSelector.screen.getAnalyticsDelegate(), Control.DocumentSourceGallery, null, null, 6);
        action.invoke();
        // Returning true marks the click as handled, so it is not passed on further.
        return true;
    }

    public static final boolean onCameraMenuItemClick(AttachSourceSelector attachSourceSelector, Function0 action, MenuItem menuItem) {
        AnalyticsDelegate.trackControl(attachSourceSelector.screen.getAnalyticsDelegate(), Control.DocumentSourceCamera, null, null, 6);
        action.invoke();
        return true;
    }

    @Override
    public final String getLogPrefix() {
        return this.tag;
    }

    public final void launchSourceMenu(View view) {
        // The menu is shown once the localized strings are available
        z21 showMenu = new z21(14, this, view);
        dg5.b(mx5.a(this.screen.getViewLifecycleOwner()), null, new StringsFetcher(this, showMenu, null), 3);
    }

    /**
     * Argument order matters here: showSourceMenu takes the gallery action before the camera
     * action, the reverse of the title order.
     */
    public static final Unit onStringsLoaded(AttachSourceSelector attachSourceSelector, View view, DynamicRepository strings) {
        attachSourceSelector.showSourceMenu(view, strings.getString("sns_prompt_documentSource_action_camera"),
                strings.getString("sns_prompt_documentSource_action_gallery"),
                (Function0) attachSourceSelector.galleryAction, (Function0) attachSourceSelector.cameraAction);
        return Unit.INSTANCE;
    }

    /**
     * Either title may be null and its item is still added, just without text. Items are added
     * camera first, gallery second.
     */
    public final void showSourceMenu(View view, String cameraTitle, String galleryTitle, Function0 galleryAction, Function0 cameraAction) {
        CharSequence cameraText;
        CharSequence galleryText;
        Context context = this.screen.requireContext();
        Integer contentColor = ThemeColorHelper.resolveColor(view, SNSColorElement.CONTENT_WEAK);
        // Icons fall back to the sns_contentWeak resource colour when the theme defines no
        // CONTENT_WEAK colour.
        int intValue = contentColor != null ? contentColor.intValue() : context.getColor(R$color.sns_contentWeak);
        Integer alertTint = ThemeColorHelper.resolveColor(view, SNSColorElement.ALERT_TINT);
        // Asks the parents to scroll the whole anchor into view immediately, before the popup is
        // built against it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        fu4 popupMenu = new fu4(context, view);
        sb2 menu = (sb2) popupMenu.b;
        ec2 popupHelper = (ec2) popupMenu.d;
        popupHelper.g = true;
        cc2 popup = popupHelper.i;
        if (popup != null) {
            popup.q(true);
        }
        if (cameraTitle != null) {
            if (alertTint != null) {
                SpannableString spannableString = new SpannableString(cameraTitle);
                // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, and the tint covers the whole
                // title.
                spannableString.setSpan(new ForegroundColorSpan(alertTint.intValue()), 0, spannableString.length(), 33);
                cameraText = spannableString;
            } else {
                cameraText = cameraTitle;
            }
        } else {
            cameraText = null;
        }
        xb2 cameraItem = menu.a(0, 0, 0, cameraText);
        String imageName = SNSIconHandler.SNSCommonIcons.ICON_CAMERA.getImageName();
        // A null icon from the handler is set as is, leaving the item without an icon.
        Drawable onResolveIcon = PreferencesHolder.INSTANCE.getIconHandler().onResolveIcon(context, imageName);
        if (onResolveIcon != null) {
            onResolveIcon.setTintList(ColorStateList.valueOf(intValue));
        }
        cameraItem.setIcon(onResolveIcon);
        // Index 0 routes to the camera handler, which tracks DocumentSourceCamera; the gallery
        // item below uses index 1.
        cameraItem.setOnMenuItemClickListener(new MenuItemClickHandler(this, cameraAction, 0));
        if (galleryTitle != null) {
            if (alertTint != null) {
                SpannableString spannableString = new SpannableString(galleryTitle);
                spannableString.setSpan(new ForegroundColorSpan(alertTint.intValue()), 0, spannableString.length(), 33);
                galleryText = spannableString;
            } else {
                galleryText = galleryTitle;
            }
        } else {
            galleryText = null;
        }
        xb2 galleryItem = menu.a(0, 0, 0, galleryText);
        String galleryImageName = SNSIconHandler.SNSCommonIcons.GALLERY_SMALL.getImageName();
        Drawable onResolveIcon2 = PreferencesHolder.INSTANCE.getIconHandler().onResolveIcon(context, galleryImageName);
        if (onResolveIcon2 != null) {
            onResolveIcon2.setTintList(ColorStateList.valueOf(intValue));
        }
        galleryItem.setIcon(onResolveIcon2);
        galleryItem.setOnMenuItemClickListener(new MenuItemClickHandler(this, galleryAction, 1));
        // When this returns true, the items and listeners are already attached and nothing more is
        // done here.
        if (popupHelper.b()) {
            return;
        }
        // Without an anchor view the popup is not shown.
        if (popupHelper.e != null) {
            popupHelper.d(0, 0, false, false);
        } else {
            pd3.l("MenuPopupHelper cannot be used without an anchor");
        }
    }
}

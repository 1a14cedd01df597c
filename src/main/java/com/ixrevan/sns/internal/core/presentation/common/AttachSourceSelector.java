/*
 * Shows a popup menu, anchored to a view, that lets the user pick camera or gallery as the
 * document source. launchSourceMenu runs StringsFetcher in the view lifecycle scope with a
 * callback that receives a DynamicRepository. The callback builds a two-item menu whose titles
 * come from that repository and whose icons come from the configured icon handler. Each item's
 * click listener records an analytics control event and then runs the matching action passed to
 * the constructor.
 */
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

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.data.listener.SNSIconHandler;
import com.ixrevan.sns.internal.features.presentation.common.BaseDocumentFragment;
import com.ixrevan.sns.core.presentation.helper.ThemeColorHelper;
import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AttachSourceSelector extends ScreenLifecycleNode {

    /**
     * Run when the camera item is clicked, after the DocumentSourceCamera event is tracked.
     */
    public final KFunction cameraAction;

    /**
     * Run when the gallery item is clicked, after the DocumentSourceGallery event is tracked.
     */
    public final KFunction galleryAction;

    public final String tag;

    public AttachSourceSelector(BaseDocumentFragment f, Function0 cameraAction, Function0 galleryAction) {
        super(f, null);
        // Both actions must also be KFunction instances, or these casts throw.
        this.cameraAction = (KFunction) cameraAction;
        this.galleryAction = (KFunction) galleryAction;
        this.tag = "AttachSourceSelector";
    }

    /**
     * Tracks the event before running action. Returning true marks the click as handled.
     */
    public static final boolean onGalleryMenuItemClick(AttachSourceSelector attachSourceSelector, Function0 action, MenuItem menuItem) {
        AnalyticsDelegate.trackControl(attachSourceSelector.screen.getAnalyticsDelegate(), Control.DocumentSourceGallery, null, null, 6);
        action.invoke();
        return true;
    }

    /**
     * Same as the gallery handler, but tracks DocumentSourceCamera.
     */
    public static final boolean onCameraMenuItemClick(AttachSourceSelector attachSourceSelector, Function0 action, MenuItem menuItem) {
        AnalyticsDelegate.trackControl(attachSourceSelector.screen.getAnalyticsDelegate(), Control.DocumentSourceCamera, null, null, 6);
        action.invoke();
        return true;
    }

    @Override
    public final String getLogPrefix() {
        return this.tag;
    }

    /**
     * Returns at once, and the menu appears later from the coroutine. That coroutine lives in the
     * view lifecycle owner's scope, so it is cancelled if the view is destroyed first.
     */
    public final void launchSourceMenu(View view) {
        // The menu is shown once the localized strings are available
        Function1<DynamicRepository, Unit> showMenu = strings -> onStringsLoaded(this, view, strings);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.screen.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StringsFetcher(this, showMenu).run(continuation));
    }

    /**
     * Looks up both titles by key and passes the actions in the order showSourceMenu declares
     * them, gallery before camera. showSourceMenu accepts a null title.
     */
    public static final Unit onStringsLoaded(AttachSourceSelector attachSourceSelector, View view, DynamicRepository strings) {
        attachSourceSelector.showSourceMenu(view, strings.getString("sns_prompt_documentSource_action_camera"),
                strings.getString("sns_prompt_documentSource_action_gallery"),
                (Function0) attachSourceSelector.galleryAction, (Function0) attachSourceSelector.cameraAction);
        return Unit.INSTANCE;
    }

    public final void showSourceMenu(View view, String cameraTitle, String galleryTitle, Function0 galleryAction, Function0 cameraAction) {
        CharSequence cameraText;
        CharSequence galleryText;
        Context context = this.screen.requireContext();
        // The icon tint is the theme's CONTENT_WEAK color when ThemeColorHelper resolves one, and
        // otherwise the sns_contentWeak resource color.
        Integer contentColor = ThemeColorHelper.resolveColor(view, SNSColorElement.CONTENT_WEAK);
        int intValue = contentColor != null ? contentColor.intValue() : context.getColor(R.color.sns_contentWeak);
        // When ALERT_TINT resolves, both titles are wrapped in a span of that color. When it is
        // null, they stay plain text.
        Integer alertTint = ThemeColorHelper.resolveColor(view, SNSColorElement.ALERT_TINT);
        // Asks the parent views to bring the whole anchor into view at once, without animation,
        // before the popup is attached to it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        MenuBuilder menu = new MenuBuilder(context);
        MenuPopupHelper popupHelper = new MenuPopupHelper(context, menu, view);
        // Makes the popup draw the item icons, which it would otherwise leave out.
        popupHelper.setForceShowIcon(true);
        if (cameraTitle != null) {
            if (alertTint != null) {
                SpannableString spannableString = new SpannableString(cameraTitle);
                // The span runs from 0 to the title's length, so it colors the whole title; a
                // six-character title gets the range 0 to 6.
                spannableString.setSpan(new ForegroundColorSpan(alertTint.intValue()), 0, spannableString.length(), 33);
                cameraText = spannableString;
            } else {
                cameraText = cameraTitle;
            }
        } else {
            cameraText = null;
        }
        // Both items use group 0, id 0 and order 0, so they cannot be told apart by id. Each click
        // is routed by its own listener instead.
        MenuItem cameraItem = menu.add(0, 0, 0, cameraText);
        String imageName = SNSIconHandler.SNSCommonIcons.ICON_CAMERA.getImageName();
        // The icon handler may return null. In that case the item gets no icon and no tint is
        // applied.
        Drawable onResolveIcon = PreferencesHolder.INSTANCE.getIconHandler().onResolveIcon(context, imageName);
        if (onResolveIcon != null) {
            onResolveIcon.setTintList(ColorStateList.valueOf(intValue));
        }
        cameraItem.setIcon(onResolveIcon);
        // Index 0 makes the handler call onCameraMenuItemClick, and the gallery item below uses 1.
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
        MenuItem galleryItem = menu.add(0, 0, 0, galleryText);
        String galleryImageName = SNSIconHandler.SNSCommonIcons.GALLERY_SMALL.getImageName();
        Drawable onResolveIcon2 = PreferencesHolder.INSTANCE.getIconHandler().onResolveIcon(context, galleryImageName);
        if (onResolveIcon2 != null) {
            onResolveIcon2.setTintList(ColorStateList.valueOf(intValue));
        }
        galleryItem.setIcon(onResolveIcon2);
        galleryItem.setOnMenuItemClickListener(new MenuItemClickHandler(this, galleryAction, 1));
        // Without an anchor view the popup is not shown and this throws.
        popupHelper.show();
    }
}

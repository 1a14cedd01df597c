/*
 * Drives the intro part of the MRTD chip-reading screen. It binds ten views by id, fills the intro
 * title, hint and action link from an IntroContent, sets up the intro Lottie animation and then
 * loads dynamic strings to label two text layers of that animation. Every view is read through a
 * ViewByIdDelegate together with the matching entry of $$delegatedProperties, and any lookup may
 * come back null, so each read is null-checked before use. onIntroActionClick runs the retry
 * action given by the owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.PropertyReferences;
import com.ixrevan.sns.internal.core.common.AnimationTextLayers;
import com.ixrevan.sns.internal.core.common.TextFormatting;
import com.ixrevan.sns.internal.core.common.ViewClickBinder;
import com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode;
import com.ixrevan.sns.internal.core.presentation.common.StringsFetcher;
import com.ixrevan.sns.internal.core.presentation.common.ViewByIdDelegate;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import unnamed.ai4;
import unnamed.dg5;
import unnamed.mx5;
import unnamed.nw1;
import unnamed.vd1;

public final class MrtdLayout extends ScreenLifecycleNode {
    /**
     * Property references in the same order as the delegate fields below: 0 introAnimation, 1
     * introTitle, 2 introHint, 3 introAction, 4 to 6 the reading views, 7 resultIcon, 8
     * resultTitle, 9 resultSubtitle. Each getValue call must pass the entry at its field's index,
     * e.g. introAction always uses index 3.
     */
    public static final nw1[] $$delegatedProperties = {PropertyReferences.create(MrtdLayout.class, "introAnimation",
            "getIntroAnimation()Lcom/airbnb/lottie/LottieAnimationView;", 0),
            PropertyReferences.create(MrtdLayout.class, "introTitle", "getIntroTitle()Landroid/widget/TextView;",
            0),
            PropertyReferences.create(MrtdLayout.class, "introHint", "getIntroHint()Landroid/widget/TextView;",
            0),
            PropertyReferences.create(MrtdLayout.class, "introAction",
            "getIntroAction()Landroid/widget/TextView;", 0),
            PropertyReferences.create(MrtdLayout.class, "readingTitle",
            "getReadingTitle()Landroid/widget/TextView;", 0),
            PropertyReferences.create(MrtdLayout.class, "readingSubtitle",
            "getReadingSubtitle()Landroid/widget/TextView;", 0),
            PropertyReferences.create(MrtdLayout.class, "readingProgress",
            "getReadingProgress()Lcom/ixrevan/sns/core/widget/SNSHorizontalProgressBarView;", 0),
            PropertyReferences.create(MrtdLayout.class, "resultIcon",
            "getResultIcon()Landroid/widget/ImageView;", 0),
            PropertyReferences.create(MrtdLayout.class, "resultTitle",
            "getResultTitle()Landroid/widget/TextView;", 0),
            PropertyReferences.create(MrtdLayout.class, "resultSubtitle",
            "getResultSubtitle()Landroid/widget/TextView;", 0)};
    /**
     * Run by onIntroActionClick.
     */
    public final vd1 retryAction;
    public final vd1 finishAction;
    /**
     * Returned as the log prefix by getLogPrefix.
     */
    public final String tag;
    public final ViewByIdDelegate introAnimation;
    public final ViewByIdDelegate introTitle;
    public final ViewByIdDelegate introHint;
    public final ViewByIdDelegate introAction;
    public final ViewByIdDelegate readingTitle;
    public final ViewByIdDelegate readingSubtitle;
    public final ViewByIdDelegate readingProgress;
    public final ViewByIdDelegate resultIcon;
    public final ViewByIdDelegate resultTitle;
    public final ViewByIdDelegate resultSubtitle;

    public MrtdLayout(CustomLayoutArgs customLayoutArgs, vd1 retryAction, vd1 finishAction) {
        super(customLayoutArgs.screen, customLayoutArgs);
        this.retryAction = retryAction;
        this.finishAction = finishAction;
        this.tag = "MrtdLayoutStateHandler";
        // Each delegate resolves its view from the given id; note that resultIcon is bound to
        // sns_result_status.
        this.introAnimation = registerClearable(R.id.sns_intro_animation);
        this.introTitle = registerClearable(R.id.sns_intro_title);
        this.introHint = registerClearable(R.id.sns_intro_hint);
        this.introAction = registerClearable(R.id.sns_intro_action);
        this.readingTitle = registerClearable(R.id.sns_reading_title);
        this.readingSubtitle = registerClearable(R.id.sns_reading_subtitle);
        this.readingProgress = registerClearable(R.id.sns_reading_progress);
        this.resultIcon = registerClearable(R.id.sns_result_status);
        this.resultTitle = registerClearable(R.id.sns_result_title);
        this.resultSubtitle = registerClearable(R.id.sns_result_subtitle);
    }

    /**
     * Title is set as is, the hint goes through TextFormatting with the screen's context, and the
     * action becomes a single link or, when content.action is null, the action view is hidden. Any
     * of these views that cannot be found is skipped.
     */
    public final void showIntro(IntroContent content) {
        ViewByIdDelegate introTitle = this.introTitle;
        nw1[] properties = MrtdLayout.$$delegatedProperties;
        TextView titleView = (TextView) introTitle.getValue(this, properties[1]);
        if (titleView != null) {
            titleView.setText(content.title);
        }
        TextView hintView = (TextView) this.introHint.getValue(this, properties[2]);
        if (hintView != null) {
            CharSequence hint = content.hint;
            // A null hint clears the text instead of leaving an earlier hint on screen.
            hintView.setText(hint != null ? TextFormatting.format(hint, this.screen.requireContext()) : null);
        }
        CharSequence action = content.action;
        ViewByIdDelegate actionDelegate = this.introAction;
        if (action != null) {
            TextView actionView = (TextView) actionDelegate.getValue(this, properties[3]);
            if (actionView != null) {
                // A zero, fully transparent highlight color keeps the link from showing a colored
                // highlight when pressed.
                actionView.setHighlightColor(0);
            }
            TextView linkView = (TextView) this.introAction.getValue(this, properties[3]);
            if (linkView != null) {
                MrtdLayoutCallback onLinkClick = new MrtdLayoutCallback(this, 1);
                // The whole action text becomes a single clickable link
                SpannableString string = new SpannableString(action);
                // The span's URL is the action text itself and it covers the whole string, e.g. an
                // action of 12 characters is spanned from 0 to 12.
                string.setSpan(new URLSpan(action.toString()), 0, string.length(), 33);
                linkView.setText(string);
                // The click goes to MrtdLayoutCallback with selector 1; the return only ends the
                // method early, since nothing follows the if/else.
                ViewClickBinder.bind(linkView, onLinkClick);
                return;
            }
        } else {
            View actionView = (TextView) actionDelegate.getValue(this, properties[3]);
            if (actionView != null) {
                // With no action text the view is hidden instead of being filled.
                actionView.setVisibility(8);
            }
        }
    }

    @Override
    public final String getLogPrefix() {
        return this.tag;
    }

    @Override
    public final void afterCreateView() {
        // Sets up the intro animation, if its view exists, before the string load starts.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.introAnimation.getValue(this, $$delegatedProperties[0]);
        if (lottieAnimationView != null) {
            MrtdAnimations.initialize(lottieAnimationView);
        }
        MrtdLayoutCallback onStrings = new MrtdLayoutCallback(this, 0);
        // Starts a StringsFetcher with callback selector 0, passing dg5.b the value mx5.a takes
        // from the screen's view lifecycle owner rather than from the fragment itself.
        dg5.b(mx5.a(this.screen.getViewLifecycleOwner()), null,
                new StringsFetcher(this, onStrings, null), 3);
    }

    /**
     * May return null when the view cannot be found in the layout.
     */
    public final ImageView getResultIcon() {
        return (ImageView) this.resultIcon.getValue(this, $$delegatedProperties[7]);
    }

    /**
     * Writes the two dynamic animation strings into the Lottie text layers named "Chip area" and
     * "Phone sensor". A key that yields null leaves that layer's text as it was, and nothing is
     * written when the animation view is absent; the result is always ai4.a.
     */
    public static final ai4 applyAnimationStrings(MrtdLayout layout, DynamicRepository strings) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) layout.introAnimation.getValue(layout, $$delegatedProperties[0]);
        if (lottieAnimationView != null) {
            String chipText = strings.getString("sns_mrtdscan2_animation_chip");
            String phoneText = strings.getString("sns_mrtdscan2_animation_phone");
            if (chipText != null) {
                AnimationTextLayers.setText(lottieAnimationView, "Chip area", chipText);
            }
            if (phoneText != null) {
                AnimationTextLayers.setText(lottieAnimationView, "Phone sensor", phoneText);
            }
        }
        return ai4.a;
    }

    /**
     * Ignores url, runs retryAction and returns ai4.a.
     */
    public static final ai4 onIntroActionClick(MrtdLayout layout, String url) {
        layout.retryAction.invoke();
        return ai4.a;
    }
}

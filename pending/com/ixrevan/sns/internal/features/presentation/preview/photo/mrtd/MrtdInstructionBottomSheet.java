/*
 * Presents a tips bottom sheet with a title, a body split into text before and after a Lottie
 * animation, and one dismiss button. onViewCreated prepares the animation, hands a StringsFetcher
 * with a handler to dg5.b under the view lifecycle, wires the button, loads the animation resource
 * from the config and starts it; onViewDestroyed cancels it. bindContent fills every text from a
 * DynamicRepository and reads the config again for the document type. onDismissClick logs the
 * click, then dismisses the sheet through its dialog field or, failing that, through the fragment
 * found by the sheet tag.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.PropertyReferences;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.core.common.LottieTextReplacer;
import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BottomSheetFragment;
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BottomSheetPresenter;
import com.ixrevan.sns.internal.core.presentation.bottomsheet.ScreenSheetAnalytics;
import com.ixrevan.sns.internal.core.presentation.bottomsheet.SheetAnalytics;
import com.ixrevan.sns.internal.core.presentation.common.StringsFetcher;
import com.ixrevan.sns.internal.core.presentation.common.ViewByIdDelegate;
import com.ixrevan.sns.internal.core.presentation.intro.LocalizedFormatter;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.camera.photo.MultiCaseFunction;

import unnamed.MultiCaseClickListener;
import unnamed.ai4;
import unnamed.co;
import unnamed.dg5;
import unnamed.mx5;
import unnamed.nw1;
import unnamed.o04;
import unnamed.vd1;

public final class MrtdInstructionBottomSheet extends BottomSheetPresenter {

    /**
     * Invoked in both bindContent and onViewCreated, so it is called more than once per view and
     * should return the same MrtdConfig each time.
     */
    public final vd1 configProvider;

    public final ScreenSheetAnalytics sheetAnalytics;

    /**
     * The index order is title 0, before 1, after 2, animation 3 and button 4. Each getValue call
     * passes the index of its own field, so reordering this array breaks the lookups.
     */
    public static final nw1[] viewDelegates = {PropertyReferences.of(MrtdInstructionBottomSheet.class, "instructionTitle", "getInstructionTitle()Landroid/widget/TextView;", 0), PropertyReferences.of(MrtdInstructionBottomSheet.class, "instructionBefore", "getInstructionBefore()Landroid/widget/TextView;", 0), PropertyReferences.of(MrtdInstructionBottomSheet.class, "instructionAfter", "getInstructionAfter()Landroid/widget/TextView;", 0), PropertyReferences.of(MrtdInstructionBottomSheet.class, "animation", "getAnimation()Lcom/airbnb/lottie/LottieAnimationView;", 0), PropertyReferences.of(MrtdInstructionBottomSheet.class, "btnPrimary", "getBtnPrimary()Landroid/widget/Button;", 0)};

    /**
     * Lookups are null-checked at each use, so a layout missing an id skips that step instead of
     * failing.
     */
    public final ViewByIdDelegate instructionTitle = bindView(R.id.sns_instructions_title);

    public final ViewByIdDelegate instructionBefore = bindView(R.id.sns_instructions_1);

    public final ViewByIdDelegate instructionAfter = bindView(R.id.sns_instructions_2);

    public final ViewByIdDelegate animation = bindView(R.id.sns_animation);

    public final ViewByIdDelegate btnPrimary = bindView(R.id.sns_primary_button);

    public final String screenName = "MrtdInstructionBottomSheet";

    /**
     * Returns ai4.a once every view that was found has been filled; views that are not found are
     * left untouched.
     */
    public static final ai4 bindContent(MrtdInstructionBottomSheet sheet, DynamicRepository dynamicRepository) {
        TextView textView = (TextView) sheet.instructionTitle.getValue(sheet, viewDelegates[0]);
        if (textView != null) {
            textView.setText(dynamicRepository.getString("sns_mrtdscan2_tips_title"));
        }
        Button button = (Button) sheet.btnPrimary.getValue(sheet, viewDelegates[4]);
        if (button != null) {
            button.setText(dynamicRepository.getString("sns_mrtdscan2_tips_action_dismiss"));
        }
        // A body keyed with the document type is tried first, formatted with the config's
        // idDocType; when that yields null the generic key is used, and strA can still be null.
        String strA = LocalizedFormatter.format(new Object[]{((MrtdConfig) sheet.configProvider.invoke()).idDocType}, 1, "sns_mrtdscan2_tips_body::%s", dynamicRepository);
        if (strA == null) {
            strA = dynamicRepository.getString("sns_mrtdscan2_tips_body");
        }
        // The body is split around the "{animation}" marker: text before and after the animation.
        TextView textView2 = (TextView) sheet.instructionBefore.getValue(sheet, viewDelegates[1]);
        // Stays null when there is no body, which clears the before view.
        Spanned spannedA = null;
        if (textView2 != null) {
            if (strA != null) {
                String charSequenceSubstring = strA;
                int iL = o04.L(strA, "{animation}", 0, false, 6);
                // With -1 the full body stays; otherwise substring(0, iL) keeps the characters
                // before iL, e.g. an iL of 5 keeps characters 0 to 4.
                if (iL != -1) {
                    charSequenceSubstring = strA.substring(0, iL);
                }
                spannedA = ResultMapper.toSpanned(charSequenceSubstring, sheet.screen.requireContext());
            }
            textView2.setText(spannedA);
        }
        TextView textView3 = (TextView) sheet.instructionAfter.getValue(sheet, viewDelegates[2]);
        if (textView3 != null) {
            // The after view gets o04.X of the body and the marker; a null body clears it.
            textView3.setText(strA != null ? ResultMapper.toSpanned(o04.X(strA, "{animation}"), sheet.screen.requireContext()) : null);
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) sheet.animation.getValue(sheet, viewDelegates[3]);
        if (lottieAnimationView != null) {
            // Each label is swapped into its named text layer only when its string is non-null,
            // independently of the other label.
            String strA2 = dynamicRepository.getString("sns_mrtdscan2_animation_chip");
            String strA3 = dynamicRepository.getString("sns_mrtdscan2_animation_phone");
            if (strA2 != null) {
                LottieTextReplacer.replace(lottieAnimationView, "Chip area", strA2);
            }
            if (strA3 != null) {
                LottieTextReplacer.replace(lottieAnimationView, "Phone sensor", strA3);
            }
        }
        return ai4.a;
    }

    @Override
    public final SheetAnalytics getAnalytics() {
        return this.sheetAnalytics;
    }

    public MrtdInstructionBottomSheet(RefreshPhotoPickerContinuation refreshPhotoPickerContinuation, vd1 configProvider) {
        super(refreshPhotoPickerContinuation);
        this.configProvider = configProvider;
        this.sheetAnalytics = new ScreenSheetAnalytics(Screen.MrtdTipsScreen);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false: viewGroup only supplies layout params, and the view is returned
        // unattached.
        return layoutInflater.inflate(R.layout.sns_layout_mrtd_instruction_bottom_sheet, viewGroup, false);
    }

    @Override
    public final String getName() {
        return this.screenName;
    }

    @Override
    public final String getSheetTag() {
        // Must equal the tag that onDismissClick passes to findFragmentByTag, or the fallback
        // dismissal cannot find the sheet.
        return "MrtdInstructionBottomSheet";
    }

    @Override
    public final void onViewCreated() {
        // Setup is applied before the setAnimation and playAnimation calls further down.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.animation.getValue(this, viewDelegates[3]);
        if (lottieAnimationView != null) {
            LottieAnimationSetup.apply(lottieAnimationView);
        }
        MultiCaseFunction stringsHandler = new MultiCaseFunction(17, this);
        // Passes a StringsFetcher holding this sheet and stringsHandler to dg5.b, scoped by mx5.a
        // of the view's lifecycle owner.
        dg5.b(mx5.a(this.screen.getViewLifecycleOwner()), null, new StringsFetcher(this, stringsHandler, null), 3);
        Button button = (Button) this.btnPrimary.getValue(this, viewDelegates[4]);
        if (button != null) {
            button.setOnClickListener(new MultiCaseClickListener(28, this));
        }
        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.animation.getValue(this, viewDelegates[3]);
        if (lottieAnimationView2 != null) {
            // The resource is the config's instructionRes, and it is set before playAnimation is
            // called.
            lottieAnimationView2.setAnimation(((MrtdConfig) this.configProvider.invoke()).instructionRes);
        }
        LottieAnimationView lottieAnimationView3 = (LottieAnimationView) this.animation.getValue(this, viewDelegates[3]);
        if (lottieAnimationView3 != null) {
            lottieAnimationView3.playAnimation();
        }
    }

    @Override
    public final void onViewDestroyed() {
        // Stops playback when the view goes away, so the animation does not keep running for a
        // destroyed view.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.animation.getValue(this, viewDelegates[3]);
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * The click is tracked before any dismissal attempt, so it is logged even when nothing is
     * found to dismiss.
     */
    public static final void onDismissClick(MrtdInstructionBottomSheet bottomSheet, View view) {
        BottomSheetPresenter.trackClick(bottomSheet, Control.DismissButton);
        co dialog = bottomSheet.dialog;
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        // No dialog reference kept: look the sheet up by its tag instead.
        FragmentManager childFragmentManager = bottomSheet.screen.getChildFragmentManager();
        childFragmentManager.C();
        Fragment fragment = childFragmentManager.findFragmentByTag("MrtdInstructionBottomSheet");
        co shownSheet;
        if (fragment instanceof BottomSheetFragment) {
            shownSheet = (BottomSheetFragment) fragment;
        } else {
            shownSheet = null;
        }
        // When neither the dialog field nor a BottomSheetFragment under the tag is present, only a
        // log line is written.
        if (shownSheet != null) {
            shownSheet.dismiss();
            return;
        }
        bottomSheet.log("Bottom sheet is dismissed");
    }
}

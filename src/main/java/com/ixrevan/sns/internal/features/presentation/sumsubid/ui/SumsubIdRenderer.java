/*
 * Turns each screen state (capture, web page, questionnaire, document list, agreement form) into a
 * view binding obtained from a BindingCache. It fills that binding from the state and sets the
 * shared primary button, secondary button and toolbar option button to match. Actions leave by two
 * routes: handleResult records an analytics control, if one is given, and then sends the event to
 * eventSink, while typing, consent toggles and form links send an event built by the state
 * straight to eventSink. The static methods are the callback bodies. A pending web camera request
 * is held weakly, and each grant or deny call clears it.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.data.listener.SNSIconHandler;
import com.ixrevan.sns.core.presentation.base.adapter.decorator.SpacingDecoration;
import com.ixrevan.sns.core.presentation.helper.ThemeColorHelper;
import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;
import com.ixrevan.sns.databinding.ScreenBinding;
import com.ixrevan.sns.databinding.SnsSumsubidStateAgreementsBinding;
import com.ixrevan.sns.databinding.SnsSumsubidStateDocumentsBinding;
import com.ixrevan.sns.databinding.SnsSumsubidStateEmailBinding;
import com.ixrevan.sns.databinding.SnsSumsubidStateNodataBinding;
import com.ixrevan.sns.databinding.SnsSumsubidStateWebviewBinding;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.core.analytics.ScreenKt;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.core.common.ViewUtils;
import com.ixrevan.sns.internal.core.presentation.util.BindingCache;
import com.ixrevan.sns.internal.features.presentation.sumsubid.CaptureState;
import com.ixrevan.sns.internal.features.presentation.sumsubid.ConsentState;
import com.ixrevan.sns.internal.features.presentation.sumsubid.EventSink;
import com.ixrevan.sns.internal.features.presentation.sumsubid.FormState;
import com.ixrevan.sns.internal.features.presentation.sumsubid.ListState;
import com.ixrevan.sns.internal.features.presentation.sumsubid.QuestionnaireState;
import com.ixrevan.sns.internal.features.presentation.sumsubid.ScreenAction;
import com.ixrevan.sns.internal.features.presentation.sumsubid.RadioDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SNSSumsubIdDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.WebState;
import com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.DocumentsAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SumsubIdRenderer {

    /**
     * Supplies the AnalyticsDelegate. It is invoked on every tracked control and screen open, so
     * the delegate current at that moment does the recording.
     */
    public final Function0 analyticsProvider;

    public final Function0 dataProvider;

    /**
     * Receives every event this renderer produces, whether it comes from handleResult or from a
     * state's own event functions.
     */
    public final EventSink eventSink;

    /**
     * Every get...Binding method goes through this cache, passing the state, an inflater and one
     * or two bind callbacks.
     */
    public final BindingCache bindingCache;

    public final Function0 stateProvider;

    /**
     * May be null. Every use of it below is null-checked, and when it is null the bottom buttons
     * and toolbar are left untouched.
     */
    public final ScreenBinding screenBinding;

    // Camera permission request from the web page, waiting to be granted or denied
    public WeakReference<PermissionRequest> pendingRequest;

    /**
     * The three Function0 parameters fill analyticsProvider, dataProvider and stateProvider, in
     * that order.
     */
    public SumsubIdRenderer(ScreenBinding screenBinding, Function0 faceDetectorInput, EventSink eventSink, Function0 faceDetectorInput2, Function0 faceDetectorInput3) {
        this.screenBinding = screenBinding;
        this.analyticsProvider = faceDetectorInput;
        this.eventSink = eventSink;
        this.dataProvider = faceDetectorInput2;
        this.stateProvider = faceDetectorInput3;
        // The cache receives denyPermission as a method reference. Any call it makes through that
        // callback both rejects a pending camera request and clears pendingRequest.
        this.bindingCache = new BindingCache(screenBinding != null ? screenBinding.content : null, this::denyPermission);
    }

    /**
     * Denies the stored web permission request if the weak reference still holds it. The field is
     * cleared in every case, so a later grant or a second deny does nothing.
     */
    public final void denyPermission() {
        PermissionRequest permissionRequest;
        WeakReference<PermissionRequest> weakReference = this.pendingRequest;
        if (weakReference != null && (permissionRequest = weakReference.get()) != null) {
            permissionRequest.deny();
        }
        this.pendingRequest = null;
    }

    /**
     * Grants only the video capture resource on the stored request. Like denyPermission, it clears
     * the field afterwards, so the request is answered once through these methods.
     */
    public final void grantPermission() {
        PermissionRequest permissionRequest;
        WeakReference<PermissionRequest> weakReference = this.pendingRequest;
        if (weakReference != null && (permissionRequest = weakReference.get()) != null) {
            permissionRequest.grant(new String[]{"android.webkit.resource.VIDEO_CAPTURE"});
        }
        this.pendingRequest = null;
    }

    /**
     * Records the action's analytics control when there is one, using a delegate fetched fresh
     * from analyticsProvider. It then always passes the event to eventSink, so tracking happens
     * before anything the event triggers.
     */
    public final void handleResult(ScreenAction screenAction) {
        Control control = screenAction.control;
        if (control != null) {
            AnalyticsDelegate.trackControl((AnalyticsDelegate) this.analyticsProvider.invoke(), control, null, null, 6);
        }
        this.eventSink.invoke(screenAction.event);
    }

    /**
     * Full bind for the capture state. It hides the keyboard and shows the title and subtitle. The
     * primary button becomes an always-enabled trigger for the state's action, the secondary
     * button is hidden and the toolbar option button is shown.
     */
    public static final Unit bindCaptureState$lambda$16(CaptureState captureState, SumsubIdRenderer sumsubIdRenderer, SnsSumsubidStateNodataBinding captureBinding) {
        KeyboardUtils.hideKeyboard(captureBinding.root);
        ViewUtils.bindText(captureBinding.title, captureState.title);
        ViewUtils.bindText(captureBinding.subtitle, captureState.subtitle);
        ScreenBinding screenBinding = sumsubIdRenderer.screenBinding;
        if (screenBinding != null) {
            SNSPrimaryButton primaryButton = screenBinding.primaryButton;
            if (primaryButton != null) {
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(captureState.buttonText);
                // Clicks reach handleResult through onCaptureAction, so the action is tracked and
                // then sent as an event.
                ViewUtils.bindClickListener(() -> onCaptureAction$lambda$26(sumsubIdRenderer, captureState), primaryButton);
                primaryButton.setEnabled(true);
            }
        }
        ScreenBinding screenBinding2 = sumsubIdRenderer.screenBinding;
        if (screenBinding2 != null) {
            View view = screenBinding2.secondaryButton;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        ScreenBinding screenBinding3 = sumsubIdRenderer.screenBinding;
        if (screenBinding3 != null) {
            SNSToolbarView toolbar = screenBinding3.toolbar;
            if (toolbar != null) {
                toolbar.setOptionButtonVisible(true);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Second form callback. bindFormState leaves the primary button disabled, and this sets its
     * enabled state to consentChecked, so the button works only while the state records consent.
     */
    public static final Unit bindFormEnabled$lambda$20(SumsubIdRenderer sumsubIdRenderer, FormState formState, SnsSumsubidStateAgreementsBinding formBinding) {
        ScreenBinding screenBinding = sumsubIdRenderer.screenBinding;
        if (screenBinding != null) {
            View view = screenBinding.primaryButton;
            if (view != null) {
                view.setEnabled(formState.consentChecked);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Full bind for the agreement form: texts, link handlers, the consent box, three feature
     * lines, three tinted icons and both bottom buttons.
     */
    public static final Unit bindFormState$lambda$14(FormState formState, SumsubIdRenderer sumsubIdRenderer, SnsSumsubidStateAgreementsBinding formBinding) {
        KeyboardUtils.hideKeyboard(formBinding.root);
        ViewUtils.bindText(formBinding.title, formState.title);
        ViewUtils.bindText(formBinding.subtitle, formState.subtitle);
        TextView textView = formBinding.agreementText;
        CharSequence charSequence = formState.agreementText;
        CharSequence charSequence2 = charSequence;
        // A null text stays null and clears the view. Otherwise the text is run through
        // ResultMapper.format with the view's context before it is shown.
        if (charSequence != null) {
            Context context = formBinding.root.getContext();
            charSequence2 = ResultMapper.format(charSequence2.toString(), context);
        }
        textView.setText(charSequence2);
        // Links in the agreement text go through FormCallback kind 2, which sends the state's
        // onLinkClick event for the clicked string to eventSink.
        ViewUtils.setOnLinkClick(formBinding.agreementText, new FormCallback(sumsubIdRenderer, formState, 2));
        TextView textView2 = formBinding.consentText;
        CharSequence charSequence4 = formState.consentText;
        CharSequence charSequence5 = charSequence4;
        if (charSequence4 != null) {
            Context context2 = formBinding.root.getContext();
            charSequence5 = ResultMapper.format(charSequence5.toString(), context2);
        }
        textView2.setText(charSequence5);
        // Consent-text links use kind 3, whose body does the same as kind 2.
        ViewUtils.setOnLinkClick(formBinding.consentText, new FormCallback(sumsubIdRenderer, formState, 3));
        // The box is set before this bind's listener is attached, so syncing it from the state
        // sends no consent-change event through that listener.
        formBinding.consentCheckBox.setChecked(formState.consentChecked);
        Function2 checkedCallback = (button, checked) -> onFormToggle$lambda$22(sumsubIdRenderer, formState, formBinding, (CompoundButton) button, (Boolean) checked);
        // The platform listener passes a primitive boolean, which
        // getFormBinding$lambda$21$lambda$1 boxes for the Function2. onFormToggle then ignores
        // both arguments and reads the box again.
        formBinding.consentCheckBox.setOnCheckedChangeListener((button, checked) -> getFormBinding$lambda$21$lambda$1(checkedCallback, button, checked));
        formBinding.firstFeatureText.setText(formState.firstFeature);
        formBinding.secondFeatureText.setText(formState.secondFeature);
        formBinding.thirdFeatureText.setText(formState.thirdFeature);
        ImageView imageView = formBinding.instantIcon;
        // Each icon is resolved by name through the configured icon handler. It is then tinted
        // with the theme colour for its role, falling back to the bundled colour resource when
        // resolveColor returns null.
        imageView.setImageDrawable(PreferencesHolder.INSTANCE.getIconHandler().onResolveIcon(imageView.getContext(), SNSIconHandler.SNSCommonIcons.INSTANT_ACTION.getImageName()));
        Integer warningColor = ThemeColorHelper.resolveColor(imageView, SNSColorElement.CONTENT_WARNING);
        imageView.setImageTintList(ColorStateList.valueOf(warningColor != null ? warningColor.intValue() : imageView.getContext().getColor(R.color.sns_contentWarning)));
        ImageView imageView2 = formBinding.lockIcon;
        imageView2.setImageDrawable(PreferencesHolder.INSTANCE.getIconHandler().onResolveIcon(imageView2.getContext(), SNSIconHandler.SNSCommonIcons.LOCK.getImageName()));
        Integer infoColor = ThemeColorHelper.resolveColor(imageView2, SNSColorElement.CONTENT_INFO);
        imageView2.setImageTintList(ColorStateList.valueOf(infoColor != null ? infoColor.intValue() : imageView2.getContext().getColor(R.color.sns_contentInfo)));
        ImageView imageView3 = formBinding.successIcon;
        imageView3.setImageDrawable(PreferencesHolder.INSTANCE.getIconHandler().onResolveIcon(imageView3.getContext(), SNSIconHandler.SNSCommonIcons.SUCCESS_FILLED.getImageName()));
        Integer successColor = ThemeColorHelper.resolveColor(imageView3, SNSColorElement.CONTENT_SUCCESS);
        imageView3.setImageTintList(ColorStateList.valueOf(successColor != null ? successColor.intValue() : imageView3.getContext().getColor(R.color.sns_contentSuccess)));
        ScreenBinding screenBinding = sumsubIdRenderer.screenBinding;
        if (screenBinding != null) {
            SNSPrimaryButton primaryButton = screenBinding.primaryButton;
            if (primaryButton != null) {
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(formState.primaryButtonText);
                ViewUtils.bindClickListener(new ButtonClickHandler(sumsubIdRenderer, formState, 0), primaryButton);
                // Starts disabled. The second form callback, bindFormEnabled, enables it from
                // consentChecked.
                primaryButton.setEnabled(false);
            }
        }
        ScreenBinding screenBinding2 = sumsubIdRenderer.screenBinding;
        if (screenBinding2 != null) {
            SNSSecondaryButton secondaryButton = screenBinding2.secondaryButton;
            if (secondaryButton != null) {
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setText(formState.secondaryButtonText);
                // ButtonClickHandler kind 1 sends the form's secondaryAction, and kind 0 above
                // sends its primaryAction, each through handleResult.
                ViewUtils.bindClickListener(new ButtonClickHandler(sumsubIdRenderer, formState, 1), secondaryButton);
            }
        }
        ScreenBinding screenBinding3 = sumsubIdRenderer.screenBinding;
        if (screenBinding3 != null) {
            SNSToolbarView toolbar = screenBinding3.toolbar;
            if (toolbar != null) {
                // The form and questionnaire hide the toolbar option button, while the capture and
                // list screens show it.
                toolbar.setOptionButtonVisible(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Consent-text link target. It asks the state's onLinkClick for the event for the clicked
     * string and sends it to eventSink, with no analytics.
     */
    public static final Unit bindFormState$lambda$14$lambda$8(SumsubIdRenderer sumsubIdRenderer, FormState formState, String str) {
        sumsubIdRenderer.eventSink.invoke(formState.onLinkClick.invoke(str));
        return Unit.INSTANCE;
    }

    /**
     * Full bind for the document list. A new adapter is built on every call, and its item callback
     * does nothing. The adapter is filled before it is attached to the RecyclerView.
     */
    public static final Unit bindList$lambda$9(ListState listState, SumsubIdRenderer sumsubIdRenderer, SnsSumsubidStateDocumentsBinding listBinding) {
        KeyboardUtils.hideKeyboard(listBinding.root);
        RecyclerView recyclerView = listBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(listBinding.root.getContext()));
        DocumentsAdapter adapter = new DocumentsAdapter(item -> bindList$lambda$9$lambda$7((SNSSumsubIdDocumentItem) item));
        List list = listState.items;
        if (list != null) {
            // Group indexes are rebuilt from scratch for the new list, so no positions survive
            // from an earlier list.
            adapter.sectionItems.clear();
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // This guard comes from Kotlin's indexed iteration. i only turns negative if the
                // index overflows past Integer.MAX_VALUE, and in that case the call throws.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SNSSumsubIdDocumentItem item = (SNSSumsubIdDocumentItem) obj;
                // Only radio items with a non-null group are indexed, by fetching or creating that
                // group's list and putting it back. For [radio a, plain, radio a, radio b], the
                // map ends as a -> [0, 2] and b -> [3].
                if (item instanceof RadioDocumentItem) {
                    RadioDocumentItem groupedItem = (RadioDocumentItem) item;
                    String str = groupedItem.group;
                    if (str != null) {
                        ArrayList arrayList = (ArrayList) adapter.sectionItems.get(str);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(Integer.valueOf(i));
                        adapter.sectionItems.put(groupedItem.group, arrayList);
                    }
                }
                i = i2;
            }
            // The diff is computed against the adapter's current items before they are replaced,
            // and then dispatched so the adapter gets per-item notifications. A null list skips
            // this block entirely and leaves the adapter as built.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(adapter.createDiffCallback(adapter.items, list));
            adapter.items.clear();
            adapter.items.addAll(list);
            diff.dispatchUpdatesTo(adapter);
        }
        recyclerView.setAdapter(adapter);
        int dimensionPixelSize = listBinding.root.getContext().getResources().getDimensionPixelSize(R.dimen.sns_margin_small);
        recyclerView.addItemDecoration(new SpacingDecoration(dimensionPixelSize));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // A zero change duration makes item updates show at once instead of animating.
            itemAnimator.setChangeDuration(0L);
        }
        listBinding.title.setText(listState.title);
        ScreenBinding screenBinding = sumsubIdRenderer.screenBinding;
        if (screenBinding != null) {
            SNSPrimaryButton primaryButton = screenBinding.primaryButton;
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(listState.buttonText);
            // The button sends the list's action through handleResult, while item clicks have no
            // effect here.
            ViewUtils.bindClickListener(() -> bindList$lambda$9$lambda$5$lambda$4(sumsubIdRenderer, listState), primaryButton);
            primaryButton.setEnabled(true);
        }
        ScreenBinding screenBinding2 = sumsubIdRenderer.screenBinding;
        if (screenBinding2 != null) {
            screenBinding2.secondaryButton.setVisibility(View.GONE);
        }
        ScreenBinding screenBinding3 = sumsubIdRenderer.screenBinding;
        if (screenBinding3 != null) {
            screenBinding3.toolbar.setOptionButtonVisible(true);
        }
        return Unit.INSTANCE;
    }

    public static final Unit bindList$lambda$9$lambda$5$lambda$4(SumsubIdRenderer sumsubIdRenderer, ListState listState) {
        sumsubIdRenderer.handleResult(listState.action);
        return Unit.INSTANCE;
    }

    /**
     * Item callback for the list adapter. It ignores the item and only returns Unit.
     */
    public static final Unit bindList$lambda$9$lambda$7(SNSSumsubIdDocumentItem item) {
        return Unit.INSTANCE;
    }

    /**
     * Full questionnaire bind. It attaches the input watcher, sets the texts and link handler,
     * shows the keyboard for an empty answer and wires both bottom buttons. The primary button's
     * text and enabled state are left to bindQuestionnaireFields.
     */
    public static final Unit bindQuestionnaire$lambda$13(QuestionnaireState questionnaireState, SumsubIdRenderer sumsubIdRenderer, SnsSumsubidStateEmailBinding questionnaireBinding) {
        // After every edit, the state's onValueChange event for the whole current text goes to
        // eventSink without analytics.
        TextViewKt.doAfterTextChanged(questionnaireBinding.input, text -> {
            sumsubIdRenderer.eventSink.invoke(questionnaireState.onValueChange.invoke(String.valueOf(text)));
            return Unit.INSTANCE;
        });
        ViewUtils.bindText(questionnaireBinding.title, questionnaireState.title);
        SNSSubtitle2TextView subtitleView = questionnaireBinding.subtitle;
        CharSequence charSequence = questionnaireState.subtitle;
        CharSequence charSequence2 = charSequence;
        // The subtitle gets the same null-keeping ResultMapper formatting as the form texts. Its
        // links go to QuestionnaireCallback kind 0, which sends linkAction whichever link was
        // clicked.
        if (charSequence != null) {
            Context context = questionnaireBinding.root.getContext();
            charSequence2 = ResultMapper.format(charSequence2.toString(), context);
        }
        ViewUtils.bindText(subtitleView, charSequence2);
        ViewUtils.setOnLinkClick(questionnaireBinding.subtitle, new QuestionnaireCallback(sumsubIdRenderer, questionnaireState));
        questionnaireBinding.input.setHint(questionnaireState.hint);
        String str = questionnaireState.value;
        // The keyboard opens only when there is no answer yet: null, empty or whitespace only,
        // since isBlank treats all three as blank.
        if (str == null || StringsKt.isBlank(str)) {
            KeyboardUtils.showKeyboard(questionnaireBinding.input);
        }
        ScreenBinding screenBinding = sumsubIdRenderer.screenBinding;
        if (screenBinding != null) {
            SNSPrimaryButton primaryButton = screenBinding.primaryButton;
            primaryButton.setVisibility(View.VISIBLE);
            // ScreenActionHandler kind 0 sends primaryAction and kind 1 sends secondaryAction,
            // each through handleResult.
            ViewUtils.bindClickListener(new ScreenActionHandler(0, questionnaireState, sumsubIdRenderer), primaryButton);
        }
        ScreenBinding screenBinding2 = sumsubIdRenderer.screenBinding;
        if (screenBinding2 != null) {
            SNSSecondaryButton secondaryButton = screenBinding2.secondaryButton;
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setText(questionnaireState.secondaryButtonText);
            ViewUtils.bindClickListener(new ScreenActionHandler(1, questionnaireState, sumsubIdRenderer), secondaryButton);
        }
        ScreenBinding screenBinding3 = sumsubIdRenderer.screenBinding;
        if (screenBinding3 != null) {
            screenBinding3.toolbar.setOptionButtonVisible(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Subtitle link target. The clicked string is ignored, and the state's linkAction goes through
     * handleResult.
     */
    public static final Unit bindQuestionnaire$lambda$13$lambda$12(SumsubIdRenderer sumsubIdRenderer, QuestionnaireState questionnaireState, String str) {
        sumsubIdRenderer.handleResult(questionnaireState.linkAction);
        return Unit.INSTANCE;
    }

    /**
     * Second questionnaire callback. It copies the value, error, button text and enabled flag from
     * the state into the views that change while the user types.
     */
    public static final Unit bindQuestionnaireFields$lambda$17(QuestionnaireState questionnaireState, SumsubIdRenderer sumsubIdRenderer, SnsSumsubidStateEmailBinding questionnaireBinding) {
        String str = questionnaireState.value;
        // Text is replaced only when it differs, so an echo of what the user just typed neither
        // moves the cursor nor fires the watcher again. For example, a field holding "ab" with a
        // value of "abc" becomes "abc" with the cursor at 3. A null value never equals the field
        // text, so it clears the field and puts the cursor at 0.
        if (!String.valueOf(questionnaireBinding.input.getText()).equals(str)) {
            questionnaireBinding.input.setText(str);
            questionnaireBinding.input.setSelection(str != null ? str.length() : 0);
        }
        questionnaireBinding.inputLayout.setError(questionnaireState.error);
        ScreenBinding screenBinding = sumsubIdRenderer.screenBinding;
        if (screenBinding != null) {
            SNSPrimaryButton primaryButton = screenBinding.primaryButton;
            if (primaryButton != null) {
                primaryButton.setText(questionnaireState.buttonText);
                primaryButton.setEnabled(questionnaireState.buttonEnabled);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Full bind for the web state. It sets the cookie, configures and loads the page, then hides
     * both bottom buttons and the toolbar option button, so the page is the only control left.
     */
    public static final Unit bindWebView$lambda$19(WebState webState, SumsubIdRenderer sumsubIdRenderer, SnsSumsubidStateWebviewBinding webBinding) {
        // The cookie is stored before loadUrl, so it is already in the cookie store when the page
        // is requested.
        CookieManager.getInstance().setCookie(webState.cookieUrl, webState.cookie);
        WebView webView = webBinding.webView;
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new SumsubIdWebChromeClient(sumsubIdRenderer, webState));
        webView.getSettings().setSupportMultipleWindows(true);
        // Both settings are applied before loadUrl, so the first load already runs with JavaScript
        // and multiple-window support.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webState.url);
        ScreenBinding screenBinding = sumsubIdRenderer.screenBinding;
        if (screenBinding != null) {
            screenBinding.primaryButton.setVisibility(View.GONE);
        }
        ScreenBinding screenBinding2 = sumsubIdRenderer.screenBinding;
        if (screenBinding2 != null) {
            screenBinding2.secondaryButton.setVisibility(View.GONE);
        }
        ScreenBinding screenBinding3 = sumsubIdRenderer.screenBinding;
        if (screenBinding3 != null) {
            screenBinding3.toolbar.setOptionButtonVisible(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Bridges the platform OnCheckedChangeListener to the Kotlin Function2 by boxing the checked
     * flag.
     */
    public static final void getFormBinding$lambda$21$lambda$1(Function2 function2, CompoundButton compoundButton, boolean z) {
        function2.invoke(compoundButton, Boolean.valueOf(z));
    }

    /**
     * Capture button target. The state's action goes through handleResult, so it is tracked and
     * then sent.
     */
    public static final Unit onCaptureAction$lambda$26(SumsubIdRenderer sumsubIdRenderer, CaptureState captureState) {
        sumsubIdRenderer.handleResult(captureState.action);
        return Unit.INSTANCE;
    }

    /**
     * Secondary form button target, reached through ButtonClickHandler kind 1.
     */
    public static final Unit onFormAction$lambda$31$lambda$29(SumsubIdRenderer sumsubIdRenderer, FormState formState) {
        sumsubIdRenderer.handleResult(formState.secondaryAction);
        return Unit.INSTANCE;
    }

    /**
     * Primary form button target, reached through ButtonClickHandler kind 0.
     */
    public static final Unit onFormAction$lambda$31$lambda$30(SumsubIdRenderer sumsubIdRenderer, FormState formState) {
        sumsubIdRenderer.handleResult(formState.primaryAction);
        return Unit.INSTANCE;
    }

    /**
     * Agreement-text link target, reached through FormCallback kind 2. Its body matches the
     * consent-text target.
     */
    public static final Unit onFormInput$lambda$11(SumsubIdRenderer sumsubIdRenderer, FormState formState, String str) {
        sumsubIdRenderer.eventSink.invoke(formState.onLinkClick.invoke(str));
        return Unit.INSTANCE;
    }

    /**
     * Reads the checkbox itself rather than the listener's arguments, and sends the state's
     * onConsentChange event for that value without analytics.
     */
    public static final Unit onFormToggle$lambda$22(SumsubIdRenderer sumsubIdRenderer, FormState formState, SnsSumsubidStateAgreementsBinding formBinding, CompoundButton compoundButton, boolean z) {
        sumsubIdRenderer.eventSink.invoke(formState.onConsentChange.invoke(formBinding.consentCheckBox.isChecked()));
        return Unit.INSTANCE;
    }

    /**
     * Primary questionnaire button target, reached through ScreenActionHandler kind 0. It sends
     * primaryAction through handleResult.
     */
    public static final Unit onQuestionnaireNext$lambda$2(SumsubIdRenderer sumsubIdRenderer, QuestionnaireState questionnaireState) {
        sumsubIdRenderer.handleResult(questionnaireState.primaryAction);
        return Unit.INSTANCE;
    }

    /**
     * Secondary questionnaire button target, reached through ScreenActionHandler kind 1. It sends
     * secondaryAction through handleResult.
     */
    public static final Unit onQuestionnaireSubmit$lambda$0(SumsubIdRenderer sumsubIdRenderer, QuestionnaireState questionnaireState) {
        sumsubIdRenderer.handleResult(questionnaireState.secondaryAction);
        return Unit.INSTANCE;
    }

    /**
     * Both consent-state arguments are ignored. Each call records one screen-open event, with no
     * extra parameters, using a delegate fetched fresh from analyticsProvider.
     */
    public static final Unit trackConsent$lambda$27(SumsubIdRenderer sumsubIdRenderer, ConsentState consentState, ConsentState consentState2) {
        AnalyticsDelegate analyticsDelegate = (AnalyticsDelegate) sumsubIdRenderer.analyticsProvider.invoke();
        ScreenKt.trackScreenOpen(analyticsDelegate, Screen.SumsubIdScreen, null);
        return Unit.INSTANCE;
    }

    /**
     * The capture, web and list bindings give the cache a single bind callback and null as the
     * fourth argument. The form and questionnaire also pass a second, refreshing callback.
     */
    public final SnsSumsubidStateNodataBinding getCaptureBinding(CaptureState captureState) {
        return (SnsSumsubidStateNodataBinding) this.bindingCache.bind(captureState, NoDataBindingInflater.INSTANCE, binding -> bindCaptureState$lambda$16(captureState, this, (SnsSumsubidStateNodataBinding) binding), null);
    }

    public final SnsSumsubidStateWebviewBinding getWebBinding(WebState webState) {
        return (SnsSumsubidStateWebviewBinding) this.bindingCache.bind(webState, WebviewBindingInflater.INSTANCE, binding -> bindWebView$lambda$19(webState, this, (SnsSumsubidStateWebviewBinding) binding), null);
    }

    public final SnsSumsubidStateEmailBinding getQuestionnaireBinding(QuestionnaireState questionnaireState) {
        // Kind 1 is the full bind and kind 2 the field refresh, passed as the cache's third and
        // fourth arguments.
        return (SnsSumsubidStateEmailBinding) this.bindingCache.bind(questionnaireState, EmailBindingInflater.INSTANCE, new QuestionnaireCallback(1, questionnaireState, this), new QuestionnaireCallback(2, questionnaireState, this));
    }

    public final SnsSumsubidStateDocumentsBinding getListBinding(ListState listState) {
        return (SnsSumsubidStateDocumentsBinding) this.bindingCache.bind(listState, DocumentsBindingInflater.INSTANCE, binding -> bindList$lambda$9(listState, this, (SnsSumsubidStateDocumentsBinding) binding), null);
    }

    public final SnsSumsubidStateAgreementsBinding getFormBinding(FormState formState) {
        // The two-argument FormCallback is kind 0, the full bind, and kind 1 is bindFormEnabled.
        return (SnsSumsubidStateAgreementsBinding) this.bindingCache.bind(formState, AgreementsBindingInflater.INSTANCE, new FormCallback(this, formState), new FormCallback(this, formState, 1));
    }
}

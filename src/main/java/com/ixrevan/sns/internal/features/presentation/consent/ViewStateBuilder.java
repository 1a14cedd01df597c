/*
 * Turns the selected agreement id and the agreement list into a ViewState for the agreement
 * selector screen. For each combined emission, invoke copies both values into a fresh instance and
 * runs invokeSuspend. That method picks titles from the dynamic strings, joins the selected
 * agreement's text with a footer built from every applicable remote document, and formats the
 * result with the configured text options. Missing dynamic data leaves the titles and the accept
 * text null and the footer absent, rather than failing.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import android.text.SpannableStringBuilder;

import com.ixrevan.sns.core.presentation.base.ViewStateFlowInput;
import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteDocument;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideValidator;
import com.ixrevan.sns.internal.features.presentation.utils.AgreementTextFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ViewStateBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Integer selectedAgreementId;
    public List agreements;
    public final ViewStateFlowInput $this_combine;
    public final AgreementSelectorViewModel this$0;

    public ViewStateBuilder(ViewStateFlowInput viewStateFlowInput, AgreementSelectorViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.$this_combine = viewStateFlowInput;
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Integer num = (Integer) first;
        List list = (List) second;
        Continuation continuation = (Continuation) third;
        // A new instance per call keeps the values of one emission from overwriting those of
        // another that is still running.
        ViewStateBuilder viewStateBuilder = new ViewStateBuilder(this.$this_combine, this.this$0, continuation);
        viewStateBuilder.selectedAgreementId = num;
        viewStateBuilder.agreements = list;
        return viewStateBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Integer num = this.selectedAgreementId;
        List list = this.agreements;
        DynamicRepository dynamicData = this.$this_combine.dynamicRepository;
        String missingText = null;
        Pair titles;
        // With more than one agreement, the header string is the title and there is no subtitle;
        // with one or none, the special title and subtitle are used. A list of 3 gives (header,
        // null).
        if (list.size() > 1) {
            String header = dynamicData != null ? dynamicData.getString("sns_agreement_header") : null;
            titles = new Pair(header, null);
        } else {
            String title = dynamicData != null ? dynamicData.getString("sns_agreement_special_title") : null;
            String subtitle = dynamicData != null ? dynamicData.getString("sns_agreement_special_subtitle") : null;
            titles = new Pair(title, subtitle);
        }
        String str = (String) titles.getFirst();
        String str2 = (String) titles.getSecond();
        AgreementTextFormatter agreementTextFormatter = this.this$0.agreementTextFormatter;
        DocumentSourceSelection documentSourceSelection = this.$this_combine.config;
        DynamicRepository dynamicData2 = this.$this_combine.dynamicRepository;
        List documents = dynamicData2 != null ? dynamicData2.getDocuments() : null;

        // Text of the currently selected agreement, empty when nothing is selected or found
        String selectedText;
        if (num != null) {
            int intValue = num.intValue();
            RemoteDocument selected;
            // The selected id doubles as the position in the documents. With no documents, or no
            // document there, the selected text becomes empty.
            if (documents != null && (selected = (RemoteDocument) CollectionsKt.getOrNull(documents, intValue)) != null) {
                selectedText = AgreementTextFormatter.buildAgreementText(documentSourceSelection, selected, intValue);
            } else {
                selectedText = null;
            }
            if (selectedText == null) {
                selectedText = "";
            }
        } else {
            selectedText = "";
        }

        boolean noFooterDefault = false;
        String footerText;
        if (documents != null) {
            ArrayList texts = new ArrayList<>();
            Iterator iterator = documents.iterator();
            int index = 0;
            // index counts every document, including skipped ones, so buildAgreementText gets the
            // document's position in the full list. With documents A, B and C where B is not
            // applicable, A gets 0 and C gets 2.
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                RemoteDocument document = (RemoteDocument) next;
                DocumentSideValidator agreementFilter = AgreementTextFormatter.helper;
                String text;
                if (!DocumentSideValidator.hasMatchingTag(document)) {
                    text = null;
                } else {
                    text = AgreementTextFormatter.buildAgreementText(documentSourceSelection, document, index);
                }
                if (text != null) {
                    texts.add(text);
                }
                index = nextIndex;
            }
            // The applicable texts are joined with a blank-line separator. A blank result is
            // treated as no footer.
            footerText = CollectionsKt.joinToString(texts, "\n\n", "", "", -1, "...", null);
            if (StringsKt.isBlank(footerText)) {
                footerText = null;
            }
        } else {
            footerText = null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(selectedText);
        // The footer follows a blank line only when present. With no selection and a footer, the
        // text therefore starts with two newlines.
        if (footerText != null && !StringsKt.isBlank(footerText)) {
            sb.append("\n\n");
            sb.append(footerText);
        }
        // The joined text goes through formatText, then through toSpannable, to become the
        // state's footerText.
        SpannableStringBuilder spannable = ResultMapper.toSpannable(ResultMapper.formatText(sb.toString()));
        // alignStart is the opposite of noFooter, so it is true only when footer text passed the
        // blank check and was appended.
        boolean noFooter = footerText == null || StringsKt.isBlank(footerText) ? true : noFooterDefault;
        return new ViewState(num, str, str2, dynamicData != null ? dynamicData.getString("sns_agreement_action_continue") : missingText, spannable, list, !noFooter);
    }
}

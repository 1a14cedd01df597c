/*
 * Binds an info banner field. bindView casts and passes it to bindBanner, which sets the text and
 * action text and makes a click on the banner send the field's action URL to the optional
 * listener. The base bindField then applies the shared parts, since InfoBannerFormField is one of
 * its value-less types.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.View;

import com.ixrevan.sns.core.presentation.form.ActionListener;
import com.ixrevan.sns.core.presentation.form.ValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataInfoBannerView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.InfoBannerFormField;

public final class InfoBannerAdapter extends BaseFormFieldAdapter {
    public final ActionListener listener;

    public InfoBannerAdapter(SNSApplicantDataInfoBannerView view, ActionListener listener, ValueProvider valueProvider) {
        super(view, listener, valueProvider);
        this.listener = listener;
    }

    public final void bindBanner(SNSApplicantDataInfoBannerView bannerView, InfoBannerFormField field) {
        bannerView.setText(field.text);
        bannerView.setActionText(field.actionText);
        bannerView.setOnClickListener(it -> onBannerClicked(this, field, it));
    }

    /**
     * Without a listener the click is ignored.
     */
    public static final void onBannerClicked(InfoBannerAdapter adapter, InfoBannerFormField field, View it) {
        ActionListener actionListener = adapter.listener;
        if (actionListener != null) {
            actionListener.onActionClick(field.actionUrl);
        }
    }

    @Override
    public final void bindView(SNSApplicantDataBaseFieldView view, FormField field, int position) {
        // The casts throw if a different view or field type reaches this adapter.
        bindBanner((SNSApplicantDataInfoBannerView) view, (InfoBannerFormField) field);
    }
}

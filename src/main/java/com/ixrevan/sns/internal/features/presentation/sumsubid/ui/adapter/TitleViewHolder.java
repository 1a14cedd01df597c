/*
 * Shows a title row with a heading and a subtitle taken from a title document item. The
 * constructor builds the view binding by hand from the inflated root and fails with the resource
 * name of the first child it cannot find. bind then copies the item's text into that binding.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.databinding.SnsSumsubidAdapterItemTitleBinding;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SNSSumsubIdDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.TitleDocumentItem;

import androidx.viewbinding.ViewBindings;

public final class TitleViewHolder extends BindingViewHolder {

    public final SnsSumsubidAdapterItemTitleBinding binding;

    public static final int viewType = 0;

    public TitleViewHolder(View view) {
        super(view);
        // i always holds the id looked up last, so the error message names the missing view. For
        // example, if sns_subtitle is found but sns_title is not, the message names sns_title.
        int i = R.id.sns_subtitle;
        SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) ViewBindings.findChildViewById(view, i);
        if (sNSSubtitle2TextView != null) {
            i = R.id.sns_title;
            SNSH1TextView sNSH1TextView = (SNSH1TextView) ViewBindings.findChildViewById(view, i);
            if (sNSH1TextView != null) {
                // The root must be a LinearLayout, or this cast throws.
                this.binding = new SnsSumsubidAdapterItemTitleBinding((LinearLayout) view, sNSSubtitle2TextView, sNSH1TextView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder
    public final void bind(Object obj, int i) {
        SNSSumsubIdDocumentItem item = (SNSSumsubIdDocumentItem) obj;
        // Non-title items are skipped, and the second bind argument is unused.
        if (!(item instanceof TitleDocumentItem)) {
            return;
        }
        TitleDocumentItem titleItem = (TitleDocumentItem) item;
        this.binding.title.setText(titleItem.title);
        this.binding.subtitle.setText(titleItem.subtitle);
    }
}

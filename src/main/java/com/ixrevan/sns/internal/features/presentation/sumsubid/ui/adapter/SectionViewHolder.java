/*
 * Shows a section header: a title and, when the item names an icon, that icon tinted with the
 * theme's weak content color. The constructor builds the binding from the inflated root and fails
 * with the resource name of the first missing child. bind resolves the icon through the shared
 * icon handler. It then looks up the tint in the JSON customization for the current light or dark
 * mode.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder;
import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.core.theme.SNSCustomizationTheme;
import com.ixrevan.sns.core.theme.SNSJsonCustomization;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;
import com.ixrevan.sns.databinding.SnsSumsubidAdapterItemSectionBinding;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeColor;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SNSSumsubIdDocumentItem;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SectionDocumentItem;

import java.util.Map;

import androidx.viewbinding.ViewBindings;

public final class SectionViewHolder extends BindingViewHolder {

    public final SnsSumsubidAdapterItemSectionBinding binding;

    public static final int viewType = 0;

    public SectionViewHolder(View view) {
        super(view);
        // i tracks the id being looked up so that the error names it: sns_icon if the image is
        // missing, otherwise sns_title.
        int i = R.id.sns_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.sns_title;
            SNSSubtitle1TextView sNSSubtitle1TextView = (SNSSubtitle1TextView) ViewBindings.findChildViewById(view, i);
            if (sNSSubtitle1TextView != null) {
                // The root must be a LinearLayout, or this cast throws.
                this.binding = new SnsSumsubidAdapterItemSectionBinding((LinearLayout) view, imageView, sNSSubtitle1TextView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder
    public final void bind(Object obj, int i) {
        SNSSumsubIdDocumentItem item = (SNSSumsubIdDocumentItem) obj;
        if (!(item instanceof SectionDocumentItem)) {
            return;
        }
        SectionDocumentItem sectionItem = (SectionDocumentItem) item;
        String str = sectionItem.icon;
        if (str != null) {
            PreferencesHolder preferencesHolder = PreferencesHolder.INSTANCE;
            this.binding.icon.setImageDrawable(preferencesHolder.getIconHandler().onResolveIcon(this.itemView.getContext(), str));
            SNSJsonCustomization customization = preferencesHolder.getCustomization();
            Number color = null;
            // Color stays null and no tint is set in any of these cases: there is no
            // customization, the theme is of another class, there is no color map, there is no
            // CONTENT_WEAK entry, or the value for the current mode is null.
            SNSCustomizationTheme theme = customization != null ? customization.getTheme() : null;
            CustomizationTheme customizationTheme = theme instanceof CustomizationTheme ? (CustomizationTheme) theme : null;
            if (customizationTheme != null) {
                SNSColorElement sNSColorElement = SNSColorElement.CONTENT_WEAK;
                // The mode is read from the view's current configuration on each bind.
                boolean isDark = KeyboardUtils.isNightMode(this.itemView.getResources().getConfiguration());
                Map map = customizationTheme.colors;
                if (map != null) {
                    ThemeColor themeColor = (ThemeColor) map.get(sNSColorElement.getValue());
                    if (themeColor != null) {
                        // Example: in dark mode, if the entry has a null dark value and a set
                        // light value, color stays null and the icon keeps its existing tint.
                        color = isDark ? themeColor.dark : themeColor.light;
                    }
                }
                if (color != null) {
                    this.binding.icon.setImageTintList(ColorStateList.valueOf(color.intValue()));
                }
            }
        } else {
            this.binding.icon.setImageDrawable(null);
            this.binding.icon.setImageTintList(null);
        }
        // The title is set for every section item, with or without an icon.
        this.binding.title.setText(sectionItem.title);
    }
}

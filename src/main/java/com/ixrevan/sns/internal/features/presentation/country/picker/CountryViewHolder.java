/*
 * Holds the views of one country row and binds a CountryItem to them: the name, a flag drawable,
 * and a checkbox shown only in multi-select mode. The constructor tints the row's ripple from the
 * customization theme, once per holder. bind sets the row's content and click handler each time
 * the row is reused. A click flips the checkbox directly and then calls the adapter's click
 * function, which updates the adapter's selected set.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.core.theme.SNSCustomizationTheme;
import com.ixrevan.sns.core.theme.SNSJsonCustomization;
import com.ixrevan.sns.core.widget.SNSCheckBox;
import com.ixrevan.sns.core.widget.SNSFlagView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.databinding.SnsCountriesListMultiselectItemBinding;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeColor;
import com.ixrevan.sns.internal.features.presentation.country.CountryFlags;
import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.util.Map;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final SNSCheckBox checkBox;
    public final SNSFlagView flagView;
    public final boolean multiSelect;
    public final ItemClickFunction onItemClick;
    public final SNSSubtitle2TextView titleView;

    public CountryViewHolder(SnsCountriesListMultiselectItemBinding aVar, ItemClickFunction itemClickFunction, boolean z) {
        super(aVar.rootView);
        Number number;
        this.onItemClick = itemClickFunction;
        this.multiSelect = z;
        this.titleView = aVar.text1;
        this.flagView = aVar.icon;
        this.checkBox = aVar.snsCheckbox;
        View root = aVar.rootView;
        // The theme is read when the holder is created, so a later theme change affects only
        // holders created after it.
        SNSJsonCustomization customization = PreferencesHolder.INSTANCE.getCustomization();
        RippleDrawable rippleDrawable = null;
        SNSCustomizationTheme theme = customization != null ? customization.getTheme() : null;
        CustomizationTheme customTheme = theme instanceof CustomizationTheme ? (CustomizationTheme) theme : null;
        // Each step of this lookup may yield null: no customization, a theme that is not a
        // CustomizationTheme, no colors map, no entry, or no value for the current mode. Any null keeps
        // the layout's own ripple.
        if (customTheme != null) {
            // Tints the item's ripple with the theme's selected-item background colour.
            SNSColorElement sNSColorElement = SNSColorElement.LIST_SELECTED_ITEM_BACKGROUND;
            // In night mode the theme's dark colour value is used; otherwise the light one.
            boolean nightMode = KeyboardUtils.isNightMode(root.getResources().getConfiguration());
            Map map = customTheme.colors;
            Number number2 = null;
            if (map != null) {
                ThemeColor themeColor = (ThemeColor) map.get(sNSColorElement.getValue());
                if (themeColor != null) {
                    if (nightMode) {
                        number = themeColor.dark;
                    } else {
                        number = themeColor.light;
                    }
                } else {
                    number = null;
                }
                number2 = number;
            }
            if (number2 != null) {
                int intValue = number2.intValue();
                Drawable background = root.getBackground();
                // Only a RippleDrawable background is tinted; any other background is left as it
                // is.
                if (background instanceof RippleDrawable) {
                    rippleDrawable = (RippleDrawable) background;
                }
                if (rippleDrawable != null) {
                    // ColorStateList.valueOf builds a single-colour list, so the ripple has the
                    // same colour in every state.
                    rippleDrawable.setColor(ColorStateList.valueOf(intValue));
                }
            }
        }
    }

    public static final void bind$lambda$1(CountryViewHolder countryViewHolder, CountryItem countryItem, View view) {
        // Flips the box at once so the row shows the click without waiting for a rebind; the call
        // after it updates the adapter's selected set.
        countryViewHolder.checkBox.setChecked(!countryViewHolder.checkBox.isChecked());
        countryViewHolder.onItemClick.invoke(countryItem);
    }

    public final void bind(CountryItem countryItem, boolean z) {
        this.titleView.setText(countryItem.name);
        this.flagView.setImageDrawable(CountryFlags.getFlagDrawable(countryItem, this.itemView.getContext()));
        // 0 and 8 are View.VISIBLE and View.GONE, so in single-select mode the checkbox takes up
        // no space.
        this.checkBox.setVisibility(this.multiSelect ? 0 : 8);
        // Resets the check on a reused holder, which may still show the previous item's state.
        this.checkBox.setChecked(z);
        // The listener is replaced on every bind, so a recycled holder reports the item it now
        // shows.
        this.itemView.setOnClickListener(view -> bind$lambda$1(this, countryItem, view));
    }
}

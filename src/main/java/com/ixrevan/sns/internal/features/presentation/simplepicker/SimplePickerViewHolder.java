/*
 * Holds one picker row and forwards taps to the adapter's callback with the bound item. At
 * construction it tints the row's ripple background with the theme's selected-item colour when a
 * CustomizationTheme supplies one, picking the dark or light variant from the current night mode.
 * bind may be called many times as rows are recycled, and each call replaces both the label and
 * the click listener.
 */
package com.ixrevan.sns.internal.features.presentation.simplepicker;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.core.theme.SNSCustomizationTheme;
import com.ixrevan.sns.core.theme.SNSJsonCustomization;
import com.ixrevan.sns.databinding.SnsSimplePickerItemBinding;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeColor;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SimplePickerViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final SnsSimplePickerItemBinding binding;
    public final Function1 onItemClick;

    static {
        // The adapter reads this value but creates the same holder for every view type.
        VIEW_TYPE = 0;
    }

    public SimplePickerViewHolder(SnsSimplePickerItemBinding d, Function1 function1) {
        super(d.root);
        this.binding = d;
        this.onItemClick = function1;
        View view = d.root;
        CustomizationTheme pVar = null;
        SNSJsonCustomization customization = PreferencesHolder.INSTANCE.getCustomization();
        SNSCustomizationTheme theme = (customization != null ? customization.getTheme() : null);
        // Any other theme type, or no customization at all, skips tinting and leaves the layout's
        // default ripple.
        if (theme instanceof CustomizationTheme) {
            pVar = (CustomizationTheme) theme;
        }
        if (pVar != null) {
            SNSColorElement element = SNSColorElement.LIST_SELECTED_ITEM_BACKGROUND;
            boolean isNightMode = KeyboardUtils.isNightMode(view.getResources().getConfiguration());
            Map colors = pVar.colors;
            Number color = null;
            if (colors != null) {
                ThemeColor themeColor = (ThemeColor) colors.get(element.getValue());
                if (themeColor != null) {
                    // A colour entry may define only one variant, in which case the other mode
                    // gets null here and no tint is applied.
                    color = isNightMode ? themeColor.dark : themeColor.light;
                }
            }
            if (color != null) {
                int colorById = color.intValue();
                Drawable background = view.getBackground();
                RippleDrawable rippleDrawable = background instanceof RippleDrawable ? (RippleDrawable) background : null;
                // Only a RippleDrawable background is recoloured; any other background is left
                // unchanged.
                if (rippleDrawable != null) {
                    rippleDrawable.setColor(ColorStateList.valueOf(colorById));
                }
            }
        }
    }

    public static final void onItemClicked(SimplePickerViewHolder simplePickerViewHolder, SimplePickerItem simplePickerItem, View view) {
        simplePickerViewHolder.onItemClick.invoke(simplePickerItem);
    }

    public final void bind(SimplePickerItem simplePickerItem) {
        this.binding.label.setText(simplePickerItem.itemLabel);
        // The lambda captures this item, so resetting the listener on every bind keeps a recycled
        // row from reporting the item it showed before.
        this.itemView.setOnClickListener(view -> onItemClicked(this, simplePickerItem, view));
    }
}

/*
 * Applies the stored JSON customization theme to Android text views: alignment, typeface, size,
 * text colour and link colour. Each theme method reads the customization from PreferencesHolder
 * and acts only if its theme is ThemeData. Colours are chosen between dark and light variants
 * according to the view's night-mode configuration. With no such theme, views keep their current
 * styling.
 */
package com.ixrevan.sns.core.presentation.helper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.core.theme.SNSCustomizationTheme;
import com.ixrevan.sns.core.theme.SNSJsonCustomization;
import com.ixrevan.sns.core.theme.SNSThemeMetric$TextAlignment;
import com.ixrevan.sns.core.theme.SNSTypographyElement;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeColor;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeData;
import com.ixrevan.sns.internal.core.presentation.theme.TypographyStyle;

import java.util.Map;

import unnamed.EqualityUtils;

public abstract class ThemeTextHelper {
    /**
     * LEFT, RIGHT and CENTER each map to a fixed gravity value; a null or unknown string leaves
     * the current gravity unchanged.
     */
    public static final void applyTextAlignment(TextView textView, String str) {
        Integer num;
        if (EqualityUtils.areEqual(str, SNSThemeMetric$TextAlignment.LEFT.getValue())) {
            num = 8388611;
        } else if (EqualityUtils.areEqual(str, SNSThemeMetric$TextAlignment.RIGHT.getValue())) {
            num = 8388613;
        } else if (EqualityUtils.areEqual(str, SNSThemeMetric$TextAlignment.CENTER.getValue())) {
            num = 17;
        } else {
            num = null;
        }
        if (num != null) {
            textView.setGravity(num.intValue());
        }
    }

    /**
     * Font, text colour and link colour are looked up independently, so any of them may be missing
     * while the others are still applied.
     */
    public static final void applyThemeStyle(TextView textView, SNSTypographyElement sNSTypographyElement, SNSColorElement sNSColorElement) {
        SNSJsonCustomization customization = PreferencesHolder.INSTANCE.getCustomization();
        Integer linkColor = null;
        SNSCustomizationTheme theme;
        if (customization != null) {
            theme = customization.getTheme();
        } else {
            theme = null;
        }
        ThemeData themeData;
        if (theme instanceof ThemeData) {
            themeData = (ThemeData) theme;
        } else {
            themeData = null;
        }
        if (themeData != null) {
            Map fonts = themeData.fonts;
            if (fonts != null) {
                // Fonts are keyed by the typography element's value. The size is set whenever a
                // style exists, but the typeface only when it is non-null.
                TypographyStyle style = (TypographyStyle) fonts.get(sNSTypographyElement.getValue());
                if (style != null) {
                    Typeface typeface = style.typeface;
                    if (typeface != null) {
                        textView.setTypeface(typeface);
                    }
                    textView.setTextSize(style.size);
                }
            }
            // Night mode picks the dark variant, otherwise the light one; if that variant is null,
            // the text colour is left unchanged.
            boolean nightMode = KeyboardUtils.isNightMode(textView.getResources().getConfiguration());
            Map colors = themeData.colors;
            Integer num;
            if (colors != null) {
                ThemeColor themeColor = (ThemeColor) colors.get(sNSColorElement.getValue());
                if (themeColor != null) {
                    if (nightMode) {
                        num = themeColor.dark;
                    } else {
                        num = themeColor.light;
                    }
                } else {
                    num = null;
                }
            } else {
                num = null;
            }
            if (num != null) {
                int intValue = num.intValue();
                // State lists use the first matching entry, so the specific state must come before
                // the empty catch-all set. Alpha 95 of 255 gives about 37% opacity while keeping
                // the RGB of the theme colour.
                if (textView instanceof EditText) {
                    // Disabled state uses a translucent version of the colour
                    textView.setTextColor(new ColorStateList(new int[][]{new int[]{-16842910}, new int[0]}, new int[]{Color.argb(95, Color.red(intValue), Color.green(intValue), Color.blue(intValue)), intValue}));
                } else {
                    textView.setTextColor(intValue);
                }
            }
            // The link colour always comes from CONTENT_LINK, whatever element was passed, so
            // every themed view gets the same link colour.
            boolean linkNightMode = KeyboardUtils.isNightMode(textView.getResources().getConfiguration());
            Map linkColors = themeData.colors;
            if (linkColors != null) {
                ThemeColor themeColor = (ThemeColor) linkColors.get(SNSColorElement.CONTENT_LINK.getValue());
                if (themeColor != null) {
                    if (linkNightMode) {
                        linkColor = themeColor.dark;
                    } else {
                        linkColor = themeColor.light;
                    }
                }
            }
            if (linkColor != null) {
                textView.setLinkTextColor(linkColor.intValue());
            }
        }
    }

    /**
     * Uses the same lookup as applyThemeStyle but returns the colour. The result is null when
     * there is no customization, the theme is not ThemeData, there is no colour map or no entry,
     * or the chosen variant is null.
     */
    public static final Integer getThemeColor(View view, SNSColorElement sNSColorElement) {
        SNSJsonCustomization customization = PreferencesHolder.INSTANCE.getCustomization();
        SNSCustomizationTheme theme;
        if (customization != null) {
            theme = customization.getTheme();
        } else {
            theme = null;
        }
        ThemeData themeData;
        if (theme instanceof ThemeData) {
            themeData = (ThemeData) theme;
        } else {
            themeData = null;
        }
        if (themeData != null) {
            boolean nightMode = KeyboardUtils.isNightMode(view.getResources().getConfiguration());
            Map colors = themeData.colors;
            if (colors != null) {
                ThemeColor themeColor = (ThemeColor) colors.get(sNSColorElement.getValue());
                if (themeColor != null) {
                    if (nightMode) {
                        return themeColor.dark;
                    }
                    return themeColor.light;
                }
            }
        }
        return null;
    }

    /**
     * Acts only when TextColorResolver has a theme; the text colour is then replaced by what
     * TextColorResolver.resolve returns for the view's night mode and the given list.
     */
    public static void applyTextColorState(TextView textView, ColorStateList colorStateList) {
        if (TextColorResolver.getTheme() != null) {
            textView.setTextColor(TextColorResolver.resolve(KeyboardUtils.isNightMode(textView.getResources().getConfiguration()), null, colorStateList));
        }
    }
}

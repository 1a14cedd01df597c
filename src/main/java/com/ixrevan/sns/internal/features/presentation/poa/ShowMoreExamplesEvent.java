/*
 * Event bundling two captioned lists, one for accepted and one for not-accepted examples, each
 * with a title and an icon string, plus a close-button caption. It is a plain immutable value: the
 * constructor stores references as given. equals, hashCode and toString walk the seven fields in
 * the order accept group, don't-accept group, then close button.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.ixrevan.sns.core.presentation.base.UiEvent;


public final class ShowMoreExamplesEvent implements UiEvent {
    public final CharSequence closeButton;
    /**
     * Lists are stored by reference, so changing one after construction changes this event's
     * hashCode and equality.
     */
    public final List<ListItem> weAcceptItems;
    public final CharSequence weAcceptTitle;
    /**
     * Icons are plain Strings while titles are CharSequence; a null icon hashes as 0.
     */
    public final String weAcceptIcon;
    public final List<ListItem> weDontAcceptItems;
    public final CharSequence weDontAcceptTitle;
    public final String weDontAcceptIcon;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMoreExamplesEvent)) {
            return false;
        }
        ShowMoreExamplesEvent showMoreExamplesEvent = (ShowMoreExamplesEvent) obj;
        return Intrinsics.areEqual(this.weAcceptTitle, showMoreExamplesEvent.weAcceptTitle) && Intrinsics.areEqual(this.weAcceptIcon, showMoreExamplesEvent.weAcceptIcon) && Intrinsics.areEqual(this.weAcceptItems, showMoreExamplesEvent.weAcceptItems) && Intrinsics.areEqual(this.weDontAcceptTitle, showMoreExamplesEvent.weDontAcceptTitle) && Intrinsics.areEqual(this.weDontAcceptIcon, showMoreExamplesEvent.weDontAcceptIcon) && Intrinsics.areEqual(this.weDontAcceptItems, showMoreExamplesEvent.weDontAcceptItems) && Intrinsics.areEqual(this.closeButton, showMoreExamplesEvent.closeButton);
    }

    @Override
    public int hashCode() {
        CharSequence weAcceptTitle = this.weAcceptTitle;
        int closeButtonHash = 0;
        int weAcceptTitleHash = (weAcceptTitle == null ? 0 : weAcceptTitle.hashCode()) * 31;
        String weAcceptIcon = this.weAcceptIcon;
        int weAcceptIconHash = (weAcceptTitleHash + (weAcceptIcon == null ? 0 : weAcceptIcon.hashCode())) * 31;
        List weAcceptItems = this.weAcceptItems;
        int weAcceptItemsHash = (weAcceptIconHash + (weAcceptItems == null ? 0 : weAcceptItems.hashCode())) * 31;
        CharSequence weDontAcceptTitle = this.weDontAcceptTitle;
        int weDontAcceptTitleHash = (weAcceptItemsHash + (weDontAcceptTitle == null ? 0 : weDontAcceptTitle.hashCode())) * 31;
        String weDontAcceptIcon = this.weDontAcceptIcon;
        int weDontAcceptIconHash = (weDontAcceptTitleHash + (weDontAcceptIcon == null ? 0 : weDontAcceptIcon.hashCode())) * 31;
        List weDontAcceptItems = this.weDontAcceptItems;
        int weDontAcceptItemsHash = (weDontAcceptIconHash + (weDontAcceptItems == null ? 0 : weDontAcceptItems.hashCode())) * 31;
        CharSequence closeButton = this.closeButton;
        // closeButton is added without a multiplication, so an event whose only non-null field is
        // a closeButton of "a" hashes to 97.
        if (closeButton != null) {
            closeButtonHash = closeButton.hashCode();
        }
        return weDontAcceptItemsHash + closeButtonHash;
    }

    @Override
    public String toString() {
        CharSequence weAcceptTitle = this.weAcceptTitle;
        String weAcceptIcon = this.weAcceptIcon;
        List weAcceptItems = this.weAcceptItems;
        CharSequence weDontAcceptTitle = this.weDontAcceptTitle;
        String weDontAcceptIcon = this.weDontAcceptIcon;
        List weDontAcceptItems = this.weDontAcceptItems;
        CharSequence closeButton = this.closeButton;
        return "ShowMoreExamplesEvent(weAcceptTitle=" + weAcceptTitle + ", weAcceptIcon=" + weAcceptIcon + ", weAcceptItems=" + weAcceptItems + ", weDontAcceptTitle=" + weDontAcceptTitle + ", weDontAcceptIcon=" + weDontAcceptIcon + ", weDontAcceptItems=" + weDontAcceptItems + ", closeButton=" + closeButton + ")";
    }

    /**
     * Parameter order follows the accept, don't-accept, close grouping rather than the field
     * declaration order, which lists closeButton first.
     */
    public ShowMoreExamplesEvent(CharSequence weAcceptTitle, String weAcceptIcon, List<ListItem> weAcceptItems, CharSequence weDontAcceptTitle, String weDontAcceptIcon, List<ListItem> weDontAcceptItems, CharSequence closeButton) {
        this.weAcceptTitle = weAcceptTitle;
        this.weAcceptIcon = weAcceptIcon;
        this.weAcceptItems = weAcceptItems;
        this.weDontAcceptTitle = weDontAcceptTitle;
        this.weDontAcceptIcon = weDontAcceptIcon;
        this.weDontAcceptItems = weDontAcceptItems;
        this.closeButton = closeButton;
    }
}

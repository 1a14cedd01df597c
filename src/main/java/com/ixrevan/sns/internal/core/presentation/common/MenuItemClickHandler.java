/*
 * Click listener for one attach-source menu item. Index 0 routes the click to
 * AttachSourceSelector.onCameraMenuItemClick, and any other index routes it to
 * onGalleryMenuItemClick, each with the stored selector and action. Both of those methods return
 * true.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import kotlin.jvm.functions.Function0;
import android.view.MenuItem;


public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int index;
    public final AttachSourceSelector selector;
    public final Function0 action;

    public MenuItemClickHandler(AttachSourceSelector attachSourceSelector, Function0 action, int i) {
        this.index = i;
        this.selector = attachSourceSelector;
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.index) {
            case 0:
                return AttachSourceSelector.onCameraMenuItemClick(this.selector, this.action, menuItem);
            default:
                return AttachSourceSelector.onGalleryMenuItemClick(this.selector, this.action, menuItem);
        }
    }
}

package com.ixrevan.sns.internal.core.presentation.common;

import android.view.MenuItem;

import unnamed.vd1;

/**
 * Routes a source-menu click. Index 0 goes to the camera handler and any other index to the
 * gallery handler; showSourceMenu passes 0 and 1.
 */
public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int index;
    public final AttachSourceSelector selector;
    public final vd1 action;

    public MenuItemClickHandler(AttachSourceSelector attachSourceSelector, vd1 action, int i) {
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

/*
 * Screen lifecycle node for a custom MRTD layout. Built from CustomLayoutArgs and their owner, it
 * keeps a callback, a log prefix and a view delegate for the sns_custom_view_container view. Its
 * attached flag is cleared when the view is destroyed.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.PropertyReferences;
import com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode;
import com.ixrevan.sns.internal.core.presentation.common.ViewDelegate;

import unnamed.nw1;
import unnamed.vd1;

public final class MrtdCustomLayoutState extends ScreenLifecycleNode {
    /**
     * A static property reference for customViewContainer, recorded with a getter that returns a
     * FrameLayout.
     */
    public static final nw1[] delegatedProperties = {PropertyReferences.create(MrtdCustomLayoutState.class, "customViewContainer", "getCustomViewContainer()Landroid/widget/FrameLayout;", 0)};
    /**
     * attached starts false and is only ever reset, in afterDestroyView. Nothing in this class
     * sets it to true.
     */
    public boolean attached;
    public final vd1 callback;
    public final String logPrefix;
    public final ViewDelegate customViewContainer;

    public MrtdCustomLayoutState(CustomLayoutArgs customLayoutArgs, vd1 callback) {
        super(customLayoutArgs.owner, customLayoutArgs);
        this.callback = callback;
        this.logPrefix = "MrtdCustomLayoutState";
        // The delegate is registered once, in the constructor, with the container's resource id,
        // and customViewContainer reads the view through it.
        this.customViewContainer = registerClearable(R.id.sns_custom_view_container);
    }

    @Override // com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode
    public final String getLogPrefix() {
        return this.logPrefix;
    }

    @Override // com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode
    public final void afterDestroyView() {
        this.attached = false;
    }
}

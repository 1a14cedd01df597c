/*
 * Builds a header container that holds one toolbar, created at construction with zero elevation.
 * It also keeps a settable title view reference, which stays null until it is assigned.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

public final class HeaderConfigView extends ToolbarContainer {
    
    public final HeaderToolbar toolbar;
    public TextView managedTitleView;
    
    public HeaderConfigView(Context context) {
        super(context);
        
        HeaderToolbar toolbar = new HeaderToolbar(context);
        toolbar.setElevation(0.0f);
        toolbar.setLayoutParams(new ToolbarLayoutParams(-2));
        this.toolbar = toolbar;
        // addView reads the toolbar through getToolbar, so the field must be assigned before this
        // call.
        addView(getToolbar());
    }
    
    public final TextView getManagedTitleView$react_native_screens_release() {
        return this.managedTitleView;
    }
    
    @Override
    public HeaderToolbar getToolbar() {
        return this.toolbar;
    }
    
    public final void setManagedTitleView$react_native_screens_release(TextView textView) {
        this.managedTitleView = textView;
    }
}

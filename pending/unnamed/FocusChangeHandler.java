/*
 * One focus listener whose behaviour is picked by kind, with target cast to what that kind
 * expects: 0 re-applies a q20's t() value through s(), 1 hides the soft keyboard once none of a
 * group of fields holds focus, 2 and 3 update an sr0 and a tn3, and 4 or any other value hands the
 * event to the date or date-time input layout.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixrevan.sns.core.widget.SNSDateInputLayout;
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                final q20 owner = (q20) this.target;
                owner.s(owner.t());
                return;
            case 1:
                EditText[] editTextArr = (EditText[]) this.target;
                // If any field in the group still has focus, return without hiding, so moving
                // focus between them keeps the keyboard up.
                for (EditText editText : editTextArr) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
            case 2:
                sr0 delegate = (sr0) this.target;
                // The focus flag is stored before p(); on losing focus s(false) is also called and
                // m cleared.
                delegate.l = z;
                delegate.p();
                if (!z) {
                    delegate.s(false);
                    delegate.m = false;
                    return;
                }
                return;
            case 3:
                tn3 input = (tn3) this.target;
                int mode = input.m;
                // Sends a dn built from mode and the view id, with code 22 on gaining focus and 20
                // on losing it.
                input.q(z ? new dn(mode, input.getId(), 22) : new dn(mode, input.getId(), 20));
                return;
            case 4:
                SNSDateInputLayout.v((SNSDateInputLayout) this.target, view, z);
                return;
            default:
                SNSDateTimeInputLayout.x((SNSDateTimeInputLayout) this.target, view, z);
                return;
        }
    }
}

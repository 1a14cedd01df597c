/*
 * Exposes a Chip to accessibility services as two virtual views: id 0 for the chip body and id 1
 * for its close icon. The overridden hooks hit-test a touch point, list the ids currently present,
 * run an action on an id, fill node info for the host and for each id, and track focus on the
 * icon. Each hook reads the chip's own fields directly rather than keeping state here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipExploreHelper extends ny0 {

    public final Chip chip;

    public ChipExploreHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final int n(float f, float f2) {
        Rect bounds = Chip.s;
        Chip chip = this.chip;
        // A point maps to the close icon (1) only when chip.d() is true and the rect from Chip.a
        // contains it; every other point maps to 0.
        return (!chip.d() || !Chip.a(chip).contains(f, f2)) ? 0 : 1;
    }

    @Override
    public final void o(ArrayList arrayList) {
        // Id 0 is always listed; id 1 is added only when d() holds, the drawable exists with Y
        // set, and a click listener d is present.
        arrayList.add(0);
        Rect bounds = Chip.s;
        Chip chip = this.chip;
        if (chip.d()) {
            o10 chipDrawable = chip.a;
            if (chipDrawable != null && chipDrawable.Y && chip.d != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final boolean s(int i, int i2) {
        // Only action 16 is handled; any other action, or an id other than 0 or 1, returns false.
        if (i2 != 16) {
            return false;
        }
        Chip chip = this.chip;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            // For the close icon the click sound plays, listener d runs if set, and success is
            // reported only when a listener ran; when o is set, n.x(1, 1) is sent regardless.
            chip.playSoundEffect(0);
            View.OnClickListener onClickListener = chip.d;
            boolean z = onClickListener != null;
            if (onClickListener != null) {
                onClickListener.onClick(chip);
            }
            if (chip.o) {
                chip.n.x(1, 1);
            }
            return z;
        }
        return chip.performClick();
    }

    @Override
    public final void t(x2 node) {
        Chip chip = this.chip;
        o10 chipDrawable = chip.a;
        // Checkable only when the drawable exists and its i0 flag is set; a null drawable gives
        // false.
        boolean z = chipDrawable != null && chipDrawable.i0;
        node.a.setCheckable(z);
        node.l(chip.isClickable());
        node.k(chip.getAccessibilityClassName());
        node.q(chip.getText());
    }

    @Override
    public final void u(int virtualViewId, x2 node) {
        // The close icon gets its own label, bounds from Chip.b, action r2.g, the chip's enabled
        // state and the Button class name.
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                node.m(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                int i = R.string.mtrl_chip_close_icon_content_description;
                Object[] args = new Object[1];
                // Without a content description the label is a format string filled with the chip
                // text, with an empty string used when the text is null or empty, then trimmed to
                // drop edge whitespace.
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                args[0] = text;
                node.m(context.getString(i, args).trim());
            }
            node.j(Chip.b(chip));
            node.b(r2.g);
            node.a.setEnabled(chip.isEnabled());
            node.k(Button.class.getName());
            return;
        }
        // Any other id gets an empty description and the Chip.s rect as bounds.
        node.m("");
        node.j(Chip.s);
    }

    @Override
    public final void v(int i, boolean z) {
        Chip chip = this.chip;
        if (i == 1) {
            chip.i = z;
        }
        o10 chipDrawable = chip.a;
        boolean z2 = chip.i;
        // Id 1 stores the pressed flag i; the drawable then gets the two-state array when i is
        // set, else o10.X0, and the chip redraws only when a0 reports a change. A null Z skips the
        // refresh.
        if (!(chipDrawable.Z == null ? false : chipDrawable.a0(z2 ? new int[]{16842919, 16842910} : o10.X0))) {
            return;
        }
        chip.refreshDrawableState();
    }
}

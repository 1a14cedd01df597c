package unnamed;

import android.graphics.Matrix;
import android.view.View;

/** Sets a view's animation matrix, as transitions draw a view moved without laying it out again. */
public final class ViewMatrixHelper {
    public static final ViewMatrixHelper instance = new ViewMatrixHelper();

    public void applyMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }
}

package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class TranslationAnimator {
  public final View view;
  public float translationX;
  public float translationY;
  public final float[] values;
  public final Matrix matrix;

  public TranslationAnimator(View view, float[] initialValues) {
    this.matrix = new Matrix();
    this.view = view;
    this.values = (float[]) initialValues.clone();
    this.translationX = this.values[2];
    this.translationY = this.values[5];
    this.applyTranslation();
  }

  public final void applyTranslation() {
    this.values[2] = this.translationX;
    this.values[5] = this.translationY;
    this.matrix.setValues(this.values);
    ViewMatrixHelper viewUtils = ViewMatrixHelper.instance;
    viewUtils.applyMatrix(this.view, this.matrix);
  }

}

// Stand-in for the face model and its runtime, which can't be had here: it gives the raw outputs that the model
// gives for the faces of the frame, which the launcher or a test describes (boxes normalized to the frame).
package model;

public class FaceModelRuntime {
    /** The device's model, loaded once: the liveness screen runs it, and the launcher and tests describe its frames. */
    public static final FaceModelRuntime INSTANCE = new FaceModelRuntime();

    private float[][] faces = new float[0][];

    /** The faces of the next frames: {left, top, right, bottom} each. */
    public void describe(float[]... faces) {
        this.faces = faces;
    }

    /** Each face on the anchor of its centre's cell in the first 16x16 layer (two anchors a cell). */
    public void run(float[] input, float[][] boxes, float[] scores) {
        java.util.Arrays.fill(scores, -10f);
        for (float[] face : faces) {
            float centerX = (face[0] + face[2]) / 2;
            float centerY = (face[1] + face[3]) / 2;
            int column = Math.min(15, (int) (centerX * 16));
            int row = Math.min(15, (int) (centerY * 16));
            int anchor = (row * 16 + column) * 2;
            boxes[anchor][0] = (centerX - (column + 0.5f) / 16) * 128;
            boxes[anchor][1] = (centerY - (row + 0.5f) / 16) * 128;
            boxes[anchor][2] = (face[2] - face[0]) * 128;
            boxes[anchor][3] = (face[3] - face[1]) * 128;
            scores[anchor] = 10f;
        }
    }
}

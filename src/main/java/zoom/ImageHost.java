package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * An image view shown through matrix: what FlingRunnable's mode 1 moves. Nothing constructs one yet.
 */
public final class ImageHost {
    public final Matrix matrix = new Matrix();
    public final ImageView view;

    public ImageHost(ImageView view) {
        this.view = view;
        // Without ScaleType.MATRIX the view lays the image out itself and ignores the matrix.
        view.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void applyMatrix() {
        view.setImageMatrix(matrix);
    }
}

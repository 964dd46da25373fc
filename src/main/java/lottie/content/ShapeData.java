/*
 * Mutable path data made of a starting point, a closed flag and a list of curves. The list is
 * copied on construction, so later changes to the caller's list do not reach it.
 */
package lottie.content;

import android.graphics.PointF;

import androidx.camera.core.impl.x;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList<f1.a_2> curves;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData(PointF initialPoint, boolean closed, List<f1.a_2> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = new ArrayList<>(curves);
    }

    /**
     * Empty shape; initialPoint stays null until setInitialPoint is called.
     */
    public ShapeData() {
        this.curves = new ArrayList<>();
    }

    /**
     * Reuses the existing point object when there is one, and allocates a PointF only the first
     * time.
     */
    public final void setInitialPoint(float x, float y) {
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return x.d(new StringBuilder("ShapeData{numCurves=").append(this.curves.size()).append("closed="), this.closed, '}');
    }
}

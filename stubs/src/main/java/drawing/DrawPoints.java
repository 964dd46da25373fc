// Stand-in for the document scanner SDK's detected-edge points: the corners of the document found
// in the camera frame, in view coordinates and in drawing order.
package drawing;

import android.graphics.PointF;

public class DrawPoints {
    public final PointF[] points;

    public DrawPoints(PointF... points) {
        this.points = points;
    }
}

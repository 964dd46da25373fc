// Stand-in for the document scanner SDK's overlay view: draws the detected document edge (corner
// points or a path) over the camera preview with the edge border paint.
package com.zoho.scanner.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import drawing.DrawPoints;

public class DrawView extends View {
    private DrawPoints drawPoints;
    private Path path;
    private Paint edgeBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawView(Context context) {
        super(context);
        edgeBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setDrawPoints(DrawPoints drawPoints) {
        this.drawPoints = drawPoints;
        invalidate();
    }

    public void setEdgeBorderPaint(Paint paint) {
        this.edgeBorderPaint = paint;
        invalidate();
    }

    public void setPath(Path path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path != null) {
            canvas.drawPath(path, edgeBorderPaint);
        }
        if (drawPoints != null && drawPoints.points != null && drawPoints.points.length > 1) {
            Path edge = new Path();
            edge.moveTo(drawPoints.points[0].x, drawPoints.points[0].y);
            for (int i = 1; i < drawPoints.points.length; i++) {
                edge.lineTo(drawPoints.points[i].x, drawPoints.points[i].y);
            }
            edge.close();
            canvas.drawPath(edge, edgeBorderPaint);
        }
    }
}

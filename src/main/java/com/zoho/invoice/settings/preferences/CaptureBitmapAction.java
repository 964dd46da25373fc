/*
 * Copies the part of a view described by a stored rectangle into a new bitmap, stores it in
 * bitmapState and passes it to onBitmapCaptured. While no rectangle is stored, it does nothing.
 */
package com.zoho.invoice.settings.preferences;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CaptureBitmapAction implements Function0 {
    public final View view;
    public final MutableState bitmapState;
    public final Function1 onBitmapCaptured;
    public final MutableState rectState;

    public CaptureBitmapAction(MutableState rectState, MutableState bitmapState, Function1 onBitmapCaptured, View view) {
        this.rectState = rectState;
        this.bitmapState = bitmapState;
        this.onBitmapCaptured = onBitmapCaptured;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Rect rect = (Rect) this.rectState.getValue();
        if (rect == null) {
            return Unit.INSTANCE;
        } else {
            // Sizes are rounded to whole pixels. For example, left 10.4 and right 110.9 give a
            // width of round(100.5) = 101. A rectangle that rounds to zero width or height makes
            // createBitmap throw.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(kotlin.math.MathKt.roundToInt(rect.getRight() - rect.getLeft()), kotlin.math.MathKt.roundToInt(rect.getBottom() - rect.getTop()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            // Shifting the canvas by the rectangle's top-left corner puts that corner at bitmap
            // pixel (0, 0), so only the rectangle's area lands in the bitmap.
            canvas.translate(-rect.getLeft(), -rect.getTop());
            this.view.draw(canvas);
            this.bitmapState.setValue(bitmapCreateBitmap);
            this.onBitmapCaptured.invoke(this.bitmapState.getValue());
            return Unit.INSTANCE;
        }
    }
}

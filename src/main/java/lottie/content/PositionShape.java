/*
 * Lottie model of a shape defined by an animatable position and size, plus name, hidden and
 * reversed flags. It produces b1.f content for a layer.
 */
package lottie.content;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import g1.n;

public final class PositionShape implements ContentFactory {
    public final String name;
    public final n<PointF, PointF> position;
    public final g1.e_2 size;
    public final boolean hidden;
    public final boolean reversed;

    public PositionShape(String name, n<PointF, PointF> position, g1.e_2 size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final b1.c_2 createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        // Each call builds new content around this same model, so one model can back several
        // layers.
        return new b1.f(lottieDrawable, layer, this);
    }
}

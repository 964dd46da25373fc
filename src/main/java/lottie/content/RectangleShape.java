/*
 * Lottie rectangle model holding an animatable position, size and corner radius with a name and a
 * hidden flag, and producing o content. Its string form lists only position and size.
 */
package lottie.content;

import android.graphics.PointF;

import b1.o;

import com.airbnb.lottie.LottieDrawable;

import g1.n;

public final class RectangleShape implements ContentFactory {
    public final String name;
    public final n<PointF, PointF> position;
    public final n<PointF, PointF> size;
    public final g1.b_2 cornerRadius;
    public final boolean hidden;

    /**
     * position arrives as a raw n and size as g1.e_2; both are stored into fields typed n of
     * PointF.
     */
    public RectangleShape(String name, n position, g1.e_2 size, g1.b_2 cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public final b1.c_2 createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new o(lottieDrawable, layer, this);
    }

    @Override
    public final String toString() {
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}

/*
 * Lottie model that holds an animatable corner radius and produces q content for a layer, passing
 * itself in.
 */
package lottie.content;

import androidx.annotation.Nullable;

import b1.q;

import com.airbnb.lottie.LottieDrawable;

import g1.n;

public final class CornerRadiusShape implements ContentFactory {
    public final n<Float, Float> cornerRadius;

    /**
     * The name argument is not stored; only the radius is kept.
     */
    public CornerRadiusShape(String name, g1.b_2 cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    @Nullable
    public final b1.c_2 createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new q(lottieDrawable, layer, this);
    }
}

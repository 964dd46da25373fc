/*
 * Lottie trim model holding animatable start, end and offset values with a name and a hidden flag.
 * It produces p content for a layer.
 */
package lottie.content;

import androidx.annotation.Nullable;

import b1.p;

import com.airbnb.lottie.LottieDrawable;

import g1.m;

public final class TrimPath implements ContentFactory {
    public final String name;
    public final g1.b_2 start;
    public final g1.b_2 end;
    public final m offset;
    public final boolean hidden;

    public TrimPath(String name, g1.b_2 start, g1.b_2 end, m offset, boolean hidden) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    /**
     * Declared nullable, but this implementation always returns new content.
     */
    @Nullable
    @Override
    public final b1.c_2 createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new p(lottieDrawable, layer, this);
    }
}

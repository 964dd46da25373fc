/*
 * Lottie solid fill model. It holds a fill rule, an optional color and opacity, and enabled and
 * hidden flags, and produces b1.g_2 content for a layer.
 */
package lottie.content;

import android.graphics.Path;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.x;

import com.airbnb.lottie.LottieDrawable;

public final class ShapeFill implements ContentFactory {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    /**
     * Color and opacity may be null; the constructor stores them without checks.
     */
    @Nullable
    public final g1.a_2 color;
    @Nullable
    public final g1.d opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable g1.a_2 color, @Nullable g1.d opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final b1.c_2 createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new b1.g_2(lottieDrawable, layer, this);
    }

    @Override
    public final String toString() {
        // The string form leaves color empty and shows only fillEnabled.
        return x.d(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }
}

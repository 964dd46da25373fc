/*
 * Lottie gradient fill model. It stores the gradient type, the path fill rule, the start and end
 * points, opacity, highlight length, a name and a hidden flag, and turns them into b1.h content.
 */
package lottie.content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public final class GradientFill implements ContentFactory {
    public final GradientType type;
    public final Path.FillType fillType;
    public final g1.c_2 startPoint;
    public final g1.d endPoint;
    public final g1.e_2 opacity;
    public final g1.e_2 highlightLength;
    public final String name;
    public final boolean hidden;

    public GradientFill(String name, GradientType type, Path.FillType fillType, g1.c_2 startPoint, g1.d endPoint, g1.e_2 opacity, g1.e_2 highlightLength, boolean hidden) {
        this.type = type;
        this.fillType = fillType;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.highlightLength = highlightLength;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final b1.c_2 createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        // Unlike the path-only factories, this one also passes the composition through, along with
        // the drawable, the layer and this model.
        return new b1.h(lottieDrawable, composition, layer, this);
    }
}

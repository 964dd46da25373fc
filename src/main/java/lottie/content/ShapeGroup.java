/*
 * Named Lottie group of child shape models. It produces b1.d content, which also receives the
 * composition.
 */
package lottie.content;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentFactory {
    public final String name;
    public final List<ContentFactory> shapes;
    public final boolean hidden;

    public ShapeGroup(String name, boolean hidden, List shapes) {
        this.name = name;
        // The list is stored as given, not copied, so later changes by the caller show through.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        // Each child is printed through its own toString.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }

    @Override
    public final b1.c_2 createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new b1.d(lottieDrawable, layer, this, composition);
    }
}

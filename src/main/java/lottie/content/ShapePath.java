/*
 * Lottie path model that pairs an animatable path value with a name, an index and a hidden flag,
 * and produces r content for a layer.
 */
package lottie.content;

import b1.r;

import com.airbnb.lottie.LottieDrawable;

public final class ShapePath implements ContentFactory {
    public final String name;
    /**
     * Kept as given and shown in the string form; nothing here checks its range.
     */
    public final int index;
    public final g1.g_2 shapePath;
    public final boolean hidden;

    public ShapePath(String name, int index, g1.g_2 shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    @Override
    public final b1.c_2 createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new r(lottieDrawable, layer, this);
    }

    @Override
    public final String toString() {
        // The string form shows only name and index.
        return androidx.activity.a_2.c(new StringBuilder("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }
}

/*
 * Thin static wrappers over RenderNode: one sets the horizontal translation, and another shifts
 * the node's left and right bounds by a pixel count.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class a_2 {
    public static void c() {
    }

    public static void e(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void f(RenderNode renderNode, int i) {
        renderNode.offsetLeftAndRight(i);
    }
}

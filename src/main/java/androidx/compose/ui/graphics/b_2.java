/*
 * Sets a RenderNode's rotation around the Y axis, in degrees.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class b_2 {
    public static void e(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }
}

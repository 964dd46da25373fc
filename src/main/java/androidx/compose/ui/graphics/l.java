/*
 * Builds platform RenderEffects: a zero offset in both axes, which leaves content in place, and a
 * blur with the given radii over another effect, clamping edge pixels.
 */
package androidx.compose.ui.graphics;

import android.graphics.Shader;

public final class l {
    public static android.graphics.RenderEffect a() {
        return android.graphics.RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static android.graphics.RenderEffect b(float radiusX, float radiusY, android.graphics.RenderEffect renderEffect) {
        return android.graphics.RenderEffect.createBlurEffect(radiusX, radiusY, renderEffect, Shader.TileMode.CLAMP);
    }
}

package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

/**
 * Delegates each start/end bounds pair to SharedBoundsNode.a for its spec.
 */
public final class g_2 implements BoundsTransform {
    @Override
    public final FiniteAnimationSpec createAnimationSpec(Rect rect, Rect rect2) {
        return SharedBoundsNode.a(rect, rect2);
    }
}

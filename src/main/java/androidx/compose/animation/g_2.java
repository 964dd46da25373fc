/*
 * Gives every bounds change the same spring, with no bounce and medium stiffness, settling at the
 * Rect visibility threshold; the start and end rectangles passed in are ignored.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.VisibilityThresholdsKt;

import androidx.compose.animation.core.Spring;

import androidx.compose.animation.core.AnimationSpecKt;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class g_2 implements BoundsTransform {
    @Override
    public final FiniteAnimationSpec createAnimationSpec(Rect rect, Rect rect2) {
        return AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, VisibilityThresholdsKt.getVisibilityThreshold(Rect.Companion));
    }
}

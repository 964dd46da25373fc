/*
 * Adapts two four-argument callbacks to the AnimatedContentLambda type. Kind 0 passes the captured
 * target to the flow-layout helper together with an index, line info, a composer and an int. Any
 * other kind passes the target to the paragraph intrinsics helper together with a font family,
 * weight, style and synthesis.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;

import lambdas.AnimatedContentLambda;

// Shared lambda class; the kind chosen at construction selects the body to run.
public final class z implements AnimatedContentLambda {
    public final int a;
    public final Object b;

    public z(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // functions.AnimatedContentLambda
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.a) {
            case 0:
                return ContextualFlowLayoutKt.c((AnimatedContentLambda) this.b, (Integer) first, (FlowLineInfo) second, (Composer) third, (Integer) fourth);
            // Every kind except 0 lands here, so the target must be an AndroidParagraphIntrinsics
            // or the cast fails.
            default:
                return AndroidParagraphIntrinsics.a((AndroidParagraphIntrinsics) this.b, (FontFamily) first, (FontWeight) second, (FontStyle) third, (FontSynthesis) fourth);
        }
    }
}

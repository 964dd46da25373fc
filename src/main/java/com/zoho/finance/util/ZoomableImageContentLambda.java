/*
 * A composable body that places the given image content in a ZoomableContainer. When invoked with
 * a composer and change flags, it either skips or emits the container. The container's inner
 * content is a remembered composable lambda built from the content state, animation spec and
 * selection state, and the whole step is wrapped in optional trace events.
 */
package com.zoho.finance.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.finance.core.ui.components.FlowRowItemsLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ZoomableImageContentLambda implements Function2 {
    public final ImageSource $contentState;
    public final androidx.compose.animation.core.x $animationSpec;
    public final androidx.compose.foundation.text.selection.z0_2 $selectionState;

    public ZoomableImageContentLambda(final ImageSource contentState, final androidx.compose.foundation.text.selection.z0_2 selectionState, final androidx.compose.animation.core.x animationSpec) {
        this.$contentState = contentState;
        this.$selectionState = selectionState;
        this.$animationSpec = animationSpec;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bits 0 and 1 of changed decide skipping. With changed = 2, (2 & 3) != 2 is false and bit
        // 0 is clear, which lets the composer skip to the group end. With changed = 3, the test is
        // true and the body runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(673504561, changed, -1, "com.zoho.finance.util.setAttachmentContent.<anonymous> (ZoomableImageUtil.kt:45)");
            }

            ZoomableImageUtilKt.ZoomableContainer(null, null, (Function3)ComposableLambdaKt.rememberComposableLambda(1820844751, true, new FlowRowItemsLambda(1, this.$contentState, this.$animationSpec, this.$selectionState), composer, 54), composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}

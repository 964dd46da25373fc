/*
 * Composable lambda body that, for its one live kind, draws a receipt view's content. It skips the
 * work when the changed mask allows, and otherwise wraps a remembered inner lambda, built from the
 * captured image source and receipt view, in the core theme. Trace events bracket the call only
 * while tracing is active.
 */
package androidx.compose.runtime;

import androidx.compose.foundation.text.selection.y1_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.finance.util.ImageSource;
import com.zoho.invoice.ui.ReceiptView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme4.CoreTheme;

public final class n implements Function2 {

    public final int a;
    public final Object b;
    public final Object c;

    public n(int i, Object captured1, Object captured2) {
        this.a = i;
        this.b = captured1;
        this.c = captured2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Unboxed before the switch, so every kind needs a non-null Integer second argument.
        int changed = ((Integer) second).intValue();
        int i = this.a;
        Object secondCaptured = this.c;
        Object firstCaptured = this.b;
        switch (i) {
            // Case 0 (the runtime's movable content, under its obfuscated name) only the library's
            // own code could run; it was dropped.
            default:
                ImageSource imageSource = (ImageSource) firstCaptured;
                ReceiptView receiptView = (ReceiptView) secondCaptured;
                Composer composer = (Composer) first;
                // Work is skipped only when the low two bits of changed equal 2 and shouldExecute
                // refuses. For example, changed 2 can skip, while 0 or 3 runs the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-511717338, changed, -1, "com.zoho.invoice.ui.ReceiptView.onCreate.<anonymous> (ReceiptView.kt:47)");
                    }
                    // The inner lambda is remembered under a fixed key, so recomposition reuses it
                    // instead of building a new y1_2 each time.
                    CoreTheme.INSTANCE.CoreComposeTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1093274783, true, new y1_2(2, imageSource, receiptView), composer, 54), composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping must still close the group so the composer's group structure stays
                    // balanced.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of two composable bodies, each taking a Composer and a change mask and returning Unit.
 * Kind 1 lays out a scaffold for an ItemDetailsBottomSheetFragment. Its bottom bar is
 * NestedComposeLambda kind 3 and its content is ItemDetailsContent, both built from the same
 * fragment. The default wraps NestedComposeLambda kind 4 in the app's CoreComposeTheme for a
 * SenderEmailPreferenceActivity. Both bodies follow the same order: check the mask, start a trace
 * if one is running, compose the children, end the trace. When skipping is allowed, they call
 * skipToGroupEnd instead.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsBottomSheetFragment;
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsContent;
import com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme4.CoreTheme;

/**
 * One Function2 type serves several lambda bodies. The kind value fixed at construction picks the
 * branch and decides how receiver and both arguments are cast. Any kind other than 1 falls to
 * the default branch, so it must come with a SenderEmailPreferenceActivity receiver. Kind 0 was a
 * lambda of the library itself (wrap-content alignment) merged into this class; the library keeps
 * its own, and nothing in the app builds this class with it.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Fixed at construction and read on every invoke, so one instance always runs the same branch.
     */
    public final int kind;
    /**
     * Cast on each invoke to the type its branch needs, so a mismatched receiver fails with
     * ClassCastException only when the lambda is invoked.
     */
    public final Object receiver;

    public ComposeContentLambda(Object arg1, int i) {
        this.kind = i;
        this.receiver = arg1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj4 = this.receiver;
        switch (i) {
            case 1:
                {
                    ItemDetailsBottomSheetFragment fragment = (ItemDetailsBottomSheetFragment) obj4;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Low two bits equal to 2 mean the caller reports unchanged inputs, so the
                    // composer may skip the body. For example, mask 2 passes false and mask 3
                    // passes true.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // Runs only while a trace is recording, and must be matched by
                            // traceEventEnd below so the trace sections nest correctly.
                            ComposerKt.traceEventStart(-104744403, intValue, -1,
                                    "com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsBottomSheetFragment.updateDisplay.<anonymous>.<anonymous> (ItemDetailsBottomSheetFragment.kt:123)");
                        }
                        // The scaffold gets these insets, while the bottom bar from
                        // NestedComposeLambda kind 3 adds its own navigation-bar padding.
                        WindowInsets insets = WindowInsetsKt.WindowInsets();
                        // The bar slot is a Function2 and the content slot a Function3, so
                        // ItemDetailsContent takes one more argument than the bar. Both are
                        // remembered under fixed keys, so recomposition reuses the same instances
                        // instead of building new ones. The key -856600696 matches the trace key
                        // inside NestedComposeLambda kind 3.
                        JavaLayoutCallsKt.ScaffoldWithBottomBar(
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-856600696, true,
                                new NestedComposeLambda(fragment, 3), composer, 54), insets,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-866322690, true,
                                new ItemDetailsContent(fragment), composer, 54), composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // On the skipped path the composer keeps what this group produced last
                        // time, so no child is recomposed.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This cast also runs for kind 4 or any unknown kind, so every such receiver
                    // must be this activity.
                    SenderEmailPreferenceActivity activity = (SenderEmailPreferenceActivity) obj4;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int stability = SenderEmailPreferenceActivity.stability;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1828705807, intValue, -1,
                                    "com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity.onCreate.<anonymous> (SenderEmailPreferenceActivity.kt:24)");
                        }
                        // The theme's content is the activity body, NestedComposeLambda kind 4. It
                        // is remembered under key -1294032566, which is the same key that body
                        // uses in its own trace start.
                        CoreTheme.INSTANCE.CoreComposeTheme(false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1294032566, true,
                                new NestedComposeLambda(activity, 4), composer, 54), composer, 48, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

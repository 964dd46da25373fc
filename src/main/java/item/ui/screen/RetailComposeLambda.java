/*
 * Two-argument function whose behavior depends on kind: kind 0 treats its arguments as a line item
 * and an index and reports that click to the captured adapter, and any other kind acts as a
 * composable body that draws a themed content lambda bound to the captured dialog. Both branches
 * return Unit.
 */
package item.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyActionLambda;

import app.dialog.DismissibleDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme4.CoreTheme;

public final class RetailComposeLambda implements Function2 {
    public final int kind;
    public final Object captured;

    public RetailComposeLambda(Object obj, int kind) {
        this.kind = kind;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    RetailItemAdapter adapter = (RetailItemAdapter) this.captured;
                    LineItem lineItem = (LineItem) obj;
                    RetailItemAdapter.onLineItemClicked(adapter, (Integer) obj2, lineItem);
                    return Unit.INSTANCE;
                }
            default:
                {
                    DismissibleDialog dialog = (DismissibleDialog) this.captured;
                    Composer composer = (Composer) obj;
                    // Compose passes change bits here; with changed 2 the first argument is false
                    // and the composer may skip, while with changed 0 it is true and the body
                    // runs.
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Trace start and end run only while a trace is active and stay paired
                        // inside this branch.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1999428487, changed, -1,
                                    "com.zoho.invoice.modules.common.ewaybill.EWayBillActionBottomSheetFragment.onCreateView.<anonymous>.<anonymous> (EWayBillActionBottomSheetFragment.kt:34)");
                        }
                        // The inner content is remembered by its key, so recomposition reuses the
                        // same lambda for this dialog.
                        CoreTheme.INSTANCE.CoreComposeTheme(false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(1259922860, true,
                                new CurrencyActionLambda(dialog, 1), composer, 54), composer, 48, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When nothing needs redrawing the group is skipped and the earlier output
                        // stays.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

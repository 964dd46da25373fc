/*
 * Compose content for the screenshot share sheet: it builds or reuses a click callback from the
 * sheet, then renders TransactionDetailsScreen with the details, items and the sheet's share
 * listener. When the composer reports nothing to redo, the group is skipped and the previous
 * output stays.
 */
package app.details;

import androidx.compose.foundation.text.input.internal.y1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.modules.transactions.common.details.ScreenshotShareListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailsContent implements Function2 {
    public final Details details;
    public final ShareDetailsBottomSheet callbacks;
    public final ArrayList items;

    public DetailsContent(Details details2, ShareDetailsBottomSheet shareDetailsBottomSheet, ArrayList items) {
        this.details = details2;
        this.callbacks = shareDetailsBottomSheet;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low bits of the changed value decide whether this group must run: (intValue & 3) !=
        // 2 means inputs may have changed, and bit 0 forces execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace markers are emitted only while composition tracing is active, and each start
            // is paired with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1893687590, intValue, -1, "com.zoho.invoice.ui.details.ScreenshotDetectedBottomSheet.onCreateView.<anonymous>.<anonymous> (ScreenshotDetectedBottomSheet.kt:86)");
            }
            ShareDetailsBottomSheet shareDetailsBottomSheet = this.callbacks;
            // The callback is rebuilt only when the sheet instance changed or nothing is
            // remembered yet, so recompositions pass the same Function0 and the screen is not
            // redrawn needlessly.
            boolean changedInstance = composer.changedInstance(shareDetailsBottomSheet);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new y1_2(shareDetailsBottomSheet, 13);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            ScreenshotShareListener screenshotShareListener = shareDetailsBottomSheet.listener;
            // Passing 0 as the changed flags asks the screen to compare its own arguments.
            TransactionDetailsKt.TransactionDetailsScreen(this.details, function0, this.items, screenshotShareListener, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

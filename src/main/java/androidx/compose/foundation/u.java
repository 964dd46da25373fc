/*
 * Builds one of two pieces of screen content as a function of a composer and a boxed int, chosen
 * by the kind given at construction. Kind 2 shows the supported-currency bottom sheet for a
 * currency view model and its add/edit state. Every other kind shows a bulk-update error list
 * inside CoreComposeTheme. Each path checks the change flags and opens a trace section when
 * tracing is on. It then emits its content and closes the trace, or else skips the group.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;
import com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyScreenKt;
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyActionLambda;
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency;
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel;
import com.zoho.modules.invoice.BulkUpdateErrorSummaryBottomSheet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme4.CoreTheme;

public final class u implements Function2 {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * invoke casts state and content by kind: a CurrencyCreationViewModel and an AddEditCurrency
     * for kind 2, and otherwise a List and a BulkUpdateErrorSummaryBottomSheet. A mismatched pair
     * throws ClassCastException at those casts.
     */
    public u(int kind, Object state, Object content) {
        this.a = kind;
        this.b = state;
        this.c = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            // Kinds 0, 1 (library internals under obfuscated names: BasicTooltipKt, Companion) only
            // the libraries' own code could run; they were dropped.
            case 2:
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Integer) changedArg).intValue();
                CurrencyCreationViewModel currencyCreationViewModel = (CurrencyCreationViewModel) this.b;
                AddEditCurrency addEditCurrency = (AddEditCurrency) this.c;
                // The low two bits decide skipping. For flags 2, (2 & 3) == 2 gives false, so the
                // composer may skip and the else branch calls skipToGroupEnd. For 0 or 3 the body
                // runs.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1396943545, changedFlags, -1, "com.zoho.invoice.modules.currency.kotlin.ui.ShowAddCurrencyContent.<anonymous> (AddCurrencyScreen.kt:663)");
                    }
                    CurrencyData currencyData = addEditCurrency.getCurrencyData();
                    // When there is no CurrencyData, the sheet gets a null currency code and no
                    // exception is thrown.
                    String currencyCode = currencyData != null ? currencyData.getCurrencyCode() : null;
                    // The action lambda is rebuilt only when a different view model instance
                    // arrives or nothing has been stored yet, shown by the Empty marker. Later
                    // recompositions therefore pass the same remembered instance to the sheet.
                    boolean viewModelChanged = composer.changedInstance(currencyCreationViewModel);
                    Object remembered = composer.rememberedValue();
                    if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new CurrencyActionLambda(currencyCreationViewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    AddCurrencyScreenKt.SupportedCurrencyBottomSheet(currencyCreationViewModel, currencyCode, (Function2) remembered, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Integer) changedArg).intValue();
                List list = (List) this.b;
                BulkUpdateErrorSummaryBottomSheet handler = (BulkUpdateErrorSummaryBottomSheet) this.c;
                if (composer2.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1335551717, changedFlags2, -1, "com.zoho.modules.invoice.BulkUpdateErrorSummaryBottomSheet.onCreateView.<anonymous>.<anonymous> (BulkUpdateErrorSummaryBottomSheet.kt:82)");
                    }
                    // The list and handler go into an f0_2 of kind 3, wrapped by
                    // rememberComposableLambda, and CoreComposeTheme receives that as its content.
                    CoreTheme.INSTANCE.CoreComposeTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-547235062, true, new androidx.compose.foundation.layout.f0_2(3, list, handler), composer2, 54), composer2, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

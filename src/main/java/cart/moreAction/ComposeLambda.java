/*
 * Supplies three Compose content bodies as Function2 values, chosen by the type code. One builds
 * themed content from a CartActionsFragment, one shows a single line of bodyMedium text for a
 * string, and one shows an approval bottom sheet for a cash-flow summary. Every body follows the
 * same sequence: decide whether to skip, open a trace event if tracing is active, emit the
 * content, then close the trace.
 */
package cart.moreAction;

import androidx.compose.foundation.layout.j3_2;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import cashflow.CashFlowSummary;

import com.zoho.finance.approvals.ui.ApprovarDetailsBottomSheetKt;
import com.zoho.finance.core.ui.components.AppText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme4.VellaTorTheme;

/**
 * Composable content lambdas, chosen by type. The first argument is the Composer and the second
 * the packed change flags as an Integer. Type 1 was a view-model callback of the payment library's
 * bank-account form, merged into this class; nothing in the app builds it.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Codes 0 and 2 have their own bodies; every other code, including 1, renders the approval
     * bottom sheet.
     */
    public final int type;
    public final Object target;

    public ComposeLambda(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                CartActionsFragment cartActionsFragment = (CartActionsFragment) this.target;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The composer is asked whether to run the body; bit 0 of the flags is passed as
                // the skip hint. For example, changed = 2 gives (2 & 3) == 2, so the first
                // argument is false and the body may be skipped, while changed = 1 gives 1, which
                // is not 2, so execution is forced.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing happens only while a trace is in progress, and each
                        // traceEventStart here is paired with the traceEventEnd that follows the
                        // content.
                        ComposerKt.traceEventStart(365110051, changed, -1, "cart.moreAction.CartActionsFragment.updateClearCartView.<anonymous> (CartActionsFragment.kt:54)");
                    }
                    // The inner content is remembered as a composable lambda built from the
                    // fragment, so recomposition reuses that instance; it is wrapped in the app
                    // theme with false as the first argument.
                    VellaTorTheme.INSTANCE.VellaTorComposeTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-266546888, true, new j3_2(cartActionsFragment, 1), composer, 54), composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.target;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-420204536, changed2, -1, "com.zoho.finance.module.custommodule.details.ui.CMListParamInput.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CMAdditionalParamsDialog.kt:292)");
                    }
                    // Draws the target string in the theme's bodyMedium typography; every other
                    // styling argument is passed as null or zero.
                    AppText.INSTANCE.Text(str, null, null, 0L, MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getBodyMedium(), null, 0L, 0L, 0, composer2, 0, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                CashFlowSummary cashFlowSummary = (CashFlowSummary) this.target;
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-723307502, changed3, -1, "register.closeRegister.ui.screen.CloseRegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CloseRegisterScreen.kt:524)");
                    }
                    // The cash-flow summary supplies both the sheet's data object and the
                    // submitter name, email and formatted date that the sheet shows.
                    ApprovarDetailsBottomSheetKt.ApprovalBottomSheet(cashFlowSummary, cashFlowSummary.getSubmittedByName(), cashFlowSummary.getSubmittedByEmail(), cashFlowSummary.getSubmittedDateFormatted(), composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Composable body of the close-register top bar. It resolves the register title string and builds
 * an actions row that forwards the view model and navigation callback to CashActionsRowContent. It
 * remembers an ActivityAction built from the activity and onBack, then passes all three to
 * TopBarWithTitle. When the composer reports nothing to redo, the body is skipped.
 */
package register.closeRegister.ui.screen;

import android.app.Activity;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.common.kt.ActivityAction;

import compose.components.CustomTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import register.closeRegister.ui.viewmodel.CloseRegisterViewModel;

public final class CloseRegisterScreenContent implements Function2 {
    public final Activity activity;
    public final Function0 onBack;
    public final CloseRegisterViewModel viewModel;
    public final Function1 onNavigate;

    public CloseRegisterScreenContent(Activity activity, Function0 function0, CloseRegisterViewModel closeRegisterViewModel, Function1 function1) {
        this.activity = activity;
        this.onBack = function0;
        this.viewModel = closeRegisterViewModel;
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // shouldExecute decides from the low bits of i whether to run the body. Otherwise
        // skipToGroupEnd at 240 keeps the composer's groups in step.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing only starts when a trace is in progress, and is matched by traceEventEnd
                // at 235.
                ComposerKt.traceEventStart(578108834, i, -1, "register.closeRegister.ui.screen.CloseRegisterScreen.<anonymous> (CloseRegisterScreen.kt:163)");
            }
            String stringResource = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_register, composer, 0);
            CloseRegisterViewModel registerViewModel = this.viewModel;
            Function1 onActionSelected = this.onNavigate;
            Function3<RowScope, Composer, Integer, Unit> actionsRow = (rowScope, rowComposer, rowChanged) -> {
                CashActionsRowContentKt.CashActionsRowContent(rowScope, registerViewModel, onActionSelected, rowComposer, 0);
                return Unit.INSTANCE;
            };
            // rememberComposableLambda keeps one lambda instance across recompositions for this
            // key, so the top bar does not see a new actions argument each time.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1800396541, true, actionsRow, composer, 54);
            // A non-short-circuit | makes both checks always run. Each records its argument in the
            // composer for the next comparison.
            boolean changed = composer.changedInstance(this.activity) | composer.changed(this.onBack);
            Object rememberedValue = composer.rememberedValue();
            // The ActivityAction is rebuilt only on first composition or when activity or onBack
            // changes. Otherwise the stored instance is reused.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActivityAction(2, this.activity, this.onBack);
                composer.updateRememberedValue(rememberedValue);
            }
            CustomTopAppBarKt.TopBarWithTitle(stringResource, 0L, (Function3) rememberComposableLambda, (Function0) rememberedValue, composer, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

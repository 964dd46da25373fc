/*
 * Composable slot lambda for the settings screen's save button. It draws nothing while the
 * settings state is null or the base UI state is loading. Otherwise it shows a button labeled with
 * the save string, and a click runs a function reference built from the view model. Both states
 * are read on every invocation, so a recomposition picks up their current values.
 */
package com.zoho.modules.settings.preference.zenmeRa.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.CustomButtonKt;
import com.zoho.invoice.model.BaseUiState;
import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ZenmeRaSaveButton implements Function2 {
    /**
     * Its value is cast to BaseUiState; when isLoading is true the button is hidden.
     */
    public final State baseUiState;
    public final ZenmeRaViewModel viewModel;
    /**
     * Only checked for null here; a null value hides the button.
     */
    public final State uiStateState;

    public ZenmeRaSaveButton(ZenmeRaViewModel zenmeRaViewModel, State state, State state2) {
        this.viewModel = zenmeRaViewModel;
        this.uiStateState = state;
        this.baseUiState = state2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        int iIntValue = ((Integer) p1).intValue();
        // When the low two bits of the mask equal 2, the parent reports that nothing changed. For
        // example, mask 2 gives (2 & 3) != 2 as false with bit 0 clear, so the composer may skip.
        // Masks 0 and 3 both make the first argument true and force execution.
        if (p02.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(26658517, iIntValue, -1, "com.zoho.modules.settings.preference.zenmeRa.ui.ZenmeRaSettingsScreen.<anonymous> (ZenmeRaSettingsScreen.kt:106)");
            }
            // Each branch opens a replace group under its own key. The single endReplaceGroup
            // below closes whichever group was opened, so each path must start exactly one group.
            if (this.uiStateState.getValue() == null || ((BaseUiState) this.baseUiState.getValue()).isLoading()) {
                p02.startReplaceGroup(-389394931);
            } else {
                p02.startReplaceGroup(-384995504);
                String stringResource = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.save, p02, 0);
                ZenmeRaViewModel zenmeRaViewModel = this.viewModel;
                boolean zChangedInstance = p02.changedInstance(zenmeRaViewModel);
                Object objRememberedValue = p02.rememberedValue();
                // The click handler is rebuilt only when the view model instance changed or
                // nothing has been remembered yet. Otherwise recompositions pass the same handler
                // object to the button.
                if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new ZenmeRaSettingsScreenKt$ZenmeRaSettingsScreen$5$1$1(zenmeRaViewModel);
                    p02.updateRememberedValue(objRememberedValue);
                }
                // The final two ints are the changed and default masks. 59 is binary 111011, which
                // marks the null, false and 0L arguments for their defaults and leaves the label
                // and click handler as given.
                CustomButtonKt.saveButton(null, false, stringResource, 0L, 0L, null, (Function0) ((KFunction) objRememberedValue), p02, 0, 59);
            }
            p02.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the group keeps the output from its previous composition.
            p02.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

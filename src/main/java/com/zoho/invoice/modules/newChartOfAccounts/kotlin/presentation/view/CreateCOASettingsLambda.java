/*
 * Restarts either CreateCOAScreen or InsertPlaceHolderBottomSheet with captured arguments when
 * Compose calls it with a composer and changed flags. The constructor used fixes the variant. A
 * CreateAccountViewModel gives 0 and the create-account screen, and a HashMap gives 1 and the
 * placeholder bottom sheet. Both share one Object field for that first argument, which is cast
 * back in invoke.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel;
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHolderBottomSheetKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateCOASettingsLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int variant;
    public final Object $source;
    public final Function1 $onAction;
    public final Function0 $onBack;
    public final int $flags;

    /**
     * Takes onBack before onAction, the reverse of the view-model constructor. Branch 0 passes
     * onAction then onBack, while branch 1 passes onBack then onAction.
     */
    public CreateCOASettingsLambda(HashMap source, Function0 onBack, Function1 onAction, int flags) {
        this.variant = 1;
        this.$source = source;
        this.$onBack = onBack;
        this.$onAction = onAction;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Only this call passes a trailing 0 after the flags. Changed flags of 12 are
                // passed on as 13.
                CreateCOAScreenKt.CreateCOAScreen((CreateAccountViewModel) this.$source, this.$onAction, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer sheetComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                InsertPlaceHolderBottomSheetKt.InsertPlaceHolderBottomSheet((HashMap) this.$source, this.$onBack, this.$onAction, sheetComposer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }

    public CreateCOASettingsLambda(CreateAccountViewModel createAccountViewModel, Function1 onAction, Function0 onBack, int flags) {
        this.variant = 0;
        this.$source = createAccountViewModel;
        this.$onAction = onAction;
        this.$onBack = onBack;
        this.$flags = flags;
    }
}

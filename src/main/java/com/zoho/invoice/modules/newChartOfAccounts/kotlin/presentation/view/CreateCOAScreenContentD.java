/*
 * Restarts CreateExpenseAccountUI with the enabled state, CreateAccountForms state,
 * FocusRequesters holder and two callbacks captured at construction, whenever Compose invokes it
 * with a composer and changed flags.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import accounts.form.CreateAccountForms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateCOAScreenContentD implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Function1 onAction;
    public final Function1 onClose;
    public final CreateAccountForms state;
    /**
     * Typed FocusRequesters despite its name, and passed on as the third argument of
     * CreateExpenseAccountUI.
     */
    public final FocusRequesters viewModel;

    public CreateCOAScreenContentD(boolean enabled, CreateAccountForms state, FocusRequesters viewModel, Function1 onAction, Function1 onClose, int flags) {
        this.enabled = enabled;
        this.state = state;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags, not the incoming Integer, reach the callee with bit 0 set, so 8
        // becomes 9.
        CreateCOAScreenKt.CreateExpenseAccountUI(this.enabled, this.state, this.viewModel, this.onAction, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

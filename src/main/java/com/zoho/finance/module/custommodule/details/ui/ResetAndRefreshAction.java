/*
 * A no-argument action with two separate behaviours picked by kind, using three untyped captured
 * fields. Kind 0 clears a detail view model's state and reloads it for a chosen view option. Any
 * other kind blanks one entry of a fragment's selected values and the matching spinner text.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleViewOption;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout;
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRefreshAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object key;
    public final Object view;

    public ResetAndRefreshAction(Object target, Object key, int kind, Object view) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0, the fields must hold a view model, a CustomModuleViewOptionItem and
                // a List. A different view option subtype throws ClassCastException at the reload
                // step, after clearState has already run.
                CustomModuleDetailViewModel customModuleDetailViewModel = (CustomModuleDetailViewModel) this.target;
                CustomModuleViewOption viewOption = (CustomModuleViewOption) this.key;
                List list = (List) this.view;
                customModuleDetailViewModel.clearState();
                customModuleDetailViewModel.loadData(((CustomModuleViewOption.CustomModuleViewOptionItem) viewOption).value, list);
                return Unit.INSTANCE;
            default:
                OrganizationProfileFragment fragment = (OrganizationProfileFragment) this.target;
                String fieldKey = (String) this.key;
                CustomSpinnerInputLayout spinner = (CustomSpinnerInputLayout) this.view;
                // The map entry is overwritten with an empty string rather than removed, so the
                // key stays present; the spinner text is cleared to match.
                fragment.getSelectedValues().put(fieldKey, "");
                spinner.setText("");
                return Unit.INSTANCE;
        }
    }
}

package com.zoho.finance.module.custommodule.creation.ui;

import com.zoho.finance.core.custommodules.events.CustomFieldEvent;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The table row form's typed-column edit (column key, text), handed to the view model as the
 * row's text change.
 */
public final class CustomModuleTableRowFormScreenKt$CustomFieldTableRowCreationScreen$4$3$1$1$1$1 implements Function2<String, String, Unit> {
    public final CustomFieldCreationViewModel viewModel;

    public CustomModuleTableRowFormScreenKt$CustomFieldTableRowCreationScreen$4$3$1$1$1$1(CustomFieldCreationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(String fieldKey, String text) {
        this.viewModel.onTableFieldEvent(new CustomFieldEvent.TextChanged(fieldKey, null, text));
        return Unit.INSTANCE;
    }
}

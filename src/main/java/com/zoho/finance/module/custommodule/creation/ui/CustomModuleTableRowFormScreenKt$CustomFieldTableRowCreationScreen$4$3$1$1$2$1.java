package com.zoho.finance.module.custommodule.creation.ui;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a table row form's picked column (its key): the view model opens that column's picker.
 */
public final class CustomModuleTableRowFormScreenKt$CustomFieldTableRowCreationScreen$4$3$1$1$2$1 implements Function1<String, Unit> {
    public final CustomFieldCreationViewModel viewModel;

    public CustomModuleTableRowFormScreenKt$CustomFieldTableRowCreationScreen$4$3$1$1$2$1(CustomFieldCreationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(String fieldKey) {
        this.viewModel.onRowFieldClick(fieldKey);
        return Unit.INSTANCE;
    }
}

/*
 * Re-invokes the attachment and image section composable for a custom field, using the captured
 * field, view model, data type and option list, when given a Composer and an Integer.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.core.custommodules.util.CustomFieldDataType;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import cmfield.CMFieldDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomFieldTypeContent implements Function2 {
    public final int $$changed;
    public final CMFieldDetail $field;
    public final List $options;
    public final CustomFieldCreationViewModel $viewModel;
    public final CustomFieldDataType $type;

    /**
     * Only stores the values; the call happens in invoke, and the same list reference is passed on
     * there.
     */
    public CustomFieldTypeContent(CMFieldDetail customField2, CustomFieldCreationViewModel customFieldCreationViewModel, CustomFieldDataType customFieldDataType, List list, int i) {
        this.$field = customField2;
        this.$viewModel = customFieldCreationViewModel;
        this.$type = customFieldDataType;
        this.$options = list;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set as the force flag before updateChangedFlags remaps the remaining bits for
        // the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CMFieldDetail customField2 = this.$field;
        CustomModuleCreationScreenKt.CustomFieldAttachmentImageSection(customField2, this.$viewModel, this.$type, this.$options, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Re-invokes the custom-module table creation section with eleven captured values: the field, its
 * options, eight callbacks and content lambdas, and the field values state, plus two change words.
 * The constructor stores them in parameter order and invoke passes them on in the same order, so a
 * new parameter must go in the same position in the constructor, the fields and the call.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.core.custommodules.model.CustomFieldValuesState;

import cmfield.CMFieldDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomModuleScreenContent implements Function2 {
    public final int $$changed;
    /**
     * The second change word; it is remapped but never gets the force bit.
     */
    public final int $$changed1;
    public final CMFieldDetail $field;
    public final List $options;
    public final Function1 $onChange;
    public final Function0 $onClick;
    public final Function1 $onCancel;
    public final Function1 $onSave;
    public final Function1 $onDelete;
    public final Function2 $content;
    public final CustomFieldValuesState $values;
    public final Function0 $onSubmit;
    public final Function1 $onItemSelected;

    public CustomModuleScreenContent(CMFieldDetail customField2, List list, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function2 function2, CustomFieldValuesState customFieldValuesState, Function0 function02, Function1 function15, int i, int i2) {
        this.$field = customField2;
        this.$options = list;
        this.$onChange = function1;
        this.$onClick = function0;
        this.$onCancel = function12;
        this.$onSave = function13;
        this.$onDelete = function14;
        this.$content = function2;
        this.$values = customFieldValuesState;
        this.$onSubmit = function02;
        this.$onItemSelected = function15;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets bit 0, the force flag, set; the second goes through
        // updateChangedFlags without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        CMFieldDetail customField2 = this.$field;
        CustomModuleCreationScreenKt.CMTableCreationSection(customField2, this.$options, this.$onChange, this.$onClick, this.$onCancel, this.$onSave, this.$onDelete, this.$content, this.$values, this.$onSubmit, this.$onItemSelected, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}

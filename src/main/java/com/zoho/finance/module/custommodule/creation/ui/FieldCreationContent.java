/*
 * Re-invokes the custom field creation item composable with the captured field, label, required
 * flag, four callbacks and option list, when given a Composer and an Integer.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cmfield.CMFieldDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldCreationContent implements Function2 {
    public final int $$changed;
    public final CMFieldDetail $field;
    public final String $label;
    public final List $options;
    public final Function1 $onValueChange;
    public final Function1 $onSelect;
    public final Function0 $onClick;
    public final Function0 $onAction;
    public final boolean $required;

    /**
     * Parameters arrive in the order invoke passes them on: field, label, required flag, two
     * Function1 and two Function0 callbacks, then options; the int is the caller's change word.
     */
    public FieldCreationContent(CMFieldDetail customField2, String str, boolean z, Function1 function1, Function1 function12, Function0 function0, Function0 function02, List list, int i) {
        this.$field = customField2;
        this.$label = str;
        this.$required = z;
        this.$onValueChange = function1;
        this.$onSelect = function12;
        this.$onClick = function0;
        this.$onAction = function02;
        this.$options = list;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 marks the call as forced; updateChangedFlags remaps the other bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CMFieldDetail customField2 = this.$field;
        CustomModuleCreationScreenKt.CustomFieldCreationItem(customField2, this.$label, this.$required, this.$onValueChange, this.$onSelect, this.$onClick, this.$onAction, this.$options, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

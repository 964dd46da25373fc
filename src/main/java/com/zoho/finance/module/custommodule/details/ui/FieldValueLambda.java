/*
 * Restart callback for CustomFieldValue that replays the captured field, complete-mode flag and
 * value into the current composer.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import customtable.model.CustomField2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldValueLambda implements Function2 {
    public final CustomField2 $field;
    public final boolean $isCompleteMode;
    public final String $value;
    public final int $changedFlags;

    public FieldValueLambda(CustomField2 field, boolean isCompleteMode, String value, int changedFlags) {
        this.$field = field;
        this.$isCompleteMode = isCompleteMode;
        this.$value = value;
        this.$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The changed argument is ignored and the captured flags go through updateChangedFlags
        // with bit 0 set, for example 2 becomes 3, so the rerun is forced.
        CustomModuleDetailScreenKt.CustomFieldValue(this.$field, this.$isCompleteMode, this.$value, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}

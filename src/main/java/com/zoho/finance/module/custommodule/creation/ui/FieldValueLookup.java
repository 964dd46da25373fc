/*
 * Looks up one key in state fetched from the provider on every call, so a change in the provider's
 * result shows up on the next lookup.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import com.zoho.finance.core.custommodules.model.CustomFieldValuesState;
import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState;
import com.zoho.finance.core.custommodules.model.FieldValue;

import kotlin.jvm.functions.Function0;

public final class FieldValueLookup implements Function0 {
    public final Function0 $stateProvider;
    public final String $key;
    // Selects which merged lambda body runs.
    public final int $kind;

    public FieldValueLookup(int kind, String key, Function0 stateProvider) {
        this.$kind = kind;
        this.$stateProvider = stateProvider;
        this.$key = key;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // Kind 0 returns the validation error text for the key, or null when the errors
                // map has no entry for it.
                CustomModuleFieldValidationState customModuleFieldValidationState = (CustomModuleFieldValidationState) this.$stateProvider.invoke();
                return (String) customModuleFieldValidationState.errors.get(this.$key);
            default:
                // Other kinds return the field value stored under the key, or null when it is
                // absent; the provider result is cast, so its type must match the kind.
                CustomFieldValuesState customFieldValuesState = (CustomFieldValuesState) this.$stateProvider.invoke();
                return (FieldValue) customFieldValuesState.fieldValues.get(this.$key);
        }
    }
}

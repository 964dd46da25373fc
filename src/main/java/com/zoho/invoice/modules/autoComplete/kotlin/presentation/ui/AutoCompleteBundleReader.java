/*
 * Static helpers reading typed Serializable values from a Bundle, each under one fixed key and
 * class.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui;

import android.os.Bundle;

import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult;

import java.io.Serializable;

public final class AutoCompleteBundleReader {

    public static Serializable getAutoCompleteProps(Bundle bundle) {
        // Returns null when the key is absent; a null bundle throws NullPointerException.
        return bundle.getSerializable("auto_complete_props", AutoCompleteProps.class);
    }

    public static Serializable getCalcResult(Bundle bundle) {
        return bundle.getSerializable("calcResult", ExpenseCalculationResult.class);
    }
}

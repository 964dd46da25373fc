package androidx.core.os;

import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps;

import java.io.Serializable;

/**
 * Typed serializable read of a fragment result on API 33 and above.
 */
public final class SpinnerPropsResult {
    private SpinnerPropsResult() {
    }

    /** The spinner selection sent under "expenseSpinnerProps", or null when absent or of another class. */
    @RequiresApi(33)
    public static Serializable getSpinnerProps(Bundle result) {
        return result.getSerializable("expenseSpinnerProps", SpinnerProps.class);
    }
}

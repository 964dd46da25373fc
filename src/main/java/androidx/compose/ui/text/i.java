package androidx.compose.ui.text;

import android.content.SharedPreferences;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.zoho.finance.model.customfields.MultiSelectLookupValues;
import com.zoho.invoice.model.BaseUiState;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;
import com.zoho.invoice.util.PreferenceUtil;

import common.data.sync.migration.RetailSyncMigration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument function chosen by caseId. Mismatched input throws ClassCastException.
 */
public final class i implements Function1 {
    public final int caseId;

    public i(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object o) {
        switch (caseId) {
            // Cases 0, 1, 4, 5, 7, 10, 12 and the default (Compose's text savers, the payment SDK's
            // form controllers, transaction coordinator, TLV encoders, kotlinx.coroutines' debug
            // probes, under their obfuscated names) only the libraries' own code could run; they
            // were dropped.
            case 2:
                return ((BaseUiState) o).isLoading();
            case 6:
                return ((ReaderInputOptions.ReaderInputOption) o).toString();
            case 8:
                {
                    MultiSelectLookupValues values = (MultiSelectLookupValues) o;
                    Intrinsics.checkNotNullParameter(values, "it");
                    // String.valueOf turns a null name into the text "null" instead of failing.
                    return String.valueOf(values.getName());
                }
            case 9:
                // location is read without a null check; a null location throws
                // NullPointerException.
                return ((ExpenseUIState) o).getExpenseData().getLocationName();
            case 11:
                {
                    SharedPreferences preferences = (SharedPreferences) o;
                    RetailSyncMigration migration = RetailSyncMigration.BATCH_PRICE;
                    // Null preferences throw before anything is read.
                    Intrinsics.checkNotNullParameter(preferences, "prefs");
                    return PreferenceUtil.readMigrationState(preferences);
                }
            default:
                throw new IllegalArgumentException("No lambda of kind " + caseId);
        }
    }
}

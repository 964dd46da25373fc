package androidx.compose.ui.text;

import android.content.SharedPreferences;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.core.model.Country;
import com.stripe.android.ui.core.elements.SaveForFutureUseController;
import com.stripe.android.uicore.elements.CountryConfig;
import com.stripe.hardware.paymentcollection.Disposition;
import com.stripe.kmpcore.ktlv.wire.TextUtils;
import com.stripe.paymentcollection.fleet.FleetPromptTlvEncoderKt;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.transaction.coordinator.TransactionCoordinator;
import com.zoho.finance.model.customfields.MultiSelectLookupValues;
import com.zoho.invoice.model.BaseUiState;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;
import com.zoho.invoice.util.PreferenceUtil;

import common.data.sync.migration.RetailSyncMigration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

/**
 * One-argument function chosen by caseId. Any caseId outside 0 to 12, including negatives, falls
 * to the default CharSequence case. Mismatched input throws ClassCastException.
 */
public final class i implements Function1 {
    public final int caseId;

    public i(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object o) {
        switch (caseId) {
            case 0:
                return SaversKt.D(o);
            case 1:
                return Savers_androidKt.h(o);
            case 2:
                return ((BaseUiState) o).isLoading();
            case 4:
                return SaveForFutureUseController.b((Boolean) o);
            case 5:
                return CountryConfig.a((Country) o);
            case 6:
                return ((ReaderInputOptions.ReaderInputOption) o).toString();
            case 7:
                return TransactionCoordinator.G((Disposition) o);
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
            case 10:
                return FleetPromptTlvEncoderKt.a((Byte) o);
            case 11:
                {
                    SharedPreferences preferences = (SharedPreferences) o;
                    RetailSyncMigration migration = RetailSyncMigration.BATCH_PRICE;
                    // Null preferences throw before anything is read.
                    Intrinsics.checkNotNullParameter(preferences, "prefs");
                    return PreferenceUtil.readMigrationState(preferences);
                }
            case 12:
                return DebugProbesImpl.b((DebugProbesImpl.CoroutineOwner) o);
            default:
                return TextUtils.a((CharSequence) o);
        }
    }
}

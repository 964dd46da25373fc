/*
 * Keeps at most one pending payment as Gson JSON under a single SharedPreferences key.
 * loadPendingPayment parses the stored transaction, then separately parses its embedded details
 * JSON and payment tender JSON into objects. It returns null for a missing or unreadable entry.
 * savePendingDetails loads that entry, replaces one field and writes it back, while
 * clearPendingPayment removes the key.
 */
package payments.gateway.repo;

import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;
import com.zoho.invoice.model.transaction.Details;

import common.data.model.paymentTender.PaymentTender;

import payment.transaction.PendingTransaction;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class PendingPaymentStore {
    @NotNull
    public final Gson gson;
    @NotNull
    public final SharedPreferences preferences;

    @Inject
    public PendingPaymentStore(@NotNull SharedPreferences sharedPreferences, @NotNull Gson gson2) {
        this.preferences = sharedPreferences;
        this.gson = gson2;
    }

    public final void clearPendingPayment() {
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // a load right after already sees the key gone.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("pending_payment_transaction");
        editor.apply();
    }

    @Nullable
    public final PendingTransaction loadPendingPayment() {
        Gson gson2 = this.gson;
        String string = this.preferences.getString("pending_payment_transaction", null);
        // A missing key returns null without touching Gson.
        if (string == null) {
            return null;
        }
        // Any throwable becomes a null return, whether it comes from the outer parse or from
        // reading a field of a null result; for example, stored text null parses to a null
        // transaction, and the field read then throws.
        try {
            PendingTransaction pendingTransaction = gson2.fromJson(string, PendingTransaction.class);
            String str = pendingTransaction.detailsJson;
            Details details = null;
            if (str != null) {
                // Details that fail to parse are dropped instead of failing the whole load
                try {
                    details = gson2.fromJson(str, Details.class);
                } catch (Throwable th) {
                    details = null;
                }
            }
            String str2 = pendingTransaction.paymentTenderJson;
            PaymentTender paymentTender = null;
            // Tender JSON follows the same rule as details: a failed parse leaves paymentTender
            // null but keeps the raw string.
            if (str2 != null) {
                try {
                    paymentTender = gson2.fromJson(str2, PaymentTender.class);
                } catch (Throwable th) {
                    paymentTender = null;
                }
            }
            // The copy keeps every stored field, raw strings included, and fills the last two
            // slots with the freshly parsed objects, so callers need not parse them again.
            return pendingTransaction.copy(pendingTransaction.getAmount(), pendingTransaction.getHasPendingPayment(), pendingTransaction.getTransactionId(), pendingTransaction.getInitiatedStatus(), pendingTransaction.getPaymentReferenceId(), str, str2, pendingTransaction.getQrPath(), details, paymentTender);
        } catch (Throwable th) {
            return null;
        }
    }

    public final void savePendingDetails(@NotNull String str) {
        // Only an existing, readable entry is updated; with nothing stored or an unreadable entry,
        // the call writes nothing.
        PendingTransaction loadPendingPayment = loadPendingPayment();
        if (loadPendingPayment != null) {
            // str goes into the fourth copy slot, the one loadPendingPayment fills from
            // getInitiatedStatus, and every other field carries over unchanged.
            String json = this.gson.toJson(loadPendingPayment.copy(loadPendingPayment.getAmount(), loadPendingPayment.getHasPendingPayment(), loadPendingPayment.getTransactionId(), str, loadPendingPayment.getPaymentReferenceId(), loadPendingPayment.detailsJson, loadPendingPayment.paymentTenderJson, loadPendingPayment.getQrPath(), loadPendingPayment.getDetails(), loadPendingPayment.getPaymentTender()));
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString("pending_payment_transaction", json);
            edit.apply();
        }
    }
}

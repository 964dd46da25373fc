/*
 * Holds small no-argument actions that each close over one object in field b, with field a
 * choosing the action. They post a search event, pop the navigation back stack, clear a launch
 * warning preference, save a valid e-way bill, open sender email settings, dismiss a sheet, or
 * request a submit confirmation. Most kinds return Unit. Three return a value instead: the content
 * view or null, whether a list has scrolled, or a new account DAO. Any other kind invokes b as a
 * plain Function0.
 */
package androidx.compose.foundation.text;

import android.content.Context;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.navigation.NavHostController;

import app.account.db.AccountListDaoImpl;
import app.databinding.TransactionBinding;

import com.zoho.core.database.CommonRoomDatabase_Impl;
import com.zoho.finance.util.PreferencesKt;
import com.zoho.invoice.handler.common.FeatureFlags;
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity;
import com.zoho.invoice.modules.settings.common.SettingsFragment;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;
import com.zoho.invoice.modules.users.ui.MarkAsSuperAdminBottomSheet;
import com.zoho.modules.invoice.InvoiceMoreActionHandler;

import analytics.ModuleNavigator;

import customtable.model.FieldSelectionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Merged lambda bodies; field a selects the body that invoke runs.
public final class t0_2 implements Function0 {
    /**
     * Chooses the action. Kinds without a branch fall through to the default, which treats b as a
     * Function0.
     */
    public final int a;
    /**
     * Captured target, whose runtime type must suit the kind or a ClassCastException is thrown.
     */
    public final Object b;

    public t0_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            // Cases 0 to 6 (Compose's text selection and drag internals, the payment SDK's
            // challenge, bank-connection, offline-store and reader-polling internals) only the
            // libraries' own code could run; they were dropped.
            case 7:
                ((Function1) this.b).invoke(FieldSelectionEvent.OnSearchTriggered.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((NavHostController) this.b).popBackStack();
                return Unit.INSTANCE;
            case 9:
                MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) this.b;
                int marker = MainNavigationActivity.REQUEST_CODE;
                // Stores false under this key in the private UserPrefs file
                // (mode 0).
                PreferencesKt.putPreferenceValue(mainNavigationActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE), "can_show_rooted_device_in_app_launch", Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                CreateEWayBillActivity createEWayBillActivity = (CreateEWayBillActivity) this.b;
                // Saving happens only when the view model reports the form valid. Otherwise the
                // click does nothing.
                if (createEWayBillActivity.getViewModel().isValid()) {
                    createEWayBillActivity.getViewModel().saveEWayBill("save");
                }
                return Unit.INSTANCE;
            case 11:
                ModuleNavigator.INSTANCE.openDetailsActivity((SettingsFragment) this.b, "sender_email_preference", null, null);
                return Unit.INSTANCE;
            case 12:
                // The binding can be null, so this kind returns null instead of throwing, and
                // callers must accept null.
                TransactionBinding transactionBinding = ((BaseTransactionsFragment) this.b).binding;
                if (transactionBinding != null) {
                    return transactionBinding.contentView;
                }
                return null;
            case 13:
                ((MarkAsSuperAdminBottomSheet) this.b).dismiss();
                return Unit.INSTANCE;
            case 14:
                ((InvoiceMoreActionHandler) this.b).showConfirmation("submit");
                return Unit.INSTANCE;
            case 15:
                // True once the first visible index is past 0. For example, index 0 gives false
                // and index 3 gives true.
                return Boolean.valueOf(((LazyListState) this.b).getFirstVisibleItemIndex() > 0);
            case 16:
                CommonRoomDatabase_Impl commonRoomDatabase_Impl = (CommonRoomDatabase_Impl) this.b;
                int version = CommonRoomDatabase_Impl.schemaVersion;
                // Each call builds a new DAO over the database, and nothing is cached here.
                return new AccountListDaoImpl(commonRoomDatabase_Impl);
            default:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
        }
    }
}

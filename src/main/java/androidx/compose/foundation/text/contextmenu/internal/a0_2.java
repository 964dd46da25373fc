/*
 * Holds a target object and a kind, and invoke() switches on the kind to run one zero-argument
 * action on that target. Each case casts the target to the type its action needs, so a target of
 * the wrong type only fails, with ClassCastException, when invoke runs. Most cases return
 * Unit.INSTANCE, but kinds 8, 11 and 12 return the result of the call they make. Every kind
 * without its own case, such as 3 or 14, falls to the default branch, which treats the target as a
 * NavHostController.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.zoho.erp.retail.R;
import com.zoho.finance.module.custommodule.navigation.PopBackStackAction;
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment;
import com.zoho.invoice.ui.MileageOptionsActivity;

import tormeTor.cashTransaction.ui.screen.CashTransactionDialogListener;

import common.worker.RetailPrefetchWorker;

import components.BottomSheetState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import payments.ui.PaymentSuccessFragment;

import app.response.ApprovalDetails;

public final class a0_2 implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int a;
    /**
     * The runtime type this must have depends on a: for example a TextContextMenuSession for kind
     * 0, or a MileageOptionsActivity for kind 10.
     */
    public final Object b;

    /**
     * Takes the target first and the kind second, and checks neither.
     */
    public a0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                ((TextContextMenuSession) target).close();
                return Unit.INSTANCE;
            // Kinds 1, 2, 4, 5 and 6 (Compose's text field semantics and input method request, the
            // payment SDK's address element, challenge and BECS debit views, under their
            // obfuscated names) only the libraries' own code could run; they were dropped.
            case 7:
                ((BottomSheetState2) target).dismiss();
                return Unit.INSTANCE;
            case 8:
                // Returns the parent fragment itself rather than Unit. requireParentFragment
                // throws IllegalStateException when the fragment has no parent.
                return ((ContactOtherDetailsFragment) target).requireParentFragment();
            case 9:
                ((PopBackStackAction) target).invoke();
                return Unit.INSTANCE;
            case 10:
                MileageOptionsActivity mileageOptionsActivity = (MileageOptionsActivity) target;
                // The dialog is created before its buttons are set so that the dialog instance
                // exists when the negative button's listener is built, since that listener is
                // handed the dialog.
                AlertDialog dialog = new AlertDialog.Builder(mileageOptionsActivity).create();
                dialog.setMessage(mileageOptionsActivity.getString(R.string.zf_common_install_gps));
                // Clicks on the positive button go to a listener held by the activity, not one
                // created here.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mileageOptionsActivity.getString(R.string.proceed), mileageOptionsActivity.onNoListener);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mileageOptionsActivity.getString(R.string.zohoinvoice_android_common_cancel), new CashTransactionDialogListener(dialog, 1));
                dialog.show();
                return Unit.INSTANCE;
            case 11:
                // Returns whatever prefetch yields, not Unit, and passes true and then false as
                // its two flags.
                return RetailPrefetchWorker.getRepository((RetailPrefetchWorker) target).prefetch(true, false);
            case 12:
                return ApprovalDetails.createValue((ApprovalDetails) target);
            case 13:
                ((PaymentSuccessFragment) target).completeSaleAndDismiss();
                return Unit.INSTANCE;
            default:
                // Any kind without a case lands here, so the target must be a NavHostController or
                // the cast throws.
                NavController navController = (NavHostController) target;
                // With no entry below the current one, nothing is written and nothing is popped,
                // but Unit is still returned.
                if (navController.getPreviousBackStackEntry() != null) {
                    // The previous entry is read again and null-checked before it is written to.
                    NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
                    if (previousBackStackEntry != null) {
                        // The flag is written into the previous entry's SavedStateHandle before
                        // popping, so the entry that becomes current can read
                        // should_refresh_tax_registration_list.
                        previousBackStackEntry.getSavedStateHandle().set("should_refresh_tax_registration_list", Boolean.TRUE);
                    }
                    // The pop comes after the write because once it runs,
                    // getPreviousBackStackEntry would no longer return the entry the flag was
                    // meant for.
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Handles a dialog button click by running one of six actions on the stored target, chosen by the
 * type code from the constructor. The dialog and the button index passed to onClick are never
 * read. Each branch casts the target to the type it needs, so pairing the wrong object with a code
 * fails only at click time.
 */
package cart.moreAction;

import android.content.DialogInterface;

import com.zoho.invoice.launcher.OtherAppOrganizationsActivity;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment;
import com.zoho.invoice.ui.DefaultActivity;
import com.zoho.invoice.util.DialogUtils;
import com.zoho.invoice.util.InvoiceUtil;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public ClickActionListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            // Code 0 treats the target as a plain callback and only invokes it.
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 1:
                // Restarts the app from the organizations screen, passing false as the flag.
                InvoiceUtil.restartApp((OtherAppOrganizationsActivity) this.target, false);
                return;
            case 2:
                BaseTransactionsFragment baseTransactionsFragment = (BaseTransactionsFragment) this.target;
                // Details can be null; the price book is then selected with a null id, and true is
                // passed as the second argument in both cases.
                Details details = baseTransactionsFragment.getPresenter().getTransactionDetailsValue();
                baseTransactionsFragment.selectPriceBook(details != null ? details.getPricebook_id() : null, true);
                return;
            case 3:
                ((AddLineItemFragment) this.target).setResultAndFinish();
                return;
            case 4:
                ((DetailsFragment) this.target).openVendorCreditsFromBill();
                return;
            default:
                DefaultActivity defaultActivity = (DefaultActivity) this.target;
                // Every code above 4 lands here and passes the activity to the shared
                // positive-click handler.
                DialogUtils.handlePositiveClick(defaultActivity);
                return;
        }
    }
}

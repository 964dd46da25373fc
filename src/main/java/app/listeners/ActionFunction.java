package app.listeners;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity;
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetail;
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetailObj;
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.TransporterListBottomSheetFragment;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;
import com.zoho.invoice.util.InvoiceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind selects the branch and how first and second are cast. Every kind returns Unit.
 * Kinds 1 and 2 were Compose Material's own backdrop and navigation drawer lambdas merged into
 * this class; the library keeps its own and nothing in the app builds this class with them, so
 * they are dropped.
 */
public final class ActionFunction implements Function0 {
    // Selects which action this function performs with its two arguments.
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TaxSettingsFragment settingsFragment = (TaxSettingsFragment) this.first;
                String url = (String) this.second;
                InvoiceUtil.openUrlInBrowser(settingsFragment.getMActivity(), url);
                return Unit.INSTANCE;
            case 3:
                Context context = (Context) this.first;
                String str = null;
                // The transporter id stays null when there is no detail object or e-way bill, and
                // the sheet still opens with that null id.
                EWayBillDetailObj detailObj = ((EWayBillDetailState) ((State) this.second).getValue()).detail;
                EWayBillDetail eWayBill;
                if (detailObj != null && (eWayBill = detailObj.getEwaybill()) != null) {
                    str = eWayBill.getTransporterID();
                }
                FragmentActivity activity;
                // Only a CreateEWayBillActivity context can host the sheet; for any other context
                // this branch does nothing but return Unit.
                if (context instanceof CreateEWayBillActivity) {
                    activity = (CreateEWayBillActivity) context;
                } else {
                    activity = null;
                }
                FragmentManager manager = null;
                if (activity != null) {
                    manager = activity.getSupportFragmentManager();
                }
                if (manager != null) {
                    Bundle bundle = androidx.compose.foundation.contextmenu.t.a("selected_transporter_id", str);
                    TransporterListBottomSheetFragment transporterSheet = new TransporterListBottomSheetFragment();
                    transporterSheet.setArguments(bundle);
                    // Shown with an empty tag, so nothing here looks it up by tag later.
                    transporterSheet.show(manager, "");
                }
                return Unit.INSTANCE;
            // Expects first to be a one-argument callback and second to be the String passed to
            // it.
            default:
                ((Function1) this.first).invoke((String) this.second);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Gives typed access to the tax deduction section. Inflate builds the layout and passes its root
 * to bind. Bind first wraps the included date layout through RecordPaymentDateBinding.bind, then
 * finds the withholding switch row, the tds row, the PAN text and the withheld amount text. All
 * six references, root included, are stored in final fields of one binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_tax_info.xml: the tax deduction section of the payment form (date, withholding rows, PAN, withheld amount)
 */
public final class RecordPaymentTaxInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding for the included date layout, so that layout's children are reached through
     * this field rather than directly.
     */
    @NonNull
    public final RecordPaymentDateBinding dateLayout;

    @NonNull
    public final LinearLayout withholdingSwitchRow;

    @NonNull
    public final LinearLayout tdsRow;

    @NonNull
    public final TextView panNumber;

    @NonNull
    public final TextView taxWithheld;

    public RecordPaymentTaxInfoBinding(@NonNull LinearLayout rootView, @NonNull RecordPaymentDateBinding dateLayout, @NonNull LinearLayout withholdingSwitchRow, @NonNull LinearLayout tdsRow, @NonNull TextView panNumber, @NonNull TextView taxWithheld) {
        this.rootView = rootView;
        this.dateLayout = dateLayout;
        this.withholdingSwitchRow = withholdingSwitchRow;
        this.tdsRow = tdsRow;
        this.panNumber = panNumber;
        this.taxWithheld = taxWithheld;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentTaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentTaxInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation. So attachToParent true requires a non-null
        // parent, and bind still receives the layout's root.
        View root = inflater.inflate(R.layout.record_payment_tax_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentTaxInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date_layout;
            View dateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (dateLayoutView == null) {
                break missingId;
            }
            // The nested bind runs before the four remaining lookups, so whatever it reports about
            // the date layout's children comes ahead of any row missing below.
            RecordPaymentDateBinding dateLayout = RecordPaymentDateBinding.bind(dateLayoutView);
            id = R.id.withholding_switch_row;
            // Each later lookup sets id first, so the error below names exactly the view that was
            // not found.
            LinearLayout withholdingSwitchRow = ViewBindings.findChildViewById(rootView, id);
            if (withholdingSwitchRow == null) {
                break missingId;
            }
            id = R.id.tds_row;
            LinearLayout tdsRow = ViewBindings.findChildViewById(rootView, id);
            if (tdsRow == null) {
                break missingId;
            }
            id = R.id.pan_number;
            TextView panNumber = ViewBindings.findChildViewById(rootView, id);
            if (panNumber == null) {
                break missingId;
            }
            id = R.id.tax_withheld;
            TextView taxWithheld = ViewBindings.findChildViewById(rootView, id);
            if (taxWithheld == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a LinearLayout.
            return new RecordPaymentTaxInfoBinding((LinearLayout) rootView, dateLayout, withholdingSwitchRow, tdsRow, panNumber, taxWithheld);
        }
        // For example, with date_layout present but pan_number missing, id holds R.id.pan_number
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the root LinearLayout of the record_payment_accounts layout and ten
 * children inside it, one of them wrapped in a nested RecordPaymentDateValueBinding. Callers
 * either inflate the layout, which then calls bind, or call bind on an already inflated view. bind
 * finds the children by id and hands them to the constructor. The references are final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_accounts.xml: the date, mode, account and tax fields of the payment form
 */
public final class RecordPaymentAccountsBinding implements ViewBinding {
    /**
     * The same view that bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Built by RecordPaymentDateValueBinding.bind on the payment_date view, so that view's own
     * label and value children must exist too.
     */
    @NonNull
    public final RecordPaymentDateValueBinding paymentDate;

    @NonNull
    public final Spinner paymentModeSpinner;

    @NonNull
    public final Spinner depositToSpinner;

    @NonNull
    public final CheckBox withholdingCheckbox;

    @NonNull
    public final LinearLayout taxAccountLayout;

    @NonNull
    public final Spinner taxAccountSpinner;

    @NonNull
    public final Spinner tdsTaxSpinner;

    @NonNull
    public final Spinner offsetAccountSpinner;

    @NonNull
    public final Spinner taxSpinner;

    @NonNull
    public final CheckBox reverseChargeCheckbox;

    /**
     * Performs no lookups or checks; bind is the path that guarantees each argument was actually
     * found in the layout.
     */
    public RecordPaymentAccountsBinding(@NonNull LinearLayout rootView, @NonNull RecordPaymentDateValueBinding paymentDate, @NonNull Spinner paymentModeSpinner, @NonNull Spinner depositToSpinner, @NonNull CheckBox withholdingCheckbox, @NonNull LinearLayout taxAccountLayout, @NonNull Spinner taxAccountSpinner, @NonNull Spinner tdsTaxSpinner, @NonNull Spinner offsetAccountSpinner, @NonNull Spinner taxSpinner, @NonNull CheckBox reverseChargeCheckbox) {
        this.rootView = rootView;
        this.paymentDate = paymentDate;
        this.paymentModeSpinner = paymentModeSpinner;
        this.depositToSpinner = depositToSpinner;
        this.withholdingCheckbox = withholdingCheckbox;
        this.taxAccountLayout = taxAccountLayout;
        this.taxAccountSpinner = taxAccountSpinner;
        this.tdsTaxSpinner = tdsTaxSpinner;
        this.offsetAccountSpinner = offsetAccountSpinner;
        this.taxSpinner = taxSpinner;
        this.reverseChargeCheckbox = reverseChargeCheckbox;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the XML root's layout_* attributes have no parent to resolve
     * against and the view is attached nowhere.
     */
    @NonNull
    public static RecordPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static RecordPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when a parent is given: the parent only supplies layout params, and
        // inflating with attach true would return the parent instead of the layout's own root,
        // which bind needs.
        View root = inflater.inflate(R.layout.record_payment_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentAccountsBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it still holds the id of the child that
        // was not found.
        int id;
        // Any break jumps past the return to the throw after the block; only a full run of lookups
        // reaches the return inside it.
        missingId: {
            id = R.id.payment_date;
            // findChildViewById searches only below rootView, not rootView itself, and returns
            // null for every id when rootView is not a ViewGroup, so that case reports
            // payment_date.
            View paymentDateView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateView == null) {
                break missingId;
            }
            // A missing label or value inside payment_date throws from that nested bind, before
            // any later lookup here runs.
            RecordPaymentDateValueBinding paymentDate = RecordPaymentDateValueBinding.bind(paymentDateView);
            id = R.id.payment_mode_spinner;
            Spinner paymentModeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (paymentModeSpinner == null) {
                break missingId;
            }
            // Lookup order decides which id is named: with deposit_to_spinner and tax_spinner both
            // absent, this check breaks first, so tax_spinner is never looked up.
            id = R.id.deposit_to_spinner;
            Spinner depositToSpinner = ViewBindings.findChildViewById(rootView, id);
            if (depositToSpinner == null) {
                break missingId;
            }
            id = R.id.withholding_checkbox;
            CheckBox withholdingCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (withholdingCheckbox == null) {
                break missingId;
            }
            id = R.id.tax_account_layout;
            LinearLayout taxAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxAccountLayout == null) {
                break missingId;
            }
            id = R.id.tax_account_spinner;
            Spinner taxAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxAccountSpinner == null) {
                break missingId;
            }
            id = R.id.tds_tax_spinner;
            Spinner tdsTaxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tdsTaxSpinner == null) {
                break missingId;
            }
            id = R.id.offset_account_spinner;
            Spinner offsetAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (offsetAccountSpinner == null) {
                break missingId;
            }
            id = R.id.tax_spinner;
            Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxSpinner == null) {
                break missingId;
            }
            id = R.id.reverse_charge_checkbox;
            CheckBox reverseChargeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeCheckbox == null) {
                break missingId;
            }
            // The cast runs only after every child was found, so a root of another ViewGroup type
            // fails here with ClassCastException rather than the missing-view message.
            return new RecordPaymentAccountsBinding((LinearLayout) rootView, paymentDate, paymentModeSpinner, depositToSpinner, withholdingCheckbox, taxAccountLayout, taxAccountSpinner, tdsTaxSpinner, offsetAccountSpinner, taxSpinner, reverseChargeCheckbox);
        }
        // getResourceName gives the package:type/entry form, ending in id/deposit_to_spinner for
        // the case above.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces as a NullPointerException, so a caller handling an incomplete layout must catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the opening balance bottom sheet and holds typed references to nineteen child
 * views under a LinearLayout root. They cover close, progress and save controls; opening balance
 * and exchange rate value and input pairs; a branch spinner with its label and container; an
 * outstanding value with a write-off button; and branch list layouts with two total fields. Only
 * the three-argument inflate exists, and it ends in bind, which looks up all nineteen children in
 * a fixed order. If any is absent, bind throws, naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/add_opening_balance_bottom_sheet.xml.
 */
public final class AddOpeningBalanceBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final LinearLayout singleBalanceLayout;

    @NonNull
    public final TextView openingBalanceValue;

    @NonNull
    public final EditText openingBalanceInput;

    @NonNull
    public final LinearLayout exchangeRateLayout;

    @NonNull
    public final TextView exchangeRateValue;

    @NonNull
    public final EditText exchangeRateInput;

    @NonNull
    public final LinearLayout branchSpinnerLayout;

    @NonNull
    public final TextView branchLabel;

    @NonNull
    public final Spinner branchSpinner;

    @NonNull
    public final LinearLayout outstandingLayout;

    @NonNull
    public final TextView outstandingValue;

    @NonNull
    public final MaterialButton writeOffButton;

    @NonNull
    public final LinearLayout branchBalanceLayout;

    /**
     * A plain container: the binding exposes no views inside it, so any rows it holds are reached
     * through this layout.
     */
    @NonNull
    public final LinearLayout branchListLayout;

    @NonNull
    public final TextView totalOpeningValue;

    @NonNull
    public final TextView totalOutstandingValue;

    /**
     * Parameters follow the same order as the field declarations and the lookups in bind, twenty
     * views in all. Many neighbours share a type (several TextView and LinearLayout slots), so the
     * call in bind must keep this order; a swap would still compile.
     */
    public AddOpeningBalanceBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ProgressBar progressBar, @NonNull MaterialButton saveButton, @NonNull LinearLayout singleBalanceLayout, @NonNull TextView openingBalanceValue, @NonNull EditText openingBalanceInput, @NonNull LinearLayout exchangeRateLayout, @NonNull TextView exchangeRateValue, @NonNull EditText exchangeRateInput, @NonNull LinearLayout branchSpinnerLayout, @NonNull TextView branchLabel, @NonNull Spinner branchSpinner, @NonNull LinearLayout outstandingLayout, @NonNull TextView outstandingValue, @NonNull MaterialButton writeOffButton, @NonNull LinearLayout branchBalanceLayout, @NonNull LinearLayout branchListLayout, @NonNull TextView totalOpeningValue, @NonNull TextView totalOutstandingValue) {
        // No null check runs here, so @NonNull holds only for values that come from bind.
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.singleBalanceLayout = singleBalanceLayout;
        this.openingBalanceValue = openingBalanceValue;
        this.openingBalanceInput = openingBalanceInput;
        this.exchangeRateLayout = exchangeRateLayout;
        this.exchangeRateValue = exchangeRateValue;
        this.exchangeRateInput = exchangeRateInput;
        this.branchSpinnerLayout = branchSpinnerLayout;
        this.branchLabel = branchLabel;
        this.branchSpinner = branchSpinner;
        this.outstandingLayout = outstandingLayout;
        this.outstandingValue = outstandingValue;
        this.writeOffButton = writeOffButton;
        this.branchBalanceLayout = branchBalanceLayout;
        this.branchListLayout = branchListLayout;
        this.totalOpeningValue = totalOpeningValue;
        this.totalOutstandingValue = totalOutstandingValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout that bind took from the view it was given.
        return rootView;
    }

    /**
     * Callers must pass parent and the attach flag explicitly. The root is inflated detached
     * because attaching inside inflate would return parent; with attachToParent true, parent must
     * not be null.
     */
    @NonNull
    public static AddOpeningBalanceBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_opening_balance_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddOpeningBalanceBottomSheetBinding bind(@NonNull View rootView) {
        // After any break, id is the id of the lookup that returned null.
        int id;
        // The nineteen lookups run top to bottom and stop at the first null. For example, if
        // progress_bar and branch_spinner are both absent, only progress_bar is reported.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.save_button;
            // A view of another class under save_button makes this assignment throw
            // ClassCastException instead of breaking out of the block.
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.single_balance_layout;
            LinearLayout singleBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (singleBalanceLayout == null) {
                break missingId;
            }
            id = R.id.opening_balance_value;
            TextView openingBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (openingBalanceValue == null) {
                break missingId;
            }
            id = R.id.opening_balance_input;
            EditText openingBalanceInput = ViewBindings.findChildViewById(rootView, id);
            if (openingBalanceInput == null) {
                break missingId;
            }
            id = R.id.exchange_rate_layout;
            LinearLayout exchangeRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateLayout == null) {
                break missingId;
            }
            id = R.id.exchange_rate_value;
            TextView exchangeRateValue = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateValue == null) {
                break missingId;
            }
            id = R.id.exchange_rate_input;
            EditText exchangeRateInput = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateInput == null) {
                break missingId;
            }
            // branch_spinner_layout is checked before branch_label and branch_spinner, so the
            // container's id is reported when it and those two are all absent.
            id = R.id.branch_spinner_layout;
            LinearLayout branchSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (branchSpinnerLayout == null) {
                break missingId;
            }
            id = R.id.branch_label;
            TextView branchLabel = ViewBindings.findChildViewById(rootView, id);
            if (branchLabel == null) {
                break missingId;
            }
            id = R.id.branch_spinner;
            Spinner branchSpinner = ViewBindings.findChildViewById(rootView, id);
            if (branchSpinner == null) {
                break missingId;
            }
            id = R.id.outstanding_layout;
            LinearLayout outstandingLayout = ViewBindings.findChildViewById(rootView, id);
            if (outstandingLayout == null) {
                break missingId;
            }
            id = R.id.outstanding_value;
            TextView outstandingValue = ViewBindings.findChildViewById(rootView, id);
            if (outstandingValue == null) {
                break missingId;
            }
            id = R.id.write_off_button;
            MaterialButton writeOffButton = ViewBindings.findChildViewById(rootView, id);
            if (writeOffButton == null) {
                break missingId;
            }
            id = R.id.branch_balance_layout;
            LinearLayout branchBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (branchBalanceLayout == null) {
                break missingId;
            }
            id = R.id.branch_list_layout;
            LinearLayout branchListLayout = ViewBindings.findChildViewById(rootView, id);
            if (branchListLayout == null) {
                break missingId;
            }
            id = R.id.total_opening_value;
            TextView totalOpeningValue = ViewBindings.findChildViewById(rootView, id);
            if (totalOpeningValue == null) {
                break missingId;
            }
            id = R.id.total_outstanding_value;
            TextView totalOutstandingValue = ViewBindings.findChildViewById(rootView, id);
            if (totalOutstandingValue == null) {
                break missingId;
            }
            // Reached only when all nineteen lookups found a view. The root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new AddOpeningBalanceBottomSheetBinding((LinearLayout) rootView, closeButton, progressBar, saveButton, singleBalanceLayout, openingBalanceValue, openingBalanceInput, exchangeRateLayout, exchangeRateValue, exchangeRateInput, branchSpinnerLayout, branchLabel, branchSpinner, outstandingLayout, outstandingValue, writeOffButton, branchBalanceLayout, branchListLayout, totalOpeningValue, totalOutstandingValue);
        }
        // getResourceName gives the full name, so a missing write_off_button yields "Missing
        // required view with ID: " followed by a name ending in ":id/write_off_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

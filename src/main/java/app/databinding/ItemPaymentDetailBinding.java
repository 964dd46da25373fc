/*
 * Binds one item_payment_detail row: a LinearLayout root with a remove button and label, the
 * amount view, payment mode and account spinners, the account layout, an action icon and an amount
 * input. inflate builds the row and delegates to bind, which looks up each id in field order and
 * throws at the first one that is absent, naming it. The constructor takes views already found, so
 * code that builds a holder directly skips every id check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_payment_detail.xml.
 */
public final class ItemPaymentDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button removeButton;

    @NonNull
    public final TextView removeLabel;

    @NonNull
    public final TextView amountText;

    /**
     * A Spinner, so its entries come from an adapter the caller sets; this holder sets none.
     */
    @NonNull
    public final Spinner paymentModeSpinner;

    @NonNull
    public final Spinner accountSpinner;

    /**
     * Separate from accountSpinner: a LinearLayout found by its own account_layout id.
     */
    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final EditText amountInput;

    /**
     * Stores each reference as given with no checks, so null checks belong to bind.
     */
    public ItemPaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull Button removeButton, @NonNull TextView removeLabel, @NonNull TextView amountText, @NonNull Spinner paymentModeSpinner, @NonNull Spinner accountSpinner, @NonNull LinearLayout accountLayout, @NonNull ImageView actionIcon, @NonNull EditText amountInput) {
        this.rootView = rootView;
        this.removeButton = removeButton;
        this.removeLabel = removeLabel;
        this.amountText = amountText;
        this.paymentModeSpinner = paymentModeSpinner;
        this.accountSpinner = accountSpinner;
        this.accountLayout = accountLayout;
        this.actionIcon = actionIcon;
        this.amountInput = amountInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the row root; attachToParent true then
        // adds it with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_payment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemPaymentDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, so for a row missing both payment_mode_spinner and
        // account_spinner the break after the first leaves id at R.id.payment_mode_spinner and
        // only that name is reported.
        missingId: {
            id = R.id.remove_button;
            Button removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }
            id = R.id.remove_label;
            TextView removeLabel = ViewBindings.findChildViewById(rootView, id);
            if (removeLabel == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.payment_mode_spinner;
            Spinner paymentModeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (paymentModeSpinner == null) {
                break missingId;
            }
            id = R.id.account_spinner;
            Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (accountSpinner == null) {
                break missingId;
            }
            id = R.id.account_layout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }
            // The row's one amount field: the fragment writes and watches it as amount_text, the save reads it.
            id = R.id.amount_text;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            // Argument order must match the constructor: the root first, then the looked-up views
            // in the same order as the fields.
            return new ItemPaymentDetailBinding((LinearLayout) rootView, removeButton, removeLabel, amountText, paymentModeSpinner, accountSpinner, accountLayout, actionIcon, amountInput);
        }
        // getResourceName gives the package:type/entry form of the id, which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

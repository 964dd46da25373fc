/*
 * Binds the card creation sheet's nine child views to typed fields, and inflates that layout. bind
 * checks the first four ids one after another and stops at the first missing one. It then looks up
 * the last five together and picks the first missing among them for the error message. The
 * constructor is private, so instances come only from bind or inflate, and the root is reachable
 * only through getRoot.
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

/** Views of the card creation sheet (card_creation_sheet): the spinner of addresses the request goes to. */
public final class ReceiptBindingHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final Button createButton;
    @NonNull
    public final TextView editCustomer;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final Spinner gatewaySpinner;
    @NonNull
    public final TextView gatewayErrorView;
    @NonNull
    public final EditText cardNumber;
    @NonNull
    public final EditText expiryDate;
    @NonNull
    public final EditText cvv;

    private ReceiptBindingHolder(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull Button createButton, @NonNull TextView editCustomer, @NonNull Spinner spinner, @NonNull Spinner gatewaySpinner, @NonNull TextView gatewayErrorView, @NonNull EditText cardNumber, @NonNull EditText expiryDate, @NonNull EditText cvv) {
        this.rootView = rootView;
        this.close = close;
        this.createButton = createButton;
        this.editCustomer = editCustomer;
        this.spinner = spinner;
        this.gatewaySpinner = gatewaySpinner;
        this.gatewayErrorView = gatewayErrorView;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReceiptBindingHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so the parent still supplies layout params. With
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.card_creation_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptBindingHolder bind(@NonNull View rootView) {
        // Up to the five-way lookup below, id holds the id last looked up, so the final throw can
        // name the view that broke the chain. For example, it names card_creation_close when the
        // close icon is absent.
        int id = R.id.card_creation_close;
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            id = R.id.card_creation_create_button;
            Button createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton != null) {
                id = R.id.card_creation_edit_customer;
                TextView editCustomer = ViewBindings.findChildViewById(rootView, id);
                if (editCustomer != null) {
                    id = R.id.card_creation_receipt_spinner;
                    Spinner spinner = ViewBindings.findChildViewById(rootView, id);
                    if (spinner != null) {
                        id = R.id.card_creation_gateway_spinner;
                        // From here, the five lookups run with no check in between: each may
                        // return null, and all are tested together below.
                        Spinner gatewaySpinner = ViewBindings.findChildViewById(rootView, id);
                        id = R.id.card_creation_gateway_error;
                        TextView gatewayErrorView = ViewBindings.findChildViewById(rootView, id);
                        id = R.id.card_creation_card_number;
                        EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
                        id = R.id.card_creation_expiry_date;
                        EditText expiryDate = ViewBindings.findChildViewById(rootView, id);
                        id = R.id.card_creation_cvv;
                        EditText cvv = ViewBindings.findChildViewById(rootView, id);
                        // Picks the first missing view in field order. If none of the first four
                        // is missing, id keeps card_creation_cvv from the last lookup. Example:
                        // the spinner and error view are found but cardNumber is null, so id
                        // becomes card_creation_card_number. If only cvv is null, id stays
                        // card_creation_cvv.
                        id = gatewaySpinner == null ? R.id.card_creation_gateway_spinner
                                : gatewayErrorView == null ? R.id.card_creation_gateway_error
                                : cardNumber == null ? R.id.card_creation_card_number
                                : expiryDate == null ? R.id.card_creation_expiry_date : id;
                        // Returns only when all five are present; otherwise control falls through
                        // to the throw with the id picked above.
                        if (gatewaySpinner != null && gatewayErrorView != null && cardNumber != null && expiryDate != null && cvv != null) {
                            // The cast requires the sheet's root to be a LinearLayout.
                            return new ReceiptBindingHolder((LinearLayout) rootView, close, createButton, editCustomer, spinner, gatewaySpinner, gatewayErrorView, cardNumber, expiryDate, cvv);
                        }
                    }
                }
            }
        }
        // Reached when any lookup came back null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

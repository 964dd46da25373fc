/*
 * Binds a checkout layout rooted in a LinearLayout. Eight children are required and are found and
 * checked by bind. The constructor then looks up five more by itself: a nested details binding, an
 * arrow image and three text views. It also points inputField at amountInput. Both inflate and
 * bind end in the constructor, and so does any direct construction, so every instance has run
 * those extra lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/retail_checkout.xml.
 */
public final class EditTextHolder implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView totalAmount;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final LinearLayout paymentsLayout;

    @NonNull
    public final LinearLayout paymentsList;

    @NonNull
    public final LinearLayout paymentTendersLayout;

    @NonNull
    public final TextView otherPaymentMethods;

    /** The collapsible details section (included retail_checkout_details). */
    @NonNull
    public final RetailCheckoutDetailsBinding detailsLayout;

    /** The arrow that expands and collapses [detailsLayout]. */
    @NonNull
    public final ImageView detailsArrow;

    /** Redeems the customer's loyalty points; shown while the customer can redeem them. */
    @NonNull
    public final TextView loyaltyRedeem;

    /** Pays from the customer's store credits; shown while the customer has unused credits. */
    @NonNull
    public final TextView storeCredit;

    /** Sells the rest on the customer's account; shown once the customer's account is known. */
    @NonNull
    public final TextView sellOnAccount;

    /** The field the amount is typed in (the same view as amountInput); select-all on focus acts on it. */
    @Nullable
    public final EditText inputField;

    /**
     * The five extra views are looked up after the required ones are stored, using findViewById on
     * the root, which also matches the root itself and searches at every depth.
     */
    public EditTextHolder(@NonNull LinearLayout rootView, @NonNull TextView totalAmount, @NonNull EditText amountInput, @NonNull LinearLayout balanceLayout, @NonNull TextView balanceText, @NonNull LinearLayout paymentsLayout, @NonNull LinearLayout paymentsList, @NonNull LinearLayout paymentTendersLayout, @NonNull TextView otherPaymentMethods) {
        this.rootView = rootView;
        this.totalAmount = totalAmount;
        this.amountInput = amountInput;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.paymentsLayout = paymentsLayout;
        this.paymentsList = paymentsList;
        this.paymentTendersLayout = paymentTendersLayout;
        this.otherPaymentMethods = otherPaymentMethods;
        this.inputField = amountInput;
        // Whatever findViewById returns for details_layout goes straight into
        // RetailCheckoutDetailsBinding.bind, so the nested binding is created along with this one,
        // before any caller sees it.
        this.detailsLayout = RetailCheckoutDetailsBinding.bind(rootView.findViewById(R.id.details_layout));
        this.detailsArrow = rootView.findViewById(R.id.details_arrow);
        this.loyaltyRedeem = rootView.findViewById(R.id.loyalty_redeem);
        this.storeCredit = rootView.findViewById(R.id.store_credit);
        this.sellOnAccount = rootView.findViewById(R.id.sell_on_account);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextHolder inflate(@NonNull LayoutInflater inflater) {
        // A null parent means nothing is attached, and the root's layout_ attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the layout's root, which bind expects,
        // rather than the parent.
        View root = inflater.inflate(R.layout.retail_checkout, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static EditTextHolder bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order is fixed, so when several views are absent the error names the
            // first in this order, total_amount before amount_input and so on.
            id = R.id.total_amount;
            TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            id = R.id.amount_input;
            // amount_input must be an EditText, since inputField will also refer to this same
            // view.
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.balance_layout;
            LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }
            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.payments_layout;
            LinearLayout paymentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentsLayout == null) {
                break missingId;
            }
            id = R.id.payments_list;
            LinearLayout paymentsList = ViewBindings.findChildViewById(rootView, id);
            if (paymentsList == null) {
                break missingId;
            }
            id = R.id.payment_tenders_layout;
            LinearLayout paymentTendersLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentTendersLayout == null) {
                break missingId;
            }
            id = R.id.other_payment_methods;
            TextView otherPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (otherPaymentMethods == null) {
                break missingId;
            }
            // Only the eight required views pass through here; the constructor then finds the
            // other five on the root it was given, and a non-LinearLayout root throws
            // ClassCastException at this cast.
            return new EditTextHolder((LinearLayout) rootView, totalAmount, amountInput, balanceLayout, balanceText, paymentsLayout, paymentsList, paymentTendersLayout, otherPaymentMethods);
        }
        // The name comes from the id that was current at the break, for example one ending in
        // id/payments_list when that list is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

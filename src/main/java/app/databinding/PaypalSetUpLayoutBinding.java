/*
 * Holds references to every view of a setup form: a header with back and save controls and a
 * progress bar, a scrolling form with a currency spinner, ten text inputs, three checkboxes and a
 * bank section, and a delete control. The only way to get an instance is bind, reached from
 * inflate or called on an already inflated view. It looks up 20 ids in a fixed order and
 * constructs the binding only if all are found. A missing id aborts with a NullPointerException
 * naming that view, so an instance never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/paypal_set_up_layout.xml.
 */
public final class PaypalSetUpLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated view itself, cast to LinearLayout in bind, not one
     * of the looked-up children.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView formLayout;
    @NonNull
    public final Spinner currencySpinner;
    /**
     * The ten EditText fields share one type, so the argument order in bind's constructor call is
     * the only thing tying each field to its id.
     */
    @NonNull
    public final EditText userName;
    @NonNull
    public final EditText vendorName;
    @NonNull
    public final EditText partnerName;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText apiUserName;
    @NonNull
    public final EditText apiPassword;
    @NonNull
    public final EditText signature;
    /**
     * The three checkboxes are plain references; the binding sets no listeners or states, so any
     * link between bankCheckbox and bankLayout lies outside this class.
     */
    @NonNull
    public final CheckBox cardCheckbox;
    @NonNull
    public final CheckBox expressCheckoutCheckbox;
    @NonNull
    public final CheckBox bankCheckbox;
    @NonNull
    public final LinearLayout bankLayout;
    @NonNull
    public final EditText apiKey;
    @NonNull
    public final EditText orgUnitId;
    @NonNull
    public final EditText apiIdentifier;
    @NonNull
    public final TextView deleteButton;

    /**
     * Private, so every instance comes from bind and has passed all 20 lookups.
     */
    private PaypalSetUpLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView saveButton, @NonNull ProgressBar progressBar, @NonNull ScrollView formLayout, @NonNull Spinner currencySpinner, @NonNull EditText userName, @NonNull EditText vendorName, @NonNull EditText partnerName, @NonNull EditText password, @NonNull EditText apiUserName, @NonNull EditText apiPassword, @NonNull EditText signature, @NonNull CheckBox cardCheckbox, @NonNull CheckBox expressCheckoutCheckbox, @NonNull CheckBox bankCheckbox, @NonNull LinearLayout bankLayout, @NonNull EditText apiKey, @NonNull EditText orgUnitId, @NonNull EditText apiIdentifier, @NonNull TextView deleteButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
        this.formLayout = formLayout;
        this.currencySpinner = currencySpinner;
        this.userName = userName;
        this.vendorName = vendorName;
        this.partnerName = partnerName;
        this.password = password;
        this.apiUserName = apiUserName;
        this.apiPassword = apiPassword;
        this.signature = signature;
        this.cardCheckbox = cardCheckbox;
        this.expressCheckoutCheckbox = expressCheckoutCheckbox;
        this.bankCheckbox = bankCheckbox;
        this.bankLayout = bankLayout;
        this.apiKey = apiKey;
        this.orgUnitId = orgUnitId;
        this.apiIdentifier = apiIdentifier;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload; callers without a parent pass null and false, and attachToParent
     * true requires a non-null parent.
     */
    @NonNull
    public static PaypalSetUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the layout root for bind; parent still
        // supplies layout params, and the root is added to it below when asked.
        View root = inflater.inflate(R.layout.paypal_set_up_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaypalSetUpLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the shared failure path after the block names
        // the view that was missing.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first absent view; for example, if
            // paypal_password is absent, the eleven ids after it are never checked and the message
            // names paypal_password.
            id = R.id.paypal_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.paypal_save;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) break missingId;
            id = R.id.paypal_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.paypal_form;
            ScrollView formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) break missingId;
            id = R.id.paypal_currency_spinner;
            Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
            if (currencySpinner == null) break missingId;
            id = R.id.paypal_user_name;
            EditText userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) break missingId;
            id = R.id.paypal_vendor_name;
            EditText vendorName = ViewBindings.findChildViewById(rootView, id);
            if (vendorName == null) break missingId;
            id = R.id.paypal_partner_name;
            EditText partnerName = ViewBindings.findChildViewById(rootView, id);
            if (partnerName == null) break missingId;
            id = R.id.paypal_password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) break missingId;
            id = R.id.paypal_api_user_name;
            EditText apiUserName = ViewBindings.findChildViewById(rootView, id);
            if (apiUserName == null) break missingId;
            id = R.id.paypal_api_password;
            EditText apiPassword = ViewBindings.findChildViewById(rootView, id);
            if (apiPassword == null) break missingId;
            id = R.id.paypal_signature;
            EditText signature = ViewBindings.findChildViewById(rootView, id);
            if (signature == null) break missingId;
            id = R.id.paypal_card_checkbox;
            CheckBox cardCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (cardCheckbox == null) break missingId;
            id = R.id.paypal_express_checkout_checkbox;
            CheckBox expressCheckoutCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (expressCheckoutCheckbox == null) break missingId;
            id = R.id.paypal_bank_checkbox;
            CheckBox bankCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (bankCheckbox == null) break missingId;
            id = R.id.paypal_bank_layout;
            LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankLayout == null) break missingId;
            id = R.id.paypal_api_key;
            EditText apiKey = ViewBindings.findChildViewById(rootView, id);
            if (apiKey == null) break missingId;
            id = R.id.paypal_org_unit_id;
            EditText orgUnitId = ViewBindings.findChildViewById(rootView, id);
            if (orgUnitId == null) break missingId;
            id = R.id.paypal_api_identifier;
            EditText apiIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (apiIdentifier == null) break missingId;
            id = R.id.paypal_delete;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) break missingId;
            // Arguments must stay in parameter order; swapping two neighbours of the same type,
            // such as two EditTexts, still compiles but binds each field to the other's view.
            return new PaypalSetUpLayoutBinding((LinearLayout) rootView, backButton, saveButton, progressBar, formLayout, currencySpinner, userName, vendorName, partnerName, password, apiUserName, apiPassword, signature, cardCheckbox, expressCheckoutCheckbox, bankCheckbox, bankLayout, apiKey, orgUnitId, apiIdentifier, deleteButton);
        }
        // Only reached by a break; getResourceName expands id to its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the Braintree setup form. bind finds seven required children in a fixed order and throws
 * NullPointerException with the resource name of the first missing one. Otherwise it hands them to
 * the constructor, which only stores them. inflate creates the views and always goes through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;

/**
 * View binding for res/layout/braintree_set_up_layout.xml: the Braintree gateway's setup form.
 */
public final class BraintreeSetupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Required by bind like the others, even though no lookup is scoped to it; every lookup
     * searches from the root.
     */
    @NonNull
    public final LinearLayout fieldsContainer;

    @NonNull
    public final RobotoRegularEditText merchantIdEdittext;

    @NonNull
    public final RobotoRegularEditText publicKeyEdittext;

    @NonNull
    public final RobotoRegularEditText privateKeyEdittext;

    /** The gateway's currency; position 0 is the "select a currency" prompt. */
    @NonNull
    public final Spinner currencySpinner;

    @NonNull
    public final RobotoRegularEditText encryptionKeyEdittext;

    @NonNull
    public final TextView saveBtn;

    /**
     * Stores the views as given without any lookups, so it can also be called directly with views
     * found elsewhere. Nothing is checked for null.
     */
    public BraintreeSetupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fieldsContainer, @NonNull RobotoRegularEditText merchantIdEdittext, @NonNull RobotoRegularEditText publicKeyEdittext, @NonNull RobotoRegularEditText privateKeyEdittext, @NonNull Spinner currencySpinner, @NonNull RobotoRegularEditText encryptionKeyEdittext, @NonNull TextView saveBtn) {
        this.rootView = rootView;
        this.fieldsContainer = fieldsContainer;
        this.merchantIdEdittext = merchantIdEdittext;
        this.publicKeyEdittext = publicKeyEdittext;
        this.privateKeyEdittext = privateKeyEdittext;
        this.currencySpinner = currencySpinner;
        this.encryptionKeyEdittext = encryptionKeyEdittext;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This three-argument overload is the only one, so callers must pass a parent and the flag.
     * The view is inflated unattached and added by hand when attachToParent is true, which needs a
     * non-null parent.
     */
    @NonNull
    public static BraintreeSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.braintree_set_up_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BraintreeSetupBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a break leaves the failing id here for the
        // message below.
        int id;
        missingId: {
            id = R.id.fields_container;
            LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldsContainer == null) {
                break missingId;
            }
            id = R.id.merchant_id_edittext;
            RobotoRegularEditText merchantIdEdittext = ViewBindings.findChildViewById(rootView, id);
            if (merchantIdEdittext == null) {
                break missingId;
            }
            id = R.id.public_key_edittext;
            RobotoRegularEditText publicKeyEdittext = ViewBindings.findChildViewById(rootView, id);
            if (publicKeyEdittext == null) {
                break missingId;
            }
            id = R.id.private_key_edittext;
            RobotoRegularEditText privateKeyEdittext = ViewBindings.findChildViewById(rootView, id);
            if (privateKeyEdittext == null) {
                break missingId;
            }
            // Order decides the error: if both currency_spinner and save_btn are absent, only
            // currency_spinner is reported.
            id = R.id.currency_spinner;
            Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
            if (currencySpinner == null) {
                break missingId;
            }
            id = R.id.encryption_key_edittext;
            RobotoRegularEditText encryptionKeyEdittext = ViewBindings.findChildViewById(rootView, id);
            if (encryptionKeyEdittext == null) {
                break missingId;
            }
            id = R.id.save_btn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new BraintreeSetupBinding((LinearLayout) rootView, fieldsContainer, merchantIdEdittext, publicKeyEdittext, privateKeyEdittext, currencySpinner, encryptionKeyEdittext, saveBtn);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

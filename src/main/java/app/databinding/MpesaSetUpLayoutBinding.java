/*
 * Binds the M-Pesa setup screen: a LinearLayout root holding back, save, help and delete controls,
 * a progress bar, a scrolling form with four edit texts and a deposit-account spinner. The
 * constructor is private, so the only way to get an instance is through inflate or bind. inflate
 * builds the views and passes them to bind, which looks up each of the eleven children in a fixed
 * order. bind throws a NullPointerException that names the first child it cannot find, and no
 * partial binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for res/layout/mpesa_set_up_layout.xml.
 */
public final class MpesaSetUpLayoutBinding implements ViewBinding {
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
    public final EditText businessShortCode;
    @NonNull
    public final EditText consumerKey;
    @NonNull
    public final EditText consumerSecret;
    @NonNull
    public final EditText passKey;
    @NonNull
    public final Spinner depositAccountSpinner;
    @NonNull
    public final TextView helpButton;
    @NonNull
    public final TextView deleteButton;

    /**
     * Only bind calls this constructor, and by then every argument has been checked for null.
     */
    private MpesaSetUpLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView saveButton, @NonNull ProgressBar progressBar, @NonNull ScrollView formLayout, @NonNull EditText businessShortCode, @NonNull EditText consumerKey, @NonNull EditText consumerSecret, @NonNull EditText passKey, @NonNull Spinner depositAccountSpinner, @NonNull TextView helpButton, @NonNull TextView deleteButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
        this.formLayout = formLayout;
        this.businessShortCode = businessShortCode;
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.passKey = passKey;
        this.depositAccountSpinner = depositAccountSpinner;
        this.helpButton = helpButton;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload, so callers must pass the parent and the attach flag.
     */
    @NonNull
    public static MpesaSetUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when asked. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.mpesa_set_up_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static MpesaSetUpLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when one fails, the error reports that child's
        // resource name.
        int id;
        missingId: {
            // Checks run from mpesa_back to mpesa_delete. If several children are missing, only
            // the first one in this order is reported.
            id = R.id.mpesa_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.mpesa_save;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) break missingId;
            id = R.id.mpesa_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.mpesa_form;
            ScrollView formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) break missingId;
            id = R.id.mpesa_business_short_code;
            EditText businessShortCode = ViewBindings.findChildViewById(rootView, id);
            if (businessShortCode == null) break missingId;
            id = R.id.mpesa_consumer_key;
            EditText consumerKey = ViewBindings.findChildViewById(rootView, id);
            if (consumerKey == null) break missingId;
            id = R.id.mpesa_consumer_secret;
            EditText consumerSecret = ViewBindings.findChildViewById(rootView, id);
            if (consumerSecret == null) break missingId;
            id = R.id.mpesa_pass_key;
            EditText passKey = ViewBindings.findChildViewById(rootView, id);
            if (passKey == null) break missingId;
            id = R.id.mpesa_deposit_account_spinner;
            Spinner depositAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (depositAccountSpinner == null) break missingId;
            id = R.id.mpesa_help;
            TextView helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) break missingId;
            id = R.id.mpesa_delete;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) break missingId;
            // The root must be a LinearLayout, or the cast throws.
            return new MpesaSetUpLayoutBinding((LinearLayout) rootView, backButton, saveButton, progressBar, formLayout, businessShortCode, consumerKey, consumerSecret, passKey, depositAccountSpinner, helpButton, deleteButton);
        }
        // Also reached for a missing form field such as mpesa_pass_key, whose name then appears in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

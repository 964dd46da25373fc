/*
 * Wraps the views of the Forte set-up form. inflate creates the layout's view tree detached, adds
 * it to the parent only when asked, and hands the root to bind. bind fetches the thirteen required
 * children by id in a fixed order. It either builds the binding with all of them or throws on the
 * first it cannot find, so a constructed binding never holds a null view. The root must be a
 * LinearLayout, since bind casts it.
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
 * View binding for res/layout/forte_set_up_layout.xml.
 */
public final class ForteSetUpLayoutBinding implements ViewBinding {
    /**
     * Same object that getRoot returns, also public so callers can reach it directly.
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
    public final EditText orgIdInput;
    @NonNull
    public final Spinner currencySpinner;
    @NonNull
    public final EditText locationIdInput;
    @NonNull
    public final EditText apiLoginIdInput;
    @NonNull
    public final EditText accessIdInput;
    @NonNull
    public final EditText secureKeyInput;
    @NonNull
    public final CheckBox bankCheckbox;
    @NonNull
    public final CheckBox cardCheckbox;
    @NonNull
    public final TextView deleteButton;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private ForteSetUpLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView saveButton, @NonNull ProgressBar progressBar, @NonNull ScrollView formLayout, @NonNull EditText orgIdInput, @NonNull Spinner currencySpinner, @NonNull EditText locationIdInput, @NonNull EditText apiLoginIdInput, @NonNull EditText accessIdInput, @NonNull EditText secureKeyInput, @NonNull CheckBox bankCheckbox, @NonNull CheckBox cardCheckbox, @NonNull TextView deleteButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
        this.formLayout = formLayout;
        this.orgIdInput = orgIdInput;
        this.currencySpinner = currencySpinner;
        this.locationIdInput = locationIdInput;
        this.apiLoginIdInput = apiLoginIdInput;
        this.accessIdInput = accessIdInput;
        this.secureKeyInput = secureKeyInput;
        this.bankCheckbox = bankCheckbox;
        this.cardCheckbox = cardCheckbox;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForteSetUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view; the addView
        // below runs only when attachToParent is true, and fails with a NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.forte_set_up_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ForteSetUpLayoutBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break out of the labelled block it still names
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.forte_back;
            // findChildViewById searches below rootView rather than the root itself, and returns
            // null when nothing matches. The cast to the variable's type happens at this
            // assignment, so a view of another type with this id throws ClassCastException.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.forte_save;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) break missingId;
            id = R.id.forte_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.forte_form;
            ScrollView formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) break missingId;
            id = R.id.forte_org_id;
            EditText orgIdInput = ViewBindings.findChildViewById(rootView, id);
            if (orgIdInput == null) break missingId;
            id = R.id.forte_currency_spinner;
            Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
            if (currencySpinner == null) break missingId;
            id = R.id.forte_location_id;
            EditText locationIdInput = ViewBindings.findChildViewById(rootView, id);
            if (locationIdInput == null) break missingId;
            id = R.id.forte_api_login_id;
            EditText apiLoginIdInput = ViewBindings.findChildViewById(rootView, id);
            if (apiLoginIdInput == null) break missingId;
            id = R.id.forte_access_id;
            EditText accessIdInput = ViewBindings.findChildViewById(rootView, id);
            if (accessIdInput == null) break missingId;
            id = R.id.forte_secure_key;
            EditText secureKeyInput = ViewBindings.findChildViewById(rootView, id);
            if (secureKeyInput == null) break missingId;
            id = R.id.forte_bank_checkbox;
            CheckBox bankCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (bankCheckbox == null) break missingId;
            id = R.id.forte_card_checkbox;
            CheckBox cardCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (cardCheckbox == null) break missingId;
            id = R.id.forte_delete;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) break missingId;
            // Reached only when all thirteen lookups succeeded; casting the root throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ForteSetUpLayoutBinding((LinearLayout) rootView, backButton, saveButton, progressBar, formLayout, orgIdInput, currencySpinner, locationIdInput, apiLoginIdInput, accessIdInput, secureKeyInput, bankCheckbox, cardCheckbox, deleteButton);
        }
        // Example: if the back and save views exist but the progress bar does not, id still equals
        // R.id.forte_progress, and getResourceName turns it into the package:type/name string used
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

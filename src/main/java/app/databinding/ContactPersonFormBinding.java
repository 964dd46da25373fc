/*
 * Binds the contact_person_form layout, a ScrollView root, to seven required views. inflate
 * creates the tree, and bind checks each id in a fixed order and throws on the first absent one.
 * The constructor stores what bind found. The class holds no listeners or state beyond these view
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_person_form.xml: the contact person form: names, email, phone and mobile, with the save button.
 */
public final class ContactPersonFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * The five inputs are typed EditText, so a view of another class under one of these ids makes
     * bind throw ClassCastException on assignment.
     */
    @NonNull
    public final EditText firstName;

    @NonNull
    public final EditText lastName;

    @NonNull
    public final EditText email;

    @NonNull
    public final EditText phone;

    @NonNull
    public final EditText mobile;

    /**
     * Typed TextView, so any TextView subclass with this id is accepted.
     */
    @NonNull
    public final TextView saveButton;

    /**
     * Must be a ProgressBar; bind casts the found view on assignment.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Public and unchecked: it stores whatever it is given, so only views obtained through bind
     * are known to be non-null.
     */
    public ContactPersonFormBinding(@NonNull ScrollView rootView, @NonNull EditText firstName, @NonNull EditText lastName, @NonNull EditText email, @NonNull EditText phone, @NonNull EditText mobile, @NonNull TextView saveButton, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.mobile = mobile;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists; a null parent with false gives a detached view, and
     * attachToParent true needs a non-null parent for addView.
     */
    @NonNull
    public static ContactPersonFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_person_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactPersonFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is first_name, last_name, email, phone, mobile, save_button, progress_bar; if
            // only phone and progress_bar are absent, the error names phone.
            id = R.id.first_name;
            EditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }
            id = R.id.last_name;
            EditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }
            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.mobile;
            EditText mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }
            id = R.id.save_button;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Requires the root to be a ScrollView; otherwise this cast throws ClassCastException.
            return new ContactPersonFormBinding((ScrollView) rootView, firstName, lastName, email, phone, mobile, saveButton, progressBar);
        }
        // getResourceName gives the full name of the failed id, package and type included, and
        // that is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

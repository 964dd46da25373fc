/*
 * Turns the entity-more layout into a typed binding. The layout has name, email, phone and mobile
 * texts, a menu container and an included progress layout. bind checks six ids in a fixed order
 * and stops at the first missing one, naming it in a NullPointerException. The included view is
 * wrapped by ProgressBarBinding.bind. The constructor also binds a second ProgressBarBinding from
 * the view carrying the progress_bar id. That lookup sits outside bind's checks, so both progress
 * bindings come from the same root when the binding is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/entity_more.xml.
 */
public final class EntityMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView emailId;

    @NonNull
    public final LinearLayout menuOptions;

    @NonNull
    public final RobotoRegularTextView mobileNumber;

    @NonNull
    public final RobotoMediumTextView name;

    @NonNull
    public final RobotoRegularTextView phoneNumber;

    /**
     * Binding for the included layout whose root has the progress_binding id, created in bind from
     * the checked lookup.
     */
    @NonNull
    public final ProgressBarBinding progressBinding;

    /**
     * Separate binding built in the constructor from the view with the progress_bar id, not from
     * any of bind's checked lookups.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    public EntityMoreBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView emailId, @NonNull LinearLayout menuOptions, @NonNull RobotoRegularTextView mobileNumber, @NonNull RobotoMediumTextView name, @NonNull RobotoRegularTextView phoneNumber, @NonNull ProgressBarBinding progressBinding) {
        this.rootView = rootView;
        this.emailId = emailId;
        this.menuOptions = menuOptions;
        this.mobileNumber = mobileNumber;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.progressBinding = progressBinding;
        // findViewById searches rootView and all its descendants, so a progress_bar id anywhere in
        // the tree is found, including inside an include. The result goes straight to
        // ProgressBarBinding.bind.
        this.progressBar = ProgressBarBinding.bind(rootView.findViewById(R.id.progress_bar));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EntityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.entity_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static EntityMoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is email_id, menu_options, mobile_number, name, phone_number, then
        // progress_binding. If both name and phone_number are missing, only name's resource
        // appears in the message, because the chain stops there.
        missingId: {
            id = R.id.email_id;
            RobotoRegularTextView emailId = ViewBindings.findChildViewById(rootView, id);
            if (emailId == null) {
                break missingId;
            }
            id = R.id.menu_options;
            LinearLayout menuOptions = ViewBindings.findChildViewById(rootView, id);
            if (menuOptions == null) {
                break missingId;
            }
            id = R.id.mobile_number;
            RobotoRegularTextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumber == null) {
                break missingId;
            }
            id = R.id.name;
            RobotoMediumTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.phone_number;
            RobotoRegularTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.progress_binding;
            // The include is looked up as a plain View because only its root is needed here; its
            // children are reached through the nested binding.
            View progressBindingView = ViewBindings.findChildViewById(rootView, id);
            if (progressBindingView == null) {
                break missingId;
            }
            // The include's root is wrapped in its own binding type, so callers reach the progress
            // views through progressBinding and not through fields on this class.
            ProgressBarBinding progressBinding = ProgressBarBinding.bind(progressBindingView);
            return new EntityMoreBinding((LinearLayout) rootView, emailId, menuOptions, mobileNumber, name, phoneNumber, progressBinding);
        }
        // Reached only through a break, so id is the lookup that failed; getResourceName turns it
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

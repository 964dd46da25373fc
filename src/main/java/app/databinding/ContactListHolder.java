/*
 * Binds the contact_list_holder layout. inflate builds the tree, and bind looks up five required
 * children in a fixed order. The constructor stores them next to the LinearLayout root. Nothing
 * here sets text or visibility; callers fill and toggle the views through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_list_holder.xml: the contact persons picked to receive a communication
 */
public final class ContactListHolder implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView addButton;

    /**
     * Typed as a plain View, so a view of any class with this id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout chipsContainer;

    /**
     * Stores only and checks nothing, so it is bind that guarantees every field is non-null.
     */
    public ContactListHolder(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView addButton, @NonNull View divider, @NonNull TextView emptyText, @NonNull LinearLayout chipsContainer) {
        this.rootView = rootView;
        this.container = container;
        this.addButton = addButton;
        this.divider = divider;
        this.emptyText = emptyText;
        this.chipsContainer = chipsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactListHolder inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactListHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.contact_list_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactListHolder bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run container, add_button, divider, empty_text, chips_container; with divider
            // and chips_container both absent, the error names divider.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.add_button;
            // The view must be a TextView or a subclass; the result of findChildViewById is cast
            // on assignment, so another class throws ClassCastException.
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.chips_container;
            LinearLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
            if (chipsContainer == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout or this cast throws ClassCastException.
            return new ContactListHolder((LinearLayout) rootView, container, addButton, divider, emptyText, chipsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

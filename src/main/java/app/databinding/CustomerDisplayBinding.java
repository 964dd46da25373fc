/*
 * Binds the customer display layout. The inflate overloads build the view tree and attach it only
 * when asked. bind resolves five required children by id and wraps them together with the root.
 * The lookups run inside a labeled block, and each failure breaks out with id still set to the
 * failed lookup. Code after the block then reports that view's resource name and throws. Only a
 * run in which all five lookups succeed reaches the return inside the block.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/customer_display.xml.
 */
public final class CustomerDisplayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView displayName;

    @NonNull
    public final LinearLayout phoneNumberLayout;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final ImageView editButton;

    public CustomerDisplayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView displayName, @NonNull LinearLayout phoneNumberLayout, @NonNull TextView phoneNumber, @NonNull ImageView editButton) {
        this.rootView = rootView;
        this.container = container;
        this.displayName = displayName;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneNumber = phoneNumber;
        this.editButton = editButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the parent only supplies layout params, and attaching is handled
        // below.
        View root = inflater.inflate(R.layout.customer_display, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CustomerDisplayBinding bind(@NonNull View rootView) {
        int id;
        // break missingId skips the remaining lookups and the return, and lands on the error path
        // after the block.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.display_name;
            TextView displayName = ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missingId;
            }
            id = R.id.phone_number_layout;
            LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            // For example, if phone_number is missing, id holds R.id.phone_number when the break
            // runs, so the exception names phone_number.
            id = R.id.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.edit_button;
            ImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            // Reached only when all five views were found; the cast requires the root to be a
            // LinearLayout.
            return new CustomerDisplayBinding((LinearLayout) rootView, container, displayName, phoneNumberLayout, phoneNumber, editButton);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a contact address layout whose only named child is a ComposeView, which hosts Compose
 * content inside this view-based layout. Three inflate overloads narrow down to one that inflates
 * without attaching, adds the view to the parent only when asked and hands the root to bind. bind
 * throws NullPointerException naming compose_view if that child is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_address.xml.
 */
public final class ContactAddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public ContactAddressBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passes attachToParent false, so the parent only supplies layout params and the view
        // comes back unattached.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ContactAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false, then addView below; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.contact_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.compose_view;
            // The child must be a ComposeView or subclass; another class under this id fails the
            // assignment with ClassCastException.
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            return new ContactAddressBinding((LinearLayout) rootView, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a layout whose single named child is a CheckBox, kept with its LinearLayout root. inflate
 * passes the detached root to bind, which finds the checkbox by id or throws with that id's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_tax_update_eu_vat_layout.xml.
 */
public final class ContactTaxUpdateEuVatLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The only child this binding exposes; any other views in the layout are reached through
     * rootView.
     */
    @NonNull
    public final CheckBox notRegisteredCheckBox;

    public ContactTaxUpdateEuVatLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox notRegisteredCheckBox) {
        this.rootView = rootView;
        this.notRegisteredCheckBox = notRegisteredCheckBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactTaxUpdateEuVatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactTaxUpdateEuVatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout's own root; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.contact_tax_update_eu_vat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactTaxUpdateEuVatLayoutBinding bind(@NonNull View rootView) {
        // With one lookup, any failure reports not_registered_check_box.
        int id;
        missingId: {
            id = R.id.not_registered_check_box;
            CheckBox notRegisteredCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (notRegisteredCheckBox == null) {
                break missingId;
            }
            // The cast requires a LinearLayout at the top of the layout.
            return new ContactTaxUpdateEuVatLayoutBinding((LinearLayout) rootView, notRegisteredCheckBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an inflated contact_tds_layout view and holds typed references to its LinearLayout root
 * and its one required child, tds_tax_view. inflate builds the view tree and hands it to bind.
 * bind finds the child and either returns a new binding or throws an error that names the missing
 * id. Callers may also call bind on a view they inflated themselves.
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

/**
 * View binding for res/layout/contact_tds_layout.xml: the contact's TDS row, its tax picker shown while TDS is turned on.
 */
public final class ContactTdsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * bind finds this anywhere below the root but never on the root itself, because the lookup
     * searches only the root's children and their subtrees.
     */
    @NonNull
    public final LinearLayout tdsTaxView;

    public ContactTdsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tdsTaxView) {
        this.rootView = rootView;
        this.tdsTaxView = tdsTaxView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactTdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params,
        // and it keeps the returned view as the layout root, which is what bind needs. A null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.contact_tds_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactTdsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tds_tax_view;
            LinearLayout tdsTaxView = ViewBindings.findChildViewById(rootView, id);
            if (tdsTaxView == null) {
                break missingId;
            }
            return new ContactTdsLayoutBinding((LinearLayout) rootView, tdsTaxView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the ifsc_field layout: a LinearLayout root with one EditText, found under
 * the id name_edit. Both inflate overloads pass the inflated root to bind. bind returns a binding
 * only when that EditText is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/ifsc_field.xml.
 */
public final class IfscFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound to R.id.name_edit. This is the only child exposed.
     */
    @NonNull
    public final EditText nameEdit;

    public IfscFieldBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IfscFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IfscFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides the root's LayoutParams without attaching it. If attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.ifsc_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static IfscFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup in the block, a break always means name_edit is missing.
            id = R.id.name_edit;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }
            // The root cast to LinearLayout throws ClassCastException for any other root type.
            return new IfscFieldBinding((LinearLayout) rootView, nameEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name, in the form <package>:id/name_edit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

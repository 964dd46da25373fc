/*
 * Binds the procurement_no_org layout, whose root is an InsetAwareRelativeLayout, and exposes its
 * logout icon. bind makes a single lookup and either builds the binding or throws a
 * NullPointerException naming logout_icon. The inflate overloads inflate the layout detached, add
 * it to the parent on request, and end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareRelativeLayout;

/**
 * View binding for res/layout/procurement_no_org.xml.
 */
public final class ProcurementNoOrgBinding implements ViewBinding {
    @NonNull
    public final InsetAwareRelativeLayout rootView;

    @NonNull
    public final ImageView logoutIcon;

    public ProcurementNoOrgBinding(@NonNull InsetAwareRelativeLayout rootView, @NonNull ImageView logoutIcon) {
        this.rootView = rootView;
        this.logoutIcon = logoutIcon;
    }

    @Override
    @NonNull
    public InsetAwareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProcurementNoOrgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProcurementNoOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.procurement_no_org, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ProcurementNoOrgBinding bind(@NonNull View rootView) {
        int id;
        // With a single required child the labeled block still feeds the shared error path; a
        // break here can only leave id equal to R.id.logout_icon.
        missingId: {
            id = R.id.logout_icon;
            ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoutIcon == null) {
                break missingId;
            }
            // Throws ClassCastException if the root passed to bind is not an
            // InsetAwareRelativeLayout.
            return new ProcurementNoOrgBinding((InsetAwareRelativeLayout) rootView, logoutIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the sales person layout, which exposes one TextView; bind finds it or throws naming its
 * id, and casts the root to LinearLayout.
 */
package databinding;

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
 * View binding for res/layout/sales_person_layout.xml.
 */
public final class SalesPersonLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as the platform TextView, so any TextView subclass placed under this id is
     * accepted.
     */
    @NonNull
    public final TextView salesPersonText;

    public SalesPersonLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView salesPersonText) {
        this.rootView = rootView;
        this.salesPersonText = salesPersonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesPersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesPersonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return this layout's root; the parent only informs
        // its layout parameters.
        View root = inflater.inflate(R.layout.sales_person_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesPersonLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sales_person_text;
            // Searched beneath the root; if it is absent, control breaks out with id still set to
            // sales_person_text.
            TextView salesPersonText = ViewBindings.findChildViewById(rootView, id);
            if (salesPersonText == null) {
                break missingId;
            }
            // The root cast fails with ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new SalesPersonLayoutBinding((LinearLayout) rootView, salesPersonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the cyla_rel layout's root, inner LinearLayout and autocomplete input as typed fields,
 * found once by bind. Both inflate overloads end in bind, which checks the two ids in order and
 * throws, naming the first one absent.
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
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;

/**
 * View binding for res/layout/cyla_rel.xml.
 */
public final class CylaRelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout cylaRelLayout;

    @NonNull
    public final RobotoRegularAutocompleteTextView cylaRelInput;

    public CylaRelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cylaRelLayout, @NonNull RobotoRegularAutocompleteTextView cylaRelInput) {
        this.rootView = rootView;
        this.cylaRelLayout = cylaRelLayout;
        this.cylaRelInput = cylaRelInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CylaRelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CylaRelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached, so the returned view is the layout root. attachToParent
        // then adds it to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.cyla_rel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CylaRelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cyla_rel_layout is checked before cyla_rel_input, so if both are absent the error
            // names cyla_rel_layout.
            id = R.id.cyla_rel_layout;
            LinearLayout cylaRelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cylaRelLayout == null) {
                break missingId;
            }
            id = R.id.cyla_rel_input;
            RobotoRegularAutocompleteTextView cylaRelInput = ViewBindings.findChildViewById(rootView, id);
            if (cylaRelInput == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException after both lookups pass.
            return new CylaRelBinding((LinearLayout) rootView, cylaRelLayout, cylaRelInput);
        }
        // Reached only through a break, when id is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

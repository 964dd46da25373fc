/*
 * Wraps the inflated exemption-reason layout. The inflate overloads build the view tree and hand
 * its root to bind, which finds the inner row and the reason field by id and stores them, with the
 * root, in final fields. If a child is absent, bind throws a NullPointerException naming its id,
 * so a partly filled binding is never returned.
 */
package databinding;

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
 * View binding for res/layout/item_create_exemption.xml: the tax exemption reason row.
 */
public final class ItemCreateExemptionBinding implements ViewBinding {
    /**
     * This is the root of the tree and the value getRoot returns; bind casts the view it receives
     * to LinearLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /** The row holding the reason, shown only for a non-taxable item. */
    @NonNull
    public final LinearLayout layout;

    /** The exemption reason. */
    @NonNull
    public final RobotoRegularAutocompleteTextView reason;

    public ItemCreateExemptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull RobotoRegularAutocompleteTextView reason) {
        this.rootView = rootView;
        this.layout = layout;
        this.reason = reason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateExemptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateExemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attaching, because with true
        // the inflater returns the parent rather than the new root, and bind would then search the
        // wrong view. Passing attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_create_exemption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateExemptionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.reason;
            RobotoRegularAutocompleteTextView reason = ViewBindings.findChildViewById(rootView, id);
            if (reason == null) {
                break missingId;
            }
            return new ItemCreateExemptionBinding((LinearLayout) rootView, layout, reason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the inflated item selection state layout: a LinearLayout root and its one required child,
 * secondary_view. Both inflate overloads funnel into bind, which finds the child by id and throws
 * at once if it is absent.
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
 * View binding for res/layout/item_selection_state.xml.
 */
public final class ItemSelectionState implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View secondaryView;

    public ItemSelectionState(@NonNull LinearLayout rootView, @NonNull View secondaryView) {
        this.rootView = rootView;
        this.secondaryView = secondaryView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectionState inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectionState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the inflated root itself rather than the parent,
        // which is what bind needs. The view is added by hand only when asked, and a null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_selection_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemSelectionState bind(@NonNull View rootView) {
        int id;
        // A lookup that finds nothing breaks out of this labelled block with id still set to the
        // missing child's id, so the code after the block can name that child.
        missingId: {
            id = R.id.secondary_view;
            View secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so binding any other root type throws
            // ClassCastException.
            return new ItemSelectionState((LinearLayout) rootView, secondaryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the recalc_tax layout: inflate builds the view tree, and bind looks up the one required
 * text view under the root, throwing if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/recalc_tax.xml.
 */
public final class RecalcTaxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RobotoMediumTextView recalculateTaxes;

    public RecalcTaxBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoMediumTextView recalculateTaxes) {
        this.rootView = rootView;
        this.recalculateTaxes = recalculateTaxes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecalcTaxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with a null parent, no container supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecalcTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added afterwards, so a non-null parent still
        // supplies layout params. When attachToParent is true, the parent must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.recalc_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecalcTaxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recalculate_taxes;
            // Searches the root's children for the id, so the root view itself is not a match.
            RobotoMediumTextView recalculateTaxes = ViewBindings.findChildViewById(rootView, id);
            if (recalculateTaxes == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            return new RecalcTaxBinding((ConstraintLayout) rootView, recalculateTaxes);
        }
        // Reached only through the break, when id still names the missing view, here
        // recalculate_taxes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

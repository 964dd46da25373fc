/*
 * Wraps an inflated amount-card layout in typed fields. inflate builds the view tree detached,
 * optionally adds it to a parent, then calls bind. bind resolves the two required children and
 * hands the tax breakdown view to TaxBreakdownLayoutBinding.bind, so the nested binding exists
 * before the outer one is built. A missing child ends binding with a NullPointerException instead
 * of a half-filled object.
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
 * View binding for res/layout/itemized_amount_layout.xml. The itemized expense's amount card: its tappable root and the tax breakdown row.
 */
public final class ItemizedAmountLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout monoRegularRoot;

    /**
     * Nested binding over the included tax breakdown view, built in bind from that child.
     */
    @NonNull
    public final TaxBreakdownLayoutBinding taxBreakdownLayout;

    public ItemizedAmountLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout monoRegularRoot, @NonNull TaxBreakdownLayoutBinding taxBreakdownLayout) {
        this.rootView = rootView;
        this.monoRegularRoot = monoRegularRoot;
        this.taxBreakdownLayout = taxBreakdownLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemizedAmountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout's own root rather than
        // the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.itemized_amount_layout, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemizedAmountLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found. For example, if mono_regular_root is found but tax_breakdown_layout is
        // not, the message names tax_breakdown_layout.
        missingId: {
            id = R.id.mono_regular_root;
            LinearLayout monoRegularRoot = ViewBindings.findChildViewById(rootView, id);
            if (monoRegularRoot == null) {
                break missingId;
            }
            id = R.id.tax_breakdown_layout;
            View taxBreakdownLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxBreakdownLayoutView == null) {
                break missingId;
            }
            TaxBreakdownLayoutBinding taxBreakdownLayout = TaxBreakdownLayoutBinding.bind(taxBreakdownLayoutView);
            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ItemizedAmountLayoutBinding((LinearLayout) rootView, monoRegularRoot, taxBreakdownLayout);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

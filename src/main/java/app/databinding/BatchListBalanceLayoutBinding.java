/*
 * Wraps an inflated balance layout and exposes its three rows (excess, remaining, total) as final
 * fields, each row a LinearLayout holding a quantity TextView. Both inflate overloads lead into
 * bind. bind resolves every child by id in a fixed order, then either builds the binding or throws
 * naming the first id it could not find, so a constructed instance from bind holds all six
 * children.
 */
package app.databinding;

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
 * View binding for res/layout/batch_list_balance_layout.xml.
 */
public final class BatchListBalanceLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout excessLayout;

    @NonNull
    public final LinearLayout remainingLayout;

    @NonNull
    public final TextView excessQuantityText;

    @NonNull
    public final TextView remainingQuantityText;

    @NonNull
    public final LinearLayout totalLayout;

    @NonNull
    public final TextView totalQuantityText;

    /**
     * Only assigns references and does no lookup or check, so a caller other than bind must pass
     * views that really sit under rootView.
     */
    public BatchListBalanceLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout excessLayout, @NonNull LinearLayout remainingLayout, @NonNull TextView excessQuantityText, @NonNull TextView remainingQuantityText, @NonNull LinearLayout totalLayout, @NonNull TextView totalQuantityText) {
        this.rootView = rootView;
        this.excessLayout = excessLayout;
        this.remainingLayout = remainingLayout;
        this.excessQuantityText = excessQuantityText;
        this.remainingQuantityText = remainingQuantityText;
        this.totalLayout = totalLayout;
        this.totalQuantityText = totalQuantityText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchListBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchListBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout params
        // without adding the view twice. When attachToParent is true the parent must be non-null,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.batch_list_balance_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BatchListBalanceLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id of
        // the lookup that failed. For example, if excess_layout is found but remaining_layout is
        // absent, id equals R.id.remaining_layout and the message names that resource.
        int id;
        missingId: {
            id = R.id.excess_layout;
            LinearLayout excessLayout = ViewBindings.findChildViewById(rootView, id);
            if (excessLayout == null) {
                break missingId;
            }
            id = R.id.remaining_layout;
            LinearLayout remainingLayout = ViewBindings.findChildViewById(rootView, id);
            if (remainingLayout == null) {
                break missingId;
            }
            id = R.id.excess_quantity_text;
            TextView excessQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (excessQuantityText == null) {
                break missingId;
            }
            id = R.id.remaining_quantity_text;
            TextView remainingQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (remainingQuantityText == null) {
                break missingId;
            }
            id = R.id.total_layout;
            LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) {
                break missingId;
            }
            id = R.id.total_quantity_text;
            TextView totalQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (totalQuantityText == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type fails here with a ClassCastException instead of the missing-view message.
            return new BatchListBalanceLayoutBinding((LinearLayout) rootView, excessLayout, remainingLayout, excessQuantityText, remainingQuantityText, totalLayout, totalQuantityText);
        }
        // Reached only through a break, so getResourceName resolves the id that was assigned just
        // before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

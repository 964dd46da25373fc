/*
 * Gives typed access to the expense total amount layout: a LinearLayout root and the TextView
 * showing the total. The inflate overloads inflate the layout and pass its root to bind, and bind
 * may also be called on a view inflated elsewhere. bind returns a binding only once
 * total_amount_value is found; otherwise it throws a NullPointerException naming that id.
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
 * View binding for res/layout/expense_total_amount_layout.xml.
 */
public final class ExpenseTotalAmountLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView totalAmountValue;

    public ExpenseTotalAmountLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView totalAmountValue) {
        this.rootView = rootView;
        this.totalAmountValue = totalAmountValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseTotalAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseTotalAmountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; the addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.expense_total_amount_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseTotalAmountLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the layout's only required child, so it is the only id that can appear in
            // the failure message.
            id = R.id.total_amount_value;
            TextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountValue == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast; another root type fails with a
            // ClassCastException.
            return new ExpenseTotalAmountLayoutBinding((LinearLayout) rootView, totalAmountValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

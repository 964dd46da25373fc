package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.ExpenseTotalAmountLayoutBinding;

/**
 * View binding for res/layout/expense_items.xml.
 */
public final class ExpenseItemsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TotalAmountBinding totalAmountBinding;

    @NonNull
    public final ExpenseTotalAmountLayoutBinding expenseTotalAmountLayout;

    public ExpenseItemsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TotalAmountBinding totalAmountBinding) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.totalAmountBinding = totalAmountBinding;
        this.expenseTotalAmountLayout = ExpenseTotalAmountLayoutBinding.bind(rootView.findViewById(R.id.expense_total_amount_layout));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.expense_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.expense_items_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.total_amount_binding;
            View totalAmountBindingView = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountBindingView == null) {
                break missingId;
            }
            TotalAmountBinding totalAmountBinding = TotalAmountBinding.bind(totalAmountBindingView);
            return new ExpenseItemsBinding((LinearLayout) rootView, recyclerView, totalAmountBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the expense items sheet, whose list and total row are reached as typed fields after
 * inflation. inflate builds the root from expense_items_bottom_sheet and passes it to bind. bind
 * requires both children and throws, naming the first one that is absent.
 */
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

/**
 * View binding of the expense items sheet (res/layout/expense_items_bottom_sheet.xml): the item
 * list and the total amount row under it.
 */
public final class ExpenseItemsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView expenseItemsRecyclerView;

    /**
     * A nested binding, not a plain view: the total row's own children are reached through it.
     */
    @NonNull
    public final TotalAmountBinding expenseTotalAmountLayout;

    public ExpenseItemsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView expenseItemsRecyclerView, @NonNull TotalAmountBinding expenseTotalAmountLayout) {
        this.rootView = rootView;
        this.expenseItemsRecyclerView = expenseItemsRecyclerView;
        this.expenseTotalAmountLayout = expenseTotalAmountLayout;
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
        // The parent is passed only for layout params; when attachToParent is true it must be
        // non-null.
        View root = inflater.inflate(R.layout.expense_items_bottom_sheet, parent, false);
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
            RecyclerView expenseItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (expenseItemsRecyclerView == null) {
                break missingId;
            }
            id = R.id.expense_total_amount_layout;
            // The total row is found as a plain View and handed to TotalAmountBinding.bind below,
            // which can throw its own missing-view exception for children inside that row.
            View expenseTotalAmountLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (expenseTotalAmountLayoutView == null) {
                break missingId;
            }
            return new ExpenseItemsBinding((LinearLayout) rootView, expenseItemsRecyclerView, TotalAmountBinding.bind(expenseTotalAmountLayoutView));
        }
        // Reached only through a break, so id is the first of the two ids that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

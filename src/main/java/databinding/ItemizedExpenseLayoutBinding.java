/*
 * Wraps the view tree of the itemized expense layout so callers reach its children through typed
 * final fields instead of repeated id lookups. The usual path is inflate, then bind, then the
 * constructor: bind finds each required child in a fixed order and wraps included sub-layouts in
 * their own bindings, and the constructor stores them and also binds the itemized selection view.
 * A missing required child stops bind at the first gap with a NullPointerException naming it.
 */
package databinding;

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
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/itemized_expense_layout.xml.
 */
public final class ItemizedExpenseLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the view it is given, so a root of another
     * class fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding of an included layout; bind passes the found view to this class's own bind
     * before searching the next id, and any exception from it propagates out unchanged.
     */
    @NonNull
    public final AddItemizedExpenseLayoutBinding addItemizedExpenseLayout;

    @NonNull
    public final AddMoreExpenseLayoutBinding addMoreExpenseLayout;

    @NonNull
    public final RobotoRegularTextView expenseItemsError;

    @NonNull
    public final ExpenseTotalAmountLayoutBinding expenseTotalAmountLayout;

    @NonNull
    public final RecyclerView itemizedExpenseRecyclerView;

    @NonNull
    public final LinearLayout itemizedExpenseRoot;

    @NonNull
    public final RemoveItemizedExpenseLayoutBinding removeItemizedExpenseLayout;

    @NonNull
    public final app.databinding.ItemizedSelectionBinding itemizedSelection;

    public ItemizedExpenseLayoutBinding(@NonNull LinearLayout rootView, @NonNull AddItemizedExpenseLayoutBinding addItemizedExpenseLayout, @NonNull AddMoreExpenseLayoutBinding addMoreExpenseLayout, @NonNull RobotoRegularTextView expenseItemsError, @NonNull ExpenseTotalAmountLayoutBinding expenseTotalAmountLayout, @NonNull RecyclerView itemizedExpenseRecyclerView, @NonNull LinearLayout itemizedExpenseRoot, @NonNull RemoveItemizedExpenseLayoutBinding removeItemizedExpenseLayout) {
        this.rootView = rootView;
        this.addItemizedExpenseLayout = addItemizedExpenseLayout;
        this.addMoreExpenseLayout = addMoreExpenseLayout;
        this.expenseItemsError = expenseItemsError;
        this.expenseTotalAmountLayout = expenseTotalAmountLayout;
        this.itemizedExpenseRecyclerView = itemizedExpenseRecyclerView;
        this.itemizedExpenseRoot = itemizedExpenseRoot;
        this.removeItemizedExpenseLayout = removeItemizedExpenseLayout;
        // The only lookup outside bind, so bind's required-id checks never cover it;
        // View.findViewById also matches rootView itself and searches every descendant, and its
        // result goes straight to the nested bind.
        this.itemizedSelection = app.databinding.ItemizedSelectionBinding.bind(rootView.findViewById(R.id.itemized_selection));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemizedExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemizedExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies LayoutParams for the new root
        // and inflate returns that root instead of parent; attaching, when asked for, happens
        // below with a plain addView.
        View root = inflater.inflate(R.layout.itemized_expense_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemizedExpenseLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: every failed lookup breaks out to the throw after it, and only a
        // complete pass reaches the return; id keeps the last id tried, which is the first missing
        // one.
        missingId: {
            id = R.id.add_itemized_expense_layout;
            View addItemizedExpenseLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (addItemizedExpenseLayoutView == null) {
                break missingId;
            }
            AddItemizedExpenseLayoutBinding addItemizedExpenseLayout = AddItemizedExpenseLayoutBinding.bind(addItemizedExpenseLayoutView);
            id = R.id.add_more_expense_layout;
            View addMoreExpenseLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (addMoreExpenseLayoutView == null) {
                break missingId;
            }
            AddMoreExpenseLayoutBinding addMoreExpenseLayout = AddMoreExpenseLayoutBinding.bind(addMoreExpenseLayoutView);
            id = R.id.expense_items_error;
            RobotoRegularTextView expenseItemsError = ViewBindings.findChildViewById(rootView, id);
            if (expenseItemsError == null) {
                break missingId;
            }
            id = R.id.expense_total_amount_layout;
            View expenseTotalAmountLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (expenseTotalAmountLayoutView == null) {
                break missingId;
            }
            ExpenseTotalAmountLayoutBinding expenseTotalAmountLayout = ExpenseTotalAmountLayoutBinding.bind(expenseTotalAmountLayoutView);
            id = R.id.itemized_expense_recycler_view;
            RecyclerView itemizedExpenseRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemizedExpenseRecyclerView == null) {
                break missingId;
            }
            // findChildViewById never matches rootView itself, so this id must be on a descendant.
            id = R.id.itemized_expense_root;
            LinearLayout itemizedExpenseRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemizedExpenseRoot == null) {
                break missingId;
            }
            id = R.id.remove_itemized_expense_layout;
            View removeItemizedExpenseLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (removeItemizedExpenseLayoutView == null) {
                break missingId;
            }
            RemoveItemizedExpenseLayoutBinding removeItemizedExpenseLayout = RemoveItemizedExpenseLayoutBinding.bind(removeItemizedExpenseLayoutView);
            return new ItemizedExpenseLayoutBinding((LinearLayout) rootView, addItemizedExpenseLayout, addMoreExpenseLayout, expenseItemsError, expenseTotalAmountLayout, itemizedExpenseRecyclerView, itemizedExpenseRoot, removeItemizedExpenseLayout);
        }
        // For example, with add_itemized_expense_layout found but add_more_expense_layout absent,
        // id still equals R.id.add_more_expense_layout at the break, and the message ends with
        // id/add_more_expense_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

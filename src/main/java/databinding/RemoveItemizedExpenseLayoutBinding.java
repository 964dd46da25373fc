/*
 * Binds the remove-itemized-expense layout: a root LinearLayout holding cancel, remove and
 * remove-items text buttons and two LinearLayout containers. inflate creates the layout and calls
 * bind, which resolves the five children in a fixed order. It either builds the binding with all
 * of them or throws for the first one absent. Every field is final and set from a found view, so
 * callers need no null checks.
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
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/remove_itemized_expense_layout.xml.
 */
public final class RemoveItemizedExpenseLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView cancelButton;

    @NonNull
    public final RobotoRegularTextView removeButton;

    @NonNull
    public final RobotoRegularTextView removeItemsButton;

    @NonNull
    public final LinearLayout removeItemsLayout;

    @NonNull
    public final LinearLayout removeOrCancelLayout;

    public RemoveItemizedExpenseLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView cancelButton, @NonNull RobotoRegularTextView removeButton, @NonNull RobotoRegularTextView removeItemsButton, @NonNull LinearLayout removeItemsLayout, @NonNull LinearLayout removeOrCancelLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.removeButton = removeButton;
        this.removeItemsButton = removeItemsButton;
        this.removeItemsLayout = removeItemsLayout;
        this.removeOrCancelLayout = removeOrCancelLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveItemizedExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveItemizedExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so layout params still come from parent. Attaching then
        // happens through addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.remove_itemized_expense_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RemoveItemizedExpenseLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left early it still names the view that was
        // not found.
        int id;
        // Labelled block: every failed lookup breaks out to the shared error code after it, and
        // only a complete set reaches the return inside.
        missingId: {
            id = R.id.cancel_button;
            RobotoRegularTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.remove_button;
            RobotoRegularTextView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }
            id = R.id.remove_items_button;
            RobotoRegularTextView removeItemsButton = ViewBindings.findChildViewById(rootView, id);
            if (removeItemsButton == null) {
                break missingId;
            }
            id = R.id.remove_items_layout;
            LinearLayout removeItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (removeItemsLayout == null) {
                break missingId;
            }
            id = R.id.remove_or_cancel_layout;
            LinearLayout removeOrCancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (removeOrCancelLayout == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the passed root is not a LinearLayout, even
            // after all five children were found.
            return new RemoveItemizedExpenseLayoutBinding((LinearLayout) rootView, cancelButton, removeButton, removeItemsButton, removeItemsLayout, removeOrCancelLayout);
        }
        // getResourceName turns the int id into its full resource name. For example, if
        // cancel_button was found but remove_button is missing, id still holds R.id.remove_button
        // and the message ends in a name such as package:id/remove_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

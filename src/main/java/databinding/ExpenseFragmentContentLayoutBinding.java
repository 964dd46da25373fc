/*
 * Gives typed access to the expense fragment content layout: its LinearLayout root and the
 * target_layout child. Both inflate overloads inflate the layout and pass the root to bind, and
 * callers holding an already inflated view call bind directly. bind builds the object only once
 * the child is found; otherwise it throws, naming the missing id.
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

/**
 * View binding for res/layout/expense_fragment_content_layout.xml.
 */
public final class ExpenseFragmentContentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View targetLayout;

    public ExpenseFragmentContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull View targetLayout) {
        this.rootView = rootView;
        this.targetLayout = targetLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseFragmentContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and asks for no attaching, so the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseFragmentContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.expense_fragment_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseFragmentContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.target_layout;
            View targetLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetLayout == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ExpenseFragmentContentLayoutBinding((LinearLayout) rootView, targetLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

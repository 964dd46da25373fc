/*
 * Binds the expense preferences layout, a LinearLayout root holding two included headers, each
 * wrapped in its own nested binding. Either inflate overload builds the view tree and passes the
 * root to bind. bind resolves the toolbar first and the toolbar layout second, and builds the
 * binding only when both are found. The first id that is not found ends the lookup with an
 * exception instead of a binding.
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
import databinding.ToolbarLayoutBinding;

/**
 * View binding for res/layout/expense_preferences.xml.
 */
public final class ExpensePreferencesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    public ExpensePreferencesBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ExpensePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpensePreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take its layout params from
        // that parent. Attaching is done by hand on the next line, so passing attachToParent as
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.expense_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpensePreferencesBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried. For
        // example, if the toolbar is found but the toolbar layout is not, id is
        // R.id.toolbar_layout when the throw below runs.
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar is an include, so its own binding resolves its children before the
            // second lookup starts.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayoutView);
            // The cast requires the bound root to be a LinearLayout; any other view type fails
            // here with a ClassCastException.
            return new ExpensePreferencesBinding((LinearLayout) rootView, toolbar, toolbarLayout);
        }
        // getResourceName turns the int id into its qualified package:id/entry name, so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

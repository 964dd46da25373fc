/*
 * Binds the expense spinner fragment layout: a toolbar include, a search layout, an empty-state
 * include, a RecyclerView and a progress bar include under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind looks the five children up in a fixed order and wraps each
 * include in its own binding. The first id not found stops the sequence and is reported by name
 * through an exception.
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
import com.zoho.invoice.common.CustomSearchLayout;

/**
 * View binding for res/layout/expense_spinner_fragment.xml.
 */
public final class ExpenseSpinnerFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomSearchLayout searchLayout;

    @NonNull
    public final ToolbarLabelBinding toolbarLayout;

    @NonNull
    public final EmptyStateBinding2 emptyTextLayout;

    @NonNull
    public final RecyclerView spinnerRecyclerView;

    @NonNull
    public final ProgressBarBinding progressBar;

    /**
     * The argument order differs from the field order (toolbarLayout comes before searchLayout),
     * so the call at the end of bind must keep this exact sequence. Two arguments of different
     * types would fail to compile if swapped, but the includes are checked only by type.
     */
    public ExpenseSpinnerFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbarLayout, @NonNull CustomSearchLayout searchLayout, @NonNull EmptyStateBinding2 emptyTextLayout, @NonNull RecyclerView spinnerRecyclerView, @NonNull ProgressBarBinding progressBar) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.searchLayout = searchLayout;
        this.emptyTextLayout = emptyTextLayout;
        this.spinnerRecyclerView = spinnerRecyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseSpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so no container is involved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseSpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attachment is a separate step
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.expense_spinner_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseSpinnerFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check below skips the return and lands on the throw, with id left on
        // the view that was missing. For example, if only the progress bar is absent, four lookups
        // succeed and id is R.id.progress_bar.
        missingId: {
            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // Binding the include here means a missing view inside the toolbar include fails
            // within ToolbarLabelBinding.bind, before the search layout is looked up.
            ToolbarLabelBinding toolbarLayout = ToolbarLabelBinding.bind(toolbarLayoutView);
            id = R.id.search_layout;
            // The lookup's result type is inferred from the variable, so a view with this id but
            // of another class would fail with a ClassCastException at this assignment rather than
            // at the null check.
            CustomSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.empty_text_layout;
            View emptyTextLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextLayoutView == null) {
                break missingId;
            }
            // The empty-state view is wrapped in EmptyStateBinding2, which resolves that include's
            // own children.
            EmptyStateBinding2 emptyTextLayout = EmptyStateBinding2.bind(emptyTextLayoutView);
            id = R.id.spinner_recycler_view;
            RecyclerView spinnerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRecyclerView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            // The progress bar is an include, so its view is wrapped in ProgressBarBinding rather
            // than stored directly.
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            // Reached only when all five lookups returned non-null views. The root cast requires a
            // LinearLayout.
            return new ExpenseSpinnerFragmentBinding((LinearLayout) rootView, toolbarLayout, searchLayout, emptyTextLayout, spinnerRecyclerView, progressBar);
        }
        // The int id is turned into its qualified resource name so the exception message
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

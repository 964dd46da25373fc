/*
 * Holds typed references to the views of the details2 layout so callers need not look them up by
 * id again. inflate builds the view tree and hands its root to bind. bind finds the six required
 * children in a fixed order, then either wraps them with the root (cast to LinearLayout) in one
 * binding or throws on the first id it cannot find. The fields are final and set once, so a
 * binding always reflects the tree it was bound from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/details2.xml.
 */
public final class DetailsBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final Button floatingActionButton;

    @NonNull
    public final View scrimView;

    @NonNull
    public final View loadingView;

    @NonNull
    public final View headerTransaction;

    /**
     * Stores the given views as they are without checking them; bind is the path that verifies
     * each one exists before calling this.
     */
    public DetailsBinding2(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager, @NonNull ToolbarBinding toolbarBinding, @NonNull Button floatingActionButton, @NonNull View scrimView, @NonNull View loadingView, @NonNull View headerTransaction) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.toolbarBinding = toolbarBinding;
        this.floatingActionButton = floatingActionButton;
        this.scrimView = scrimView;
        this.loadingView = loadingView;
        this.headerTransaction = headerTransaction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from it, but
        // attaching is left false because an attached inflate returns the parent instead of the
        // new root.
        View root = inflater.inflate(R.layout.details2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsBinding2 bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of this block leaves id
        // naming the view that was not found, which the code after the block reports.
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.toolbar_binding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            // The toolbar child is wrapped in its own binding here, so whatever
            // ToolbarBinding.bind requires is enforced before the floating button and the later
            // views are looked up.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
            id = R.id.floating_action_button;
            Button floatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton == null) {
                break missingId;
            }
            id = R.id.scrim_view;
            View scrimView = ViewBindings.findChildViewById(rootView, id);
            if (scrimView == null) {
                break missingId;
            }
            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.header_transaction;
            View headerTransaction = ViewBindings.findChildViewById(rootView, id);
            if (headerTransaction == null) {
                break missingId;
            }
            return new DetailsBinding2((LinearLayout) rootView, viewPager, toolbarBinding, floatingActionButton, scrimView, loadingView, headerTransaction);
        }
        // getResourceName gives the full package:type/entry name, so a missing scrim view yields a
        // message ending in id/scrim_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

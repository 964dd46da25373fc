/*
 * Wraps the subscription screen: a root linear layout holding an included current-plan section,
 * toolbar and progress bar, each wrapped in its own binding, plus two linear layouts found by id.
 * inflate builds the views and passes the root to bind, which looks the children up in a fixed
 * order and throws on the first one that is absent, naming its resource. Each included section is
 * bound as soon as its root view is found, before the next lookup runs.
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

/**
 * View binding for res/layout/subscription_layout.xml.
 */
public final class SubscriptionLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding of the included current-plan section; its views are reached through it.
     */
    @NonNull
    public final CurrentPlanLayoutBinding currentPlanLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final LinearLayout subscriptionLayout;

    /**
     * A descendant with id root_layout, not the same view as rootView.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public SubscriptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull CurrentPlanLayoutBinding currentPlanLayout, @NonNull ToolbarBinding toolbar, @NonNull ProgressBarBinding progressBar, @NonNull LinearLayout subscriptionLayout, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.currentPlanLayout = currentPlanLayout;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.subscriptionLayout = subscriptionLayout;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation; a non-null parent only supplies layout params here.
        View root = inflater.inflate(R.layout.subscription_layout, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SubscriptionLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id that was not found.
        int id;
        // Breaking out of this block skips the return and reaches the error at the end.
        missingId: {
            // Looked up first, so when several views are missing, current_plan_layout is the one
            // reported.
            id = R.id.current_plan_layout;
            View currentPlanLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (currentPlanLayoutView == null) {
                break missingId;
            }
            // The included section is bound right away, so its own required children are checked
            // before the toolbar lookup.
            CurrentPlanLayoutBinding currentPlanLayout = CurrentPlanLayoutBinding.bind(currentPlanLayoutView);
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            // The progress bar is an include, found as a plain View and then wrapped.
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.subscription_layout;
            LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionLayout == null) {
                break missingId;
            }
            // findChildViewById skips the root itself, so this finds a descendant with this id,
            // never rootView.
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
            // a ClassCastException here.
            return new SubscriptionLayoutBinding((LinearLayout) rootView, currentPlanLayout, toolbar, progressBar, subscriptionLayout, rootLayout);
        }
        // Resolves the id left in id to its full resource name, such as that of R.id.toolbar when
        // the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

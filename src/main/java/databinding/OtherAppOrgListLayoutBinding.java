/*
 * Binds the organisation list layout: an included toolbar, a create-organisation area, a ListView
 * and an included progress bar layout under a LinearLayout root. inflate loads the layout and
 * hands its root to bind. bind checks the five ids in order and builds the instance only when all
 * are present. The two included layouts are passed to their own binding classes, so a view missing
 * inside either of them also ends this bind with an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/other_app_org_list_layout.xml.
 */
public final class OtherAppOrgListLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Binding of the included toolbar layout; its title and Toolbar are reached through this
     * object.
     */
    @NonNull
    public final OtherAppOrgListLayoutToolBarBinding toolBar;

    @NonNull
    public final LinearLayout createOrganizationLayout;

    /**
     * Held as a plain View, so it offers only View methods without a cast.
     */
    @NonNull
    public final View createOrganization;

    @NonNull
    public final ListView listView;

    /**
     * Binding of the included progress bar layout, built from the view found under
     * progress_bar_layout.
     */
    @NonNull
    public final ProgressBarLayoutBinding progressBarLayout;

    public OtherAppOrgListLayoutBinding(@NonNull LinearLayout rootView, @NonNull OtherAppOrgListLayoutToolBarBinding toolBar, @NonNull LinearLayout createOrganizationLayout, @NonNull View createOrganization, @NonNull ListView listView, @NonNull ProgressBarLayoutBinding progressBarLayout) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.createOrganizationLayout = createOrganizationLayout;
        this.createOrganization = createOrganization;
        this.listView = listView;
        this.progressBarLayout = progressBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherAppOrgListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherAppOrgListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only sets layout params; attaching is done next, so bind works on
        // this layout's root.
        View root = inflater.inflate(R.layout.other_app_org_list_layout, parent, false);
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
    public static OtherAppOrgListLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path can report the id that was missing.
        int id;
        missingId: {
            id = R.id.tool_bar;
            View toolBarView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarView == null) {
                break missingId;
            }
            // Binding the toolbar here means a view missing inside it is reported before any later
            // id in this method is checked.
            OtherAppOrgListLayoutToolBarBinding toolBar = OtherAppOrgListLayoutToolBarBinding.bind(toolBarView);
            id = R.id.create_organization_layout;
            LinearLayout createOrganizationLayout = ViewBindings.findChildViewById(rootView, id);
            if (createOrganizationLayout == null) {
                break missingId;
            }
            id = R.id.create_organization;
            View createOrganization = ViewBindings.findChildViewById(rootView, id);
            if (createOrganization == null) {
                break missingId;
            }
            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.progress_bar_layout;
            // The progress bar layout is found as a plain View first, then bound below.
            View progressBarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayoutView == null) {
                break missingId;
            }
            ProgressBarLayoutBinding progressBarLayout = ProgressBarLayoutBinding.bind(progressBarLayoutView);
            // Built only after all five lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException at the cast.
            return new OtherAppOrgListLayoutBinding((LinearLayout) rootView, toolBar, createOrganizationLayout, createOrganization, listView, progressBarLayout);
        }
        // For example, if list_view is absent, id still holds R.id.list_view, and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

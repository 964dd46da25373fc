/*
 * Binds the toolbar layout used in the organisation list: a LinearLayout root with a title
 * TextView and a Toolbar. inflate loads the layout and passes its root to bind. bind looks up the
 * title first, then the toolbar, and stops at the first one absent, naming it in the thrown
 * exception. OtherAppOrgListLayoutBinding builds one of these from its tool_bar view, so a failure
 * here ends that bind too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/other_app_org_list_layout_tool_bar.xml.
 */
public final class OtherAppOrgListLayoutToolBarBinding implements ViewBinding {
    /**
     * The root from bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    public OtherAppOrgListLayoutToolBarBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherAppOrgListLayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherAppOrgListLayoutToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so bind gets this layout's root and not the parent; any
        // real attaching follows.
        View root = inflater.inflate(R.layout.other_app_org_list_layout_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static OtherAppOrgListLayoutToolBarBinding bind(@NonNull View rootView) {
        // Records the current lookup, so a break leaves the missing view's id here.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // R.id.toolbar is the same id the mileage toolbar binding uses. Each bind searches
            // only below its own root, so the two layouts don't interfere.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The instance is built only when both views are found; a root that is not a
            // LinearLayout throws at the cast.
            return new OtherAppOrgListLayoutToolBarBinding((LinearLayout) rootView, titleText, toolbar);
        }
        // Reached only by a break; if only the toolbar is absent, the message names R.id.toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

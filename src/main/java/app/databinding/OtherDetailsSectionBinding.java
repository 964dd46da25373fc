package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/other_details_section.xml: a collapsible section of the other-details
 * screen, a header row and the container its rows go into.
 */
public final class OtherDetailsSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final LinearLayout fieldsContainer;

    public OtherDetailsSectionBinding(@NonNull LinearLayout rootView, @NonNull View headerView, @NonNull LinearLayout fieldsContainer) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.fieldsContainer = fieldsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDetailsSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_view;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.fields_container;
            LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldsContainer == null) {
                break missingId;
            }
            return new OtherDetailsSectionBinding((LinearLayout) rootView, headerView, fieldsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * View binding for res/layout/itc_layout.xml.
 */
public final class ItcLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View itcEligibility;

    public ItcLayoutBinding(@NonNull LinearLayout rootView, @NonNull View itcEligibility) {
        this.rootView = rootView;
        this.itcEligibility = itcEligibility;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItcLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itc_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItcLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itc_eligibility;
            View itcEligibility = ViewBindings.findChildViewById(rootView, id);
            if (itcEligibility == null) {
                break missingId;
            }
            return new ItcLayoutBinding((LinearLayout) rootView, itcEligibility);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

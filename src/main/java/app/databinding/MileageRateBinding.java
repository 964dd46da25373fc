/*
 * Wraps the mileage-rate screen: a CoordinatorLayout root with a rate edit text, a per-mile label,
 * a close icon and an update button. inflate builds the views and passes them to bind, which
 * checks the four children in that order and throws naming the first one that is absent. One
 * further field, rateInput, is filled by the constructor through findViewById instead of through
 * bind's checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/mileage_rate.xml.
 */
public final class MileageRateBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RobotoRegularEditText mileageRateText;

    @NonNull
    public final RobotoRegularTextView ratePerMileLabel;

    @NonNull
    public final AppCompatImageView toolbarClose;

    @NonNull
    public final RobotoRegularTextView updateButton;

    /**
     * Not passed in by bind; the constructor finds it by the rate_input id.
     */
    @NonNull
    public final EditText rateInput;

    public MileageRateBinding(@NonNull CoordinatorLayout rootView, @NonNull RobotoRegularEditText mileageRateText, @NonNull RobotoRegularTextView ratePerMileLabel, @NonNull AppCompatImageView toolbarClose, @NonNull RobotoRegularTextView updateButton) {
        this.rootView = rootView;
        this.mileageRateText = mileageRateText;
        this.ratePerMileLabel = ratePerMileLabel;
        this.toolbarClose = toolbarClose;
        this.updateButton = updateButton;
        // findViewById returns null when the tree has no view with this id, and bind does not
        // check this field.
        this.rateInput = rootView.findViewById(R.id.rate_input);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MileageRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MileageRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and then added by hand, so the parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mileage_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static MileageRateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives bind a single exit for errors: any null lookup breaks out,
        // leaving the id that failed in id.
        missingId: {
            id = R.id.mileage_rate_text;
            RobotoRegularEditText mileageRateText = ViewBindings.findChildViewById(rootView, id);
            if (mileageRateText == null) {
                break missingId;
            }
            id = R.id.rate_per_mile_label;
            RobotoRegularTextView ratePerMileLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratePerMileLabel == null) {
                break missingId;
            }
            id = R.id.toolbar_close;
            AppCompatImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
            if (toolbarClose == null) {
                break missingId;
            }
            id = R.id.update_button;
            RobotoRegularTextView updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The root must be a CoordinatorLayout
            // for the cast to work.
            return new MileageRateBinding((CoordinatorLayout) rootView, mileageRateText, ratePerMileLabel, toolbarClose, updateButton);
        }
        // getResourceName throws Resources.NotFoundException if the id is not known to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

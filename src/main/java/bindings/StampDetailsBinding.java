/*
 * Holds the stamp details layout's root and its three text views, each found once by id. inflate
 * always inflates unattached, so the parent only lends its layout parameters, and adds the root
 * itself when asked; both paths end in bind, which checks every child before building the binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/stamp_details.xml.
 */
public final class StampDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoBoldTextView availableStampValue;

    @NonNull
    public final RobotoBoldTextView freeStampValue;

    @NonNull
    public final RobotoMediumTextView title;

    /**
     * Each view is kept as given; bind is the path that makes sure none is null.
     */
    public StampDetailsBinding(@NonNull LinearLayout rootView, @NonNull RobotoBoldTextView availableStampValue, @NonNull RobotoBoldTextView freeStampValue, @NonNull RobotoMediumTextView title) {
        this.rootView = rootView;
        this.availableStampValue = availableStampValue;
        this.freeStampValue = freeStampValue;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StampDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StampDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards means the returned root is the inflated
        // layout itself, not the parent.
        View root = inflater.inflate(R.layout.stamp_details, parent, false);
        // With attachToParent true the parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static StampDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the block with id still set to the lookup that failed; only when all
        // three views are found does the method return.
        missingId: {
            id = R.id.mx_einvoice_available_stamp_value;
            RobotoBoldTextView availableStampValue = ViewBindings.findChildViewById(rootView, id);
            if (availableStampValue == null) {
                break missingId;
            }
            id = R.id.mx_einvoice_free_stamp_value;
            RobotoBoldTextView freeStampValue = ViewBindings.findChildViewById(rootView, id);
            if (freeStampValue == null) {
                break missingId;
            }
            id = R.id.title;
            RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException.
            return new StampDetailsBinding((LinearLayout) rootView, availableStampValue, freeStampValue, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

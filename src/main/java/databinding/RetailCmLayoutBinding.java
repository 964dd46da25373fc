/*
 * Wraps an inflated retail_cm_layout tree in typed references to its root LinearLayout and seven
 * child views, so callers reach each one without their own findViewById calls. Both inflate
 * overloads lead into bind, which resolves every child once and either returns a fully populated
 * binding or throws. The binding keeps no state beyond these final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/retail_cm_layout.xml.
 */
public final class RetailCmLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoBoldTextView customButton;

    @NonNull
    public final RobotoMediumTextView dotView;

    @NonNull
    public final RelativeLayout generateLayout;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final AppCompatImageView orgLogo;

    @NonNull
    public final RobotoMediumTextView orgName;

    @NonNull
    public final AppCompatImageView settings;

    /**
     * Stores the given views as they are, with no lookup or null check; bind is the route that
     * verifies each one exists before calling this.
     */
    public RetailCmLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoBoldTextView customButton, @NonNull RobotoMediumTextView dotView, @NonNull RelativeLayout generateLayout, @NonNull ConstraintLayout loadingLayout, @NonNull AppCompatImageView orgLogo, @NonNull RobotoMediumTextView orgName, @NonNull AppCompatImageView settings) {
        this.rootView = rootView;
        this.customButton = customButton;
        this.dotView = dotView;
        this.generateLayout = generateLayout;
        this.loadingLayout = loadingLayout;
        this.orgLogo = orgLogo;
        this.orgName = orgName;
        this.settings = settings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailCmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent for layout params only and makes
        // inflate return this layout's own root; with true it would return the parent, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.retail_cm_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null. The view is added before
            // bind runs, so a missing child throws after the view is already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailCmLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id and then breaks out of this labeled block on null, so
        // after a break id holds exactly the id that failed. Lookups run in the order written, so
        // for a tree lacking both org_logo and settings, only org_logo is reported.
        missingId: {
            id = R.id.custom_button;
            RobotoBoldTextView customButton = ViewBindings.findChildViewById(rootView, id);
            if (customButton == null) {
                break missingId;
            }
            id = R.id.dot_view;
            RobotoMediumTextView dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }
            id = R.id.generate_layout;
            RelativeLayout generateLayout = ViewBindings.findChildViewById(rootView, id);
            if (generateLayout == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.org_logo;
            AppCompatImageView orgLogo = ViewBindings.findChildViewById(rootView, id);
            if (orgLogo == null) {
                break missingId;
            }
            id = R.id.org_name;
            RobotoMediumTextView orgName = ViewBindings.findChildViewById(rootView, id);
            if (orgName == null) {
                break missingId;
            }
            id = R.id.settings;
            AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed; the cast requires the inflated root to
            // be a LinearLayout and throws ClassCastException otherwise.
            return new RetailCmLayoutBinding((LinearLayout) rootView, customButton, dotView, generateLayout, loadingLayout, orgLogo, orgName, settings);
        }
        // getResourceName turns the numeric id back into its package-qualified name, so the
        // message names the view rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

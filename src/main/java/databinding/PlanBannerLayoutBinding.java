/*
 * Binds the plan banner layout: a relative-layout root holding three RobotoRegularTextView
 * children. inflate builds the view tree and hands it to bind. bind resolves all three text views
 * before it constructs the binding, so a returned binding never has a null field. Text and click
 * handling are left to the caller, which reaches the views through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/plan_banner_layout.xml.
 */
public final class PlanBannerLayoutBinding implements ViewBinding {
    /**
     * Root of the banner. bind casts its argument to RelativeLayout, so a tree with a different
     * top view fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RobotoRegularTextView allFeatures;

    @NonNull
    public final RobotoRegularTextView continueToZb;

    @NonNull
    public final RobotoRegularTextView infoTv;

    public PlanBannerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RobotoRegularTextView allFeatures, @NonNull RobotoRegularTextView continueToZb, @NonNull RobotoRegularTextView infoTv) {
        this.rootView = rootView;
        this.allFeatures = allFeatures;
        this.continueToZb = continueToZb;
        this.infoTv = infoTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // For use when no parent exists yet: the root takes no layout params from a container and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. attachToParent true requires a non-null parent,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.plan_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PlanBannerLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can still read the id of the
        // lookup that failed.
        int id;
        missingId: {
            id = R.id.all_features;
            RobotoRegularTextView allFeatures = ViewBindings.findChildViewById(rootView, id);
            if (allFeatures == null) {
                break missingId;
            }
            id = R.id.continue_to_zb;
            RobotoRegularTextView continueToZb = ViewBindings.findChildViewById(rootView, id);
            if (continueToZb == null) {
                break missingId;
            }
            id = R.id.info_tv;
            // The last required child. Reaching the return below means all three lookups found a
            // view.
            RobotoRegularTextView infoTv = ViewBindings.findChildViewById(rootView, id);
            if (infoTv == null) {
                break missingId;
            }
            return new PlanBannerLayoutBinding((RelativeLayout) rootView, allFeatures, continueToZb, infoTv);
        }
        // Runs only when a lookup broke out of the block. getResourceName turns the numeric id
        // into its package:type/entry form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

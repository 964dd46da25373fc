/*
 * View binding for a banner layout whose root is a ConstraintLayout with one required child, the
 * banner button. bind finds that child, and the constructor exposes the root twice, as rootView
 * and as bannerView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/banner.xml.
 */
public final class BannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RobotoRegularTextView bannerButton;

    /** The root itself, under its id: the whole banner. */
    @NonNull
    public final ConstraintLayout bannerView;

    public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoRegularTextView bannerButton) {
        // bannerView and rootView are one object, so bind never searches for the banner
        // separately.
        this.bannerView = rootView;
        this.rootView = rootView;
        this.bannerButton = bannerButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root, not the parent. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_button;
            // The search covers only the root's children, so the button must lie below the root.
            RobotoRegularTextView bannerButton = ViewBindings.findChildViewById(rootView, id);
            if (bannerButton == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout.
            return new BannerBinding((ConstraintLayout) rootView, bannerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends in the full resource name, such as package:id/banner_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

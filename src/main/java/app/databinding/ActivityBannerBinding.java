/*
 * The binding keeps the root, a ProgressBarBinding2 wrapped round the found ProgressBar, and a
 * FundTransferToolbarBinding for the included toolbar. bind looks up progress_bar and then
 * zb_banner_toolbar, and throws naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding of the banner screen (res/layout/activity_banner.xml, and the banner activity's
 * zohobooks_banner_activity.xml it binds by hand): the inline progress bar and the toolbar.
 */
public final class ActivityBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBarBinding2 progressBar;

    @NonNull
    public final FundTransferToolbarBinding zbBannerToolbar;

    public ActivityBannerBinding(@NonNull LinearLayout rootView, @NonNull ProgressBarBinding2 progressBar, @NonNull FundTransferToolbarBinding zbBannerToolbar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.zbBannerToolbar = zbBannerToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ActivityBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.zb_banner_toolbar;
            // The toolbar is an included layout, so it is found as a plain View and only typed
            // once both lookups have succeeded.
            View zbBannerToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (zbBannerToolbarView == null) {
                break missingId;
            }
            // ProgressBarBinding2 is built straight from the view while the toolbar goes through
            // its own bind; the root cast assumes a LinearLayout.
            return new ActivityBannerBinding((LinearLayout) rootView, new ProgressBarBinding2(progressBar), FundTransferToolbarBinding.bind(zbBannerToolbarView));
        }
        // For example, a layout without zb_banner_toolbar reaches this point with id =
        // R.id.zb_banner_toolbar, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

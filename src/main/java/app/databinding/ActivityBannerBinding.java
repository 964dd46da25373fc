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
 * View binding for res/layout/activity_banner.xml.
 */
public final class ActivityBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBarBinding;

    @NonNull
    public final FundTransferToolbarBinding toolbarBinding;

    @NonNull
    public final ActivityBannerZbBannerToolbarBinding zbBannerToolbar;

    @NonNull
    public final ProgressBarBinding progressBar;

    public ActivityBannerBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBarBinding, @NonNull FundTransferToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.progressBarBinding = progressBarBinding;
        this.toolbarBinding = toolbarBinding;
        this.zbBannerToolbar = ActivityBannerZbBannerToolbarBinding.bind(rootView.findViewById(R.id.zb_banner_toolbar));
        this.progressBar = ProgressBarBinding.bind(rootView.findViewById(R.id.progress_bar));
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
            id = R.id.progress_bar_binding;
            ProgressBar progressBarBinding = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBinding == null) {
                break missingId;
            }
            id = R.id.toolbar_binding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            FundTransferToolbarBinding toolbarBinding = FundTransferToolbarBinding.bind(toolbarBindingView);
            return new ActivityBannerBinding((LinearLayout) rootView, progressBarBinding, toolbarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

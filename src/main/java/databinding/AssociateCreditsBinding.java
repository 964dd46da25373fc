package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.ProgressBarBinding;
import app.databinding.ToolbarBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareTabLayout;

/**
 * View binding for res/layout/associate_credits_tab.xml.
 */
public final class AssociateCreditsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBarBinding progress;

    @NonNull
    public final ToolbarBinding progressBar;

    @NonNull
    public final InsetAwareTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AssociateCreditsCreditsToolbarBinding creditsToolbar;

    public AssociateCreditsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBarBinding progress, @NonNull ToolbarBinding progressBar, @NonNull InsetAwareTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.creditsToolbar = AssociateCreditsCreditsToolbarBinding.bind(rootView.findViewById(R.id.credits_toolbar));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssociateCreditsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssociateCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.associate_credits_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AssociateCreditsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            ProgressBarBinding progress = ProgressBarBinding.bind(progressView);
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ToolbarBinding progressBar = ToolbarBinding.bind(progressBarView);
            id = R.id.tab_layout;
            InsetAwareTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new AssociateCreditsBinding((LinearLayout) rootView, progress, progressBar, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to the views of a tabbed screen: an included toolbar and progress bar, a
 * coordinator layout, an optional subtitle, a tab layout and a ViewPager2 pager. getRoot returns
 * the outer CoordinatorLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;

public final class MainTabsBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ToolbarBinding appBar;

    @NonNull
    public final ProgressBarBinding content;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * The only field allowed to be null, so callers must check it before use.
     */
    @Nullable
    public final RobotoRegularTextView subtitle;

    @NonNull
    public final InsetAwareTabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Stores the given views as they are; no lookup or check happens here.
     */
    public MainTabsBinding(@NonNull CoordinatorLayout root,
            @NonNull ToolbarBinding appBar, @NonNull ProgressBarBinding content,
            @NonNull CoordinatorLayout coordinator, @Nullable RobotoRegularTextView subtitle,
            @NonNull InsetAwareTabLayout tabs, @NonNull ViewPager2 pager) {
        this.root = root;
        this.appBar = appBar;
        this.content = content;
        this.coordinator = coordinator;
        this.subtitle = subtitle;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

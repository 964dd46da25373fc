/*
 * Gives typed access to the home fragment layout, with a ConstraintLayout root. The root holds a
 * banner and a list toolbar, each wrapped in its own binding, along with a shadow view, a fragment
 * container, a tab layout and a ViewPager2. bind checks the required children in order, binds the
 * two included ones as it goes, and hands everything to the constructor. The constructor then
 * resolves two more views, toolbar_layout and privacy_banner, by searching the whole tree from the
 * root. This means those two are resolved whenever the constructor runs, whether it is called by
 * bind or directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.ListToolbarBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareTabLayout;

/**
 * View binding for res/layout/home_fragment.xml.
 */
public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BannerBinding banner;

    @NonNull
    public final View filtersHeaderShadow;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ListToolbarBinding toolbarBinding;

    @NonNull
    public final InsetAwareTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final View privacyBanner;

    /**
     * Seven views are passed in, and the other two fields are filled here from the root after the
     * passed-in fields are set.
     */
    public HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BannerBinding banner, @NonNull View filtersHeaderShadow, @NonNull FrameLayout fragmentContainer, @NonNull ListToolbarBinding toolbarBinding, @NonNull InsetAwareTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.filtersHeaderShadow = filtersHeaderShadow;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // findViewById searches rootView and all its descendants for toolbar_layout. The result is
        // handed to ToolbarLayoutBinding.bind, which builds its own binding over that subtree.
        this.toolbarLayout = ToolbarLayoutBinding.bind(rootView.findViewById(R.id.toolbar_layout));
        // privacy_banner is resolved the same way, with a full-tree search from the root, and is
        // kept as a plain View.
        this.privacyBanner = rootView.findViewById(R.id.privacy_banner);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; attaching happens with addView below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The banner field is bound from the view with id account_privacy_banner. This is
            // separate from the privacy_banner view that the constructor looks up.
            id = R.id.account_privacy_banner;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            // The included banner is bound straight away, so its own children are checked before
            // any later id in this method.
            BannerBinding banner = BannerBinding.bind(bannerView);
            id = R.id.filters_header_shadow;
            View filtersHeaderShadow = ViewBindings.findChildViewById(rootView, id);
            if (filtersHeaderShadow == null) {
                break missingId;
            }
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            // The toolbarBinding field comes from root_dashboard_toolbar, which is bound through
            // ListToolbarBinding just after it is found.
            id = R.id.root_dashboard_toolbar;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            ListToolbarBinding toolbarBinding = ListToolbarBinding.bind(toolbarBindingView);
            id = R.id.tablayout;
            InsetAwareTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // The last required lookup. If every earlier child was found and the viewpager is
            // missing, the message names viewpager.
            id = R.id.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout here. The constructor then performs its own
            // toolbar_layout and privacy_banner lookups on this same root.
            return new HomeFragmentBinding((ConstraintLayout) rootView, banner, filtersHeaderShadow, fragmentContainer, toolbarBinding, tabLayout, viewPager);
        }
        // id holds the required lookup that returned null, checked in the order banner, shadow,
        // fragment container, toolbar, tabs, pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

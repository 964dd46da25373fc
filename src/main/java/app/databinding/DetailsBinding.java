/*
 * Binds the details screen. bind checks only two ids, the demo footer and root_container. The
 * constructor then fills every other field from the whole tree with findViewById, wrapping
 * included sections in their own bindings. Those lookups are not checked, so a field whose id is
 * absent holds null, and the nested bind calls receive that null. The toolbar is found among
 * direct children instead, because a nested view shares its id; data is a mutable slot this class
 * never sets.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zoho.erp.retail.R;
import databinding.DetailsHeaderBinding;
import databinding.ToolbarLayoutBinding;

/**
 * View binding for res/layout/details.xml.
 */
public final class DetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SignupBinding demoFooter;

    @NonNull
    public final DetailsHeaderBinding header;

    @NonNull
    public final DetailsStatusHeaderBinding statusHeader;

    /**
     * Not final and not set in this class; callers own its value.
     */
    @Nullable
    public Object data;

    @NonNull
    public final DetailsTaxSyncBinding taxSyncBinding;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final DetailsLayoutBinding detailsLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final View contentView;

    /**
     * Wraps an included layout in ProgressBarBinding rather than holding a raw ProgressBar.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final View emptyView;

    @NonNull
    public final View footerView;

    @NonNull
    public final DetailsTaxBinding taxSection;

    @NonNull
    public final DetailsHeaderBinding headerBinding;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final DetailsToolbarContainerBinding toolbarContainer;

    @NonNull
    public final DetailsAttachmentsActionHeaderBinding attachmentsActionHeader;

    @NonNull
    public final LinearLayout cartContainer;

    @NonNull
    public final TextView createReturnsText;

    @NonNull
    public final View tooltipAnchor;

    @NonNull
    public final View fab;

    @NonNull
    public final IncludedHeaderBinding includedHeader;

    @NonNull
    public final TextView dateValue;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final LinearLayout topContentContainer;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final FloatingActionButton floatingActionButton;

    @NonNull
    public final View scrimView;

    /** The header pager block (pager controls, header text, collapsible part). */
    @NonNull
    public final DetailsHeaderPagerBinding headerLayout;

    /** The bar at the foot of the screen: the action button and its progress row. */
    @NonNull
    public final IncludedBottomBarBinding bottomBar;

    /**
     * Only the root and the demo footer come in. Every lookup below runs once, here, so views
     * added to the tree later are not picked up.
     */
    public DetailsBinding(@NonNull LinearLayout rootView, @NonNull SignupBinding demoFooter) {
        this.rootView = rootView;
        this.demoFooter = demoFooter;
        // findViewById checks the root and then descends into its children in order, returning the
        // first match, so each include's id must be unique within this tree.
        this.header = DetailsHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.statusHeader = DetailsStatusHeaderBinding.bind(rootView.findViewById(R.id.status_header));
        this.taxSyncBinding = DetailsTaxSyncBinding.bind(rootView.findViewById(R.id.tax_sync_binding));
        this.toolbarBinding = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar_binding));
        // the toolbar include itself: findViewById would first meet the MaterialToolbar inside toolbar_container
        this.toolbar = ToolbarBinding.bind(childWithId(rootView, R.id.toolbar));
        this.detailsLayout = DetailsLayoutBinding.bind(rootView.findViewById(R.id.details_layout));
        this.toolbarLayout = ToolbarLayoutBinding.bind(rootView.findViewById(R.id.toolbar_layout));
        this.contentView = rootView.findViewById(R.id.content_view);
        this.progressBar = ProgressBarBinding.bind(rootView.findViewById(R.id.progress_bar));
        this.emptyView = rootView.findViewById(R.id.empty_view);
        this.footerView = rootView.findViewById(R.id.footer_view);
        this.taxSection = DetailsTaxBinding.bind(rootView.findViewById(R.id.tax_binding));
        // Same binding type as header but a different id, so header and headerBinding are two
        // separate sections.
        this.headerBinding = DetailsHeaderBinding.bind(rootView.findViewById(R.id.header_binding));
        this.backgroundView = rootView.findViewById(R.id.background_view);
        this.bottomLayout = rootView.findViewById(R.id.bottom_layout);
        // tabLayout and viewPager are typed fields, so a view with this id of another type fails
        // the assignment with a ClassCastException.
        this.tabLayout = rootView.findViewById(R.id.tab_layout);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.toolbarContainer = DetailsToolbarContainerBinding.bind(rootView.findViewById(R.id.toolbar_container));
        this.attachmentsActionHeader = DetailsAttachmentsActionHeaderBinding.bind(rootView.findViewById(R.id.attachments_action_header));
        this.cartContainer = rootView.findViewById(R.id.cart_container);
        this.createReturnsText = rootView.findViewById(R.id.create_returns_text);
        this.tooltipAnchor = rootView.findViewById(R.id.tooltip_anchor);
        // fab is kept as a plain View; floatingActionButton below comes from its own id.
        this.fab = rootView.findViewById(R.id.fab);
        this.includedHeader = IncludedHeaderBinding.bind(rootView.findViewById(R.id.included_header));
        this.dateValue = rootView.findViewById(R.id.date_value);
        this.mainContainer = rootView.findViewById(R.id.main_container);
        this.topContentContainer = rootView.findViewById(R.id.top_content_container);
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.floatingActionButton = rootView.findViewById(R.id.floating_action_button);
        this.scrimView = rootView.findViewById(R.id.scrim_view);
        // bottomBar and headerLayout are assigned last. Their order against the other lookups does
        // not matter because each reads a different id.
        this.bottomBar = IncludedBottomBarBinding.bind(rootView.findViewById(R.id.bottom_bar));
        this.headerLayout = DetailsHeaderPagerBinding.bind(rootView.findViewById(R.id.header_pager));
    }

    /** The direct child of root with this id (an include's own root), or null. */
    private static View childWithId(@NonNull LinearLayout root, int id) {
        // Only direct children are scanned, not their descendants, so a deeper view with the same
        // id is ignored. The first matching child wins.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return root.getChildAt(i);
            }
        }
        // No direct child carries the id.
        return null;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. The view is added
        // afterwards, so attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The demo footer is looked up and bound before root_container is checked, so a footer
            // problem surfaces first.
            id = R.id.demo_footer_layout;
            View demoFooterView = ViewBindings.findChildViewById(rootView, id);
            if (demoFooterView == null) {
                break missingId;
            }
            SignupBinding demoFooter = SignupBinding.bind(demoFooterView);
            id = R.id.root_container;
            // root_container is checked only for presence; the view itself is not kept in any
            // field.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The root must be a LinearLayout, both for this cast and for childWithId.
            return new DetailsBinding((LinearLayout) rootView, demoFooter);
        }
        // id holds demo_footer_layout or root_container, whichever lookup broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

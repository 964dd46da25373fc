/*
 * Gives typed access to the list screen's views: recycler views, refresh containers, toolbars,
 * filter bars, menus, banners and empty or error states, many wrapped in their own bindings. bind
 * checks only two children, the view_binding include and the inset-aware list recycler, and throws
 * with the missing id's resource name. Every other field is resolved in the constructor by
 * findViewById on the root, and included layouts go straight to their own bind methods. A nested
 * bind that throws, such as a bottom layout missing a required child, therefore makes building
 * this binding fail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zoho.invoice.ui.ZISwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import databinding.BannerBinding;
import databinding.ToolbarLayoutBinding;

/**
 * View binding for res/layout/list_fragment.xml.
 */
public final class ListFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Wraps the view with id view_binding, one of only two children that bind requires.
     */
    @NonNull
    public final ReceiptScanEmptyBinding viewBinding;

    /**
     * The other required child. bind fails if no view has id list_recycler_view, and a view of
     * another type fails the cast instead.
     */
    @NonNull
    public final InsetAwareRecyclerView listRecyclerView;

    @NonNull
    public final View attachmentFile;

    /**
     * Several recycler references are kept, each from its own id (recycler_view, list_view,
     * rv_list, list_recycler_view). Only listRecyclerView is checked by bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A LinearLayout with id banner_layout, kept separate from bannerBinding, which wraps the
     * banner_binding include.
     */
    @NonNull
    public final LinearLayout bannerLayout;

    /**
     * Kept as a plain View under bottom_action_bar, not wrapped in ListBottomActionBarBinding.
     */
    @NonNull
    public final View bottomActionBar;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final ListFragmentListHeaderBinding listHeader;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final FilterLayoutBinding filterLayout;

    @NonNull
    public final ListFragmentMoreFiltersBinding moreFilters;

    /**
     * Typed as ViewGroup, so any container under fab_menu is accepted.
     */
    @NonNull
    public final ViewGroup fabMenu;

    @NonNull
    public final RecyclerView listView;

    /**
     * filter1 to filter4 each pair with an indicator of the same number. They are found under ids
     * filter1 to filter4 and filter1_indicator to filter4_indicator.
     */
    @NonNull
    public final View filter1;

    @NonNull
    public final View filter1Indicator;

    @NonNull
    public final View filter2;

    @NonNull
    public final View filter2Indicator;

    @NonNull
    public final View filter3;

    @NonNull
    public final View filter3Indicator;

    @NonNull
    public final View filter4;

    @NonNull
    public final View filter4Indicator;

    @NonNull
    public final ListFragmentEmptyLayoutBinding emptyLayout;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * One of two refresh containers. This one comes from swipe_refresh_layout, while srlList comes
     * from srl_list and is typed ZISwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ListFragmentFilterHeaderBinding filterHeader;

    @NonNull
    public final View listDivider;

    @NonNull
    public final ListFragmentNoResultsLayoutBinding noResultsLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout moreFilterLayout;

    @NonNull
    public final LinearLayout moreFilterContainer;

    @NonNull
    public final Button voiceCommandButton;

    @NonNull
    public final LinearLayout coordinatorLayout;

    @NonNull
    public final ListFragmentMultiSelectBarBinding multiSelectBar;

    /** The selection toolbar's bar with the selected count. */
    @NonNull
    public final ListFragmentMultiSelectToolbarBinding multiSelectToolbar;

    @NonNull
    public final ListFragmentVoiceCommandBannerBinding voiceCommandBanner;

    @NonNull
    public final View overlayView;

    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final LinearLayout container;

    /**
     * Three filter wrappers come from separate ids: filterLayout from filter_layout, filterBar
     * from filter_bar and filterBinding from filter_binding.
     */
    @NonNull
    public final FilterBarBinding filterBar;

    /**
     * A plain androidx Toolbar under selection_toolbar, distinct from the multiSelectToolbar
     * include.
     */
    @NonNull
    public final Toolbar selectionToolbar;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final ListFragmentCountHeaderBinding countHeaderBinding;

    @NonNull
    public final FilterBinding filterBinding;

    @NonNull
    public final BannerBinding bannerBinding;

    @NonNull
    public final View header;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ZISwipeRefreshLayout srlList;

    @NonNull
    public final View lstParent;

    @NonNull
    public final ListFragmentToolbarHeaderBinding toolbarHeader;

    @NonNull
    public final ListFragmentBottomLayoutBinding bottomLayout;

    @NonNull
    public final View addRecord;

    @NonNull
    public final View paymentFilter;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ListFragmentExpandedMenuBinding expandedMenu;

    @NonNull
    public final ListFragmentSelectionMenuBinding selectionMenu;

    @NonNull
    public final ListFragmentBulkActionMenuBinding bulkActionMenu;

    @NonNull
    public final ListFragmentViewVoiceCommandBinding viewVoiceCommand;

    @NonNull
    public final View invalidExceptionView;

    @NonNull
    public final ListFragmentCreateLayoutBinding createLayout;

    /**
     * loadingView and loadMoreView must both be FloatingActionButton instances or subclasses under
     * their ids.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton loadingView;

    @NonNull
    public final LinearLayout actionButtonsContainer;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton loadMoreView;

    @NonNull
    public final ListFragmentBottomInsetBinding bottomInset;

    @NonNull
    public final ListFragmentNotificationBannerBinding notificationBanner;

    @NonNull
    public final ListFragmentEmptyTextLayoutBinding emptyTextLayout;

    @NonNull
    public final TextView branchLabel;

    @NonNull
    public final SelectedFilterLayoutBinding selectedFilterLayout;

    @NonNull
    public final ListToolbarBinding listToolbar;

    @NonNull
    public final ListFragmentInsetBinding insetBinding;

    /**
     * Takes the two views bind verified; every remaining field is looked up here from rootView.
     */
    public ListFragmentBinding(@NonNull LinearLayout rootView, @NonNull ReceiptScanEmptyBinding viewBinding, @NonNull InsetAwareRecyclerView listRecyclerView) {
        this.rootView = rootView;
        this.viewBinding = viewBinding;
        this.listRecyclerView = listRecyclerView;
        // findViewById is generic, so each assignment casts to the field's type. A view of another
        // type under that id throws ClassCastException while the binding is built. An absent id
        // leaves a plain View field null.
        this.attachmentFile = rootView.findViewById(R.id.attachment_file);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.bannerLayout = rootView.findViewById(R.id.banner_layout);
        this.bottomActionBar = rootView.findViewById(R.id.bottom_action_bar);
        // Each included layout is found by its include id and handed to that binding's own bind
        // method. The result is whatever that bind returns or throws.
        this.progressBar = ProgressBarBinding.bind(rootView.findViewById(R.id.progress_bar));
        this.listHeader = ListFragmentListHeaderBinding.bind(rootView.findViewById(R.id.list_header));
        this.headerDivider = rootView.findViewById(R.id.header_divider);
        this.filterLayout = FilterLayoutBinding.bind(rootView.findViewById(R.id.filter_layout));
        this.moreFilters = ListFragmentMoreFiltersBinding.bind(rootView.findViewById(R.id.more_filters));
        this.fabMenu = rootView.findViewById(R.id.fab_menu);
        this.listView = rootView.findViewById(R.id.list_view);
        this.filter1 = rootView.findViewById(R.id.filter1);
        this.filter1Indicator = rootView.findViewById(R.id.filter1_indicator);
        this.filter2 = rootView.findViewById(R.id.filter2);
        this.filter2Indicator = rootView.findViewById(R.id.filter2_indicator);
        this.filter3 = rootView.findViewById(R.id.filter3);
        this.filter3Indicator = rootView.findViewById(R.id.filter3_indicator);
        this.filter4 = rootView.findViewById(R.id.filter4);
        this.filter4Indicator = rootView.findViewById(R.id.filter4_indicator);
        this.emptyLayout = ListFragmentEmptyLayoutBinding.bind(rootView.findViewById(R.id.empty_layout));
        this.listLayout = rootView.findViewById(R.id.list_layout);
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        this.filterHeader = ListFragmentFilterHeaderBinding.bind(rootView.findViewById(R.id.filter_header));
        this.listDivider = rootView.findViewById(R.id.list_divider);
        this.noResultsLayout = ListFragmentNoResultsLayoutBinding.bind(rootView.findViewById(R.id.no_results_layout));
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.moreFilterLayout = rootView.findViewById(R.id.more_filter_layout);
        this.moreFilterContainer = rootView.findViewById(R.id.more_filter_container);
        // voiceCommandButton and retryButton must be Button instances or subclasses.
        this.voiceCommandButton = rootView.findViewById(R.id.voice_command_button);
        this.coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
        this.multiSelectBar = ListFragmentMultiSelectBarBinding.bind(rootView.findViewById(R.id.multi_select_bar));
        this.multiSelectToolbar = ListFragmentMultiSelectToolbarBinding.bind(rootView.findViewById(R.id.multi_select_toolbar));
        this.voiceCommandBanner = ListFragmentVoiceCommandBannerBinding.bind(rootView.findViewById(R.id.voice_command_banner));
        this.overlayView = rootView.findViewById(R.id.overlay_view);
        this.emptyState = EmptyStateBinding.bind(rootView.findViewById(R.id.empty_state));
        this.container = rootView.findViewById(R.id.container);
        this.filterBar = FilterBarBinding.bind(rootView.findViewById(R.id.filter_bar));
        this.selectionToolbar = rootView.findViewById(R.id.selection_toolbar);
        this.toolbarLayout = ToolbarLayoutBinding.bind(rootView.findViewById(R.id.toolbar_layout));
        this.listContainer = rootView.findViewById(R.id.list_container);
        this.toolbarBinding = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar_binding));
        this.countHeaderBinding = ListFragmentCountHeaderBinding.bind(rootView.findViewById(R.id.count_header_binding));
        this.filterBinding = FilterBinding.bind(rootView.findViewById(R.id.filter_binding));
        // BannerBinding and ToolbarLayoutBinding come from the databinding package imported above,
        // not from app.databinding.
        this.bannerBinding = BannerBinding.bind(rootView.findViewById(R.id.banner_binding));
        this.header = rootView.findViewById(R.id.header);
        this.rvList = rootView.findViewById(R.id.rv_list);
        this.srlList = rootView.findViewById(R.id.srl_list);
        this.lstParent = rootView.findViewById(R.id.lst_parent);
        this.toolbarHeader = ListFragmentToolbarHeaderBinding.bind(rootView.findViewById(R.id.toolbar_header));
        // ListFragmentBottomLayoutBinding.bind requires ll_parent_group, btn_create_transaction
        // and ll_button_group under this view, and throws naming the first one missing.
        this.bottomLayout = ListFragmentBottomLayoutBinding.bind(rootView.findViewById(R.id.bottom_layout));
        this.addRecord = rootView.findViewById(R.id.add_record);
        this.paymentFilter = rootView.findViewById(R.id.payment_filter);
        this.retryButton = rootView.findViewById(R.id.retry_button);
        this.expandedMenu = ListFragmentExpandedMenuBinding.bind(rootView.findViewById(R.id.expanded_menu));
        this.selectionMenu = ListFragmentSelectionMenuBinding.bind(rootView.findViewById(R.id.selection_menu));
        // Needs btn_delete and then btn_update under the bulk_action_menu view, checked in that
        // order.
        this.bulkActionMenu = ListFragmentBulkActionMenuBinding.bind(rootView.findViewById(R.id.bulk_action_menu));
        this.viewVoiceCommand = ListFragmentViewVoiceCommandBinding.bind(rootView.findViewById(R.id.view_voice_command));
        this.invalidExceptionView = rootView.findViewById(R.id.invalid_exception_view);
        this.createLayout = ListFragmentCreateLayoutBinding.bind(rootView.findViewById(R.id.create_layout));
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.actionButtonsContainer = rootView.findViewById(R.id.action_buttons_container);
        this.loadMoreView = rootView.findViewById(R.id.load_more_view);
        // If no bottom_inset view exists, ListFragmentBottomInsetBinding.bind receives null and
        // throws a NullPointerException whose message is just rootView. Otherwise it casts the
        // view to LinearLayout.
        this.bottomInset = ListFragmentBottomInsetBinding.bind(rootView.findViewById(R.id.bottom_inset));
        this.notificationBanner = ListFragmentNotificationBannerBinding.bind(rootView.findViewById(R.id.notification_banner));
        this.emptyTextLayout = ListFragmentEmptyTextLayoutBinding.bind(rootView.findViewById(R.id.empty_text_layout));
        // branchLabel must be a TextView or subclass under branch_label.
        this.branchLabel = rootView.findViewById(R.id.branch_label);
        this.selectedFilterLayout = SelectedFilterLayoutBinding.bind(rootView.findViewById(R.id.selected_filter_layout));
        this.listToolbar = ListToolbarBinding.bind(rootView.findViewById(R.id.list_toolbar));
        // The last lookup. Any throw earlier in this constructor means no binding is returned at
        // all.
        this.insetBinding = ListFragmentInsetBinding.bind(rootView.findViewById(R.id.inset_binding));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching is done below, so bind always
        // receives the new root.
        View root = inflater.inflate(R.layout.list_fragment, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so the throw below can name it.
        int id;
        missingId: {
            // view_binding is checked first, so if both required views are missing, the message
            // names view_binding.
            id = R.id.view_binding;
            View viewBindingView = ViewBindings.findChildViewById(rootView, id);
            if (viewBindingView == null) {
                break missingId;
            }
            // The include is wrapped before list_recycler_view is looked up, so a failure inside
            // ReceiptScanEmptyBinding.bind surfaces before a missing recycler would be reported.
            ReceiptScanEmptyBinding viewBinding = ReceiptScanEmptyBinding.bind(viewBindingView);
            id = R.id.list_recycler_view;
            InsetAwareRecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast. The constructor then resolves all the
            // remaining views.
            return new ListFragmentBinding((LinearLayout) rootView, viewBinding, listRecyclerView);
        }
        // For example, a missing list recycler gives a message ending in id/list_recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

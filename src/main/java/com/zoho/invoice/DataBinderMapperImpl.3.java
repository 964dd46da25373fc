package com.zoho.invoice;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.f3_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.AddBatchDetailsBinding;
import app.databinding.AddSerialNumberSheetBinding;
import app.databinding.AddressDetailsBinding;
import app.databinding.AnnouncementListItemBinding;
import app.databinding.AssociatedItemHeaderBinding;
import app.databinding.AssociatedItemsLayoutBinding;
import app.databinding.AssociatedLineItemBinding;
import app.databinding.BatchDetailsBinding2;
import app.databinding.BatchDetailsBinding3;
import app.databinding.BatchDetailsBinding4;
import app.databinding.GalleLiaBinding;
import app.databinding.BatchStorageIncludeBinding;
import app.databinding.BatchStoragesLineItemBinding;
import app.databinding.BillDetailsBinding;
import app.databinding.BillReconciliationBannerBinding;
import app.databinding.BillsLineItemBinding;
import app.databinding.BillsListItemBinding;
import app.databinding.CardDetailsLineItemBinding;
import app.databinding.CashEntryItemBinding;
import app.databinding.CmRecordListItemBinding;
import app.databinding.CommonContactDescriptionBinding2;
import app.databinding.CommonIncludeBinding;
import app.databinding.CommunicationChannelIconsBinding;
import app.databinding.CommunicationChannelListItemBinding;
import app.databinding.ConfigureBhimQrBinding;
import app.databinding.ContactBalanceIncludeBinding;
import app.databinding.ContactBalanceSummaryBinding;
import app.databinding.ContactDetailsHeaderBinding;
import app.databinding.ContactDetailsLargeLandBinding;
import app.databinding.ContactDetailsLayoutBinding;
import app.databinding.ContactNotesLayoutBinding;
import app.databinding.ContactOtherDetailsBinding;
import app.databinding.ContactPersonItemBinding;
import app.databinding.ContactPersonItemBinding2;
import app.databinding.ContactPersonsLayoutBinding;
import app.databinding.CorrectionInvoiceStatusBinding;
import app.databinding.CreationToolbarBinding;
import app.databinding.CreditNoteDetailBinding;
import app.databinding.CreditNoteLineItemBinding;
import app.databinding.CreditNoteListItemBinding;
import app.databinding.CreditedBillsLineItemBinding;
import app.databinding.CurrencyBinding;
import app.databinding.CustomerCreditLineItemBinding;
import app.databinding.CustomerRaltaTraLineItemBinding;
import app.databinding.CustomerPaymentLineItemBinding;
import app.databinding.CustomerSalesReceiptBinding;
import app.databinding.CustomersCompactListItemBinding;
import app.databinding.CustomersListItemBinding;
import app.databinding.FilterBarBinding;
import app.databinding.FilterListToolbarBinding;
import app.databinding.IncludedLayoutBinding;
import app.databinding.IncludedRowBinding;
import app.databinding.InvoiceItemBinding;
import app.databinding.ItemSummaryBinding;
import app.databinding.ItemsFragmentBinding;
import app.databinding.ItemsListBinding2;
import app.databinding.LabelValueBinding;
import app.databinding.LineItemDetailsBinding;
import app.databinding.LineItemDetailsBinding2;
import app.databinding.LineItemDetailsBinding3;
import app.databinding.SelectedFilterBinding;
import app.databinding.StorageDetailsBindingImpl;
import app.databinding.StorageIncludeBinding;
import app.databinding.StorageRowBinding;
import app.databinding.TrackingDetailsBinding;
import app.databinding.TrackingDetailsSelectionBinding;
import app.databinding.TrackingListIncludeBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.invoice.common.BarcodeScannerView;
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.invoice.views.InsetAwareCollapsingToolbarLayout;

/**
 * Maps a layout index to its binding class. Each case checks the root view's tag before building
 * anything, so a view inflated from a different layout or resource variant is rejected instead of
 * being bound with wrong casts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * 181 is only the initial capacity. SparseIntArray grows past it if more keys are put.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(181);

  // Builds the binding for the given layout index after checking that the view's tag matches the layout.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // An index with no case returns null through the default branch. A known index with a
    // mismatched tag throws IllegalArgumentException instead. Callers must handle the null.
    switch(layoutId) {
      case 1: {
        // The constant string is the receiver of equals, so a null tag takes the throw path rather
        // than raising a NullPointerException.
        if ("layout/add_batch_details_layout_0".equals(tag)) {
          return new AddBatchDetailsBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for add_batch_details_layout is invalid. Received: "));
      }
      case 2: {
        if ("layout/add_serial_number_bottom_sheet_layout_0".equals(tag)) {
          return new AddSerialNumberSheetBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for add_serial_number_bottom_sheet_layout is invalid. Received: "));
      }
      case 3: {
        if ("layout/address_details_layout_0".equals(tag)) {
          return new AddressDetailsBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for address_details_layout is invalid. Received: "));
      }
      case 4: {
        // This is the same tag check as the simple cases, inverted, because this layout's binding
        // is assembled inline below rather than by a (view, component) constructor.
        if (!"layout/advance_inventory_details_missing_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for advance_inventory_details_missing_layout is invalid. Received: "));
        }
        // There are five slots, indices 0 to 4, and mapped[0] is the root card. The includes
        // argument is null because this layout has no data-binding includes.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 5, null, TrackingDetailsBinding.viewsWithIds);
        ImageView view1 = (ImageView) mapped[1];
        RobotoRegularTextView view2 = (RobotoRegularTextView) mapped[3];
        RobotoMediumTextView view3 = (RobotoMediumTextView) mapped[2];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[4];
        TrackingDetailsBinding binding = new TrackingDetailsBinding(component, view, view2, view4);
        // -1L sets all 64 bits, so every flag reads as dirty until the first rebind.
        binding.dirtyFlags = -1L;
        ((CardView) mapped[0]).setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        binding.setRootTag(view);
        // Runs last so that every field, contained binding and root tag is in place before the
        // first rebind is requested.
        binding.invalidateAll();
        return binding;
      }
      case 5: {
        if ("layout/announcement_list_item_0".equals(tag)) {
          return new AnnouncementListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for announcement_list_item is invalid. Received: "));
      }
      case 6: {
        if ("layout/applied_credits_line_item_0".equals(tag)) {
          return new CreditNoteDetailBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for applied_credits_line_item is invalid. Received: "));
      }
      case 7: {
        if ("layout/applied_invoices_line_item_0".equals(tag)) {
          return new InvoiceItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for applied_invoices_line_item is invalid. Received: "));
      }
      case 8: {
        if (!"layout/associated_item_details_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for associated_item_details_layout is invalid. Received: "));
        }
        // There are ten slots. Entries named in the includes table come back as bindings, such as
        // mapped[7]. mapped[6] comes back as the raw included root view and is bound by hand
        // below.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 10, LineItemDetailsBinding3.includes,
            LineItemDetailsBinding3.viewsWithIds);
        LinearLayout layout = (LinearLayout) mapped[0];
        ImageView view1 = (ImageView) mapped[1];
        AssociatedItemHeaderBinding headerBinding = (AssociatedItemHeaderBinding) mapped[7];
        Object trackingView = mapped[6];
        TrackingDetailsSelectionBinding trackingBinding;
        // Checks the include's required children in a fixed order. missingId is set to the next ID
        // just before each lookup, so when a lookup returns null it names the view that was not
        // found. For example, if error_message is found but the arrow is missing, missingId is
        // left at more_information_drop_down_arrow.
        bindTracking: {
          // A null slot means the include is absent. It gives a null tracking binding instead of
          // an exception.
          if (trackingView != null) {
            View trackingRoot = (View) trackingView;
            int missingId = R.id.error_message;
            // A found child is cast to its expected type. A child of another type throws
            // ClassCastException rather than the missing-view error.
            RobotoRegularTextView errorMessage = (RobotoRegularTextView) ViewBindings.findChildViewById(trackingRoot,
                R.id.error_message);
            if (errorMessage != null) {
              missingId = R.id.more_information_drop_down_arrow;
              ImageView dropDownArrow = (ImageView) ViewBindings.findChildViewById(trackingRoot,
                  R.id.more_information_drop_down_arrow);
              if (dropDownArrow != null) {
                // The include's root is cast directly, so it must be a LinearLayout or this line
                // throws ClassCastException.
                LinearLayout trackingLayout = (LinearLayout) trackingRoot;
                missingId = R.id.select_tracking_details_text;
                RobotoRegularTextView selectTrackingText = (RobotoRegularTextView) ViewBindings.findChildViewById(
                    trackingRoot, R.id.select_tracking_details_text);
                if (selectTrackingText != null) {
                  missingId = R.id.tracking_details_layout;
                  LinearLayout trackingDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(trackingRoot,
                      R.id.tracking_details_layout);
                  if (trackingDetailsLayout != null) {
                    trackingBinding = new TrackingDetailsSelectionBinding(dropDownArrow, trackingLayout,
                        trackingDetailsLayout, errorMessage, selectTrackingText);
                    break bindTracking;
                  }
                }
              }
            }
            // Reached only after a failed lookup; the success path leaves the block with break
            // bindTracking.
            String message = "Missing required view with ID: "
                .concat(trackingRoot.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
          }
          // Runs only when mapped[6] is null. Together with the break above, this assigns
          // trackingBinding on every path out of the block.
          trackingBinding = null;
        }
        LinearLayout layout1 = (LinearLayout) mapped[8];
        RobotoRegularTextView view2 = (RobotoRegularTextView) mapped[4];
        ImageView view3 = (ImageView) mapped[9];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[5];
        RobotoRegularTextView view5 = (RobotoRegularTextView) mapped[3];
        LineItemDetailsBinding3 binding = new LineItemDetailsBinding3(component, view, layout, view1, headerBinding,
            trackingBinding, layout1, view2, view4, view5);
        binding.dirtyFlags = -1L;
        // These views were located by their binding tags, which are cleared here once the binding
        // holds the views.
        binding.rootLayout.setTag(null);
        binding.iconView.setTag(null);
        // Registers the header include as a child binding so it rebinds along with this one.
        binding.setContainedBinding(binding.headerBinding);
        binding.labelText.setTag(null);
        ((LinearLayout) mapped[2]).setTag(null);
        binding.valueText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 9: {
        if ("layout/associated_items_layout_0".equals(tag)) {
          return new AssociatedItemsLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for associated_items_layout is invalid. Received: "));
      }
      case 10: {
        if (!"layout/base_tracking_search_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for base_tracking_search_layout is invalid. Received: "));
        }
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 13, ItemsFragmentBinding.includes,
            ItemsFragmentBinding.viewsWithIds);
        // There are thirteen slots. mapped[8] and mapped[9] arrive as data-binding includes.
        // mapped[4] to mapped[7] arrive as raw views, and each becomes a view binding, or null
        // when absent.
        AppBarLayout layout = (AppBarLayout) mapped[2];
        RecyclerView view1 = (RecyclerView) mapped[12];
        LinearLayout layout1 = (LinearLayout) mapped[1];
        IncludedLayoutBinding includedLayout = (IncludedLayoutBinding) mapped[9];
        Object listView = mapped[7];
        TrackingListIncludeBinding listBinding;
        if (listView != null) {
          listBinding = TrackingListIncludeBinding.bind((View) listView);
        } else {
          listBinding = null;
        }
        IncludedRowBinding includedRow = (IncludedRowBinding) mapped[8];
        LinearLayout layout2 = (LinearLayout) mapped[3];
        Object filterView = mapped[6];
        SelectedFilterBinding filterBinding;
        bindFilter: {
          // Uses the same missing-ID scheme as the tracking block, but here missingId is only
          // reassigned after a lookup has failed. If close_icon is missing, missingId stays
          // close_icon. If filter_label is missing, the else branch sets missingId to
          // filter_label.
          if (filterView != null) {
            View filterRoot = (View) filterView;
            int missingId = R.id.close_icon;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(filterRoot,
                R.id.close_icon);
            if (closeIcon != null) {
              LinearLayout filterLayout = (LinearLayout) filterRoot;
              // filter_label only has to exist. It is not passed to the binding.
              if ((RobotoRegularTextView) ViewBindings.findChildViewById(filterRoot, R.id.filter_label) != null) {
                RobotoMediumTextView selectedFilter = (RobotoMediumTextView) ViewBindings.findChildViewById(filterRoot,
                    R.id.selected_filter);
                if (selectedFilter != null) {
                  filterBinding = new SelectedFilterBinding(filterLayout, closeIcon, selectedFilter);
                  break bindFilter;
                }
                missingId = R.id.selected_filter;
              } else {
                missingId = R.id.filter_label;
              }
            }
            String message = "Missing required view with ID: "
                .concat(filterRoot.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
          }
          filterBinding = null;
        }
        Object commonView = mapped[5];
        // A null slot yields a null binding, and no child checks run in this method.
        CommonIncludeBinding commonBinding = commonView != null ? CommonIncludeBinding.bind((View) commonView) : null;
        RelativeLayout layout3 = (RelativeLayout) mapped[0];
        CoordinatorLayout layout4 = (CoordinatorLayout) mapped[10];
        CustomSearchLayout layout5 = (CustomSearchLayout) mapped[11];
        Object toolbarView = mapped[4];
        FilterListToolbarBinding toolbarBinding;
        bindToolbar: {
          // Ten children are checked in this fixed order. missingId always holds the ID about to
          // be looked up, so the exception names the first one absent. If every child is present
          // but the root is not a LinearLayout, the cast at the end throws ClassCastException
          // instead.
          if (toolbarView != null) {
            View toolbarRoot = (View) toolbarView;
            int missingId = R.id.close;
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(toolbarRoot, R.id.close);
            if (close != null) {
              missingId = R.id.filter_divider;
              // filter_divider is only checked for presence and is not kept.
              if (ViewBindings.findChildViewById(toolbarRoot, R.id.filter_divider) != null) {
                missingId = R.id.filter_list_toolbar_card_view;
                MaterialCardView toolbarCard = (MaterialCardView) ViewBindings.findChildViewById(toolbarRoot,
                    R.id.filter_list_toolbar_card_view);
                if (toolbarCard != null) {
                  missingId = R.id.preferred_bin_subtitle_info;
                  AppCompatImageView subtitleInfo = (AppCompatImageView) ViewBindings.findChildViewById(toolbarRoot,
                      R.id.preferred_bin_subtitle_info);
                  if (subtitleInfo != null) {
                    missingId = R.id.select_all;
                    RobotoRegularTextView selectAll = (RobotoRegularTextView) ViewBindings.findChildViewById(
                        toolbarRoot, R.id.select_all);
                    if (selectAll != null) {
                      missingId = R.id.sub_title;
                      RobotoRegularTextView subTitle = (RobotoRegularTextView) ViewBindings.findChildViewById(
                          toolbarRoot, R.id.sub_title);
                      if (subTitle != null) {
                        missingId = R.id.title;
                        RobotoRegularTextView title = (RobotoRegularTextView) ViewBindings.findChildViewById(
                            toolbarRoot, R.id.title);
                        if (title != null) {
                          missingId = R.id.title_label;
                          RobotoRegularTextView titleLabel = (RobotoRegularTextView) ViewBindings.findChildViewById(
                              toolbarRoot, R.id.title_label);
                          if (titleLabel != null) {
                            missingId = R.id.title_layout;
                            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(toolbarRoot,
                                R.id.title_layout);
                            if (titleLayout != null) {
                              missingId = R.id.title_value;
                              RobotoMediumTextView titleValue = (RobotoMediumTextView) ViewBindings.findChildViewById(
                                  toolbarRoot, R.id.title_value);
                              if (titleValue != null) {
                                missingId = R.id.zi_sort_field_layout_toolbar;
                                // The inner Toolbar is only checked for presence;
                                // FilterListToolbarBinding does not receive it.
                                if ((Toolbar) ViewBindings.findChildViewById(toolbarRoot,
                                    R.id.zi_sort_field_layout_toolbar) != null) {
                                  LinearLayout toolbarLayout = (LinearLayout) toolbarRoot;
                                  toolbarBinding = new FilterListToolbarBinding(toolbarLayout, close, toolbarCard,
                                      subtitleInfo, selectAll, subTitle, title, titleLabel, titleLayout, titleValue);
                                  break bindToolbar;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
            String message = "Missing required view with ID: "
                .concat(toolbarRoot.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
          }
          toolbarBinding = null;
        }
        // The argument order follows the constructor, not the mapped indices. listBinding,
        // filterBinding, commonBinding and toolbarBinding may each be null when their include is
        // absent.
        ItemsFragmentBinding binding = new ItemsFragmentBinding(component, view, layout, view1, layout1,
            includedLayout, listBinding, includedRow, layout2, filterBinding, commonBinding, layout3, layout4, layout5,
            toolbarBinding);
        binding.dirtyFlags = -1L;
        binding.appBarLayout.setTag(null);
        binding.headerLayout.setTag(null);
        // Only the two data-binding includes are registered as children. The view bindings built
        // above are not registered.
        binding.setContainedBinding(binding.includedLayout);
        binding.setContainedBinding(binding.includedRow);
        binding.toolbarLayout.setTag(null);
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 11: {
        if (!"layout/batch_addition_quantity_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for batch_addition_quantity_layout is invalid. Received: "));
        }
        // There are eighteen slots, indices 0 to 17. mapped[1] and mapped[2] have their tags
        // cleared below, even though the binding keeps no field for them.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 18, BatchDetailsBinding2.includes,
            BatchDetailsBinding2.viewsWithIds);
        LinearLayout layout = (LinearLayout) mapped[3];
        RobotoRegularButton button = (RobotoRegularButton) mapped[17];
        RobotoRegularTextView view1 = (RobotoRegularTextView) mapped[11];
        LinearLayout layout1 = (LinearLayout) mapped[9];
        LinearLayout layout2 = (LinearLayout) mapped[15];
        LinearLayout layout3 = (LinearLayout) mapped[12];
        RecyclerView view2 = (RecyclerView) mapped[14];
        InsetAwareLinearLayout layout4 = (InsetAwareLinearLayout) mapped[8];
        IncludedLayoutBinding includedLayout = (IncludedLayoutBinding) mapped[6];
        IncludedRowBinding includedRow = (IncludedRowBinding) mapped[5];
        RobotoRegularTextView view3 = (RobotoRegularTextView) mapped[13];
        InsetAwareCoordinatorLayout layout5 = (InsetAwareCoordinatorLayout) mapped[0];
        RobotoRegularButton button1 = (RobotoRegularButton) mapped[16];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[10];
        Object storageView = mapped[4];
        // The storage include at mapped[4] is bound only when present.
        if (storageView != null) {
          StorageIncludeBinding.bind((View) storageView);
        }
        AppBarLayout layout6 = (AppBarLayout) mapped[7];
        BatchDetailsBinding2 binding = new BatchDetailsBinding2(component, view, layout, includedLayout, includedRow,
            layout5);
        binding.dirtyFlags = -1L;
        binding.contentLayout.setTag(null);
        binding.setContainedBinding(binding.includedLayout);
        binding.setContainedBinding(binding.includedRow);
        ((InsetAwareCollapsingToolbarLayout) mapped[1]).setTag(null);
        ((InsetAwareLinearLayout) mapped[2]).setTag(null);
        binding.coordinatorLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 12: {
        if ("layout/batch_details_label_value_layout_0".equals(tag)) {
          return new LabelValueBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for batch_details_label_value_layout is invalid. Received: "));
      }
      case 13: {
        if (!"layout/batch_quantity_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for batch_quantity_layout is invalid. Received: "));
        }
        // There are twenty-two slots, indices 0 to 21. The two view-binding includes at mapped[4]
        // and mapped[5] may be passed to the constructor as null when absent.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 22, GalleLiaBinding.includes,
            GalleLiaBinding.viewsWithIds);
        LinearLayout layout = (LinearLayout) mapped[3];
        BarcodeScannerView view1 = (BarcodeScannerView) mapped[19];
        ProgressBar bar = (ProgressBar) mapped[20];
        LinearLayout layout1 = (LinearLayout) mapped[15];
        LinearLayout layout2 = (LinearLayout) mapped[18];
        RecyclerView view2 = (RecyclerView) mapped[17];
        InsetAwareLinearLayout layout3 = (InsetAwareLinearLayout) mapped[9];
        IncludedLayoutBinding includedLayout = (IncludedLayoutBinding) mapped[7];
        BarcodeScannerView view3 = (BarcodeScannerView) mapped[13];
        ProgressBar bar1 = (ProgressBar) mapped[14];
        LinearLayout layout4 = (LinearLayout) mapped[10];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[12];
        IncludedRowBinding includedRow = (IncludedRowBinding) mapped[6];
        Object commonView = mapped[4];
        CommonIncludeBinding commonBinding = commonView != null ? CommonIncludeBinding.bind((View) commonView) : null;
        RobotoRegularTextView view5 = (RobotoRegularTextView) mapped[16];
        InsetAwareCoordinatorLayout layout5 = (InsetAwareCoordinatorLayout) mapped[0];
        RobotoRegularButton button = (RobotoRegularButton) mapped[21];
        LinearLayout layout6 = (LinearLayout) mapped[11];
        Object storageView = mapped[5];
        StorageIncludeBinding storageBinding = storageView != null ? StorageIncludeBinding.bind((View) storageView) : null;
        AppBarLayout layout7 = (AppBarLayout) mapped[8];
        GalleLiaBinding binding = new GalleLiaBinding(component, view, layout, view1, bar, layout1, layout2,
            view2, layout3, includedLayout, view3, bar1, layout4, includedRow, commonBinding, view5, layout5, button,
            layout6, storageBinding, layout7);
        binding.dirtyFlags = -1L;
        binding.contentLayout.setTag(null);
        // The two data-binding includes are registered as children. The common and storage view
        // bindings are not registered.
        binding.setContainedBinding(binding.includedLayout);
        binding.setContainedBinding(binding.includedRow);
        ((InsetAwareCollapsingToolbarLayout) mapped[1]).setTag(null);
        ((InsetAwareLinearLayout) mapped[2]).setTag(null);
        binding.coordinatorLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 14: {
        if ("layout/batch_quantity_line_item_layout_0".equals(tag)) {
          return new BatchDetailsBinding3(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for batch_quantity_line_item_layout is invalid. Received: "));
      }
      case 15: {
        if ("layout/batch_selection_line_item_layout_0".equals(tag)) {
          return new BatchDetailsBinding4(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for batch_selection_line_item_layout is invalid. Received: "));
      }
      case 16: {
        if (!"layout/batch_storages_line_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for batch_storages_line_item_layout is invalid. Received: "));
        }
        // There are seventeen slots. mapped[7] is a data-binding include and is registered as a
        // child below. mapped[4], mapped[5] and mapped[6] are raw include views, bound only when
        // present. mapped[5] and mapped[6] both use StorageRowBinding because the same row layout
        // is included twice.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 17, BatchStoragesLineItemBinding.includes,
            BatchStoragesLineItemBinding.viewsWithIds);
        Object summaryView = mapped[4];
        if (summaryView != null) {
          ItemSummaryBinding.bind((View) summaryView);
        }
        LinearLayout layout = (LinearLayout) mapped[13];
        LinearLayout layout1 = (LinearLayout) mapped[8];
        RobotoMediumTextView view1 = (RobotoMediumTextView) mapped[2];
        LinearLayout layout2 = (LinearLayout) mapped[0];
        BatchStorageIncludeBinding storageBinding = (BatchStorageIncludeBinding) mapped[7];
        Object firstRowView = mapped[6];
        if (firstRowView != null) {
          StorageRowBinding.bind((View) firstRowView);
        }
        View view2 = (View) mapped[16];
        ImageView view3 = (ImageView) mapped[11];
        ImageView view4 = (ImageView) mapped[14];
        ImageView view5 = (ImageView) mapped[12];
        RobotoRegularTextView view6 = (RobotoRegularTextView) mapped[15];
        RobotoRegularTextView view7 = (RobotoRegularTextView) mapped[10];
        LinearLayout layout3 = (LinearLayout) mapped[9];
        Object secondRowView = mapped[5];
        if (secondRowView != null) {
          StorageRowBinding.bind((View) secondRowView);
        }
        BatchStoragesLineItemBinding binding = new BatchStoragesLineItemBinding(component, view, view1, layout2,
            storageBinding);
        binding.dirtyFlags = -1L;
        binding.titleText.setTag(null);
        binding.rootLayout.setTag(null);
        binding.setContainedBinding(binding.storageBinding);
        ((LinearLayout) mapped[1]).setTag(null);
        ((LinearLayout) mapped[3]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 17: {
        if (!"layout/batch_with_storage_line_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for batch_with_storage_line_item_layout is invalid. Received: "));
        }
        // Six slots with a null includes table, so every entry is a plain view.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 6, null, StorageDetailsBindingImpl.viewsWithIds);
        LinearLayout layout = (LinearLayout) mapped[0];
        View view1 = (View) mapped[4];
        RobotoRegularTextView view2 = (RobotoRegularTextView) mapped[3];
        RobotoRegularTextView view3 = (RobotoRegularTextView) mapped[1];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[2];
        LinearLayout layout1 = (LinearLayout) mapped[5];
        StorageDetailsBindingImpl binding = new StorageDetailsBindingImpl(view, layout, component, view2, view3, view4);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.valueText.setTag(null);
        binding.nameText.setTag(null);
        binding.infoText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 18: {
        if (!"layout/bill_payment_item_list_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for bill_payment_item_list is invalid. Received: "));
        }
        // Fourteen slots and no includes. The twelve views held by the binding have their tags
        // cleared below, in field order.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 14, null, BillDetailsBinding.viewsWithIds);
        RobotoRegularEditText text = (RobotoRegularEditText) mapped[8];
        RobotoRegularTextView view1 = (RobotoRegularTextView) mapped[6];
        RobotoRegularTextView view2 = (RobotoRegularTextView) mapped[7];
        RobotoRegularTextView view3 = (RobotoRegularTextView) mapped[13];
        LinearLayout layout = (LinearLayout) mapped[0];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[2];
        View view5 = (View) mapped[1];
        RobotoRegularTextView view6 = (RobotoRegularTextView) mapped[4];
        RobotoRegularTextView view7 = (RobotoRegularTextView) mapped[11];
        LinearLayout layout1 = (LinearLayout) mapped[12];
        RobotoRegularTextView view8 = (RobotoRegularTextView) mapped[5];
        RobotoRegularTextView view9 = (RobotoRegularTextView) mapped[3];
        RobotoRegularEditText text1 = (RobotoRegularEditText) mapped[10];
        LinearLayout layout2 = (LinearLayout) mapped[9];
        BillDetailsBinding binding = new BillDetailsBinding(component, view, text, view1, view2, layout, view4, view5,
            view6, view7, view8, view9, text1, layout2);
        binding.dirtyFlags = -1L;
        binding.paymentAmountInput.setTag(null);
        binding.balanceText.setTag(null);
        binding.dueText.setTag(null);
        binding.rootLayout.setTag(null);
        binding.billNumberText.setTag(null);
        binding.indicatorView.setTag(null);
        binding.dateText.setTag(null);
        binding.extraText.setTag(null);
        binding.amountText.setTag(null);
        binding.referenceText.setTag(null);
        binding.secondAmountInput.setTag(null);
        binding.secondAmountLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 19: {
        if ("layout/bill_reconciliation_banner_layout_0".equals(tag)) {
          return new BillReconciliationBannerBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for bill_reconciliation_banner_layout is invalid. Received: "));
      }
      case 20: {
        if ("layout/bills_line_item_0".equals(tag)) {
          return new BillsLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for bills_line_item is invalid. Received: "));
      }
      case 21: {
        if ("layout/bills_list_item_0".equals(tag)) {
          return new BillsListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for bills_list_item is invalid. Received: "));
      }
      case 22: {
        if ("layout/card_details_line_item_0".equals(tag)) {
          return new CardDetailsLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for card_details_line_item is invalid. Received: "));
      }
      case 23: {
        if ("layout/cash_transaction_list_item_0".equals(tag)) {
          return new CashEntryItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for cash_transaction_list_item is invalid. Received: "));
      }
      case 24: {
        if (!"layout/child_lvl_associated_line_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for child_lvl_associated_line_item_layout is invalid. Received: "));
        }
        // Four slots. mapped[1] is the line-item include, registered as a child below.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 4, LineItemDetailsBinding.includes,
            LineItemDetailsBinding.viewsWithIds);
        AssociatedLineItemBinding lineItemBinding = (AssociatedLineItemBinding) mapped[1];
        LinearLayout layout = (LinearLayout) mapped[0];
        LinearLayout layout1 = (LinearLayout) mapped[2];
        View view1 = (View) mapped[3];
        LineItemDetailsBinding binding = new LineItemDetailsBinding(component, view, lineItemBinding, layout, layout1,
            view1);
        binding.dirtyFlags = -1L;
        binding.setContainedBinding(binding.lineItemBinding);
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 25: {
        if (!"layout/cm_record_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for cm_record_list_item is invalid. Received: "));
        }
        // Both tables are null, so all three views are found by binding tags alone.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 3, null, null);
        LinearLayout layout = (LinearLayout) mapped[0];
        RobotoMediumTextView view1 = (RobotoMediumTextView) mapped[2];
        RobotoMediumTextView view2 = (RobotoMediumTextView) mapped[1];
        CmRecordListItemBinding binding = new CmRecordListItemBinding(component, view, layout, view1, view2);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.valueText.setTag(null);
        binding.labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 26: {
        if (!"layout/common_contact_details_description_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for common_contact_details_description is invalid. Received: "));
        }
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 3, null, null);
        LinearLayout layout = (LinearLayout) mapped[0];
        RobotoRegularTextView view1 = (RobotoRegularTextView) mapped[2];
        RobotoMediumTextView view2 = (RobotoMediumTextView) mapped[1];
        CommonContactDescriptionBinding2 binding = new CommonContactDescriptionBinding2(component, view, layout, view1,
            view2);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.descriptionText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 27: {
        if (!"layout/common_tracking_details_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for common_tracking_details_layout is invalid. Received: "));
        }
        // There are eighteen slots. The view-binding includes at mapped[4], mapped[5] and
        // mapped[6] are bound only when present. mapped[7] is a data-binding include registered as
        // a child.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 18, ItemsListBinding2.includes,
            ItemsListBinding2.viewsWithIds);
        AppBarLayout layout = (AppBarLayout) mapped[9];
        LinearLayout layout1 = (LinearLayout) mapped[1];
        RobotoRegularTextView view1 = (RobotoRegularTextView) mapped[16];
        LinearLayout layout2 = (LinearLayout) mapped[14];
        RecyclerView view2 = (RecyclerView) mapped[17];
        Object listView = mapped[6];
        if (listView != null) {
          TrackingListIncludeBinding.bind((View) listView);
        }
        View view3 = (View) mapped[15];
        IncludedRowBinding includedRow = (IncludedRowBinding) mapped[7];
        Object commonView = mapped[5];
        if (commonView != null) {
          CommonIncludeBinding.bind((View) commonView);
        }
        FrameLayout layout3 = (FrameLayout) mapped[2];
        LinearLayout layout4 = (LinearLayout) mapped[0];
        CoordinatorLayout layout5 = (CoordinatorLayout) mapped[8];
        CustomSearchLayout layout6 = (CustomSearchLayout) mapped[10];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[12];
        Object filterView = mapped[4];
        if (filterView != null) {
          FilterBarBinding.bind((View) filterView);
        }
        InsetAwareLinearLayout layout7 = (InsetAwareLinearLayout) mapped[11];
        RecyclerView view5 = (RecyclerView) mapped[13];
        ItemsListBinding2 binding = new ItemsListBinding2(component, view, layout1, includedRow, layout3, layout4);
        binding.dirtyFlags = -1L;
        binding.headerLayout.setTag(null);
        binding.setContainedBinding(binding.includedRow);
        ((LinearLayout) mapped[3]).setTag(null);
        binding.containerLayout.setTag(null);
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 28: {
        if (!"layout/communication_channel_icons_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for communication_channel_icons is invalid. Received: "));
        }
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 3, null, null);
        AppCompatImageView view1 = (AppCompatImageView) mapped[1];
        LinearLayout layout = (LinearLayout) mapped[0];
        RobotoRegularTextView view2 = (RobotoRegularTextView) mapped[2];
        CommunicationChannelIconsBinding binding = new CommunicationChannelIconsBinding(component, view, view1, layout,
            view2);
        binding.dirtyFlags = -1L;
        binding.iconView.setTag(null);
        binding.rootLayout.setTag(null);
        binding.labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 29: {
        if (!"layout/communication_channel_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for communication_channel_list_item is invalid. Received: "));
        }
        // Three slots. mapped[0] is the root, whose tag is cleared below even though no field
        // holds it.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 3, CommunicationChannelListItemBinding.includes,
            CommunicationChannelListItemBinding.viewsWithIds);
        ContactPersonItemBinding contactBinding = (ContactPersonItemBinding) mapped[1];
        FlexboxLayout layout = (FlexboxLayout) mapped[2];
        CommunicationChannelListItemBinding binding = new CommunicationChannelListItemBinding(component, view,
            contactBinding, layout);
        binding.dirtyFlags = -1L;
        binding.setContainedBinding(binding.contactBinding);
        ((LinearLayout) mapped[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 30: {
        if (!"layout/configure_bhim_qr_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for configure_bhim_qr_layout is invalid. Received: "));
        }
        // Two slots. Only the root is held by the binding; mapped[1] comes from the ID table.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 2, null, ConfigureBhimQrBinding.viewsWithIds);
        ImageView view1 = (ImageView) mapped[1];
        LinearLayout layout = (LinearLayout) mapped[0];
        ConfigureBhimQrBinding binding = new ConfigureBhimQrBinding(component, view, layout);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 31: {
        if (!"layout/consolidated_storage_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for consolidated_storage_layout is invalid. Received: "));
        }
        // Sixteen slots with the same shape as the batch addition case. mapped[1] and mapped[2]
        // are cleared below without fields, and the storage include at mapped[4] is bound only
        // when present.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 16, LineItemDetailsBinding2.includes,
            LineItemDetailsBinding2.viewsWithIds);
        LinearLayout layout = (LinearLayout) mapped[3];
        BarcodeScannerView view1 = (BarcodeScannerView) mapped[13];
        ProgressBar bar = (ProgressBar) mapped[14];
        InsetAwareLinearLayout layout1 = (InsetAwareLinearLayout) mapped[8];
        IncludedLayoutBinding includedLayout = (IncludedLayoutBinding) mapped[6];
        IncludedRowBinding includedRow = (IncludedRowBinding) mapped[5];
        InsetAwareCoordinatorLayout layout2 = (InsetAwareCoordinatorLayout) mapped[0];
        RobotoRegularButton button = (RobotoRegularButton) mapped[15];
        LinearLayout layout3 = (LinearLayout) mapped[12];
        View view2 = (View) mapped[10];
        InsetAwareTabLayout layout4 = (InsetAwareTabLayout) mapped[9];
        Object storageView = mapped[4];
        if (storageView != null) {
          StorageIncludeBinding.bind((View) storageView);
        }
        AppBarLayout layout5 = (AppBarLayout) mapped[7];
        ViewPager2 pager = (ViewPager2) mapped[11];
        LineItemDetailsBinding2 binding = new LineItemDetailsBinding2(component, view, layout, includedLayout,
            includedRow, layout2);
        binding.dirtyFlags = -1L;
        binding.contentLayout.setTag(null);
        binding.setContainedBinding(binding.includedLayout);
        binding.setContainedBinding(binding.includedRow);
        ((InsetAwareCollapsingToolbarLayout) mapped[1]).setTag(null);
        ((InsetAwareLinearLayout) mapped[2]).setTag(null);
        binding.coordinatorLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 32: {
        if (!"layout/contact_balance_summary_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for contact_balance_summary_layout is invalid. Received: "));
        }
        // Nine slots. mapped[6] is the balance include, registered as a child, and mapped[0] is
        // cleared without a field.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 9, ContactBalanceSummaryBinding.includes,
            ContactBalanceSummaryBinding.viewsWithIds);
        LinearLayout layout = (LinearLayout) mapped[7];
        RobotoMediumTextView view1 = (RobotoMediumTextView) mapped[2];
        RobotoMediumTextView view2 = (RobotoMediumTextView) mapped[1];
        ContactBalanceIncludeBinding balanceBinding = (ContactBalanceIncludeBinding) mapped[6];
        RobotoMediumTextView view3 = (RobotoMediumTextView) mapped[4];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[3];
        RobotoMediumTextView view5 = (RobotoMediumTextView) mapped[5];
        RobotoRegularTextView view6 = (RobotoRegularTextView) mapped[8];
        ContactBalanceSummaryBinding binding = new ContactBalanceSummaryBinding(component, view, view1, view2,
            balanceBinding, view3, view4, view5);
        binding.dirtyFlags = -1L;
        binding.secondAmountText.setTag(null);
        binding.firstAmountText.setTag(null);
        binding.setContainedBinding(binding.balanceBinding);
        ((LinearLayout) mapped[0]).setTag(null);
        binding.thirdAmountText.setTag(null);
        binding.labelText.setTag(null);
        binding.fourthAmountText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 33: {
        if ("layout/contact_details_header_0".equals(tag)) {
          return new ContactDetailsHeaderBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for contact_details_header is invalid. Received: "));
      }
      case 34: {
        // One layout index serves two resource variants, and the tag tells which file was
        // inflated. The large-land variant is checked first and gets its own binding class. Any
        // other tag, including another qualifier, throws.
        if ("layout-large-land/contact_details_layout_0".equals(tag)) {
          return new ContactDetailsLargeLandBinding(view, component);
        }
        if ("layout/contact_details_layout_0".equals(tag)) {
          return new ContactDetailsLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for contact_details_layout is invalid. Received: "));
      }
      case 35: {
        if (!"layout/contact_notes_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for contact_notes_layout is invalid. Received: "));
        }
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 4, null, ContactNotesLayoutBinding.viewsWithIds);
        RobotoRegularTextView view1 = (RobotoRegularTextView) mapped[1];
        CardView view2 = (CardView) mapped[0];
        ImageView view3 = (ImageView) mapped[3];
        LinearLayout layout = (LinearLayout) mapped[2];
        ContactNotesLayoutBinding binding = new ContactNotesLayoutBinding(component, view, view1, view2, view3, layout);
        binding.dirtyFlags = -1L;
        binding.notesText.setTag(null);
        binding.cardView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 36: {
        if ("layout/contact_other_details_0".equals(tag)) {
          return new ContactOtherDetailsBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for contact_other_details is invalid. Received: "));
      }
      case 37: {
        if (!"layout/contact_persons_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for contact_persons_layout is invalid. Received: "));
        }
        // Twelve slots and no tables. All eleven stored views plus the root at mapped[0] have
        // their tags cleared below.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 12, null, null);
        RobotoMediumTextView view1 = (RobotoMediumTextView) mapped[1];
        LinearLayout layout = (LinearLayout) mapped[8];
        RobotoRegularTextView view2 = (RobotoRegularTextView) mapped[9];
        LinearLayout layout1 = (LinearLayout) mapped[6];
        RobotoRegularTextView view3 = (RobotoRegularTextView) mapped[7];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[3];
        RobotoRegularTextView view5 = (RobotoRegularTextView) mapped[2];
        RobotoRegularTextView view6 = (RobotoRegularTextView) mapped[5];
        LinearLayout layout2 = (LinearLayout) mapped[4];
        ImageView view7 = (ImageView) mapped[11];
        RobotoRegularTextView view8 = (RobotoRegularTextView) mapped[10];
        ContactPersonsLayoutBinding binding = new ContactPersonsLayoutBinding(component, view, view1, layout, view2,
            layout1, view3, view4, view5, view6, layout2, view7, view8);
        binding.dirtyFlags = -1L;
        binding.nameText.setTag(null);
        binding.firstContactLayout.setTag(null);
        binding.firstContactText.setTag(null);
        binding.secondContactLayout.setTag(null);
        binding.secondContactText.setTag(null);
        binding.subtitleText.setTag(null);
        binding.detailText.setTag(null);
        binding.thirdContactText.setTag(null);
        binding.thirdContactLayout.setTag(null);
        ((LinearLayout) mapped[0]).setTag(null);
        binding.actionIcon.setTag(null);
        binding.actionText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 38: {
        if (!"layout/contact_persons_selector_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for contact_persons_selector_list_item is invalid. Received: "));
        }
        // There is an includes table but no ID table. mapped[2] is the contact include, and the
        // other two slots are tagged views.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 3, ContactPersonItemBinding2.includes, null);
        AppCompatImageView view1 = (AppCompatImageView) mapped[1];
        ContactPersonItemBinding contactBinding = (ContactPersonItemBinding) mapped[2];
        LinearLayout layout = (LinearLayout) mapped[0];
        ContactPersonItemBinding2 binding = new ContactPersonItemBinding2(component, view, view1, contactBinding, layout);
        binding.dirtyFlags = -1L;
        binding.selectionIcon.setTag(null);
        binding.setContainedBinding(binding.contactBinding);
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 39: {
        if ("layout/correction_invoice_status_layout_0".equals(tag)) {
          return new CorrectionInvoiceStatusBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for correction_invoice_status_layout is invalid. Received: "));
      }
      case 40: {
        if (!"layout/creation_toolbar_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for creation_toolbar is invalid. Received: "));
        }
        // Two slots. The root itself is the toolbar at mapped[0], held as a field.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 2, null, null);
        RobotoMediumTextView view1 = (RobotoMediumTextView) mapped[1];
        InsetAwareToolbar toolbar = (InsetAwareToolbar) mapped[0];
        CreationToolbarBinding binding = new CreationToolbarBinding(component, view, view1, toolbar);
        binding.dirtyFlags = -1L;
        binding.titleText.setTag(null);
        binding.toolbar.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 41: {
        if ("layout/credit_note_line_item_0".equals(tag)) {
          return new CreditNoteLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for credit_note_line_item is invalid. Received: "));
      }
      case 42: {
        if ("layout/credit_note_list_item_0".equals(tag)) {
          return new CreditNoteListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for credit_note_list_item is invalid. Received: "));
      }
      case 43: {
        if ("layout/credited_bills_line_item_0".equals(tag)) {
          return new CreditedBillsLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for credited_bills_line_item is invalid. Received: "));
      }
      case 44: {
        if ("layout/currency_list_item_0".equals(tag)) {
          return new CurrencyBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for currency_list_item is invalid. Received: "));
      }
      case 45: {
        if ("layout/customer_credit_line_item_0".equals(tag)) {
          return new CustomerCreditLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for customer_credit_line_item is invalid. Received: "));
      }
      case 46: {
        if ("layout/customer_deliverchallan_line_item_0".equals(tag)) {
          return new CustomerRaltaTraLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for customer_deliverchallan_line_item is invalid. Received: "));
      }
      case 47: {
        if ("layout/customer_payment_line_item_0".equals(tag)) {
          return new CustomerPaymentLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for customer_payment_line_item is invalid. Received: "));
      }
      case 48: {
        if ("layout/customer_sales_receipt_0".equals(tag)) {
          return new CustomerSalesReceiptBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for customer_sales_receipt is invalid. Received: "));
      }
      case 49: {
        if (!"layout/customers_compact_list_item_0".equals(tag)) {
          throw new IllegalArgumentException(f3_2.e(tag, "The tag for customers_compact_list_item is invalid. Received: "));
        }
        // Six slots. Five views are passed on, and mapped[5] comes from the ID table.
        Object[] mapped = ViewDataBinding.mapBindings(component, view, 6, null,
            CustomersCompactListItemBinding.viewsWithIds);
        RobotoRegularTextView view1 = (RobotoRegularTextView) mapped[1];
        AppCompatImageView view2 = (AppCompatImageView) mapped[5];
        RobotoMediumTextView view3 = (RobotoMediumTextView) mapped[2];
        ConstraintLayout layout = (ConstraintLayout) mapped[0];
        RobotoMediumTextView view4 = (RobotoMediumTextView) mapped[4];
        RobotoRegularTextView view5 = (RobotoRegularTextView) mapped[3];
        CustomersCompactListItemBinding binding = new CustomersCompactListItemBinding(component, view, view1, view3,
            layout, view4, view5);
        binding.dirtyFlags = -1L;
        binding.avatarText.setTag(null);
        binding.nameText.setTag(null);
        binding.rootLayout.setTag(null);
        binding.amountText.setTag(null);
        binding.detailText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 50: {
        if ("layout/customers_list_item_0".equals(tag)) {
          return new CustomersListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for customers_list_item is invalid. Received: "));
      }
      // Any index without a case, such as 0 or a value above 50, gets null rather than an
      // exception.
      default:
        return null;
    }
  }
}

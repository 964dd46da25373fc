package com.zoho.invoice;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.f3_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.databinding.RequestedDetailsBannerBinding;
import app.databinding.PurchaseOrderLineItemBinding;
import app.databinding.RetainerInvoicesLineItemBinding;
import app.databinding.IncludedLayoutBinding;
import app.databinding.ItemRowBinding;
import app.databinding.TaxItemBinding;
import app.databinding.PurchaseOrderListItemBinding;
import app.databinding.RetailBaseTrackingSearchLayoutBinding;
import app.databinding.TimesheetListItemBinding;
import app.databinding.PaymentsLinkListItemBinding;
import app.databinding.TrackingSearchResultsBinding;
import app.databinding.TransactionCustomerDetailsLayoutBinding;
import app.databinding.PurchaseOrderToBillBottomSheetBinding;
import app.databinding.RetailBatchPriceGroupHeaderBinding;
import app.databinding.RetailLineItemHeaderLayoutBinding;
import app.databinding.SearchListItemBinding;
import app.databinding.LabelValueRowBinding;
import app.databinding.BatchDetailsBinding;
import app.databinding.LineItemBinding;
import app.databinding.SelfInvoiceNumberLayoutBinding;
import app.databinding.SerialNumbersIncludedBinding;
import app.databinding.ScanSectionBinding;
import app.databinding.PurchaseReceiveToBillLineItemBinding;
import app.databinding.UnitQuantityBinding;
import app.databinding.ItemPriceIncludeBinding;
import app.databinding.SerialNumberLineItemLayoutBinding;
import app.databinding.TitleValueBinding2;
import app.databinding.CylaRelListItemBinding;
import app.databinding.RetailSalespersonItemLayoutBinding;
import app.databinding.SalesHistoryListItemBinding;
import app.databinding.SerialNumberSelectionLayoutBinding;
import app.databinding.StockLocationLayoutBinding;
import app.databinding.ReceiptInboxListItemBinding;
import app.databinding.StorageDetailsLineItemLayoutBinding;
import app.databinding.TransactionAddressRedactedWarningLayoutBinding2;
import app.databinding.TrackingSearchHeaderBinding;
import app.databinding.SalesReceiptListItemBinding;
import app.databinding.RetailTrackingDetailsActionLayoutBinding;
import app.databinding.TaxCategoryLineItemBinding;
import app.databinding.RecurringInvoiceListItemBinding;
import app.databinding.RetailCustomerItemLayoutBinding;
import app.databinding.StorageInformationLineItemLayoutBinding;
import app.databinding.SalesOrderLineItemBinding;
import app.databinding.RefundLineItemBinding;
import app.databinding.ItemStockIncludeBinding;
import app.databinding.StorageLineItemLayoutBinding;
import app.databinding.TransactionAssociatedLineItemLayoutBinding;
import app.databinding.LineItemDetailsIncludeBinding;
import app.databinding.SalesOrderListItemBinding;
import app.databinding.HeaderIncludeBinding;
import app.databinding.ProjectsListItemBinding;
import app.databinding.RetainerInvoiceDrawnStatusLayoutBinding;
import app.databinding.StorageQuantityLayoutBinding;
import app.databinding.ToolbarSectionBinding;
import app.databinding.TaxExemptionListItemBinding;
import app.databinding.TemplateDetailsLayoutBinding;
import app.databinding.RetainerInvoiceItemBinding;
import app.databinding.ItemDetailsBinding2;
import app.databinding.SingleLineDividerWithPaddingBinding;
import app.databinding.SingleTextviewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareNestedScrollView;
import com.zoho.finance.views.insets.InsetAwareRelativeLayout;
import com.zoho.invoice.common.BarcodeScannerView;
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.invoice.views.InsetAwareCollapsingToolbarLayout;
import com.zoho.invoice.views.RobotoMediumButton;

/**
 * Data binding mapper. Every case first checks the root view's layout tag, then builds the binding
 * class tied to that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for the layouts numbered 101 to 150 after checking that the view's tag
   * matches the layout; returns null for any other number.
   */
  public static ViewDataBinding createBindingForLayouts101To150(DataBindingComponent component, View view,
      int localLayoutId, Object tag) {
    // The cases match small numbers local to this mapper, not R.layout resource IDs.
    switch (localLayoutId) {
      case 101:
        {
          // The tag names both the layout and its variant. Any other tag throws before any view is
          // cast. A null tag fails too, because equals is called on the literal.
          if (!"layout/payments_link_list_item_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for payments_link_list_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 7 gives slots 0 to 6, with the root in slot 0. The count must exceed the
          // highest index read below (6 here), or the read throws ArrayIndexOutOfBoundsException.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
              PaymentsLinkListItemBinding.sViewsWithIds);
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          RobotoMediumTextView text1 = (RobotoMediumTextView) bindings[1];
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          RobotoMediumTextView text4 = (RobotoMediumTextView) bindings[4];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoMediumTextView text5 = (RobotoMediumTextView) bindings[5];
          PaymentsLinkListItemBinding binding = new PaymentsLinkListItemBinding(view, layout0, component, text1,
              text4, text5, text3, text2);
          // Every bit set, so all binding expressions count as dirty and the first pass after
          // invalidateAll writes every value, with none skipped as unchanged.
          binding.mDirtyFlags = -1L;
          // The tags served only to let mapBindings find these views. Clearing them here leaves
          // the tags free for other uses after binding.
          binding.layout0.setTag(null);
          binding.text1.setTag(null);
          binding.text4.setTag(null);
          binding.text5.setTag(null);
          binding.text3.setTag(null);
          binding.text2.setTag(null);
          // Stores this binding on the root view so it can be found from the view later. It runs
          // after the fields are set, so a lookup never sees a half-built binding.
          binding.setRootTag(view);
          // Comes last, after all fields, tags and the root tag are in place, and schedules the
          // first full rebind.
          binding.invalidateAll();
          return binding;
        }
      case 102:
        {
          if (!"layout/projects_list_item_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for projects_list_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // With no ID array, every view here is found by its binding tag alone. Slots 1 to 5 must
          // all be tagged in the layout, or they come back null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
          ImageView image1 = (ImageView) bindings[1];
          RobotoRegularTextView text4 = (RobotoRegularTextView) bindings[4];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoBoldTextView text2 = (RobotoBoldTextView) bindings[2];
          RobotoBoldTextView text5 = (RobotoBoldTextView) bindings[5];
          ProjectsListItemBinding binding = new ProjectsListItemBinding(component, view, image1, text4, text3,
              layout0, text2, text5);
          binding.mDirtyFlags = -1L;
          binding.image1.setTag(null);
          binding.text4.setTag(null);
          binding.text3.setTag(null);
          binding.layout0.setTag(null);
          binding.text2.setTag(null);
          binding.text5.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 103:
        if (!"layout/purchase_order_line_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for purchase_order_line_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Nothing beyond the tag check happens here; all view lookup is left to the constructor.
        // Note that the view comes first and the component second, the reverse of the mapBindings
        // cases.
        return new PurchaseOrderLineItemBinding(view, component);
      case 104:
        if (!"layout/purchase_order_list_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for purchase_order_list_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PurchaseOrderListItemBinding(view, component);
      case 105:
        if (!"layout/purchase_order_to_bill_bottom_sheet_layout_0".equals(tag)) {
          String message = f3_2.e(tag,
              "The tag for purchase_order_to_bill_bottom_sheet_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PurchaseOrderToBillBottomSheetBinding(view, component);
      case 106:
        if (!"layout/purchase_order_to_bill_header_layout_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for purchase_order_to_bill_header_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // For layout number 106 the result is a LabelValueRowBinding. Callers get that type
        // whenever the purchase_order_to_bill_header_layout tag matches.
        return new LabelValueRowBinding(view, component);
      case 107:
        if (!"layout/purchase_receive_to_bill_line_item_layout_0".equals(tag)) {
          String message = f3_2.e(tag,
              "The tag for purchase_receive_to_bill_line_item_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PurchaseReceiveToBillLineItemBinding(view, component);
      case 108:
        {
          if (!"layout/receipt_inbox_list_item_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for receipt_inbox_list_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 12 gives slots 0 to 11, and imageButton11 reads the last one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null,
              ReceiptInboxListItemBinding.sViewsWithIds);
          RobotoMediumButton button10 = (RobotoMediumButton) bindings[10];
          AppCompatImageView image9 = (AppCompatImageView) bindings[9];
          AppCompatImageButton imageButton11 = (AppCompatImageButton) bindings[11];
          RobotoRegularTextView text6 = (RobotoRegularTextView) bindings[6];
          MaterialCardView card0 = (MaterialCardView) bindings[0];
          RobotoMediumTextView text2 = (RobotoMediumTextView) bindings[2];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          RobotoRegularTextView text4 = (RobotoRegularTextView) bindings[4];
          RobotoRegularTextView text7 = (RobotoRegularTextView) bindings[7];
          RobotoRegularTextView text8 = (RobotoRegularTextView) bindings[8];
          RobotoRegularTextView text5 = (RobotoRegularTextView) bindings[5];
          ReceiptInboxListItemBinding binding = new ReceiptInboxListItemBinding(component, view, text6, card0, text2,
              text3, image1, text4, text7, text8, text5);
          // Set before the nine tags are cleared and before the root tag is stored, so the first
          // pass rebinds every field.
          binding.mDirtyFlags = -1L;
          binding.text6.setTag(null);
          binding.card0.setTag(null);
          binding.text2.setTag(null);
          binding.text3.setTag(null);
          binding.image1.setTag(null);
          binding.text4.setTag(null);
          binding.text7.setTag(null);
          binding.text8.setTag(null);
          binding.text5.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 109:
        if (!"layout/recurring_invoice_list_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for recurring_invoice_list_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RecurringInvoiceListItemBinding(view, component);
      case 110:
        if (!"layout/refund_line_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for refund_line_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RefundLineItemBinding(view, component);
      case 111:
        {
          if (!"layout/requested_details_banner_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for requested_details_banner is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
              RequestedDetailsBannerBinding.sViewsWithIds);
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          LinearLayout layout3 = (LinearLayout) bindings[3];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoRegularTextView text4 = (RobotoRegularTextView) bindings[4];
          RequestedDetailsBannerBinding binding = new RequestedDetailsBannerBinding(component, view, image2, layout3,
              layout1, layout0, text4);
          binding.mDirtyFlags = -1L;
          // Only the root's tag is cleared. image2, layout3, layout1 and text4 keep whatever tag
          // they carry.
          binding.layout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 112:
        {
          if (!"layout/retail_base_tracking_search_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for retail_base_tracking_search_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 16 gives slots 0 to 15, and text15 reads the last one. sIncludes lets
          // mapBindings return the two data-bound includes in slots 3 and 4 as bindings.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16,
              RetailBaseTrackingSearchLayoutBinding.sIncludes, RetailBaseTrackingSearchLayoutBinding.sViewsWithIds);
          AppBarLayout appBar10 = (AppBarLayout) bindings[10];
          RecyclerView recycler12 = (RecyclerView) bindings[12];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          TrackingSearchHeaderBinding include4 = (TrackingSearchHeaderBinding) bindings[4];
          LinearLayout layout13 = (LinearLayout) bindings[13];
          ImageView image14 = (ImageView) bindings[14];
          RobotoRegularTextView text15 = (RobotoRegularTextView) bindings[15];
          TrackingSearchResultsBinding include3 = (TrackingSearchResultsBinding) bindings[3];
          Object slot2 = bindings[2];
          // An include without data binding comes back from mapBindings as a plain View and is
          // wrapped here with bind(). An absent include stays null, so the binding must accept a
          // null include2.
          HeaderIncludeBinding include2 = slot2 != null ? HeaderIncludeBinding.bind((View) slot2) : null;
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          CoordinatorLayout coordinator9 = (CoordinatorLayout) bindings[9];
          CustomSearchLayout search11 = (CustomSearchLayout) bindings[11];
          RobotoMediumTextView text8 = (RobotoMediumTextView) bindings[8];
          MaterialCardView card5 = (MaterialCardView) bindings[5];
          Toolbar toolbar6 = (Toolbar) bindings[6];
          RetailBaseTrackingSearchLayoutBinding binding = new RetailBaseTrackingSearchLayoutBinding(component, view,
              recycler12, layout1, image7, include4, layout13, image14, text15, include3, include2,
              layout0, coordinator9, search11, text8, card5);
          binding.mDirtyFlags = -1L;
          binding.layout1.setTag(null);
          // Includes that have their own data binding come back from mapBindings as binding
          // objects, not Views. Registering them as contained bindings ties them to this parent
          // before the first invalidateAll.
          binding.setContainedBinding(binding.include4);
          binding.setContainedBinding(binding.include3);
          binding.layout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 113:
        if (!"layout/retail_batch_price_group_header_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for retail_batch_price_group_header is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RetailBatchPriceGroupHeaderBinding(view, component);
      case 114:
        if (!"layout/retail_batch_quantity_line_item_layout_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for retail_batch_quantity_line_item_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // For layout number 114 the result is a BatchDetailsBinding. That type is tied to the
        // retail_batch_quantity_line_item_layout tag.
        return new BatchDetailsBinding(view, component);
      case 115:
        if (!"layout/retail_customer_item_layout_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for retail_customer_item_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RetailCustomerItemLayoutBinding(view, component);
      case 116:
        {
          if (!"layout/retail_item_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for retail_item_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // The ID array comes from ItemRowBinding, matching the class built below. The count of
          // 10 covers slots 0 to 9, and text9 reads slot 9.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, ItemRowBinding.sViewsWithIds);
          RobotoMediumTextView text9 = (RobotoMediumTextView) bindings[9];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          RobotoMediumTextView text3 = (RobotoMediumTextView) bindings[3];
          RobotoRegularTextView text5 = (RobotoRegularTextView) bindings[5];
          Object slot7 = bindings[7];
          ItemPriceIncludeBinding include7 = slot7 != null ? ItemPriceIncludeBinding.bind((View) slot7) : null;
          RobotoRegularTextView text4 = (RobotoRegularTextView) bindings[4];
          Object slot6 = bindings[6];
          ItemStockIncludeBinding include6 = slot6 != null ? ItemStockIncludeBinding.bind((View) slot6) : null;
          ItemRowBinding binding = new ItemRowBinding(component, view, text9, layout2, image8, text3, text5,
              include7, text4, include6);
          binding.mDirtyFlags = -1L;
          // The root card and slot 1 have no binding fields, so their tags are cleared through the
          // array. If either view's type changes in the layout, the casts must change with it.
          binding.layout2.setTag(null);
          binding.text3.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.text5.setTag(null);
          binding.text4.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 117:
        {
          if (!"layout/retail_line_item_header_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for retail_line_item_header_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 5 covers slots 0 to 4, and layout4 reads the highest one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
              RetailLineItemHeaderLayoutBinding.sViewsWithIds);
          LinearLayout layout4 = (LinearLayout) bindings[4];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          ImageView image1 = (ImageView) bindings[1];
          RobotoMediumTextView text2 = (RobotoMediumTextView) bindings[2];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          RetailLineItemHeaderLayoutBinding binding = new RetailLineItemHeaderLayoutBinding(component, view, layout0,
              image1, text2, text3);
          binding.mDirtyFlags = -1L;
          binding.layout0.setTag(null);
          binding.image1.setTag(null);
          binding.text2.setTag(null);
          binding.text3.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 118:
        {
          if (!"layout/retail_line_item_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for retail_line_item_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // The ID array comes from LineItemBinding, matching the class built below. The count of
          // 15 covers slots 0 to 14, with text14 at the top.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, LineItemBinding.sViewsWithIds);
          InsetAwareLinearLayout insetLayout13 = (InsetAwareLinearLayout) bindings[13];
          ImageView image9 = (ImageView) bindings[9];
          Object slot6 = bindings[6];
          // Both plain includes, slot 6 and slot 7, are wrapped only when present. A variant
          // without either passes null into the binding.
          LineItemDetailsIncludeBinding include6 =
              slot6 != null ? LineItemDetailsIncludeBinding.bind((View) slot6) : null;
          RobotoMediumTextView text14 = (RobotoMediumTextView) bindings[14];
          ImageView image1 = (ImageView) bindings[1];
          RobotoMediumTextView text2 = (RobotoMediumTextView) bindings[2];
          Object slot7 = bindings[7];
          ItemPriceIncludeBinding include7 = slot7 != null ? ItemPriceIncludeBinding.bind((View) slot7) : null;
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          RobotoMediumTextView text10 = (RobotoMediumTextView) bindings[10];
          RelativeLayout layout8 = (RelativeLayout) bindings[8];
          LinearLayout layout11 = (LinearLayout) bindings[11];
          RobotoRegularTextView text12 = (RobotoRegularTextView) bindings[12];
          LineItemBinding binding = new LineItemBinding(component, view, image9, include6, text14, image1, text2,
              include7, text3, layout11, text12);
          binding.mDirtyFlags = -1L;
          // Slots 0, 4 and 5 are cleared through the array because the binding keeps no field for
          // them. Their casts must track the view types in the layout.
          binding.image1.setTag(null);
          binding.text2.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[4]).setTag(null);
          ((RelativeLayout) bindings[5]).setTag(null);
          binding.text3.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 119:
        if (!"layout/retail_salesperson_item_layout_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for retail_salesperson_item_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RetailSalespersonItemLayoutBinding(view, component);
      case 120:
        {
          if (!"layout/retail_tracking_details_action_layout_0".equals(tag)) {
            String message = f3_2.e(tag,
                "The tag for retail_tracking_details_action_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
              RetailTrackingDetailsActionLayoutBinding.sViewsWithIds);
          RobotoMediumTextView text4 = (RobotoMediumTextView) bindings[4];
          RobotoMediumTextView text3 = (RobotoMediumTextView) bindings[3];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          RetailTrackingDetailsActionLayoutBinding binding = new RetailTrackingDetailsActionLayoutBinding(component,
              view, text4, text3, text1, layout2);
          // The root has no field on this binding, so its tag is cleared through the array. The
          // cast must match the root type in the layout.
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.text1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 121:
        if (!"layout/retainer_invoice_drawn_status_layout_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for retainer_invoice_drawn_status_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RetainerInvoiceDrawnStatusLayoutBinding(view, component);
      case 122:
        {
          if (!"layout/retainer_invoice_list_item_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for retainer_invoice_list_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 10 covers slots 0 to 9, and image9 reads the highest one. The ID array
          // comes from RetainerInvoiceItemBinding.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
              RetainerInvoiceItemBinding.sViewsWithIds);
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          RobotoMediumTextView text1 = (RobotoMediumTextView) bindings[1];
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          AppCompatImageView image9 = (AppCompatImageView) bindings[9];
          RobotoMediumTextView text7 = (RobotoMediumTextView) bindings[7];
          RobotoMediumTextView text4 = (RobotoMediumTextView) bindings[4];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          RobotoRegularTextView text5 = (RobotoRegularTextView) bindings[5];
          RobotoMediumTextView text6 = (RobotoMediumTextView) bindings[6];
          RetainerInvoiceItemBinding binding = new RetainerInvoiceItemBinding(component, view, image8, text1, text2,
              text7, text4, layout0, text3, text5, text6);
          binding.mDirtyFlags = -1L;
          binding.image8.setTag(null);
          binding.text1.setTag(null);
          binding.text2.setTag(null);
          binding.text7.setTag(null);
          binding.text4.setTag(null);
          binding.layout0.setTag(null);
          binding.text3.setTag(null);
          binding.text5.setTag(null);
          binding.text6.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 123:
        if (!"layout/retainer_invoices_line_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for retainer_invoices_line_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RetainerInvoicesLineItemBinding(view, component);
      case 124:
        if (!"layout/sales_history_list_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for sales_history_list_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SalesHistoryListItemBinding(view, component);
      case 125:
        if (!"layout/sales_receipt_list_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for sales_receipt_list_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SalesReceiptListItemBinding(view, component);
      case 126:
        if (!"layout/salesorder_line_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for salesorder_line_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SalesOrderLineItemBinding(view, component);
      case 127:
        if (!"layout/salesorder_list_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for salesorder_list_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SalesOrderListItemBinding(view, component);
      case 128:
        {
          if (!"layout/search_list_item_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for search_list_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 3 covers the root, the text view and the image in slot 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
              SearchListItemBinding.sViewsWithIds);
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          SearchListItemBinding binding = new SearchListItemBinding(component, view, layout0, text1);
          binding.mDirtyFlags = -1L;
          binding.layout0.setTag(null);
          binding.text1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 129:
        {
          if (!"layout/self_invoice_number_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for self_invoice_number_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 4 covers slots 0 to 3, and imageButton3 reads the highest one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
              SelfInvoiceNumberLayoutBinding.sViewsWithIds);
          TextView text1 = (TextView) bindings[1];
          ImageButton imageButton3 = (ImageButton) bindings[3];
          TextView text2 = (TextView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          SelfInvoiceNumberLayoutBinding binding = new SelfInvoiceNumberLayoutBinding(component, view, text1, layout0);
          binding.mDirtyFlags = -1L;
          binding.text1.setTag(null);
          binding.layout0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 130:
        if (!"layout/serial_number_line_item_layout_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for serial_number_line_item_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SerialNumberLineItemLayoutBinding(view, component);
      case 131:
        {
          if (!"layout/serial_number_selection_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for serial_number_selection_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 21 gives slots 0 to 20, and image20 reads the last one. Slots 7 and 8
          // arrive as bindings through sIncludes, while slots 5 and 6 arrive as plain Views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 21,
              SerialNumberSelectionLayoutBinding.sIncludes, SerialNumberSelectionLayoutBinding.sViewsWithIds);
          LinearLayout layout4 = (LinearLayout) bindings[4];
          BarcodeScannerView scanner15 = (BarcodeScannerView) bindings[15];
          ProgressBar bar16 = (ProgressBar) bindings[16];
          InsetAwareLinearLayout insetLayout18 = (InsetAwareLinearLayout) bindings[18];
          ScanSectionBinding include8 = (ScanSectionBinding) bindings[8];
          ImageView image20 = (ImageView) bindings[20];
          BarcodeScannerView scanner12 = (BarcodeScannerView) bindings[12];
          ProgressBar bar13 = (ProgressBar) bindings[13];
          LinearLayout layout10 = (LinearLayout) bindings[10];
          ToolbarSectionBinding include7 = (ToolbarSectionBinding) bindings[7];
          InsetAwareCoordinatorLayout coordinator0 = (InsetAwareCoordinatorLayout) bindings[0];
          LinearLayout layout11 = (LinearLayout) bindings[11];
          RobotoRegularButton button17 = (RobotoRegularButton) bindings[17];
          Object slot6 = bindings[6];
          SerialNumbersIncludedBinding include6;
          // Binds the included serial numbers layout by hand, failing on the first missing child view.
          bindInclude6: {
            // A null slot means the layout variant has no serial-numbers include, so include6 ends
            // up null instead of failing. Only an include that is present must have all three
            // child views.
            if (slot6 != null) {
              View includeRoot = (View) slot6;
              RobotoRegularTextView clearAll = (RobotoRegularTextView) ViewBindings.findChildViewById(includeRoot,
                  R.id.clear_all);
              // Holds the ID of the first required child that is missing. The checks run
              // clear_all, then serial_numbers, then serial_numbers_title, so when several are
              // absent only the earliest is reported.
              int missingId;
              if (clearAll != null) {
                // The include's root is cast without a type check once clear_all is found, so a
                // root that is not a LinearLayout throws ClassCastException before the other
                // children are looked up.
                LinearLayout includeLayout = (LinearLayout) includeRoot;
                RecyclerView serialNumbers = (RecyclerView) ViewBindings.findChildViewById(includeRoot,
                    R.id.serial_numbers);
                if (serialNumbers != null) {
                  if ((MandatoryRegularTextView) ViewBindings.findChildViewById(includeRoot,
                      R.id.serial_numbers_title) != null) {
                    // The same root LinearLayout fills both the root slot and the layout slot of
                    // the include binding.
                    include6 = new SerialNumbersIncludedBinding(includeLayout, clearAll, includeLayout,
                        serialNumbers);
                    // Leaves the labeled block with include6 already set, skipping both the
                    // exception and the null assignment below.
                    break bindInclude6;
                  }
                  missingId = R.id.serial_numbers_title;
                } else {
                  missingId = R.id.serial_numbers;
                }
              } else {
                missingId = R.id.clear_all;
              }
              // getResourceName returns the full "package:id/entry" form of the missing ID, so the
              // message names the view rather than a bare number.
              String message = "Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId));
              throw new NullPointerException(message);
            }
            // Reached only when slot6 is null: every non-null path either breaks out with a
            // binding or throws.
            include6 = null;
          }
          LinearLayout layout14 = (LinearLayout) bindings[14];
          Object slot5 = bindings[5];
          // Unlike include6 just above, this include is bound through its own bind(). Any check
          // for missing children happens there.
          IncludedLayoutBinding include5 = slot5 != null ? IncludedLayoutBinding.bind((View) slot5) : null;
          AppBarLayout appBar9 = (AppBarLayout) bindings[9];
          RobotoRegularTextView text19 = (RobotoRegularTextView) bindings[19];
          SerialNumberSelectionLayoutBinding binding = new SerialNumberSelectionLayoutBinding(component, view, layout4,
              scanner15, bar16, insetLayout18, include8, scanner12, bar13, layout10, include7,
              coordinator0, layout11, button17, include6, layout14, include5, appBar9, text19);
          // Set before the contained bindings are registered and before invalidateAll, so the
          // first pass treats every expression as changed.
          binding.mDirtyFlags = -1L;
          binding.layout4.setTag(null);
          binding.setContainedBinding(binding.include8);
          // These children have no field on the binding, so their tags are cleared straight from
          // the array. Each cast must match the view type in the layout, or it throws
          // ClassCastException here instead of at bind time.
          binding.setContainedBinding(binding.include7);
          ((InsetAwareCollapsingToolbarLayout) bindings[1]).setTag(null);
          ((InsetAwareLinearLayout) bindings[2]).setTag(null);
          ((InsetAwareRelativeLayout) bindings[3]).setTag(null);
          binding.coordinator0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 132:
        {
          if (!"layout/single_line_divider_with_padding_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for single_line_divider_with_padding is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 1 gives a single slot that holds only the root view, which is why no ID
          // array is passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          SingleLineDividerWithPaddingBinding binding = new SingleLineDividerWithPaddingBinding(component, view, 0);
          // The root is cleared through the array because this binding keeps no field for it.
          binding.mDirtyFlags = -1L;
          ((View) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 133:
        {
          if (!"layout/single_textview_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for single_textview is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 2 covers the root in slot 0 and the text view in slot 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          SingleTextviewBinding binding = new SingleTextviewBinding(component, view, text1);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.text1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 134:
        if (!"layout/stock_location_layout_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for stock_location_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new StockLocationLayoutBinding(view, component);
      case 135:
        {
          if (!"layout/storage_details_line_item_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for storage_details_line_item_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 5 covers slots 0 to 4, and layout4 reads the highest one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
              StorageDetailsLineItemLayoutBinding.sViewsWithIds);
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          StorageDetailsLineItemLayoutBinding binding = new StorageDetailsLineItemLayoutBinding(view, layout0,
              component, text3, text1, text2);
          binding.mDirtyFlags = -1L;
          binding.layout0.setTag(null);
          binding.text3.setTag(null);
          binding.text1.setTag(null);
          binding.text2.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 136:
        {
          if (!"layout/storage_information_line_item_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for storage_information_line_item_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 3 covers slots 0 to 2, and the recycler view in slot 2 is the highest.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
              StorageInformationLineItemLayoutBinding.sViewsWithIds);
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoMediumTextView text1 = (RobotoMediumTextView) bindings[1];
          RecyclerView recycler2 = (RecyclerView) bindings[2];
          StorageInformationLineItemLayoutBinding binding = new StorageInformationLineItemLayoutBinding(component, view,
              layout0, text1);
          binding.mDirtyFlags = -1L;
          binding.layout0.setTag(null);
          binding.text1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 137:
        {
          if (!"layout/storage_line_item_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for storage_line_item_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 6 covers slots 0 to 5, and text5 reads the highest one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
              StorageLineItemLayoutBinding.sViewsWithIds);
          RobotoRegularTextView text5 = (RobotoRegularTextView) bindings[5];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          ImageView image2 = (ImageView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoMediumTextView text1 = (RobotoMediumTextView) bindings[1];
          RobotoRegularTextView text4 = (RobotoRegularTextView) bindings[4];
          StorageLineItemLayoutBinding binding = new StorageLineItemLayoutBinding(component, view, text3, image2,
              layout0, text1, text4);
          binding.mDirtyFlags = -1L;
          binding.text3.setTag(null);
          binding.image2.setTag(null);
          binding.layout0.setTag(null);
          binding.text1.setTag(null);
          binding.text4.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 138:
        {
          if (!"layout/storage_quantity_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for storage_quantity_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 22 gives slots 0 to 21, and button21 reads the last one. Slots 6 and 7 come
          // back as bindings through sIncludes.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22,
              StorageQuantityLayoutBinding.sIncludes, StorageQuantityLayoutBinding.sViewsWithIds);
          LinearLayout layout3 = (LinearLayout) bindings[3];
          BarcodeScannerView scanner19 = (BarcodeScannerView) bindings[19];
          ProgressBar bar20 = (ProgressBar) bindings[20];
          InsetAwareLinearLayout insetLayout9 = (InsetAwareLinearLayout) bindings[9];
          ScanSectionBinding include7 = (ScanSectionBinding) bindings[7];
          BarcodeScannerView scanner13 = (BarcodeScannerView) bindings[13];
          ProgressBar bar14 = (ProgressBar) bindings[14];
          LinearLayout layout10 = (LinearLayout) bindings[10];
          RobotoRegularTextView text12 = (RobotoRegularTextView) bindings[12];
          ToolbarSectionBinding include6 = (ToolbarSectionBinding) bindings[6];
          Object slot4 = bindings[4];
          // The header and included layouts are bound only when their slot is filled. A variant
          // without them skips the bind instead of failing on a null view.
          if (slot4 != null) {
            HeaderIncludeBinding.bind((View) slot4);
          }
          RobotoRegularTextView text16 = (RobotoRegularTextView) bindings[16];
          InsetAwareCoordinatorLayout coordinator0 = (InsetAwareCoordinatorLayout) bindings[0];
          LinearLayout layout11 = (LinearLayout) bindings[11];
          RobotoRegularButton button21 = (RobotoRegularButton) bindings[21];
          LinearLayout layout15 = (LinearLayout) bindings[15];
          LinearLayout layout18 = (LinearLayout) bindings[18];
          RecyclerView recycler17 = (RecyclerView) bindings[17];
          Object slot5 = bindings[5];
          if (slot5 != null) {
            IncludedLayoutBinding.bind((View) slot5);
          }
          AppBarLayout appBar8 = (AppBarLayout) bindings[8];
          // Only four views and the two includes are handed to the binding. The other slots are
          // read above but are not kept by it.
          StorageQuantityLayoutBinding binding = new StorageQuantityLayoutBinding(component, view, layout3, include7,
              include6, coordinator0);
          binding.mDirtyFlags = -1L;
          binding.layout3.setTag(null);
          binding.setContainedBinding(binding.include7);
          binding.setContainedBinding(binding.include6);
          ((InsetAwareCollapsingToolbarLayout) bindings[1]).setTag(null);
          ((InsetAwareLinearLayout) bindings[2]).setTag(null);
          binding.coordinator0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 139:
        {
          if (!"layout/storage_serial_num_addition_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for storage_serial_num_addition_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // The include and ID arrays come from ItemDetailsBinding2, matching the class built
          // below. The count of 21 covers slots 0 to 20.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, ItemDetailsBinding2.sIncludes,
              ItemDetailsBinding2.sViewsWithIds);
          LinearLayout layout3 = (LinearLayout) bindings[3];
          BarcodeScannerView scanner15 = (BarcodeScannerView) bindings[15];
          ProgressBar bar16 = (ProgressBar) bindings[16];
          InsetAwareLinearLayout insetLayout18 = (InsetAwareLinearLayout) bindings[18];
          ScanSectionBinding include6 = (ScanSectionBinding) bindings[6];
          ImageView image20 = (ImageView) bindings[20];
          BarcodeScannerView scanner11 = (BarcodeScannerView) bindings[11];
          ProgressBar bar12 = (ProgressBar) bindings[12];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          ToolbarSectionBinding include5 = (ToolbarSectionBinding) bindings[5];
          InsetAwareCoordinatorLayout coordinator0 = (InsetAwareCoordinatorLayout) bindings[0];
          InsetAwareNestedScrollView scroll8 = (InsetAwareNestedScrollView) bindings[8];
          LinearLayout layout10 = (LinearLayout) bindings[10];
          RobotoRegularButton button17 = (RobotoRegularButton) bindings[17];
          LinearLayout layout14 = (LinearLayout) bindings[14];
          RecyclerView recycler13 = (RecyclerView) bindings[13];
          Object slot4 = bindings[4];
          if (slot4 != null) {
            IncludedLayoutBinding.bind((View) slot4);
          }
          AppBarLayout appBar7 = (AppBarLayout) bindings[7];
          RobotoRegularTextView text19 = (RobotoRegularTextView) bindings[19];
          ItemDetailsBinding2 binding = new ItemDetailsBinding2(component, view, layout3, include6, include5,
              coordinator0);
          binding.mDirtyFlags = -1L;
          binding.layout3.setTag(null);
          // Both data-bound includes are registered before the collapsing toolbar and inset layout
          // tags are cleared.
          binding.setContainedBinding(binding.include6);
          binding.setContainedBinding(binding.include5);
          ((InsetAwareCollapsingToolbarLayout) bindings[1]).setTag(null);
          ((InsetAwareLinearLayout) bindings[2]).setTag(null);
          binding.coordinator0.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 140:
        {
          if (!"layout/tax_authority_list_item_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for tax_authority_list_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // With no ID array, all three slots must carry binding tags in the layout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          CylaRelListItemBinding binding = new CylaRelListItemBinding(component, view, text2, layout0,
              text1);
          binding.mDirtyFlags = -1L;
          binding.text2.setTag(null);
          binding.layout0.setTag(null);
          binding.text1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 141:
        {
          if (!"layout/tax_category_line_item_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for tax_category_line_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 5 covers slots 0 to 4, and text4 reads the highest one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
              TaxCategoryLineItemBinding.sViewsWithIds);
          RobotoMediumTextView text1 = (RobotoMediumTextView) bindings[1];
          RobotoMediumTextView text2 = (RobotoMediumTextView) bindings[2];
          RobotoRegularTextView text4 = (RobotoRegularTextView) bindings[4];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          TaxCategoryLineItemBinding binding = new TaxCategoryLineItemBinding(view, component, text1, text2, text4,
              text3);
          // Only the root's tag is cleared. The four text views are handed to the binding with
          // their tags unchanged.
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 142:
        {
          if (!"layout/tax_exemption_list_item_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for tax_exemption_list_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // With no ID array and a count of 4, slots 1 to 3 are found by binding tag alone.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          TaxExemptionListItemBinding binding = new TaxExemptionListItemBinding(view, layout0, component, text3,
              text1, text2);
          binding.mDirtyFlags = -1L;
          binding.layout0.setTag(null);
          binding.text3.setTag(null);
          binding.text1.setTag(null);
          binding.text2.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 143:
        {
          if (!"layout/tax_list_item_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for tax_list_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 4 covers slots 0 to 3, but only slots 0 to 2 reach the binding.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, TaxItemBinding.sViewsWithIds);
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          TaxItemBinding binding = new TaxItemBinding(component, view, text2, layout0, text1);
          binding.mDirtyFlags = -1L;
          binding.text2.setTag(null);
          binding.layout0.setTag(null);
          binding.text1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 144:
        {
          if (!"layout/template_details_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for template_details_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 4 covers slots 0 to 3, and text3 reads the highest one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
              TemplateDetailsLayoutBinding.sViewsWithIds);
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          RobotoLightTextView text3 = (RobotoLightTextView) bindings[3];
          TemplateDetailsLayoutBinding binding = new TemplateDetailsLayoutBinding(component, view, text2, text1);
          binding.mDirtyFlags = -1L;
          binding.text2.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.text1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 145:
        if (!"layout/timesheet_list_item_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for timesheet_list_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new TimesheetListItemBinding(view, component);
      case 146:
        {
          if (!"layout/tracking_details_action_layout_0".equals(tag)) {
            String message = f3_2.e(tag, "The tag for tracking_details_action_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // The ID array comes from UnitQuantityBinding, matching the class built below. The count
          // of 13 covers slots 0 to 12, with text12 at the top.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null,
              UnitQuantityBinding.sViewsWithIds);
          RobotoMediumTextView text12 = (RobotoMediumTextView) bindings[12];
          RobotoMediumTextView text8 = (RobotoMediumTextView) bindings[8];
          LinearLayout layout7 = (LinearLayout) bindings[7];
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          RobotoMediumTextView text6 = (RobotoMediumTextView) bindings[6];
          LinearLayout layout5 = (LinearLayout) bindings[5];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          RobotoRegularTextView text11 = (RobotoRegularTextView) bindings[11];
          RobotoMediumTextView text10 = (RobotoMediumTextView) bindings[10];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          UnitQuantityBinding binding = new UnitQuantityBinding(component, view, text12, text8, layout7, text2,
              text6, layout5, text1, text10, text3, layout9);
          binding.mDirtyFlags = -1L;
          // Only text2, the root, text1 and text3 have their tags cleared. The other linear
          // layouts and text views keep theirs.
          binding.text2.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.text1.setTag(null);
          binding.text3.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 147:
        {
          if (!"layout/transaction_address_redacted_warning_layout_0".equals(tag)) {
            String message = f3_2.e(tag,
                "The tag for transaction_address_redacted_warning_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 7 covers slots 0 to 6. Apart from the root, every view here is passed to
          // the binding without clearing its tag.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
              TransactionAddressRedactedWarningLayoutBinding2.sViewsWithIds);
          ProgressBar bar5 = (ProgressBar) bindings[5];
          ImageView image1 = (ImageView) bindings[1];
          RobotoRegularTextView text6 = (RobotoRegularTextView) bindings[6];
          RobotoRegularTextView text4 = (RobotoRegularTextView) bindings[4];
          LinearLayout layout3 = (LinearLayout) bindings[3];
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          TransactionAddressRedactedWarningLayoutBinding2 binding = new TransactionAddressRedactedWarningLayoutBinding2(
              component, view, bar5, image1, text6, text4, layout3, text2);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 148:
        if (!"layout/transaction_associated_line_item_layout_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for transaction_associated_line_item_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new TransactionAssociatedLineItemLayoutBinding(view, component);
      case 149:
        if (!"layout/transaction_customer_details_layout_0".equals(tag)) {
          String message = f3_2.e(tag, "The tag for transaction_customer_details_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new TransactionCustomerDetailsLayoutBinding(view, component);
      case 150:
        {
          if (!"layout/transaction_details_header_label_value_layout_0".equals(tag)) {
            String message = f3_2.e(tag,
                "The tag for transaction_details_header_label_value_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // With no ID array and a count of 3, slots 1 and 2 must carry binding tags in the
          // layout, or they come back null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          TitleValueBinding2 binding = new TitleValueBinding2(component, view, text1, text2);
          binding.mDirtyFlags = -1L;
          binding.text1.setTag(null);
          binding.text2.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Numbers outside 101 to 150 return null rather than throwing.
      default:
        return null;
    }
  }
}

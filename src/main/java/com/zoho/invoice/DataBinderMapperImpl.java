/*
 * Turns an inflated layout's root view into its data-binding object. getDataBinder looks the
 * layout resource id up in layoutIds to get an index from 1 to 181, requires the root view to
 * carry a tag, and sends the index to one of four ranges of 50: createBinding,
 * createBindingForLayout, createBindingForLayouts101To150, or an inline switch for 151 to 181.
 * Each case compares the tag with the expected "layout/<name>_0" string, or with a
 * "layout-large-land" or "layout-large" variant where one exists, and throws
 * IllegalArgumentException for any other tag. Most cases call a binding constructor directly. The
 * rest fill a fixed-size slot array with MapperBindings.mapBindings, cast each slot, rebuild plain
 * included layouts by looking up their children one at a time, then wire contained bindings, clear
 * tags, set the root tag and invalidate. The static tables LayoutIdLookup and BrIdLookup back
 * getLayoutId and convertBrIdToString.
 */
package com.zoho.invoice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.AddBatchDetailsBinding;
import app.databinding.AddSerialNumberSheetBinding;
import app.databinding.AddressDetailsBinding;
import app.databinding.AnnouncementListItemBinding;
import app.databinding.ApprovalHistoryBinding;
import app.databinding.AssociatedItemHeaderBinding;
import app.databinding.AssociatedItemsLayoutBinding;
import app.databinding.AssociatedLineItemBinding;
import app.databinding.AutocompleteBinding;
import app.databinding.BatchDetailsBinding2;
import app.databinding.BatchDetailsBinding3;
import app.databinding.BatchDetailsBinding4;
import app.databinding.BatchDetailsBinding;
import app.databinding.BatchStorageIncludeBinding;
import app.databinding.BatchStoragesLineItemBinding;
import app.databinding.BillDetailsBinding;
import app.databinding.BillListItemBinding;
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
import app.databinding.ContactPersonItemBinding2;
import app.databinding.ContactPersonItemBinding;
import app.databinding.ContactPersonsLayoutBinding;
import app.databinding.CorrectionInvoiceStatusBinding;
import app.databinding.CreationToolbarBinding;
import app.databinding.CreditNoteDetailBinding;
import app.databinding.CreditNoteLineItemBinding;
import app.databinding.CreditNoteListItemBinding;
import app.databinding.CreditedBillsLineItemBinding;
import app.databinding.CurrencyBinding;
import app.databinding.CustomerCreditLineItemBinding;
import app.databinding.CustomerPaymentLineItemBinding;
import app.databinding.CustomerRaltaTraLineItemBinding;
import app.databinding.CustomerSalesReceiptBinding;
import app.databinding.CustomersCompactListItemBinding;
import app.databinding.CustomersListItemBinding;
import app.databinding.CylaRelListItemBinding;
import app.databinding.DebitNoteLineItemBinding;
import app.databinding.DetailsToolbarBinding2;
import app.databinding.DetailsToolbarBinding;
import app.databinding.DocumentsListItemBinding;
import app.databinding.EInvoiceBinding;
import app.databinding.EstimateListItemBinding;
import app.databinding.EwaybillListItemBinding;
import app.databinding.ExpenseNormalListItemBinding;
import app.databinding.ExpensesListItemBinding;
import app.databinding.FilterBarBinding;
import app.databinding.FilterListToolbarBinding;
import app.databinding.FirstLvlAssociatedLineItemLayoutBinding;
import app.databinding.FoldersListItemBinding;
import app.databinding.GalleLiaBinding;
import app.databinding.HeaderIncludeBinding;
import app.databinding.IncludedBottomBarBinding;
import app.databinding.IncludedItemFormBinding;
import app.databinding.IncludedLayoutBinding;
import app.databinding.IncludedRowBinding;
import app.databinding.InviteUserContactDetailsBinding;
import app.databinding.InviteUserLayoutBinding;
import app.databinding.InvoiceClassicItemListBinding;
import app.databinding.InvoiceItemBinding;
import app.databinding.InvoiceListItemBinding;
import app.databinding.InvoicePaymentItemListBinding;
import app.databinding.InvoicesLineItemBinding;
import app.databinding.ItemAssociateRaltaTraListBinding;
import app.databinding.ItemAssociatedCnListBinding;
import app.databinding.ItemAssociatedInvoiceListBinding;
import app.databinding.ItemAssociatedRecurringInvListBinding;
import app.databinding.ItemAssociatedSalesReceiptListBinding;
import app.databinding.ItemBatchStorageListLayoutBinding;
import app.databinding.ItemBatchesLineItemBinding;
import app.databinding.ItemCodeDetailsViewBinding;
import app.databinding.ItemDetailsBinding2;
import app.databinding.ItemDetailsHeaderBinding;
import app.databinding.ItemDetailsLayoutBinding;
import app.databinding.ItemNameWithKitChipLayoutBinding;
import app.databinding.ItemOtherDetailsBinding2;
import app.databinding.ItemPriceIncludeBinding;
import app.databinding.ItemRowBinding;
import app.databinding.ItemSelectionLineItemLayoutBinding;
import app.databinding.ItemStockDetailLayoutBinding;
import app.databinding.ItemStockIncludeBinding;
import app.databinding.ItemStockProcessingDetailsBinding;
import app.databinding.BarcodeScannerSectionBinding;
import app.databinding.EmptyStateBinding2;
import app.databinding.ItemSummaryBinding;
import app.databinding.ItemWarehouseOpeningStockLayoutBinding;
import app.databinding.ItemWarehouseOpeningStockLineItemBinding;
import app.databinding.ItemsFragmentBinding;
import app.databinding.ItemsListBinding2;
import app.databinding.ItemsListItemBinding;
import app.databinding.LabelValueBinding;
import app.databinding.LabelValueRowBinding;
import app.databinding.LargeLandItemDetailsLayoutBinding;
import app.databinding.LargeLandPaymentLinksDetailsLayoutBinding;
import app.databinding.LargePaymentsDetailsLayoutBinding;
import app.databinding.LateFeeInvoiceLineItemsBinding;
import app.databinding.LineItemBinding;
import app.databinding.LineItemDetailsBinding2;
import app.databinding.LineItemDetailsBinding3;
import app.databinding.LineItemDetailsBinding;
import app.databinding.LineItemDetailsIncludeBinding;
import app.databinding.ListFooterProgressbarBindingImpl;
import app.databinding.ManualJournalListItemBinding;
import app.databinding.NotificationListItemBinding;
import app.databinding.OrganizationListItemBindingImpl;
import app.databinding.PaymentDetailsBinding2;
import app.databinding.PaymentDetailsBodyLayoutBinding;
import app.databinding.PaymentDetailsHeaderLayoutBinding;
import app.databinding.PaymentLinksDetailsLayoutBinding;
import app.databinding.PaymentListItemBinding;
import app.databinding.PaymentMadeListItemBinding;
import app.databinding.PaymentReceivedListItemBinding;
import app.databinding.PaymentRetainerLineItemBinding;
import app.databinding.PaymentsDetailsLayoutBinding2;
import app.databinding.PaymentsLinkListItemBinding;
import app.databinding.ProgressBarBinding;
import app.databinding.ProjectsListItemBinding;
import app.databinding.PurchaseOrderLineItemBinding;
import app.databinding.PurchaseOrderListItemBinding;
import app.databinding.PurchaseOrderToBillBottomSheetBinding;
import app.databinding.PurchaseReceiveToBillLineItemBinding;
import app.databinding.RaltaTraListItemBinding;
import app.databinding.ReceiptInboxListItemBinding;
import app.databinding.RecurringInvoiceListItemBinding;
import app.databinding.RefundLineItemBinding;
import app.databinding.RequestedDetailsBannerBinding;
import app.databinding.RetailBaseTrackingSearchLayoutBinding;
import app.databinding.RetailBatchPriceGroupHeaderBinding;
import app.databinding.RetailCustomerItemLayoutBinding;
import app.databinding.RetailLineItemHeaderLayoutBinding;
import app.databinding.RetailSalespersonItemLayoutBinding;
import app.databinding.RetailTrackingDetailsActionLayoutBinding;
import app.databinding.RetainerInvoiceDrawnStatusLayoutBinding;
import app.databinding.RetainerInvoiceItemBinding;
import app.databinding.RetainerInvoicesLineItemBinding;
import app.databinding.SalesHistoryListItemBinding;
import app.databinding.SalesOrderLineItemBinding;
import app.databinding.SalesOrderListItemBinding;
import app.databinding.SalesReceiptListItemBinding;
import app.databinding.ScanSectionBinding;
import app.databinding.SearchListItemBinding;
import app.databinding.SelectedFilterBinding;
import app.databinding.SelfInvoiceNumberLayoutBinding;
import app.databinding.SerialNumberItemBinding;
import app.databinding.SerialNumberLineItemLayoutBinding;
import app.databinding.SerialNumberSelectionLayoutBinding;
import app.databinding.SerialNumbersIncludedBinding;
import app.databinding.SingleLineDividerWithPaddingBinding;
import app.databinding.SingleTextviewBinding;
import app.databinding.StockItemBinding;
import app.databinding.StockLocationLayoutBinding;
import app.databinding.StorageDetailsBindingImpl;
import app.databinding.StorageDetailsLineItemLayoutBinding;
import app.databinding.StorageIncludeBinding;
import app.databinding.StorageInformationLineItemLayoutBinding;
import app.databinding.StorageLineItemLayoutBinding;
import app.databinding.StorageQuantityLayoutBinding;
import app.databinding.StorageRowBinding;
import app.databinding.TaxCategoryLineItemBinding;
import app.databinding.TaxExemptionListItemBinding;
import app.databinding.TaxItemBinding;
import app.databinding.TemplateDetailsLayoutBinding;
import app.databinding.TimesheetListItemBinding;
import app.databinding.TitleValueBinding2;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarSectionBinding;
import app.databinding.TrackingDetailsBinding;
import app.databinding.TrackingDetailsSelectionBinding;
import app.databinding.TrackingListIncludeBinding;
import app.databinding.TrackingSearchHeaderBinding;
import app.databinding.TrackingSearchResultsBinding;
import app.databinding.TransactionAddressRedactedWarningLayoutBinding2;
import app.databinding.TransactionAddressRedactedWarningLayoutBinding;
import app.databinding.TransactionAssociatedLineItemLayoutBinding;
import app.databinding.TransactionCustomerDetailsLayoutBinding;
import app.databinding.TransactionEinvoiceDetailsLayoutBinding;
import app.databinding.TransactionEreportingLayoutBinding;
import app.databinding.TransactionInvoiceBillDateLayoutBinding;
import app.databinding.TransactionLateFeeInvoiceDetailsBinding;
import app.databinding.TransactionMoreInformationLayoutBinding;
import app.databinding.TransactionPoAssociatedStatusLayoutBinding;
import app.databinding.TransactionRecurringDateLayoutBinding;
import app.databinding.TransactionSalesReceiptPaymentDetailsLayoutBinding;
import app.databinding.UnitQuantityBinding;
import app.databinding.VerticalLabelValueViewBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareNestedScrollView;
import com.zoho.finance.views.insets.InsetAwareRelativeLayout;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.invoice.common.BarcodeScannerView;
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
import com.zoho.invoice.views.CustomInfoNote;
import com.zoho.invoice.views.InsetAwareCollapsingToolbarLayout;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;
import com.zoho.invoice.views.RobotoMediumButton;
import databinding.AcquisitionVatSummaryBinding;
import databinding.BillingShippingAddressLayoutBinding;
import databinding.DeliveryAddressCardBinding;
import databinding.DispatchFromAddressCardBinding;
import databinding.LineItemsListBinding;
import databinding.LineItemsSectionBinding;
import databinding.OtherDetailsExtraSectionBinding;
import databinding.OtherDetailsPrimarySectionBinding;
import databinding.OtherDetailsStatusSectionBinding;
import databinding.ReSignCardBinding;
import databinding.TransactionAddressCardBinding;
import databinding.TransactionDetailsHeaderLayoutBindingImpl;
import databinding.TransactionDetailsLayoutBindingImpl;
import databinding.TransactionDetailsLayoutBindingLargeLandImpl;
import databinding.TransactionDetailsLineItemBindingImpl;
import databinding.TransactionDetailsLineItemHeaderBindingImpl;
import databinding.TransactionDetailsLineItemQuantityStatusBindingImpl;
import databinding.TransactionDetailsLineItemSubtotalBindingImpl;
import databinding.TransactionDetailsLineItemsLayoutBinding;
import databinding.TransactionDetailsLineItemsLayoutBindingImpl;
import databinding.TransactionEinvoiceDetailsLayoutBindingImpl;
import databinding.TransactionEreportingLayoutBindingImpl;
import databinding.TransactionInvoiceBillDateLayoutBindingImpl;
import databinding.TransactionLateFeeInvoiceDetailsBindingImpl;
import databinding.TransactionMoreInformationLayoutBindingImpl;
import databinding.TransactionOtherDetailsLayoutBindingImpl;
import databinding.TransactionPoAssociatedStatusLayoutBindingImpl;
import databinding.TransactionRecurringDateLayoutBindingImpl;
import databinding.TransactionSalesReceiptPaymentDetailsLayoutBindingImpl;
import databinding.TransactionSoAsociatedStatusLayoutBinding;
import databinding.TransactionSoAsociatedStatusLayoutBindingImpl;
import databinding.TransactionTaxSummaryLayoutBinding;
import databinding.TransactionTaxSummaryLayoutBindingImpl;
import databinding.UnitConversionsLineItemLayoutBindingImpl;
import databinding.UserListItemBindingImpl;
import databinding.VendorAssociatedCreditsBindingImpl;
import databinding.VendorAssociatedJournalsBindingImpl;
import databinding.VendorAssociatedPurchaseOrdersBindingImpl;
import databinding.VendorCreditListItemBindingImpl;
import databinding.VendorCreditsLineItemBindingImpl;
import app.databinding.VendorInviteDetailsBinding;
import databinding.VendorsListItemBindingImpl;
import databinding.VerticalLabelValueRedColorViewBindingImpl;
import databinding.VerticalLabelValueViewBindingImpl;
import databinding.VerticalLabelValueViewWithInfoBindingImpl;
import databinding.WhatsNextLayoutBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Holds no instance fields. Every method reads only the static tables declared here, so any two
 * instances give the same answers for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its internal binding index.
  public static final SparseIntArray layoutIds = new SparseIntArray(181);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a key that was never put, and
    // getDataBinder treats any value not above 0 as an unknown layout. The indexes follow the
    // alphabetical order of the layout names, and the range an index falls in decides which
    // factory method builds its binding.
    layoutIds.put(R.layout.add_batch_details_layout, 1);
    // Each index is also the case label in one of the switch statements below, so a layout cannot
    // be added or removed here without moving the matching case and renumbering every case after
    // it.
    layoutIds.put(R.layout.add_serial_number_bottom_sheet_layout, 2);
    layoutIds.put(R.layout.address_details_layout, 3);
    layoutIds.put(R.layout.advance_inventory_details_missing_layout, 4);
    layoutIds.put(R.layout.announcement_list_item, 5);
    layoutIds.put(R.layout.applied_credits_line_item, 6);
    layoutIds.put(R.layout.applied_invoices_line_item, 7);
    layoutIds.put(R.layout.associated_item_details_layout, 8);
    layoutIds.put(R.layout.associated_items_layout, 9);
    layoutIds.put(R.layout.base_tracking_search_layout, 10);
    layoutIds.put(R.layout.batch_addition_quantity_layout, 11);
    layoutIds.put(R.layout.batch_details_label_value_layout, 12);
    layoutIds.put(R.layout.batch_quantity_layout, 13);
    layoutIds.put(R.layout.batch_quantity_line_item_layout, 14);
    layoutIds.put(R.layout.batch_selection_line_item_layout, 15);
    layoutIds.put(R.layout.batch_storages_line_item_layout, 16);
    layoutIds.put(R.layout.batch_with_storage_line_item_layout, 17);
    layoutIds.put(R.layout.bill_payment_item_list, 18);
    layoutIds.put(R.layout.bill_reconciliation_banner_layout, 19);
    layoutIds.put(R.layout.bills_line_item, 20);
    layoutIds.put(R.layout.bills_list_item, 21);
    layoutIds.put(R.layout.card_details_line_item, 22);
    layoutIds.put(R.layout.cash_transaction_list_item, 23);
    layoutIds.put(R.layout.child_lvl_associated_line_item_layout, 24);
    layoutIds.put(R.layout.cm_record_list_item, 25);
    layoutIds.put(R.layout.common_contact_details_description, 26);
    layoutIds.put(R.layout.common_tracking_details_layout, 27);
    layoutIds.put(R.layout.communication_channel_icons, 28);
    layoutIds.put(R.layout.communication_channel_list_item, 29);
    layoutIds.put(R.layout.configure_bhim_qr_layout, 30);
    layoutIds.put(R.layout.consolidated_storage_layout, 31);
    layoutIds.put(R.layout.contact_balance_summary_layout, 32);
    layoutIds.put(R.layout.contact_details_header, 33);
    // contact_details_layout has a default and a large-land variant that share this one index; the
    // tag on the inflated view tells them apart later.
    layoutIds.put(R.layout.contact_details_layout, 34);
    layoutIds.put(R.layout.contact_notes_layout, 35);
    layoutIds.put(R.layout.contact_other_details, 36);
    layoutIds.put(R.layout.contact_persons_layout, 37);
    layoutIds.put(R.layout.contact_persons_selector_list_item, 38);
    layoutIds.put(R.layout.correction_invoice_status_layout, 39);
    layoutIds.put(R.layout.creation_toolbar, 40);
    layoutIds.put(R.layout.credit_note_line_item, 41);
    layoutIds.put(R.layout.credit_note_list_item, 42);
    layoutIds.put(R.layout.credited_bills_line_item, 43);
    layoutIds.put(R.layout.currency_list_item, 44);
    layoutIds.put(R.layout.customer_credit_line_item, 45);
    layoutIds.put(R.layout.customer_deliverchallan_line_item, 46);
    layoutIds.put(R.layout.customer_payment_line_item, 47);
    layoutIds.put(R.layout.customer_sales_receipt, 48);
    layoutIds.put(R.layout.customers_compact_list_item, 49);
    // Last index of the first range: (50 - 1) / 50 = 0, so createBinding handles it.
    layoutIds.put(R.layout.customers_list_item, 50);
    // First index of the second range: (51 - 1) / 50 = 1, so createBindingForLayout handles it,
    // where the constant LAYOUT_DEBITNOTELINEITEM carries the same value 51.
    layoutIds.put(R.layout.debit_note_line_item, 51);
    layoutIds.put(R.layout.delivery_challan_list_item, 52);
    layoutIds.put(R.layout.details_toolbar, 53);
    layoutIds.put(R.layout.documents_list_item, 54);
    layoutIds.put(R.layout.estimate_list_item, 55);
    layoutIds.put(R.layout.ewaybill_list_item, 56);
    layoutIds.put(R.layout.expense_normal_list_item, 57);
    layoutIds.put(R.layout.expenses_list_item, 58);
    layoutIds.put(R.layout.first_lvl_associated_line_item_layout, 59);
    layoutIds.put(R.layout.folders_list_item, 60);
    layoutIds.put(R.layout.invite_user_layout, 61);
    layoutIds.put(R.layout.invoice_classic_item_list, 62);
    layoutIds.put(R.layout.invoice_payment_item_list, 63);
    layoutIds.put(R.layout.invoices_line_item, 64);
    layoutIds.put(R.layout.item_associate_raltatra_list, 65);
    layoutIds.put(R.layout.item_associated_cn_list, 66);
    layoutIds.put(R.layout.item_associated_invoice_list, 67);
    layoutIds.put(R.layout.item_associated_recurring_inv_list, 68);
    layoutIds.put(R.layout.item_associated_sales_receipt_list, 69);
    layoutIds.put(R.layout.item_batch_storage_list_layout, 70);
    layoutIds.put(R.layout.item_batches_line_item, 71);
    layoutIds.put(R.layout.item_code_details_view, 72);
    layoutIds.put(R.layout.item_details_header, 73);
    // item_details_layout is one of the layouts with two tags, default and large-land, behind a
    // single index; its case builds a different binding class for each tag.
    layoutIds.put(R.layout.item_details_layout, 74);
    layoutIds.put(R.layout.item_name_with_kit_chip_layout, 75);
    layoutIds.put(R.layout.item_other_details, 76);
    layoutIds.put(R.layout.item_selection_line_item_layout, 77);
    layoutIds.put(R.layout.item_serial_numbers_line_item, 78);
    layoutIds.put(R.layout.item_stock_detail_layout, 79);
    layoutIds.put(R.layout.item_stock_processing_details, 80);
    layoutIds.put(R.layout.item_warehouse_opening_stock_layout, 81);
    layoutIds.put(R.layout.item_warehouse_opening_stock_line_item, 82);
    layoutIds.put(R.layout.items_list_item, 83);
    layoutIds.put(R.layout.late_fee_invoice_line_items, 84);
    layoutIds.put(R.layout.line_item_details_layout, 85);
    layoutIds.put(R.layout.list_footer_progressbar, 86);
    layoutIds.put(R.layout.manual_journal_list_item, 87);
    layoutIds.put(R.layout.notification_list_item, 88);
    layoutIds.put(R.layout.organization_list_item, 89);
    layoutIds.put(R.layout.payment_bills_line_item, 90);
    layoutIds.put(R.layout.payment_details_body_layout, 91);
    layoutIds.put(R.layout.payment_details_header_layout, 92);
    layoutIds.put(R.layout.payment_invoices_line_item, 93);
    // payment_links_details_layout also has two tags under one index. The large-land one builds
    // its binding through a constructor, and the default one is mapped by hand.
    layoutIds.put(R.layout.payment_links_details_layout, 94);
    layoutIds.put(R.layout.payment_made_list_item, 95);
    layoutIds.put(R.layout.payment_received_list_item, 96);
    layoutIds.put(R.layout.payment_retainer_line_item, 97);
    layoutIds.put(R.layout.payment_sub_details, 98);
    // payments_details_layout pairs a default tag with a "layout-large" tag, not
    // "layout-large-land", so a view inflated from a large-land folder would not match either tag.
    layoutIds.put(R.layout.payments_details_layout, 99);
    // Top of the second range: (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.payments_line_item, 100);
    // Opens the third range: (101 - 1) / 50 = 2, so createBindingForLayouts101To150 handles it.
    layoutIds.put(R.layout.payments_link_list_item, 101);
    layoutIds.put(R.layout.projects_list_item, 102);
    layoutIds.put(R.layout.purchase_order_line_item, 103);
    layoutIds.put(R.layout.purchase_order_list_item, 104);
    layoutIds.put(R.layout.purchase_order_to_bill_bottom_sheet_layout, 105);
    layoutIds.put(R.layout.purchase_order_to_bill_header_layout, 106);
    layoutIds.put(R.layout.purchase_receive_to_bill_line_item_layout, 107);
    layoutIds.put(R.layout.receipt_inbox_list_item, 108);
    layoutIds.put(R.layout.recurring_invoice_list_item, 109);
    layoutIds.put(R.layout.refund_line_item, 110);
    layoutIds.put(R.layout.requested_details_banner, 111);
    layoutIds.put(R.layout.retail_base_tracking_search_layout, 112);
    layoutIds.put(R.layout.retail_batch_price_group_header, 113);
    layoutIds.put(R.layout.retail_batch_quantity_line_item_layout, 114);
    layoutIds.put(R.layout.retail_customer_item_layout, 115);
    layoutIds.put(R.layout.retail_item_layout, 116);
    layoutIds.put(R.layout.retail_line_item_header_layout, 117);
    layoutIds.put(R.layout.retail_line_item_layout, 118);
    layoutIds.put(R.layout.retail_salesperson_item_layout, 119);
    layoutIds.put(R.layout.retail_tracking_details_action_layout, 120);
    layoutIds.put(R.layout.retainer_invoice_drawn_status_layout, 121);
    layoutIds.put(R.layout.retainer_invoice_list_item, 122);
    layoutIds.put(R.layout.retainer_invoices_line_item, 123);
    layoutIds.put(R.layout.sales_history_list_item, 124);
    layoutIds.put(R.layout.sales_receipt_list_item, 125);
    layoutIds.put(R.layout.salesorder_line_item, 126);
    layoutIds.put(R.layout.salesorder_list_item, 127);
    layoutIds.put(R.layout.search_list_item, 128);
    layoutIds.put(R.layout.self_invoice_number_layout, 129);
    layoutIds.put(R.layout.serial_number_line_item_layout, 130);
    layoutIds.put(R.layout.serial_number_selection_layout, 131);
    layoutIds.put(R.layout.single_line_divider_with_padding, 132);
    layoutIds.put(R.layout.single_textview, 133);
    layoutIds.put(R.layout.stock_location_layout, 134);
    layoutIds.put(R.layout.storage_details_line_item_layout, 135);
    layoutIds.put(R.layout.storage_information_line_item_layout, 136);
    layoutIds.put(R.layout.storage_line_item_layout, 137);
    layoutIds.put(R.layout.storage_quantity_layout, 138);
    layoutIds.put(R.layout.storage_serial_num_addition_layout, 139);
    layoutIds.put(R.layout.tax_authority_list_item, 140);
    layoutIds.put(R.layout.tax_category_line_item, 141);
    layoutIds.put(R.layout.tax_exemption_list_item, 142);
    layoutIds.put(R.layout.tax_list_item, 143);
    layoutIds.put(R.layout.template_details_layout, 144);
    layoutIds.put(R.layout.timesheet_list_item, 145);
    layoutIds.put(R.layout.tracking_details_action_layout, 146);
    layoutIds.put(R.layout.transaction_address_redacted_warning_layout, 147);
    layoutIds.put(R.layout.transaction_associated_line_item_layout, 148);
    layoutIds.put(R.layout.transaction_customer_details_layout, 149);
    layoutIds.put(R.layout.transaction_details_header_label_value_layout, 150);
    // Opens the fourth range: (151 - 1) / 50 = 3, which sends it to the inline switch inside
    // getDataBinder rather than to a separate method.
    layoutIds.put(R.layout.transaction_details_header_layout, 151);
    // transaction_details_layout has a large-land variant under the same index; its case tries the
    // large-land tag before the default one.
    layoutIds.put(R.layout.transaction_details_layout, 152);
    layoutIds.put(R.layout.transaction_details_line_item, 153);
    layoutIds.put(R.layout.transaction_details_line_item_header, 154);
    layoutIds.put(R.layout.transaction_details_line_item_quantity_status, 155);
    layoutIds.put(R.layout.transaction_details_line_item_subtotal, 156);
    layoutIds.put(R.layout.transaction_details_line_items_layout, 157);
    layoutIds.put(R.layout.transaction_einvoice_details_layout, 158);
    layoutIds.put(R.layout.transaction_ereporting_layout, 159);
    layoutIds.put(R.layout.transaction_invoice_bill_date_layout, 160);
    layoutIds.put(R.layout.transaction_late_fee_invoice_details, 161);
    layoutIds.put(R.layout.transaction_more_information_layout, 162);
    layoutIds.put(R.layout.transaction_other_details_layout, 163);
    layoutIds.put(R.layout.transaction_po_associated_status_layout, 164);
    layoutIds.put(R.layout.transaction_recurring_date_layout, 165);
    layoutIds.put(R.layout.transaction_sales_receipt_payment_details_layout, 166);
    layoutIds.put(R.layout.transaction_so_asociated_status_layout, 167);
    layoutIds.put(R.layout.transaction_tax_summary_layout, 168);
    layoutIds.put(R.layout.unit_conversions_line_item_layout, 169);
    layoutIds.put(R.layout.user_list_item, 170);
    layoutIds.put(R.layout.vendor_associated_credits, 171);
    layoutIds.put(R.layout.vendor_associated_journals, 172);
    layoutIds.put(R.layout.vendor_associated_purchase_orders, 173);
    layoutIds.put(R.layout.vendor_credit_list_item, 174);
    layoutIds.put(R.layout.vendor_credits_line_item, 175);
    // vendor_invite_details accepts a large-land tag and a default tag under one index, but both
    // build the same binding class.
    layoutIds.put(R.layout.vendor_invite_details, 176);
    layoutIds.put(R.layout.vendors_list_item, 177);
    layoutIds.put(R.layout.vertical_label_value_red_color_view, 178);
    layoutIds.put(R.layout.vertical_label_value_view, 179);
    layoutIds.put(R.layout.vertical_label_value_view_with_info, 180);
    // Highest index put. The capacity of 181 given above equals the number of entries, so the
    // array holds all of them without growing.
    layoutIds.put(R.layout.whats_next_layout, 181);
  }



    /**
     * Returns null when the resource id is not in layoutIds, and when the index reaches a default
     * branch. It throws for a missing tag, for a tag that does not match the layout, and for a
     * required child that is missing from an included layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // For a resource id that was never put into layoutIds, SparseIntArray.get gives 0, so such
        // a view goes straight to the final return null without its tag being read.
        int get = layoutIds.get(i);
        // Zero is the only value that can fail this test, since every stored index is between 1
        // and 181.
        if (get > 0) {
            // Every branch below decides what to build by comparing this tag. A root without a tag
            // is rejected here, before any range is chosen, with a RuntimeException rather than
            // the IllegalArgumentException used for a tag with the wrong text.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50; the last group (151-181) is resolved here.
            int i1 = (get - 1) / 50;
            // Indexes 1 to 50 land here. For example, contact_details_layout with index 34 gives
            // (34 - 1) / 50 = 0.
            if (i1 == 0) {
                return createBinding(component, view, get, tag);
            }
            // Indexes 51 to 100. For example, item_details_layout with index 74 gives 73 / 50 = 1.
            if (i1 == 1) {
                return createBindingForLayout(component, view, get, tag);
            }
            // Indexes 101 to 150. For example, index 150 gives 149 / 50 = 2, while 151 gives 150 /
            // 50 = 3 and moves on to the next test.
            if (i1 == 2) {
                return createBindingForLayouts101To150(component, view, get, tag);
            }
            // Quotient 3 would cover 151 to 200, but layoutIds holds nothing above 181, so only
            // the cases below can be reached; an index with no case goes to default and then to
            // return null.
            if (i1 == 3) {
                // The last range is switched inline instead of in its own factory method. As in
                // the other ranges, each case checks the tag before building anything.
                switch (get) {
                    // Takes (view, component). Other classes in this range take (component, view),
                    // so each case has to follow the argument order of its own class's
                    // constructor.
                    case 151:
                        // The literal is compared against tag, so the comparison works whatever
                        // the tag holds. Any other string, for example a tag from a different
                        // layout that was passed in with this id, ends in the exception.
                        if (!"layout/transaction_details_header_layout_0".equals(tag)) {
                            String s = "The tag for transaction_details_header_layout is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // Built only after the tag matched, so a mismatched view never gets a
                        // half-built binding.
                        return new TransactionDetailsHeaderLayoutBindingImpl(view, component);
                    // Two resource variants share index 152. The large-land tag is tested first
                    // and returns its own class; only if it fails is the default tag required.
                    case 152:
                        // An exact match on the qualified folder prefix: a tag from a
                        // "layout-large" or "layout-land" folder would not match this and would
                        // fall to the default test below.
                        if ("layout-large-land/transaction_details_layout_0".equals(tag)) {
                            return new TransactionDetailsLayoutBindingLargeLandImpl(view, component);
                        }
                        // Reached only when the large-land test failed, so this exception covers
                        // every tag that is neither variant.
                        if (!"layout/transaction_details_layout_0".equals(tag)) {
                            String s = "The tag for transaction_details_layout is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionDetailsLayoutBindingImpl(view, component);
                    case 153:
                        if (!"layout/transaction_details_line_item_0".equals(tag)) {
                            String s = "The tag for transaction_details_line_item is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // A constructor call alone. These classes handle their own view lookup,
                        // unlike case 163 below, which maps its slots here.
                        return new TransactionDetailsLineItemBindingImpl(view, component);
                    // The braced cases pass (component, view); the braced block only scopes the
                    // local s, which is declared again in every case.
                    case 154:
                        {
                            if (!"layout/transaction_details_line_item_header_0".equals(tag)) {
                                String s = "The tag for transaction_details_line_item_header is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            // Argument order is (component, view), the reverse of the case above;
                            // swapping them would not compile, because the parameter types differ.
                            return new TransactionDetailsLineItemHeaderBindingImpl(component, view);
                        }
                    case 155:
                        if (!"layout/transaction_details_line_item_quantity_status_0".equals(tag)) {
                            String s = "The tag for transaction_details_line_item_quantity_status is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // Same (view, component) form as most non-braced cases in this range.
                        return new TransactionDetailsLineItemQuantityStatusBindingImpl(view, component);
                    case 156:
                        {
                            if (!"layout/transaction_details_line_item_subtotal_0".equals(tag)) {
                                String s = "The tag for transaction_details_line_item_subtotal is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            // Another (component, view) constructor, kept in its own braced block
                            // like the other cases with that order.
                            return new TransactionDetailsLineItemSubtotalBindingImpl(component, view);
                        }
                    case 157:
                        {
                            if (!"layout/transaction_details_line_items_layout_0".equals(tag)) {
                                String s = "The tag for transaction_details_line_items_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            // The line-items layout is built here as a whole binding; inside case
                            // 163 the same kind of binding arrives ready-made from the slot array
                            // and is only cast.
                            return new TransactionDetailsLineItemsLayoutBindingImpl(component, view);
                        }
                    case 158:
                        if (!"layout/transaction_einvoice_details_layout_0".equals(tag)) {
                            String s = "The tag for transaction_einvoice_details_layout is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // Case 163 also receives a binding for this layout, as a contained include
                        // in slot 10.
                        return new TransactionEinvoiceDetailsLayoutBindingImpl(view, component);
                    case 159:
                        {
                            if (!"layout/transaction_ereporting_layout_0".equals(tag)) {
                                String s = "The tag for transaction_ereporting_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            // (component, view) order. An instance of this class reaches case 163
                            // through slot 11.
                            return new TransactionEreportingLayoutBindingImpl(component, view);
                        }
                    case 160:
                        if (!"layout/transaction_invoice_bill_date_layout_0".equals(tag)) {
                            String s = "The tag for transaction_invoice_bill_date_layout is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // (view, component) order. A binding of this layout also appears in case
                        // 163 as an include from slot 14.
                        return new TransactionInvoiceBillDateLayoutBindingImpl(view, component);
                    case 161:
                        {
                            if (!"layout/transaction_late_fee_invoice_details_0".equals(tag)) {
                                String s = "The tag for transaction_late_fee_invoice_details is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            // (component, view) order. case 163 casts a binding of this layout
                            // from slot 13.
                            return new TransactionLateFeeInvoiceDetailsBindingImpl(component, view);
                        }
                    case 162:
                        if (!"layout/transaction_more_information_layout_0".equals(tag)) {
                            String s = "The tag for transaction_more_information_layout is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // (view, component) order. case 163 casts a binding of this layout from
                        // slot 18.
                        return new TransactionMoreInformationLayoutBindingImpl(view, component);
                    // The only case in this range whose binding is assembled by hand. It maps 22
                    // slots from the root, rebuilds four plain included cards by looking up their
                    // children, casts the data-bound includes directly, and wires everything into
                    // one TransactionOtherDetailsLayoutBindingImpl.
                    case 163:
                        {
                            // The tag is checked before any mapping, so a wrong view never reaches
                            // the slot lookups or their NullPointerExceptions.
                            if (!"layout/transaction_other_details_layout_0".equals(tag)) {
                                String s = "The tag for transaction_other_details_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            Object includes = TransactionOtherDetailsLayoutBindingImpl.sIncludes;
                            // Produces an array of exactly 22 entries, numbered by the include
                            // table and view-id table of the binding class. Each index used below
                            // must match the position mapBindings gives that view, so a change to
                            // the layout means checking every cast. A slot whose view is absent
                            // comes back null.
                            Object[] os = MapperBindings.mapBindings(component, view, 22,
                                    TransactionOtherDetailsLayoutBindingImpl.sIncludes,
                                    TransactionOtherDetailsLayoutBindingImpl.sViewsWithIds);
                            // Slot 6 is the root of the acquisition VAT summary card, or null when
                            // that card is not in the inflated tree. A null gives a null field
                            // instead of an error.
                            Object o1 = os[6];
                            AcquisitionVatSummaryBinding acquisitionVatSummary;
                            // The labelled block lets a lookup chain that succeeds jump out with
                            // its binding. Falling out of the nested ifs means a child was
                            // missing, and i2 then holds the id of the first missing one.
                            l2: {
                                if (o1 != null) {
                                    View view1 = (View) o1;
                                    // i2 is moved forward just before each lookup, so after a miss
                                    // it names that child. If vat_name_text is missing, i2 was set
                                    // to it one line earlier and the message reports that resource
                                    // name.
                                    int i2 = R.id.acquisition_vat_summary;
                                    LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view1,
                                            R.id.acquisition_vat_summary);
                                    // The container is found first, then the three text views
                                    // inside the card; the order of the ifs decides which id is
                                    // reported when several children are missing.
                                    if (layout != null) {
                                        i2 = R.id.vat_amount_text;
                                        RobotoRegularTextView view2 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                R.id.vat_amount_text);
                                        if (view2 != null) {
                                            i2 = R.id.vat_name_text;
                                            RobotoRegularTextView view3 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                    R.id.vat_name_text);
                                            if (view3 != null) {
                                                i2 = R.id.vat_summary_title;
                                                RobotoRegularTextView view4 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                        R.id.vat_summary_title);
                                                if (view4 != null) {
                                                    // The card root becomes the binding's root, so this
                                                    // cast also requires the included layout's top
                                                    // element to be a CardView; any other type fails
                                                    // with ClassCastException rather than the
                                                    // missing-view message.
                                                    CardView view5 = (CardView) view1;
                                                    // Constructed only after all four children were
                                                    // found, so the binding never holds a null child
                                                    // view.
                                                    acquisitionVatSummary = new AcquisitionVatSummaryBinding(view5, layout,
                                                            view2, view3, view4);
                                                    break l2;
                                                }
                                            }
                                        }
                                    }
                                    // Reached only after a lookup returned null. getResourceName
                                    // turns i2 into the full resource name for the message, and
                                    // the NullPointerException stops the whole binding, not just
                                    // this card.
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i2));
                                    throw new NullPointerException(s);
                                }
                                // With no view in slot 6 the field is set to null here, so the
                                // constructor below accepts a missing summary card.
                                acquisitionVatSummary = null;
                            }
                            // Slot 4 holds the address card root, the second of the four plain
                            // includes that are rebuilt by hand.
                            Object o2 = os[4];
                            // i2 starts at address_label_layout. The label-layout lookup below has
                            // no assignment of its own before it, so a miss there reports this
                            // value.
                            int i2 = R.id.address_label_layout;
                            TransactionAddressCardBinding addressCard;
                            l3: {
                                if (o2 != null) {
                                    View view1 = (View) o2;
                                    // The drop-down arrow is looked up first, but its id is put
                                    // into i2 only in the else branch further down, when the arrow
                                    // is missing.
                                    ImageView view2 = (ImageView) ViewBindings.findChildViewById(view1,
                                            R.id.address_drop_down_arrow);
                                    // When the arrow exists, the chain goes on to the label layout
                                    // while i2 still holds address_label_layout from above.
                                    if (view2 != null) {
                                        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view1,
                                                R.id.address_label_layout);
                                        if (layout != null) {
                                            // A separate counter i3 tracks the lookups after the
                                            // label layout. When one of them misses, i2 takes its
                                            // value just before the shared error message.
                                            int i3 = R.id.address_redacted_warning_layout;
                                            View view3 = ViewBindings.findChildViewById(view1,
                                                    R.id.address_redacted_warning_layout);
                                            if (view3 != null) {
                                                // The redacted-warning child is itself an included
                                                // layout, so it is turned into its own binding
                                                // object through bind; the other children stay plain
                                                // views.
                                                TransactionAddressRedactedWarningLayoutBinding2 redactedWarning =
                                                        TransactionAddressRedactedWarningLayoutBinding2.bind(view3);
                                                // i3 moves on only after the warning include was
                                                // bound, so a missing address_value reports that id
                                                // and not the warning layout's.
                                                i3 = R.id.address_value;
                                                LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view1,
                                                        R.id.address_value);
                                                if (layout1 != null) {
                                                    i3 = R.id.billing_shipping_address_layout;
                                                    View view4 = ViewBindings.findChildViewById(view1,
                                                            R.id.billing_shipping_address_layout);
                                                    if (view4 != null) {
                                                        // The billing-and-shipping child is checked against
                                                        // its own root view4, using the counter i4. A miss
                                                        // there throws at once with view4's resources and
                                                        // never reaches the i2 message further down.
                                                        int i4 = R.id.billing_address;
                                                        RobotoRegularTextView view5 = (RobotoRegularTextView) ViewBindings.findChildViewById(view4,
                                                                R.id.billing_address);
                                                        if (view5 != null) {
                                                            i4 = R.id.billing_address_info;
                                                            ImageView view6 = (ImageView) ViewBindings.findChildViewById(view4,
                                                                    R.id.billing_address_info);
                                                            if (view6 != null) {
                                                                i4 = R.id.billing_address_layout;
                                                                LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(view4,
                                                                        R.id.billing_address_layout);
                                                                if (layout2 != null) {
                                                                    i4 = R.id.shipping_address;
                                                                    RobotoRegularTextView view7 = (RobotoRegularTextView) ViewBindings.findChildViewById(view4,
                                                                            R.id.shipping_address);
                                                                    if (view7 != null) {
                                                                        i4 = R.id.shipping_address_layout;
                                                                        LinearLayout layout3 = (LinearLayout) ViewBindings.findChildViewById(view4,
                                                                                R.id.shipping_address_layout);
                                                                        if (layout3 != null) {
                                                                            // The nested include's root becomes the layout
                                                                            // argument of its binding, so this cast requires
                                                                            // that root to be a LinearLayout.
                                                                            LinearLayout layout4 = (LinearLayout) view4;
                                                                            // The inner binding is built before the card binding
                                                                            // because the card binding takes it as a constructor
                                                                            // argument.
                                                                            BillingShippingAddressLayoutBinding billingShippingAddress =
                                                                                    new BillingShippingAddressLayoutBinding(layout4, view5,
                                                                                            view6, layout2, view7, layout3);
                                                                            // Only after every child was found is the address
                                                                            // card root cast to CardView; a different root type
                                                                            // fails here with ClassCastException.
                                                                            CardView view8 = (CardView) view1;
                                                                            addressCard = new TransactionAddressCardBinding(view8,
                                                                                    view2, layout, redactedWarning, layout1,
                                                                                    billingShippingAddress);
                                                                            // Leaves the block with addressCard set; none of the
                                                                            // later assignments to i2 run on this path.
                                                                            break l3;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Messages for the nested layout use view4's
                                                        // resources and i4, so the id they name belongs to
                                                        // the billing-and-shipping include, not to the card.
                                                        String s = "Missing required view with ID: "
                                                                .concat(view4.getResources().getResourceName(i4));
                                                        throw new NullPointerException(s);
                                                    }
                                                }
                                            }
                                            // Copies the id that i3 held at the miss, for example
                                            // address_value, so the outer message names the child
                                            // that was actually missing.
                                            i2 = i3;
                                        }
                                    } else {
                                        // Reached only when the arrow itself is missing; the other
                                        // lookups after the arrow were never tried.
                                        i2 = R.id.address_drop_down_arrow;
                                    }
                                    // One message serves every miss in the outer chain; i2 holds
                                    // either the label layout id, the arrow id, or the value
                                    // copied from i3.
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i2));
                                    throw new NullPointerException(s);
                                }
                                // No address card in slot 4 gives a null field, and i2 keeps
                                // address_label_layout for the dispatch block below.
                                addressCard = null;
                            }
                            // Data-bound includes arrive in the slot array already as binding
                            // objects and are only cast, unlike the plain cards above, which are
                            // rebuilt from their children.
                            OtherDetailsPrimarySectionBinding primarySection = (OtherDetailsPrimarySectionBinding) os[9];
                            // Slot 21 is a custom view, not an include, so it is cast to its view
                            // class and passed through unchanged.
                            ViewApprovalHistoryLayout layout = (ViewApprovalHistoryLayout) os[21];
                            Object o3 = os[5];
                            DeliveryAddressCardBinding deliveryAddressCard;
                            l4: {
                                if (o3 != null) {
                                    View view1 = (View) o3;
                                    // i3 starts at delivery_address for the first lookup and moves
                                    // to delivery_address_text only after that one succeeded, so
                                    // each miss reports its own id.
                                    int i3 = R.id.delivery_address;
                                    RobotoRegularTextView view2 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                            R.id.delivery_address);
                                    if (view2 != null) {
                                        RobotoRegularTextView view3 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                R.id.delivery_address_text);
                                        if (view3 != null) {
                                            CardView view4 = (CardView) view1;
                                            deliveryAddressCard = new DeliveryAddressCardBinding(view4, view2, view3);
                                            break l4;
                                        }
                                        // Reached when the first text view exists but the second
                                        // does not, so the message names delivery_address_text.
                                        i3 = R.id.delivery_address_text;
                                    }
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i3));
                                    throw new NullPointerException(s);
                                }
                                // A missing delivery card in slot 5 gives a null field without
                                // error.
                                deliveryAddressCard = null;
                            }
                            // Slot 3 holds the dispatch-from card, the last plain include rebuilt
                            // by hand.
                            Object o4 = os[3];
                            DispatchFromAddressCardBinding dispatchFromAddressCard;
                            l5: {
                                if (o4 != null) {
                                    View view1 = (View) o4;
                                    // Follows the address card's pattern on another card. i2 still
                                    // holds address_label_layout here, since every path that
                                    // leaves the address block without throwing leaves it
                                    // unchanged, so a missing label layout in this card is
                                    // reported under that id.
                                    ImageView view2 = (ImageView) ViewBindings.findChildViewById(view1,
                                            R.id.address_drop_down_arrow);
                                    if (view2 != null) {
                                        LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view1,
                                                R.id.address_label_layout);
                                        if (layout1 != null) {
                                            // i2 is moved to the text id only after the arrow and
                                            // the label layout were both found.
                                            i2 = R.id.dispatch_from_address_text;
                                            RobotoRegularTextView view3 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                    R.id.dispatch_from_address_text);
                                            if (view3 != null) {
                                                CardView view4 = (CardView) view1;
                                                dispatchFromAddressCard = new DispatchFromAddressCardBinding(view4, view2,
                                                        layout1, view3);
                                                break l5;
                                            }
                                        }
                                    } else {
                                        i2 = R.id.address_drop_down_arrow;
                                    }
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i2));
                                    throw new NullPointerException(s);
                                }
                                dispatchFromAddressCard = null;
                            }
                            // Slots 7 to 20 hold data-bound includes and are cast directly. A cast
                            // fails with ClassCastException if a slot holds a different type, so
                            // the layout and these types must change together.
                            TransactionEinvoiceDetailsLayoutBinding einvoiceDetails = (TransactionEinvoiceDetailsLayoutBinding) os[10];
                            TransactionEreportingLayoutBinding ereporting = (TransactionEreportingLayoutBinding) os[11];
                            TransactionInvoiceBillDateLayoutBinding invoiceBillDate = (TransactionInvoiceBillDateLayoutBinding) os[14];
                            TransactionSoAsociatedStatusLayoutBinding soAssociatedStatus = (TransactionSoAsociatedStatusLayoutBinding) os[15];
                            // The line-items binding comes from slot 20, the highest include slot;
                            // slot 21 is the approval history view cast above.
                            TransactionDetailsLineItemsLayoutBinding lineItems = (TransactionDetailsLineItemsLayoutBinding) os[20];
                            TransactionSalesReceiptPaymentDetailsLayoutBinding salesReceiptPaymentDetails =
                                    (TransactionSalesReceiptPaymentDetailsLayoutBinding) os[17];
                            TransactionPoAssociatedStatusLayoutBinding poAssociatedStatus = (TransactionPoAssociatedStatusLayoutBinding) os[16];
                            TransactionRecurringDateLayoutBinding recurringDate = (TransactionRecurringDateLayoutBinding) os[12];
                            // Slot 2 holds the re-sign card. Its chain checks six children, but
                            // only the button, the button container and the warning message go
                            // into ReSignCardBinding.
                            Object o5 = os[2];
                            ReSignCardBinding reSignCard;
                            l6: {
                                if (o5 != null) {
                                    View view1 = (View) o5;
                                    RobotoMediumTextView view2 = (RobotoMediumTextView) ViewBindings.findChildViewById(view1,
                                            R.id.re_sign_button);
                                    // i3 is declared without a value; every path that reaches the
                                    // shared throw assigns it first, as Java's definite-assignment
                                    // rule requires.
                                    int i3;
                                    // The button is looked up first; when it is missing, the outer
                                    // else puts its id into i3.
                                    if (view2 != null) {
                                        LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view1,
                                                R.id.resign_button_container);
                                        if (layout1 != null) {
                                            i3 = R.id.resign_info_container;
                                            // The info container and the two image views next to
                                            // it are only tested for presence, so a layout without
                                            // them fails here with their ids.
                                            if ((LinearLayout) ViewBindings.findChildViewById(view1,
                                                    R.id.resign_info_container) != null) {
                                                i3 = R.id.resign_info_icon_details_screen;
                                                if ((AppCompatImageView) ViewBindings.findChildViewById(view1,
                                                        R.id.resign_info_icon_details_screen) != null) {
                                                    i3 = R.id.resign_right_arrow;
                                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view1,
                                                            R.id.resign_right_arrow) != null) {
                                                        RobotoRegularTextView view3 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                                R.id.resign_warning_message);
                                                        if (view3 != null) {
                                                            // The re-sign card root is cast only after all six
                                                            // children were found.
                                                            CardView view4 = (CardView) view1;
                                                            reSignCard = new ReSignCardBinding(view4, view2, layout1, view3);
                                                            break l6;
                                                        }
                                                        i3 = R.id.resign_warning_message;
                                                    }
                                                }
                                            }
                                        } else {
                                            i3 = R.id.resign_button_container;
                                        }
                                    } else {
                                        i3 = R.id.re_sign_button;
                                    }
                                    // The message uses the re-sign card's own resources and
                                    // whichever id i3 holds at the miss.
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i3));
                                    throw new NullPointerException(s);
                                }
                                // A missing re-sign card in slot 2 gives a null field.
                                reSignCard = null;
                            }
                            OtherDetailsStatusSectionBinding statusSection = (OtherDetailsStatusSectionBinding) os[8];
                            // Slot 0 is the root NestedScrollView. The binding keeps it as
                            // scrollView, and its tag is cleared below.
                            NestedScrollView view1 = (NestedScrollView) os[0];
                            TransactionLateFeeInvoiceDetailsBinding lateFeeInvoiceDetails = (TransactionLateFeeInvoiceDetailsBinding) os[13];
                            TransactionMoreInformationLayoutBinding moreInformation = (TransactionMoreInformationLayoutBinding) os[18];
                            TransactionTaxSummaryLayoutBinding taxSummary = (TransactionTaxSummaryLayoutBinding) os[19];
                            OtherDetailsExtraSectionBinding extraSection = (OtherDetailsExtraSectionBinding) os[7];
                            // Arguments follow the constructor's parameter order, not slot order;
                            // for example, the scroll view from slot 0 comes near the end, after
                            // the re-sign card from slot 2.
                            TransactionOtherDetailsLayoutBindingImpl binding = new TransactionOtherDetailsLayoutBindingImpl(
                                    component, view, acquisitionVatSummary, addressCard, primarySection, layout,
                                    deliveryAddressCard, dispatchFromAddressCard, einvoiceDetails, ereporting,
                                    invoiceBillDate, soAssociatedStatus, lineItems, salesReceiptPaymentDetails,
                                    poAssociatedStatus, recurringDate, reSignCard, statusSection, view1,
                                    lateFeeInvoiceDetails, moreInformation, taxSummary, extraSection);
                            // As a long, -1 has all 64 bits set, so every flag the binding tracks
                            // is marked dirty before the first bind.
                            binding.mDirtyFlags = -1L;
                            // Each data-bound include is registered with this outer binding. The
                            // list covers the includes cast from slots 7 to 20, but none of the
                            // four cards rebuilt by hand and not the approval history view.
                            MapperBindings.setContainedBinding(binding, binding.primarySection);
                            MapperBindings.setContainedBinding(binding, binding.einvoiceDetailsLayout);
                            MapperBindings.setContainedBinding(binding, binding.ereportingLayout);
                            MapperBindings.setContainedBinding(binding, binding.invoiceBillDateLayout);
                            MapperBindings.setContainedBinding(binding, binding.soAssociatedStatusLayout);
                            MapperBindings.setContainedBinding(binding, binding.lineItemsLayout);
                            ((LinearLayout) os[1]).setTag(null);
                            // Between the contained bindings, the tag of the LinearLayout in slot
                            // 1 is cleared; that view has no field of its own, so it is reached
                            // through the slot array.
                            MapperBindings.setContainedBinding(binding, binding.salesReceiptPaymentDetailsLayout);
                            MapperBindings.setContainedBinding(binding, binding.poAssociatedStatusLayout);
                            MapperBindings.setContainedBinding(binding, binding.recurringDateLayout);
                            MapperBindings.setContainedBinding(binding, binding.statusSection);
                            // The root scroll view's tag is cleared through the binding field,
                            // which is the same object as slot 0.
                            binding.scrollView.setTag(null);
                            MapperBindings.setContainedBinding(binding, binding.lateFeeInvoiceDetails);
                            MapperBindings.setContainedBinding(binding, binding.moreInformationLayout);
                            MapperBindings.setContainedBinding(binding, binding.taxSummaryLayout);
                            // Registration ends with the extra section from slot 7, the last
                            // data-bound include.
                            MapperBindings.setContainedBinding(binding, binding.extraSection);
                            // Stores the binding on the root view once every field is set.
                            MapperBindings.setRootTag(binding, view);
                            // Called last, so the first pass runs against a fully wired binding
                            // with all contained bindings already registered.
                            binding.invalidateAll();
                            // Returned directly; the caller receives the concrete class as a
                            // ViewDataBinding.
                            return binding;
                        }
                    case 164:
                        if (!"layout/transaction_po_associated_status_layout_0".equals(tag)) {
                            String s = "The tag for transaction_po_associated_status_layout is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // (view, component) order. case 163 reaches a binding of this layout
                        // through slot 16.
                        return new TransactionPoAssociatedStatusLayoutBindingImpl(view, component);
                    case 165:
                        if (!"layout/transaction_recurring_date_layout_0".equals(tag)) {
                            String s = "The tag for transaction_recurring_date_layout is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // (view, component) order. case 163 casts a binding of this layout from
                        // slot 12.
                        return new TransactionRecurringDateLayoutBindingImpl(view, component);
                    case 166:
                        {
                            if (!"layout/transaction_sales_receipt_payment_details_layout_0".equals(tag)) {
                                String s = "The tag for transaction_sales_receipt_payment_details_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            // (component, view) order. case 163 casts a binding of this layout
                            // from slot 17.
                            return new TransactionSalesReceiptPaymentDetailsLayoutBindingImpl(component, view);
                        }
                    case 167:
                        if (!"layout/transaction_so_asociated_status_layout_0".equals(tag)) {
                            String s = "The tag for transaction_so_asociated_status_layout is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // (view, component) order. case 163 casts a binding of this layout from
                        // slot 15.
                        return new TransactionSoAsociatedStatusLayoutBindingImpl(view, component);
                    case 168:
                        {
                            if (!"layout/transaction_tax_summary_layout_0".equals(tag)) {
                                String s = "The tag for transaction_tax_summary_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            // (component, view) order. case 163 casts a binding of this layout
                            // from slot 19.
                            return new TransactionTaxSummaryLayoutBindingImpl(component, view);
                        }
                    case 169:
                        if (!"layout/unit_conversions_line_item_layout_0".equals(tag)) {
                            String s = "The tag for unit_conversions_line_item_layout is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // Index 169, (168) / 50 = 3, still handled by this inline switch.
                        return new UnitConversionsLineItemLayoutBindingImpl(view, component);
                    case 170:
                        if (!"layout/user_list_item_0".equals(tag)) {
                            String s = "The tag for user_list_item is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // (view, component) order, as with the other list-item bindings in this
                        // range except the braced ones.
                        return new UserListItemBindingImpl(view, component);
                    case 171:
                        if (!"layout/vendor_associated_credits_0".equals(tag)) {
                            String s = "The tag for vendor_associated_credits is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // Index 171 with the usual (view, component) order.
                        return new VendorAssociatedCreditsBindingImpl(view, component);
                    case 172:
                        if (!"layout/vendor_associated_journals_0".equals(tag)) {
                            String s = "The tag for vendor_associated_journals is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        return new VendorAssociatedJournalsBindingImpl(view, component);
                    case 173:
                        {
                            if (!"layout/vendor_associated_purchase_orders_0".equals(tag)) {
                                String s = "The tag for vendor_associated_purchase_orders is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            // The braced block marks this (component, view) constructor, like the
                            // other braced cases in this switch.
                            return new VendorAssociatedPurchaseOrdersBindingImpl(component, view);
                        }
                    case 174:
                        if (!"layout/vendor_credit_list_item_0".equals(tag)) {
                            String s = "The tag for vendor_credit_list_item is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        return new VendorCreditListItemBindingImpl(view, component);
                    case 175:
                        if (!"layout/vendor_credits_line_item_0".equals(tag)) {
                            String s = "The tag for vendor_credits_line_item is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        return new VendorCreditsLineItemBindingImpl(view, component);
                    // Two accepted tags, one binding class. The large-land test only keeps that
                    // tag from reaching the exception below.
                    case 176:
                        // Matches before the default tag is tested, though either path builds a
                        // VendorInviteDetailsBinding with the same arguments.
                        if ("layout-large-land/vendor_invite_details_0".equals(tag)) {
                            return new VendorInviteDetailsBinding(view, component);
                        }
                        if (!"layout/vendor_invite_details_0".equals(tag)) {
                            String s = "The tag for vendor_invite_details is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // Reached only for the default tag; every other tag threw just above.
                        return new VendorInviteDetailsBinding(view, component);
                    case 177:
                        if (!"layout/vendors_list_item_0".equals(tag)) {
                            String s = "The tag for vendors_list_item is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // Index 177 gives (176) / 50 = 3.
                        return new VendorsListItemBindingImpl(view, component);
                    case 178:
                        if (!"layout/vertical_label_value_red_color_view_0".equals(tag)) {
                            String s = "The tag for vertical_label_value_red_color_view is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // (view, component) order; the three vertical label-value layouts each
                        // have their own binding class.
                        return new VerticalLabelValueRedColorViewBindingImpl(view, component);
                    case 179:
                        if (!"layout/vertical_label_value_view_0".equals(tag)) {
                            String s = "The tag for vertical_label_value_view is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        return new VerticalLabelValueViewBindingImpl(view, component);
                    case 180:
                        if (!"layout/vertical_label_value_view_with_info_0".equals(tag)) {
                            String s = "The tag for vertical_label_value_view_with_info is invalid. Received: " + tag;
                            throw new IllegalArgumentException(s);
                        }
                        // Index 180, second to last; only whats_next_layout comes after it.
                        return new VerticalLabelValueViewWithInfoBindingImpl(view, component);
                    // The last case, and the second one in this switch built by hand: 7 slots, no
                    // includes.
                    case 181:
                        {
                            if (!"layout/whats_next_layout_0".equals(tag)) {
                                String s = "The tag for whats_next_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(s);
                            }
                            // The id table is read from the binding class; the includes argument
                            // is null because this layout has no includes.
                            Object viewsWithIds = WhatsNextLayoutBindingImpl.sViewsWithIds;
                            // Returns exactly 7 entries. Slot 0 is the card root, whose tag is
                            // cleared below.
                            Object[] os = MapperBindings.mapBindings(component, view, 7, null,
                                    WhatsNextLayoutBindingImpl.sViewsWithIds);
                            // Slots 1 to 6 are cast to the view types the layout must have; a
                            // different type fails here with ClassCastException.
                            ImageView view1 = (ImageView) os[2];
                            RobotoMediumTextView view2 = (RobotoMediumTextView) os[5];
                            RobotoRegularTextView view3 = (RobotoRegularTextView) os[4];
                            LinearLayout layout = (LinearLayout) os[1];
                            RobotoMediumTextView view4 = (RobotoMediumTextView) os[6];
                            LinearLayout layout1 = (LinearLayout) os[3];
                            WhatsNextLayoutBindingImpl binding =
                                    new WhatsNextLayoutBindingImpl(component, view, view2, view3, layout, view4, layout1);
                            // All 64 bits set, marking every tracked flag dirty, as in case 163.
                            binding.mDirtyFlags = -1L;
                            ((CardView) os[0]).setTag(null);
                            // The root tag is set only after the slot 0 card's tag was cleared.
                            MapperBindings.setRootTag(binding, view);
                            // Called last so the first bind pass sees the finished binding.
                            binding.invalidateAll();
                            return binding;
                        }
                    // Reached by an index from 151 to 200 without a case; no exception, the method
                    // returns null below.
                    default:
                        break;
                }
            }
        }
        // Also reached directly when the resource id is not in layoutIds. A null here is the only
        // result that does not come from a factory branch.
        return null;
    }

    /**
     * Variant for a layout inflated into several root views. It returns null for every input and
     * only checks the tag of the first view of a known layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // Order of the tests matters: the null and length checks run before views[0] is read, and
        // an unknown layout skips the tag check entirely.
        if (views != null && views.length != 0 && layoutIds.get(i) > 0 && views[0].getTag() == null) {
            // Same message and exception type as the single-view variant, so a missing tag is
            // reported the same way for both.
            throw new RuntimeException("view must have a tag");
        }
        // Also returned after the tag check passed; no layout in this mapper is built from a view
        // array.
        return null;
    }



  // Builds the binding for the given layout index after checking that the view's tag matches the layout.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // layoutId is the index from 1 to 50 taken from layoutIds, not a resource id; any other value
    // goes to default and gives null.
    switch(layoutId) {
      // Braced blocks let every case declare mapped, binding and the view locals under the same
      // names.
      case 1: {
        // Positive-match form: the constructor runs only on the exact tag, and anything else
        // reaches the throw.
        if ("layout/add_batch_details_layout_0".equals(tag)) {
          return new AddBatchDetailsBinding(view, component);
        }
        // Message names the layout and the received tag, e.g. "Received: layout/bills_line_item_0"
        // if a view of another layout came in with this id.
        throw new IllegalArgumentException("The tag for add_batch_details_layout is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/add_serial_number_bottom_sheet_layout_0".equals(tag)) {
          return new AddSerialNumberSheetBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for add_serial_number_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/address_details_layout_0".equals(tag)) {
          return new AddressDetailsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for address_details_layout is invalid. Received: " + tag);
      }
      // Negated form of the tag test; when the tag is wrong, nothing is mapped.
      case 4: {
        // Throwing before mapBindings means a wrong view never has its children looked up.
        if (!"layout/advance_inventory_details_missing_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for advance_inventory_details_missing_layout is invalid. Received: " + tag);
        }
        // Five slots, no includes. The slot positions come from
        // TrackingDetailsBinding.sViewsWithIds, so that table and these casts must agree.
        Object[] mapped = MapperBindings.mapBindings(component, view, 5, null, TrackingDetailsBinding.sViewsWithIds);
        ImageView view1 = (ImageView) mapped[1];
        RobotoRegularTextView view2 = (RobotoRegularTextView) mapped[3];
        RobotoMediumTextView view3 = (RobotoMediumTextView) mapped[2];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[4];
        TrackingDetailsBinding binding = new TrackingDetailsBinding(component, view, view2, view4);
        // This class names its flag field dirtyFlags instead of mDirtyFlags; the value -1L still
        // sets every bit.
        binding.dirtyFlags = -1L;
        ((CardView) mapped[0]).setTag(null);
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 5: {
        if ("layout/announcement_list_item_0".equals(tag)) {
          return new AnnouncementListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for announcement_list_item is invalid. Received: " + tag);
      }
      // applied_credits_line_item is bound by CreditNoteDetailBinding; the tag, not the class
      // name, is what has to match the layout.
      case 6: {
        if ("layout/applied_credits_line_item_0".equals(tag)) {
          return new CreditNoteDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for applied_credits_line_item is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/applied_invoices_line_item_0".equals(tag)) {
          return new InvoiceItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for applied_invoices_line_item is invalid. Received: " + tag);
      }
      // Built by hand: 10 slots with includes, one of them a plain tracking include that is
      // rebuilt from its children below.
      case 8: {
        if (!"layout/associated_item_details_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for associated_item_details_layout is invalid. Received: " + tag);
        }
        // mapBindings returns 10 entries numbered by LineItemDetailsBinding3's include and id
        // tables.
        Object[] mapped = MapperBindings.mapBindings(component, view, 10, LineItemDetailsBinding3.sIncludes,
            LineItemDetailsBinding3.sViewsWithIds);
        // Slot 0 is the root layout; its tag is cleared below through the rootLayout field.
        LinearLayout layout = (LinearLayout) mapped[0];
        ImageView view1 = (ImageView) mapped[1];
        // Slot 7 already holds a binding object because that include is data-bound; it is cast,
        // not rebuilt.
        AssociatedItemHeaderBinding headerBinding = (AssociatedItemHeaderBinding) mapped[7];
        // Slot 6 holds the plain tracking include as a view, or null when that include is absent.
        Object trackingView = mapped[6];
        TrackingDetailsSelectionBinding trackingBinding;
        // The labelled block exits with a finished binding; falling out of the ifs means a child
        // was missing, named by missingId.
        bindTracking: {
          if (trackingView != null) {
            View trackingRoot = (View) trackingView;
            // missingId moves ahead of each lookup: error_message, then the drop-down arrow, then
            // the selection text, then the details layout.
            int missingId = R.id.error_message;
            RobotoRegularTextView errorMessage = (RobotoRegularTextView) ViewBindings.findChildViewById(trackingRoot,
                R.id.error_message);
            if (errorMessage != null) {
              missingId = R.id.more_information_drop_down_arrow;
              ImageView dropDownArrow = (ImageView) ViewBindings.findChildViewById(trackingRoot,
                  R.id.more_information_drop_down_arrow);
              if (dropDownArrow != null) {
                // The include root is cast to LinearLayout only after two children were found, so
                // a root of another type fails with ClassCastException, not the missing-view
                // message.
                LinearLayout trackingLayout = (LinearLayout) trackingRoot;
                missingId = R.id.select_tracking_details_text;
                RobotoRegularTextView selectTrackingText = (RobotoRegularTextView) ViewBindings.findChildViewById(
                    trackingRoot, R.id.select_tracking_details_text);
                if (selectTrackingText != null) {
                  missingId = R.id.tracking_details_layout;
                  LinearLayout trackingDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(trackingRoot,
                      R.id.tracking_details_layout);
                  if (trackingDetailsLayout != null) {
                    // Arguments go in the class's parameter order: arrow, root, details layout,
                    // error text, selection text, which differs from the order of the lookups.
                    trackingBinding = new TrackingDetailsSelectionBinding(dropDownArrow, trackingLayout,
                        trackingDetailsLayout, errorMessage, selectTrackingText);
                    break bindTracking;
                  }
                }
              }
            }
            // Uses the tracking include's resources to turn missingId into a full resource name
            // for the message.
            String message = "Missing required view with ID: "
                .concat(trackingRoot.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
          }
          // No tracking include in slot 6 gives a null field rather than an error.
          trackingBinding = null;
        }
        // The remaining slots are cast after the include blocks; their order in the array and in
        // the constructor call is independent.
        LinearLayout layout1 = (LinearLayout) mapped[8];
        RobotoRegularTextView view2 = (RobotoRegularTextView) mapped[4];
        ImageView view3 = (ImageView) mapped[9];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[5];
        RobotoRegularTextView view5 = (RobotoRegularTextView) mapped[3];
        // The constructor takes the root, image, header include, tracking include and five more
        // views in that order.
        LineItemDetailsBinding3 binding = new LineItemDetailsBinding3(component, view, layout, view1, headerBinding,
            trackingBinding, layout1, view2, view4, view5);
        // Every flag is set before tags are cleared and the binding is invalidated.
        binding.mDirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.itemImage.setTag(null);
        // Only the header include from slot 7 is registered as contained; the tracking binding
        // built by hand is not.
        MapperBindings.setContainedBinding(binding, binding.associatedItemHeader);
        // The LinearLayout in slot 2 has no field, so its tag is cleared through a cast right
        // after this line.
        binding.itemUnitValue.setTag(null);
        ((LinearLayout) mapped[2]).setTag(null);
        binding.locationText.setTag(null);
        binding.quantityText.setTag(null);
        // The root tag is set after all the child tags are cleared.
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 9: {
        if ("layout/associated_items_layout_0".equals(tag)) {
          return new AssociatedItemsLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for associated_items_layout is invalid. Received: " + tag);
      }
      // Built by hand: 13 slots, two data-bound includes, and three plain includes handled one by
      // one.
      case 10: {
        if (!"layout/base_tracking_search_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for base_tracking_search_layout is invalid. Received: " + tag);
        }
        // ItemsFragmentBinding's tables decide the numbering of the 13 slots this case casts.
        Object[] mapped = MapperBindings.mapBindings(component, view, 13, ItemsFragmentBinding.sIncludes,
            ItemsFragmentBinding.sViewsWithIds);
        AppBarLayout layout = (AppBarLayout) mapped[2];
        RecyclerView view1 = (RecyclerView) mapped[12];
        LinearLayout layout1 = (LinearLayout) mapped[1];
        // Slots 9 and 8 hold data-bound includes, cast directly and registered as contained
        // bindings further down.
        BarcodeScannerSectionBinding includedLayout = (BarcodeScannerSectionBinding) mapped[9];
        // Slot 7 is a plain include bound through EmptyStateBinding2.bind when present; a null
        // slot gives a null field.
        Object listView = mapped[7];
        EmptyStateBinding2 listBinding;
        // Unlike the toolbar and filter includes, this include is not checked child by child here;
        // its own bind call is used instead.
        if (listView != null) {
          listBinding = EmptyStateBinding2.bind((View) listView);
        } else {
          listBinding = null;
        }
        ItemSummaryBinding includedRow = (ItemSummaryBinding) mapped[8];
        LinearLayout layout2 = (LinearLayout) mapped[3];
        // Slot 6 holds the selected-filter include, which is rebuilt from three children.
        Object filterView = mapped[6];
        SelectedFilterBinding filterBinding;
        bindFilter: {
          if (filterView != null) {
            View filterRoot = (View) filterView;
            // missingId starts at close_icon. filter_label is only tested for presence; its id is
            // assigned in the else branch when it is missing.
            int missingId = R.id.close_icon;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(filterRoot,
                R.id.close_icon);
            if (closeIcon != null) {
              LinearLayout filterLayout = (LinearLayout) filterRoot;
              // The label is required but not kept: SelectedFilterBinding receives the root, the
              // close icon and the selected-filter text only.
              if ((RobotoRegularTextView) ViewBindings.findChildViewById(filterRoot, R.id.filter_label) != null) {
                RobotoMediumTextView selectedFilter = (RobotoMediumTextView) ViewBindings.findChildViewById(filterRoot,
                    R.id.selected_filter);
                if (selectedFilter != null) {
                  // Built only after all three children were found.
                  filterBinding = new SelectedFilterBinding(filterLayout, closeIcon, selectedFilter);
                  break bindFilter;
                }
                missingId = R.id.selected_filter;
              } else {
                missingId = R.id.filter_label;
              }
            }
            // A miss anywhere in the filter include throws, naming the child from the include's
            // resources.
            String message = "Missing required view with ID: "
                .concat(filterRoot.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
          }
          filterBinding = null;
        }
        Object commonView = mapped[5];
        // The conditional form gives null when slot 5 is empty; otherwise ProgressBarBinding.bind
        // converts the view.
        ProgressBarBinding commonBinding = commonView != null ? ProgressBarBinding.bind((View) commonView) : null;
        RelativeLayout layout3 = (RelativeLayout) mapped[0];
        CoordinatorLayout layout4 = (CoordinatorLayout) mapped[10];
        CustomSearchLayout layout5 = (CustomSearchLayout) mapped[11];
        // Slot 4 holds the filter-list toolbar include, checked against eleven child ids in a
        // fixed order.
        Object toolbarView = mapped[4];
        FilterListToolbarBinding toolbarBinding;
        bindToolbar: {
          if (toolbarView != null) {
            View toolbarRoot = (View) toolbarView;
            // Each missingId assignment comes just before its lookup. For example, when sub_title
            // is missing, missingId was set to sub_title one line earlier and the message names
            // it.
            int missingId = R.id.close;
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(toolbarRoot, R.id.close);
            if (close != null) {
              missingId = R.id.filter_divider;
              // The divider and, at the end, the inner Toolbar are only tested for presence;
              // neither is passed to FilterListToolbarBinding.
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
                                // Last lookup in the chain. If it succeeds, nothing else can fail
                                // before the binding is built.
                                if ((Toolbar) ViewBindings.findChildViewById(toolbarRoot,
                                    R.id.zi_sort_field_layout_toolbar) != null) {
                                  // The toolbar root is cast only at the end, so a root that is
                                  // not a LinearLayout fails with ClassCastException after every
                                  // child lookup succeeded.
                                  LinearLayout toolbarLayout = (LinearLayout) toolbarRoot;
                                  // Ten values in the class's parameter order, starting with the
                                  // root.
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
            // Resources of the toolbar include turn missingId into the resource name for the
            // message.
            String message = "Missing required view with ID: "
                .concat(toolbarRoot.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
          }
          toolbarBinding = null;
        }
        // Mixes plain views, cast includes and hand-built bindings; a null from an absent optional
        // include goes in as a null field.
        ItemsFragmentBinding binding = new ItemsFragmentBinding(component, view, layout, view1, layout1,
            includedLayout, listBinding, includedRow, layout2, filterBinding, commonBinding, layout3, layout4, layout5,
            toolbarBinding);
        // All flags dirty before the first bind.
        binding.mDirtyFlags = -1L;
        binding.appBarLayout.setTag(null);
        binding.headerLayout.setTag(null);
        // Only the two data-bound includes are registered. The three plain include bindings built
        // above are not passed to setContainedBinding.
        MapperBindings.setContainedBinding(binding, binding.searchBinding);
        MapperBindings.setContainedBinding(binding, binding.unitBinding);
        binding.preferredBinLayout.setTag(null);
        binding.rootLayout.setTag(null);
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      // Built by hand from 18 slots. BatchDetailsBinding2 names its tables includedLayouts and
      // viewIdToIndex instead of sIncludes and sViewsWithIds.
      case 11: {
        if (!"layout/batch_addition_quantity_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for batch_addition_quantity_layout is invalid. Received: " + tag);
        }
        // Returns 18 entries. Slots 5 and 6 hold data-bound includes; slot 4 holds a plain include
        // view.
        Object[] mapped = MapperBindings.mapBindings(component, view, 18, BatchDetailsBinding2.includedLayouts,
            BatchDetailsBinding2.viewIdToIndex);
        LinearLayout layout = (LinearLayout) mapped[3];
        RobotoRegularButton button = (RobotoRegularButton) mapped[17];
        RobotoRegularTextView view1 = (RobotoRegularTextView) mapped[11];
        LinearLayout layout1 = (LinearLayout) mapped[9];
        LinearLayout layout2 = (LinearLayout) mapped[15];
        LinearLayout layout3 = (LinearLayout) mapped[12];
        RecyclerView view2 = (RecyclerView) mapped[14];
        InsetAwareLinearLayout layout4 = (InsetAwareLinearLayout) mapped[8];
        BarcodeScannerSectionBinding includedLayout = (BarcodeScannerSectionBinding) mapped[6];
        ItemSummaryBinding includedRow = (ItemSummaryBinding) mapped[5];
        RobotoRegularTextView view3 = (RobotoRegularTextView) mapped[13];
        InsetAwareCoordinatorLayout layout5 = (InsetAwareCoordinatorLayout) mapped[0];
        RobotoRegularButton button1 = (RobotoRegularButton) mapped[16];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[10];
        Object storageView = mapped[4];
        // A null slot 4 skips the bind call, so a layout without the storage include still builds.
        if (storageView != null) {
          StorageIncludeBinding.bind((View) storageView);
        }
        AppBarLayout layout6 = (AppBarLayout) mapped[7];
        // The constructor takes component, root view, the slot 3 layout, the two includes from
        // slots 6 and 5, and the coordinator from slot 0, in that order.
        BatchDetailsBinding2 binding = new BatchDetailsBinding2(component, view, layout, includedLayout, includedRow,
            layout5);
        // This class also names its flag field dirtyFlags.
        binding.dirtyFlags = -1L;
        binding.contentLayout.setTag(null);
        // Both data-bound includes are registered before the two cast-only views in slots 1 and 2
        // have their tags cleared.
        MapperBindings.setContainedBinding(binding, binding.lineItemDetails);
        MapperBindings.setContainedBinding(binding, binding.trackingDetailsAction);
        ((InsetAwareCollapsingToolbarLayout) mapped[1]).setTag(null);
        ((InsetAwareLinearLayout) mapped[2]).setTag(null);
        binding.coordinatorLayout.setTag(null);
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      // Index 12, the plain-constructor form, with no slots mapped here.
      case 12: {
        if ("layout/batch_details_label_value_layout_0".equals(tag)) {
          // Written with its package prefix because no import names this class.
          return new app.databinding.RobotoTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for batch_details_label_value_layout is invalid. Received: " + tag);
      }
      // Negated tag test followed by a plain (component, view) constructor.
      case 13: {
        if (!"layout/batch_quantity_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for batch_quantity_layout is invalid. Received: " + tag);
        }
        // GalleLiaBinding takes (component, view); a call with the other order would not compile.
        return new GalleLiaBinding(component, view);
      }
      case 14: {
        if ("layout/batch_quantity_line_item_layout_0".equals(tag)) {
          return new BatchDetailsBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for batch_quantity_line_item_layout is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/batch_selection_line_item_layout_0".equals(tag)) {
          return new BatchDetailsBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for batch_selection_line_item_layout is invalid. Received: " + tag);
      }
      case 16: {
        if (!"layout/batch_storages_line_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for batch_storages_line_item_layout is invalid. Received: " + tag);
        }
        // (component, view) order, like GalleLiaBinding above.
        return new BatchStoragesLineItemBinding(component, view);
      }
      // Built by hand from 6 slots, no includes; the id table comes from
      // StorageDetailsBindingImpl.
      case 17: {
        if (!"layout/batch_with_storage_line_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for batch_with_storage_line_item_layout is invalid. Received: " + tag);
        }
        // Null includes argument: this layout's slots are all plain views.
        Object[] mapped = MapperBindings.mapBindings(component, view, 6, null, StorageDetailsBindingImpl.sViewsWithIds);
        LinearLayout layout = (LinearLayout) mapped[0];
        View view1 = (View) mapped[4];
        RobotoRegularTextView view2 = (RobotoRegularTextView) mapped[3];
        RobotoRegularTextView view3 = (RobotoRegularTextView) mapped[1];
        RobotoRegularTextView view4 = (RobotoRegularTextView) mapped[2];
        LinearLayout layout1 = (LinearLayout) mapped[5];
        // Unusual order: view, root layout, component, then three texts; other hand-built cases
        // start with the component.
        StorageDetailsBindingImpl binding = new StorageDetailsBindingImpl(view, layout, component, view2, view3, view4);
        // Every flag set before the four tags are cleared.
        binding.mDirtyFlags = -1L;
        binding.descriptionLayout.setTag(null);
        binding.descriptionText.setTag(null);
        binding.quantityText.setTag(null);
        binding.storageNameText.setTag(null);
        // Set only after the four views the binding holds have lost their tags.
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      // Built by hand from 14 slots, all plain views, mapped with
      // BillDetailsBinding.sViewsWithIds.
      case 18: {
        if (!"layout/bill_payment_item_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bill_payment_item_list is invalid. Received: " + tag);
        }
        // Returns 14 entries; the casts below must match the view types at each position, e.g.
        // edit texts at 8 and 10.
        Object[] mapped = MapperBindings.mapBindings(component, view, 14, null, BillDetailsBinding.sViewsWithIds);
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
        // Fourteen arguments after component and view are passed in the class's parameter order,
        // not slot order.
        BillDetailsBinding binding = new BillDetailsBinding(component, view, text, view1, view2, layout, view4, view5,
            view6, view7, view8, view9, text1, layout2);
        // Flag field named dirtyFlags in this class; -1L sets all bits.
        binding.dirtyFlags = -1L;
        // Twelve views have their tags cleared here, one per binding field listed.
        binding.amountText.setTag(null);
        binding.amountDueText.setTag(null);
        binding.dueDateText.setTag(null);
        binding.contentLayout.setTag(null);
        binding.billNumberText.setTag(null);
        binding.displayModeLayout.setTag(null);
        binding.purchaseOrderText.setTag(null);
        binding.taxWithheldLayout.setTag(null);
        binding.dateText.setTag(null);
        binding.totalText.setTag(null);
        binding.taxWithheldText.setTag(null);
        binding.paymentAmountLayout.setTag(null);
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 19: {
        if ("layout/bill_reconciliation_banner_layout_0".equals(tag)) {
          return new BillReconciliationBannerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for bill_reconciliation_banner_layout is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/bills_line_item_0".equals(tag)) {
          return new BillsLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for bills_line_item is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/bills_list_item_0".equals(tag)) {
          return new BillsListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for bills_list_item is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/card_details_line_item_0".equals(tag)) {
          return new CardDetailsLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for card_details_line_item is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/cash_transaction_list_item_0".equals(tag)) {
          return new CashEntryItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cash_transaction_list_item is invalid. Received: " + tag);
      }
      // Built by hand from 4 slots with one data-bound include in slot 1.
      case 24: {
        if (!"layout/child_lvl_associated_line_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for child_lvl_associated_line_item_layout is invalid. Received: " + tag);
        }
        // LineItemDetailsBinding names its tables includedLayouts and viewIdMap.
        Object[] mapped = MapperBindings.mapBindings(component, view, 4, LineItemDetailsBinding.includedLayouts,
            LineItemDetailsBinding.viewIdMap);
        // Slot 1 is already a binding object for the associated line item and is registered as
        // contained below.
        AssociatedLineItemBinding lineItemBinding = (AssociatedLineItemBinding) mapped[1];
        LinearLayout layout = (LinearLayout) mapped[0];
        LinearLayout layout1 = (LinearLayout) mapped[2];
        View view1 = (View) mapped[3];
        // Root layout from slot 0, a second layout from slot 2, and a plain view from slot 3
        // complete the constructor.
        LineItemDetailsBinding binding = new LineItemDetailsBinding(component, view, lineItemBinding, layout, layout1,
            view1);
        binding.dirtyFlags = -1L;
        // Registered before the root layout's tag is cleared and before the root tag is set.
        MapperBindings.setContainedBinding(binding, binding.associatedItemDetails);
        binding.rootLayout.setTag(null);
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 25: {
        if (!"layout/cm_record_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cm_record_list_item is invalid. Received: " + tag);
        }
        // (component, view) order with the negated tag test.
        return new CmRecordListItemBinding(component, view);
      }
      case 26: {
        if (!"layout/common_contact_details_description_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_contact_details_description is invalid. Received: " + tag);
        }
        return new CommonContactDescriptionBinding2(component, view);
      }
      // Built by hand from 18 slots, including three plain includes bound through their own bind
      // methods when present.
      case 27: {
        if (!"layout/common_tracking_details_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_tracking_details_layout is invalid. Received: " + tag);
        }
        // ItemsListBinding2 supplies includedLayouts and viewIdMap for the 18-entry array.
        Object[] mapped = MapperBindings.mapBindings(component, view, 18, ItemsListBinding2.includedLayouts,
            ItemsListBinding2.viewIdMap);
        AppBarLayout layout = (AppBarLayout) mapped[9];
        LinearLayout layout1 = (LinearLayout) mapped[1];
        RobotoRegularTextView view1 = (RobotoRegularTextView) mapped[16];
        LinearLayout layout2 = (LinearLayout) mapped[14];
        RecyclerView view2 = (RecyclerView) mapped[17];
        // Slots 6, 5 and 4 each go through a bind call only when the slot is not null.
        Object listView = mapped[6];
        if (listView != null) {
          TrackingListIncludeBinding.bind((View) listView);
        }
        View view3 = (View) mapped[15];
        ItemSummaryBinding includedRow = (ItemSummaryBinding) mapped[7];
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
        // The constructor takes the slot 1 layout, the include from slot 7, the frame from slot 2
        // and the root from slot 0.
        ItemsListBinding2 binding = new ItemsListBinding2(component, view, layout1, includedRow, layout3, layout4);
        // This class names its flag field pendingFlags; the value -1L is the same as elsewhere.
        binding.pendingFlags = -1L;
        binding.titleLayout.setTag(null);
        // The item summary include is the only contained binding registered for this layout.
        MapperBindings.setContainedBinding(binding, binding.itemSummary);
        ((LinearLayout) mapped[3]).setTag(null);
        binding.progressBar.setTag(null);
        binding.emptyTextLayout.setTag(null);
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 28: {
        if (!"layout/communication_channel_icons_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for communication_channel_icons is invalid. Received: " + tag);
        }
        return new CommunicationChannelIconsBinding(component, view);
      }
      case 29: {
        if (!"layout/communication_channel_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for communication_channel_list_item is invalid. Received: " + tag);
        }
        return new CommunicationChannelListItemBinding(component, view);
      }
      case 30: {
        if (!"layout/configure_bhim_qr_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for configure_bhim_qr_layout is invalid. Received: " + tag);
        }
        return new ConfigureBhimQrBinding(component, view);
      }
      // Built by hand from 16 slots with includes, mapped with LineItemDetailsBinding2's tables.
      case 31: {
        if (!"layout/consolidated_storage_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for consolidated_storage_layout is invalid. Received: " + tag);
        }
        // Returns 16 entries. Slots 5 and 6 are data-bound includes, slot 4 a plain include view.
        Object[] mapped = MapperBindings.mapBindings(component, view, 16, LineItemDetailsBinding2.sIncludes,
            LineItemDetailsBinding2.sViewsWithIds);
        LinearLayout layout = (LinearLayout) mapped[3];
        BarcodeScannerView view1 = (BarcodeScannerView) mapped[13];
        ProgressBar bar = (ProgressBar) mapped[14];
        InsetAwareLinearLayout layout1 = (InsetAwareLinearLayout) mapped[8];
        BarcodeScannerSectionBinding includedLayout = (BarcodeScannerSectionBinding) mapped[6];
        ItemSummaryBinding includedRow = (ItemSummaryBinding) mapped[5];
        InsetAwareCoordinatorLayout layout2 = (InsetAwareCoordinatorLayout) mapped[0];
        RobotoRegularButton button = (RobotoRegularButton) mapped[15];
        LinearLayout layout3 = (LinearLayout) mapped[12];
        View view2 = (View) mapped[10];
        // An inset-aware tab layout from slot 9; the cast requires that exact class or a subclass.
        InsetAwareTabLayout layout4 = (InsetAwareTabLayout) mapped[9];
        Object storageView = mapped[4];
        if (storageView != null) {
          StorageIncludeBinding.bind((View) storageView);
        }
        AppBarLayout layout5 = (AppBarLayout) mapped[7];
        ViewPager2 pager = (ViewPager2) mapped[11];
        // The constructor takes the slot 3 layout, both includes and the coordinator root from
        // slot 0.
        LineItemDetailsBinding2 binding = new LineItemDetailsBinding2(component, view, layout, includedLayout,
            includedRow, layout2);
        binding.mDirtyFlags = -1L;
        binding.contentLayout.setTag(null);
        // Both data-bound includes are registered; the plain include from slot 4 is not.
        MapperBindings.setContainedBinding(binding, binding.barcodeLayout);
        MapperBindings.setContainedBinding(binding, binding.itemDetailsLayout);
        ((InsetAwareCollapsingToolbarLayout) mapped[1]).setTag(null);
        ((InsetAwareLinearLayout) mapped[2]).setTag(null);
        binding.coordinatorLayout.setTag(null);
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 32: {
        if (!"layout/contact_balance_summary_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for contact_balance_summary_layout is invalid. Received: " + tag);
        }
        return new ContactBalanceSummaryBinding(component, view);
      }
      case 33: {
        if ("layout/contact_details_header_0".equals(tag)) {
          return new ContactDetailsHeaderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for contact_details_header is invalid. Received: " + tag);
      }
      // Two tags under index 34. Each builds a different class, and both are tested before the
      // exception.
      case 34: {
        // The large-land tag is tested first and builds ContactDetailsLargeLandBinding.
        if ("layout-large-land/contact_details_layout_0".equals(tag)) {
          return new ContactDetailsLargeLandBinding(view, component);
        }
        // Only a view from the default folder reaches this class.
        if ("layout/contact_details_layout_0".equals(tag)) {
          return new ContactDetailsLayoutBinding(view, component);
        }
        // Thrown for any tag that is neither of the two accepted strings.
        throw new IllegalArgumentException("The tag for contact_details_layout is invalid. Received: " + tag);
      }
      case 35: {
        if (!"layout/contact_notes_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for contact_notes_layout is invalid. Received: " + tag);
        }
        return new ContactNotesLayoutBinding(component, view);
      }
      case 36: {
        if ("layout/contact_other_details_0".equals(tag)) {
          return new ContactOtherDetailsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for contact_other_details is invalid. Received: " + tag);
      }
      case 37: {
        if (!"layout/contact_persons_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for contact_persons_layout is invalid. Received: " + tag);
        }
        return new ContactPersonsLayoutBinding(component, view);
      }
      // Built by hand from 3 slots with one include and no id table.
      case 38: {
        if (!"layout/contact_persons_selector_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for contact_persons_selector_list_item is invalid. Received: " + tag);
        }
        // The viewsWithIds argument is null, so only the include table and the view tags decide
        // the 3 slots.
        Object[] mapped = MapperBindings.mapBindings(component, view, 3, ContactPersonItemBinding2.sIncludes, null);
        AppCompatImageView view1 = (AppCompatImageView) mapped[1];
        // Written with its package prefix; the imported class with a similar name ends in 2 and is
        // a different type.
        app.databinding.CommonContactDescriptionBinding contactBinding = (app.databinding.CommonContactDescriptionBinding) mapped[2];
        LinearLayout layout = (LinearLayout) mapped[0];
        // The constructor takes the avatar from slot 1, the include from slot 2 and the root
        // layout from slot 0.
        ContactPersonItemBinding2 binding = new ContactPersonItemBinding2(component, view, view1, contactBinding, layout);
        binding.mDirtyFlags = -1L;
        binding.avatarImage.setTag(null);
        // The description include is registered between clearing the avatar's tag and the item
        // layout's tag.
        MapperBindings.setContainedBinding(binding, binding.descriptionBinding);
        binding.itemLayout.setTag(null);
        MapperBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 39: {
        if ("layout/correction_invoice_status_layout_0".equals(tag)) {
          return new CorrectionInvoiceStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for correction_invoice_status_layout is invalid. Received: " + tag);
      }
      case 40: {
        if (!"layout/creation_toolbar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for creation_toolbar is invalid. Received: " + tag);
        }
        return new CreationToolbarBinding(component, view);
      }
      case 41: {
        if ("layout/credit_note_line_item_0".equals(tag)) {
          return new CreditNoteLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for credit_note_line_item is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/credit_note_list_item_0".equals(tag)) {
          return new CreditNoteListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for credit_note_list_item is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/credited_bills_line_item_0".equals(tag)) {
          return new CreditedBillsLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for credited_bills_line_item is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/currency_list_item_0".equals(tag)) {
          return new CurrencyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for currency_list_item is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/customer_credit_line_item_0".equals(tag)) {
          return new CustomerCreditLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for customer_credit_line_item is invalid. Received: " + tag);
      }
      // customer_deliverchallan_line_item is bound by CustomerRaltaTraLineItemBinding; the tag
      // string is what ties the two together.
      case 46: {
        if ("layout/customer_deliverchallan_line_item_0".equals(tag)) {
          return new CustomerRaltaTraLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for customer_deliverchallan_line_item is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/customer_payment_line_item_0".equals(tag)) {
          return new CustomerPaymentLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for customer_payment_line_item is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/customer_sales_receipt_0".equals(tag)) {
          return new CustomerSalesReceiptBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for customer_sales_receipt is invalid. Received: " + tag);
      }
      case 49: {
        if (!"layout/customers_compact_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for customers_compact_list_item is invalid. Received: " + tag);
        }
        return new CustomersCompactListItemBinding(component, view);
      }
      case 50: {
        if ("layout/customers_list_item_0".equals(tag)) {
          return new CustomersListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for customers_list_item is invalid. Received: " + tag);
      }
      // Reached for any index outside 1 to 50, though getDataBinder only calls this method for
      // that range.
      default:
        // Null rather than an exception, matching the fall-through result of getDataBinder.
        return null;
    }
  }

  /**
   * Named indexes 51 to 100 label the cases in createBindingForLayout. Each must equal the value
   * put into layoutIds for the same layout, or the switch will pick the wrong case or none.
   */
  private static final int LAYOUT_DEBITNOTELINEITEM = 51;

  private static final int LAYOUT_DELIVERYCHALLANLISTITEM = 52;

  private static final int LAYOUT_DETAILSTOOLBAR = 53;

  private static final int LAYOUT_DOCUMENTSLISTITEM = 54;

  private static final int LAYOUT_ESTIMATELISTITEM = 55;

  private static final int LAYOUT_EWAYBILLLISTITEM = 56;

  private static final int LAYOUT_EXPENSENORMALLISTITEM = 57;

  private static final int LAYOUT_EXPENSESLISTITEM = 58;

  private static final int LAYOUT_FIRSTLVLASSOCIATEDLINEITEMLAYOUT = 59;

  private static final int LAYOUT_FOLDERSLISTITEM = 60;

  private static final int LAYOUT_INVITEUSERLAYOUT = 61;

  private static final int LAYOUT_INVOICECLASSICITEMLIST = 62;

  private static final int LAYOUT_INVOICEPAYMENTITEMLIST = 63;

  private static final int LAYOUT_INVOICESLINEITEM = 64;

  /**
   * Holds 65, the index of item_associate_raltatra_list in layoutIds; the switch pairs it with
   * that layout's tag.
   */
  private static final int LAYOUT_ITEMASSOCIATEDELIVERYCHALLANLIST = 65;

  private static final int LAYOUT_ITEMASSOCIATEDCNLIST = 66;

  private static final int LAYOUT_ITEMASSOCIATEDINVOICELIST = 67;

  private static final int LAYOUT_ITEMASSOCIATEDRECURRINGINVLIST = 68;

  private static final int LAYOUT_ITEMASSOCIATEDSALESRECEIPTLIST = 69;

  private static final int LAYOUT_ITEMBATCHSTORAGELISTLAYOUT = 70;

  private static final int LAYOUT_ITEMBATCHESLINEITEM = 71;

  private static final int LAYOUT_ITEMCODEDETAILSVIEW = 72;

  private static final int LAYOUT_ITEMDETAILSHEADER = 73;

  private static final int LAYOUT_ITEMDETAILSLAYOUT = 74;

  private static final int LAYOUT_ITEMNAMEWITHKITCHIPLAYOUT = 75;

  private static final int LAYOUT_ITEMOTHERDETAILS = 76;

  private static final int LAYOUT_ITEMSELECTIONLINEITEMLAYOUT = 77;

  private static final int LAYOUT_ITEMSERIALNUMBERSLINEITEM = 78;

  private static final int LAYOUT_ITEMSTOCKDETAILLAYOUT = 79;

  private static final int LAYOUT_ITEMSTOCKPROCESSINGDETAILS = 80;

  private static final int LAYOUT_ITEMWAREHOUSEOPENINGSTOCKLAYOUT = 81;

  private static final int LAYOUT_ITEMWAREHOUSEOPENINGSTOCKLINEITEM = 82;

  private static final int LAYOUT_ITEMSLISTITEM = 83;

  private static final int LAYOUT_LATEFEEINVOICELINEITEMS = 84;

  private static final int LAYOUT_LINEITEMDETAILSLAYOUT = 85;

  private static final int LAYOUT_LISTFOOTERPROGRESSBAR = 86;

  private static final int LAYOUT_MANUALJOURNALLISTITEM = 87;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 88;

  private static final int LAYOUT_ORGANIZATIONLISTITEM = 89;

  private static final int LAYOUT_PAYMENTBILLSLINEITEM = 90;

  private static final int LAYOUT_PAYMENTDETAILSBODYLAYOUT = 91;

  private static final int LAYOUT_PAYMENTDETAILSHEADERLAYOUT = 92;

  private static final int LAYOUT_PAYMENTINVOICESLINEITEM = 93;

  private static final int LAYOUT_PAYMENTLINKSDETAILSLAYOUT = 94;

  private static final int LAYOUT_PAYMENTMADELISTITEM = 95;

  private static final int LAYOUT_PAYMENTRECEIVEDLISTITEM = 96;

  private static final int LAYOUT_PAYMENTRETAINERLINEITEM = 97;

  private static final int LAYOUT_PAYMENTSUBDETAILS = 98;

  private static final int LAYOUT_PAYMENTSDETAILSLAYOUT = 99;

  /**
   * Top of this range: (100 - 1) / 50 = 1, so index 100 still comes here and not to the next
   * method.
   */
  private static final int LAYOUT_PAYMENTSLINEITEM = 100;

  /**
   * Creates the binding for the layout ids 51 to 100 after checking the view's tag;
   * returns null for any other id.
   */
  public static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Reached from getDataBinder only for indexes 51 to 100; the constants above are the case
    // labels.
    switch(layoutId) {
      // Same pattern as createBinding: match the exact tag, build, or throw with the received tag
      // in the message.
      case  LAYOUT_DEBITNOTELINEITEM: {
        if ("layout/debit_note_line_item_0".equals(tag)) {
          return new DebitNoteLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for debit_note_line_item is invalid. Received: " + tag);
      }
      // delivery_challan_list_item is bound by RaltaTraListItemBinding.
      case  LAYOUT_DELIVERYCHALLANLISTITEM: {
        if ("layout/delivery_challan_list_item_0".equals(tag)) {
          return new RaltaTraListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for delivery_challan_list_item is invalid. Received: " + tag);
      }
      // DetailsToolbarBinding2 takes (component, view), unlike the (view, component) cases around
      // it.
      case  LAYOUT_DETAILSTOOLBAR: {
        if ("layout/details_toolbar_0".equals(tag)) {
          // Built directly; the case for item_details_layout casts a different
          // DetailsToolbarBinding class from its slots.
          return new DetailsToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for details_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMENTSLISTITEM: {
        if ("layout/documents_list_item_0".equals(tag)) {
          return new DocumentsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for documents_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ESTIMATELISTITEM: {
        if ("layout/estimate_list_item_0".equals(tag)) {
          return new EstimateListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for estimate_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EWAYBILLLISTITEM: {
        if ("layout/ewaybill_list_item_0".equals(tag)) {
          return new EwaybillListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ewaybill_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPENSENORMALLISTITEM: {
        if ("layout/expense_normal_list_item_0".equals(tag)) {
          return new ExpenseNormalListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for expense_normal_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPENSESLISTITEM: {
        if ("layout/expenses_list_item_0".equals(tag)) {
          return new ExpensesListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for expenses_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRSTLVLASSOCIATEDLINEITEMLAYOUT: {
        if ("layout/first_lvl_associated_line_item_layout_0".equals(tag)) {
          return new FirstLvlAssociatedLineItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for first_lvl_associated_line_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERSLISTITEM: {
        if ("layout/folders_list_item_0".equals(tag)) {
          return new FoldersListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for folders_list_item is invalid. Received: " + tag);
      }
      // Built by hand from 10 slots, with one data-bound include and three plain includes.
      case  LAYOUT_INVITEUSERLAYOUT: {
        // The positive-match form wraps all the mapping inside the if, so a wrong tag skips
        // straight to the throw.
        if ("layout/invite_user_layout_0".equals(tag)) {
          Object includes = InviteUserLayoutBinding.sIncludes;
          // Returns 10 entries numbered by InviteUserLayoutBinding's include and id tables.
          Object[] bindings = MapperBindings.mapBindings(component, view, 10, InviteUserLayoutBinding.sIncludes,
              InviteUserLayoutBinding.sViewsWithIds);
          RobotoRegularTextView noteText = (RobotoRegularTextView) bindings[9];
          EInvoiceBinding eInvoiceLayout = (EInvoiceBinding) bindings[6];
          CustomInfoNote infoNote = (CustomInfoNote) bindings[8];
          InsetAwareScrollView scrollView = (InsetAwareScrollView) bindings[7];
          CardView cardView = (CardView) bindings[2];
          Object progressBarView = bindings[4];
          // Slot 4 empty gives a null progress bar field.
          ProgressBarBinding progressBar = progressBarView != null ? ProgressBarBinding.bind((View) progressBarView) : null;
          Object toolbarView = bindings[3];
          // Slot 3 empty gives a null toolbar field; otherwise ToolbarBinding.bind converts the
          // view.
          ToolbarBinding toolbar = toolbarView != null ? ToolbarBinding.bind((View) toolbarView) : null;
          Object contactDetailsView = bindings[5];
          // The include binds itself (its bind looks up each child and throws on the first
          // missing one); an absent include gives a null field.
          InviteUserContactDetailsBinding contactDetails = contactDetailsView != null
              ? InviteUserContactDetailsBinding.bind((View) contactDetailsView) : null;
          // Plain views, the cast e-invoice include and the three bound includes go in the class's
          // parameter order.
          InviteUserLayoutBinding binding = new InviteUserLayoutBinding(component, view, noteText, eInvoiceLayout, infoNote,
              scrollView, cardView, progressBar, toolbar, contactDetails);
          // All flags dirty before the contained binding and tags are handled.
          binding.mDirtyFlags = -1L;
          // Only the e-invoice include is registered as contained. The progress bar, toolbar and
          // contact details bindings come from bind calls and are not passed to
          // setContainedBinding.
          MapperBindings.setContainedBinding(binding, binding.eInvoiceLayout);
          // The card's tag is cleared through the field; the two LinearLayouts in slots 0 and 1
          // have no fields and are reached by casts.
          binding.cardView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        // Reached only when the tag did not match, since the branch above returns.
        throw new IllegalArgumentException("The tag for invite_user_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOICECLASSICITEMLIST: {
        if ("layout/invoice_classic_item_list_0".equals(tag)) {
          return new InvoiceClassicItemListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for invoice_classic_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOICEPAYMENTITEMLIST: {
        if ("layout/invoice_payment_item_list_0".equals(tag)) {
          return new InvoicePaymentItemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for invoice_payment_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INVOICESLINEITEM: {
        if ("layout/invoices_line_item_0".equals(tag)) {
          return new InvoicesLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for invoices_line_item is invalid. Received: " + tag);
      }
      // The constant's name and the layout string differ, but both stand for index 65 in
      // layoutIds.
      case  LAYOUT_ITEMASSOCIATEDELIVERYCHALLANLIST: {
        if ("layout/item_associate_raltatra_list_0".equals(tag)) {
          return new ItemAssociateRaltaTraListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_associate_raltatra_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSOCIATEDCNLIST: {
        if ("layout/item_associated_cn_list_0".equals(tag)) {
          return new ItemAssociatedCnListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_associated_cn_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSOCIATEDINVOICELIST: {
        if ("layout/item_associated_invoice_list_0".equals(tag)) {
          return new ItemAssociatedInvoiceListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_associated_invoice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSOCIATEDRECURRINGINVLIST: {
        if ("layout/item_associated_recurring_inv_list_0".equals(tag)) {
          return new ItemAssociatedRecurringInvListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_associated_recurring_inv_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSOCIATEDSALESRECEIPTLIST: {
        if ("layout/item_associated_sales_receipt_list_0".equals(tag)) {
          return new ItemAssociatedSalesReceiptListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_associated_sales_receipt_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATCHSTORAGELISTLAYOUT: {
        if ("layout/item_batch_storage_list_layout_0".equals(tag)) {
          return new ItemBatchStorageListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_batch_storage_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATCHESLINEITEM: {
        if ("layout/item_batches_line_item_0".equals(tag)) {
          return new ItemBatchesLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_batches_line_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCODEDETAILSVIEW: {
        if ("layout/item_code_details_view_0".equals(tag)) {
          return new ItemCodeDetailsViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_code_details_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSHEADER: {
        if ("layout/item_details_header_0".equals(tag)) {
          return new ItemDetailsHeaderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_details_header is invalid. Received: " + tag);
      }
      // Two variants under index 74, each mapped by hand with its own binding class and slot
      // count.
      case  LAYOUT_ITEMDETAILSLAYOUT: {
        // The large-land variant: 10 slots, including an empty-state text view that the default
        // variant does not map.
        if ("layout-large-land/item_details_layout_0".equals(tag)) {
          Object includes = LargeLandItemDetailsLayoutBinding.sIncludes;
          // Numbered by LargeLandItemDetailsLayoutBinding's tables; slot 9 is the floating action
          // button.
          Object[] bindings = MapperBindings.mapBindings(component, view, 10, LargeLandItemDetailsLayoutBinding.sIncludes,
              LargeLandItemDetailsLayoutBinding.sViewsWithIds);
          LinearLayout contentLayout = (LinearLayout) bindings[1];
          IncludedItemFormBinding itemForm = (IncludedItemFormBinding) bindings[5];
          FloatingActionButton actionButton = (FloatingActionButton) bindings[9];
          DetailsToolbarBinding detailsToolbar = (DetailsToolbarBinding) bindings[4];
          // Starts as null and is replaced only when slot 3 holds a view.
          IncludedBottomBarBinding bottomBar = null;
          // The bottom bar and progress bar are plain includes bound through their own bind
          // methods.
          Object bottomBarView = bindings[3];
          if (bottomBarView != null) {
            bottomBar = IncludedBottomBarBinding.bind((View) bottomBarView);
          }
          Object progressBarView = bindings[2];
          ProgressBarBinding progressBar;
          if (progressBarView != null) {
            progressBar = ProgressBarBinding.bind((View) progressBarView);
          } else {
            progressBar = null;
          }
          CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
          RobotoRegularTextView emptyView = (RobotoRegularTextView) bindings[6];
          TabLayout tabLayout = (TabLayout) bindings[7];
          ViewPager2 viewPager = (ViewPager2) bindings[8];
          // Twelve values after component and view, ending with the tab layout and the pager.
          LargeLandItemDetailsLayoutBinding binding = new LargeLandItemDetailsLayoutBinding(component, view, contentLayout,
              itemForm, actionButton, detailsToolbar, bottomBar, progressBar, rootLayout, emptyView, tabLayout, viewPager);
          binding.mDirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          MapperBindings.setContainedBinding(binding, binding.itemForm);
          MapperBindings.setContainedBinding(binding, binding.detailsToolbar);
          binding.rootLayout.setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        // The default variant, reached only if the large-land tag did not match.
        if ("layout/item_details_layout_0".equals(tag)) {
          Object includes = ItemDetailsLayoutBinding.sIncludes;
          // Nine slots here instead of 10, so the same views sit at different indexes, e.g. the
          // action button at 8 instead of 9.
          Object[] bindings = MapperBindings.mapBindings(component, view, 9, ItemDetailsLayoutBinding.sIncludes,
              ItemDetailsLayoutBinding.sViewsWithIds);
          LinearLayout contentLayout = (LinearLayout) bindings[1];
          IncludedItemFormBinding itemForm = (IncludedItemFormBinding) bindings[5];
          FloatingActionButton actionButton = (FloatingActionButton) bindings[8];
          DetailsToolbarBinding detailsToolbar = (DetailsToolbarBinding) bindings[4];
          Object bottomBarView = bindings[3];
          IncludedBottomBarBinding bottomBar;
          if (bottomBarView != null) {
            bottomBar = IncludedBottomBarBinding.bind((View) bottomBarView);
          } else {
            bottomBar = null;
          }
          Object progressBarView = bindings[2];
          ProgressBarBinding progressBar;
          if (progressBarView != null) {
            progressBar = ProgressBarBinding.bind((View) progressBarView);
          } else {
            progressBar = null;
          }
          CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
          TabLayout tabLayout = (TabLayout) bindings[6];
          ViewPager2 viewPager = (ViewPager2) bindings[7];
          // null is passed in the position where the large-land variant passes its empty-state
          // view from slot 6.
          ItemDetailsLayoutBinding binding = new ItemDetailsLayoutBinding(component, view, contentLayout, itemForm,
              actionButton, detailsToolbar, bottomBar, progressBar, rootLayout, null, tabLayout, viewPager);
          binding.mDirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          MapperBindings.setContainedBinding(binding, binding.itemForm);
          MapperBindings.setContainedBinding(binding, binding.detailsToolbar);
          binding.rootLayout.setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        // Any tag that is neither variant ends here.
        throw new IllegalArgumentException("The tag for item_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNAMEWITHKITCHIPLAYOUT: {
        if ("layout/item_name_with_kit_chip_layout_0".equals(tag)) {
          return new ItemNameWithKitChipLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_name_with_kit_chip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERDETAILS: {
        if ("layout/item_other_details_0".equals(tag)) {
          return new ItemOtherDetailsBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_other_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTIONLINEITEMLAYOUT: {
        if ("layout/item_selection_line_item_layout_0".equals(tag)) {
          return new ItemSelectionLineItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selection_line_item_layout is invalid. Received: " + tag);
      }
      // Built by hand from 2 slots with no include table and no id table.
      case  LAYOUT_ITEMSERIALNUMBERSLINEITEM: {
        if ("layout/item_serial_numbers_line_item_0".equals(tag)) {
          // Returns 2 entries: the root LinearLayout at 0 and the serial-number text at 1.
          Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, null);
          RobotoRegularTextView serialNumber = (RobotoRegularTextView) bindings[1];
          // Only the text view goes to the constructor; the root's tag is cleared through a cast.
          SerialNumberItemBinding binding = new SerialNumberItemBinding(component, view, serialNumber);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.serialNumberText.setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_serial_numbers_line_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKDETAILLAYOUT: {
        if ("layout/item_stock_detail_layout_0".equals(tag)) {
          return new ItemStockDetailLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKPROCESSINGDETAILS: {
        if ("layout/item_stock_processing_details_0".equals(tag)) {
          return new ItemStockProcessingDetailsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_stock_processing_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWAREHOUSEOPENINGSTOCKLAYOUT: {
        if ("layout/item_warehouse_opening_stock_layout_0".equals(tag)) {
          return new ItemWarehouseOpeningStockLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_warehouse_opening_stock_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWAREHOUSEOPENINGSTOCKLINEITEM: {
        if ("layout/item_warehouse_opening_stock_line_item_0".equals(tag)) {
          return new ItemWarehouseOpeningStockLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_warehouse_opening_stock_line_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSLISTITEM: {
        if ("layout/items_list_item_0".equals(tag)) {
          return new ItemsListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for items_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LATEFEEINVOICELINEITEMS: {
        if ("layout/late_fee_invoice_line_items_0".equals(tag)) {
          return new LateFeeInvoiceLineItemsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for late_fee_invoice_line_items is invalid. Received: " + tag);
      }
      // line_item_details_layout is bound by StockItemBinding.
      case  LAYOUT_LINEITEMDETAILSLAYOUT: {
        if ("layout/line_item_details_layout_0".equals(tag)) {
          return new StockItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for line_item_details_layout is invalid. Received: " + tag);
      }
      // ListFooterProgressbarBindingImpl takes (component, view).
      case  LAYOUT_LISTFOOTERPROGRESSBAR: {
        if ("layout/list_footer_progressbar_0".equals(tag)) {
          return new ListFooterProgressbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_footer_progressbar is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALJOURNALLISTITEM: {
        if ("layout/manual_journal_list_item_0".equals(tag)) {
          return new ManualJournalListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for manual_journal_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONLISTITEM: {
        if ("layout/notification_list_item_0".equals(tag)) {
          return new NotificationListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZATIONLISTITEM: {
        if ("layout/organization_list_item_0".equals(tag)) {
          return new OrganizationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organization_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTBILLSLINEITEM: {
        if ("layout/payment_bills_line_item_0".equals(tag)) {
          return new BillListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for payment_bills_line_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTDETAILSBODYLAYOUT: {
        if ("layout/payment_details_body_layout_0".equals(tag)) {
          return new PaymentDetailsBodyLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for payment_details_body_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTDETAILSHEADERLAYOUT: {
        if ("layout/payment_details_header_layout_0".equals(tag)) {
          return new PaymentDetailsHeaderLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for payment_details_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTINVOICESLINEITEM: {
        if ("layout/payment_invoices_line_item_0".equals(tag)) {
          return new InvoiceListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for payment_invoices_line_item is invalid. Received: " + tag);
      }
      // Two variants: the large-land tag gets a plain constructor, and the default tag is mapped
      // by hand with 29 slots.
      case  LAYOUT_PAYMENTLINKSDETAILSLAYOUT: {
        // Tested first; the large-land class does its own view lookup.
        if ("layout-large-land/payment_links_details_layout_0".equals(tag)) {
          return new LargeLandPaymentLinksDetailsLayoutBinding(component, view);
        }
        // Reached only for tags that are not large-land.
        if ("layout/payment_links_details_layout_0".equals(tag)) {
          Object includes = PaymentLinksDetailsLayoutBinding.sIncludes;
          // Returns 29 entries numbered by PaymentLinksDetailsLayoutBinding's tables; slot 14 is a
          // data-bound include and slot 13 a plain one.
          Object[] bindings = MapperBindings.mapBindings(component, view, 29, PaymentLinksDetailsLayoutBinding.sIncludes,
              PaymentLinksDetailsLayoutBinding.sViewsWithIds);
          // The casts go by slot, not by order: slot 20 comes first here, followed by 2, 4 and 5.
          ImageView statusIcon = (ImageView) bindings[20];
          RobotoRegularTextView customerNameView = (RobotoRegularTextView) bindings[2];
          RobotoRegularTextView issueDateView = (RobotoRegularTextView) bindings[4];
          RobotoRegularTextView expiryDateView = (RobotoRegularTextView) bindings[5];
          LinearLayout statusLayout = (LinearLayout) bindings[19];
          RelativeLayout headerLayout = (RelativeLayout) bindings[22];
          RobotoRegularTextView referenceView = (RobotoRegularTextView) bindings[10];
          LinearLayout referenceLayout = (LinearLayout) bindings[26];
          RobotoRegularTextView descriptionView = (RobotoRegularTextView) bindings[11];
          LinearLayout descriptionLayout = (LinearLayout) bindings[27];
          RobotoRegularTextView linkView = (RobotoRegularTextView) bindings[12];
          LinearLayout linkLayout = (LinearLayout) bindings[28];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[16];
          DetailsToolbarBinding detailsToolbar = (DetailsToolbarBinding) bindings[14];
          LinearLayout summaryLayout = (LinearLayout) bindings[1];
          RobotoBoldTextView amountView = (RobotoBoldTextView) bindings[7];
          LinearLayout amountLayout = (LinearLayout) bindings[23];
          LinearLayout customerLayout = (LinearLayout) bindings[17];
          RobotoRegularTextView statusView = (RobotoRegularTextView) bindings[6];
          LinearLayout expiryLayout = (LinearLayout) bindings[21];
          RobotoRegularTextView balanceView = (RobotoRegularTextView) bindings[8];
          LinearLayout paymentsLayout = (LinearLayout) bindings[24];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          ScrollView scrollView = (ScrollView) bindings[15];
          RobotoSlabRegularTextView linkNumberView = (RobotoSlabRegularTextView) bindings[3];
          RobotoRegularTextView notesView = (RobotoRegularTextView) bindings[9];
          LinearLayout notesLayout = (LinearLayout) bindings[25];
          RobotoRegularTextView statusLabel = (RobotoRegularTextView) bindings[18];
          Object progressBarView = bindings[13];
          // A null slot 13 leaves progressBar null.
          ProgressBarBinding progressBar = progressBarView != null ? ProgressBarBinding.bind((View) progressBarView) : null;
          // The last constructor argument is null; the other 23 come from the slots, in the
          // class's parameter order.
          PaymentLinksDetailsLayoutBinding binding = new PaymentLinksDetailsLayoutBinding(component, view, statusIcon,
              customerNameView, issueDateView, expiryDateView, headerLayout, referenceView, descriptionView, linkView,
              contentLayout, detailsToolbar, summaryLayout, amountView, statusView, balanceView, paymentsLayout,
              rootLayout, scrollView, linkNumberView, notesView, notesLayout, progressBar, null);
          // All flags dirty before fourteen tags are cleared.
          binding.mDirtyFlags = -1L;
          // Tags are cleared on the fourteen views that are binding fields, in field order.
          binding.customerNameView.setTag(null);
          binding.issueDateView.setTag(null);
          binding.expiryDateView.setTag(null);
          binding.referenceView.setTag(null);
          binding.descriptionView.setTag(null);
          binding.linkView.setTag(null);
          // The details toolbar include is the only contained binding registered for this layout.
          MapperBindings.setContainedBinding(binding, binding.detailsToolbar);
          binding.summaryLayout.setTag(null);
          binding.amountView.setTag(null);
          binding.statusView.setTag(null);
          binding.balanceView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.linkNumberView.setTag(null);
          binding.notesView.setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        // Thrown when neither accepted tag matched.
        throw new IllegalArgumentException("The tag for payment_links_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMADELISTITEM: {
        if ("layout/payment_made_list_item_0".equals(tag)) {
          return new PaymentMadeListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for payment_made_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTRECEIVEDLISTITEM: {
        if ("layout/payment_received_list_item_0".equals(tag)) {
          return new PaymentReceivedListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for payment_received_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTRETAINERLINEITEM: {
        if ("layout/payment_retainer_line_item_0".equals(tag)) {
          return new PaymentRetainerLineItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for payment_retainer_line_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSUBDETAILS: {
        if ("layout/payment_sub_details_0".equals(tag)) {
          return new PaymentDetailsBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for payment_sub_details is invalid. Received: " + tag);
      }
      // Two tags under index 99, each with its own class; here the default tag is tested first and
      // "layout-large" second.
      case  LAYOUT_PAYMENTSDETAILSLAYOUT: {
        // PaymentsDetailsLayoutBinding2 handles views from the default folder.
        if ("layout/payments_details_layout_0".equals(tag)) {
          return new PaymentsDetailsLayoutBinding2(view, component);
        }
        // Matches the "layout-large" folder prefix only; a "layout-large-land" tag would not
        // match.
        if ("layout-large/payments_details_layout_0".equals(tag)) {
          return new LargePaymentsDetailsLayoutBinding(view, component);
        }
        // Any other folder qualifier ends here.
        throw new IllegalArgumentException("The tag for payments_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSLINEITEM: {
        if ("layout/payments_line_item_0".equals(tag)) {
          return new PaymentListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for payments_line_item is invalid. Received: " + tag);
      }
      // Reached for any value outside 51 to 100.
      default:
        return null;
    }
  }


  /**
   * Creates the binding for the layouts numbered 101 to 150 after checking that the view's tag
   * matches the layout; returns null for any other number.
   */
  public static ViewDataBinding createBindingForLayouts101To150(DataBindingComponent component, View view,
      int localLayoutId, Object tag) {
    // localLayoutId is the index from layoutIds for 101 to 150, e.g. 131 for
    // serial_number_selection_layout.
    switch (localLayoutId) {
      case 101:
        {
          if (!"layout/payments_link_list_item_0".equals(tag)) {
            String message = "The tag for payments_link_list_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new PaymentsLinkListItemBinding(component, view);
        }
      case 102:
        {
          if (!"layout/projects_list_item_0".equals(tag)) {
            String message = "The tag for projects_list_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new ProjectsListItemBinding(component, view);
        }
      // Cases without braces declare message inside the if block, so the name can repeat across
      // cases without clashing.
      case 103:
        // Negated form: a wrong tag throws, and the constructor call below is reached only on a
        // match.
        if (!"layout/purchase_order_line_item_0".equals(tag)) {
          String message = "The tag for purchase_order_line_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new PurchaseOrderLineItemBinding(view, component);
      case 104:
        if (!"layout/purchase_order_list_item_0".equals(tag)) {
          String message = "The tag for purchase_order_list_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new PurchaseOrderListItemBinding(view, component);
      case 105:
        if (!"layout/purchase_order_to_bill_bottom_sheet_layout_0".equals(tag)) {
          String message = "The tag for purchase_order_to_bill_bottom_sheet_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new PurchaseOrderToBillBottomSheetBinding(view, component);
      // purchase_order_to_bill_header_layout is bound by LabelValueRowBinding.
      case 106:
        if (!"layout/purchase_order_to_bill_header_layout_0".equals(tag)) {
          String message = "The tag for purchase_order_to_bill_header_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // (view, component) order.
        return new LabelValueRowBinding(view, component);
      case 107:
        if (!"layout/purchase_receive_to_bill_line_item_layout_0".equals(tag)) {
          String message = "The tag for purchase_receive_to_bill_line_item_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new PurchaseReceiveToBillLineItemBinding(view, component);
      case 108:
        {
          if (!"layout/receipt_inbox_list_item_0".equals(tag)) {
            String message = "The tag for receipt_inbox_list_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new ReceiptInboxListItemBinding(component, view);
        }
      case 109:
        if (!"layout/recurring_invoice_list_item_0".equals(tag)) {
          String message = "The tag for recurring_invoice_list_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new RecurringInvoiceListItemBinding(view, component);
      case 110:
        if (!"layout/refund_line_item_0".equals(tag)) {
          String message = "The tag for refund_line_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new RefundLineItemBinding(view, component);
      case 111:
        {
          if (!"layout/requested_details_banner_0".equals(tag)) {
            String message = "The tag for requested_details_banner is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new RequestedDetailsBannerBinding(component, view);
        }
      case 112:
        {
          if (!"layout/retail_base_tracking_search_layout_0".equals(tag)) {
            String message = "The tag for retail_base_tracking_search_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new RetailBaseTrackingSearchLayoutBinding(component, view);
        }
      case 113:
        if (!"layout/retail_batch_price_group_header_0".equals(tag)) {
          String message = "The tag for retail_batch_price_group_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new RetailBatchPriceGroupHeaderBinding(view, component);
      case 114:
        if (!"layout/retail_batch_quantity_line_item_layout_0".equals(tag)) {
          String message = "The tag for retail_batch_quantity_line_item_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // retail_batch_quantity_line_item_layout is bound by BatchDetailsBinding, one of four
        // batch-details classes used in this mapper.
        return new BatchDetailsBinding(view, component);
      case 115:
        if (!"layout/retail_customer_item_layout_0".equals(tag)) {
          String message = "The tag for retail_customer_item_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new RetailCustomerItemLayoutBinding(view, component);
      case 116:
        {
          if (!"layout/retail_item_layout_0".equals(tag)) {
            String message = "The tag for retail_item_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new ItemRowBinding(component, view);
        }
      case 117:
        {
          if (!"layout/retail_line_item_header_layout_0".equals(tag)) {
            String message = "The tag for retail_line_item_header_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new RetailLineItemHeaderLayoutBinding(component, view);
        }
      case 118:
        {
          if (!"layout/retail_line_item_layout_0".equals(tag)) {
            String message = "The tag for retail_line_item_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new LineItemBinding(component, view);
        }
      case 119:
        if (!"layout/retail_salesperson_item_layout_0".equals(tag)) {
          String message = "The tag for retail_salesperson_item_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new RetailSalespersonItemLayoutBinding(view, component);
      case 120:
        {
          if (!"layout/retail_tracking_details_action_layout_0".equals(tag)) {
            String message = "The tag for retail_tracking_details_action_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new RetailTrackingDetailsActionLayoutBinding(component, view);
        }
      case 121:
        if (!"layout/retainer_invoice_drawn_status_layout_0".equals(tag)) {
          String message = "The tag for retainer_invoice_drawn_status_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new RetainerInvoiceDrawnStatusLayoutBinding(view, component);
      // Built by hand from 10 slots, all plain views.
      case 122:
        {
          if (!"layout/retainer_invoice_list_item_0".equals(tag)) {
            String message = "The tag for retainer_invoice_list_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // The includes argument is null; the id table from RetainerInvoiceItemBinding numbers
          // the 10 slots.
          Object[] bindings = MapperBindings.mapBindings(component, view, 10, null,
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
          // The constructor takes nine of the mapped views in its own parameter order, beginning
          // with the slot 8 icon.
          RetainerInvoiceItemBinding binding = new RetainerInvoiceItemBinding(component, view, image8, text1, text2,
              text7, text4, layout0, text3, text5, text6);
          binding.mDirtyFlags = -1L;
          // Nine views have their tags cleared here through binding fields, the root layout from
          // slot 0 among them.
          binding.clientViewIcon.setTag(null);
          binding.contactNameLayout.setTag(null);
          binding.dateText.setTag(null);
          binding.drawnStatusText.setTag(null);
          binding.totalText.setTag(null);
          binding.tagView.setTag(null);
          binding.retainerNumberText.setTag(null);
          binding.projectNameText.setTag(null);
          binding.statusText.setTag(null);
          // The root tag is set once every field's tag is cleared.
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 123:
        if (!"layout/retainer_invoices_line_item_0".equals(tag)) {
          String message = "The tag for retainer_invoices_line_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new RetainerInvoicesLineItemBinding(view, component);
      case 124:
        if (!"layout/sales_history_list_item_0".equals(tag)) {
          String message = "The tag for sales_history_list_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SalesHistoryListItemBinding(view, component);
      case 125:
        if (!"layout/sales_receipt_list_item_0".equals(tag)) {
          String message = "The tag for sales_receipt_list_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SalesReceiptListItemBinding(view, component);
      case 126:
        if (!"layout/salesorder_line_item_0".equals(tag)) {
          String message = "The tag for salesorder_line_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SalesOrderLineItemBinding(view, component);
      case 127:
        if (!"layout/salesorder_list_item_0".equals(tag)) {
          String message = "The tag for salesorder_list_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SalesOrderListItemBinding(view, component);
      case 128:
        {
          if (!"layout/search_list_item_0".equals(tag)) {
            String message = "The tag for search_list_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new SearchListItemBinding(component, view);
        }
      case 129:
        {
          if (!"layout/self_invoice_number_layout_0".equals(tag)) {
            String message = "The tag for self_invoice_number_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new SelfInvoiceNumberLayoutBinding(component, view);
        }
      case 130:
        if (!"layout/serial_number_line_item_layout_0".equals(tag)) {
          String message = "The tag for serial_number_line_item_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SerialNumberLineItemLayoutBinding(view, component);
      // Built by hand from 21 slots, with two data-bound includes and two plain ones.
      case 131:
        {
          if (!"layout/serial_number_selection_layout_0".equals(tag)) {
            String message = "The tag for serial_number_selection_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // Returns 21 entries numbered by SerialNumberSelectionLayoutBinding's tables.
          Object[] bindings = MapperBindings.mapBindings(component, view, 21,
              SerialNumberSelectionLayoutBinding.sIncludes, SerialNumberSelectionLayoutBinding.sViewsWithIds);
          LinearLayout layout4 = (LinearLayout) bindings[4];
          BarcodeScannerView scanner15 = (BarcodeScannerView) bindings[15];
          ProgressBar bar16 = (ProgressBar) bindings[16];
          InsetAwareLinearLayout insetLayout18 = (InsetAwareLinearLayout) bindings[18];
          // Slots 8 and 7 are data-bound includes, cast here and registered as contained below.
          ScanSectionBinding include8 = (ScanSectionBinding) bindings[8];
          ImageView image20 = (ImageView) bindings[20];
          BarcodeScannerView scanner12 = (BarcodeScannerView) bindings[12];
          ProgressBar bar13 = (ProgressBar) bindings[13];
          LinearLayout layout10 = (LinearLayout) bindings[10];
          // Slot 7's toolbar section is already a binding object, unlike the plain includes in
          // slots 6 and 5.
          ToolbarSectionBinding include7 = (ToolbarSectionBinding) bindings[7];
          InsetAwareCoordinatorLayout coordinator0 = (InsetAwareCoordinatorLayout) bindings[0];
          LinearLayout layout11 = (LinearLayout) bindings[11];
          RobotoRegularButton button17 = (RobotoRegularButton) bindings[17];
          // Slot 6 holds the serial-number include view, or null when it is absent.
          Object slot6 = bindings[6];
          SerialNumbersIncludedBinding include6;
          // Binds the included serial numbers layout by hand, failing on the first missing child view.
          bindInclude6: {
            if (slot6 != null) {
              View includeRoot = (View) slot6;
              // The clear-all text is looked up first; if it is missing, the last else assigns its
              // id.
              RobotoRegularTextView clearAll = (RobotoRegularTextView) ViewBindings.findChildViewById(includeRoot,
                  R.id.clear_all);
              // missingId is assigned on every failing path before the throw, so it needs no
              // starting value.
              int missingId;
              if (clearAll != null) {
                LinearLayout includeLayout = (LinearLayout) includeRoot;
                RecyclerView serialNumbers = (RecyclerView) ViewBindings.findChildViewById(includeRoot,
                    R.id.serial_numbers);
                if (serialNumbers != null) {
                  // The title is only tested for presence and is not passed to
                  // SerialNumbersIncludedBinding.
                  if ((MandatoryRegularTextView) ViewBindings.findChildViewById(includeRoot,
                      R.id.serial_numbers_title) != null) {
                    // The include root is passed twice, once as the binding's root and once as its
                    // layout field; both are the same LinearLayout.
                    include6 = new SerialNumbersIncludedBinding(includeLayout, clearAll, includeLayout,
                        serialNumbers);
                    break bindInclude6;
                  }
                  missingId = R.id.serial_numbers_title;
                } else {
                  missingId = R.id.serial_numbers;
                }
              } else {
                missingId = R.id.clear_all;
              }
              // The message uses the include's resources and the first missing id.
              String message = "Missing required view with ID: "
                  .concat(includeRoot.getResources().getResourceName(missingId));
              throw new NullPointerException(message);
            }
            // A null slot 6 gives a null include field.
            include6 = null;
          }
          LinearLayout layout14 = (LinearLayout) bindings[14];
          Object slot5 = bindings[5];
          // Slot 5 is bound through IncludedLayoutBinding.bind when present and otherwise left
          // null.
          IncludedLayoutBinding include5 = slot5 != null ? IncludedLayoutBinding.bind((View) slot5) : null;
          AppBarLayout appBar9 = (AppBarLayout) bindings[9];
          RobotoRegularTextView text19 = (RobotoRegularTextView) bindings[19];
          // Nineteen values after component and view, in the class's parameter order, including
          // both hand-built includes.
          SerialNumberSelectionLayoutBinding binding = new SerialNumberSelectionLayoutBinding(component, view, layout4,
              scanner15, bar16, insetLayout18, include8, scanner12, bar13, layout10, include7,
              coordinator0, layout11, button17, include6, layout14, include5, appBar9, text19);
          // All flags dirty before the contained bindings are registered.
          binding.mDirtyFlags = -1L;
          binding.layout4.setTag(null);
          // Only the two data-bound includes are registered; the bindings from slots 6 and 5 are
          // not.
          MapperBindings.setContainedBinding(binding, binding.include8);
          MapperBindings.setContainedBinding(binding, binding.include7);
          ((InsetAwareCollapsingToolbarLayout) bindings[1]).setTag(null);
          ((InsetAwareLinearLayout) bindings[2]).setTag(null);
          ((InsetAwareRelativeLayout) bindings[3]).setTag(null);
          // The coordinator root from slot 0 loses its tag after the three cast-only views from
          // slots 1 to 3.
          binding.coordinator0.setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 132:
        {
          if (!"layout/single_line_divider_with_padding_0".equals(tag)) {
            String message = "The tag for single_line_divider_with_padding is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new SingleLineDividerWithPaddingBinding(component, view);
        }
      case 133:
        {
          if (!"layout/single_textview_0".equals(tag)) {
            String message = "The tag for single_textview is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new SingleTextviewBinding(component, view);
        }
      case 134:
        if (!"layout/stock_location_layout_0".equals(tag)) {
          String message = "The tag for stock_location_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new StockLocationLayoutBinding(view, component);
      case 135:
        {
          if (!"layout/storage_details_line_item_layout_0".equals(tag)) {
            String message = "The tag for storage_details_line_item_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new StorageDetailsLineItemLayoutBinding(component, view);
        }
      case 136:
        {
          if (!"layout/storage_information_line_item_layout_0".equals(tag)) {
            String message = "The tag for storage_information_line_item_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new StorageInformationLineItemLayoutBinding(component, view);
        }
      case 137:
        {
          if (!"layout/storage_line_item_layout_0".equals(tag)) {
            String message = "The tag for storage_line_item_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new StorageLineItemLayoutBinding(component, view);
        }
      case 138:
        {
          if (!"layout/storage_quantity_layout_0".equals(tag)) {
            String message = "The tag for storage_quantity_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new StorageQuantityLayoutBinding(component, view);
        }
      // Built by hand from 21 slots, mapped with ItemDetailsBinding2's tables.
      case 139:
        {
          if (!"layout/storage_serial_num_addition_layout_0".equals(tag)) {
            String message = "The tag for storage_serial_num_addition_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // Returns 21 entries; slots 5 and 6 are data-bound includes, slot 4 is a plain include.
          Object[] bindings = MapperBindings.mapBindings(component, view, 21, ItemDetailsBinding2.sIncludes,
              ItemDetailsBinding2.sViewsWithIds);
          LinearLayout layout3 = (LinearLayout) bindings[3];
          BarcodeScannerView scanner15 = (BarcodeScannerView) bindings[15];
          ProgressBar bar16 = (ProgressBar) bindings[16];
          InsetAwareLinearLayout insetLayout18 = (InsetAwareLinearLayout) bindings[18];
          // Slot 6 here holds a barcode-scanner include, where the same slot in case 131 holds a
          // plain include view; each case's indexes follow its own tables.
          BarcodeScannerSectionBinding include6 = (BarcodeScannerSectionBinding) bindings[6];
          ImageView image20 = (ImageView) bindings[20];
          BarcodeScannerView scanner11 = (BarcodeScannerView) bindings[11];
          ProgressBar bar12 = (ProgressBar) bindings[12];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          ItemSummaryBinding include5 = (ItemSummaryBinding) bindings[5];
          InsetAwareCoordinatorLayout coordinator0 = (InsetAwareCoordinatorLayout) bindings[0];
          InsetAwareNestedScrollView scroll8 = (InsetAwareNestedScrollView) bindings[8];
          LinearLayout layout10 = (LinearLayout) bindings[10];
          RobotoRegularButton button17 = (RobotoRegularButton) bindings[17];
          LinearLayout layout14 = (LinearLayout) bindings[14];
          RecyclerView recycler13 = (RecyclerView) bindings[13];
          Object slot4 = bindings[4];
          // A null slot 4 skips the bind call.
          if (slot4 != null) {
            IncludedLayoutBinding.bind((View) slot4);
          }
          AppBarLayout appBar7 = (AppBarLayout) bindings[7];
          RobotoRegularTextView text19 = (RobotoRegularTextView) bindings[19];
          // The constructor takes the slot 3 layout, both includes and the coordinator root from
          // slot 0.
          ItemDetailsBinding2 binding = new ItemDetailsBinding2(component, view, layout3, include6, include5,
              coordinator0);
          binding.mDirtyFlags = -1L;
          binding.layout.setTag(null);
          MapperBindings.setContainedBinding(binding, binding.lineItemDetailsBinding);
          MapperBindings.setContainedBinding(binding, binding.trackingDetailsBinding);
          ((InsetAwareCollapsingToolbarLayout) bindings[1]).setTag(null);
          ((InsetAwareLinearLayout) bindings[2]).setTag(null);
          binding.coordinatorLayout.setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 140:
        {
          if (!"layout/tax_authority_list_item_0".equals(tag)) {
            String message = "The tag for tax_authority_list_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new CylaRelListItemBinding(component, view);
        }
      case 141:
        {
          if (!"layout/tax_category_line_item_0".equals(tag)) {
            String message = "The tag for tax_category_line_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new TaxCategoryLineItemBinding(component, view);
        }
      case 142:
        {
          if (!"layout/tax_exemption_list_item_0".equals(tag)) {
            String message = "The tag for tax_exemption_list_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new TaxExemptionListItemBinding(component, view);
        }
      // Built by hand from 4 slots with no include table.
      case 143:
        {
          if (!"layout/tax_list_item_0".equals(tag)) {
            String message = "The tag for tax_list_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // TaxItemBinding names its id table viewIds.
          Object[] bindings = MapperBindings.mapBindings(component, view, 4, null, TaxItemBinding.viewIds);
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          // The constructor takes three of the mapped views, in the order slot 2, slot 0, slot 1.
          TaxItemBinding binding = new TaxItemBinding(component, view, text2, layout0, text1);
          binding.mDirtyFlags = -1L;
          // The three views held as fields have their tags cleared.
          binding.countryText.setTag(null);
          binding.taxRow.setTag(null);
          binding.percentageText.setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 144:
        {
          if (!"layout/template_details_layout_0".equals(tag)) {
            String message = "The tag for template_details_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new TemplateDetailsLayoutBinding(component, view);
        }
      case 145:
        if (!"layout/timesheet_list_item_0".equals(tag)) {
          String message = "The tag for timesheet_list_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new TimesheetListItemBinding(view, component);
      // Built by hand from 13 slots, no includes, with the id table from UnitQuantityBinding.
      case 146:
        {
          if (!"layout/tracking_details_action_layout_0".equals(tag)) {
            String message = "The tag for tracking_details_action_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // Returns 13 entries, all plain views.
          Object[] bindings = MapperBindings.mapBindings(component, view, 13, null,
              UnitQuantityBinding.sViewsWithIds);
          RobotoMediumTextView text12 = (RobotoMediumTextView) bindings[12];
          RobotoMediumTextView text8 = (RobotoMediumTextView) bindings[8];
          RobotoRegularTextView text7 = (RobotoRegularTextView) bindings[7];
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          RobotoMediumTextView text6 = (RobotoMediumTextView) bindings[6];
          LinearLayout layout5 = (LinearLayout) bindings[5];
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          RobotoRegularTextView text11 = (RobotoRegularTextView) bindings[11];
          RobotoMediumTextView text10 = (RobotoMediumTextView) bindings[10];
          RobotoRegularTextView text3 = (RobotoRegularTextView) bindings[3];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          // Ten views go to the constructor in its own order, beginning with slot 12.
          UnitQuantityBinding binding = new UnitQuantityBinding(component, view, text12, text8, text7, text2,
              text6, layout5, text1, text10, text3, layout9);
          binding.mDirtyFlags = -1L;
          // Only the pending label, the root, the exceeded label and the selected label have their tags cleared. The other linear
          // layouts and text views keep theirs.
          binding.pendingQtyLabel.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.exceededQtyLabel.setTag(null);
          binding.selectedQtyLabel.setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 147:
        {
          if (!"layout/transaction_address_redacted_warning_layout_0".equals(tag)) {
            String message = "The tag for transaction_address_redacted_warning_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          return new TransactionAddressRedactedWarningLayoutBinding2(component, view);
        }
      case 148:
        if (!"layout/transaction_associated_line_item_layout_0".equals(tag)) {
          String message = "The tag for transaction_associated_line_item_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new TransactionAssociatedLineItemLayoutBinding(view, component);
      case 149:
        if (!"layout/transaction_customer_details_layout_0".equals(tag)) {
          String message = "The tag for transaction_customer_details_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new TransactionCustomerDetailsLayoutBinding(view, component);
      case 150:
        {
          if (!"layout/transaction_details_header_label_value_layout_0".equals(tag)) {
            String message = "The tag for transaction_details_header_label_value_layout is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // Both tables are null; the 3 slots are the root at 0 and two text views at 1 and 2.
          Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, null);
          RobotoRegularTextView text1 = (RobotoRegularTextView) bindings[1];
          RobotoRegularTextView text2 = (RobotoRegularTextView) bindings[2];
          // Titles and values come from slots 1 and 2; the root LinearLayout from slot 0 is not
          // passed.
          TitleValueBinding2 binding = new TitleValueBinding2(component, view, text1, text2);
          // This class names its flag field dirtyFlags.
          binding.dirtyFlags = -1L;
          binding.titleView.setTag(null);
          binding.valueView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          MapperBindings.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      // Reached for any value outside 101 to 150.
      default:
        return null;
    }
  }



    /**
     * Returns a new list on each call, holding one base-adapters mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single entry added.
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        // A new mapper instance is made each call, so callers never share one through this list.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Looks a binding variable id up in BrIdLookup, e.g. 58 gives "title".
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not in variableNames, e.g. 67 or -1, and
        // that null is returned unchanged.
        String localVal = BrIdLookup.variableNames.get(localId);
        return localVal;
    }

    /**
     * Looks a tag string up in LayoutIdLookup, e.g. "layout-large-land/item_details_layout_0"
     * gives the same resource id as the plain "layout/item_details_layout_0".
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, which is also the result for any tag that is not in the table.
        if (tag == null) {
            return 0;
        }
        // The result is boxed, so a miss shows up as null and not as 0.
        Integer layoutId = LayoutIdLookup.layoutIdsByName.get(tag);
        // Tested before unboxing, so an unknown tag returns 0 instead of throwing
        // NullPointerException.
        if (layoutId == null) {
            return 0;
        }
        // Unboxed to a primitive int here; a null could not reach this point.
        return layoutId;
    }

    /** Maps layout tags ("layout/<name>_0") to their layout resource ids. */
    public static final class LayoutIdLookup {
        /**
         * The initial capacity of 187 equals the number of entries: 181 layouts, plus a second tag
         * for each of the six layouts that have a large or large-land variant.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(187);

        static {
            // Keys are the same strings the factory methods compare against; values are resource
            // ids, not the 1-based indexes of layoutIds.
            layoutIdsByName.put("layout/add_batch_details_layout_0", R.layout.add_batch_details_layout);
            layoutIdsByName.put("layout/add_serial_number_bottom_sheet_layout_0", R.layout.add_serial_number_bottom_sheet_layout);
            layoutIdsByName.put("layout/address_details_layout_0", R.layout.address_details_layout);
            layoutIdsByName.put("layout/advance_inventory_details_missing_layout_0", R.layout.advance_inventory_details_missing_layout);
            layoutIdsByName.put("layout/announcement_list_item_0", R.layout.announcement_list_item);
            layoutIdsByName.put("layout/applied_credits_line_item_0", R.layout.applied_credits_line_item);
            layoutIdsByName.put("layout/applied_invoices_line_item_0", R.layout.applied_invoices_line_item);
            layoutIdsByName.put("layout/associated_item_details_layout_0", R.layout.associated_item_details_layout);
            layoutIdsByName.put("layout/associated_items_layout_0", R.layout.associated_items_layout);
            layoutIdsByName.put("layout/base_tracking_search_layout_0", R.layout.base_tracking_search_layout);
            layoutIdsByName.put("layout/batch_addition_quantity_layout_0", R.layout.batch_addition_quantity_layout);
            layoutIdsByName.put("layout/batch_details_label_value_layout_0", R.layout.batch_details_label_value_layout);
            layoutIdsByName.put("layout/batch_quantity_layout_0", R.layout.batch_quantity_layout);
            layoutIdsByName.put("layout/batch_quantity_line_item_layout_0", R.layout.batch_quantity_line_item_layout);
            layoutIdsByName.put("layout/batch_selection_line_item_layout_0", R.layout.batch_selection_line_item_layout);
            layoutIdsByName.put("layout/batch_storages_line_item_layout_0", R.layout.batch_storages_line_item_layout);
            layoutIdsByName.put("layout/batch_with_storage_line_item_layout_0", R.layout.batch_with_storage_line_item_layout);
            layoutIdsByName.put("layout/bill_payment_item_list_0", R.layout.bill_payment_item_list);
            layoutIdsByName.put("layout/bill_reconciliation_banner_layout_0", R.layout.bill_reconciliation_banner_layout);
            layoutIdsByName.put("layout/bills_line_item_0", R.layout.bills_line_item);
            layoutIdsByName.put("layout/bills_list_item_0", R.layout.bills_list_item);
            layoutIdsByName.put("layout/card_details_line_item_0", R.layout.card_details_line_item);
            layoutIdsByName.put("layout/cash_transaction_list_item_0", R.layout.cash_transaction_list_item);
            layoutIdsByName.put("layout/child_lvl_associated_line_item_layout_0", R.layout.child_lvl_associated_line_item_layout);
            layoutIdsByName.put("layout/cm_record_list_item_0", R.layout.cm_record_list_item);
            layoutIdsByName.put("layout/common_contact_details_description_0", R.layout.common_contact_details_description);
            layoutIdsByName.put("layout/common_tracking_details_layout_0", R.layout.common_tracking_details_layout);
            layoutIdsByName.put("layout/communication_channel_icons_0", R.layout.communication_channel_icons);
            layoutIdsByName.put("layout/communication_channel_list_item_0", R.layout.communication_channel_list_item);
            layoutIdsByName.put("layout/configure_bhim_qr_layout_0", R.layout.configure_bhim_qr_layout);
            layoutIdsByName.put("layout/consolidated_storage_layout_0", R.layout.consolidated_storage_layout);
            layoutIdsByName.put("layout/contact_balance_summary_layout_0", R.layout.contact_balance_summary_layout);
            layoutIdsByName.put("layout/contact_details_header_0", R.layout.contact_details_header);
            // Both variants of contact_details_layout map to the same resource id; only the tag
            // tells getDataBinder which binding class to build.
            layoutIdsByName.put("layout-large-land/contact_details_layout_0", R.layout.contact_details_layout);
            layoutIdsByName.put("layout/contact_details_layout_0", R.layout.contact_details_layout);
            layoutIdsByName.put("layout/contact_notes_layout_0", R.layout.contact_notes_layout);
            layoutIdsByName.put("layout/contact_other_details_0", R.layout.contact_other_details);
            layoutIdsByName.put("layout/contact_persons_layout_0", R.layout.contact_persons_layout);
            layoutIdsByName.put("layout/contact_persons_selector_list_item_0", R.layout.contact_persons_selector_list_item);
            layoutIdsByName.put("layout/correction_invoice_status_layout_0", R.layout.correction_invoice_status_layout);
            layoutIdsByName.put("layout/creation_toolbar_0", R.layout.creation_toolbar);
            layoutIdsByName.put("layout/credit_note_line_item_0", R.layout.credit_note_line_item);
            layoutIdsByName.put("layout/credit_note_list_item_0", R.layout.credit_note_list_item);
            layoutIdsByName.put("layout/credited_bills_line_item_0", R.layout.credited_bills_line_item);
            layoutIdsByName.put("layout/currency_list_item_0", R.layout.currency_list_item);
            layoutIdsByName.put("layout/customer_credit_line_item_0", R.layout.customer_credit_line_item);
            layoutIdsByName.put("layout/customer_deliverchallan_line_item_0", R.layout.customer_deliverchallan_line_item);
            layoutIdsByName.put("layout/customer_payment_line_item_0", R.layout.customer_payment_line_item);
            layoutIdsByName.put("layout/customer_sales_receipt_0", R.layout.customer_sales_receipt);
            layoutIdsByName.put("layout/customers_compact_list_item_0", R.layout.customers_compact_list_item);
            layoutIdsByName.put("layout/customers_list_item_0", R.layout.customers_list_item);
            layoutIdsByName.put("layout/debit_note_line_item_0", R.layout.debit_note_line_item);
            layoutIdsByName.put("layout/delivery_challan_list_item_0", R.layout.delivery_challan_list_item);
            layoutIdsByName.put("layout/details_toolbar_0", R.layout.details_toolbar);
            layoutIdsByName.put("layout/documents_list_item_0", R.layout.documents_list_item);
            layoutIdsByName.put("layout/estimate_list_item_0", R.layout.estimate_list_item);
            layoutIdsByName.put("layout/ewaybill_list_item_0", R.layout.ewaybill_list_item);
            layoutIdsByName.put("layout/expense_normal_list_item_0", R.layout.expense_normal_list_item);
            layoutIdsByName.put("layout/expenses_list_item_0", R.layout.expenses_list_item);
            layoutIdsByName.put("layout/first_lvl_associated_line_item_layout_0", R.layout.first_lvl_associated_line_item_layout);
            layoutIdsByName.put("layout/folders_list_item_0", R.layout.folders_list_item);
            layoutIdsByName.put("layout/invite_user_layout_0", R.layout.invite_user_layout);
            layoutIdsByName.put("layout/invoice_classic_item_list_0", R.layout.invoice_classic_item_list);
            layoutIdsByName.put("layout/invoice_payment_item_list_0", R.layout.invoice_payment_item_list);
            layoutIdsByName.put("layout/invoices_line_item_0", R.layout.invoices_line_item);
            layoutIdsByName.put("layout/item_associate_raltatra_list_0", R.layout.item_associate_raltatra_list);
            layoutIdsByName.put("layout/item_associated_cn_list_0", R.layout.item_associated_cn_list);
            layoutIdsByName.put("layout/item_associated_invoice_list_0", R.layout.item_associated_invoice_list);
            layoutIdsByName.put("layout/item_associated_recurring_inv_list_0", R.layout.item_associated_recurring_inv_list);
            layoutIdsByName.put("layout/item_associated_sales_receipt_list_0", R.layout.item_associated_sales_receipt_list);
            layoutIdsByName.put("layout/item_batch_storage_list_layout_0", R.layout.item_batch_storage_list_layout);
            layoutIdsByName.put("layout/item_batches_line_item_0", R.layout.item_batches_line_item);
            layoutIdsByName.put("layout/item_code_details_view_0", R.layout.item_code_details_view);
            layoutIdsByName.put("layout/item_details_header_0", R.layout.item_details_header);
            // The large-land entry and the default entry of item_details_layout give the same id.
            layoutIdsByName.put("layout-large-land/item_details_layout_0", R.layout.item_details_layout);
            layoutIdsByName.put("layout/item_details_layout_0", R.layout.item_details_layout);
            layoutIdsByName.put("layout/item_name_with_kit_chip_layout_0", R.layout.item_name_with_kit_chip_layout);
            layoutIdsByName.put("layout/item_other_details_0", R.layout.item_other_details);
            layoutIdsByName.put("layout/item_selection_line_item_layout_0", R.layout.item_selection_line_item_layout);
            layoutIdsByName.put("layout/item_serial_numbers_line_item_0", R.layout.item_serial_numbers_line_item);
            layoutIdsByName.put("layout/item_stock_detail_layout_0", R.layout.item_stock_detail_layout);
            layoutIdsByName.put("layout/item_stock_processing_details_0", R.layout.item_stock_processing_details);
            layoutIdsByName.put("layout/item_warehouse_opening_stock_layout_0", R.layout.item_warehouse_opening_stock_layout);
            layoutIdsByName.put("layout/item_warehouse_opening_stock_line_item_0", R.layout.item_warehouse_opening_stock_line_item);
            layoutIdsByName.put("layout/items_list_item_0", R.layout.items_list_item);
            layoutIdsByName.put("layout/late_fee_invoice_line_items_0", R.layout.late_fee_invoice_line_items);
            layoutIdsByName.put("layout/line_item_details_layout_0", R.layout.line_item_details_layout);
            layoutIdsByName.put("layout/list_footer_progressbar_0", R.layout.list_footer_progressbar);
            layoutIdsByName.put("layout/manual_journal_list_item_0", R.layout.manual_journal_list_item);
            layoutIdsByName.put("layout/notification_list_item_0", R.layout.notification_list_item);
            layoutIdsByName.put("layout/organization_list_item_0", R.layout.organization_list_item);
            layoutIdsByName.put("layout/payment_bills_line_item_0", R.layout.payment_bills_line_item);
            layoutIdsByName.put("layout/payment_details_body_layout_0", R.layout.payment_details_body_layout);
            layoutIdsByName.put("layout/payment_details_header_layout_0", R.layout.payment_details_header_layout);
            layoutIdsByName.put("layout/payment_invoices_line_item_0", R.layout.payment_invoices_line_item);
            // Both tags of payment_links_details_layout map to one resource id.
            layoutIdsByName.put("layout-large-land/payment_links_details_layout_0", R.layout.payment_links_details_layout);
            layoutIdsByName.put("layout/payment_links_details_layout_0", R.layout.payment_links_details_layout);
            layoutIdsByName.put("layout/payment_made_list_item_0", R.layout.payment_made_list_item);
            layoutIdsByName.put("layout/payment_received_list_item_0", R.layout.payment_received_list_item);
            layoutIdsByName.put("layout/payment_retainer_line_item_0", R.layout.payment_retainer_line_item);
            layoutIdsByName.put("layout/payment_sub_details_0", R.layout.payment_sub_details);
            layoutIdsByName.put("layout/payments_details_layout_0", R.layout.payments_details_layout);
            // The "layout-large" tag sits next to the default tag and maps to the same id.
            layoutIdsByName.put("layout-large/payments_details_layout_0", R.layout.payments_details_layout);
            layoutIdsByName.put("layout/payments_line_item_0", R.layout.payments_line_item);
            layoutIdsByName.put("layout/payments_link_list_item_0", R.layout.payments_link_list_item);
            layoutIdsByName.put("layout/projects_list_item_0", R.layout.projects_list_item);
            layoutIdsByName.put("layout/purchase_order_line_item_0", R.layout.purchase_order_line_item);
            layoutIdsByName.put("layout/purchase_order_list_item_0", R.layout.purchase_order_list_item);
            layoutIdsByName.put("layout/purchase_order_to_bill_bottom_sheet_layout_0", R.layout.purchase_order_to_bill_bottom_sheet_layout);
            layoutIdsByName.put("layout/purchase_order_to_bill_header_layout_0", R.layout.purchase_order_to_bill_header_layout);
            layoutIdsByName.put("layout/purchase_receive_to_bill_line_item_layout_0", R.layout.purchase_receive_to_bill_line_item_layout);
            layoutIdsByName.put("layout/receipt_inbox_list_item_0", R.layout.receipt_inbox_list_item);
            layoutIdsByName.put("layout/recurring_invoice_list_item_0", R.layout.recurring_invoice_list_item);
            layoutIdsByName.put("layout/refund_line_item_0", R.layout.refund_line_item);
            layoutIdsByName.put("layout/requested_details_banner_0", R.layout.requested_details_banner);
            layoutIdsByName.put("layout/retail_base_tracking_search_layout_0", R.layout.retail_base_tracking_search_layout);
            layoutIdsByName.put("layout/retail_batch_price_group_header_0", R.layout.retail_batch_price_group_header);
            layoutIdsByName.put("layout/retail_batch_quantity_line_item_layout_0", R.layout.retail_batch_quantity_line_item_layout);
            layoutIdsByName.put("layout/retail_customer_item_layout_0", R.layout.retail_customer_item_layout);
            layoutIdsByName.put("layout/retail_item_layout_0", R.layout.retail_item_layout);
            layoutIdsByName.put("layout/retail_line_item_header_layout_0", R.layout.retail_line_item_header_layout);
            layoutIdsByName.put("layout/retail_line_item_layout_0", R.layout.retail_line_item_layout);
            layoutIdsByName.put("layout/retail_salesperson_item_layout_0", R.layout.retail_salesperson_item_layout);
            layoutIdsByName.put("layout/retail_tracking_details_action_layout_0", R.layout.retail_tracking_details_action_layout);
            layoutIdsByName.put("layout/retainer_invoice_drawn_status_layout_0", R.layout.retainer_invoice_drawn_status_layout);
            layoutIdsByName.put("layout/retainer_invoice_list_item_0", R.layout.retainer_invoice_list_item);
            layoutIdsByName.put("layout/retainer_invoices_line_item_0", R.layout.retainer_invoices_line_item);
            layoutIdsByName.put("layout/sales_history_list_item_0", R.layout.sales_history_list_item);
            layoutIdsByName.put("layout/sales_receipt_list_item_0", R.layout.sales_receipt_list_item);
            layoutIdsByName.put("layout/salesorder_line_item_0", R.layout.salesorder_line_item);
            layoutIdsByName.put("layout/salesorder_list_item_0", R.layout.salesorder_list_item);
            layoutIdsByName.put("layout/search_list_item_0", R.layout.search_list_item);
            layoutIdsByName.put("layout/self_invoice_number_layout_0", R.layout.self_invoice_number_layout);
            layoutIdsByName.put("layout/serial_number_line_item_layout_0", R.layout.serial_number_line_item_layout);
            layoutIdsByName.put("layout/serial_number_selection_layout_0", R.layout.serial_number_selection_layout);
            layoutIdsByName.put("layout/single_line_divider_with_padding_0", R.layout.single_line_divider_with_padding);
            layoutIdsByName.put("layout/single_textview_0", R.layout.single_textview);
            layoutIdsByName.put("layout/stock_location_layout_0", R.layout.stock_location_layout);
            layoutIdsByName.put("layout/storage_details_line_item_layout_0", R.layout.storage_details_line_item_layout);
            layoutIdsByName.put("layout/storage_information_line_item_layout_0", R.layout.storage_information_line_item_layout);
            layoutIdsByName.put("layout/storage_line_item_layout_0", R.layout.storage_line_item_layout);
            layoutIdsByName.put("layout/storage_quantity_layout_0", R.layout.storage_quantity_layout);
            layoutIdsByName.put("layout/storage_serial_num_addition_layout_0", R.layout.storage_serial_num_addition_layout);
            layoutIdsByName.put("layout/tax_authority_list_item_0", R.layout.tax_authority_list_item);
            layoutIdsByName.put("layout/tax_category_line_item_0", R.layout.tax_category_line_item);
            layoutIdsByName.put("layout/tax_exemption_list_item_0", R.layout.tax_exemption_list_item);
            layoutIdsByName.put("layout/tax_list_item_0", R.layout.tax_list_item);
            layoutIdsByName.put("layout/template_details_layout_0", R.layout.template_details_layout);
            layoutIdsByName.put("layout/timesheet_list_item_0", R.layout.timesheet_list_item);
            layoutIdsByName.put("layout/tracking_details_action_layout_0", R.layout.tracking_details_action_layout);
            layoutIdsByName.put("layout/transaction_address_redacted_warning_layout_0", R.layout.transaction_address_redacted_warning_layout);
            layoutIdsByName.put("layout/transaction_associated_line_item_layout_0", R.layout.transaction_associated_line_item_layout);
            layoutIdsByName.put("layout/transaction_customer_details_layout_0", R.layout.transaction_customer_details_layout);
            layoutIdsByName.put("layout/transaction_details_header_label_value_layout_0", R.layout.transaction_details_header_label_value_layout);
            layoutIdsByName.put("layout/transaction_details_header_layout_0", R.layout.transaction_details_header_layout);
            // Both tags of transaction_details_layout resolve to one id, matching the two branches
            // of case 152.
            layoutIdsByName.put("layout-large-land/transaction_details_layout_0", R.layout.transaction_details_layout);
            layoutIdsByName.put("layout/transaction_details_layout_0", R.layout.transaction_details_layout);
            layoutIdsByName.put("layout/transaction_details_line_item_0", R.layout.transaction_details_line_item);
            layoutIdsByName.put("layout/transaction_details_line_item_header_0", R.layout.transaction_details_line_item_header);
            layoutIdsByName.put("layout/transaction_details_line_item_quantity_status_0", R.layout.transaction_details_line_item_quantity_status);
            layoutIdsByName.put("layout/transaction_details_line_item_subtotal_0", R.layout.transaction_details_line_item_subtotal);
            layoutIdsByName.put("layout/transaction_details_line_items_layout_0", R.layout.transaction_details_line_items_layout);
            layoutIdsByName.put("layout/transaction_einvoice_details_layout_0", R.layout.transaction_einvoice_details_layout);
            layoutIdsByName.put("layout/transaction_ereporting_layout_0", R.layout.transaction_ereporting_layout);
            layoutIdsByName.put("layout/transaction_invoice_bill_date_layout_0", R.layout.transaction_invoice_bill_date_layout);
            layoutIdsByName.put("layout/transaction_late_fee_invoice_details_0", R.layout.transaction_late_fee_invoice_details);
            layoutIdsByName.put("layout/transaction_more_information_layout_0", R.layout.transaction_more_information_layout);
            layoutIdsByName.put("layout/transaction_other_details_layout_0", R.layout.transaction_other_details_layout);
            layoutIdsByName.put("layout/transaction_po_associated_status_layout_0", R.layout.transaction_po_associated_status_layout);
            layoutIdsByName.put("layout/transaction_recurring_date_layout_0", R.layout.transaction_recurring_date_layout);
            layoutIdsByName.put("layout/transaction_sales_receipt_payment_details_layout_0", R.layout.transaction_sales_receipt_payment_details_layout);
            layoutIdsByName.put("layout/transaction_so_asociated_status_layout_0", R.layout.transaction_so_asociated_status_layout);
            layoutIdsByName.put("layout/transaction_tax_summary_layout_0", R.layout.transaction_tax_summary_layout);
            layoutIdsByName.put("layout/unit_conversions_line_item_layout_0", R.layout.unit_conversions_line_item_layout);
            layoutIdsByName.put("layout/user_list_item_0", R.layout.user_list_item);
            layoutIdsByName.put("layout/vendor_associated_credits_0", R.layout.vendor_associated_credits);
            layoutIdsByName.put("layout/vendor_associated_journals_0", R.layout.vendor_associated_journals);
            layoutIdsByName.put("layout/vendor_associated_purchase_orders_0", R.layout.vendor_associated_purchase_orders);
            layoutIdsByName.put("layout/vendor_credit_list_item_0", R.layout.vendor_credit_list_item);
            layoutIdsByName.put("layout/vendor_credits_line_item_0", R.layout.vendor_credits_line_item);
            // Both tags of vendor_invite_details resolve to one id, as both branches of case 176
            // build the same class.
            layoutIdsByName.put("layout-large-land/vendor_invite_details_0", R.layout.vendor_invite_details);
            layoutIdsByName.put("layout/vendor_invite_details_0", R.layout.vendor_invite_details);
            layoutIdsByName.put("layout/vendors_list_item_0", R.layout.vendors_list_item);
            layoutIdsByName.put("layout/vertical_label_value_red_color_view_0", R.layout.vertical_label_value_red_color_view);
            layoutIdsByName.put("layout/vertical_label_value_view_0", R.layout.vertical_label_value_view);
            layoutIdsByName.put("layout/vertical_label_value_view_with_info_0", R.layout.vertical_label_value_view_with_info);
            // The last entry; whats_next_layout has a single tag.
            layoutIdsByName.put("layout/whats_next_layout_0", R.layout.whats_next_layout);
        }
    }



    /**
     * Maps binding variable ids to their names for convertBrIdToString.
     */
    public static final class BrIdLookup {
        /**
         * Capacity 67 matches the entries put below, with ids 0 to 66 and no gaps.
         */
        public static final SparseArray<String> variableNames = new SparseArray<>(67);

        static {
            // Id 0 is "_all", the data binding name for every property at once. The named
            // variables start at 1, in alphabetical order.
            variableNames.put(0, "_all");
            variableNames.put(1, "availableStock");
            variableNames.put(2, "balanceType");
            variableNames.put(3, "batchDetails");
            variableNames.put(4, "comboType");
            variableNames.put(5, "comboTypeFormatted");
            variableNames.put(6, "communicationChannelData");
            variableNames.put(7, "contactBalance");
            variableNames.put(8, "contactDetails");
            variableNames.put(9, "contactPerson");
            variableNames.put(10, "contactPersonSelector");
            variableNames.put(11, "creditCard");
            variableNames.put(12, "customer");
            variableNames.put(13, "data");
            variableNames.put(14, "depth");
            variableNames.put(15, "detail");
            variableNames.put(16, "details");
            variableNames.put(17, "eInvoiceHandler");
            variableNames.put(18, "index");
            variableNames.put(19, "inventoryDetails");
            variableNames.put(20, "isEdit");
            variableNames.put(21, "isFirst");
            variableNames.put(22, "isFirstLine");
            variableNames.put(23, "isFromContactDetails");
            variableNames.put(24, "isLast");
            variableNames.put(25, "isListItemSelected");
            variableNames.put(26, "isLoading");
            variableNames.put(27, "isPhysicalValuationEnabled");
            variableNames.put(28, "isSelected");
            variableNames.put(29, "isSerialTracked");
            variableNames.put(30, "isShownInHeader");
            variableNames.put(31, "isStockOut");
            variableNames.put(32, "isTaxInclusive");
            variableNames.put(33, "isTotalQtyRestrictionNeeded");
            variableNames.put(34, "item");
            variableNames.put(35, "itemDetails");
            variableNames.put(36, "label");
            variableNames.put(37, "mType");
            variableNames.put(38, "module");
            variableNames.put(39, "mrp");
            variableNames.put(40, "name");
            variableNames.put(41, "paymentDetails");
            variableNames.put(42, "paymentLinkDetails");
            variableNames.put(43, "preferredBinID");
            variableNames.put(44, "primaryText");
            variableNames.put(45, "salesperson");
            variableNames.put(46, "secondaryText");
            variableNames.put(47, "selectableData");
            variableNames.put(48, "sellingPrice");
            variableNames.put(49, "serialNumberDetails");
            variableNames.put(50, "shouldDismissLoading");
            variableNames.put(51, "showBalancePickedQty");
            variableNames.put(52, "showReturnableQty");
            variableNames.put(53, "showWithholdingTaxLayout");
            variableNames.put(54, "stockLabel");
            variableNames.put(55, "stockValue");
            variableNames.put(56, "storage");
            variableNames.put(57, "templateName");
            variableNames.put(58, "title");
            variableNames.put(59, "topPadding");
            variableNames.put(60, "totalQuantity");
            variableNames.put(61, "unit");
            variableNames.put(62, "unitConversionObj");
            variableNames.put(63, "value");
            variableNames.put(64, "warehouse");
            variableNames.put(65, "warehouseDetails");
            // The highest id is 66, so convertBrIdToString returns null for 67 and above.
            variableNames.put(66, "warehouseList");
        }
    }
}

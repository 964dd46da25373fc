package com.zoho.invoice;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import com.zoho.erp.retail.R;

/**
 * Binding indices for the app's layout resources are kept in a single static table, filled once
 * when the class initialises. A layout that is not listed here has no index: SparseIntArray.get
 * returns 0 for a missing key, and no entry uses 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its internal binding index.
  public static final SparseIntArray layoutIds = new SparseIntArray(181);

  static {
    // Indices run from 1 to 181 with no gaps or repeats, assigned in alphabetical order of layout
    // name. Starting at 1 leaves 0 free, so a lookup result of 0 always means the layout is not in
    // the table.
    layoutIds.put(R.layout.add_batch_details_layout, 1);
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
    layoutIds.put(R.layout.customers_list_item, 50);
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
    layoutIds.put(R.layout.payment_links_details_layout, 94);
    layoutIds.put(R.layout.payment_made_list_item, 95);
    layoutIds.put(R.layout.payment_received_list_item, 96);
    layoutIds.put(R.layout.payment_retainer_line_item, 97);
    layoutIds.put(R.layout.payment_sub_details, 98);
    // This is a separate resource from base_tracking_search_layout at 10, so it gets its own
    // index. Both names must stay listed for both layouts to resolve.
    layoutIds.put(R.layout.payments_details_layout, 99);
    layoutIds.put(R.layout.payments_line_item, 100);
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
    layoutIds.put(R.layout.transaction_details_header_layout, 151);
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
    layoutIds.put(R.layout.vendor_invite_details, 176);
    layoutIds.put(R.layout.vendors_list_item, 177);
    layoutIds.put(R.layout.vertical_label_value_red_color_view, 178);
    layoutIds.put(R.layout.vertical_label_value_view, 179);
    layoutIds.put(R.layout.vertical_label_value_view_with_info, 180);
    // This last index, 181, equals the entry count and the capacity passed to the SparseIntArray
    // constructor, so the table fills without resizing. A 182nd entry still works, because the
    // backing arrays grow, but the capacity should be raised to match.
    layoutIds.put(R.layout.whats_next_layout, 181);
  }
}

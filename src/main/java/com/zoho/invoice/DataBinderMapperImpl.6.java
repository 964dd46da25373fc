package com.zoho.invoice;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import com.zoho.erp.retail.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves data binding layout tags and variable ids for this module. It reports one dependency
 * mapper, so lookups that fail here can be answered by that library's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * 181 is only an initial capacity hint; a SparseIntArray grows beyond it when more entries are
     * added.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(181);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity is 1 because exactly one mapper is added below.
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String localVal = BrIdLookup.variableNames.get(localId);
        return localVal;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Zero is the "no such layout" answer, and no valid Android resource id is 0. HashMap
        // permits a null key, and none is stored, so the lookup would also miss. The early return
        // just makes the null case explicit.
        if (tag == null) {
            return 0;
        }
        // The match is exact and case-sensitive, including the folder prefix and the "_0" suffix.
        // A tag that differs in any part returns 0.
        Integer layoutId = LayoutIdLookup.layoutIdsByName.get(tag);
        // Unknown tags fall back to 0 here rather than throwing. This null check must also stay
        // before the return below, because returning the Integer unboxes it and a null would throw
        // NullPointerException.
        if (layoutId == null) {
            return 0;
        }
        return layoutId;
    }

    /** Maps layout tags ("layout/<name>_0") to their layout resource ids. */
    public static final class LayoutIdLookup {
        /**
         * Capacity 187 equals the number of entries put below. HashMap rounds it up to 256
         * buckets, and with the default 0.75 load factor it resizes only after 192 entries, so the
         * whole table loads without a rehash. Adding more than five entries would cause one
         * resize, which costs time but is otherwise harmless.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(187);

        static {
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
            // The key includes the resource folder, so each qualified folder needs its own entry
            // even though it maps to the same id as its plain "layout/" twin on the next line.
            // Keys must stay unique while values may repeat. A second put with an existing key
            // would silently replace the earlier value, because HashMap.put overwrites.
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
            layoutIdsByName.put("layout-large-land/payment_links_details_layout_0", R.layout.payment_links_details_layout);
            layoutIdsByName.put("layout/payment_links_details_layout_0", R.layout.payment_links_details_layout);
            layoutIdsByName.put("layout/payment_made_list_item_0", R.layout.payment_made_list_item);
            layoutIdsByName.put("layout/payment_received_list_item_0", R.layout.payment_received_list_item);
            layoutIdsByName.put("layout/payment_retainer_line_item_0", R.layout.payment_retainer_line_item);
            layoutIdsByName.put("layout/payment_sub_details_0", R.layout.payment_sub_details);
            layoutIdsByName.put("layout/payments_details_layout_0", R.layout.payments_details_layout);
            // Here the qualified folder is "layout-large", not "layout-large-land". A tag carrying
            // any other folder prefix for this layout finds no entry and yields 0.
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
            layoutIdsByName.put("layout-large-land/vendor_invite_details_0", R.layout.vendor_invite_details);
            layoutIdsByName.put("layout/vendor_invite_details_0", R.layout.vendor_invite_details);
            layoutIdsByName.put("layout/vendors_list_item_0", R.layout.vendors_list_item);
            layoutIdsByName.put("layout/vertical_label_value_red_color_view_0", R.layout.vertical_label_value_red_color_view);
            layoutIdsByName.put("layout/vertical_label_value_view_0", R.layout.vertical_label_value_view);
            layoutIdsByName.put("layout/vertical_label_value_view_with_info_0", R.layout.vertical_label_value_view_with_info);
            layoutIdsByName.put("layout/whats_next_layout_0", R.layout.whats_next_layout);
        }
    }
}

/*
 * Gathers the content Uris for one content authority, the form of address a ContentResolver takes
 * to reach a ContentProvider. Each nested holder class names one table or query and exposes it as
 * contentUri, built once from authorityUri plus one literal path segment. Many holders add a
 * static buildUri(String) that appends one more segment to their own contentUri, and every such
 * method has the same body; the rest expose only contentUri. The only shared state is
 * authorityUri, which each holder's static initializer reads, so first use of any holder also
 * initializes the outer class. Each holder implements BaseColumns and so inherits the _ID and
 * _COUNT column name constants.
 */
package com.zoho.invoice.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * No instance fields or methods are declared at this level. Callers reach everything through
 * static members, for example RetailContract.Invoice.contentUri or
 * RetailContract.Invoice.buildUri(id). Because every nested holder is a static member class, using
 * one needs no instance of RetailContract.
 */
public final class RetailContract {
    /**
     * Uri.parse does not validate its input; it keeps the string and reads scheme content, the
     * authority after the double slash and an empty path from it. Each holder appends to this one
     * value, so editing this string moves every Uri in the contract at once. Android Uri objects
     * are immutable, so all holders can share this instance and no caller can change it for the
     * others.
     */
    public static final Uri authorityUri = Uri.parse("content://com.zoho.erp.retail");

    public static final class EntityListCustomizedColumns implements BaseColumns {
        /**
         * The segment string is handed to Uri.withAppendedPath exactly as written. Some names below carry a
         * "path_" prefix and some do not. Adding or dropping the prefix gives a different string,
         * and so a different Uri, for anyone who builds or compares it.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "entity_list_customized_columns");
    }

    public static final class EntityListColumns implements BaseColumns {
        /**
         * Result is the authority Uri followed by /entity_list_columns. This segment and
         * entity_list_customized_columns above share only the text entity_list_, so neither Uri
         * string is a prefix of the other. With no buildUri here, a caller that needs a child path
         * appends it to contentUri itself.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "entity_list_columns");
    }

    public static final class RetailPaymentTender implements BaseColumns {
        /**
         * path_retail_payment_tender is a single segment: getPathSegments on this Uri yields one
         * element holding the whole string, because underscores are not separators. The same holds
         * for every contentUri in this contract, since each is built from exactly one appended
         * segment.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_retail_payment_tender");
    }

    public static final class CashTransactionReasons implements BaseColumns {
        /**
         * This segment and path_cash_transactions on the next holder start alike but diverge after
         * path_cash_transaction, where one has _reasons and the other s. Neither string is a
         * prefix of the other, so even a plain string comparison of the two Uris keeps them apart.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_cash_transaction_reasons");
    }

    public static final class CashTransactions implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_cash_transactions");
    }

    public static final class RetailDenomination implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_retail_denomination");
    }

    public static final class InventoryBatch implements BaseColumns {
        /**
         * Batch and serial records get sibling Uris rather than nested ones: path_inventory_batch
         * here and path_inventory_serial below each sit exactly one level under authorityUri.
         * Neither holder has buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_batch");
    }

    public static final class InventorySerial implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_serial");
    }

    public static final class RetailContactPerson implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_retail_contact_person");
    }

    public static final class RetailCustomer2 implements BaseColumns {
        /**
         * Segment path_retail_customer is distinct from path_customers on Customers further down,
         * so the two holders yield unrelated Uris. Only Customers offers buildUri; a child path of
         * this Uri has to be appended by the caller.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_retail_customer");
    }

    public static final class EmbeddedBarcodePrefixes implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_embedded_barcode_prefixes");
    }

    public static final class VellaTorSettings implements BaseColumns {
        /**
         * The Uri string ends in /path_retail_invoice_settings. That segment, not the holder's
         * name, is what identifies the Uri, so anything that matches or rebuilds it must use that
         * exact text.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_retail_invoice_settings");
    }

    public static final class RetailItems implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_retail_items");
    }

    public static final class ReverseChargeMechanism implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_reverse_charge_mechanism");
    }

    public static final class PicklistBatches implements BaseColumns {
        /**
         * path_picklist on the Picklist holder is a string prefix of this segment, of
         * path_picklist_items and of path_picklist_search. A String.startsWith test on
         * Picklist.contentUri's string would therefore also accept this Uri. Comparing
         * getPathSegments element by element keeps them apart, because path_picklist and
         * path_picklist_batches are different whole segments.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_picklist_batches");
    }

    public static final class PicklistItems implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_picklist_items");
    }

    public static final class Sites implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_sites");
    }

    public static final class CountStorageDetails implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_count_storage_details");
    }

    public static final class CustomModuleRecordListSearch implements BaseColumns {
        /**
         * This segment begins with the whole of path_custom_module_record_list from the next
         * holder, so a startsWith test on Uri strings would treat this Uri as a match for that
         * one. Matching by whole segment, as android.content.UriMatcher does, separates them. Both
         * Uris sit directly under authorityUri, not one inside the other.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_custom_module_record_list_search");
    }

    public static final class CustomModuleRecordList implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_custom_module_record_list");
    }

    public static final class CalvoTo implements BaseColumns {
        /**
         * Segment path_custom_modules is another top-level segment beside the two record list Uris
         * above, not their parent. The record list Uris therefore cannot be reached by appending
         * to this contentUri, and this holder has no buildUri in any case.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_custom_modules");
    }

    public static final class MoveOrders implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_moveorders");
    }

    public static final class Putaways implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_putaways");
    }

    public static final class TaxOverride implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_tax_override");
    }

    public static final class WhatsappModulePermission implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "whatsapp_module_permission");
    }

    public static final class Announcements2 implements BaseColumns {
        /**
         * Segment path_announcements. Like most holders in this first group, this one exposes only
         * contentUri, so callers needing a per-record address append the id themselves, for
         * example with Uri.withAppendedPath(contentUri, id).
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_announcements");
    }

    public static final class DateTemplates implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "date_templates");
    }

    public static final class ShipmentSearch implements BaseColumns {
        /**
         * The segment path_shipment on the next holder is a string prefix of this one,
         * path_shipment_search. Shipment.contentUri plus a child segment search would give
         * /path_shipment/search, a different string from this Uri, so the two are never equal
         * under Uri.equals, which compares string forms.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_shipment_search");
    }

    public static final class Shipment implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_shipment");
    }

    public static final class CbFunctionDetails implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "cb_function_details");
    }

    public static final class CustomButtons implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "custom_buttons");
    }

    public static final class PurchaseRequestsApprovalSearch implements BaseColumns {
        /**
         * Four purchase request holders start here, all with bare segments and none with buildUri.
         * purchase_requests_approval and purchase_requests_list each have a twin ending in
         * _search, and all four sit directly under authorityUri. A search Uri is never a child of
         * its base Uri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "purchase_requests_approval_search");
    }

    public static final class PurchaseRequestsListSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "purchase_requests_list_search");
    }

    public static final class PurchaseRequestsApproval implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "purchase_requests_approval");
    }

    public static final class PurchaseRequestsList implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "purchase_requests_list");
    }

    public static final class PurchaseReceivesSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_purchase_receives_search");
    }

    public static final class PurchaseReceives implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_purchase_receives");
    }

    public static final class RevenueRecognitionRules implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_revenue_recognition_rules");
    }

    public static final class ItemClassificationCodeValues implements BaseColumns {
        /**
         * item_classification_code_values and item_classification_codes, two holders below, share
         * item_classification_code and then differ, with _values against s. So neither string is a
         * prefix of the other. Both use bare segments without path_.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "item_classification_code_values");
    }

    public static final class PackageNamesCodes implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "package_names_codes");
    }

    public static final class ItemClassificationCodes implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "item_classification_codes");
    }

    public static final class CategoryPath implements BaseColumns {
        /**
         * Segment path_category, while Category2 near the end uses the bare segment category.
         * These are two different Uris even though the words match. Only Category2 has buildUri,
         * so a child of this Uri must be built by the caller.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_category");
    }

    public static final class InventoryCountItemWithBinBatches implements BaseColumns {
        /**
         * The segment path_inventory_count_item_with_bin, on InventoryCountItemWithBin below, is a
         * string prefix of this one. Callers that branch on Uri strings with startsWith must test
         * this longer segment first, or compare whole segments, or the batch Uri will be taken for
         * the bin Uri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_count_item_with_bin_batches");
    }

    public static final class TempInventoryCountBatches implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_temp_inventory_count_batches");
    }

    public static final class InventoryCountDetailsBatches implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_count_details_batches");
    }

    public static final class InventoryCountBatches implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_count_batches");
    }

    public static final class InventoryCountItemsDetails implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "patch_inventory_count_items_details");
    }

    public static final class InventoryCountItemWithBin implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_count_item_with_bin");
    }

    public static final class TempInventoryCountItems implements BaseColumns {
        /**
         * The temp_ marker is inside the segment, giving path_temp_inventory_count_items; it is
         * not a child of path_inventory_count_items on the next holder. Both are siblings directly
         * under authorityUri, as are the temp and non-temp batch Uris above.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_temp_inventory_count_items");
    }

    public static final class InventoryCountItems implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_count_items");
    }

    public static final class InventoryCounting implements BaseColumns {
        /**
         * path_inventory_counting shares the text path_inventory_count with the count item and
         * batch segments above but is not a prefix of any of them, since each of those continues
         * with an underscore after count.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_counting");
    }

    public static final class ItemTransactions implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_item_transactions");
    }

    public static final class SalesReceiptSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_sales_receipt_search");
    }

    public static final class SalesReceipt implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_sales_receipt");
    }

    public static final class TaxSpecificTypes implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_tax_specific_types");
    }

    public static final class CfdiReferenceType implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_cfdi_reference_type");
    }

    public static final class PaymentMethods2 implements BaseColumns {
        /**
         * Three payment holders use separate segments: path_payment_methods here,
         * path_payment_form on PaymentForm2 and path_payment_mode on PaymentMode2.
         * path_payment_mode is not a prefix of path_payment_methods, since they differ at the
         * fourth character after path_payment_m.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_payment_methods");
    }

    public static final class ContactBusinessType2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_contact_business_type");
    }

    public static final class TaxFactor implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_tax_factor");
    }

    public static final class TaxRegime implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_tax_regime");
    }

    public static final class RefundMode implements BaseColumns {
        /**
         * Segment path_refund_mode; RefundAccounts further down uses path_refund_accounts. Both
         * are one-level Uris with no buildUri, and they share only the text path_refund_.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_refund_mode");
    }

    public static final class SalesReturnsSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_sales_returns_search");
    }

    public static final class SalesReturns implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_sales_returns");
    }

    public static final class VendorAssociatedList implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_vendor_associated_list");
    }

    public static final class CustomerAssociatedList implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_customer_associated_list");
    }

    public static final class PicklistSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_picklist_search");
    }

    public static final class Picklist implements BaseColumns {
        /**
         * This Uri string is a prefix of the Uris for PicklistSearch, PicklistBatches and
         * PicklistItems. Code that dispatches on Uri strings should compare whole path segments so
         * that path_picklist is matched on its own.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_picklist");
    }

    public static final class PackagesDetail implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_packages_detail");
    }

    public static final class TrackingCarriers implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_tracking_carriers");
    }

    public static final class PackagesSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_packages_search");
    }

    public static final class Packages implements BaseColumns {
        /**
         * path_packages is a string prefix of path_packages_search and path_packages_detail. Note
         * the singular detail in the latter segment; the segment must be written exactly so, or
         * the result is a different Uri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_packages");
    }

    public static final class TransferOrdersSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_transfer_orders_search");
    }

    public static final class TransferOrders implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_transfer_orders");
    }

    public static final class InventoryAdjustmentsSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_adjustments_search");
    }

    public static final class InventoryAdjustments implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_adjustments");
    }

    public static final class ItemGroups implements BaseColumns {
        /**
         * Segment path_item_groups is unrelated to path_items on Items; the two share only
         * path_item. Neither is a string prefix of the other, since one continues with s and the
         * other with _groups.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_item_groups");
    }

    public static final class DateFormat2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_date_format");
    }

    public static final class DfFieldSeparator implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_df_field_separator");
    }

    public static final class DashboardProductDetails implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_dashboard_product_details");
    }

    public static final class DashboardPoStatus implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_dashboard_po_status");
    }

    public static final class DashboardPackageDetails implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_dashboard_package_details");
    }

    public static final class DashboardSoStatus implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_dashboard_so_status");
    }

    public static final class MultiSeries implements BaseColumns {
        /**
         * Bare segment multi_series, with no buildUri. It shares only the text multi_ with the
         * multi_branch_ segments further down.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "multi_series");
    }

    public static final class TransactionType2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_transaction_type");
    }

    public static final class BuyerIdLabels implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_buyer_id_labels");
    }

    public static final class Industries implements BaseColumns {
        /**
         * Segment industries is bare. The buildUri below appends to this contentUri, so for input
         * "5" the result is the authority Uri followed by /industries/5.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "industries");

        /**
         * The result is built from contentUri, not authorityUri, so it lies under this class's own
         * segment. buildUri does no check on str itself, so how null or empty input is handled
         * depends on Uri.withAppendedPath.
         */
        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class BusinessTypes implements BaseColumns {
        /**
         * From this holder on, buildUri is common. Example: BusinessTypes.buildUri("3") gives the
         * authority Uri followed by /business_types/3, one level under contentUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "business_types");

        public static Uri buildUri(String str) {
            // withAppendedPath treats str as an already encoded segment. So buildUri("a/b") adds
            // two segments, /business_types/a/b, and a percent sequence in str is kept as written
            // rather than escaped again. Callers holding raw text should run Uri.encode on it
            // first if one segment is wanted.
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PaymentForm2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_payment_form");
    }

    public static final class PaymentMode2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_payment_mode");
    }

    public static final class ProjectItemDescription implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "project_item_description");

        /**
         * For input "7" the result ends in /project_item_description/7. This holder and
         * ProjectItemName below use separate bare segments. A child of one is never a child of the
         * other.
         */
        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ProjectItemName implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "project_item_name");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ProjectViewType implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "project_view_type");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ReferenceInvoiceType2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "reference_invoice_type");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class RecurenceFrequency implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "recurence_frequency");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ChallanTypes implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "challan_types");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class CustomerProject implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "customer_project");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class GccVatImplementationDate implements BaseColumns {
        /**
         * Bare segment with no buildUri, unlike the GstReason holder that follows. A caller that
         * needs a child of this Uri must append it to contentUri directly.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "gcc_vat_implementation_date");
    }

    public static final class GstReason implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "gst_reason");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Warehouse2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "warehouse");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class EntityFields2 implements BaseColumns {
        /**
         * Segment entity_fields differs from entity_filters on EntityFilters2 and from
         * entity_list_columns on EntityListColumns. None of the three is a string prefix of
         * another.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "entity_fields");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ProjectTaskName implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_project_task_name");
    }

    public static final class TimeSheetSearch implements BaseColumns {
        /**
         * Unlike TimeSheet below, this search holder has no buildUri. Its segment
         * path_time_sheet_search has path_time_sheet as a string prefix, yet the two Uris are
         * siblings under authorityUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_time_sheet_search");
    }

    public static final class TimeSheet implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_time_sheet");

        /**
         * Declared final, unlike the other buildUri methods. Static methods are not overridden, so
         * callers see no difference. The body is the same single append of str to contentUri, for
         * example "9" giving /path_time_sheet/9.
         */
        public static final Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ManualJournalSearch implements BaseColumns {
        /**
         * This search holder does have buildUri, so a child such as /path_manual_journal_search/x
         * can be formed. That differs from ManualJournal.buildUri("search"), which gives
         * /path_manual_journal/search, a separate string and so a Uri that is not equal.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_manual_journal_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ManualJournal implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_manual_journal");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class SalesOrderSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_sales_order_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class SalesOrder implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_sales_order");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Brand2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_brand");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Manufacturer2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_manufacturer");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PaidThroughAccount implements BaseColumns {
        /**
         * Bare segment paid_through_account, unrelated to path_accounts on the Accounts holder
         * below. Despite the shared word, this Uri is not nested under Accounts.contentUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "paid_through_account");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Accounts implements BaseColumns {
        /**
         * Segment path_accounts. The offset, VAT tracking, refund, expense, deposit, tax and
         * intermediate account holders that follow are siblings under authorityUri, not children
         * of this Uri, and none of those seven offers buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_accounts");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class OffsetAccounts implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_offset_accounts");
    }

    public static final class TrackVatAccounts implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_track_vat_accounts");
    }

    public static final class TrackVatOutputTaxAccounts implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_track_vat_output_tax_accounts");
    }

    public static final class TrackVatInputTaxAccounts implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_track_vat_input_tax_accounts");
    }

    public static final class RefundAccounts implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_refund_accounts");
    }

    public static final class ExpenseAccount2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_expense_account");
    }

    public static final class DepositAccount implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_deposit_account");
    }

    public static final class TaxAccount implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_tax_account");
    }

    public static final class IntermediateAccount implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_intermediate_account");
    }

    public static final class InventoryAccount implements BaseColumns {
        /**
         * This holder and the purchase and sales account holders after it each offer buildUri. For
         * example InventoryAccount.buildUri("12") ends in /path_inventory_account/12.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_inventory_account");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PurchaseAccount implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_purchase_account");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class SalesAccount implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_sales_account");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class UnitsConversions implements BaseColumns {
        /**
         * path_units on Units2 below is a string prefix of this segment, path_units_conversions.
         * Only Units2 has buildUri, and Units2.buildUri("conversions") gives
         * /path_units/conversions, not this Uri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_units_conversions");
    }

    public static final class Units2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_units");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class BillsSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_bills_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Bills implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_bills");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PurchaseOrderSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_purchase_order_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PurchaseOrder implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_purchase_order");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ExpenseSearch implements BaseColumns {
        /**
         * Bare segment expense_search. The next holder's segment, expense, is a prefix of it, and
         * also of nothing with path_, so path_expense_account is unrelated to both.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "expense_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Expense2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "expense");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PaymentLinksSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_payment_links_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PaymentLinks2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_payment_links");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PaymentsMadeSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_payments_made_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PaymentsMade implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_payments_made");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PaymentReceivedSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_payment_received_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PaymentReceived implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_payment_received");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class CreditNoteSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_credit_note_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class CreditNote implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_credit_note");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class InvoiceTaxException implements BaseColumns {
        /**
         * path_invoice, on Invoice below, is a string prefix of this segment and of
         * path_invoice_search. This holder has no buildUri, while both of the other two do.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_invoice_tax_exception");
    }

    public static final class InvoiceSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_invoice_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Invoice implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_invoice");

        /**
         * Example: buildUri("123") returns the authority Uri followed by /path_invoice/123.
         * buildUri("search") returns /path_invoice/search, which is not equal to
         * InvoiceSearch.contentUri, whose path is the single segment path_invoice_search.
         */
        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ProjectSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_project_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Project2 implements BaseColumns {
        /**
         * path_project is a string prefix of path_project_search and path_project_task_name. Only
         * this holder and ProjectSearch have buildUri; ProjectTaskName does not.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_project");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class AssemblySearch implements BaseColumns {
        /**
         * Assembly and composite item holders expose only contentUri, each search Uri being a
         * sibling of its base Uri. Neither pair offers buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_assembly_search");
    }

    public static final class Assembly implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_assembly");
    }

    public static final class CompositeItemsSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_composite_items_search");
    }

    public static final class CompositeItems implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_composite_items");
    }

    public static final class ReceiptInbox implements BaseColumns {
        /**
         * Segment path_receipt_inbox. It is unrelated to the bare inbox and inbox_search segments
         * near the end, which are separate Uris that do offer buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_receipt_inbox");
    }

    public static final class ItemsTaxException implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_items_tax_exception");
    }

    public static final class ItemsSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_items_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Items implements BaseColumns {
        /**
         * path_items is a string prefix of path_items_search and path_items_tax_exception. For
         * input "42", buildUri gives /path_items/42, one level below this contentUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_items");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class RecurringInvoiceTaxException implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_recurring_invoice_tax_exception");
    }

    public static final class RecurringInvoiceSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_recurring_invoice_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class RecurringInvoice implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_recurring_invoice");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class RaltaTraSearch implements BaseColumns {
        /**
         * The segment here is path_delivery_challan_search, and path_delivery_challan on the next
         * holder is its string prefix. Both holders offer buildUri, each appending to its own
         * contentUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_delivery_challan_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class RaltaTra implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_delivery_challan");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class RetainerInvoiceSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_retainer_invoice_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class RetainerInvoice implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_retainer_invoice");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class EstimatesSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_estimates_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Estimates implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_estimates");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Products implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_products");
    }

    public static final class SubscriptionsSearch implements BaseColumns {
        /**
         * Subscriptions and their search Uri, like Products above, expose only contentUri. A child
         * path must be built by the caller.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_subscriptions_search");
    }

    public static final class Subscriptions implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_subscriptions");
    }

    public static final class AdjustmentReason implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_adjustment_reason");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Status implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_status");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class VendorsSearch implements BaseColumns {
        /**
         * VendorsSearch has no buildUri while Vendors does. path_vendors is a string prefix of
         * path_vendors_search.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_vendors_search");
    }

    public static final class Vendors implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_vendors");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class CustomersTaxException implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_customers_tax_exception");
    }

    public static final class CustomersSearch implements BaseColumns {
        /**
         * path_customers, on the next holder, is a string prefix of this segment and of
         * path_customers_tax_exception. Of the three customer holders, only Customers has
         * buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_customers_search");
    }

    public static final class Customers implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_customers");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class BranchAddress implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "branch_address");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class TdsTaxesAutocomplete implements BaseColumns {
        /**
         * tds_tax, on TdsTax below, is a string prefix of this segment, tds_taxes_autocomplete. A
         * startsWith test on TdsTax's Uri string would also match this Uri.
         * associated_tds_tax_autocomplete starts with different text and is not affected.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "tds_taxes_autocomplete");
    }

    public static final class AssociatedTdsTaxAutocomplete implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "associated_tds_tax_autocomplete");
    }

    public static final class TcsTax implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "tcs_tax");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class TdsTax implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "tds_tax");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class EWayBillsStatusFilter implements BaseColumns {
        /**
         * e_way_bills, on EWayBills below, is a string prefix of this segment.
         * EWayBills.buildUri("status_filter") would give /e_way_bills/status_filter, a different
         * Uri from this one.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "e_way_bills_status_filter");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class EWayBills implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "e_way_bills");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class CustomerAssociatedExpense implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "customer_associated_expense");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class MultiBranchTaxSettings implements BaseColumns {
        /**
         * Both multi branch holders use bare segments and offer no buildUri.
         * multi_branch_tax_settings and multi_branch_gstn share only multi_branch_.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "multi_branch_tax_settings");
    }

    public static final class MultiBranchGstn implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "multi_branch_gstn");
    }

    public static final class BilledAndUnbilledTasks implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "billed_and_unbilled_tasks");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Countries implements BaseColumns {
        /**
         * Unlike most bare-segment holders nearby, this one uses the path_ prefix, giving
         * path_countries, and it also has buildUri. For example "IN" would give
         * /path_countries/IN.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_countries");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class DeliveryAddress implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "delivery_address");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ContactAddressList implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "contact_address_list");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ReportingTagOptions implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "reporting_tag_options");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class TelriFen implements BaseColumns {
        /**
         * The segment here is reporting_tags. reporting_tag_options on the holder above shares
         * reporting_tag but continues with _options, not s, so neither string is a prefix of the
         * other.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "reporting_tags");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class GccEmirates implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_gcc_emirates");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class EntitySort implements BaseColumns {
        /**
         * Sorting uses path_entity_sort, with path_ and no buildUri. Filtering, on EntityFilters2
         * below, uses the bare entity_filters and does have buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_entity_sort");
    }

    public static final class EntityFilters2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "entity_filters");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class FieldPermissions implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "field_permissions");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ReportPermissions implements BaseColumns {
        /**
         * Of the three permission holders, this one alone has no buildUri. user_permissions below
         * has user, from User2, as a string prefix.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "report_permissions");
    }

    public static final class UserPermissions implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "user_permissions");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Timezone implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "timezone");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class States2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "states");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class TaxTreatment2 implements BaseColumns {
        /**
         * The bare segment tax, on Tax2, is a string prefix of tax_treatment, tax_group_details,
         * tax_authorities and tax_exemption. Code that tests Tax2.contentUri with startsWith would
         * match all four, so compare whole segments instead.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "tax_treatment");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class History implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "history");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class TaxGroupDetails2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "tax_group_details");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Languages implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "languages");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class VendorcreditsSearch implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "vendorcredits_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Vendorcredits implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "vendorcredits");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class DropdownCustomFieldValues implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "dropdown_custom_field_values");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class TempTableCustomFieldLineItems implements BaseColumns {
        /**
         * Temp and non-temp table custom field line item holders are sibling Uris, neither with
         * buildUri. table_custom_field_line_items is contained in the temp segment but is not its
         * prefix.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "temp_table_custom_field_line_items");
    }

    public static final class TableCustomFieldLineItems implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "table_custom_field_line_items");
    }

    public static final class DatatypeCustomFields implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "datatype_custom_fields");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Employees implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "employees");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class MileageRates implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "mileage_rates");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Pushnotifications implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "pushnotifications");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class BankTransactionsFilter implements BaseColumns {
        /**
         * bank_transactions, on the next holder, is a string prefix of this segment. Both have
         * buildUri, so bank_transactions_filter/x and bank_transactions/x are distinct children.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "bank_transactions_filter");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class BankTransactions implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "bank_transactions");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class AvataxUseCode implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "avatax_use_code");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class AvataxTaxCode implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "avatax_tax_code");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class UserRoles implements BaseColumns {
        /**
         * Segment path_user_roles is unrelated to user on User2; it is neither a child of
         * User2.contentUri nor a string prefix match. It has no buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_user_roles");
    }

    public static final class User2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "user");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class PriceBooks implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "price_books");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class SupportedTaxRegistration implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "supported_tax_registration");
    }

    public static final class TaxAuthorities implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "tax_authorities");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class TaxExemption2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "tax_exemption");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class InvCustomFields implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "inv_custom_fields");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class DeliveryMethod2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "delivery_method");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class SalesPerson2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "sales_person");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Merchant2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "merchant");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class CustomerCustomfield implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "customer_customfield");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class TransactionSettings2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "transaction_settings");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Paymentterms implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "paymentterms");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Paymentgateways implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "paymentgateways");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class CommentsAndHistory implements BaseColumns {
        /**
         * Segment path_comments_and_history is separate from the bare history segment on History.
         * Each holder keeps its own Uri, and only History has buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_comments_and_history");
    }

    public static final class PurchaseTaxRule implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_purchase_tax_rule");
    }

    public static final class SalesTaxRule implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_sales_tax_rule");
    }

    public static final class Tax2 implements BaseColumns {
        /**
         * For input "t1", buildUri gives /tax/t1. This Uri's string is a prefix of the
         * tax_treatment, tax_group_details, tax_authorities and tax_exemption Uris, though none of
         * them is a child of it.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "tax");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Currency2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "currency");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class AssociatedBills implements BaseColumns {
        /**
         * associated_bills is the tail of pms_associated_bills, not its prefix, so a startsWith
         * test does not confuse the two. Only this holder has buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "associated_bills");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class IndirectTdsList implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_indirect_tds_list");
    }

    public static final class PmsAssociatedBills implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "pms_associated_bills");
    }

    public static final class Pagecontext implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "pagecontext");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Category2 implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "category");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class FoldersFiles implements BaseColumns {
        /**
         * folders, on the next holder, is a string prefix of folders_files.
         * Folders.buildUri("files") gives /folders/files, not this Uri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "folders_files");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Folders implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "folders");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class UploadedBills implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "path_uploaded_bills");
    }

    public static final class AllFilesSearch implements BaseColumns {
        /**
         * all_files, on the next holder, is a string prefix of this segment. Both offer buildUri,
         * and a child of one is never equal to a child of the other.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "all_files_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class AllFiles implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "all_files");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class InboxSearch implements BaseColumns {
        /**
         * inbox, on the next holder, is a string prefix of inbox_search. Both sit directly under
         * authorityUri and both offer buildUri.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "inbox_search");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Inbox implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "inbox");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class JournalAccounts implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "journal_accounts");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class ConfigureUnits implements BaseColumns {
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "configure_units");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }

    public static final class Organization implements BaseColumns {
        /**
         * Last holder, with a bare segment; for input "1", buildUri gives /organization/1. Like
         * every other holder, its contentUri is fixed once, when the class is first initialized.
         */
        public static final Uri contentUri = Uri.withAppendedPath(authorityUri, "organization");

        public static Uri buildUri(String str) {
            return Uri.withAppendedPath(contentUri, str);
        }
    }
}

/*
 * Holds the permission tree that Gson builds from a JSON permissions object. Each @SerializedName
 * key fills one property, and the nested classes mirror the nested objects for e-invoicing, custom
 * module records, reports, tax returns, documents, settings and dashboard. The classes have no
 * behaviour, and every type is Serializable, so a filled tree can be written out and read back
 * with Java serialization. None of them declares a serialVersionUID, so the default one is derived
 * from the class shape, and adding, removing or renaming a property makes copies serialized
 * earlier unreadable. Properties are nullable and start as null, so a missing key leaves null, a
 * state distinct from a present object or an explicit false.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The current user's permissions: one [EntityPermissions] per module, the report permissions,
 * and the settings, dashboard and document rights.
 */
class MetaPermission : Serializable {
    /**
     * Each module entry is one EntityPermissions for the key in its annotation. Gson reads the
     * annotation, not the property name, so a property can be renamed without changing what is
     * parsed, but the key string must match what the server sends.
     */
    @SerializedName("salesorder") var salesorder: EntityPermissions? = null
    @SerializedName("customer") var customer: EntityPermissions? = null
    @SerializedName("subscriptions") var subscriptions: EntityPermissions? = null
    /**
     * products, plan, addon and coupon are separate keys, each with its own EntityPermissions, and
     * nothing here makes one imply another.
     */
    @SerializedName("products") var products: EntityPermissions? = null
    @SerializedName("plan") var plan: EntityPermissions? = null
    @SerializedName("addon") var addon: EntityPermissions? = null
    @SerializedName("coupon") var coupon: EntityPermissions? = null
    @SerializedName("item") var item: EntityPermissions? = null
    @SerializedName("project") var project: EntityPermissions? = null
    @SerializedName("compositeitem") var compositeitem: EntityPermissions? = null
    @SerializedName("bundle") var bundle: EntityPermissions? = null
    @SerializedName("packages") var packages: EntityPermissions? = null
    @SerializedName("invoice") var invoice: EntityPermissions? = null
    @SerializedName("inventory_adjustment") var inventory_adjustment: EntityPermissions? = null
    @SerializedName("transfer_order") var transfer_order: EntityPermissions? = null
    @SerializedName("vendor") var vendor: EntityPermissions? = null
    @SerializedName("shipment_order") var shipment_order: EntityPermissions? = null
    @SerializedName("purchaseorder") var purchaseorder: EntityPermissions? = null
    @SerializedName("bill") var bill: EntityPermissions? = null
    @SerializedName("customer_payment") var customer_payment: EntityPermissions? = null
    @SerializedName("vendor_payment") var vendor_payment: EntityPermissions? = null
    @SerializedName("purchase_receive") var purchase_receive: EntityPermissions? = null
    @SerializedName("salesreturn") var salesreturn: EntityPermissions? = null
    @SerializedName("salesreturn_receive") var salesreturn_receive: EntityPermissions? = null
    @SerializedName("picklist") var picklist: EntityPermissions? = null
    @SerializedName("expense") var expense: EntityPermissions? = null
    @SerializedName("estimate") var estimate: EntityPermissions? = null
    @SerializedName("creditnote") var creditnote: EntityPermissions? = null
    @SerializedName("vendor_credit") var vendor_credit: EntityPermissions? = null
    @SerializedName("ewaybill") var ewaybill: EntityPermissions? = null
    @SerializedName("bank") var bank: EntityPermissions? = null
    @SerializedName("journal") var journal: EntityPermissions? = null
    /**
     * The property name raltatra differs from its key deliverychallan. Gson goes by the key, so
     * code that wants the deliverychallan permission has to read this property.
     */
    @SerializedName("deliverychallan") var raltatra: EntityPermissions? = null
    @SerializedName("sales_receipt") var sales_receipt: EntityPermissions? = null
    @SerializedName("inventorycount") var inventorycount: EntityPermissions? = null
    @SerializedName("putaway") var putaway: EntityPermissions? = null
    @SerializedName("moveorder") var moveorder: EntityPermissions? = null
    @SerializedName("account") var account: EntityPermissions? = null
    @SerializedName("task_reminder") var task_reminder: EntityPermissions? = null
    @SerializedName("purchase_request") var purchase_request: EntityPermissions? = null
    @SerializedName("sales_register") var sales_register: EntityPermissions? = null
    @SerializedName("session") var session: EntityPermissions? = null
    @SerializedName("cash_in") var cash_in: EntityPermissions? = null
    @SerializedName("cash_out") var cash_out: EntityPermissions? = null
    @SerializedName("sales_person") var sales_person: EntityPermissions? = null
    @SerializedName("property") var property: EntityPermissions? = null
    /**
     * Unlike the module entries, e-invoicing has its own type with two plain flags instead of an
     * EntityPermissions.
     */
    @SerializedName("einvoice") var einvoice: EInvoicePermission? = null
    /**
     * Holds one entry per custom module record as a list rather than a map, so a record's
     * permissions are found by matching cmRecord. It is null when the key is absent and may be
     * empty.
     */
    @SerializedName("cm_record_permissions") var cmRecordPermissions: ArrayList<CMRecordPermission>? = null
    /**
     * Report permissions are grouped under the report key, one EntityPermissions per report.
     */
    @SerializedName("report") var report: ReportPermissions? = null
    /**
     * Tax return rights are three nullable flags rather than an EntityPermissions.
     */
    @SerializedName("self_assessment_tax_return") var selfAssessmentTaxReturn: SelfAssessmentTaxReturnPermission? = null
    /**
     * This is a nullable Boolean, so it has three states: true, false, or null when the key is
     * missing. Kotlin will not take a Boolean? directly as a condition, so readers compare with
     * true or use ?:, and that choice decides how null is treated.
     */
    @SerializedName("has_only_timesheet_access") var has_only_timesheet_access: Boolean? = null
    @SerializedName("documents") var documents: DocumentPermissions? = null
    /**
     * Settings rights are flat Booleans rather than EntityPermissions. full_access is one of them,
     * and nothing in this class combines it with the other flags.
     */
    @SerializedName("setting") var setting: SettingPermissions? = null
    @SerializedName("dashboard") var dashboard: DashboardPermissions? = null

    /**
     * Both flags are non-null and start false, so a flag the JSON omits reads as false, unlike the
     * nullable flags elsewhere in this class.
     */
    class EInvoicePermission : Serializable {
        @SerializedName("einvoice_push") var einvoice_push: Boolean = false
        @SerializedName("einvoice_cancel") var einvoice_cancel: Boolean = false
    }

    /** The permissions of one custom module record. */
    class CMRecordPermission : Serializable {
        /**
         * Holds the permissions for the record named by cmRecord. Either value may be null if the
         * entry lacks its key.
         */
        @SerializedName("permission") var permission: EntityPermissions? = null
        @SerializedName("cm_record") var cmRecord: String? = null
    }

    /**
     * Each report key maps to an EntityPermissions. Property names mix snake case and camel case,
     * but only the annotation keys matter to Gson.
     */
    class ReportPermissions : Serializable {
        @SerializedName("sales_by_customer") var sales_by_customer: EntityPermissions? = null
        @SerializedName("sales_by_item") var sales_by_item: EntityPermissions? = null
        @SerializedName("sales_by_salesperson") var sales_by_salesperson: EntityPermissions? = null
        @SerializedName("customer_balance_summary") var customerBalanceSummary: EntityPermissions? = null
        @SerializedName("customer_payments") var customerPayments: EntityPermissions? = null
        @SerializedName("expenses_by_category") var expenses_by_category: EntityPermissions? = null
        @SerializedName("ar_aging_summary") var arAgingSummary: EntityPermissions? = null
        @SerializedName("ar_aging_details") var arAgingDetails: EntityPermissions? = null
        @SerializedName("project_details") var project_details: EntityPermissions? = null
        @SerializedName("timesheet_details") var timesheet_details: EntityPermissions? = null
        @SerializedName("zom_inventory") var zom_inventory: EntityPermissions? = null
        @SerializedName("location_report") var locationReport: EntityPermissions? = null
        @SerializedName("storage_details") var storage_details: EntityPermissions? = null
        @SerializedName("net_revenue") var netRevenue: EntityPermissions? = null
        @SerializedName("mrr") var mrr: EntityPermissions? = null
        @SerializedName("arpu") var arpu: EntityPermissions? = null
        @SerializedName("ltv") var ltv: EntityPermissions? = null
        @SerializedName("userchurn") var userchurn: EntityPermissions? = null
        @SerializedName("active_customers") var activeCustomers: EntityPermissions? = null
        @SerializedName("subscription_summary") var subscriptionSummary: EntityPermissions? = null
        @SerializedName("subscriptions_reports") var subscriptions_reports: EntityPermissions? = null
        @SerializedName("sales_by_plan") var salesByPlan: EntityPermissions? = null
        @SerializedName("sales_by_addon") var salesByAddon: EntityPermissions? = null
        @SerializedName("vendor_payments") var vendorPayments: EntityPermissions? = null
        @SerializedName("balance_sheet") var balanceSheet: EntityPermissions? = null
        @SerializedName("profit_and_loss") var profitAndLoss: EntityPermissions? = null
        @SerializedName("cash_flow") var cashFlow: EntityPermissions? = null
        @SerializedName("vendor_balance_summary") var vendorBalanceSummary: EntityPermissions? = null
        @SerializedName("ap_aging_summary") var apAgingSummary: EntityPermissions? = null
        @SerializedName("ap_aging_details") var apAgingDetails: EntityPermissions? = null
    }

    class SelfAssessmentTaxReturnPermission : Serializable {
        @SerializedName("can_view_and_generate") var canViewAndGenerate: Boolean? = null
        @SerializedName("can_file") var canFile: Boolean? = null
        @SerializedName("can_export") var canExport: Boolean? = null
    }

    /**
     * document_view keeps a snake case property while the other two are camel case, so callers
     * must use these exact Kotlin names.
     */
    class DocumentPermissions : Serializable {
        @SerializedName("document_view") var document_view: Boolean? = null
        @SerializedName("document_delete") var documentDelete: Boolean? = null
        @SerializedName("document_upload") var documentUpload: Boolean? = null
    }

    class SettingPermissions : Serializable {
        @SerializedName("manage_users") var manage_users: Boolean? = null
        @SerializedName("templates") var templates: Boolean? = null
        @SerializedName("update_org_profile") var update_org_profile: Boolean? = null
        @SerializedName("preferences") var preferences: Boolean? = null
        @SerializedName("full_access") var full_access: Boolean? = null
        @SerializedName("tax") var tax: Boolean? = null
        @SerializedName("subscription") var subscription: Boolean? = null
        @SerializedName("tax_filing") var tax_filing: Boolean? = null
        @SerializedName("email_templates") var email_templates: Boolean? = null
    }

    class DashboardPermissions : Serializable {
        @SerializedName("sales_activity_dashboard_report") var sales_activity_dashboard_report: Boolean? = null
        @SerializedName("inventory_summary_dashboard_report") var inventory_summary_dashboard_report: Boolean? = null
        @SerializedName("product_details_dashboard_report") var product_details_dashboard_report: Boolean? = null
        /**
         * This full_access is independent of SettingPermissions.full_access. The two keys live in
         * different objects and are read separately.
         */
        @SerializedName("full_access") var full_access: Boolean? = null
        @SerializedName("dashboard_view") var dashboardView: Boolean? = null
        @SerializedName("cashflow") var cashflow: Boolean? = null
        @SerializedName("invoice_aging") var invoice_aging: Boolean? = null
        @SerializedName("profit_and_loss") var profit_and_loss: Boolean? = null
        @SerializedName("bill_aging") var bill_aging: Boolean? = null
        @SerializedName("top_expenses") var top_expenses: Boolean? = null
        @SerializedName("income_and_expense") var income_and_expense: Boolean? = null
        @SerializedName("bank_accounts") var bank_accounts: Boolean? = null
        @SerializedName("projects") var projects: Boolean? = null
        @SerializedName("items_by_sales_dashboard_report") var itemsBySalesDashboardReport: Boolean? = null
        @SerializedName("items_by_views_dashboard_report") var itemsByViewsDashboardReport: Boolean? = null
        @SerializedName("sales_summary_dashboard_report") var salesSummaryDashboardReport: Boolean? = null
        /**
         * Each dashboard widget flag is read on its own, and null here means the key was missing
         * from the dashboard object.
         */
        @SerializedName("shipping_overview_dashboard_report") var shippingOverviewDashboardReport: Boolean? = null
        @SerializedName("online_store_visits_dashboard_report") var onlineStoreVisitsDashboardReport: Boolean? = null
    }
}

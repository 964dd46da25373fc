/*
 * Holds one entity's permission flags for the current user, as Gson fills them from a permissions
 * object by the keys in the annotations. Flags typed Boolean default to false, so a key missing
 * from the response reads as denied. The Boolean? flags stay null when their key is missing, so a
 * caller can tell a missing key from an explicit false and must pick its own fallback.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, as is the nested SubEntityPermission, so the whole object, sub-entity list
 * included, can go through Java serialization.
 */
class EntityPermissions : Serializable {

    @SerializedName("can_create")
    var can_create: Boolean = false

    @SerializedName("can_delete")
    var can_delete: Boolean = false

    @SerializedName("can_edit")
    var can_edit: Boolean = false

    @SerializedName("can_view")
    var can_view: Boolean = false

    @SerializedName("full_access")
    var full_access: Boolean = false

    @SerializedName("can_approve")
    var can_approve: Boolean = false

    @SerializedName("statement")
    var statement: Boolean = false

    @SerializedName("can_export")
    var can_export: Boolean = false

    /**
     * The property is camelCase while the key is "can_access"; Gson matches by the key, so
     * renaming the property leaves parsing unchanged.
     */
    @SerializedName("can_access")
    var canAccess: Boolean = false

    @SerializedName("ewaybill_cancel") var ewaybill_cancel: Boolean = false
    @SerializedName("ewaybill_generate") var ewaybill_generate: Boolean = false
    @SerializedName("can_edit_approved") var can_edit_approved: Boolean = false
    @SerializedName("can_count") var can_count: Boolean = false
    @SerializedName("email") var email: Boolean = false
    @SerializedName("view_other_users_todo") var view_other_users_todo: Boolean = false
    @SerializedName("vendor_approval") var vendorApproval: Boolean = false
    @SerializedName("can_view_all_purchase_request") var canViewAllPurchaseRequest: Boolean = false
    @SerializedName("can_approve_all_purchase_request") var canApproveAllPurchaseRequest: Boolean = false
    @SerializedName("can_close_purchase_request") var canClosePurchaseRequest: Boolean = false
    @SerializedName("can_show_item_categories") var can_show_item_categories: Boolean = false
    @SerializedName("item_group") var item_group: Boolean? = null
    @SerializedName("opening_balance") var openingBalance: Boolean? = null
    @SerializedName("dont_allow_expense_timesheet") var dont_allow_expense_timesheet: Boolean? = null
    @SerializedName("manage_other_user_timeentry") var manage_other_user_timeentry: Boolean? = null
    @SerializedName("customer_credit_limit") var customer_credit_limit: Boolean? = null
    @SerializedName("assign_owner") var assignOwner: Boolean? = null
    @SerializedName("vendor_bank_account") var vendor_bank_account: Boolean? = null
    /**
     * One entry per sub-entity, in the order the response lists them; nothing merges two entries
     * with the same entity name, so a lookup decides which one wins.
     */
    @SerializedName("sub_entities") var subEntities: ArrayList<SubEntityPermission>? = null

    /** The view/manage rights on a part of the entity (e.g. "vendor_bank_account"). */
    class SubEntityPermission : Serializable {
        @SerializedName("entity") var entity: String? = null
        @SerializedName("can_view") var canView: Boolean? = null
        @SerializedName("can_manage") var canManage: Boolean? = null
    }
}

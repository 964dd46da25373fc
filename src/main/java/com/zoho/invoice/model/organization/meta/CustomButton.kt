package com.zoho.invoice.model.organization.meta

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomButton : Serializable {
    @SerializedName("custombutton_id")
    var custombuttonId: String? = null

    /** The records the button acts on; callers add the open record's id before running it. */
    @SerializedName("entity_ids")
    var entityIDs: ArrayList<String> = ArrayList()

    @SerializedName("text")
    var text: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("action_id")
    var actionId: String? = null

    /** "link" or "customfunction". */
    @SerializedName("action_type")
    var actionType: String? = null

    @SerializedName("is_redirect")
    var isRedirect: Boolean = false

    @SerializedName("entity_type")
    var entityType: String? = null

    @SerializedName("entity_type_formatted")
    var entityTypeFormatted: String? = null

    @SerializedName("page_view")
    var pageView: String? = null

    /** The options-menu id the button was given when stored (column menu_item_id). */
    var menuItemID: Int = 0

    @SerializedName("function_details")
    var functionDetails: FunctionDetails? = null

    /** The values the user gave the function's parameters. */
    @SerializedName("additional_params")
    var additionalParams: ArrayList<AdditionalParams> = ArrayList()

    constructor()

    /** A row of the custom_buttons table, as CommonPersistHelper.buildCustomButtonOperations stores it (the name as cb_name). */
    constructor(cursor: Cursor) {
        custombuttonId = cursor.getString(cursor.getColumnIndexOrThrow("custom_button_id"))
        name = cursor.getString(cursor.getColumnIndexOrThrow("cb_name"))
        actionId = cursor.getString(cursor.getColumnIndexOrThrow("action_id"))
        actionType = cursor.getString(cursor.getColumnIndexOrThrow("action_type"))
        isRedirect = cursor.getInt(cursor.getColumnIndexOrThrow("is_redirect")) == 1
        entityType = cursor.getString(cursor.getColumnIndexOrThrow("entity_type"))
        entityTypeFormatted = cursor.getString(cursor.getColumnIndexOrThrow("entity_type_formatted"))
        pageView = cursor.getString(cursor.getColumnIndexOrThrow("page_view"))
        menuItemID = cursor.getInt(cursor.getColumnIndexOrThrow("menu_item_id"))
    }
}

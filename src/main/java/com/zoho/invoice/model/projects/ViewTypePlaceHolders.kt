/*
 * For one view type, holds the label and value pairs offered for item names and for item
 * descriptions; each list stays null when absent.
 */
package com.zoho.invoice.model.projects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ViewTypePlaceHolders : Serializable {

    @SerializedName("item_name")
    var item_name: ArrayList<ViewTypePlaceHolderDetails>? = null

    @SerializedName("item_desc")
    var item_desc: ArrayList<ViewTypePlaceHolderDetails>? = null

    @SerializedName("view_type")
    var view_type: Int? = null
}

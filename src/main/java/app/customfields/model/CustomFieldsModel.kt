/*
 * Gson model that reads customFields from the JSON key fields; the list starts empty and can only
 * be replaced through setCustomFields.
 */
package app.customfields.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.common.BaseJsonModel

class CustomFieldsModel : BaseJsonModel() {
    @SerializedName("fields")
    var customFields: List<CustomField> = emptyList()
        private set

    fun setCustomFields(customFields: ArrayList<CustomField>) {
        this.customFields = customFields
    }
}

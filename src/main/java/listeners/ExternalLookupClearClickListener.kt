package listeners

import android.view.View
import android.widget.LinearLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CustomFieldHelper

/**
 * The clear button of an external lookup custom field: empties the field (model and autocomplete
 * view), then clears the fields that depend on it against the value it had.
 */
class ExternalLookupClearClickListener(
    val helper: CustomFieldHelper,
    val field: CustomField,
    val fieldView: LinearLayout?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val oldValue = field.value
        CustomFieldHelper.clearAutocomplete(fieldView, field)
        helper.clearDependentFields(oldValue, field, false)
    }
}

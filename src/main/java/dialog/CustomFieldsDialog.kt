package dialog

import androidx.fragment.app.DialogFragment
import context.CustomFieldsHelper

/**
 * Dialog showing a record's custom fields through [customFieldsHelper]. When a screen it opened
 * returns (ScanResultCallback type 2), the fields are shown again.
 */
open class CustomFieldsDialog : DialogFragment() {
    @JvmField var customFieldsHelper: CustomFieldsHelper? = null
}

package customfunction

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment

/**
 * Asks for the parameters of a custom button's function (argument "customButton", whose
 * functionDetails.functionParam lists them; "entity_id" is the record it runs on), one field per
 * parameter with its sample value as the hint. Execute stores each entered value as the
 * parameter's paramValue and runs the button on the contact screen that opened the dialog.
 */
class CustomFunctionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val button = requireArguments().getSerializable("customButton") as CustomButton
        val params = button.functionDetails?.functionParam.orEmpty()
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.zf_size_15dp)
        val fields = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
        }
        val inputs = params.map { param ->
            EditText(context).apply {
                hint = param.sampleValue ?: param.paramName
                setText(param.paramValue)
                contentDescription = param.paramName
                fields.addView(this)
            }
        }
        return AlertDialog.Builder(context)
            .setTitle(button.name)
            .setView(fields)
            .setPositiveButton(R.string.zb_execute) { _, _ ->
                params.forEachIndexed { index, param -> param.paramValue = inputs[index].text.toString() }
                (parentFragment as? ContactDetailsFragment)?.mContactDetailsPresenter?.executeCustomButton(button)
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .create()
    }
}

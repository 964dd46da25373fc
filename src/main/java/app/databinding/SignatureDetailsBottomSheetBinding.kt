/*
 * Wraps the inflated signature sheet and resolves its seven child views once, as the property
 * initializers run when the binding is built. Callers then read fields instead of searching the
 * view tree. inflate creates the tree and passes it to bind, which constructs the binding.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zoho.erp.retail.R

/** Views of the transaction signature sheet (signature_details_bottom_sheet). */
class SignatureDetailsBottomSheetBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val detailsToggle: TextView = rootView.findViewById(R.id.signature_details_toggle)
    val detailsLayout: LinearLayout = rootView.findViewById(R.id.signature_details_layout)
    val signerNameInput: EditText = rootView.findViewById(R.id.signer_name_input)
    val signerDesignationInput: EditText = rootView.findViewById(R.id.signer_designation_input)
    val signAsOrganizationCheckbox: CheckBox = rootView.findViewById(R.id.sign_as_organization_checkbox)
    val signButton: Button = rootView.findViewById(R.id.sign_button)
    val progressBar: ProgressBar = rootView.findViewById(R.id.signature_progress)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SignatureDetailsBottomSheetBinding {
            // Passing parent with attachToRoot false lets the inflater size the root with the
            // parent's layout params without attaching it. Attaching happens on the next line and
            // is skipped when parent is null.
            val root = inflater.inflate(R.layout.signature_details_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The as cast throws ClassCastException for any root that is not a LinearLayout, before
         * any child lookup runs.
         */
        @JvmStatic
        fun bind(rootView: View): SignatureDetailsBottomSheetBinding = SignatureDetailsBottomSheetBinding(rootView as LinearLayout)
    }
}

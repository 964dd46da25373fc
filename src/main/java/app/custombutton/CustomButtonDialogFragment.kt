package app.custombutton

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.ClickDispatcher8
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.handler.custombutton.ZSCBParameterHandler
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.util.PreferenceUtil

/**
 * Sheet that asks for the parameters of a custom button's function before it runs. The button
 * comes in the "customButton" argument and the open record in "entity_id". Executing
 * (ClickDispatcher8 kind 16) reads the rows back into the button and hands it to the parent under
 * "customBtnResultKey".
 */
class CustomButtonDialogFragment : BottomSheetDialogFragment() {

    lateinit var mCustomButtonHandler: ZSCBParameterHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.custom_button_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customButton = customButtonArgument() ?: CustomButton()
        view.findViewById<TextView>(R.id.custom_button_title).text = customButton.text ?: customButton.name
        mCustomButtonHandler = ZSCBParameterHandler(
            customButton,
            view.findViewById<LinearLayout>(R.id.custom_button_params),
            PreferenceUtil.getDateFormat(requireContext())
        )
        mCustomButtonHandler.showParams()
        view.findViewById<Button>(R.id.custom_button_submit).setOnClickListener(ClickDispatcher8(this, 16))
    }

    private fun customButtonArgument(): CustomButton? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("customButton", CustomButton::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("customButton") as? CustomButton
        }
    }
}

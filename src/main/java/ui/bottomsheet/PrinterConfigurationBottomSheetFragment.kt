/*
 * A bottom sheet for choosing a connection type ("bluetooth", "usb" or "wifi") and a paper size
 * (2, 3 or 4). Both choices start from the "ServicePrefs" shared preferences. The two fields hold
 * the current choice. Row clicks change a field and then call the matching update method and
 * updateFetchDevicesVisibility, which reads both fields. The paper size section only appears for
 * Bluetooth and USB. The fetch-devices button appears once a wired or Bluetooth choice has a size,
 * or at once for Wi-Fi. Dismissal is reported to the parent fragment manager as a fragment result.
 */
package ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import checkout.ui.CheckoutClickListener3
import checkout.ui.ViewClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.common.details.email.ActionClickListener
import databinding.PrinterConfigurationBinding
import app.listeners.ClickActionListener
import app.listeners.ClickHandler
import app.listeners.ActionClickListener5

class PrinterConfigurationBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * -1 means no size is chosen, and it is also the value when the preference is absent. Only 2,
     * 3 and 4 select a radio.
     */
    var paperSize: Int = -1
    /**
     * A null value, or any value other than the three type names, leaves every type radio
     * unselected and hides the paper size section.
     */
    var connectionType: String? = null
    var binding: PrinterConfigurationBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.printer_configuration_bottom_sheet_layout, container, false)
        // Each required child view is looked up in turn; the first missing one is reported by its ID
        var missingId = R.id.bluetooth_layout
        // As in the other sheets, the first null lookup ends the block with null, and the
        // exception names the ID held in missingId.
        binding = run bind@{
            val bluetoothLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.bluetooth_radio_btn
            val bluetoothRadioBtn =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.close_button
            val closeButton =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.fetch_devices
            val fetchDevices =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, missingId) ?: return@bind null
            missingId = R.id.four_inch_layout
            val fourInchLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.four_inch_radio
            val fourInchRadio =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.paper_size_card
            val paperSizeCard =
                ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@bind null
            missingId = R.id.paper_size_title
            val paperSizeTitle =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, missingId) ?: return@bind null
            missingId = R.id.three_inch_layout
            val threeInchLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.three_inch_radio
            val threeInchRadio =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.two_inch_layout
            val twoInchLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.two_inch_radio
            val twoInchRadio =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.usb_layout
            val usbLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.usb_radio_btn
            val usbRadioBtn =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.wifi_layout
            val wifiLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.wifi_radio_btn
            val wifiRadioBtn =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            // The cast assumes the layout's root is a LinearLayout; otherwise it throws
            // ClassCastException.
            PrinterConfigurationBinding(
                view as LinearLayout,
                bluetoothLayout,
                bluetoothRadioBtn,
                closeButton,
                fetchDevices,
                fourInchLayout,
                fourInchRadio,
                paperSizeCard,
                paperSizeTitle,
                threeInchLayout,
                threeInchRadio,
                twoInchLayout,
                twoInchRadio,
                usbLayout,
                usbRadioBtn,
                wifiLayout,
                wifiRadioBtn
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        return view
    }

    fun updateFetchDevicesVisibility() {
        // Example: "usb" with paperSize -1 hides the button until a size is picked, while "wifi"
        // with paperSize -1 shows it, since Wi-Fi needs no size.
        val shouldShow = when {
            connectionType in listOf("bluetooth", "usb") && paperSize in listOf(2, 3, 4) -> true
            connectionType == "wifi" -> true
            else -> false
        }
        binding?.fetchDevices?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun updateConnectionTypeViews()
    {
        setRadioIcon(binding?.bluetoothRadioBtn, connectionType == "bluetooth")
        setRadioIcon(binding?.usbRadioBtn, connectionType == "usb")
        setRadioIcon(binding?.wifiRadioBtn, connectionType == "wifi")

        // Only Bluetooth and USB show the paper size title and card. The stored paperSize is kept,
        // not cleared, when another type is chosen.
        val showSizeLayout = connectionType == "bluetooth" || connectionType == "usb"
        binding?.paperSizeTitle?.visibility = if (showSizeLayout) View.VISIBLE else View.GONE
        binding?.paperSizeCard?.visibility = if (showSizeLayout) View.VISIBLE else View.GONE


    }

    fun updatePaperSizeViews()
    {
        // At most one of the three radios is selected, and none is when paperSize is -1.
        setRadioIcon(binding?.twoInchRadio, paperSize == 2)
        setRadioIcon(binding?.threeInchRadio, paperSize == 3)
        setRadioIcon(binding?.fourInchRadio, paperSize == 4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Each field is loaded before the update method that reads it.
        // updateFetchDevicesVisibility runs last because it depends on both fields.
        connectionType= mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("connection_type","")
        updateConnectionTypeViews()

        paperSize=mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getInt("printer_paper_size",-1)
        updatePaperSizeViews()

        updateFetchDevicesVisibility()

        binding?.closeButton?.setOnClickListener(
            CheckoutClickListener3(
                this,
                17
            )
        )
        // The close, two and three inch, Bluetooth, Wi-Fi and fetch buttons use shared listener
        // classes that take this fragment and an action code. Only the four inch and USB rows
        // update state inline.
        binding?.twoInchLayout?.setOnClickListener(
            ClickActionListener(
                this,
                20
            )
        )
        binding?.threeInchLayout?.setOnClickListener(
            ClickHandler(
                this,
                19
            )
        )
        binding?.fourInchLayout?.setOnClickListener {
            // As the two and three inch rows: the size is set before both refreshes read it.
            paperSize = 4
            updatePaperSizeViews()
            updateFetchDevicesVisibility()
        }
        binding?.bluetoothLayout?.setOnClickListener(
            ActionClickListener(
                this,
                10
            )
        )
        binding?.usbLayout?.setOnClickListener {
            // As the Bluetooth row: the type is set before both refreshes read it.
            connectionType = "usb"
            updateConnectionTypeViews()
            updateFetchDevicesVisibility()
        }
        binding?.wifiLayout?.setOnClickListener(
            ActionClickListener5(
                this,
                17
            )
        )
        binding?.fetchDevices?.setOnClickListener(
            ViewClickDispatcher(
                this,
                15
            )
        )
    }

    /**
     * After the base dismissal, the parent fragment manager gets a result under
     * "printer_details_result" with "bottom_sheet_dismissed" set to true, whatever caused the
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragmentManager.setFragmentResult(
            "printer_details_result",
            bundleOf("bottom_sheet_dismissed" to true)
        )
    }

    companion object {
        @JvmStatic
        fun setRadioIcon(view: ImageView?, checked: Boolean) {
            view?.setImageResource(
                if (checked)
                    R.drawable.zb_printer_selected_drawable
                else
                    R.drawable.zb_printer_unselected_drawable
            )
        }
    }

}

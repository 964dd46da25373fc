/*
 * Shows a bottom sheet with mail, SMS and WhatsApp share options and reports the chosen one back
 * to the screen that opened it. onCreateView inflates the layout and binds it by hand, throwing if
 * any expected view is absent. onViewCreated then reads the entity, the module and three
 * ShareMediumObj arguments, and passes each medium's visibility and enabled state to
 * setupShareOption. A click on an option posts a fragment result through sendEvent, logs a
 * tracking event and dismisses the sheet. Every step after onCreateView reads views through the
 * nullable binding, so a null binding quietly skips that setup.
 */
package com.zoho.invoice.handler.common

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.common.ShareMediumObj
import app.databinding.ShareBottomSheetBinding
import app.databinding.TitleLayoutBinding

class ShareBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Set only by a successful onCreateView; it stays null otherwise and is never cleared in this
     * class.
     */
    var binding: ShareBottomSheetBinding? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    @JvmField var entity: String? = null
    @JvmField var module: String = ""
    /**
     * These share media are read from the arguments in onViewCreated, and a null medium hides its
     * option.
     */
    var mailMedium: ShareMediumObj? = null
    var smsMedium: ShareMediumObj? = null
    var whatsAppMedium: ShareMediumObj? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.transaction_share_layout, container, false)
        // Look up the required child views; the first missing one is reported by its id
        var missingId = R.id.bottom_sheet
        // Each step records the id it is about to check. return@run leaves only the lambda and
        // falls through to the throw, so the exception names the first view not found. For
        // example, if send_sms_icon is absent, the checks before it pass and the message names
        // send_sms_icon.
        run {
            if (ViewBindings.findChildViewById<InsetAwareNestedScrollView>(view, R.id.bottom_sheet) == null) return@run
            missingId = R.id.mail_horizontal_divider
            // Dividers, icons and labels are only checked for presence. The binding keeps the
            // three option layouts, the title binding and the warning label.
            if (ViewBindings.findChildViewById<View>(view, R.id.mail_horizontal_divider) == null) return@run
            missingId = R.id.send_container_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.send_container_layout) == null) return@run
            missingId = R.id.send_mail_icon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.send_mail_icon) == null) return@run
            missingId = R.id.send_mail_label
            if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.send_mail_label) == null) return@run
            missingId = R.id.send_mail_layout
            val sendMailLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.send_mail_layout) ?: return@run
            missingId = R.id.send_sms_icon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.send_sms_icon) == null) return@run
            missingId = R.id.send_sms_label
            if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.send_sms_label) == null) return@run
            missingId = R.id.send_sms_layout
            val sendSmsLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.send_sms_layout) ?: return@run
            missingId = R.id.send_whatsapp_icon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.send_whatsapp_icon) == null) return@run
            missingId = R.id.send_whatsapp_label
            if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.send_whatsapp_label) == null) return@run
            missingId = R.id.send_whatsapp_layout
            val sendWhatsappLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.send_whatsapp_layout) ?: return@run
            missingId = R.id.sms_horizontal_divider
            if (ViewBindings.findChildViewById<View>(view, R.id.sms_horizontal_divider) == null) return@run
            missingId = R.id.title_layout
            val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_layout) ?: return@run
            val titleBinding = TitleLayoutBinding.bind(titleView)
            missingId = R.id.whatsapp_warning_label
            val whatsAppWarningLabel =
                ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.whatsapp_warning_label)
                    ?: return@run
            // This cast requires the layout's top element to be a LinearLayout.
            val root = view as LinearLayout
            binding = ShareBottomSheetBinding(
                root,
                sendMailLayout,
                sendSmsLayout,
                sendWhatsappLayout,
                titleBinding,
                whatsAppWarningLabel
            )
            // This return is non-local: because run is inline, it returns root from onCreateView
            // and skips the throw.
            return root
        }
        // getResourceName gives the id's full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        entity = arguments?.getString("entity")
        arguments?.getString("entity_id")
        module = arguments?.getString("module") ?: ""

        // From API 33 (TIRAMISU) on, the typed getSerializable is used. Older versions use the
        // deprecated form with a safe cast, so a value of another type becomes null. Missing
        // arguments also give null.
        mailMedium = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("mail_send_medium", ShareMediumObj::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("mail_send_medium") as? ShareMediumObj
            }
        }
        smsMedium = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("sms_send_medium", ShareMediumObj::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("sms_send_medium") as? ShareMediumObj
            }
        }
        whatsAppMedium = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("whatsapp_business_send_medium", ShareMediumObj::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("whatsapp_business_send_medium") as? ShareMediumObj
            }
        }

        // The module name fills the placeholder in send_transaction_module.
        binding?.sendTransactionHeader?.tvTitle?.text =
            resources.getString(R.string.send_transaction_module, module)

        // A null medium gives isVisible false, and setupShareOption treats its null isEnable as
        // disabled.
        setupShareOption(
            binding?.sendMailLayout,
            mailMedium?.isVisible == true,
            mailMedium?.isEnable,
            "transaction_share_mail",
            "email_menu_click"
        )

        setupShareOption(
            binding?.sendSmsLayout,
            smsMedium?.isVisible == true,
            smsMedium?.isEnable,
            "transaction_share_sms",
            "sms_menu_click"
        )

        setupShareOption(
            binding?.sendWhatsappLayout,
            whatsAppMedium?.isVisible == true,
            whatsAppMedium?.isEnable,
            "transaction_share_whatsapp",
            "whatsapp_menu_click"
        )

        binding?.sendTransactionHeader?.ivClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Tells the screen that opened the sheet which option was picked: the result
     * "transaction_share_bottomsheet" carries it as "value" (transaction_share_mail / _sms /
     * _whatsapp) with [extras] beside it.
     */
    fun sendEvent(value: String, extras: Map<String, String>) {
        val result = Bundle()
        result.putString("value", value)
        extras.forEach { (key, extra) -> result.putString(key, extra) }
        // The result goes to the activity's fragment manager, so the listener must be registered
        // there under transaction_share_bottomsheet. Extras are written after value, so an extra
        // keyed "value" would replace it.
        requireActivity().supportFragmentManager.setFragmentResult("transaction_share_bottomsheet", result)
    }

    /**
     * Shows, disables or hides one option row and wires its click. A null layout makes this method
     * do nothing.
     */
    fun setupShareOption(
        layout: LinearLayout?,
        isVisible: Boolean?,
        isEnabled: Boolean?,
        trackingKey: String,
        eventName: String
    ) {
        layout?.let {
            // There are three outcomes. Visible and enabled leaves the row as it is. Visible but
            // not enabled disables the row and greys it to half opacity. Not visible removes it
            // with GONE.
            if (isVisible == true) {
                it.visibility = View.VISIBLE
                if (isEnabled != true) {
                    it.isEnabled = false
                    it.alpha = 0.5f
                    // An identity comparison picks out the WhatsApp row, whose disabled state also
                    // shows the warning label.
                    if (it === binding?.sendWhatsappLayout) {
                        binding?.whatsAppWarningLabel?.visibility = View.VISIBLE
                    }
                }
            } else {
                it.visibility = View.GONE
            }
            // The listener is attached in every case, but a disabled view does not deliver clicks.
            // The result is sent before tracking and dismiss, so the opener receives it even
            // though the sheet then closes.
            it.setOnClickListener {
                sendEvent(trackingKey, mapOf("module" to module))
                TrackingUtils.trackEvent(
                    eventName,
                    "transaction_share",
                    mapOf(
                        "entity" to (entity ?: ""),
                        "module" to module
                    )
                )
                dismiss()
            }
        }
    }

}

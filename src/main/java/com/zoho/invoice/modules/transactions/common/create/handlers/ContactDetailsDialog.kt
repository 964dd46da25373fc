/*
 * Shows a contact's details in a bottom sheet. show() picks a sheet style from the saved theme
 * preference and inflates a data-bound layout fed with contactDetails. It then wires the close,
 * other-details, contact-persons and notes rows and fills the address card before showing the
 * dialog. The inflated root is stored in rootView and is passed, together with this object, to the
 * row listeners. Each call to show() builds a new dialog and binding and replaces rootView.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import app.databinding.TransactionCustomerDetailsLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.apptics.appupdates.AppticsViewClickListener
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.handler.dialog.ActionClickListener
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.modules.common.list.ListActionClickListener
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.BottomSheetShowListener

class ContactDetailsDialog(@JvmField val activity: BaseActivity, val contactDetails: ContactDetails?) {

    @JvmField var rootView: View? = null

    fun show() {
        // The theme comes from the "app_theme" key of the "UserPrefs" preferences and defaults to
        // "grey_theme". Any value other than "bankbiz_theme" gets the transparent grey style.
        val bottomSheetStyle = when (activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("app_theme", "grey_theme")) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
            "grey_theme" -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
        }

        val dialog = BottomSheetDialog(activity, bottomSheetStyle)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, activity))

        // The layout is inflated with no parent and is not attached, because the dialog takes the
        // view later through setContentView.
        val binding = DataBindingUtil.inflate<TransactionCustomerDetailsLayoutBinding>(
            LayoutInflater.from(dialog.context),
            R.layout.transaction_customer_details_layout,
            null,
            false
        )
        binding.setContactDetails(contactDetails)
        val sheetView = binding.root
        rootView = sheetView

        sheetView.findViewById<TextView>(R.id.title)?.text = contactDetails?.contact_name
        // Of the rows wired here, only the close icon dismisses the sheet directly.
        sheetView.findViewById<ImageView>(R.id.close)?.setOnClickListener { dialog.dismiss() }

        sheetView.findViewById<LinearLayout>(R.id.other_details_layout)?.setOnClickListener(ListActionClickListener(2, sheetView, this))

        sheetView.findViewById<LinearLayout>(R.id.contact_persons_layout)?.setOnClickListener(AppticsViewClickListener(2, sheetView, this))

        sheetView.findViewById<LinearLayout>(R.id.notes_layout)?.setOnClickListener(ActionClickListener(2, sheetView, this))

        val billingAddress = AddressFormatter.toCommaSeparated(contactDetails?.billing_address)
        val shippingAddress = AddressFormatter.toCommaSeparated(contactDetails?.shipping_address)

        // Both direction rows are hidden every time, whatever the addresses hold.
        sheetView.findViewById<LinearLayout>(R.id.billing_address_direction_layout)?.visibility = View.GONE
        sheetView.findViewById<LinearLayout>(R.id.shipping_address_direction_layout)?.visibility = View.GONE

        // TextUtils.isEmpty treats null and zero-length strings alike, so the card is hidden only
        // when both addresses are missing or blank. If only one is present, for example billing
        // "12 Park Rd, Leeds" with no shipping address, the card still shows, with an empty
        // shipping line.
        if (TextUtils.isEmpty(billingAddress) && TextUtils.isEmpty(shippingAddress)) {
            sheetView.findViewById<CardView>(R.id.address)?.visibility = View.GONE
        } else {
            sheetView.findViewById<CardView>(R.id.address)?.visibility = View.VISIBLE
            sheetView.findViewById<TextView>(R.id.billing_address)?.text = billingAddress
            sheetView.findViewById<TextView>(R.id.shipping_address)?.text = shippingAddress

            // The address row's listener receives both formatted strings exactly as computed
            // above.
            sheetView.findViewById<LinearLayout>(R.id.address_layout)?.setOnClickListener(AddressVisibilityClickListener(this, billingAddress, shippingAddress))
        }

        // The content is set before show(), so the sheet opens with the filled layout.
        dialog.setContentView(sheetView)
        dialog.show()
    }
}

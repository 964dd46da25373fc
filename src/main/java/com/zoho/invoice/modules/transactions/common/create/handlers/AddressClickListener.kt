package com.zoho.invoice.modules.transactions.common.create.handlers

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.zoho.erp.retail.R

/**
 * Tap on the address card of the contact sheet: shows the direction row under each address that
 * is present, or hides both again on the next tap.
 */
class AddressClickListener(
    private val dialog: ContactDetailsDialog,
    private val billingAddress: String?,
    private val shippingAddress: String?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val root = dialog.rootView ?: return
        val billingDirection = root.findViewById<LinearLayout>(R.id.billing_address_direction_layout)
        val shippingDirection = root.findViewById<LinearLayout>(R.id.shipping_address_direction_layout)
        val isShown = billingDirection?.visibility == View.VISIBLE || shippingDirection?.visibility == View.VISIBLE
        billingDirection?.visibility =
            if (!isShown && !TextUtils.isEmpty(billingAddress)) View.VISIBLE else View.GONE
        shippingDirection?.visibility =
            if (!isShown && !TextUtils.isEmpty(shippingAddress)) View.VISIBLE else View.GONE
    }
}

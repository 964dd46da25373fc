/*
 * One click listener class serves several screens. actionType picks the behaviour, and target and
 * argument are cast to the types that behaviour expects, so a wrong pairing throws
 * ClassCastException in onClick. Type 0 applies a list filter, type 1 starts address verification,
 * type 2 shows a balloon with the matched purchase order's quantity and rate, and every other
 * value sends the opening stock text to an item form.
 */
package com.zoho.invoice.modules.common.list

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import databinding.VerificationBinding
import com.skydoves.balloon.Balloon
import cart.viewmodel.BalloonViewHelper
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.list.ListMoreFilter
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import java.util.HashMap

class ViewClickListener(val actionType: Int, val target: Any?, val argument: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            // Passes the filter's id with two empty strings; a null id throws at !!.
            0 -> {
                (target as ListFragment).applyMoreFilter((argument as ListMoreFilter).id!!, "", "")
            }

            1 -> {
                val binding = target as VerificationBinding
                val fragment = argument as ContactOtherDetailsFragment
                // A visible progress view means a verification is already running, so the click is
                // ignored and no second request is sent.
                if (binding.progressView.visibility == View.VISIBLE) {
                    return
                }
                // The loading state is set before the request is sent, so the check above blocks
                // repeat clicks until the progress view is hidden again.
                ContactOtherDetailsFragment.setVerificationLoading(binding, true)
                val presenter = fragment.mPresenter
                val map = HashMap<String, Any?>()
                val address = presenter.getCurrentAddress()
                // A null current address puts null into the map; the request is still sent.
                map["json"] = address?.constructAddressForValidationJson()
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 689, null, null, null, null, null, map, null, 446)
            }

            2 -> {
                (target as LineItem).run {
                    val fragment = argument as BaseTransactionsFragment
                    // With no matched purchase order, no balloon is shown.
                    val matchedPO = matchedPO ?: return
                    // Finds the purchase order line whose lineItemId equals this item's
                    // purchaseorder_item_id.
                    val lineItem = matchedPO.lineItems?.find { it.lineItemId == purchaseorder_item_id }
                    // Uses the PO line's billed quantity first, then this item's quantity, then
                    // 0.0. For example, with no matching PO line and a quantity of 3.0, the
                    // balloon shows 3.0.
                    val quantityBilled = lineItem?.quantityBilled ?: quantity ?: 0.0
                    // The right-hand rate is the LineItem's own rate, because the new local is not
                    // in scope inside its own initializer.
                    val rate = lineItem?.rate ?: rate ?: 0.0

                    val currencySymbol = fragment.presenter.getCurrencySymbol()
                    val poMsg = SpannableStringBuilder()

                    // Labels are bold, values stay regular
                    var start = poMsg.length
                    poMsg.append("Qty Billed : ")
                    // start is captured before each label is appended, so only the label text
                    // becomes bold.
                    poMsg.setSpan(StyleSpan(Typeface.BOLD), start, poMsg.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    poMsg.append(quantityBilled.toString())
                    poMsg.append("\n\n")

                    start = poMsg.length
                    poMsg.append("Rate : ")
                    poMsg.setSpan(StyleSpan(Typeface.BOLD), start, poMsg.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    // For example, symbol "$" and rate 12.5 end the text with "$ 12.5".
                    poMsg.append("$currencySymbol $rate")

                    val balloon = Balloon.Builder(fragment.requireContext()).run {
                        setArrowSize(10)
                        setArrowPosition(0.5f)
                        setCornerRadius(8.0f)
                        setMaxWidthRatio(0.9f)
                        // SpannedString makes an immutable copy, so later edits to poMsg do not
                        // reach the balloon.
                        setText(SpannedString(poMsg))
                        setTextSize(15.0f)
                        setTextGravity(Gravity.START)
                        setBackgroundColorResource(R.color.black)
                        setTextColorResource(R.color.white)
                        setPadding(12)
                        // Ties the balloon to the fragment's view lifecycle, so the library
                        // dismisses it when that view is destroyed.
                        setLifecycleOwner(fragment.viewLifecycleOwner)
                        setDismissWhenOverlayClicked(true)
                        build()
                    }
                    // Throws if onClick received a null view.
                    BalloonViewHelper.showBalloon(v!!, balloon)
                }
            }

            else -> {
                (argument as ItemCreateFragment).run {
                    // target must be a view that contains the opening_stock EditText.
                    val editText = (target as View).findViewById<EditText>(R.id.opening_stock)
                    // Reports the field's current text under the same id, as if the user had just
                    // edited it.
                    onFieldTextChanged(R.id.opening_stock, editText.text.toString())
                }
            }
        }
    }

}

/*
 * Routes a click to one of three actions chosen by id. With id 1 it reads contact, address and
 * per-line tax details from a transactions fragment, packs them into TaxSplitUpData and opens the
 * tax split-up bottom sheet. With id 2 it shows a tooltip balloon on that sheet, replacing any
 * balloon the sheet already holds. Any other id hands a custom field's related entity and value to
 * a CustomFieldsHelper. Apart from the balloon reference stored on the fragment, nothing is kept
 * between clicks.
 */
package com.billing.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.databinding.TooltipBinding
import cart.viewmodel.BalloonViewHelper
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.zoho.erp.retail.R
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.items.LineItemTaxInfo
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TaxSplitUpBottomSheet
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitAddressData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitContactData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitItemData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpPreferences
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.PreferenceUtil
import context.CustomFieldsHelper
import java.math.RoundingMode

/**
 * The id picks the branch and fixes the runtime types of fragment and argument, so a mismatched
 * pair throws ClassCastException on click. Kind 0 was the Stripe tap-to-pay SDK's own options-list
 * click lambda (its OptionsAdapter), merged into this class; the SDK keeps its own, and nothing in
 * the app builds this class with that kind.
 */
class ClickHandler(
    val id: Int,
    val fragment: Any,
    val argument: Any
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only id, fragment and argument decide what happens.
     */
    override fun onClick(view: View?) {
        when (id) {
            1 -> {
                val baseFrag = fragment as BaseTransactionsFragment
                val args = argument as Set<String>
                
                val flags = TaxSplitUpPreferences()
                
                // Each section flag is true only if that exact key is in the set, so an empty set
                // hides all three sections.
                flags.showContactInfo = args.contains("contact_based")
                flags.showAddressInfo = args.contains("address_based")
                flags.showItemInfo = args.contains("item_based")

                val state = baseFrag.presenter
                // A missing contact gives an empty name rather than null.
                val contName = state.contactDetails?.contact_name ?: ""
                val cData = TaxSplitContactData(contName)

                // The presenter's rule picks shipping or billing address; with no contact details
                // the address is null and is passed on as is.
                val addr = if (baseFrag.presenter.isTaxBasedOnShippingAddress()) {
                    baseFrag.presenter.contactDetails?.shipping_address
                } else {
                    baseFrag.presenter.contactDetails?.billing_address
                }
                val aData = TaxSplitAddressData(addr)

                val ctrl = baseFrag.lineItemHandler
                val curSym = ctrl?.taxDetailsMap

                val txnData = baseFrag.presenter.transactionDetails
                
                // One LineItemTaxInfo per product line; taxList is null when there are no
                // transaction details.
                val taxList = txnData?.getProductLineItems()?.map { line ->
                    val taxM = PreferenceUtil.getCurrencySymbol(PreferenceUtil.getPreferences(baseFrag.mActivity))
                    // Rounded to the fragment's price precision, e.g. precision 2 turns 10.125
                    // into 10.13.
                    val itemTot = baseFrag.lineItemHandler?.getItemTotal(line)?.setScale(baseFrag.pricePrecision, RoundingMode.HALF_UP)
                    
                    // Cases are tried in order: a failed tax fetch wins over an exemption
                    // certificate, which wins over an exemption code; otherwise the text reads
                    // like "Sales Tax [8%]".
                    val extraInfo = when {
                        // Comparing with false means a null taxInformation or null flag falls
                        // through to the next case.
                        line.taxInformation?.isTaxFetchSuccess == false -> baseFrag.mActivity.getString(R.string.zb_tax_sync_failed)
                        // The certificate number is shown with a leading "#", e.g. "#AB123".
                        line.taxExemptionCertificateNo?.let { StringUtils.isNotEmpty(it) } == true -> "#${line.taxExemptionCertificateNo}"
                        line.tax_exemption_code?.let { StringUtils.isNotEmpty(it) } == true -> line.tax_exemption_code
                        else -> {
                            val tName = baseFrag.lineItemHandler?.getTaxName(line.tax_id)
                            val tRate = baseFrag.lineItemHandler?.getTaxPercentage(line.tax_id, "taxes")
                            "$tName [${tRate}%]"
                        }
                    }
                    
                    LineItemTaxInfo(line, taxM, itemTot, extraInfo)
                }

                // Falls back to "0.00" when there is no line item handler or total.
                val curVal = baseFrag.lineItemHandler?.totalTaxAmount?.toString() ?: "0.00"
                val txnNumText = baseFrag.taxHelper?.transactionNumber?.text?.toString() ?: ""
                val iData = TaxSplitItemData(taxList, curSym, curVal, txnNumText)

                val type = baseFrag.presenter.isSales
                val cId = baseFrag.presenter.moduleName
                val contactId = baseFrag.presenter.transactionDetails?.contact_id

                val finalData = TaxSplitUpData(
                    cData, aData, iData,
                    type, flags, cId, contactId
                )

                val sheet = TaxSplitUpBottomSheet()
                // The arguments bundle stays empty; the data reaches the sheet only through
                // splitTaxData, and is not set at all if dialogHelper is null.
                sheet.arguments = Bundle()
                baseFrag.dialogHelper?.splitTaxData?.value = finalData
                
                val tag = "tax_split_bs"
                // An already attached sheet with this tag is not shown again, though splitTaxData
                // above has still been overwritten.
                if (baseFrag.childFragmentManager.findFragmentByTag(tag) == null) {
                    sheet.show(baseFrag.childFragmentManager, tag)
                }
            }

            2 -> {
                val frag = fragment as TaxSplitUpBottomSheet
                val anchor = argument as ImageView
                
                val inflater = LayoutInflater.from(frag.mActivity)
                val tBind = TooltipBinding.inflate(inflater)
                tBind.tooltipText.text = frag.getString(R.string.zb_verify_address_tooltip)
                val layView = tBind.root
                // Black background matches the balloon and arrow colours set below.
                layView.setBackgroundColor(ContextCompat.getColor(frag.mActivity, R.color.black))

                // On the first tap there is no balloon yet, so this does nothing.
                frag.balloon?.dismiss()

                // Setup Builder
                val builder = Balloon.Builder(frag.mActivity)
                // The balloon spans 70% of the screen width and its height wraps the tooltip text.
                builder.setWidthRatio(0.7f)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.setLayout(layView)
                builder.setBackgroundColorResource(R.color.black)
                builder.setArrowColorResource(R.color.black)
                // The arrow is centred on the anchor view rather than on the balloon.
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.setArrowSize(10)
                builder.setArrowPosition(0.5f)
                builder.setCornerRadius(8f)
                builder.setBalloonAnimation(BalloonAnimation.ELASTIC)
                // The overlay is off, so the fade, rectangle shape and overlay-click settings
                // below only matter if it is turned on.
                builder.setIsVisibleOverlay(false)
                builder.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                builder.setOverlayShape(BalloonOverlayRect)
                // Touching outside the balloon dismisses it.
                builder.setDismissWhenTouchOutside(true)
                builder.setDismissWhenOverlayClicked(true)

                val newB = builder.build()
                // Kept on the fragment so the next tap dismisses it before a new one is built.
                frag.balloon = newB
                BalloonViewHelper.showBalloon(anchor, newB)
            }

            else -> {
                // Reached for every id other than 1 and 2, including 0.
                val helper = fragment as CustomFieldsHelper
                val cf = argument as CustomField
                
                // The field's related_entity is mapped to an entity type, then passed with the
                // field's current value.
                val res = CustomFieldsHelper.entityTypeOf(cf.related_entity)
                helper.onRelatedEntityClick(res, cf.value)
            }
        }
    }
}

package com.zoho.invoice.modules.transactions.common.details

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.ui.details.IconActionAndVisibility
import com.zoho.invoice.ui.details.IconObject
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getStatusColor
import com.zoho.util.DemoModeState
import app.databinding.DetailsBinding
import app.documents.AttachmentListener
import app.einvoice.EInvoiceHelper
import ui.menu.ContactDetailsPagerAdapter
import serialnumber.SerialNumberSelectionHelper
import tooltip.TooltipBalloon
import tooltip.TooltipContentData
import tooltip.TooltipItem
import app.telvevan.TransactionTaxHelper

/**
 * Shows one transaction's details: status, sales channel, credits, tax sync state and share
 * promotions. Content is rebuilt from the presenter's details each time updateDisplay runs.
 */
class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener,
    SerialNumberSelectionHelper.SerialNumberSelectionListener, TaxDialogHandler.OnTaxDialogListener,
    EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.PagerListener,
    TooltipBalloon.TooltipListener {

    lateinit var mPresenter: DetailsPresenter

    @JvmField
    var binding: DetailsBinding? = null

    lateinit var helper: ContactDetailsPagerAdapter

    @JvmField
    var balloon: TooltipBalloon? = null

    private val dataHelper by lazy { AttachmentDataHelper() }

    @JvmField
    var dataLoaded = false

    /**
     * This resolves on first access and keeps that result. If it is first read before the binding
     * exists, it stays null. If the view is recreated, it still refers to the old header.
     */
    private val eInvoiceHeaderBinding by lazy {
        binding?.statusHeader?.eInvoiceHeader
    }

    /**
     * The lookup runs once on first access to value. Reading it before the fragment has a view
     * caches null for the life of the fragment.
     */
    @JvmField
    val composeView: Lazy<ComposeView?> =
        lazy { view?.findViewById<ComposeView>(R.id.exceptions_header) }

    /**
     * Redraws the screen from mPresenter.details. With null details, only the menu, promotion, map
     * and tax notice steps below run.
     */
    override fun updateDisplay(forceRefresh: Boolean) {
        val details = mPresenter.details
        if (details != null) {
            binding?.data = details
            showContactName(null)
            val context = mActivity
            val statusText = getContactDetailsBinding()?.statusText
            var statusDrawable =
                statusText?.background
            var drawable: GradientDrawable? = null
            if (statusDrawable is GradientDrawable) {
                drawable = statusDrawable
            }

            val statusText2: String? = details.transactionStatus
            val statusColorCode = details.color_code
            val moduleName = mPresenter.moduleName
            val i5 = getStatusColor(
                context,
                statusText2,
                statusColorCode,
                moduleName
            )
            // The status chip background is always white, and only the text takes the status color
            // from getStatusColor.
            drawable?.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            statusText?.setTextColor(i5)
            val salesChannel = details.sales_channel
            // The oval background is assigned first for any non-empty channel. A channel not
            // listed below gets only that background, and the icon's visibility is left unchanged.
            if (!TextUtils.isEmpty(salesChannel)) {
                val shapeDrawable = ShapeDrawable(OvalShape())
                shapeDrawable.getPaint()
                    .setColor(ContextCompat.getColor(mActivity, R.color.white))
                getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                    shapeDrawable
                )
                if (salesChannel != null) {
                    when (salesChannel) {
                        "etsy" -> {
                            val padding = DensityUtils.dpToPx(6f)
                            getContactDetailsBinding()?.salesChannelIcon?.setPadding(
                                padding,
                                padding,
                                padding,
                                padding
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_etsy_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                shapeDrawable
                            )
                        }

                        "ebay_uk", "ebay_us" -> {
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.getLayoutParams()?.height =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            getContactDetailsBinding()?.salesChannelIcon?.getLayoutParams()?.width =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            getContactDetailsBinding()?.salesChannelIcon?.requestLayout()
                            val padding2 = DensityUtils.dpToPx(3f)
                            getContactDetailsBinding()?.salesChannelIcon?.setPadding(
                                padding2,
                                0,
                                padding2,
                                0
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_ebay_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.details_status_border
                                )
                            )
                        }

                        "zstore" -> {
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_zoho_store_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                shapeDrawable
                            )
                        }

                        "amazon_in","amazon_us", "amazon_uk", "amazon_ca", "amazon_fba" -> {
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_amazon_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                shapeDrawable
                            )
                        }

                        "shopify" -> {
                            val padding = DensityUtils.dpToPx(4f)
                            getContactDetailsBinding()?.salesChannelIcon?.setPadding(
                                padding,
                                padding,
                                padding,
                                padding
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_shopify_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                shapeDrawable
                            )
                        }
                    }
                }
            }
            // Tabs and attachments are set up after binding the data, so they see the current
            // details. forceRefresh is passed through to the tabs.
            setupTabs(forceRefresh)
            setupAttachmentsFragment()
            // The invoice branch is tested first, and the bills branch is only reached for other
            // modules. Any module that fails both tests hides the credits row.
            if (mPresenter.moduleName == "invoices" && details.status != "paid" && details.status != "void" && isNotCancelled() && details.unused_credits_receivable_amount > 0) {
                getContactDetailsBinding()?.creditsLayout?.setVisibility(View.VISIBLE)
                val creditsText = getContactDetailsBinding()?.creditsText
                if (creditsText != null) {
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(getString(R.string.credits_available))
                        .append(": ")
                    val styleSpan = StyleSpan(1)
                    // This equals the prefix length, label plus ": ", taken before the amount is
                    // appended. Both spans therefore cover only the amount. With a 19-character
                    // prefix and the amount "12.00", both spans cover 19 to 24.
                    val length: Int = spannableStringBuilder.length
                    val relativeSizeSpan = RelativeSizeSpan(1.05f)
                    val length6 = spannableStringBuilder.length
                    spannableStringBuilder.append(details.unused_credits_receivable_amount_formatted)
                    spannableStringBuilder.setSpan(
                        relativeSizeSpan,
                        length6,
                        spannableStringBuilder.length,
                        17
                    )
                    spannableStringBuilder.setSpan(
                        styleSpan,
                        length,
                        spannableStringBuilder.length,
                        17
                    )
                    creditsText.text = spannableStringBuilder
                }
            } else if (mPresenter.moduleName == "bills" && details.status != "paid" && details.status != "void" && details.status != "rejected" && (details.unused_credits_payable_amount ?: 0.0) > 0.0) {
                getContactDetailsBinding()?.creditsLayout?.setVisibility(View.VISIBLE)
                val creditsText2 = getContactDetailsBinding()?.creditsText
                if (creditsText2 != null) {
                    val spannableStringBuilder2 = SpannableStringBuilder()
                    spannableStringBuilder2.append(getString(R.string.credits_available))
                        .append(": ")
                    val styleSpan2 = StyleSpan(1)
                    val length9: Int = spannableStringBuilder2.length
                    val relativeSizeSpan2 = RelativeSizeSpan(1.05f)
                    val length12 = spannableStringBuilder2.length
                    spannableStringBuilder2.append(details.unused_credits_payable_amount_formatted)
                    spannableStringBuilder2.setSpan(
                        relativeSizeSpan2,
                        length12,
                        spannableStringBuilder2.length,
                        17
                    )
                    spannableStringBuilder2.setSpan(
                        styleSpan2,
                        length9,
                        spannableStringBuilder2.length,
                        17
                    )
                    creditsText2.text = spannableStringBuilder2
                }
            } else {
                getContactDetailsBinding()?.creditsLayout?.setVisibility(View.GONE)
            }
            if (StringUtils.isNotEmpty(mPresenter.nextAction)) {
                val nextAction = mPresenter.nextAction
                // After "send" opens the email screen, the next action is cleared from both the
                // arguments and the presenter. This keeps a later refresh or a recreated fragment
                // from opening it again. "save_and_print" is not cleared here, so updateMenuItems
                // below still receives true for it.
                if (nextAction == "send") {
                    openEmailTransaction(true)
                    val arguments: Bundle? = arguments
                    if (arguments != null) {
                        arguments.remove("next_action")
                    }
                    mPresenter.nextAction = ""
                } else if (nextAction == "save_and_print") {
                    mPresenter.printAction = "print_pdf"
                    openAttachmentHelper()
                }
            }
            // The stored module list is split on bare commas with no trimming. An entry only
            // matches when it is exactly "sales" or "purchase".
            if (PreferenceUtil.getTaxSyncModules(mPresenter.mSharedPreference)
                    .split(",").contains(
                        if (!mPresenter.isPurchase) "sales" else "purchase"
                    ) && PreferenceUtil.isTaxSyncEnabled(mPresenter.mSharedPreference) && PreferenceUtil.isTaxEnabled(
                    mPresenter.mSharedPreference
                )
            ) {
                // When the sync has failed, only the retry row is updated and the exceptions
                // header visibility is left as it was. The header is toggled only in the
                // non-failed branch.
                if (details.isZohoTaxSyncFailed) {
                    binding?.taxSyncBinding?.taxSyncLayout?.setVisibility(View.VISIBLE)
                    binding?.taxSyncBinding?.taxSyncRetry?.setOnClickListener {
                        mPresenter.taxSyncUpdateActions()
                    }
                    // The error link is shown only when the tax engine message is non-empty.
                    // Tapping it reads the current presenter details, not the snapshot taken when
                    // the link was bound.
                    binding?.taxSyncBinding?.taxSyncError?.setVisibility(
                        if (mPresenter.details
                                ?.taxEngineErrorMessage == null || !StringUtils.isNotEmpty(
                                mPresenter.details?.taxEngineErrorMessage
                            )
                        ) View.GONE else View.VISIBLE
                    )
                    binding?.taxSyncBinding?.taxSyncError?.setOnClickListener {
                        showErrorDetails(
                            mPresenter.details
                                ?.taxEngineErrorMessage,
                            mPresenter.details
                                ?.taxEngineErrorCode
                        )
                    }
                } else {
                    val exceptions = details.exceptions
                    // A null and an empty exceptions list both hide the header. The Compose
                    // content is only set when there is something to show.
                    val shouldShowExceptionHeader = !exceptions.isNullOrEmpty()
                    composeView.value?.setVisibility(if (shouldShowExceptionHeader) View.VISIBLE else View.GONE)
                    if (shouldShowExceptionHeader) {
                        composeView.value?.setContent {
                            TransactionExceptionsHeader(exceptions)
                        }
                    }
                }
            }
        }
        // This runs even when details are null, so the menu is refreshed on every call.
        updateMenuItems(
            StringUtils.isNotEmpty(mPresenter.nextAction),
            true
        )
        val invoices = mPresenter.details?.mModule == "invoices"
        val estimate = mPresenter.details?.mModule == "estimates"

        if (invoices) {
            val context = requireContext()
            // Demo mode flag is read once from preferences and cached
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode =
                    context.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
            }
            // isDemoMode is non-null here because the block above assigns it when it is null. Once
            // it is set, later changes to the stored flag are not read again.
            if (!DemoModeState.isDemoMode!! && activity?.let { PreferenceUtil.getVersion(it) } == Version.india && PreferenceUtil.isWhatsAppInstalled(mActivity)) {

                val invoiceWhatsAppShown = mPresenter.mSharedPreference
                    .getBoolean("is_whatsapp_promotion_shown_invoice", false)

                if (!invoiceWhatsAppShown) {
                    val shareItem = binding?.toolbarBinding?.toolbar?.menu
                        ?.findItem(R.id.share_link_via_whatsapp)
                    if (shareItem != null && shareItem.isVisible) {
                        // For invoices, three or more shown counts always show the tooltip. Below
                        // three, it waits for canShowWhatsAppTooltip().
                        if (mPresenter.getWhatsAppShownCount() >= 3) {
                            showWhatsAppTooltip(true)
                        } else {
                            if (mPresenter.canShowWhatsAppTooltip()) {
                                showWhatsAppTooltip(true)
                            }
                        }
                    }
                }
            }
        }

        if (estimate) {
            val context = requireContext()
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode =
                    context.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
            }
            if (!DemoModeState.isDemoMode!! && activity?.let { PreferenceUtil.getVersion(it) } == Version.india && PreferenceUtil.isWhatsAppInstalled(mActivity)) {

                val estimateWhatsAppShown = mPresenter.mSharedPreference
                    .getBoolean("is_whatsapp_promotion_shown_estimate", false)

                if (!estimateWhatsAppShown) {
                    val shareItem = binding?.toolbarBinding?.toolbar?.menu
                        ?.findItem(R.id.share_link_via_whatsapp)
                    if (shareItem != null && shareItem.isVisible) {
                        // The rule matches the invoice branch but uses the estimate preference
                        // key. Both branches read the same shown count.
                        if (mPresenter.getWhatsAppShownCount() < 3) {
                            if (mPresenter.canShowWhatsAppTooltip()) {
                                showWhatsAppTooltip(false)
                            }
                        } else {
                            showWhatsAppTooltip(false)
                        }
                    }
                }
            }
        }

        val shareMenu: MenuItem? =
            binding?.toolbarBinding?.toolbar?.menu?.findItem(R.id.transaction_share)
        if (mPresenter.isWhatsAppEnabled()) {
            val key = "wb_promotion_shown_count"
            val shownCount = mPresenter.mSharedPreference.getInt(key, 0)
            // The counter is written only while the stored value is at most 3, so it stops at 4.
            // Successive visits read 0, 1, 2, 3, 4, 4 and so on, and the check below shows the
            // tooltip only on the readings of 0 and 3: the first and fourth visits. The count goes
            // up even when the share item is hidden.
            if (shownCount <= 3) {
                mPresenter.mSharedPreference.putPreferenceValue(key, shownCount + 1)
            }

            // The tooltip's preference key is this same counter key, so the tooltip and the
            // counter share one stored name.
            if ((shownCount == 0 || shownCount == 3) && shareMenu?.isVisible == true) {
                val transactionTypeName = TransactionTaxHelper.getTransactionTypeName(
                    mActivity,
                    mPresenter.moduleName,
                    null
                )
                val body = getString(
                    R.string.wb_promotion_body,
                    transactionTypeName
                )

                val actions = mutableListOf<String>()
                val transactionStatus = mPresenter.details?.transactionStatus
                var shouldAddEmail = true
                // For invoices and retainer invoices, mail is offered only when the transaction is
                // not void. Other modules always offer it.
                if (mPresenter.moduleName == "invoices" ||
                    mPresenter.moduleName == "retainer_invoices"
                ) {
                    shouldAddEmail = transactionStatus != "void"
                }

                if (shouldAddEmail) actions.add(getString(R.string.send_via_mail))

                // SMS is offered only for invoices that are not void and only when SMS is enabled
                // in preferences.
                val showSms = mPresenter.moduleName == "invoices" &&
                        PreferenceUtil.isSmsEnabled(mPresenter.mSharedPreference) &&
                        transactionStatus != "void"

                if (showSms) actions.add(getString(R.string.send_via_sms))

                if (mPresenter.isWhatsAppEnabled()) {
                    actions.add(getString(R.string.send_via_whatsapp))
                }

                // With three actions this gives "mail, sms and whatsapp"; with two, "mail and
                // whatsapp". An empty list would make last() throw. The list is non-empty whenever
                // isWhatsAppEnabled() returns true at both calls.
                val actionText = when (actions.size) {
                    1 -> actions[0]
                    2 -> actions.joinToString(" and ")
                    else -> actions.dropLast(1)
                        .joinToString(", ") + " and " + actions.last()
                }

                val message = body.plus(" ").plus(actionText).plus(".")

                val title = getString(R.string.wb_promotion_title, transactionTypeName)
                val (tooltipTitle, tooltipBody, tooltipTag) = Triple(title, message, key)

                val anchorView: View? =
                    binding?.toolbarBinding?.toolbar?.findViewById(R.id.transaction_share)

                // With no share view in the toolbar, no tooltip is built, though the counter has
                // already been advanced.
                if (anchorView != null) {
                    val list = mutableListOf<TooltipItem>()
                    val tooltipItem = TooltipItem()
                    tooltipItem.anchorView = anchorView
                    tooltipItem.contentData = TooltipContentData(
                        tooltipTitle, tooltipBody
                    )
                    tooltipItem.preferenceKey = tooltipTag
                    tooltipItem.tooltipKey = "whatsapp_business_tooltip_shown"
                    list.add(tooltipItem)

                    // Only one balloon is created per fragment. While balloon is non-null, later
                    // refreshes do not stack a second tooltip. The listener is attached after
                    // show() has been called.
                    if (balloon == null) {
                        val tooltipBalloon = TooltipBalloon(mActivity)
                        balloon = tooltipBalloon
                        tooltipBalloon.show(
                            R.color.screen_overlay_color,
                            list
                        )
                        balloon?.listener = this
                    }
                }
            }
        }
        initMapPreview()
        showTaxNoticePopup()
        if ("com.zoho.erp.retail" == "com.zoho.invoice" && mPresenter.moduleName == "invoices") {
            val actions = mutableListOf<IconActionAndVisibility>()
            actions += IconActionAndVisibility(
                icon = IconObject(
                    icon = R.drawable.ic_whatsapp_logo,
                    title = getString(R.string.zb_whatsapp)
                ),
                showAction = mPresenter.moduleName == "invoices" && mPresenter.details?.status != "void" && PreferenceUtil.isWhatsAppInstalled(
                    mActivity
                ) ||
                        mPresenter.moduleName == "estimates" && PreferenceUtil.isWhatsAppInstalled(
                    mActivity
                )
            )

            actions += IconActionAndVisibility(
                icon = IconObject(
                    icon = R.drawable.ic_zf_mail_icon,
                    title = getString(R.string.zb_email)
                ),
                showAction = mPresenter.details?.status != "void"
            )

            actions += IconActionAndVisibility(
                icon = IconObject(
                    icon = R.drawable.ic_zb_share,
                    title = getString(R.string.zb_share_via)
                ),
                showAction = StringUtils.isNotEmpty(mPresenter.details?.shareUrlLink) && mPresenter.details?.status != "void"
            )
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    actions.isNotEmpty() && actions.any { it.isFeaturePermissionAvailable() }
                ) {
                    if (isAdded) {
                        val r12 = DetailsScreenCaptureCallback(this, actions)
                        mActivity.registerScreenCaptureCallback(
                            mActivity.mainExecutor,
                            r12
                        )
                    }
                }
            }catch (e:Exception){
                BaseAppDelegate.getInstance()
            }
        }

    }
}

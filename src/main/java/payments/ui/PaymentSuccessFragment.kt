/*
 * Bottom sheet shown after a payment, which reacts to Wi‑Fi print results and builds receipts for
 * thermal printers. Both view models are scoped to the activity, so the transaction details and
 * the print state are shared with the rest of checkout. A download request goes to
 * WifiPrintViewModel, and the state collector started in onViewCreated handles each error or
 * failed print and resets the state to Idle. printOnThermalPrinter builds a nested map of template
 * values from Details and PrintTemplateHelper settings, renders it to a template string, converts
 * that to a bitmap, and suspends until the conversion ends. completeSaleAndDismiss clears the
 * shared state, posts a "sale_completed" result and closes the sheet.
 */
package payments.ui

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.text.contextmenu.internal.SwitchingComposeLambda
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dialogs.AttachmentDownloadHandler
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.base.BottomSheetMode
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.einvoice.printPdf
import app.billing.dao.MultiCaseFunction
import analytics.PrintTemplateHelper
import printtemplate.TemplateValueFormatter
import printtemplate.TemplateValueFormatter.formatValue
import customModule.TemplateRenderer
import repo.bluetooth.failures.Failure
import vellaTor.viewmodel.VellaTorViewModel
import template.HtmlToBitmapConverter
import ui.bottomsheet.PrinterFailureBottomSheetFragment
import dorneLio.repo.failures.DorneLioFailure
import dorneLio.ui.viewmodel.PrintState
import dorneLio.ui.viewmodel.WifiPrintViewModel

/**
 * Acts as the download listener, so attachment downloads arrive here through onDownloadStart.
 */
class PaymentSuccessFragment : PaymentSuccessFragmentBase(), AttachmentDownloadHandler.DownloadListener {


    /**
     * Takes the invoice id and number from the shared transaction details, not from the callback
     * argument. Both are passed on as null when no details are loaded.
     */
    override fun onDownloadStart(entity: String) {
        val transactionDetails = retailViewModel.transactionDetails
        wifiPrintViewModel.downloadAndPrint(
            transactionDetails?.invoice_id,
            transactionDetails?.invoice_number
        )
    }
    /**
     * The Done action goes through the same teardown as any other completion, so the print state
     * and transaction details are reset before the sheet closes.
     */
    override fun onDoneClicked() {

        completeSaleAndDismiss()

    }
    override val bottomSheetHeight: Int get() {
        return -2
    }

    override val cancelable: Boolean
        get() = true
    override val bottomSheetMode: BottomSheetMode
        get() = BottomSheetMode.LOCK_EXPANDED
    override val bottomSheetMaxWidth: Float
        get() = 700f

    override fun getWideBottomSheetWidthFraction(): Float? = 1f

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false
    /**
     * Picks the background from the current balance on each read. For example, a balance of 25.0
     * gives the cash transaction colour, while a balance of 0.0, or no details at all (treated as
     * 0.0), gives the payments gradient start colour.
     */
    override val sheetBackgroundColor: Int get() {
        val colorResId = if ((retailViewModel.transactionDetails?.balance?:0.0)>0.0) R.color.zr_cash_transaction_bg_color else R.color.zr_payments_bg_gradient_start
        return ContextCompat.getColor(mActivity, colorResId)
    }

    /**
     * Scoped to the activity, so other checkout screens in the same activity read and reset the
     * same transaction details.
     */
    val retailViewModel
            by activityViewModels<VellaTorViewModel>()

    /**
     * Scoped to the activity as well, so the downloaded PDF and the print state outlive this sheet
     * until completeSaleAndDismiss clears them.
     */
    val wifiPrintViewModel
            by activityViewModels<WifiPrintViewModel>()

    /**
     * Clears the cached PDF and sets the print state to Idle before the details are reset. This
     * stops a later collector of the shared state from acting on this sale's print result. The
     * empty "sale_completed" result is posted on the activity's fragment manager, so listeners
     * registered there learn that the sale ended. The checkout flow is closed before this sheet
     * dismisses itself.
     */
    fun completeSaleAndDismiss() {
        wifiPrintViewModel.downloadedPdf = null
        wifiPrintViewModel.updatePrintState(PrintState.Idle, null, false)
        retailViewModel.resetDetails()
        requireActivity().supportFragmentManager.setFragmentResult("sale_completed", bundleOf())
        retailViewModel.dismissCheckoutFlow()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The whole UI is Compose, hosted in a ComposeView built on the fragment's context. The
        // content lambda receives this fragment.
        return ComposeView(requireContext()).apply {
            setContent {
                // The payment success screen in the app theme (SwitchingComposeLambda's theme body).
                SwitchingComposeLambda(this@PaymentSuccessFragment, 5)(currentComposer, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            wifiPrintViewModel.state.collect { state ->
                when (state) {
                    is PrintState.Error -> {
                        // Each handled state is set back to Idle first, so the same error is not
                        // shown twice when the state is collected again.
                        wifiPrintViewModel.updatePrintState(PrintState.Idle, null, false)
                        // Uses the state's message unless it is null, empty or only whitespace. In
                        // those cases it falls back to the generic unable-to-print text.
                        Toast.makeText(mActivity,state.message.takeIf { it.isNullOrBlank() == false }?:getString(R.string.unable_print_pdf), Toast.LENGTH_SHORT).show()
                    }

                    is PrintState.PrintFailed ->{
                        val pdfPath = state.pdfPath
                        wifiPrintViewModel.updatePrintState(PrintState.Idle, null, false)
                        // Only DorneLioFailure causes carry a message resource. Any other cause
                        // gives null here, so no toast is shown below.
                        val failureMessage = (state.cause as? DorneLioFailure)?.messageRes

                        // An unreachable printer or an invalid response cannot be recovered by
                        // printing again. The PDF is deleted and a dialog is shown, using the
                        // failure's own message or the unreachable text. return@collect ends
                        // handling of this emission only; the collection keeps running.
                        if(state.cause is DorneLioFailure.PrinterUnreachable || state.cause is DorneLioFailure.InvalidResponse){
                            wifiPrintViewModel.repository.deletePdfFile(state.uri, pdfPath)
                            DialogUtils.showMessageDialog(mActivity, "", getString(failureMessage ?:R.string.wifi_printer_unreachable), R.string.zohoinvoice_android_common_ok, null)
                            return@collect
                        }
                        // For any other failure, a known message is shown as a toast and the PDF
                        // goes to the print path below.
                        failureMessage?.let {
                            Toast.makeText(mActivity, getString(it), Toast.LENGTH_LONG).show()
                        }
                        TrackingUtils.trackEvent("wifi_print_dialog_opened", "wifi_printer")
                        // Prefers the URI from the state. When there is none, it builds a file URI
                        // from the stored path.
                        val pdfUri = state.uri ?: Uri.fromFile(File(pdfPath))


                        // On a print error onFinished is never called, so the PDF is kept.
                        printPdf(mActivity, pdfPath, pdfUri.toString()
                        ) {

                            // The finish callback can arrive after the fragment has left its
                            // activity, so the PDF is deleted only while the fragment is still
                            // added.
                            if(isAdded){
                                wifiPrintViewModel.repository.deletePdfFile(state.uri, pdfPath)
                            }

                        }

                    }


                    else -> {}
                }
            }
        }
    }

    var listener : AttachmentDownloadHandler?=null
    // Renders the invoice template into a bitmap for thermal printers
    suspend fun printOnThermalPrinter(details: Details?, onPrintCompleted: () -> Unit) = coroutineScope {
        val context = requireContext()
        val onBitmapReady: (Bitmap) -> Unit = { MultiCaseFunction(6, this@PaymentSuccessFragment, onPrintCompleted)(it) }
        val onConversionError: (Exception?) -> Unit = { onPrintCompleted() }
        suspendCancellableCoroutine<Unit> { cont ->
            // Check if context is wrapper and get BaseActivity if possible
            val wrappedContext = if (context is ContextWrapper) ((context as? Activity) ?: context.baseContext) else null
            val printContext = (wrappedContext as? BaseActivity) ?: context
            val converter = HtmlToBitmapConverter(
                printContext
            )
            val templateDetails = PrintTemplateHelper.getTemplateDetails()
            val templateData = mutableMapOf<String, Any?>()

            val isInclusiveTax = details?.is_inclusive_tax ?: false

            // Every read of PrintTemplateHelper below is guarded by the same check, so the
            // settings are loaded once before use. The helper's stored template data is copied
            // first, so any key set below with the same name replaces the stored value.
            if (!PrintTemplateHelper.initialized) PrintTemplateHelper.loadSettings()
            templateData.putAll(PrintTemplateHelper.templateData)

            //Company Name / Address
            val isOrgAddressRequired = templateDetails.isOrgAddressEnabled()
            val isOrgNameRequired = templateDetails.isOrgNameEnabled()
            // Null when both name and address are turned off. Otherwise each inner entry is a map,
            // or null when its setting is off. The address is filled in only when the
            // transaction's location_id equals the branch id in branchInfo.first, so a sale from
            // another location gets no address.
            val isOrgNameOrAddressRequired = if (!isOrgAddressRequired && !isOrgNameRequired) null
            else mapOf(
                "isOrgNameRequired" to if (isOrgNameRequired) {
                    if (!PrintTemplateHelper.initialized) PrintTemplateHelper.loadSettings()
                    mapOf("companyName" to PrintTemplateHelper.orgName)
                } else null,
                "isOrgAddressRequired" to if (isOrgAddressRequired) {
                    if (!PrintTemplateHelper.initialized) PrintTemplateHelper.loadSettings()
                    val branchInfo = PrintTemplateHelper.branchInfo
                    val transactionBranchId = details?.location_id ?: ""

                    val branchId = branchInfo.first
                    if (transactionBranchId == branchId) {
                        mapOf("companyAddress" to mapOf("sectionValue" to branchInfo.second))
                    } else {
                        null
                    }
                } else null
            )

            templateData["isOrgNameOrAddressRequired"] = isOrgNameOrAddressRequired

            // Title
            val isTitleRequired = templateDetails.isTitleEnabled()
            // Each template section key gets a map of values or null, depending on its setting.
            // Labels pass the configured text and a fixed default label to formatValue.
            templateData["isTitleRequired"] = if (isTitleRequired) mapOf("TitleText" to formatValue(templateDetails.titleText(), "INVOICE")) else null

            //Entity Number (Invoice Number)
            val isEntityNumberRequired = templateDetails.isEntityNumberEnabled()
            templateData["entityNumber"] = if (isEntityNumberRequired) {
                mapOf(
                    "entityNumberLabel" to formatValue(templateDetails.entityNumberLabel(), "Invoice#:"),
                    "entityNumber" to details?.invoice_number
                )
            } else null

            //Entity Date (Invoice Date)
            val isEntityDateRequired = templateDetails.isEntityDateEnabled()
            templateData["isEntityDateRequired"] = if (isEntityDateRequired) {
                // The created time is used only when its setting is on and the formatted created
                // time is not empty. For example, with the setting on and an empty created time,
                // the formatted invoice date is used instead.
                val timeStamp = if (templateDetails.isCreatedTimeEnabled()) {
                    if (StringUtils.isNotEmpty(details?.created_time_formatted)) details?.created_time_formatted
                    else details?.date_formatted
                } else details?.date_formatted

                mapOf(
                    "entityDateLabel" to formatValue(templateDetails.entityDateLabel(), "Date:"),
                    "entityDate" to timeStamp
                )
            } else null

            //Payment Terms
            val isPaymentTermsRequired = templateDetails.isPaymentTermsEnabled()
            templateData["isPaymentTermsRequired"] = if (isPaymentTermsRequired) {
                mapOf(
                    "paymentTermsBlock" to mapOf(
                        "sectionLabel" to formatValue(templateDetails.paymentTermsLabel(), "Payment Terms:"),
                        "sectionValue" to details?.payment_terms_label
                    )
                )
            } else null

            //Due Date
            val isDueDateRequired = templateDetails.isDueDateEnabled()
            templateData["dueDateBlock"] = if (isDueDateRequired) {
                mapOf(
                    "sectionLabel" to formatValue(templateDetails.dueDateLabel(), "Due Date:"),
                    "sectionValue" to details?.due_date_formatted
                )
            } else null

            //Reference Number (Order Number)
            val isReferenceNumberRequired = templateDetails.isReferenceNumberEnabled()
            // The reference and salesperson blocks need both their setting and a non-empty value.
            // An enabled block with no data is left as null.
            templateData["isReferenceNumberRequired"] =
                if (isReferenceNumberRequired && StringUtils.isNotEmpty(details?.reference_number)) mapOf(
                    "referenceNumberBlock" to mapOf(
                        "sectionLabel" to formatValue(templateDetails.referenceNumberLabel(), "Order Number:"),
                        "sectionValue" to details?.reference_number
                    )
                ) else null

            //Salesperson
            val isSalesPersonRequired = templateDetails.isSalespersonEnabled()
            templateData["salesPersonBlock"] =
                if (isSalesPersonRequired && StringUtils.isNotEmpty(details?.salesperson_name)) mapOf(
                        "sectionLabel" to formatValue(templateDetails.salespersonLabel(), "Salesperson:"),
                        "sectionValue" to details?.salesperson_name
                    ) else null

            //Bill To
            val isBillToRequired = templateDetails.isBillToEnabled()
            // What the Bill To block holds depends on the template type. Thermal types show the
            // contact name. Retail premium types show the formatted billing address, but only when
            // it is not empty. Any other type gets null even when Bill To is enabled.
            templateData["isBillToRequired"] = if (isBillToRequired) {
                if (!PrintTemplateHelper.initialized) PrintTemplateHelper.loadSettings()
                when (PrintTemplateHelper.templateType){
                    "thermal","pos_thermal"-> {
                        mapOf(
                            "BillingAddressLabel" to formatValue(templateDetails.billToLabel(), "Bill To"),
                            "customerName" to details?.contact_name
                        )
                    }
                    "retail_premium","pos_retail_premium"->{
                        val billingAddress = TemplateValueFormatter.formatAddress(details?.billing_address)
                        if (billingAddress.length > 0) {
                            mapOf(
                                "BillingAddressLabel" to formatValue(templateDetails.billToLabel(), "Bill To"),
                                "billingAddress" to mapOf("sectionValue" to billingAddress)
                            )
                        } else null
                    }
                    else->{
                        null
                    }
                }
            } else null

            //Ship To
            val shippingAddress = TemplateValueFormatter.formatAddress(details?.shipping_address)
            val isShippingAddressRequired = templateDetails.isShipToEnabled()
            // The shipping address is formatted before the setting is checked, and the block is
            // added only when the formatted text is not empty.
            templateData["shippingAddressBlock"] =
                if (isShippingAddressRequired && StringUtils.isNotEmpty(shippingAddress)) mapOf(
                    "shippingAddressLabel" to formatValue(templateDetails.shipToLabel(), "Ship To"),
                    "shippingAddress" to mapOf("sectionValue" to shippingAddress)
                ) else null

            //Line Items
            val lineItems = mutableListOf<Map<String, Any?>>()
            // Each line item gets its own map holding only the columns listed in itemColumns.
            // Columns are matched by cssID, and unknown ids are skipped. The serial number is the
            // 1-based position, so the third item shows "3".
            details?.line_items?.forEachIndexed { index, lineItem ->
                val currentItem = index + 1
                val templateMap = mutableMapOf<String, Any?>()
                if (!PrintTemplateHelper.initialized) PrintTemplateHelper.loadSettings()
                PrintTemplateHelper.itemColumns.forEach {
                    when (it["cssID"] as String?) {
                        "sno" -> {
                            templateMap["lineItemNumberValueBlock"] = mapOf("sectionValue" to currentItem.toString())
                        }

                        "item_name" -> {
                            templateMap["itemLabelBlock"] = mapOf(
                                "itemValueBlock" to mapOf("sectionValue" to lineItem.name)
                            )
                            // The description is added with the item name only when descriptions
                            // are visible, so it needs the item_name column as well.
                            if (templateDetails.isDescriptionVisible()) {
                                templateMap["descriptionValueBlock"] = mapOf("sectionValue" to lineItem.description)
                            }
                        }

                        "hsn_sac" -> {
                            templateMap["hsnCodeBlock"] = mapOf("sectionValue" to lineItem.hsn_or_sac)
                        }

                        "qty" -> {
                            val qtyValueMap = mutableMapOf<String, Any?>()
                            // A null formatted quantity becomes the number 0.0, not a string.
                            // Units are nested under the quantity only when the unit setting is
                            // on.
                            qtyValueMap["sectionValue"] = lineItem.quantityFormatted ?: 0.0
                            if (templateDetails.isUnitEnabled()) {
                                qtyValueMap["unitsBlock"] = mapOf("sectionValue" to lineItem.unit)
                            }
                            templateMap["qtyValueBlock"] = qtyValueMap
                        }

                        "rate" -> {
                            templateMap["rateValueBlock"] = mapOf("sectionValue" to TemplateValueFormatter.formatCurrency(details, lineItem.rate_formatted))
                        }

                        "discount" -> {
                            templateMap["discountValueBlock"] = mapOf("sectionValue" to TemplateValueFormatter.formatCurrency(details, lineItem.discount))
                        }

                        "amount" -> {
                            // For tax-inclusive invoices the amount column shows the total
                            // including tax; otherwise it shows the plain item total.
                            templateMap["itemAmountBlock"] = mapOf("sectionValue" to if (isInclusiveTax) TemplateValueFormatter.formatCurrency(details, lineItem.item_total_inclusive_of_tax_formatted) else TemplateValueFormatter.formatCurrency(details, lineItem.item_total_formatted))
                        }
                    }
                }
                lineItems.add(templateMap)
            }
            val lineItemTableBlock = mapOf("lineItemBlock" to lineItems)
            templateData["lineItemTableBlock"] = lineItemTableBlock

            // Sub Total
            val isSubTotalRequired = templateDetails.isSubTotalEnabled()
            // The inclusive layout is used only when tax is inclusive and the inclusive subtotal
            // is not empty. It nests the values under an "isInclusiveTax" key with the
            // tax-inclusive text from resources. Otherwise a flat label and value pair is used.
            val subTotalBlock = if (isSubTotalRequired) {
                if (isInclusiveTax && StringUtils.isNotEmpty(details?.sub_total_inclusive_of_tax)) {
                    mapOf(
                        "isInclusiveTax" to mapOf(
                            "subTotalLabel" to formatValue(templateDetails.subTotalLabel(), "Sub Total"),
                            "subTotal" to TemplateValueFormatter.formatCurrency(details, details?.sub_total_inclusive_of_tax_formatted),
                            "inclusiveTaxLabel" to context.getString(R.string.tax_inclusive)
                        )
                    )
                } else {
                    mapOf(
                        "subTotalLabel" to formatValue(templateDetails.subTotalLabel(), "Sub Total"),
                        "subTotal" to TemplateValueFormatter.formatCurrency(details, details?.sub_total_formatted)
                    )
                }
            } else null

            // Entity Level Discount
            val isEntityLevelDiscountRequired = templateDetails.isDiscountEnabled()
            val entityDiscountBlockMap = if (isEntityLevelDiscountRequired) {
                val discountValue = details?.discount
                // The discount is shown only when its text, with any percent sign removed, is
                // accepted by isValidNumber. A percentage discount puts the rate in the label. For
                // example, "10%" gives the label "Discount(10%)", while "5" gives just "Discount".
                // Both show "(-) " followed by the formatted discount amount.
                val isDiscountRequired = StringUtils.isValidNumber(discountValue?.replace("%", ""), true)
                val afterDiscountBlock = if (isDiscountRequired) {
                    val afterDiscountValue:Pair<String,String> = if (discountValue != null && discountValue.contains("%")) {
                        "(-) ${TemplateValueFormatter.formatCurrency(details, details?.discount_amount_formatted)}" to "${formatValue(templateDetails.getDiscountLabel(), "Discount")}($discountValue)"
                    } else {
                        "(-) ${TemplateValueFormatter.formatCurrency(details, details?.discount_amount_formatted)}" to formatValue(templateDetails.getDiscountLabel(), "Discount")
                    }
                    val (sectionValue, sectionLabel) = afterDiscountValue
                    val isDiscountBeforeTax = details?.is_discount_before_tax ?: false

                    // A discount before tax goes in beforeDiscountBlock, and for inclusive tax it
                    // also adds the "Applied on" amount. A discount after tax goes in
                    // afterDiscountBlock with only a label and a value.
                    if (isDiscountBeforeTax) {
                        mapOf(
                            "beforeDiscountBlock" to if (isInclusiveTax) {
                                mapOf(
                                    "isInclusiveTax" to mapOf(
                                        "sectionLabel" to sectionLabel,
                                        "discountAppliedOnLabel" to "Applied on ${TemplateValueFormatter.formatCurrency(details, details?.discount_applied_on_amount_formatted)}",
                                        "sectionValue" to sectionValue
                                    )
                                )
                            } else {
                                mapOf(
                                    "sectionLabel" to sectionLabel,
                                    "sectionValue" to sectionValue,
                                )
                            }
                        )
                    } else {
                        mapOf("afterDiscountBlock" to mapOf("sectionLabel" to sectionLabel, "sectionValue" to sectionValue))
                    }
                } else null
                afterDiscountBlock
            } else null

            //Taxes
            val taxesBlock = mutableListOf<Map<String, Any>>()
            // The label is the tax name followed by its percentage in parentheses with a percent
            // sign. trim removes the leading space when the name is null. A missing formatted
            // amount becomes an empty value.
            details?.taxes?.forEach { tax ->
                val taxName = if (tax.tax_percentage != null) {
                    "${tax.tax_name ?: ""} (${tax.tax_percentage}%)".trim()
                } else {
                    tax.tax_name ?: ""
                }
                val taxBlock = mapOf(
                    "sectionLabel" to taxName,
                    "sectionValue" to (TemplateValueFormatter.formatCurrency(details, tax.tax_amount_formatted) ?: "")
                )
                taxesBlock.add(taxBlock)
            }
            //Shipping Charge/Adjustment
            val isShippingChargeNotZero = details?.shipping_charge != 0.0
            // The shipping charge is included only when it is not 0.0.
            val shippingAndAdjustment1: Boolean =
                (if (!isShippingChargeNotZero) false else isShippingChargeNotZero)
                val shippingChargeBlock = mapOf(
                    "sectionLabel" to formatValue(templateDetails.shippingChargeLabel(), "Shipping charge"),
                    "sectionValue" to TemplateValueFormatter.formatCurrency(details, details?.shipping_charge_formatted)
                )

            val isAdjustmentNotZero = details?.adjustment != 0.0
            val shippingAndAdjustment2: Boolean =
                (if (!isAdjustmentNotZero) false else isAdjustmentNotZero)
                // The adjustment label falls back to "Adjustment" when there is no description.
                val adjustmentBlock = mapOf(
                    "sectionLabel" to (if (details?.adjustment_description.isNullOrEmpty()) "Adjustment" else details?.adjustment_description),
                    "sectionValue" to TemplateValueFormatter.formatCurrency(details, details?.adjustment_formatted)
                )

            // listOfNotNull drops any excluded entry, so the list holds none, one or both blocks,
            // with shipping first.
            val shippingAndAdjustmentBlock = listOfNotNull(
                 if (shippingAndAdjustment1) shippingChargeBlock else null,
                if (shippingAndAdjustment2) adjustmentBlock else null
            )

            //Rounding
            val isRoundOffNotZero = StringUtils.parseDouble(details?.roundoff_value) != 0.0
            // Rounding is parsed from the raw roundoff value and is added only when that number is
            // not 0.0.
            val shouldRoundOffBlockBeAdded: Boolean =
                isRoundOffNotZero
            val roundingBlock = if (shouldRoundOffBlockBeAdded) mapOf("sectionLabel" to "Rounding", "sectionValue" to TemplateValueFormatter.formatCurrency(details, details?.roundoff_value_formatted)) else null

            //Total Number Of Items/Items in Total
            val isItemTotalRequired = templateDetails.isTotalItemCountEnabled()
            val itemsCount: Boolean = isItemTotalRequired
            // The item count block needs both its setting and a non-empty total quantity.
            val TotalNumberOfItems =
                if (itemsCount && StringUtils.isNotEmpty(details?.totalItemQty)) mapOf(
                    "totalNumberOfItemsBlock" to mapOf(
                        "sectionLabel" to formatValue(templateDetails.totalItemCountLabel(), "Items in Total"),
                        "sectionValue" to details?.totalItemQty
                    )
                ) else null

            //Total/Balance Due
            val totalBlock = if (templateDetails.isPaymentDetailsEnabled()) {
                "isPaymentDetailsRequired" to mapOf(
                        "totalLabel" to formatValue(templateDetails.totalLabel(),"Total:"),
                         "total" to details?.total_formatted,
                        "paymentMadeBlock" to listOfNotNull(
                            if (StringUtils.parseDouble(details?.payment_made) != 0.0) {
                                // Payments made and credits applied each appear only when their
                                // parsed amount is not 0.0, and each is shown as a deduction with
                                // the "(-) " prefix.
                                mapOf(
                                    "sectionLabel" to formatValue(templateDetails.paymentMadeLabel(),"Payments Made:"),
                                    "sectionValue" to "(-) ${TemplateValueFormatter.formatCurrency(details, details?.payment_made_formatted)}"
                                )
                            } else null,
                            if (StringUtils.parseDouble(details?.credits_applied) != 0.0) {
                                mapOf(
                                    "sectionLabel" to formatValue(templateDetails.creditsAppliedLabel(),"Credits Applied:"),
                                    "sectionValue" to "(-) ${TemplateValueFormatter.formatCurrency(details, details?.credits_applied_formatted)}"
                                )
                            } else null
                        ),
                        "balanceDueBlock" to mapOf(
                            "sectionLabel" to formatValue(templateDetails.balanceDueLabel(),"Balance Due:"),
                            "sectionValue" to details?.balance_formatted
                        )

                )
            }else{
                "" to ""
            }
            // totalBlock is a pair added as one more entry after the fixed keys. When payment
            // details are enabled it adds the "isPaymentDetailsRequired" map. When they are off,
            // it adds an entry with an empty key and an empty value.
            val totalMap = mapOf(
                "isSubTotalRequired" to subTotalBlock,
                "isEntityLevelDiscountRequired" to entityDiscountBlockMap,
                "taxesBlock" to taxesBlock,
                "shippingAndAdjustmentBlock" to shippingAndAdjustmentBlock,
                "roundingBlock" to roundingBlock,
                "ShowTotalNumberOfItems" to TotalNumberOfItems,
                "totalLabel" to formatValue(templateDetails.totalLabel(),"Total:"),
                "total" to details?.total_formatted,
                totalBlock
                )
            // All total-area blocks are grouped under one key, so the template reads them as a
            // single section.
            templateData["isTotalRequired"] = totalMap

            // Terms & Conditions
            val isTermsAndConditionsRequired = templateDetails.isTermsEnabled()
            val shouldTermsAndConditionsBlockBeAdded: Boolean =
                isTermsAndConditionsRequired && StringUtils.isNotEmpty(details?.terms)
            // Terms and notes are added only when their setting is on and the text is not empty.
            templateData["isTermsAndConditionsRequired"] = if (shouldTermsAndConditionsBlockBeAdded) mapOf(
                "TermsBlock" to mapOf(
                    "sectionLabel" to formatValue(templateDetails.termsLabel(),"Terms & Conditions"),
                    "sectionValue" to details?.terms
                )
            ) else null

            //Notes
            val isNotesRequired = templateDetails.isNotesEnabled()
            templateData["isNotesExist"] = if (isNotesRequired && StringUtils.isNotEmpty(details?.notes)) mapOf("notes" to details?.notes) else null


            if (!PrintTemplateHelper.initialized) PrintTemplateHelper.loadSettings()
            // The template type chosen in settings decides how the collected data is rendered. The
            // loaded paper size sets how the converter lays out the bitmap.
            val templateStr = TemplateRenderer.render(PrintTemplateHelper.templateType,templateData)
            if (!PrintTemplateHelper.initialized) PrintTemplateHelper.loadSettings()
            converter.convert(
                templateStr,
                PrintTemplateHelper.paperSize,
                { bitmap: Bitmap ->
                    onBitmapReady(bitmap)
                    // Both callbacks resume only while the continuation is active. This avoids
                    // resuming after cancellation, and avoids resuming twice, which would throw.
                    if (cont.isActive) cont.resume(Unit)
                },
                { e: Exception? ->
                    onConversionError(e)
                    if (cont.isActive) cont.resume(Unit)
                })
            // If the caller's coroutine is cancelled before conversion ends, onPrintCompleted
            // still runs, so the caller is always told that printing finished.
            cont.invokeOnCancellation { onPrintCompleted() }
        }
    }

    companion object {

        @JvmStatic
        fun showPrinterFailure(paymentSuccessFragment: PaymentSuccessFragment, exception: Failure.Unknown?=null) {
            val bundle = Bundle()
            bundle.putSerializable("permission_type", exception)
            val bottomSheet = PrinterFailureBottomSheetFragment()
            bottomSheet.arguments = bundle
            bottomSheet.show(paymentSuccessFragment.parentFragmentManager, "printer_failure_bs")
        }
    }

    /**
     * Registered while the fragment is being constructed, which is when registerForActivityResult
     * must be called. A single denied permission in the result shows the failure sheet with no
     * failure passed in. An empty result shows nothing.
     */
    val permissionsLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        // If any permission is still denied, show the failure sheet
        val unavailablePermission = result.values.toList().firstOrNull { !it }
        if (unavailablePermission!=null) {
            showPrinterFailure(this)
        }
    }

    /**
     * Registered at construction like the permissions launcher. Its callback does nothing with the
     * returned result.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

}

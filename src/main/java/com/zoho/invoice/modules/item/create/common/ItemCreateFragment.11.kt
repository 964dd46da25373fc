package com.zoho.invoice.modules.item.create.common

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.activity.c_2
import androidx.core.content.ContextCompat
import attachments.AttachmentHandler
import cart.customer.ui.ViewClickDispatcher
import app.click.handlers.BatchOrTooltipClickListener
import com.zoho.apptics.ui.ItemCheckBoxListener
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.finance.util.putPreferenceValue
import com.zoho.finance.views.RobotoRegularAutocompleteTextView
import com.zoho.finance.views.RobotoRegularRadioButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.FeatureGates
import app.databinding.TooltipBinding
import app.databinding.TransactionDetailsBinding4
import app.dialogs.AttachmentDownloadHandler
import documents.AttachmentListener
import app.ui.tax.ItemFormView
import app.ui.tax.VendorAutocompleteListener
import app.listeners.ClickDispatcher6
import util.InvoiceFeatureAccess

open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener,
    CustomFieldHelper.CustomFieldsListener, BarcodeScanHandler.ScanResultCallback,
    AttachmentHandler.AttachmentCallback, AttachmentDownloadHandler.DownloadListener {

    var commonHandler: AutocompleteFieldController? = null
    var primaryRadioButton: RobotoRegularRadioButton? = null
    var exemptRadio: RobotoRegularRadioButton? = null
    var exemptionField: RobotoRegularAutocompleteTextView? = null
    var exemptionLayout: LinearLayout? = null
    var containerLayout: LinearLayout? = null
    var binding: TransactionDetailsBinding4? = null

    // Lazy-load tooltip UI once
    val tooltipLazy = lazy(c_2(this, 17))

    val checkChangeListener = ItemCheckBoxListener(this, 1)


    @SuppressLint("SetTextI18n")
    fun setupFormViews() {
        // US and Canada use the tax preference section, other regions the actions bar
        if (presenter.getVersion() == Version.us || presenter.getVersion() == Version.canada) {
            // Only US and Canada take these controls from the tax preference section. Later code
            // uses these fields whichever region is set.
            primaryRadioButton = taxPreferenceBinding?.taxable
            exemptRadio = taxPreferenceBinding?.nonTaxable
            exemptionField = taxPreferenceBinding?.exemption?.reason
            exemptionLayout = taxPreferenceBinding?.exemption?.layout
        } else {
            primaryRadioButton = binding?.actionsBar?.taxable
            exemptRadio = binding?.actionsBar?.nonTaxable
            exemptionField = binding?.actionsBar?.exemptionReason
            exemptionLayout = binding?.actionsBar?.exemptionLayout
        }

        containerLayout = secondaryBinding?.container?.layout

        // The label and currency code are joined with no space, e.g. "Selling Price(USD)".
        salesInfoBinding?.sellingPriceLabel?.text = requireContext().getString(R.string.selling_price) + "(" + AppUtils.getCurrencyCode(presenter.mSharedPreference) + ")"
        purchaseInfoBinding?.costPriceLabel?.text = requireContext().getString(R.string.zb_cost_price) + "(" + AppUtils.getCurrencyCode(presenter.mSharedPreference) + ")"

        // Set up tax label based on the current version/region
        when (presenter.getVersion()) {
            Version.uk, Version.eu -> {
                taxPreferenceBinding?.taxHeader?.title?.text = requireContext().getString(R.string.vat)
            }
            Version.germany -> {
                // With VAT rules on, Germany keeps the default titles here and gets the VAT rule
                // labels in the tax list setup below.
                if (!presenter.isVatRulesEnabled()) {
                    taxPreferenceBinding?.taxHeader?.title?.text = requireContext().getString(R.string.vat)
                    purchaseInfoBinding?.purchaseTaxTitle?.text = requireContext().getString(R.string.vat)
                }
            }
            Version.uae -> {
                taxPreferenceBinding?.taxHeader?.title?.text = requireContext().getString(R.string.tax)
                binding?.summaryBinding?.exciseLayout?.visibility = View.VISIBLE
                binding?.summaryBinding?.exciseProduct?.text = requireContext().getString(R.string.excise_product)
            }
            Version.southafrica -> {
                binding?.detailsBinding?.southAfricaTaxLayout?.visibility = View.VISIBLE
            }
            else -> {
                taxPreferenceBinding?.taxHeader?.title?.text = requireContext().getString(R.string.tax)
            }
        }

        // Lock the sales or purchase checkbox and apply the rate field permissions
        if (presenter.isFromTransaction) {
            if (presenter.isSalesTransaction) {
                salesInfoBinding?.salesCheckbox?.isEnabled = false
            } else {
                purchaseInfoBinding?.purchaseCheckbox?.isEnabled = false
            }
        }
        // A permission of "none" hides the rate field. Only "write" enables it below, so any other
        // value shows the field read-only.
        salesInfoBinding?.rateLayout?.visibility = if (presenter.getFieldPermission("rate") == "none"
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        salesInfoBinding?.rate?.isEnabled = presenter.getFieldPermission("rate") == "write"

        // Same rule as the sales rate, keyed on "purchase_rate".
        purchaseInfoBinding?.rateLayout?.visibility = if (presenter.getFieldPermission("purchase_rate") == "none"
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        purchaseInfoBinding?.rate?.isEnabled = presenter.getFieldPermission("purchase_rate") == "write"

        // SKU field
        if (AppUtils.isSkuEnabled(presenter.mSharedPreference)) {
            mexicoBinding?.skuLayout?.visibility = View.VISIBLE
            // A mandatory SKU gets its label through formatFieldLabel. Otherwise the plain string
            // is used.
            mexicoBinding?.skuLabel?.text = if (presenter.isSkuMandatory()) formatFieldLabel(getString(R.string.zf_sku)) else getString(R.string.zf_sku)
        } else {
            mexicoBinding?.skuLayout?.visibility = View.GONE
        }

        // MRP field
        if (AppUtils.isMrpEnabled(presenter.mSharedPreference)) {
            salesInfoBinding?.mrpLayout?.visibility = View.VISIBLE
            // The MRP label follows the same mandatory rule as the SKU.
            salesInfoBinding?.mrpLabel?.text = if (presenter.isMrpMandatory()) formatFieldLabel(getString(R.string.zb_item_mrp)) else getString(R.string.zb_item_mrp)
        } else {
            salesInfoBinding?.mrpLayout?.visibility = View.GONE
        }

        updateUnitLabel(true)

        updateItemFields()

        updateItemCodeSection()

        if (presenter.isTagsEnabled()) {
            mexicoBinding?.tagsLayout?.visibility = View.VISIBLE
            mexicoBinding?.tagsHeader?.setOnClickListener(ViewClickDispatcher(this@ItemCreateFragment, 12))
            mexicoBinding?.addTags?.setOnClickListener(ClickDispatcher6(this@ItemCreateFragment, 12))
        } else {
            mexicoBinding?.tagsLayout?.visibility = View.GONE
        }

        updateSalesReturnVisibility(false)

        // Show/hide sales info card
        if (FeatureGates.isItemSalesInfoEnabled()) {
            binding?.cardEight?.visibility = View.VISIBLE
            // The checkbox state follows the card, so a hidden sales card is always unchecked.
            salesInfoBinding?.salesCheckbox?.isChecked = true
            // With purchase info off, sales is the only section, so its checkbox is replaced by a
            // plain title and cannot be unchecked.
            if (!FeatureGates.isItemPurchaseInfoEnabled()) {
                salesInfoBinding?.salesCheckbox?.visibility = View.GONE
                salesInfoBinding?.salesTitle?.visibility = View.VISIBLE
            }
        } else {
            // This applies only to the build with this application id. Purchase becomes the only
            // section there, so its checkbox becomes a title.
            if (BuildConfig.APPLICATION_ID == "com.example.procurement" && FeatureGates.isItemPurchaseInfoEnabled()) {
                purchaseInfoBinding?.purchaseCheckbox?.visibility = View.GONE
                purchaseInfoBinding?.purchaseTitle?.visibility = View.VISIBLE
            }
            binding?.cardEight?.visibility = View.GONE
            salesInfoBinding?.salesCheckbox?.isChecked = false
        }

        // Show/hide purchase info card
        if (FeatureGates.isItemPurchaseInfoEnabled() && !AppUtils.isPurchaseDisabled(mActivity, false)) {
            binding?.cardSix?.visibility = View.VISIBLE
            purchaseInfoBinding?.purchaseCheckbox?.isChecked = true
            // The vendor picker needs the delete permission on "vendors" and the preferred vendor
            // option not hidden. Otherwise commonHandler is not created here.
            if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "vendors") && !AppUtils.isPreferredVendorHidden(presenter.mSharedPreference)) {
                purchaseInfoBinding?.vendorLayout?.visibility = View.VISIBLE

                val autocompleteData = hashMapOf<String, Any?>().apply {
                    put("autocomplete_hint", getString(R.string.zohoinvoice_android_autocomplete_vendor_hint))
                    put("autocomplete_url", "autocomplete/contact")
                    put("autocomplete_param", "&contact_type=vendor")
                    put("autocomplete_entity", 2)
                }

                commonHandler = AutocompleteFieldController(
                    this@ItemCreateFragment,
                    purchaseInfoBinding?.vendorField?.autocomplete,
                    autocompleteData
                )

                commonHandler?.autocompleteListener = VendorAutocompleteListener(this)
            }
        } else {
            binding?.cardSix?.visibility = View.GONE
            purchaseInfoBinding?.purchaseCheckbox?.isChecked = false
        }

        // Show/hide accounts fields based on configuration
        if (FeatureGates.isAccountsEnabled() || presenter.hasAccountsAccess()) {
            salesInfoBinding?.accountLayout?.visibility = View.VISIBLE
            purchaseInfoBinding?.accountLayout?.visibility = View.VISIBLE
            optionsBinding?.accountLayout?.visibility = View.VISIBLE
        } else {
            salesInfoBinding?.accountLayout?.visibility = View.GONE
            purchaseInfoBinding?.accountLayout?.visibility = View.GONE
            optionsBinding?.accountLayout?.visibility = View.GONE
        }

        // The inventory card and the track-inventory checkbox are kept in step.
        if (isTrackingEnabled()) {
            binding?.inventoryCard?.visibility = View.VISIBLE
            optionsBinding?.trackInventory?.isChecked = true
        } else {
            optionsBinding?.trackInventory?.isChecked = false
            binding?.inventoryCard?.visibility = View.GONE
        }

        if (AppUtils.canTrackBatches(presenter.mSharedPreference)) {
            optionsBinding?.trackBatches?.visibility = View.VISIBLE
            optionsBinding?.trackBatches?.setOnCheckedChangeListener(checkChangeListener)
        } else {
            optionsBinding?.trackBatches?.visibility = View.GONE
        }

        // Advanced tracking options show through either the preference or the feature gate.
        // cardFive below follows the gate alone.
        if (AppUtils.isAdvancedTrackingAvailable(presenter.mSharedPreference) || FeatureGates.isAdvancedInventoryEnabled()) {
            optionsBinding?.advancedTrackingLayout?.visibility = View.VISIBLE
        } else {
            optionsBinding?.advancedTrackingLayout?.visibility = View.GONE
        }

        if (FeatureGates.isAdvancedInventoryEnabled()) {
            binding?.cardFive?.visibility = View.VISIBLE
        } else {
            binding?.cardFive?.visibility = View.GONE
        }

        // India always shows HSN/SAC. Other regions show it only when the preference enables it.
        if (presenter.getVersion() == Version.india || AppUtils.isHsnSacEnabled(presenter.mSharedPreference)) {
            mexicoBinding?.hsnSacLayout?.visibility = View.VISIBLE
        } else {
            mexicoBinding?.hsnSacLayout?.visibility = View.GONE
        }

        updateOpeningStockRateLabel(false)

        // HS code field, labelled by region
        if (AppUtils.isHsCodeEnabled(presenter.mSharedPreference)) {
            mexicoBinding?.hsCodeLayout?.visibility = View.VISIBLE
            // Only these three regions get the HS code label. Others keep the layout's own text.
            if (presenter.getVersion() == Version.kenya || presenter.getVersion() == Version.singapore || presenter.getVersion() == Version.nigeria) {
                mexicoBinding?.hsCodeLabel?.text = getString(R.string.zb_hs_code)
            }
        }

        // This only ever shows the marketplace row. When the check fails, the layout's default
        // visibility stands.
        if (presenter.isMarketplaceEnabled()) {
            mexicoBinding?.marketplaceLayout?.visibility = View.VISIBLE
            mexicoBinding?.marketplaceDivider?.visibility = View.VISIBLE
        }

        // Batch and serial rows are only ever hidden here, never made visible.
        if (!presenter.isBatchTrackingEnabled()) {
            batchSerialBinding?.batchLayout?.visibility = View.GONE
        }

        if (!presenter.isSerialTrackingEnabled()) {
            batchSerialBinding?.serialLayout?.visibility = View.GONE
        }
        updateTaxSection(true)

        // Tax labels for VAT and tax rule regions
        if (presenter.getVersion() == Version.mx && presenter.isVatRegistered()) {
            salesInfoBinding?.taxLabel?.text = requireContext().getString(R.string.vat)
            salesInfoBinding?.otherTaxLayout?.visibility = View.GONE

            purchaseInfoBinding?.taxLabel?.text = requireContext().getString(R.string.vat)
            purchaseInfoBinding?.otherTaxLayout?.visibility = View.GONE

            setUpTaxLists()
        } else if (presenter.isTaxRulesEnabled()) {
            // Kenya and South Africa need VAT registration before any tax list is built. Other
            // tax-rule regions always build them.
            if (presenter.getVersion() == Version.kenya || presenter.getVersion() == Version.southafrica) {
                if (presenter.isVatRegistered()) {
                    salesInfoBinding?.taxLabel?.text = requireContext().getString(R.string.zb_sales_vat_rule)
                    purchaseInfoBinding?.taxLabel?.text = requireContext().getString(R.string.zb_purchase_vat_rule)
                    setUpTaxLists()
                }
            } else {
                setUpTaxLists()
            }
        } else if (presenter.getVersion() == Version.germany && presenter.isVatRulesEnabled()) {
            salesInfoBinding?.taxLabel?.text = requireContext().getString(R.string.zb_sales_vat_rule)
            purchaseInfoBinding?.taxLabel?.text = requireContext().getString(R.string.zb_purchase_vat_rule)
            setUpTaxLists()
        }

        if (presenter.isTaxCategoryEnabled()) {
            taxCategoryBinding?.apply {
                // Making tax category layout visible
                taxCategoryLayout.visibility = View.VISIBLE

                // Reading value creates the tooltip binding on first use. Only one tooltip is
                // shown at a time, so this one is hidden while the other is visible.
                val tooltipUi = tooltipLazy.value as TooltipBinding?
                if (tooltipUi != null && tooltipUi.layout.visibility == View.VISIBLE) {
                    // Another tooltip is already visible.
                    tooltip.layout.visibility = View.GONE
                } else {
                    // Show this tooltip unless it was closed before.
                    val tooltipClosed = presenter.mSharedPreference.getBoolean("is_tax_category_tooltip_closed", false)
                    // The closed flag defaults to false, so the tooltip shows until the user
                    // closes it once.
                    tooltip.layout.visibility = if (tooltipClosed) View.GONE else View.VISIBLE
                    if (!tooltipClosed) {
                        // The close listener is attached only when the tooltip is shown.
                        tooltip.close.setOnClickListener(BatchOrTooltipClickListener(1, tooltip.layout,
                            this@ItemCreateFragment))
                    }
                }

                // Updating label for tax category
                if (AppUtils.isTaxCategoryMandatory(presenter.mSharedPreference)) {
                    // Only a mandatory tax category changes the label. Otherwise the layout's own
                    // text stays.
                    taxCategoryLabel.text = formatFieldLabel(getString(R.string.zb_android_item_tax_category))
                }
            }

            // Creating tax category info label and its highlight texts
            val text = requireContext().getString(R.string.zb_tax_category_info_label)
            val splitText = text.split(" ")
            // This is the length of the text after its first two words, used as an offset from the
            // start of the full text. For "Tax category helps you file returns", the rest is
            // "helps you file returns" (22 chars), so characters 0 to 22 get the first colour.
            // Dropping words only shortens the string, so the offset never exceeds text.length.
            val highlightEndLine = splitText.drop(2).joinToString(" ").length
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.zb_ic_org_creation_info)),
                0,
                highlightEndLine,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.zb_tax_category_label_text_color)),
                highlightEndLine,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            taxCategoryBinding?.tooltip?.message?.text = spannableString
        }

        // Initialize barcode scanner
        initBarcodeScanner()

        // Show item variants info note in the Inventory app while it has been shown at most five times
        if (InvoiceFeatureAccess.hasDeletePermission(
                mActivity,
                "item_groups"
            ) && presenter.entity == "items" && BuildConfig.APPLICATION_ID == "com.example.inventory") {
            val itemVariantsShownCount =
                presenter.mSharedPreference.getInt("item_variants_note_shown_count", 0)
            // The count is read before it is bumped, so stored values 0 through 5 all pass and the
            // note is shown on six setups; after the sixth the stored value is 6 and the note
            // stays hidden.
            if (itemVariantsShownCount <= 5) {
                binding?.noteView?.visibility = View.VISIBLE
                val zhelpDomain = DensityUtils.getDomain()
                // When getDomain returns an empty string, a fixed fallback domain is used for the
                // help link.
                val itemNoteText =
                    getString(R.string.zb_item_variants_info_note,
                        getString(R.string.zb_web_app_link, if (TextUtils.isEmpty(zhelpDomain)) "company.example" else zhelpDomain))
                binding?.noteView?.setText(itemNoteText, "items", "items/items-overview.html#create-variants")
                // The counter rises each time this setup runs with the note shown, whether or not
                // the user reads the note.
                presenter.mSharedPreference.putPreferenceValue("item_variants_note_shown_count", itemVariantsShownCount + 1)
            }
        }
    }
}

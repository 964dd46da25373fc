package com.zoho.invoice.modules.item.create.common

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.compose.material3.internal.i
import androidx.viewbinding.ViewBindings
import app.listeners.ActionClickHandler
import cart.ui.CartLineItemClickListener
import app.databinding.DividerLayoutBinding
import app.databinding.ItemSpinnerHolder
import app.databinding.TransactionDetailsBinding
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.ActionClickListener
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.DetailsPresenter
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.modules.common.list.ListItemClickListener
import com.zoho.invoice.modules.contact.details.ViewClickListener
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import app.dialogs.AttachmentDownloadHandler
import fh.AttachmentHandler
import app.ui.tax.ItemFormView
import app.ui.tax.ItemFormViewModel
import app.ui.tax.ItemSpinnerRunnable
import util.InvoiceFeatureAccess
import app.di2.ThemedSpinnerAdapter
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment

open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener, CustomFieldHelper.CustomFieldsListener, BarcodeScanHandler.ScanResultCallback, AttachmentHandler.AttachmentActionListener, AttachmentDownloadHandler.DownloadListener {

    lateinit var presenter: ItemFormViewModel
    var commonHandler: DetailsPresenter? = null
    var exemptionLayout: LinearLayout? = null
    var tdBinding: TransactionDetailsBinding? = null

    val lazyViewModel: Lazy<*> = lazy(i(this, 13))
    val lazyHelper: Lazy<*> = lazy(androidx.window.embedding.z(this, 18))

    val actionClickListener = ActionClickHandler(this, 12)

    fun addWarehouseLineView(itemSize: Int, stockDetails: WarehouseLocation?) {
        val inflater = LayoutInflater.from(mActivity)
        val view = inflater.inflate(R.layout.opening_stock_line_item, getWarehouseSectionBinding()?.warehouseContainer, false)

        // Binds the inflated line item, failing on the first required child that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val addBatches = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.add_batches) ?: missingView(R.id.add_batches)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_batches_layout) ?: missingView(R.id.add_batches_layout)
        val addSerialNumbers = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.add_serial_numbers) ?: missingView(R.id.add_serial_numbers)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_serial_numbers_layout) ?: missingView(R.id.add_serial_numbers_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.copy_stock) ?: missingView(R.id.copy_stock)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.copy_stock_value) ?: missingView(R.id.copy_stock_value)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider) ?: missingView(R.id.divider)
        DividerLayoutBinding.bind(divider)
        val openingStock = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.opening_stock) ?: missingView(R.id.opening_stock)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.opening_stock_layout) ?: missingView(R.id.opening_stock_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.opening_stock_text) ?: missingView(R.id.opening_stock_text)
        val openingStockValue = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.opening_stock_value) ?: missingView(R.id.opening_stock_value)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.opening_stock_value_layout) ?: missingView(R.id.opening_stock_value_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.opening_stock_value_text) ?: missingView(R.id.opening_stock_value_text)
        val removeWarehouse = ViewBindings.findChildViewById<ImageView>(view, R.id.remove_warehouse) ?: missingView(R.id.remove_warehouse)
        val selectStorages = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.select_storages) ?: missingView(R.id.select_storages)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.warehouse_layout) ?: missingView(R.id.warehouse_layout)
        val warehouseSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.warehouse_spinner) ?: missingView(R.id.warehouse_spinner)
        val warehouseText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.warehouse_text) ?: missingView(R.id.warehouse_text)

        // The layout's root must be a LinearLayout, otherwise this cast throws.
        val layout = view as LinearLayout
        val holder = ItemSpinnerHolder(layout, addBatches, addSerialNumbers, openingStock, openingStockValue, removeWarehouse, selectStorages, warehouseSpinner, warehouseText)
        val warehouses = stockDetails?.locationId

        getFormViewModel().itemDetails?.locationList?.let {
            var selectedIndex = 0
            // There is one extra slot because index 0 holds the "select" prompt. Location k of the
            // list sits at k + 1, so three locations give four names.
            val warehouseNames: Array<String?> = arrayOfNulls(it.size + 1)

            // The location flag is computed once and cached on LocationIdHelper, and both label
            // lookups reuse it.
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = androidx.camera.core.impl.utils.a_2.c(InvoiceUtil)
            }
            val warehouseLabel = if (LocationIdHelper.cachedLocationEnabled == true) mActivity.getString(R.string.zohoinvoice_warehouse_location)
            else mActivity.getString(R.string.warehouse)
            warehouseNames[0] = getString(R.string.select_a_choice, StringUtils.toDisplayLabel(warehouseLabel))

            var position = 0
            for (location in it) {
                position++
                warehouseNames[position] = location.locationName
                // If nothing matches, or stockDetails is null, selectedIndex stays 0 and the
                // prompt is shown.
                if (location.locationId == warehouses) {
                    selectedIndex = position
                }
            }

            holder.warehouseSpinner.adapter = ThemedSpinnerAdapter(mActivity, warehouseNames)

            // Posted so the selection is applied on a later UI-thread pass, after the adapter set
            // above.
            holder.warehouseSpinner.post { holder.warehouseSpinner.setSelection(selectedIndex) }
        }

        stockDetails?.let {
            val openingStock = it.initialStock
            val openingStockValue = it.initialStockRate
            // These posted setText calls run after the text watchers below are attached and after
            // the row is added to the container. So the initial values also go through the
            // watchers and are written back into warehouseLocations.
            holder.openingStock.post { holder.openingStock.setText(openingStock) }
            holder.openingStockValue.post { holder.openingStockValue.setText(openingStockValue) }
        }

        configureWarehouseLine(holder.root, itemSize == 0)

        if (LocationIdHelper.cachedLocationEnabled == null) {
            LocationIdHelper.cachedLocationEnabled = androidx.camera.core.impl.utils.a_2.c(InvoiceUtil)
        }
        holder.warehouseText.text = if (LocationIdHelper.cachedLocationEnabled == true) mActivity.getString(R.string.zohoinvoice_warehouse_location)
        else mActivity.getString(R.string.warehouse)

        val spinnerRunnable = ItemSpinnerRunnable(this, itemSize, holder)
        holder.warehouseSpinner.post(spinnerRunnable)

        holder.removeWarehouse.setOnClickListener(CartLineItemClickListener(1, this, holder))

        holder.openingStock.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The row's index in the container stands for its index in warehouseLocations. A
                // detached row gives -1, getOrNull returns null, and nothing is written. Only a
                // missing container falls back to entry 0.
                getFormViewModel().warehouseLocations?.getOrNull(getWarehouseSectionBinding()?.warehouseContainer?.indexOfChild(holder.root) ?: 0)?.initialStock = s?.toString()
                onOpeningStockChanged(holder.root)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        holder.openingStockValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getFormViewModel().warehouseLocations?.getOrNull(getWarehouseSectionBinding()?.warehouseContainer?.indexOfChild(holder.root) ?: 0)?.initialStockRate = s?.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        holder.addBatches.setOnClickListener(ListItemClickListener(1, this, holder))

        holder.addSerialNumbers.setOnClickListener(ViewClickListener(this, holder, 1))

        holder.selectStorages.setOnClickListener(ActionClickListener(3, this, holder))

        // If adding the row fails, it is not shown. The error goes to Apptics only when that is
        // enabled, and the user gets a toast either way.
        try {
            getWarehouseSectionBinding()?.warehouseContainer?.addView(layout)
        } catch (exception: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(exception, null)
            }
            Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT).show()
        }
    }

    fun updateOpeningStockRateLabel(invoke: Boolean) {
        // Does nothing when the inventory section is not bound.
        val cc = getInventoryFormBinding() ?: return
        cc.openingStockRateLabel.text = if (invoke) formatFieldLabel(getString(R.string.zb_opening_stock_rate)) else getString(R.string.zb_opening_stock_rate)
    }

    override fun onSourceUriPicked(sourceUri: String, destinationUri: Uri, cropRequestCode: Int) {
        UCrop.of(Uri.parse(sourceUri), destinationUri)
            .withOptions(InvoiceUtil.buildCropOptions(mActivity))
            .start(mActivity, this, cropRequestCode)
    }

    fun updateClearIcon() {
        val icon = if (StringUtils.hasText(getBasicDetailsBinding()?.selectedValueText?.text?.toString())) R.drawable.ic_zf_close else R.drawable.zf_ic_rounded_right_arrow
        getBasicDetailsBinding()?.actionIcon?.setImageResource(icon)
    }

    fun isTaxEnabledRegion(): Boolean {
        // UK, EU and Germany count only when VAT-registered. UAE and Saudi Arabia always count.
        // Oman counts only with Oman VAT enabled.
        return (((getFormViewModel().getOrgVersion() == Version.uk || getFormViewModel().getOrgVersion() == Version.eu || getFormViewModel().getOrgVersion() == Version.germany) && getFormViewModel().isVatRegistered()) || getFormViewModel().getOrgVersion() == Version.uae
                || getFormViewModel().getOrgVersion() == Version.saudiarabia || (getFormViewModel().getOrgVersion() == Version.oman && getFormViewModel().isOmanVatEnabled()))
    }

    public fun updateSalesReturnVisibility(isSalesReturnEnabled: Boolean) {
        // The sales return section is shown only with delete permission on "sales_return" and when
        // the flag is false.
        if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "sales_return") && isSalesReturnEnabled.not()) {
            getBasicDetailsBinding()?.salesReturnLayout?.visibility = View.VISIBLE
        } else {
            getBasicDetailsBinding()?.salesReturnLayout?.visibility = View.GONE
        }
    }

    fun isTrackingEnabled(): Boolean {
        val inventoryEnabled = InvoiceFeatureAccess.enabledFeatures.contains("inventory") && AppUtils.hasInventoryModule(mActivity) &&
                FeatureGates.isItemSalesInfoEnabled() && FeatureGates.isItemPurchaseInfoEnabled() && !AppUtils.isStockTrackingRestricted(mActivity, false)

        // If the goods binding is absent, the comparison with false is not true, so this check
        // alone does not return false.
        return if (getGoodsTypeBinding()?.goodsOption?.isChecked == false || !inventoryEnabled)
            false
        else {
            val isInventoryItem = getItemOptionsBinding()?.dorveDexCheckbox?.isChecked == true
            val isPurchaseItem = getPurchaseDetailsBinding()?.purchaseInfoCheckbox?.isChecked == true

            // Some organisations need only one of inventory or purchase tracking, others need
            // both.
            if(getFormViewModel().allowsEitherSalesOrPurchase()) (isInventoryItem || isPurchaseItem) else (isInventoryItem && isPurchaseItem)
        }
    }

    fun saveTaxSelections() {
        //Sales/Purchase tax
        val taxIndex = getTaxSectionBinding()?.taxSpinnerLayout?.spinner?.selectedItemPosition ?: 0
        // Spinner index 0 is the placeholder, so taxes are offset by one: index 3 maps to
        // getTaxes()[2]. Index 0, or no spinner, stores an empty tax id.
        getFormViewModel().itemDetails?.tax_id = if (taxIndex < 1) "" else getFormViewModel().getTaxes()?.get(taxIndex - 1)?.tax_id

        if (getFormViewModel().isPurchaseTaxEnabled()) {
            val taxIndex = getPurchaseDetailsBinding()?.purchaseTaxSpinner?.selectedItemPosition  ?: 0
            // Uses the same one-slot offset as the sales tax. When purchase tax is disabled,
            // purchase_tax_id keeps its previous value.
            getFormViewModel().itemDetails?.purchase_tax_id = if (taxIndex < 1) "" else getFormViewModel().getTaxes()?.get(taxIndex - 1)?.tax_id
        }
    }

    fun markDocumentAsPrimary(position: Int?) {
        getFormViewModel().itemDetails?.documents?.let {
            // Swaps the chosen entry with entry 0: set stores the old first document at position
            // and returns what was there, which then becomes entry 0. For [A, B, C] and position 2
            // the list goes to [A, B, A], then to [C, B, A]. A null position maps to 0 and leaves
            // the list unchanged.
            it[0] = it.set(position ?: 0, it[0])
            if (isAdded) {
                // Reads entry 0 after the swap, so the toast names the new primary document. The
                // toast and list refresh run only while the fragment is attached, but the
                // attachment views are refreshed regardless.
                Toast.makeText(mActivity, getString(R.string.image_marked_as_primary_info, getFormViewModel().itemDetails?.documents?.get(0)?.documentName), Toast.LENGTH_SHORT).show()
                (childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)?.updateDocumentList()
            }

            refreshAttachmentViews()
        }
    }

}

package com.zoho.invoice.modules.item.create.common

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import attachments.AttachmentHandler
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.util.InvoiceUtil
import app.dialogs.AttachmentDownloadHandler
import documents.AttachmentListener
import java.util.Locale
import app.ui.tax.ItemFormView

open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener,
    CustomFieldRenderer.CustomFieldsListener, BarcodeScanHandler.ScanResultCallback,
    AttachmentHandler.AttachmentListener, AttachmentDownloadHandler.DownloadListener {

    var barcodeScanHandler: BarcodeScanHandler? = null
    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment reaches STARTED, or it throws IllegalStateException.
     */
    val categoryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BarcodeScanHandler(this, 2))

    // Clears serial numbers, storages and batches of every warehouse location and redraws each row.
    fun resetWarehouseLocations() {
        // Loops over the container's child views, not the location list. A row without a matching
        // location is still redrawn with null, and nothing happens when the container is absent.
        taxRulesViewModel?.locationsContainer?.let { locationContainer ->
            repeat(locationContainer.childCount) { index ->
                presenter.warehouseLocations?.getOrNull(index)?.let {
                    it.serialNumbers = arrayListOf()
                    it.storages = arrayListOf()
                    it.batches = arrayListOf()
                }
                updateWarehouseLocationView(index, null)
            }
        }
    }

    final override fun getLocale(): Locale {
        return InvoiceUtil.getAppLocale(mActivity)
    }

    fun setBarcodeValue(barcode: String) {
        // scanEntity is set before startScan. Without a handler, the barcode is dropped.
        barcodeScanHandler?.apply { scanEntity = barcode }?.startScan()
    }

    fun openCategorySelection() {
        val categoryIntent = Intent(mActivity, CreateTransactionActivity::class.java)
        categoryIntent.putExtra("entity", "category")
        categoryIntent.putExtra("source", "select_category")
        // The selection comes back to the callback given to categoryLauncher at registration.
        categoryLauncher.launch(categoryIntent)
    }

}

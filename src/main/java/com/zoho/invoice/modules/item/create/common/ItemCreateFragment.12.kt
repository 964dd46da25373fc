package com.zoho.invoice.modules.item.create.common

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import attachment.AttachmentHandler
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.databinding.TransactionDetailsBinding
import documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.dialogs.AttachmentDownloadHandler
import app.ui.tax.ItemFormView
import lineitem.createSelectionBundle
import java.io.Serializable

open class ItemCreateFragment : BaseFragment(),
    ItemFormView,
    AttachmentListener,
    CustomFieldRenderer.CustomFieldCoupler,
    BarcodeScanHandler.ScanResultCallback,
    AttachmentHandler.AttachmentListener,
    AttachmentDownloadHandler.DownloadListener {
    var autocompleteController: AutocompleteFieldController? = null
    var containerLayout: LinearLayout? = null
    var attachmentHelper: AttachmentDownloadHandler? = null
    private var _binding: TransactionDetailsBinding? = null
    private val binding get() = _binding
    /**
     * Launchers are registered as property initializers so registration happens while the fragment
     * is being created, which the Activity Result API requires; each result type gets its own
     * launcher.
     */
    private val storageLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
       handleStorageLocationResult(result)
    }
    private val batchLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleBatchLocationResult(result)
    }
    private val serialNumberLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
       handleSerialNumberLocationResult(result)
    }

    /**
     * Any trackingType other than the three handled values launches nothing. If groupIndex has no
     * location, the name, id and existing lists go out as null.
     */
    fun openLocationEditor(groupIndex: Int, quantity: String, trackingType: String) {
        // getOrNull keeps an out-of-range groupIndex from throwing.
        val location = presenter.warehouseLocations?.getOrNull(groupIndex)

        when (trackingType) {
            "storages" -> {
                val data = createSelectionBundle(
                    "storages",
                    null,
                    StringUtils.getDoubleValue(quantity),
                    "items",
                    location?.locationName,
                    location?.locationId,
                    false,
                    mapOf(
                        "item_details" to buildItemsList(),
                        "storages" to location?.storages,
                        AppConstants.viewIdKey to groupIndex
                    )
                )
                storageLauncher.launch(Intent(mActivity, LineItemActivity::class.java).putExtras(data))
            }
            "serial_numbers" -> {
                val data = createSelectionBundle(
                    "serial_numbers",
                    null,
                    StringUtils.getDoubleValue(quantity),
                    "items",
                    location?.locationName,
                    location?.locationId,
                    false,
                    mapOf(
                        "item_details" to buildItemsList(),
                        "serial_numbers" to location?.serialNumbers,
                        "storages" to location?.storages,
                        AppConstants.viewIdKey to groupIndex,
                        "is_storage_location_enabled" to isStorageLocationSelected(location),
                    )
                )
                serialNumberLauncher.launch(Intent(mActivity, LineItemActivity::class.java).putExtras(data))
            }
            "batches" -> {
                val data = createSelectionBundle(
                    "batches",
                    null,
                    StringUtils.getDoubleValue(quantity),
                    "items",
                    location?.locationName,
                    location?.locationId,
                    false,
                    mapOf(
                        "item_details" to buildItemsList(),
                        "batches" to location?.batches,
                        AppConstants.viewIdKey to groupIndex,
                        "is_storage_location_enabled" to isStorageLocationSelected(location)
                    )
                )
                batchLauncher.launch(Intent(mActivity, LineItemActivity::class.java).putExtras(data))
            }
        }
    }

    /**
     * A null bundle is ignored. With location tracking on, results go into the indexed warehouse
     * location; otherwise they go straight onto itemDetails.
     */
    fun restoreLocationData(data: Bundle?, category: String) {
        data ?: return
        if (!presenter.isLocationTrackingDisabled()) {
            val index = data.getInt(AppConstants.viewIdKey, -1)
            val location = presenter.warehouseLocations?.getOrNull(index)
            // The typed getSerializable overload exists only from API 33; older levels use the
            // untyped call with a safe cast, so a value of another type becomes null.
            val storages = if (Build.VERSION.SDK_INT >= 33) {
                data.getSerializable("storages", ArrayList::class.java)
            } else {
                data.getSerializable("storages") as? ArrayList<*>
            }
            when (category) {
                "storages" -> {
                    // When no location exists at the index, a new one is created and inserted
                    // there instead of being appended.
                    if (location == null) presenter.warehouseLocations?.add(index, presenter.createWarehouseLocation().apply { this.storages = storages.asArrayList() })
                    else location.storages = storages.asArrayList()
                }
                "serial_numbers" -> {
                    val serials = if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializable("serial_numbers", ArrayList::class.java)
                    } else {
                        data.getSerializable("serial_numbers") as? ArrayList<*>
                    }
                    if (location == null) presenter.warehouseLocations?.add(index, presenter.createWarehouseLocation().apply { this.serialNumbers = serials.asArrayList(); this.storages = storages.asArrayList() })
                    else { location.serialNumbers = serials.asArrayList(); location.storages = storages.asArrayList() }
                }
                "batches" -> {
                    val batches = if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializable("batches", ArrayList::class.java)
                    } else {
                        data.getSerializable("batches") as? ArrayList<*>
                    }
                    // The batches result replaces only batches; the storages read above are not
                    // applied here.
                    if (location == null) presenter.warehouseLocations?.add(index, presenter.createWarehouseLocation().apply { this.batches = batches.asArrayList() })
                    else location.batches = batches.asArrayList()
                }
            }
            updateWarehouseLocationView(index, null)
        } else {
            // Without location tracking, a "storages" result changes nothing.
            when(category) {
                "batches" -> {
                    presenter.itemDetails?.batches = (if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializable("batches", ArrayList::class.java)
                    } else {
                        data.getSerializable("batches") as? ArrayList<*>
                    }).asArrayList()
                    // Batches refresh tracking view 1 and serial numbers refresh view 2.
                    updateTrackingView(1)
                }
                "serial_numbers" -> {
                    presenter.itemDetails?.serial_numbers = (if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializable("serial_numbers", ArrayList::class.java)
                    } else {
                        data.getSerializable("serial_numbers") as? ArrayList<*>
                    }).asArrayList()
                    updateTrackingView(2)
                }
            }
        }
    }

    fun openUnitSelector() {
        val unitsList = presenter.getUnitsList(false)

        unitsList?.let { list ->
            val isIndiaOrganization = AppUtils.isIndiaOrganization(presenter.mSharedPreference)
            val isUqcSupportedOrganization = presenter.mSharedPreference.getBoolean("is_uqc_supported", false)
            val unitsList = list.map { item ->
                CommonSpinnerObj().apply {
                    id = item.unit_id ?: ""
                    val unitName = item.unit ?: ""
                    val unitDetailed = item.name ?: ""

                    // The "unit (name)" label is used only for India or UQC-supported
                    // organizations, and only when the detailed name is non-empty.
                    primaryText = if (
                        (isIndiaOrganization || isUqcSupportedOrganization) &&
                        StringUtils.hasValue(unitDetailed)
                    ) {
                        "$unitName ($unitDetailed)"
                    } else {
                        unitName
                    }
                }
            }.toCollection(ArrayList())

            val selectedId: String = presenter.itemDetails?.unit_id ?: ""

            val args = Bundle().apply {
                putString("title", this@ItemCreateFragment.getString(R.string.zohoinvoice_android_item_select_a_unit))
                putString("entity", "unitsList")
                putSerializable(AppConstants.dataKey, unitsList)
                putBoolean("selection_by_id", true)
                // Free-text units are allowed only when the organization is neither India nor
                // UQC-supported.
                putBoolean("is_custom_entries_allowed", !isIndiaOrganization && !isUqcSupportedOrganization)
                putString("selectedFilter", selectedId)
                putString("hint_text", this@ItemCreateFragment.getString(R.string.zb_search_hint))
            }

            with(parentFragmentManager) {
                // The tag check stops repeated taps from stacking a second bottom sheet.
                if (findFragmentByTag("common_spinner_bottomsheet") == null) {
                    CommonSpinnerBottomSheet(null).apply { arguments = args }.show(this, "common_spinner_bottomsheet")
                }
            }
        }
    }

    final override fun onAttachmentClicked(attachmentDetails: AttachmentDetails, index: Int) {
        // Position and action are stored before the download starts, so the result can be matched
        // to this attachment and previewed.
        presenter.attachmentPosition = index
        presenter.attachmentAction = "preview"

        // The handler is created once and reused for later clicks.
        if (attachmentHelper == null) {
            attachmentHelper = AttachmentDownloadHandler(this)
            attachmentHelper?.listener = this
        }
        attachmentHelper?.startDownload()
    }

    final override fun onErrorReported(index: Int, documentId: String?) {
        // When editing, the document is deleted on the server and the loading indicator stays up
        // until the response. For a new item it is only removed from the local list.
        if (presenter.isEdit) {
            val itemPresenter = presenter
            // A null document id is sent as an empty string.
            val id = documentId ?: ""
            itemPresenter.mAPIRequestController.sendDeleteRequest(
                488,
                itemPresenter.itemId,
                "&document_ids=$id",
                null,
                hashMapOf("document_id" to id),
                APIUtil.getEntityParam(itemPresenter.entity)
            )
            itemPresenter.mView?.showLoadingIndicator(true)
        } else {
            presenter.itemDetails?.documents?.removeAt(index)
            loadPrimaryImage()
        }
    }

    final override fun onCancelled() {}

    fun updateMenu() {
        val menu = binding?.historyBinding?.root?.menu
        menu?.apply {
            // Clearing first keeps repeated calls from adding Save twice.
            clear()
            // Save is offered only while the form itself is visible.
            if (binding?.scrollView?.visibility == View.VISIBLE) {
                add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    fun handleBackPress() {
        // Back first closes the empty layout; only when it is not showing does it ask to exit.
        if (binding?.emptyBinding?.root?.visibility == View.VISIBLE) showEmptyLayout(false)
        else mActivity.showExitConfirmationDialog(exitDialogListener)
    }

    private val exitDialogListener = DialogInterface.OnClickListener { _, _ ->
        mActivity.finish()
    }

    final override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.addressBinding?.root?.visibility = View.VISIBLE
            binding?.scrollView?.visibility = View.GONE
        } else {
            binding?.addressBinding?.root?.visibility = View.GONE
            binding?.scrollView?.visibility = View.VISIBLE
        }
        // The menu depends on the scroll view's visibility, so it is rebuilt after every toggle.
        updateMenu()
    }

    fun setTaxRule(ruleName: String, ruleId: String, intraStateTax: Boolean) {
        // A true flag sets the sales tax rule; false sets the purchase rule.
        if(intraStateTax) {
            presenter.itemDetails?.sales_tax_rule_id = ruleId
            presenter.itemDetails?.sales_tax_rule_name = ruleName
        } else {
            presenter.itemDetails?.purchase_tax_rule_id = ruleId
            presenter.itemDetails?.purchase_tax_rule_name = ruleName
        }
    }

    final override fun setVisible(isPreLoad: Boolean) {
        if(isPreLoad) {
            containerLayout?.findViewById<ProgressBar>(R.id.image_progress_bar)?.visibility = View.VISIBLE
            containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.visibility = View.GONE
            containerLayout?.findViewById<TextView>(R.id.item_image_count)?.visibility = View.GONE
        } else {
            containerLayout?.findViewById<ProgressBar>(R.id.image_loading_spinner)?.visibility = View.GONE
            containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.visibility = View.VISIBLE
            // The count label appears only when there is more than one document.
            if ((presenter.itemDetails?.documents?.size ?: 0) > 1) containerLayout?.findViewById<TextView>(R.id.item_image_count)?.visibility = View.VISIBLE
            else containerLayout?.findViewById<TextView>(R.id.item_image_count)?.visibility = View.GONE
        }
    }

    final override fun onMessage(documentId: String?) {
        // indexOfLast removes the last document with this id. Nothing happens when no match is
        // found.
        val index = presenter.itemDetails?.documents?.indexOfLast { it.documentID == documentId } ?: -1
        if(index != -1) {
            presenter.itemDetails?.documents?.removeAt(index)
            loadPrimaryImage()
            // childFragmentManager throws when the fragment is not attached, so the attachment
            // list is updated only while added.
            if (isAdded) {
                (childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)?.removeAttachment(documentId)
            }
        }
    }

    final override fun getTypeface(): Typeface = DensityUtils.getTypeface(mActivity)

    // Gives a deserialized list the element type expected by the property it is assigned to.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Serializable?.asArrayList(): ArrayList<T>? = this as? ArrayList<T>
}

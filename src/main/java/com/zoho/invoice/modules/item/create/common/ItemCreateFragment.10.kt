package com.zoho.invoice.modules.item.create.common

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.compose.foundation.layout.z1_2
import androidx.compose.foundation.text.input.internal.selection.q
import actions.ImageClickAction
import attachments.AttachmentHandler
import barcodeScan.SpinnerResultListener
import cart.ui.CartActionListener
import tormeTor.ui.screen.TormeTorTextWatcher
import checkout.ui.CheckoutClickListener
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.ui.f
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.sendRequest
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.details.transactionList.UnitConfigurationResultListener
import com.zoho.invoice.modules.transactions.common.create.AutoCompleteResultListener
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.FeatureGates
import app.constants.AppConstants
import database.DatabaseAccessor
import app.databinding.TransactionDetailsBinding
import documents.DocumentListener
import app.dialogs.AttachmentDownloadHandler
import handlers.AddClickListener
import handlers.EditClickListener
import handlers.NavigationClickListener
import handlers.RemoveClickListener
import images.AddImageClickListener
import itemform.ItemClickListener
import app.ui.tax.ItemFormView
import itemform.ItemPreferenceHelper
import itemform.ItemTransactionData
import itemform.NotesClickListener
import itemform.RateCheckedChangeListener
import itemform.SalesCheckedChangeListener
import itemform.ScannerClickListener
import itemform.TaxableCheckedChangeListener
import itemform.TrackingCheckedChangeListener
import java.io.Serializable
import java.util.HashMap
import app.ui.click.ActionClickListener
import app.listeners.ActionDispatcher
import listeners.ClickDispatcher
import app.listeners.ClickHandler
import app.listeners.MultiClickListener
import listeners.ScanActionListener
import listeners.ScanClickDispatcher
import listeners.ScanClickHandler
import listeners.ScanClickListener
import menu.MenuItemClickHandler

open class ItemCreateFragment : BaseFragment(), ItemFormView, DocumentListener, CustomFieldHelper.CustomFieldsListener, BarcodeScanHandler.ScanResultCallback, AttachmentHandler.AttachmentListener, AttachmentDownloadHandler.DownloadListener {
    lateinit var presenter: ItemTransactionData
    var customFieldsHandler: CustomFieldHelper? = null
    var barcodeScanHandler: BarcodeScanHandler? = null
    var containerLayout: LinearLayout? = null
    var attachmentHandler: AttachmentHandler? = null
    var attachmentHelper: AttachmentDownloadHandler? = null
    var binding: TransactionDetailsBinding? = null
    val lazyDelegate = lazy(q(this, 14))
    val returnableCheckListener = com.zoho.apptics.ui.b_2(this, 1)
    val barcodeListener = SpinnerResultListener(this, 2)
    val autoCompleteResultListener = AutoCompleteResultListener(this, 1)
    val imageClickListener = ImageClickAction(this, 6)
    val itemCheckListener = f(this, 1)
    val salesCheckListener = SalesCheckedChangeListener(this)
    val identifierClickListener = ActionClickListener(this, 11)
    val rateCheckListener = RateCheckedChangeListener(this)
    val spinnerClickListener = ClickDispatcher(this, 12)
    val taxableCheckListener = TaxableCheckedChangeListener(this)
    val trackingCheckListener = TrackingCheckedChangeListener(this)
    val backClickListener = ClickHandler(this, 16)
    val menuClickListener = CheckoutClickListener(this, 13)

    /**
     * The binding is dropped here so no view outlives the view lifecycle. Every other binding
     * access uses safe calls, so later callbacks see null instead of a stale view.
     */
    final override fun onDestroyView() {
        binding = null
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Request code 40 goes to the download helper, and 42 or 43 go to the attachment handler along
     * with the attachments view. Any other code reaches only super, which is always called.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 40) {
            attachmentHelper?.onPermissionResult()
        } else if (requestCode == 42 || requestCode == 43) {
            attachmentHandler?.onRequestPermissionsResult(requestCode, binding?.attachmentsView)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The form is flushed into the presenter before anything is written, so the bundle holds
        // edits made since the last sync.
        updateItemDetails()
        saveAttributeOptions()
        // These keys must match the ones read back in onViewCreated.
        outState.putSerializable("item_details", presenter.itemDetails)
        outState.putBoolean(AppConstants.imageFragmentVisibleKey, presenter.isImageFragmentVisible)
        outState.putInt(AppConstants.downloadImagePositionKey, presenter.downloadImagePosition)
        outState.putString("action", presenter.action)
        outState.putSerializable("warehouse_opening_stocks", presenter.warehouseOpeningStocks)
        barcodeScanHandler?.saveState(outState)
        attachmentHandler?.saveState(outState)
        // Custom fields are written to the database under "custom_fields" for the current entity
        // rather than into the bundle.
        val customFieldHelper = customFieldsHandler
        if (customFieldHelper != null) {
            val customFieldArrayList = customFieldHelper.getCustomFields()
            val itemTransactionData = presenter
            itemTransactionData.getMDataBaseAccessor().updateObjectArrayInDB("custom_fields", customFieldArrayList, itemTransactionData.entity)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent: Intent = mActivity.getIntent()
        val zIApiController = ZIApiController(mActivity.getApplicationContext())
        val databaseAccessor = DatabaseAccessor(mActivity.getApplicationContext())
        val sharedPreference: SharedPreferences = AppUtils.getSharedPreferences(mActivity)
        val itemTransactionData = ItemTransactionData()
        // These defaults are overwritten by the intent extras below. Entity, for example, ends up
        // "" and not "items" when the extra is absent.
        itemTransactionData.entityId = ""
        itemTransactionData.isSalesTransaction = true
        itemTransactionData.itemName = ""
        itemTransactionData.action = "download"
        itemTransactionData.entity = "items"
        itemTransactionData.detailsMap = HashMap()
        itemTransactionData.setMAPIRequestController(zIApiController)
        itemTransactionData.getMAPIRequestController().setNetworkCallback(itemTransactionData)
        itemTransactionData.setMSharedPreference(sharedPreference)
        itemTransactionData.setMDataBaseAccessor(databaseAccessor)
        // Absent string extras become "", so entityId, entity and itemName are never null from
        // here on.
        var stringExtra: String? = intent.getStringExtra("entity_id")
        itemTransactionData.entityId = if (stringExtra == null) "" else stringExtra
        itemTransactionData.isFromTransaction = intent.getBooleanExtra("is_from_transaction", false)
        itemTransactionData.isSalesTransaction = intent.getBooleanExtra("is_sales_transaction", true)
        stringExtra = intent.getStringExtra("entity")
        itemTransactionData.entity = if (stringExtra == null) "" else stringExtra
        itemTransactionData.isClone = intent.getBooleanExtra("is_clone", false)
        itemTransactionData.source = intent.getStringExtra("source")
        itemTransactionData.subSource = intent.getStringExtra("sub_source")
        stringExtra = intent.getStringExtra("name")
        itemTransactionData.itemName = if (stringExtra == null) "" else stringExtra
        // Edit mode needs a non-empty id and no clone flag. A clone with an id still fetches that
        // item below, but isEditMode stays false.
        if (!TextUtils.isEmpty(itemTransactionData.entityId) && !itemTransactionData.isClone) {
            itemTransactionData.isEditMode = true
        }
        itemTransactionData.version = AppUtils.getVersion(itemTransactionData.getMSharedPreference())
        val mSharedPreference = itemTransactionData.getMSharedPreference()
        itemTransactionData.preferenceHelper = ItemPreferenceHelper(mSharedPreference)
        // presenter is lateinit and must be assigned before attachView or updateMenu. Reading it
        // earlier throws UninitializedPropertyAccessException.
        this.presenter = itemTransactionData
        this.presenter.attachView(this)
        this.updateMenu()
        if (this.presenter.isEditMode && !this.presenter.isClone) {
            binding?.historyBinding?.title?.setText(getString(R.string.zohoinvoice_android_item_edit))
        } else {
            binding?.historyBinding?.title?.setText(getString(R.string.new_item))
        }
        // The callback is bound to this fragment's lifecycle and is enabled from the start.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, true, z1_2(this, 12))
        val toolbar = binding?.historyBinding?.toolbar
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            toolbar.setNavigationOnClickListener(NavigationClickListener(this, 13))
            toolbar.setOnMenuItemClickListener(MenuItemClickHandler(this, 3))
        }
        this.initViews()
        this.setupFormViews()
        getSecondarySalesBinding()?.salesToggle?.setOnCheckedChangeListener(this.salesCheckListener)
        getPurchaseAccountTaxBinding()?.purchasableToggle?.setOnCheckedChangeListener(this.itemCheckListener)
        getFormLayoutBinding()?.sellableToggle?.setOnCheckedChangeListener(this.itemCheckListener)
        getInventoryFormBinding()?.trackInventoryCheckbox?.setOnCheckedChangeListener(this.itemCheckListener)
        getIdentifierFormBinding()?.moreIdentifiersButton?.setOnClickListener(this.identifierClickListener)
        getBasicDetailsBinding()?.unitSpinner?.setOnClickListener(this.spinnerClickListener)
        getBasicDetailsBinding()?.itemTypeSpinner?.setOnClickListener(this.spinnerClickListener)
        getIdentifierFormBinding()?.upcLabel?.setOnClickListener(this.spinnerClickListener)
        getIdentifierFormBinding()?.mpnLabel?.setOnClickListener(this.spinnerClickListener)
        getIdentifierFormBinding()?.isbnLabel?.setOnClickListener(this.spinnerClickListener)
        getIdentifierFormBinding()?.eanLabel?.setOnClickListener(this.spinnerClickListener)
        getPurchaseAccountTaxBinding()?.purchaseAccountSpinner?.setOnClickListener(this.spinnerClickListener)
        getPurchaseAccountTaxBinding()?.preferredVendorLayout?.clearIcon?.setOnClickListener(this.spinnerClickListener)
        getInventoryFormBinding()?.accountSpinner?.setOnClickListener(this.spinnerClickListener)
        getInventoryFormBinding()?.openingStockSpinner?.setOnClickListener(this.spinnerClickListener)
        getBasicDetailsBinding()?.manufacturerSpinner?.setOnClickListener(this.spinnerClickListener)
        getBasicDetailsBinding()?.brandSpinner?.setOnClickListener(this.spinnerClickListener)
        getAdvancedInventoryBinding()?.trackingToggle?.setOnCheckedChangeListener(this.trackingCheckListener)
        val basicDetailsBinding = getBasicDetailsBinding()
        if (basicDetailsBinding != null) {
            val skuScanner = basicDetailsBinding.skuScanner
            skuScanner.setSearchViewToFocus(getBasicDetailsBinding()?.skuInput)
            skuScanner.setOnClickListener(ScanClickListener(this, 11))
        }
        val upcBinding = getIdentifierFormBinding()
        if (upcBinding != null) {
            val upcScanner = upcBinding.upcScanner
            upcScanner.setSearchViewToFocus(getIdentifierFormBinding()?.upcInput)
            upcScanner.setOnClickListener(ScanClickHandler(this, 14))
        }
        val eanBinding = getIdentifierFormBinding()
        if (eanBinding != null) {
            val eanScanner = eanBinding.eanScanner
            eanScanner.setSearchViewToFocus(getIdentifierFormBinding()?.eanInput)
            eanScanner.setOnClickListener(ScanClickDispatcher(this, 17))
        }
        val isbnBinding = getIdentifierFormBinding()
        if (isbnBinding != null) {
            val isbnScanner = isbnBinding.isbnScanner
            isbnScanner.setSearchViewToFocus(getIdentifierFormBinding()?.isbnInput)
            isbnScanner.setOnClickListener(ScanActionListener(this, 21))
        }
        val mpnBinding = getIdentifierFormBinding()
        if (mpnBinding != null) {
            val mpnScanner = mpnBinding.mpnScanner
            mpnScanner.setSearchViewToFocus(getIdentifierFormBinding()?.mpnInput)
            mpnScanner.setOnClickListener(ScannerClickListener(this, 0))
        }
        val linearLayout = this.containerLayout
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this.backClickListener)
        }
        this.binding?.emptyBinding?.actionIcon?.setOnClickListener(this.menuClickListener)
        getBasicDetailsBinding()?.imageLayout?.setOnClickListener(this.imageClickListener)
        getBasicDetailsBinding()?.addImageButton?.setOnClickListener(AddImageClickListener(this, 19))
        getBasicDetailsBinding()?.unitConversionButton?.setOnClickListener(MultiClickListener(this, 13))
        getPurchaseAccountTaxBinding()?.purchaseTaxSpinner?.setOnClickListener(this.spinnerClickListener)
        getFormLayoutBinding()?.salesAccountSpinner?.setOnClickListener(this.spinnerClickListener)
        getFormLayoutBinding()?.salesTaxSpinner?.setOnClickListener(this.spinnerClickListener)
        // The inventory account spinner and the unit text watcher are wired only when advanced
        // item fields are enabled.
        if (AppUtils.isAdvancedItemFieldsEnabled(this.presenter.getMSharedPreference())) {
            getPurchaseAccountTaxBinding()?.inventoryAccountSpinner?.setOnClickListener(this.spinnerClickListener)
            getBasicDetailsBinding()?.unitInput?.addTextChangedListener(TormeTorTextWatcher(this, 1))
        }
        // US and Canada use the toggle in the tax section. India gets no taxable listener at all,
        // and every other version uses the toggle in the actions bar.
        if (this.presenter.currentVersion() != Version.us && this.presenter.currentVersion() != Version.canada) {
            if (this.presenter.currentVersion() != Version.india) {
                this.binding?.actionsBar?.taxableToggle?.setOnCheckedChangeListener(this.taxableCheckListener)
            }
        } else {
            getTaxSectionBinding()?.taxableToggle?.setOnCheckedChangeListener(this.taxableCheckListener)
        }
        // Unit configuration results come through the child fragment manager. Spinner and
        // auto-complete results come through the activity's manager, so the sender must post
        // there. All three listeners follow the view lifecycle.
        getChildFragmentManager().setFragmentResultListener("addItemUnitConfigurationResult", getViewLifecycleOwner(), UnitConfigurationResultListener(this, 3))
        mActivity.getSupportFragmentManager().setFragmentResultListener("common_spinner_bottomsheet", getViewLifecycleOwner(), this.barcodeListener)
        mActivity.getSupportFragmentManager().setFragmentResultListener("auto_complete_spinner", getViewLifecycleOwner(), this.autoCompleteResultListener)
        // The warehouse, location and opening stock inputs are wired only when inventory tracking
        // is enabled.
        if (this.presenter.isDorveDexEnabled()) {
            getInventoryFormBinding()?.warehouseSpinner?.setOnClickListener(this.spinnerClickListener)
            getInventoryFormBinding()?.locationSpinner?.setOnClickListener(this.spinnerClickListener)
            getInventoryFormBinding()?.openingStockInput?.addTextChangedListener(this.openingStockWatcher)
        }
        if (this.presenter.isPriceListSupported()) {
            binding?.paymentBinding?.addButton?.setOnClickListener(AddClickListener(this, 13))
            binding?.paymentBinding?.clearIcon?.setOnClickListener(CartActionListener(this, 11))
            binding?.paymentBinding?.infoIcon?.setOnClickListener(ActionDispatcher(this, 15))
            binding?.paymentBinding?.selectText?.setOnClickListener(ItemClickListener(this, 1))
            binding?.paymentBinding?.enableToggle?.setOnCheckedChangeListener(this.rateCheckListener)
        }
        if (FeatureGates.isNotesEnabled(this.presenter.getMSharedPreference())) {
            binding?.notesBinding?.addButton?.setOnClickListener(NotesClickListener(this, 1))
            binding?.notesBinding?.editButton?.setOnClickListener(EditClickListener(this, 15))
            binding?.notesBinding?.removeButton?.setOnClickListener(RemoveClickListener(this, 13))
        }
        getFormLayoutBinding()?.returnableToggle?.setOnCheckedChangeListener(this.returnableCheckListener)
        if (this.presenter.isGoodsTypeEnabled()) {
            getGoodsTypeBinding()?.goodsTypeSpinner?.setOnClickListener(ItemClickListener(this, 0))
        }
        // The name extra is prefilled only on first creation in create mode, and only when it is
        // non-blank. After recreation the restored form keeps whatever the user typed.
        if (savedInstanceState == null && !this.presenter.isEditMode && !this.presenter.itemName.isBlank()) {
            getBasicDetailsBinding()?.nameInput?.setText(this.presenter.itemName)
        }
        if (savedInstanceState != null) {
            // The safe casts give null when a key is missing or holds another type. A null
            // itemDetails then triggers a fresh fetch below.
            this.presenter.itemDetails = savedInstanceState.getSerializable("item_details") as? ItemDetails
            this.presenter.isImageFragmentVisible = savedInstanceState.getBoolean(AppConstants.imageFragmentVisibleKey)
            this.presenter.downloadImagePosition = savedInstanceState.getInt(AppConstants.downloadImagePositionKey)
            // This falls back to "download", the same value the presenter starts with.
            this.presenter.action = savedInstanceState.getString("action") ?: "download"
            @Suppress("UNCHECKED_CAST")
            this.presenter.warehouseOpeningStocks = savedInstanceState.getSerializable("warehouse_opening_stocks") as? ArrayList<WarehouseLocation>
            this.updateMenu()
            this.barcodeScanHandler?.restoreState(savedInstanceState)
            // The attachment handler is created only when the saved flag is set, and it gets this
            // fragment as listener before its state is restored.
            if (savedInstanceState.getBoolean("is_attachment_cf_handler_initialized", false)) {
                if (this.attachmentHandler == null) {
                    val attachmentHandler = AttachmentHandler(this)
                    this.attachmentHandler = attachmentHandler
                    attachmentHandler.listener = this
                }
                this.attachmentHandler?.restoreState(savedInstanceState, null, null)
            }
        }
        // With no restored details the item is fetched. With details present,
        // onPackageLoaded(null) rebuilds the form from them without a request.
        if (this.presenter.itemDetails == null) {
            val itemTransactionData2 = this.presenter
            if (itemTransactionData2.isEditMode || itemTransactionData2.isClone) {
                // Composite items are addressed by composite_item_id and all other entities by
                // item_id. Create mode sends only the format flag.
                stringExtra = if (itemTransactionData2.entity == "composite_items") {
                    val mainEntityId = itemTransactionData2.entityId
                    "&formatneeded=true&composite_item_id=$mainEntityId"
                } else {
                    val mainEntityId = itemTransactionData2.entityId
                    "&formatneeded=true&item_id=$mainEntityId"
                }
            } else {
                stringExtra = "&formatneeded=true"
            }
            val map = HashMap<String?, String?>()
            map.put("entity", itemTransactionData2.entity)
            val entity = itemTransactionData2.entity
            // The request code depends on entity and clone flag. With entity "items", isClone true
            // and entityId "123", code 556 is sent with "&formatneeded=true&item_id=123". Entity
            // "composite_items" always sends 557, and everything else, including an empty entity,
            // sends 101.
            itemTransactionData2.getMAPIRequestController().sendRequest(if (entity == "composite_items") 557 else if (entity == "items" && itemTransactionData2.isClone) 556 else 101, "", stringExtra, hashMap = map)
            itemTransactionData2.getMView()?.showProgressBar(true)
            val itemTransactionData3 = this.presenter
            if (itemTransactionData3.isPriceListSupported()) {
                // Price lists are requested only when none are cached. Otherwise the loading
                // indicator is cleared at once.
                if (itemTransactionData3.priceLists().isEmpty()) {
                    itemTransactionData3.getMAPIRequestController().sendRequest(387)
                    itemTransactionData3.getMView()?.showPriceListLoading(true)
                } else {
                    itemTransactionData3.getMView()?.showPriceListLoading(false)
                }
            }
            val itemTransactionData4 = this.presenter
            val warehouses = itemTransactionData4.warehouses()
            // Warehouses are requested when the list is null or empty and the inventory feature is
            // supported.
            if ((warehouses == null || warehouses.isEmpty()) && itemTransactionData4.inventoryFeature().isSupported) {
                itemTransactionData4.getMAPIRequestController().sendRequest(695)
                itemTransactionData4.getMView()?.showProgressBar(true)
            }
        } else {
            onPackageLoaded(null)
        }
        val delegate: BaseAppDelegate? = BaseAppDelegate.instance
        if (delegate != null && delegate.isAppticsEnabled) {
            DebugLogger.a(DebugLogger.a)
            androidx.constraintlayout.core.state.b_2.d(ZAnalyticsGraph.a, "create_item")
        }
    }

    /**
     * This returns true only when the location has storage locations enabled and the checkbox is
     * both visible and checked. A null location gives false.
     */
    fun isStorageLocationSelected(locationDetails: WarehouseLocation?): Boolean {
        if (locationDetails != null && locationDetails.isStorageLocationEnabled) {
            val storageLocationCheckbox = getInventoryFormBinding()?.storageLocationCheckbox
            if (storageLocationCheckbox != null && storageLocationCheckbox.getVisibility() == View.VISIBLE) {
                val checkbox = getInventoryFormBinding()?.storageLocationCheckbox
                if (checkbox != null && checkbox.isChecked()) {
                    return true
                }
            }
        }
        return false
    }

    final override fun onPageSelected(position: Int) {
    }

    final override fun onItemUpdated(updatedItem: ItemDetails?) {
        // In edit mode the updated item goes back to the caller and this screen closes, with no
        // details screen opened.
        if (this.presenter.isEditMode) {
            val intent = Intent()
            intent.putExtra(AppConstants.detailsKey, updatedItem as? Serializable)
            intent.putExtra("entity_id", updatedItem?.item_id)
            intent.putExtra("source", this.presenter.source)
            // -1 is Activity.RESULT_OK.
            mActivity.setResult(-1, intent)
            mActivity.finish()
            return
        }
        val bundle = Bundle()
        // A null item falls through to "items", and then entity_id is null as well.
        if (updatedItem != null && updatedItem.is_combo_product) {
            bundle.putString("entity", "composite_items")
        } else {
            bundle.putString("entity", "items")
        }
        bundle.putSerializable(AppConstants.detailsKey, updatedItem as? Serializable)
        bundle.putString("entity_id", updatedItem?.item_id)
        bundle.putString("source", this.presenter.source)
        val intent2 = Intent(mActivity, DetailsActivity::class.java)
        intent2.putExtras(bundle)
        // In create mode the details screen is started before this activity finishes, so the user
        // lands on the new item.
        startActivity(intent2)
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }
}

/*
 * Shows the extra details of one item (regional, sales and purchase, eTIMS, HSN, item code, custom
 * fields, inventory summary and storage location) on a data-bound screen, and fills some of those
 * sections from network results. onViewCreated builds an ItemOtherDetailsPresenter from the
 * fragment arguments, attaches this fragment as its view, binds the item, and then sends the item
 * code and inventory summary requests. Results come back through showStockInfo and
 * showInventorySummary, which only touch the binding. The binding lives from onCreateView to
 * onDestroyView, and the presenter is detached there before the binding is cleared.
 */
package com.zoho.invoice.modules.item.details

import app.listeners.ActionClickListener
import app.listeners.ClickDispatcher3
import app.listeners.ClickDispatcher4
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import cart.ui.OnClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.ItemInventorySummary
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.HsnSacCodes
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import context.CustomFieldsHelper
import app.databinding.ItemOtherDetailsBinding
import app.einvoice.EInvoiceHelper
import insets.applyInsets
import ui.listeners.ClickDispatcher
import ui.listeners.DispatchClickListener2
import ui.listeners.FragmentClickListener
import ui.listeners.MultiClickListener
import ui.listeners.ViewClickListener
import owners.ViewModelOwnerProducer
import redirection.ConfirmRedirection
import util.InvoiceFeatureAccess
import ui.menu.ContactDetailsViewModel
import kotlin.jvm.JvmStatic

/**
 * Fragment that acts as the presenter's view; it owns the binding and the optional custom fields
 * helper, and it wires every click listener during onViewCreated.
 */
@StabilityInferred(parameters = 0)
class ItemOtherDetailsFragment : BaseFragment(), CustomFieldsHelper.CustomFieldsListener, ItemOtherDetailsView {

    /**
     * Set only in onViewCreated, so onDestroyView and the view callbacks must not run before it.
     */
    lateinit var mPresenter: ItemOtherDetailsPresenter
    /**
     * Null outside the view lifecycle; every access uses a safe call, so late callbacks do nothing
     * once the view is gone.
     */
    @JvmField var binding: ItemOtherDetailsBinding? = null
    /**
     * Stays null unless the item has custom fields, so the result callbacks skip it through the
     * safe call.
     */
    var customFieldsHelper: CustomFieldsHelper? = null

    /**
     * A Lazy rather than the model itself, so the model is only created when its value is first
     * read.
     */
    val viewModel: Lazy<ContactDetailsViewModel> = viewModels<ContactDetailsViewModel>(ownerProducer = ViewModelOwnerProducer(this, 14))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same request code is checked here and in onRequestPermissionsResult, so the custom
        // fields helper gets both an activity result and a permission result through one handler.
        if (requestCode == 40 ) {
            customFieldsHelper?.handleRequestResult()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_other_details, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Detached first so the presenter stops reporting to this view before the binding goes
        // null.
        mPresenter.detachView()
        binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 40) {
            customFieldsHelper?.handleRequestResult()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Adds padding for the navigation bar and display cutout on every side except the
            // right.
            this.root.applyInsets(
                *intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()),
                right = false
            )
        }
        val args = arguments
        val applicationContext = mActivity.applicationContext
        // A fresh presenter is made for each view; its API controller reports back to the
        // presenter. A missing or wrongly typed "item_details" argument gives a null itemDetails
        // through the as? cast.
        mPresenter = ItemOtherDetailsPresenter().apply {
            mAPIRequestController = ZIApiController(applicationContext)
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = PreferenceUtil.getPreferences(mActivity)
            itemDetails = args?.getSerializable("item_details") as? ItemDetails
            source = args?.getString("source")
            module = args?.getString("module")
            PreferenceUtil.initPreferences(mSharedPreference)
        }
        // Must come before the item code check below, which calls the presenter's mView.
        mPresenter.attachView(this@ItemOtherDetailsFragment)
        binding?.setItemDetails(mPresenter.itemDetails)
        binding?.setModule(mPresenter.module)
        binding?.setIsRestrictedUser(PreferenceUtil.isRestrictedUser(mPresenter.mSharedPreference))

        binding?.stockGuideButton?.setOnClickListener(onStockGuideClickListener)
        binding?.physicalStockButton?.setOnClickListener(onPhysicalStockClickListener)
        binding?.storageInfoButton?.setOnClickListener(onStorageClickListener)
        binding?.warehouseStockButton?.setOnClickListener(onWarehouseClickListener)
        // The warehouse button and its icon share one listener, so both open the same action.
        binding?.warehouseStockIcon?.setOnClickListener(onWarehouseClickListener)

        binding?.openingStockAlert?.alertAction?.setOnClickListener(ClickDispatcher4(this, 6))
        binding?.extraDetails?.extraDetailsButton?.setOnClickListener(ClickDispatcher(this, 8))

        binding?.helpIcon?.setOnClickListener(
            FragmentClickListener(this, 6)
        )

        // Only the Canada, US, Australia and India editions can show the regional section, and
        // only when that section is enabled; all other editions hide it.
        when (PreferenceUtil.getVersion(mActivity)) {
            Version.canada, Version.us, Version.australia, Version.india -> {
                binding?.regionalDetails?.root?.visibility = if (PreferenceUtil.isRegionalSectionEnabled(mActivity)) View.VISIBLE else View.GONE
            }
            else -> {
                binding?.regionalDetails?.root?.visibility = View.GONE
            }
        }

        val itemDetails = mPresenter.itemDetails
        // When the item is both purchasable and sellable, the combined sales and purchase block
        // gets a border. Otherwise, and also when itemDetails is null, all three blocks get
        // wrap-content size with zero margins, and one params object is shared by the three views.
        if (itemDetails != null && itemDetails.can_be_purchased && itemDetails.can_be_sold) {
            binding?.salesPurchaseInfo?.setBackgroundResource(R.drawable.sales_purchase_info_border)
        } else {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 0)
            }
            binding?.salesInfo?.layoutParams = params
            binding?.purchaseInfo?.layoutParams = params
            binding?.salesPurchaseInfo?.layoutParams = params
        }

        binding?.openingStockAlert?.alertMessage?.text = getString(R.string.zb_opening_stock_advance_inventory_details_missing_description)
        val context = mActivity

        // The eTIMS section appears whenever eTIMS is enabled. The push and redirect buttons are
        // only wired when the helper allows pushing for the item's current einvoice status, which
        // may be null.
        if (EInvoiceHelper.isEtimsEnabled(context)) {
            binding?.etimsDetails?.root?.visibility = View.VISIBLE
            val status = itemDetails?.einvoice_details?.status

            if (EInvoiceHelper.canPushEInvoice(context, status)) {
                binding?.etimsDetails?.apply { 
                    pushSeparator.visibility = View.VISIBLE
                    pushButton.visibility = View.VISIBLE
                    pushButton.text = context.getString(R.string.push_to_etims)
                    pushButton.setOnClickListener(
                        ClickDispatcher3(this@ItemOtherDetailsFragment, 8)
                    )
                    redirectButton.setOnClickListener(
                        ConfirmRedirection(5, this@ItemOtherDetailsFragment)
                    )
                }
            }
        }

        binding?.warehouseStockTitle?.text = getString(R.string.warehouse_based_stock, PreferenceUtil.getLocationLabel(mActivity))
        
        // HSN info shows only when HSN/SAC is enabled and the item's code is in the known code
        // list; the template turns the code into text before the lookup.
        binding?.hsnInfo?.visibility = if (PreferenceUtil.isHsnSacEnabled(PreferenceUtil.getPreferences(mActivity))) {
            if (HsnSacCodes.getCodes().contains("${mPresenter.itemDetails?.hsn_or_sac}")) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }

        val code = PreferenceUtil.getItemCode(mPresenter.mSharedPreference)
        val itemCodeValue = mPresenter.itemDetails?.getItemCodeValue(code.valueNode)
        // The item code request is sent only if the configured code type is supported and the item
        // holds a non-blank value for it. Otherwise the card is hidden at once through
        // showStockInfo(null).
        if (code.isSupported && !itemCodeValue.isNullOrBlank()) {
            mPresenter.mAPIRequestController.sendRequest(695, itemCodeValue)
        } else {
            mPresenter.mView?.showStockInfo(null)
        }

        // The non-null assertion holds because hasItems has just confirmed the list.
        if (StringUtils.hasItems(mPresenter.itemDetails?.custom_fields)) {
            customFieldsHelper = CustomFieldsHelper(mPresenter.itemDetails?.custom_fields!!, binding?.customFieldsLayout, this)
            customFieldsHelper?.listener = this
            customFieldsHelper?.showCustomFields()
        }

        // The summary shows only when the inventory feature is on and the item is an inventory
        // item. The summary binding is cleared before the request; a missing item id is sent as an
        // empty string, with the module path taken from the presenter's module.
        if (InvoiceFeatureAccess.enabledFeatures.contains("inventory") && mPresenter.itemDetails?.item_type == "inventory") {
            binding?.inventorySummaryLayout?.root?.visibility = View.VISIBLE
            binding?.setInventorySummary(null)
            mPresenter.mAPIRequestController.sendRequest(
                440,
                mPresenter.itemDetails?.item_id ?: "",
                "&formatneeded=true",
                module = APIUtil.getModulePath(mPresenter.module)
            )
        } else {
            binding?.inventorySummaryLayout?.root?.visibility = View.GONE
        }

        // Restricted users never see the help icon; for others, the posted task runs after the
        // icon is laid out.
        if (PreferenceUtil.isRestrictedUser(mPresenter.mSharedPreference)) {
            binding?.helpIcon?.visibility = View.GONE
        } else {
            binding?.helpIcon?.visibility = View.VISIBLE
            binding?.helpIcon?.post(
                androidx.camera.video.internal.audio.p(this, 3)
            )
        }

        // Posted so it runs after layout; a null flag counts as disabled.
        if (mPresenter.itemDetails?.is_storage_location_enabled == true) {
            binding?.storageLocationLayout?.post(
                androidx.camera.lifecycle.b_2(this, 2)
            )
        }
    }

    /**
     * Network errors are handed straight to the hosting activity.
     */
    override fun handleNetworkError(type: Int, errorMessage: String?) = mActivity.handleNetworkError(type, errorMessage)

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["data", "layout", "type", "isPhysicalValuationEnabled"], requireAll = false)
        fun inflateListItems(viewGroup: ViewGroup, data: ArrayList<*>?, layout: Int, type: Int, isPhysicalValuationEnabled: Boolean?) {
            viewGroup.removeAllViews()
            data?.let {
                val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                for (i in data.indices) {
                    val item = data[i]
                    // Inflated with attachToParent set to true, so each row is added to the group
                    // in list order.
                    val child = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, viewGroup, true)
                    // Data binding variable ids of the inflated row layouts
                    when (type) {
                        0 -> {
                            child.setVariable(65, item)
                            child.setVariable(27, isPhysicalValuationEnabled)
                        }

                        1 -> {
                            child.setVariable(34, item)
                            child.setVariable(21, i == 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * These listeners are created with the fragment, so they already exist when onViewCreated
     * assigns them.
     */
    private val onStockGuideClickListener = ViewClickListener(this, 6)

    private val onPhysicalStockClickListener = MultiClickListener(this, 5)

    private val onStorageClickListener = ActionClickListener(this, 4)

    private val onWarehouseClickListener = OnClickDispatcher(this, 7)

    /**
     * A null model hides the item code card. Otherwise the label and value are filled, the
     * description row shows only when there is text, and the info button shows only when an info
     * description exists, though its listener is set either way.
     */
    override fun showStockInfo(stockInfo: ItemCodeDetailsUiModel?) {
        binding?.itemCodeDetails?.apply {
            this@ItemOtherDetailsFragment.binding?.itemCodeDetails?.let {
                if (stockInfo == null) {
                    root.visibility = View.GONE
                } else {
                    val description = stockInfo.description
                    root.visibility = View.VISIBLE
                    codeLabel.text = stockInfo.label
                    codeValue.text = stockInfo.value
                    codeDescription.text = description ?: ""
                    codeDescription.visibility = if (StringUtils.isNotEmpty(description)) View.VISIBLE else View.GONE
                    infoButton.visibility = if (StringUtils.isNotEmpty(stockInfo.infoDescription)) View.VISIBLE else View.GONE

                    infoButton.setOnClickListener(SettingsToggleContent(this@ItemOtherDetailsFragment, this, stockInfo))
                }
            }
        }

    }

    /**
     * When an animation ends, asks the scroll parent to bring the whole scroll target into view.
     * The rectangle is in the layout's own coordinates, so with a height of 480 it covers 0 to
     * 480, which scrolls until the layout's bottom edge is visible.
     */
    val scrollToViewListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            // A missing binding gives a zero-height rectangle.
            val top = binding?.scrollTargetLayout?.height ?: 0
            val rect = Rect(0, 0, 0, top)
            binding?.scrollTargetLayout?.requestRectangleOnScreen(rect, false)
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /**
     * Opens the stock guide as a bottom sheet, using the theme saved in "UserPrefs". The default
     * theme depends on the build's application id, and any unknown theme name falls back to the
     * transparent grey style.
     */
    fun showStockGuideBottomSheet() {
        val context = mActivity
        val theme = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .getString("app_theme",
                if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") "bankbiz_theme" else "grey_theme")
        val themeId = when (theme) {
            "bankbiz_theme" -> { R.style.Bankbiz_Theme_For_Bottom_Sheet }
            "grey_theme" -> { R.style.Grey_Theme_For_Bottom_Sheet_Transparent }
            else -> { R.style.Grey_Theme_For_Bottom_Sheet_Transparent }
        }
        val dialog = BottomSheetDialog(context, themeId)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, context))
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_stock_guide_layout,null,false)
        // Resolve the guide layout's views, failing on the first one that is missing
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
        if (close != null) {
            missingId = R.id.physical_stock_description
            val physicalStockDescription =
                ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.physical_stock_description)
            if (physicalStockDescription != null) {
                missingId = R.id.stock_explanation
                val stockExplanation = ViewBindings.findChildViewById<LinearLayout>(view, R.id.stock_explanation)
                if (stockExplanation != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title) != null) {
                        // The guide layout's root must be this scroll view type, or this cast
                        // throws.
                        val root = view as InsetAwareNestedScrollView
                        close.setOnClickListener(barcodeScan.ClickDispatcher(dialog, 6))
                        // The description's wording follows whether locations are enabled, which
                        // switches between the warehouse location label and the plain warehouse
                        // label.
                        val warehouseLabel = if (LocationIdHelper.isLocationEnabled()) {
                            context.getString(R.string.zohoinvoice_warehouse_location)
                        } else {
                            context.getString(R.string.warehouse)
                        }
                        physicalStockDescription.text = context.getString(R.string.zb_physical_stock_description,
                            StringUtils.formatLabel(warehouseLabel))
                        stockExplanation.setOnClickListener(
                            DispatchClickListener2(this, 6)
                        )
                        dialog.setContentView(root)
                        dialog.show()
                        // The inline stock guide hint is hidden once the sheet has been shown.
                        binding?.stockGuideHint?.hintView?.visibility = View.GONE
                        return
                    }
                }
            }
        }
        // Reached only when a required view is absent; the message carries the resource name of
        // the first missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun showInventorySummary(inventorySummary: ItemInventorySummary?) {
        // A null result hides the summary section, while a non-null result fills the binding and
        // keeps the section visible.
        if (inventorySummary == null) {
            binding?.inventorySummaryLayout?.root?.visibility = View.GONE
        } else {
            binding?.setInventorySummary(inventorySummary)
        }
    }
}

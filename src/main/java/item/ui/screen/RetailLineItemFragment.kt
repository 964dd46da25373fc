/*
 * Shows one cart line for editing in an adaptive dialog, working on a copy found through the
 * cart_line_item_id argument. Clicks, focus changes and child-fragment results are routed through
 * dispatcher objects back into this fragment. Lines tracked by batch or serial number don't change
 * quantity directly; they are sent to a tracking selection screen instead. When a selection
 * returns, restoreLineItem lets the view model apply it and then reloads a fresh copy of the
 * stored line.
 */
package item.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.LineItemBindingBase
import app.einvoice.createSelectionBundle
import app.invoice.calc.DiscountUtils
import app.listeners.ClickDispatcher3
import app.listeners.ClickDispatcher4
import app.ui.click.ActionClickListener
import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import cart.moreAction.FragmentResultDispatcher
import cart.ui.OnClickDispatcher
import com.google.android.material.chip.Chip
import com.zoho.erp.retail.R
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteResultCallback
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.ResultHandler
import com.zoho.invoice.util.StringUtils
import analytics.ModuleNavigator
import vellaTor.viewmodel.VellaTorViewModel
import ui.listeners.DispatchClickListener

class RetailLineItemFragment : AdaptiveDialogFragment() {

    /**
     * Scoped to the activity, so it outlives this dialog and holds the cart lines looked up here.
     */
    val viewModel: VellaTorViewModel by activityViewModels()
    /**
     * Working copy of the cart line, null when no line matches the cart id. With a null line,
     * runIfNotTracked still runs its action, because a null line counts as untracked.
     */
    @JvmField var lineItem: LineItem? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that arrive after the view is
     * gone skip their null-checked binding calls.
     */
    @JvmField var binding: LineItemBindingBase? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.retail_line_item_layout, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cartId = arguments?.getString("cart_line_item_id")
        // A missing or unmatched cart id leaves lineItem null.
        lineItem = viewModel.findLineByCartId(cartId)?.let { findline -> findline.copy() }

        binding?.doneButton?.setOnClickListener(ActionClickListener(this,20))
        binding?.backButton?.setOnClickListener(DispatchClickListener(this, 14))
        binding?.priceInclude?.decreaseButton?.setOnClickListener(OnClickDispatcher(this, 12))
        binding?.priceInclude?.increaseButton?.setOnClickListener(ClickDispatcher3(this, 16))
        binding?.priceInclude?.quantityEditText?.onFocusChangeListener = LineItemFocusListener(this)
        // Tied to viewLifecycleOwner so these listeners are removed with the view. Each key must
        // match the one the child sheet reports under; for example, the batch sheet is given
        // select_batch_with_qty_request as its action.
        childFragmentManager.setFragmentResultListener("select_serial_number_request", viewLifecycleOwner, FragmentResultDispatcher(3, this))
        childFragmentManager.setFragmentResultListener("select_batch_with_qty_request", viewLifecycleOwner, ResultHandler(this, 1))
        childFragmentManager.setFragmentResultListener(
            "unit_conversion_result",
            viewLifecycleOwner,
            RetailLineItemUnitConversionListener(this)
        )

        binding?.setLineItem(lineItem)

        // The discount section appears when discounts are per item, or when a coupon code exists
        // and this line has it applied; coupon lines are then shown read-only below.
        if (viewModel.isItemLevelDiscount() || (StringUtils.isNotEmpty(viewModel.transactionDetails?.couponDetail?.coupon_code) && (lineItem?.isCouponAppiledItem == true)) ) {
            binding?.discountSection?.rootLayout?.visibility = View.VISIBLE
            binding?.discountSection?.flatDiscountChip?.text = viewModel.transactionDetails?.currency_symbol

            val lineItem = lineItem
            val pct = DiscountUtils.parsePercent(
                DiscountUtils.getDiscountValue(lineItem, viewModel.transactionDetails?.discount_type)
            )
            // The field is filled only when the parsed percentage passes isValidAmount with the
            // second argument true.
            if (StringUtils.isValidAmount(pct, true)) {
                binding?.discountSection?.discountEdit?.setText(pct.toString())
            }

            val lineItemForType = this.lineItem
            val rawValue = DiscountUtils.getDiscountValue(lineItemForType, viewModel.transactionDetails?.discount_type)

            // A valid value without a trailing % counts as a flat amount, and everything else,
            // including null or invalid values, selects percent. For example, "10%" checks the
            // percent chip and "10" checks the flat chip.
            if (StringUtils.isValidAmount(rawValue, true) && rawValue != null && !rawValue.endsWith("%")) {
                binding?.discountSection?.discountTypeGroup?.check(R.id.flat_discount)
            } else {
                binding?.discountSection?.discountTypeGroup?.check(R.id.percent_discount)
            }

            // Dims the section and locks the field and its chips so a coupon-applied discount
            // can't be edited here.
            if (lineItem?.isCouponAppiledItem == true) {
                binding?.discountSection?.apply {
                    rootLayout.alpha = 0.5f
                    discountEdit.isEnabled = false
                    discountTypeGroup.children.forEach { chip ->
                        (chip as? Chip)?.isClickable = false
                    }
                }
            }
        } else {
            binding?.discountSection?.rootLayout?.visibility = View.GONE
        }

        // Runs after setLineItem so the quantity field and unit row match the copy just loaded.
        updateQuantityText()
        updateUnitVisibility()
    }

    fun updateUnitVisibility() {
        val li = lineItem ?: return
        // The selector shows only when the line has unit conversions, and its click listener is
        // set again on each call.
        if (viewModel.unitConversion.hasUnitConversions(li)) {
            binding?.unitSelector?.visibility = View.VISIBLE
            binding?.unitText?.text = li.unit
            binding?.unitSelector?.setOnClickListener(ClickDispatcher4(this, 16))
        } else {
            binding?.unitSelector?.visibility = View.GONE
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * activity result API requires.
     */
    val lineItemLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        AutoCompleteResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    /**
     * Batch tracking is checked first, so a line tracked both ways goes to the batch sheet. Serial
     * lines that already have numbers open LineItemActivity for a result; otherwise a serial sheet
     * from createTaggedFragment is shown, and nothing happens if it returns null or something
     * other than an AppCompatDialogFragment. unitConversionId travels as
     * pending_unit_conversion_id.
     */
    fun showTrackingDetails(mLineItem: LineItem?, unitConversionId: String?) {
        mLineItem ?: return
        when {
            mLineItem.track_batch_number -> {
                val fragment = childFragmentManager.findFragmentByTag(TRACKING_DETAILS_FRAGMENT_TAG)
                if (fragment == null || !fragment.isVisible) {
                    val args = createTrackingArguments(mLineItem, "batches", unitConversionId)
                    args.putString("action", "select_batch_with_qty_request")
                    val bottomSheet = BatchSelectionWithQtyBSFragment().apply { arguments = args }
                    bottomSheet.show(childFragmentManager, TRACKING_DETAILS_FRAGMENT_TAG)
                }
            }

            mLineItem.track_serial_number -> {
                val serialNumbers = mLineItem.serial_numbers
                if (!serialNumbers.isNullOrEmpty()) {
                    val args = createTrackingArguments(mLineItem, "serial_numbers", unitConversionId)
                    lineItemLauncher.launch(Intent(mActivity, LineItemActivity::class.java).putExtras(args))
                } else {
                    val fragment = childFragmentManager.findFragmentByTag(TRACKING_DETAILS_FRAGMENT_TAG)
                    if (fragment == null || !fragment.isVisible) {
                        val args = createTrackingArguments(mLineItem, "serial_numbers", unitConversionId)
                        val (bottomSheet, _) = ModuleNavigator.createTaggedFragment(
                            args, "serial_numbers_selection_bottom_sheet_request"
                        ) ?: return

                        (bottomSheet as? AppCompatDialogFragment)?.show(childFragmentManager, TRACKING_DETAILS_FRAGMENT_TAG)
                    }
                }
            }

        }
    }



    /**
     * For tracked lines, quantity is set through tracking selection, so the action is skipped.
     * Focus is cleared from the quantity field and tracking opens with no pending unit conversion.
     */
    fun runIfNotTracked(action: () -> Unit) {
        val mLineItem: LineItem? = lineItem

        val isTracked = mLineItem?.track_batch_number == true || mLineItem?.track_serial_number == true

        if (isTracked) {
            binding?.priceInclude?.quantityEditText?.clearFocus()
            showTrackingDetails(lineItem, null)
            return
        }

        action()
    }



    /**
     * Reads the working copy, so call it after lineItem is replaced.
     */
    fun updateQuantityText() {
        binding?.priceInclude?.quantityEditText?.setText(
            StringUtils.formatQuantity(lineItem?.quantity?.toString())
        )
    }

    /**
     * Batches use the view model's merged line for the item, while serial numbers use the given
     * line as it is. The extra map turns off the total-quantity restriction, asks for offline
     * data, and carries the cart line id and pending unit conversion id.
     */
    fun createTrackingArguments(mLineItem: LineItem, type: String, unitConversionId: String?) : Bundle {
        val additionalData = hashMapOf<String, Any?>(
            "is_total_qty_restriction_needed" to false,
            "shouldFetchDataFromOffline" to true,
            "cart_line_item_id" to mLineItem.cartLineId,
            "pending_unit_conversion_id" to unitConversionId
        )

        val activeLineForTracking = if (type == "batches") {
            viewModel.buildMergedLine(mLineItem)
        } else {
            mLineItem
        }

        return createSelectionBundle(
            type,
            activeLineForTracking,
            0.0,
            "invoices",
            viewModel.getWarehouseLocationName(),
            viewModel.getWarehouseLocationId(),
            false,
            additionalData
        )
    }

    /**
     * Reloading happens only after the view model applies the selection. The line is looked up by
     * its old cart id first, then by the first cart line of the same item, in case the id no
     * longer matches. A null bundle changes nothing.
     */
    fun restoreLineItem(bundle: Bundle?) {
        if (bundle == null) return

        viewModel.handleSelectionResult(bundle)
        val itemId = lineItem?.item_id
        val cartId = lineItem?.cartLineId
        val fallback = viewModel.findLineByCartId(cartId)
            ?: viewModel.getLineItemsForItem(itemId).firstOrNull()
        lineItem = fallback?.let { f -> f.copy() }
        updateQuantityText()
        updateUnitVisibility()
    }

    companion object {
        /**
         * Both batch and serial sheets share this tag, and each checks for a visible one first, so
         * at most one tracking sheet is opened from here at a time.
         */
        const val TRACKING_DETAILS_FRAGMENT_TAG = "tracking_details_fragment"
    }

}

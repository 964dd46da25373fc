/*
 * Shows a dialog for entering a coupon code and reacts to the cart view model's coupon state:
 * while it loads, a spinner covers the content, and when loading ends the result is checked.
 * onCreateView binds the layout by hand, and onViewCreated prefills the field from the "coupon"
 * argument, opens the keyboard and starts observing. The observer sends each later loading change
 * to handleCouponDetailApiResponse. On success the coupon is checked against the activity-scoped
 * invoice view model, applied there and announced as a "transaction_coupon_result" fragment result
 * before the dialog closes. Otherwise a message dialog is shown and this dialog stays open.
 */
package cart.ui

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import cart.viewmodel.RetailCartViewModel
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.insets.InsetAwareRelativeLayout
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.KeyboardUtils
import app.databinding.BottomSheetHeaderBinding
import app.databinding.CouponBinding
import app.databinding.CouponInputBinding
import app.databinding.ProgressBarBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import vellaTor.viewmodel.VellaTorViewModel

class RetailCouponFragment : HiltCouponDialogFragment() {

    /**
     * Scoped to this fragment, so its coupon state and selectedCoupon last only as long as the
     * dialog. The invoice view model below is shared with the host activity and receives the
     * applied coupon.
     */
    val cartViewModel by viewModels<RetailCartViewModel>()

    val invoiceViewModel by activityViewModels<VellaTorViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing once the view is gone.
     */
    var binding: CouponBinding? = null

    var couponCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.retail_transaction_coupon_layout, container, false)
        // Required children are looked up one after another, and missingId is updated to the id
        // being checked before each lookup. The single throw at the end therefore names the first
        // absent view. Example: if body_layout exists but content_layout does not, missingId is
        // content_layout when control falls through.
        var missingId = R.id.body_layout
        // body_layout is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<InsetAwareRelativeLayout>(view, R.id.body_layout) != null) {
            missingId = R.id.content_layout
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_layout)
            if (contentLayout != null) {
                missingId = R.id.coupon_layout
                val couponLayout = ViewBindings.findChildViewById<View>(view, R.id.coupon_layout)
                if (couponLayout != null) {
                    // coupon is searched inside couponLayout rather than the root, so its absence
                    // throws here with its own id instead of through missingId.
                    val coupon = ViewBindings.findChildViewById<RobotoRegularEditText>(couponLayout, R.id.coupon)
                    if (coupon == null) {
                        val resourceName = couponLayout.resources.getResourceName(R.id.coupon)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    // The cast requires coupon_layout to be a LinearLayout, otherwise a
                    // ClassCastException is thrown; the same holds for the root cast below.
                    val couponInput = CouponInputBinding(couponLayout as LinearLayout, coupon)
                    missingId = R.id.progress_bar
                    val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                    if (progressBarView != null) {
                        val progressBar = ProgressBarBinding.bind(progressBarView)
                        missingId = R.id.save
                        val save = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.save)
                        if (save != null) {
                            missingId = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                            if (toolbarView != null) {
                                val toolbar = BottomSheetHeaderBinding.bind(toolbarView)
                                val root = view as LinearLayout
                                binding = CouponBinding(root, contentLayout, couponInput, progressBar, save, toolbar)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view tree is not held past the view's lifetime; later
        // setLoading calls then change nothing.
        binding = null
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Key "coupon" of the fragment arguments; a missing argument leaves couponCode null.
        couponCode = arguments?.getString("coupon")
        binding?.toolbar?.closeIcon?.setOnClickListener { dismiss() }
        binding?.save?.setOnClickListener(app.listeners.ClickDispatcher3(this, 1))
        binding?.toolbar?.title?.text = getString(R.string.zb_coupon)
        binding?.layout?.coupon?.setText(couponCode)
        copyCouponCode()
        // Started after the field is prefilled, so observation begins with the view already
        // populated.
        observeCouponUIState()
    }

    private fun observeCouponUIState() {
        with(cartViewModel.couponState) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED and restarts each time
                // it returns to STARTED. The last handled value is kept across restarts, so a
                // change made while stopped is handled on return.
                var lastLoading: Boolean? = null
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // The state current at creation is skipped; later loading changes are handled.
                        map { it.isLoading }
                            .distinctUntilChanged()
                            .filterNotNull()
                            .collectLatest {
                                // Example: if the state starts with isLoading false, that value is
                                // only recorded. A later true calls handle(true) and the following
                                // false calls handle(false). After a restart, a re-emitted value
                                // equal to lastLoading is ignored.
                                if (lastLoading != null && it != lastLoading) handleCouponDetailApiResponse(it)
                                lastLoading = it
                            }
                    }
                }
            }
        }
    }

    /**
     * Only shows the soft keyboard for the coupon field, passing the tablet flag through to
     * KeyboardUtils.
     */
    fun copyCouponCode() {
        KeyboardUtils.showKeyboard(
            mActivity,
            binding?.layout?.coupon,
            isTablet
        )
    }

    /**
     * True only shows the spinner. False hides it and then reads the settled couponState value to
     * choose success or error handling.
     */
    private fun handleCouponDetailApiResponse(isLoading: Boolean) {
        if (isLoading) {
            setLoading(true)
            return
        }
        setLoading(false)
        if (cartViewModel.couponState.value.isSuccess) {
            val couponDetail = cartViewModel.selectedCoupon
            // A non-empty list blocks the coupon: the names follow the error text as one "* name"
            // line each, and nothing is applied.
            val invalidLineItems = invoiceViewModel.getCouponProductNames(couponDetail)
            if (invalidLineItems.isNotEmpty()) {
                val msg = buildString {
                    append(getString(R.string.zb_coupon_base_unit_items_error))
                    append("\n\n")
                    invalidLineItems.forEach { itemName ->
                        append("* ${itemName}\n")
                    }
                }
                DialogUtils.showMessageDialog(
                    mActivity, "", msg,
                    R.string.zohoinvoice_android_common_ok,
                    CouponDialogClickListener(this@RetailCouponFragment, 0)
                )
                return
            }
            // A null selectedCoupon also leads to the quantity mismatch warning, and the coupon is
            // not applied.
            if (couponDetail == null || !invoiceViewModel.isBuyXGetYValid(couponDetail)) {
                val dialog = AlertDialog.Builder(mActivity).setMessage(getString(R.string.zb_coupon_quantity_mismatch_warning_msg)).create()
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    mActivity.getString(R.string.zohoinvoice_android_common_ok),
                    CouponDialogClickListener(this@RetailCouponFragment, 0)
                )
                dialog.setOnDismissListener(null)
                // show() can throw BadTokenException when the activity window token is no longer
                // valid; catching it keeps the fragment running without the warning.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
                return
            }
            // Null is applied before the selected coupon, so the invoice view model handles a
            // reset step first.
            invoiceViewModel.applyCoupon(null)
            invoiceViewModel.applyCoupon(couponDetail)
            invoiceViewModel.pendingCustomerId =
                invoiceViewModel.transactionDetails?.constructCouponRequestJSON()
            // The bundle is empty; the key alone tells listeners on the parent fragment manager
            // that a coupon was applied, and then the dialog closes.
            parentFragmentManager.setFragmentResult("transaction_coupon_result", bundleOf())
            dismiss()
        } else {
            // With no errorState nothing is shown, and the dialog stays open with its content
            // visible. A null message shows an empty dialog body.
            cartViewModel.couponState.value.errorState?.run {
                val dialog = AlertDialog.Builder(mActivity).setMessage(this.message ?: "").create()
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    mActivity.getString(R.string.zohoinvoice_android_common_ok),
                    CouponDialogClickListener(this@RetailCouponFragment, 0)
                )
                dialog.setOnDismissListener(null)
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the content's space while loading, so the dialog keeps its size. Afterwards
     * GONE removes the progress layout from the layout entirely.
     */
    private fun setLoading(status: Boolean) {
        if (status) {
            binding?.progressBar?.progressBarLayout?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.INVISIBLE
        } else {
            binding?.progressBar?.progressBarLayout?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
        }
    }

}

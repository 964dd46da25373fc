/*
 * Shows the cart's more-actions panel: a list of action rows built from the shared activity view
 * model, a close button and a swipe control for clearing the cart. Tapping a row hands its id to
 * CartActionHandler, which opens dialogs on this fragment's child fragment manager. The listeners
 * registered in onViewCreated catch those dialogs' results, tag each with an "action" number and
 * pass it through finishWithResult to the parent under the key from the arguments, then pop this
 * fragment. Back press, close, checkout and clearing all leave by popping the parent's back stack.
 */
package cart.moreAction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseFragment
import databinding.CartActionsBinding
import app.databinding.CartMoreActionItemBinding
import vellaTor.viewmodel.VellaTorViewModel

class CartActionsFragment : BaseFragment() {

    /**
     * Exposed so other code can reach the same activity-scoped view model that the private
     * property reads.
     */
    @JvmField val viewModelDelegate = activityViewModels<VellaTorViewModel>()
    private val viewModel: VellaTorViewModel by viewModelDelegate
    private var binding: CartActionsBinding? = null
    /**
     * Holds only the most recently inflated row, because each addAction call replaces it.
     */
    var itemBinding: CartMoreActionItemBinding? = null

    /**
     * Without a result key in the arguments, finishWithResult still pops but delivers nothing.
     */
    private val resultKey by lazy { arguments?.getString(RetailUtil.KEY_RESULT) }
    /**
     * Defaults to false when there are no arguments, which leaves out the customer row.
     */
    private val showCustomerOption by lazy { arguments?.getBoolean(RetailUtil.SHOW_CUSTOMER) ?: false }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cart_actions_fragment, container, false)
        // Id of the required view that is looked up next; reported if it is missing
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
        if (close != null) {
            missingId = R.id.composeSwipeToClear
            val composeSwipeToClear = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeSwipeToClear)
            if (composeSwipeToClear != null) {
                missingId = R.id.invoice_actions
                val invoiceActions = ViewBindings.findChildViewById<LinearLayout>(view, R.id.invoice_actions)
                if (invoiceActions != null) {
                    missingId = R.id.invoice_actions_layout
                    val invoiceActionsLayout =
                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.invoice_actions_layout)
                    if (invoiceActionsLayout != null) {
                        // The cast assumes the layout's root is an InsetAwareLinearLayout; any
                        // other root throws ClassCastException here.
                        val root = view as InsetAwareLinearLayout
                        missingId = R.id.title
                        // The title is only checked for presence and is not kept in the binding.
                        if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.title) != null) {
                            binding = CartActionsBinding(
                                root,
                                close,
                                composeSwipeToClear,
                                invoiceActions,
                                invoiceActionsLayout,
                                root
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. missingId then names the first absent view; for
        // example, it is R.id.invoice_actions if close and the compose view were found but the
        // action list was not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buildActions()
        binding?.close?.setOnClickListener { removeThisFragment() }

        // Scoped to the view lifecycle, like the listeners below, so they stop receiving once the
        // view is destroyed. A discount result is forwarded tagged as action 1.
        childFragmentManager.setFragmentResultListener(
            "transaction_discount_result", viewLifecycleOwner,
            CartResultListener(this, 0)
        )

        // A salesperson result is forwarded tagged as action 3.
        childFragmentManager.setFragmentResultListener(
            "transaction_salesperson_result", viewLifecycleOwner,
            CartActionsResultListener(this)
        )

        childFragmentManager.setFragmentResultListener(
            "transaction_coupon_result", viewLifecycleOwner
        ) { _, result ->
            result.putInt("action", 2)
            finishWithResult(result)
        }

        // A customer selection only closes this panel and forwards no result.
        childFragmentManager.setFragmentResultListener(
            "cx_selection_result", viewLifecycleOwner,
            FragmentResultDispatcher(0, this)
        )

        // Tied to the fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            removeThisFragment()
        }
        binding?.composeSwipeToClear?.setContent {
            val checkoutCta by RetailUtil.bottomSheetCheckoutWithSignal.collectAsStateWithLifecycle()
            // Renders nothing while the checkout signal is false. The composable recomposes when
            // the flow changes, so the control appears once the signal turns true.
            if (!checkoutCta) return@setContent

            SwipeToClear(
                onCheckout = {
                    navigateToCheckout()
                    removeThisFragment()
                },
                onClear = {
                    clearCart()
                },
                showCheckout = false
            )
        }
    }

    /**
     * Removes the old rows first so a repeat call does not duplicate them, then hides the whole
     * section when no row was added.
     */
    private fun buildActions() {
        binding?.invoiceActions?.removeAllViews()

        val actions = CartActionItem.CartActionItemFactory.buildActions(viewModel, showCustomerOption, false)
        actions.forEach { action ->
            val label = getString(action.labelResId)
            addAction(action, label) {
                CartActionHandler.handleAction(
                    action = action.id,
                    activity = mActivity,
                    fragmentManager = childFragmentManager,
                    viewModel = viewModel,
                    fragment = this@CartActionsFragment,
                    onClearCart = this::clearCart
                )
            }
        }
        binding?.let {
            // childCount counts the rows that addAction inflated against invoiceActions.
            it.invoiceActionsLayout.visibility = if (it.invoiceActions.childCount <= 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Sets the result on the parent's manager before popping, so a listener registered there under
     * the key receives the bundle.
     */
    fun finishWithResult(result: Bundle) {
        resultKey?.let { key ->
            parentFragmentManager.setFragmentResult(key, result)
        }
        parentFragmentManager.popBackStack()
    }

    private fun removeThisFragment() {
        parentFragmentManager.popBackStack()
    }

    private fun navigateToCheckout() {
        RetailUtil.openCheckout(parentFragmentManager, this)
    }

    private fun clearCart() {
        // Resets the whole view-model state and then closes the panel; both the swipe control and
        // the clear-cart action come through here.
        viewModel.onEvent(VellaTorEvent.ResetAll)
        removeThisFragment()
    }

    private fun addAction(
        item: CartActionItem,
        label: String,
        onClick: () -> Unit
    ) {
        itemBinding =
            CartMoreActionItemBinding.inflate(
                LayoutInflater.from(mActivity),
                binding?.invoiceActions
            )
        itemBinding?.apply {
            this.label.text = label
            // Disabled rows are dimmed to half opacity but keep their click listener.
            root.alpha = if (item.enabled) 1f else 0.5f
            icon.setImageResource(item.iconResId)
            root.setOnClickListener {
                onClick()
            }
        }
    }
}

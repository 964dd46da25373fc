/*
 * Takes a cash payment in a bottom sheet locked expanded. It copies the amount and tender from its
 * arguments into each ViewPager2 page. The amount page is always present; a denomination page and
 * the tab bar appear only when the repository enables cash denominations. Child fragment results
 * drive the flow: the amount page's left-button result stores the change in the activity-scoped
 * view model and triggers the payment, and a "pop_back" result goes to a checkout listener. The
 * sheet dismisses itself when the shared view model emits a dismiss event while the view is at
 * least STARTED.
 */
package payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import barcodeScan.CheckoutResultListener
import app.listeners3.PaymentActionClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.views.insets.InsetAwareTabLayout
import com.zoho.invoice.base.BottomSheetMode
import common.data.model.paymentTender.PaymentTender
import dagger.hilt.android.AndroidEntryPoint
import databinding.RetailCashPaymentBinding
import app.databinding.ToolbarBinding3
import app.insets.WindowInsetsHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.ActionClickListener3
import ui.menu.ContactDetailsPagerAdapter
import payments.viewmodel.RetailCashDenominationViewModel
import vellaTor.viewmodel.VellaTorViewModel

@AndroidEntryPoint
class RetailCashPaymentFragment: RetailCashPaymentFragmentBase(),
    ContactDetailsPagerAdapter.PagerListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access uses safe calls and
     * does nothing once the view is gone.
     */
    private var binding: RetailCashPaymentBinding? = null
    /**
     * Kept across view recreations; onViewCreated creates it only when it is not yet initialized.
     */
    private lateinit var mViewPagerAdapter: ContactDetailsPagerAdapter

    private val mBottomSheetMode = BottomSheetMode.LOCK_EXPANDED
    private val mBottomSheetMaxWidth = 700f
    private val mIsWindowAnimationDisabled = true
    private val invoiceViewModel: VellaTorViewModel by activityViewModels()
    private val denominationViewModel: RetailCashDenominationViewModel by viewModels()
    /**
     * requireArguments throws when no arguments were set, and getDouble yields 0.0 when the key is
     * absent.
     */
    private val amount by lazy { requireArguments().getDouble("amount") }
    /**
     * The safe cast yields null when the tender is missing or has another type.
     */
    private val paymentTender: PaymentTender? by lazy { requireArguments().getSerializable("payment_tender") as? PaymentTender }

    /**
     * Turns the page tags placed in the tab list into page fragments; any other tag gets null.
     */
    override fun createFragment(tag: String): Fragment? {
        return when (tag) {
            "retail_cash_fragment" -> RetailCashAmountFragment()
            "retail_cash_denomination" -> RetailCashDenominationFragment()
            else -> null
        }
    }

    /**
     * A new bundle is built on each call, so the two pages never share one arguments instance.
     */
    private fun createArguments(): Bundle {
        return bundleOf(
            "amount" to amount,
            "payment_tender" to paymentTender
        )
    }

    override fun onBackPressed() {
        // Back is routed to an exit confirmation dialog instead of closing the sheet directly.
        mActivity.showExitConfirmationDialog(PaymentActionClickListener(this, 3))
    }
    override val bottomSheetMode: BottomSheetMode get() {
        return mBottomSheetMode
    }

    override val bottomSheetMaxWidth: Float get() {
        return mBottomSheetMaxWidth
    }

    override val sheetBackgroundColor: Int get() {
        return ContextCompat.getColor(mActivity, R.color.zr_card_bg)
    }

    override val isWindowAnimationDisabled: Boolean get() {
        return mIsWindowAnimationDisabled
    }

    override val shouldApplyBottomSheetInsetsInRoot get() = false

    override fun getWideBottomSheetWidthFraction() = 1F

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.retail_cash_payment_fragment, container, false)
        // Bind the required child views; the id of the first missing one is reported.
        var missingId = R.id.tab_layout
        val tabLayout = ViewBindings.findChildViewById<InsetAwareTabLayout>(view, R.id.tab_layout)
        if (tabLayout != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding3.bind(toolbarView)
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                if (viewPager != null) {
                    // Throws ClassCastException if the layout's root is not a LinearLayout.
                    val root = view as LinearLayout
                    binding = RetailCashPaymentBinding(root, tabLayout, toolbar, viewPager)
                    return root
                }
                missingId = R.id.view_pager
            }
        }
        // For example, if tab_layout and toolbar are found but view_pager is not, missingId is
        // view_pager and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the left and right insets are applied to the toolbar.
        binding?.toolbar?.toolbar?.let { WindowInsetsHelper.applyWindowInsets(it, WindowInsetsHelper.LEFT or WindowInsetsHelper.RIGHT, false) }
        binding?.viewPager?.let {
            // The pager takes navigation bar, display cutout and keyboard insets, except on the
            // right side.
            WindowInsetsHelper.applyInsets(
                it,
                intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout(), WindowInsetsCompat.Type.ime()),
                applyRight = false,
            )
        }
        binding?.toolbar?.apply {
            titleText.text = getString(R.string.zb_cash_payment)
            backButton.setOnClickListener(ActionClickListener3(this@RetailCashPaymentFragment, 13))
        }
        val viewPagerArgsList = ArrayList<Triple<String, String, Bundle>>()
        viewPagerArgsList.add(Triple("retail_cash_fragment", getString(R.string.zohoinvoice_android_invoice_amount), createArguments()))
        // This yields one page or two; the tab bar is hidden when there is only the amount page.
        if (denominationViewModel.repo.isCashDenominationEnabled()) {
            binding?.tabLayout?.visibility = View.VISIBLE
            viewPagerArgsList.add(Triple("retail_cash_denomination", getString(R.string.zb_denomination), createArguments() ))
        } else binding?.tabLayout?.visibility = View.GONE
        // The listener and tabs are set again on every view creation, because the tab layout and
        // pager are new views each time.
        if (!this::mViewPagerAdapter.isInitialized) mViewPagerAdapter = ContactDetailsPagerAdapter(this)
        mViewPagerAdapter.listener = this
        mViewPagerAdapter.setTabs(viewPagerArgsList, binding?.tabLayout, binding?.viewPager, null)
        // Registered against viewLifecycleOwner, so the listener is removed when the view is
        // destroyed and re-added with the new view.
        childFragmentManager.setFragmentResultListener(
            "pop_back",
            viewLifecycleOwner,
            CheckoutResultListener(1, this)
        )
        // The amount page's "complete sale" (its left-button result): the change to hand back is kept for the
        // success screen, and the page's cash kind of CurrencyRowContent checks the amount and takes the payment.
        childFragmentManager.setFragmentResultListener(ZFBBaseActivity.FRAGMENT_RESULT_LEFT_BUTTON_REQ_KEY, viewLifecycleOwner) { _, result ->
            val page = childFragmentManager.fragments.firstOrNull { it is RetailCashAmountFragment } ?: return@setFragmentResultListener
            // A result without the cash-return key stores a change of 0.0.
            invoiceViewModel.setChangeAmount(result.getDouble(ZFBBaseActivity.EXTRA_CASH_RETURN))
            listeners.CurrencyRowContent(page, 24).onClick(page.requireView())
        }

        // repeatOnLifecycle starts collecting at STARTED and cancels collection below it, so no
        // dismiss is attempted while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                invoiceViewModel.dismissEvents.collectLatest {
                    dismiss()
                }
            }
        }
    }
}

/*
 * Shows a payment's details from the PaymentDetails passed in arguments. It binds the payment to
 * the layout, titles the section by module, and shows retainer and custom field parts when
 * present. When there are associated invoices or bills, it puts them in the view model and embeds
 * a DetailsSubModuleFragment whose "type" argument names the same key. It then wires the screen's
 * click listeners and observes the view model's liveData for the view's lifetime. Request code 40,
 * from either an activity result or a permission result, refreshes the custom fields.
 */
package com.zoho.invoice.modules.payment.details

import app.callback.ActionClickListener
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.staggeredgrid.g_2
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.window.embedding.k0_2
import app.listeners.ClickDispatcher3
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.ScanResultCallback
import com.zoho.invoice.handler.dialog.ActionClickListener as DialogActionClickListener
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.list.ListBundleArgs
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.applyWindowInsets
import app.constants.AppConstants
import context.CustomFieldsHelper
import app.databinding.PaymentDetailsBinding
import ui.listeners.ActionClickListener as ApproversClickListener
import ui.listeners.ClickDispatcher
import ui.listeners.FragmentClickListener
import ui.menu.ContactDetailsViewModel

class PaymentSubDetailsFragment : BaseFragment(), CustomFieldsHelper.CustomFieldsListener {

    /**
     * The owner comes from the producer rather than this fragment, so this instance need not be
     * the one assigned to viewModel in onViewCreated.
     */
    @JvmField val viewModelDelegate: Lazy<ContactDetailsViewModel> = viewModels<ContactDetailsViewModel>(ownerProducer = { k0_2(this, 7).invoke() as ViewModelStoreOwner })

    /**
     * Null until onViewCreated; every use goes through safe calls.
     */
    var viewModel: ContactDetailsViewModel? = null

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentDetailsBinding
    /**
     * Stays null when the payment has no custom fields, which turns both refresh calls into
     * no-ops.
     */
    var customFieldsAdapter: CustomFieldsHelper? = null
    var paymentDetails: PaymentDetails? = null
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanResultCallback(1, this) as ActivityResultCallback<ActivityResult>)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_sub_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Adds the navigation bar and display cutout insets as a bottom margin.
        binding.root.applyWindowInsets(intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()), applyMargin = true, applyBottom = true)
        viewModel = ViewModelProvider(this).get(ContactDetailsViewModel::class.java)

        // On API 33 and later the bundle is read through ListBundleArgs. Older versions read the
        // "payments" serializable, and the safe cast gives null for a missing or wrong-typed
        // value.
        paymentDetails = arguments?.let {
            (if (Build.VERSION.SDK_INT >= 33) {
                ListBundleArgs.getPayments(it)
            } else {
                it.getSerializable("payments") as? PaymentDetails
            }) as PaymentDetails?
        }

        binding.paymentDetails = paymentDetails

        // A null module makes equals return false, so a payment without a module gets the bill
        // title.
        val mTitle: String = if (paymentDetails?.module.equals("payments_received"))
            getString(R.string.zohoinvoice_android_common_invoices_details)
        else
            getString(R.string.bill_details_title)

        binding.details.header.title.text = mTitle

        binding.details.header.amount.text = getString(R.string.payment_links_amount_label)

        // The retainer texts change only when a retainer invoice exists. Unused amount is shown
        // only when that amount is non-zero.
        if (paymentDetails?.retainerInvoice != null) {
            binding.details.retainer.label.text = getString(R.string.zb_common_retainer_invoice)
            if (StringUtils.isNonZero(paymentDetails?.unused_amount, true)) {
                binding.details.retainer.unusedAmount.text = getString(R.string.zb_unused_amount)
                binding.details.retainer.unusedAmount.visibility = View.VISIBLE
            } else {
                binding.details.retainer.unusedAmount.visibility = View.GONE
            }
        }

        val customFields = paymentDetails?.custom_fields

        // Helper creation is skipped for a null or empty list. The listener is set before
        // initialize() runs.
        if (customFields != null && customFields.size > 0) {
            customFieldsAdapter = CustomFieldsHelper(customFields, binding.details.customFieldsContainer, this)
            customFieldsAdapter?.listener = this
            customFieldsAdapter?.initialize()
        }

        val invoices = paymentDetails?.invoices
        val bills = paymentDetails?.bills
        // Either list being non-empty is enough, whichever module the payment belongs to.
        if (invoices != null && StringUtils.isListNotEmpty(invoices) ||
            bills != null && StringUtils.isListNotEmpty(bills)
        ) {

            val transactionKey = AppConstants.associatedTransactionListKey
            val fm = childFragmentManager
            // Inclusively pops any list fragment added earlier under the same back stack name. A
            // recreated view therefore does not end up with two list fragments stacked in the
            // container.
            fm.popBackStackImmediate(transactionKey, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            val ft = fm.beginTransaction()

            val detailsSubModuleFragment = DetailsSubModuleFragment()
            val bundle = Bundle()
            // The data key and the "type" argument are the same string, so the child is told which
            // view model entry holds its list.
            if (paymentDetails?.module == "payments_received") {
                viewModel?.putData("payment_associated_invoices", paymentDetails?.invoices)
                bundle.putSerializable("type", "payment_associated_invoices")
            } else {
                viewModel?.putData("payment_associated_bills", paymentDetails?.bills)
                bundle.putSerializable("type", "payment_associated_bills")
            }

            detailsSubModuleFragment.arguments = bundle

            // Pushed onto the back stack under transactionKey, which is what lets the pop above
            // remove it next time.
            ft.add(R.id.transaction_list, detailsSubModuleFragment).addToBackStack(transactionKey)
                .commit()

            // The invoices section is made visible here only for payments that also have a
            // retainer invoice.
            if (paymentDetails?.retainerInvoice != null) binding.details.invoicesSection.visibility = View.VISIBLE
        }

        val approversList = paymentDetails?.approvers_list

        // Approvers are bound only for a non-null list; an empty list is still passed through.
        if (approversList != null) {
            binding.approvers.setApprovers(approversList)
        }

        binding.details.attachments.attachButton.setOnClickListener(ActionClickListener(this, 6))
        binding.approvers.setOnClickListener(ApproversClickListener(this, 4))

        val summary = binding.summary
        // Unlike the other listeners, the edit listener also receives the summary binding.
        summary.editButton.setOnClickListener(DialogActionClickListener(1, this, summary))
        summary.deleteButton.setOnClickListener(ClickDispatcher(this, 9))
        summary.shareButton.setOnClickListener(FragmentClickListener(this, 7))

        val entry = binding.entry

        // The action view's listener gets the entry binding along with this fragment.
        entry.actionView.setOnClickListener(PaymentActionClickListener(0, this, entry))

        binding.details.footer.viewAll.setOnClickListener(ClickDispatcher3(this, 9))

        // Observing with viewLifecycleOwner removes the observer at onDestroyView, so a recreated
        // view does not add a second live observer.
        viewModel?.liveData?.observe(viewLifecycleOwner, ObserverAdapter(g_2(this, 8)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 40 triggers a refresh; other codes go to super alone.
        if (requestCode == 40) {
            customFieldsAdapter?.refresh()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Here the refresh runs before super, the reverse of the order in onActivityResult.
        if (requestCode == 40) {
            customFieldsAdapter?.refresh()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Network errors are handled entirely by the host activity.
     */
    override fun handleNetworkError(errorCode: Int, message: String?) = mActivity.handleNetworkError(errorCode, message)

    // Shows or hides the section and switches its arrow icon accordingly.
    fun toggleSection(view: View, imageView: ImageView) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the section
        // becomes VISIBLE with the drop-down icon.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_right))
        } else {
            view.visibility = View.VISIBLE
            imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_drop_down_single_line))
        }
    }
}

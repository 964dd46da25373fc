/*
 * Shows one payment link's details in a data-bound layout, with a toolbar menu built from the
 * link's status and actions to send or share the link. Fetches, network callbacks and state live
 * in a PaymentLinkDetailsPresenter that this fragment creates in onViewCreated and serves as the
 * view for. The presenter calls back through showProgress to bind data, and through
 * setButtonsEnabled to switch between loading, details and error layouts. Each of these rebuilds
 * the menu via updateMenuForStatus. Contact persons for SMS sending are fetched by the presenter,
 * picked in EmailContactChooseActivity and posted back in onActivityResult.
 */
package app.paymentlinks

import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import android.app.DatePickerDialog
import android.widget.TextView
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.util.PreferenceUtil
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import barcodeScan.MultiActionClickListener
import cart.ui.ContactResultListener
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.details.presenter.PhotoRequestListener
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.applyWindowInsets
import app.constants.AppConstants
import database.DatabaseAccessor
import app.databinding.PaymentLinksDetailsLayoutBinding
import app.ui.dialogs.ClickDispatcher
import app.listeners.ActionClickListener6 as ActionClickListener
import analytics.ModuleNavigator as ScreenUtils
import util.InvoiceFeatureAccess
import java.io.UnsupportedEncodingException
import org.json.JSONObject

class PaymentLinkDetailsFragment : BaseFragment(), PaymentLinkDetailsView {
    /**
     * Set in onCreateView and cleared in onDestroy, so every view access goes through a safe call
     * and does nothing while it is null.
     */
    var binding: PaymentLinksDetailsLayoutBinding? = null
    /**
     * Set once in onViewCreated, before the back-press callback is built from it. In tablet
     * layout, losing the link leaves the screen open and reloads the list fragment beside it,
     * rather than finishing the activity.
     */
    var isTabletLayout = false
    /**
     * Must be assigned in onViewCreated before any other method touches it. onSaveInstanceState
     * and the view callbacks all read it.
     */
    lateinit var mPaymentLinkDetailsPresenter: PaymentLinkDetailsPresenter

    /**
     * Expiry date parts, with the month 1-based. They are set from the link's expiry_time by
     * parseExpiryTime, or from the date picker listener below, and are null until either runs.
     */
    var expiryDay: Int? = null
    var expiryMonth: Int? = null
    var expiryYear: Int? = null

    /** The change-expiry popup on screen; the date picked from it is written into its expiry field. */
    lateinit var promptsView: ConstraintLayout

    /** Takes the expiry date picked for the link into the popup and the expiry parts. */
    val lifecycleObserver = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        expiryYear = year
        // DatePickerDialog reports months from 0, so a pick in the fifth month arrives as 4 and is
        // stored as 5. The text field is formatted from the raw 0-based value.
        expiryMonth = month + 1
        expiryDay = dayOfMonth
        // The popup may not have been created yet, and reading an unset lateinit would throw.
        if (::promptsView.isInitialized) {
            promptsView.findViewById<TextView>(R.id.pl_expiry_date)?.text =
                DensityUtils.formatDate(year, month, dayOfMonth, PreferenceUtil.getDateFormat(mActivity))
        }
    }
    /**
     * Null whenever binding is null, so callers chain with ?. and silently skip toolbar work.
     */
    val toolbarBinding get() = binding?.detailsToolbar

    val clickListener: MultiActionClickListener =
        MultiActionClickListener(this, 16)

    val linkClickListener: ActionClickListener =
        ActionClickListener(this, 13)

    val detailsCallback: PaymentLinkDetailsCallback = PaymentLinkDetailsCallback(this)

    // Requests the contact persons of the link's customer
    fun fetchLinkDetails() {
        if (StringUtils.isNotEmpty(mPaymentLinkDetailsPresenter.customerId)) {
            mPaymentLinkDetailsPresenter.mAPIRequestController.sendGETRequest(441, mPaymentLinkDetailsPresenter.customerId!!)
            mPaymentLinkDetailsPresenter.isContactPersonsRequested = true
        }
    }

    /**
     * Rebuilds the toolbar menu from the link's status_formatted text. Generated shows send,
     * cancel, delete and share. Paid hides them all. Expired and Canceled leave only delete. Any
     * other or null status keeps the inflated menu's own defaults.
     */
    private fun updateMenuForStatus() {
        val toolbar = toolbarBinding?.toolbar ?: return
        
        // Clearing first prevents duplicate items, since this runs again after every layout
        // switch. When the root is hidden, the toolbar keeps this empty menu.
        toolbar.menu?.clear()
        
        if (binding?.root?.visibility != View.VISIBLE) return

        toolbar.inflateMenu(R.menu.payment_link_details_menu)
        val menu = toolbar.menu ?: return
        
        when (mPaymentLinkDetailsPresenter.paymentLinks?.status_formatted) {
            "Generated" -> {
                menu.findItem(R.id.send_link)?.isVisible = true
                menu.findItem(R.id.cancel_link)?.isVisible = true
                menu.findItem(R.id.delete_link)?.isVisible = true
                menu.findItem(R.id.share_link)?.isVisible = true
                // The SMS item appears only when this stored preference flag is true; it defaults
                // to false.
                val hasSmsPremission = AppUtils.getAppPreferences(mActivity)
                    .getBoolean("is_payment_link_sms_notify_premission", false)
                if (hasSmsPremission) {
                    menu.findItem(R.id.share_link_via_sms)?.isVisible = true
                }
                // The WhatsApp item is considered only in the India version. For three application
                // IDs, it is also hidden when the shared preferences mark WhatsApp as both
                // restricted and opted out.
                if (AppUtils.getVersion(mActivity) == Version.india) {
                    if (BuildConfig.APPLICATION_ID == "com.example.books" || BuildConfig.APPLICATION_ID == "com.example.inventory" || BuildConfig.APPLICATION_ID == "com.example.subscriptions") {
                        // Returning here leaves the WhatsApp item in its inflated state. The items
                        // before it have already been set, so the early exit skips only this last
                        // step.
                        if (AppUtils.isWhatsAppRestricted(mPaymentLinkDetailsPresenter.mSharedPreference) && AppUtils.isWhatsAppOptedOut(mPaymentLinkDetailsPresenter.mSharedPreference)) return
                    }
                    menu.findItem(R.id.share_link_via_whatsapp)?.apply {
                        isVisible = true
                    }
                }
            }
            "Paid" -> {
                menu.findItem(R.id.send_link)?.isVisible = false
                menu.findItem(R.id.cancel_link)?.isVisible = false
                menu.findItem(R.id.delete_link)?.isVisible = false
                menu.findItem(R.id.share_link)?.isVisible = false
                menu.findItem(R.id.share_link_via_whatsapp)?.apply {
                    isVisible = false
                }
            }
            "Expired", "Canceled" -> {
                menu.findItem(R.id.send_link)?.isVisible = false
                menu.findItem(R.id.cancel_link)?.isVisible = false
                menu.findItem(R.id.delete_link)?.isVisible = true
                menu.findItem(R.id.share_link)?.isVisible = false
                menu.findItem(R.id.share_link_via_whatsapp)?.apply {
                    isVisible = false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            PaymentLinksDetailsLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same keys that onViewCreated reads when savedInstanceState is non-null.
        // A recreated fragment therefore rebinds without a new fetch.
        outState.putSerializable("payment_link_details", mPaymentLinkDetailsPresenter.paymentLinks)
        outState.putSerializable(
            AppConstants.contactPersonKey,
            mPaymentLinkDetailsPresenter.contactPersons
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val scrollView = scrollView
            // Insets are applied per view: the app bar takes system bars and cutout, the scroll
            // view and each action button take the navigation bar. clipToPadding false lets
            // content scroll under that inset padding.
            appBar.applyWindowInsets(intArrayOf(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.displayCutout()))
            scrollView.applyWindowInsets(intArrayOf(WindowInsetsCompat.Type.navigationBars()))
            scrollView.clipToPadding = false
            actionsContainer.children.forEach {
                it.applyWindowInsets(intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()))
            }
        }
        val arguments: Bundle? = arguments
        val dataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val apiController = ZIApiController(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The presenter gets the database accessor, API controller and "ServicePrefs" preferences
        // before getIntentValues reads the arguments. The ID is reset to an empty string first, so
        // the arguments alone can supply it.
        mPaymentLinkDetailsPresenter = PaymentLinkDetailsPresenter().apply {
            paymentLinkId = ""
            mDataBaseAccessor = dataBaseAccessor
            mAPIRequestController = apiController
            // Network responses are delivered to the mPaymentLinkDetailsPresenter, not to this fragment.
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = sharedPreferences
            getIntentValues(arguments)
        }
        // Attached before any fetch, so mPaymentLinkDetailsPresenter.mView is already set when it is used below.
        mPaymentLinkDetailsPresenter.attachView(this)
        // Must be decided before the BackPressCallback and navigation icon below, which depend on
        // it.
        if (ScreenUtils.isTabletLayout(mActivity)) {
            isTabletLayout = true
        }
        // Click listeners
        binding?.statusView?.setOnClickListener(linkClickListener)
        binding?.shareButton?.setOnClickListener(clickListener)
        // Load the details from the arguments or from the saved state
        val paymentLinkDetails: PaymentLinks? = if (savedInstanceState == null) {
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(AppConstants.detailsKey, PaymentLinks::class.java)
                } else {
                    args.getSerializable(AppConstants.detailsKey) as? PaymentLinks
                }
            }
        } else {
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable("payment_link_details", PaymentLinks::class.java)
            } else {
                savedInstanceState.getSerializable("payment_link_details") as? PaymentLinks
            }
            serializable as? PaymentLinks
        }
        // Contact persons are restored only from saved state, so a new fragment always starts
        // without them and may fetch them below.
        if (savedInstanceState != null) {
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(AppConstants.contactPersonKey, ArrayList::class.java)
            } else {
                savedInstanceState.getSerializable(AppConstants.contactPersonKey) as? ArrayList<*>
            }
            @Suppress("UNCHECKED_CAST")
            mPaymentLinkDetailsPresenter.contactPersons = serializable as? ArrayList<ContactPerson>
        }
        // With no link object, details are fetched only when an entity_id argument is present.
        // Contact persons are fetched only if the user holds delete permission on customers and
        // none were restored.
        if (paymentLinkDetails == null) {
            if (!TextUtils.isEmpty(arguments?.getString("entity_id"))) {
                mPaymentLinkDetailsPresenter.fetchDetails("")
            }
            if (InvoiceFeatureAccess.hasDeletePermission(mActivity.applicationContext, "customers")) {
                val persons = mPaymentLinkDetailsPresenter.contactPersons
                if (persons.isNullOrEmpty()) {
                    fetchLinkDetails()
                }
            }
        } else {
            // With a link in hand, no fetch is made. showProgress is reached through mView, which
            // attachView has already set, and binds the link at once.
            mPaymentLinkDetailsPresenter.paymentLinks = paymentLinkDetails
            mPaymentLinkDetailsPresenter.mView?.showProgress()
        }
        // Results from the contact-person bottom sheet arrive under this key. The fragment is the
        // lifecycle owner, so delivery waits until it is at least started.
        childFragmentManager.setFragmentResultListener(
            "contact_person_bottomsheet_frag_key",
            this,
            ContactResultListener(this, 2)
        )
        val callback =
            BackPressCallback(
                this,
                !isTabletLayout
            )
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // recreation does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // Only the phone layout gets a back arrow, since in tablet layout the fragment shares the
        // screen with the list.
        if (!isTabletLayout) {
            toolbarBinding?.toolbar?.setNavigationIcon(R.drawable.ic_zb_back)
            toolbarBinding?.toolbar?.setNavigationOnClickListener(ClickDispatcher(this, 7))
        }
        toolbarBinding?.toolbar?.setOnMenuItemClickListener(androidx.constraintlayout.compose.b_2(this))
        // Builds the menu for whatever link is known now. With no link yet, none of the status
        // cases match.
        updateMenuForStatus()
    }

    /**
     * Shows an OK-only alert saying the customer has no contact person. A BadTokenException from a
     * window that is already gone is swallowed, so the call never crashes.
     */
    override fun refreshList() {
        val baseActivity = mActivity
        val dialog = androidx.camera.camera2.internal.p2_2.d(
            baseActivity,
            baseActivity.getString(R.string.details_warning_no_contact_present)
        )
        androidx.camera.core.impl.utils.a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    override fun showContactPersons(contactPersons: ArrayList<ContactPerson>) {
        // The picker result comes back to onActivityResult under the same request code.
        val intent = Intent(mActivity, EmailContactChooseActivity::class.java)
        intent.putExtra("type", "sms_contacts")
        intent.putExtra("isCustomer", true)
        intent.putExtra("contact_person_list", contactPersons)
        // Request code 72: contacts chosen for sending the link via SMS
        startActivityForResult(intent, 72)
    }

    /**
     * Splits expiry_time on "-" as year-month-day, so YYYY-MM-DD gives part 0 as the year, part 1
     * as the month and part 2 as the day. A null expiry_time leaves all three fields null.
     */
    fun parseExpiryTime() {
        val parts = mPaymentLinkDetailsPresenter.paymentLinks?.expiry_time?.split("-")
        expiryDay = parts?.get(2)?.toInt()
        expiryMonth = parts?.get(1)?.toInt()
        expiryYear = parts?.get(0)?.toInt()
    }

    /**
     * In tablet layout, the list is reloaded and the details group is shown. On a phone, the
     * hosting activity is closed instead.
     */
    override fun showEmptyState() {
        hideProgress()
        if (isTabletLayout) {
            setButtonsEnabled(false, false)
        } else {
            mActivity.finish()
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        // Returns early when detached, since presenter callbacks can arrive after the fragment
        // leaves its activity.
        if (activity == null) return
        // Bound first so the layout's expressions see the current link before optional rows are
        // hidden.
        binding?.paymentLinks = mPaymentLinkDetailsPresenter.paymentLinks
        parseExpiryTime()
        
        val paymentLinks = mPaymentLinkDetailsPresenter.paymentLinks
        // Place of supply, tax name and customer email rows are each shown only when their value
        // is non-empty.
        if (paymentLinks?.place_of_supply_formatted.isNullOrEmpty()) {
            binding?.placeOfSupplyView?.visibility = View.GONE
        } else {
            binding?.placeOfSupplyView?.visibility = View.VISIBLE
        }
        
        if (paymentLinks?.tax_name.isNullOrEmpty()) {
            binding?.taxNameView?.visibility = View.GONE
        } else {
            binding?.taxNameView?.visibility = View.VISIBLE
        }

        if (paymentLinks?.customer_email.isNullOrEmpty()) {
            binding?.customerEmailView?.visibility = View.GONE
        } else {
            binding?.customerEmailView?.visibility = View.VISIBLE
        }

        // The photo is loaded only for a non-empty URL, so an empty one keeps the image view's
        // existing content.
        if (StringUtils.isNotEmpty(paymentLinks?.photo_url)) {
            val photoUrl = paymentLinks?.photo_url!!
            binding?.photoImageView?.let {
                CoilUtil.loadImage(it, PhotoRequestListener(photoUrl, 1))
            }
        }
        // A paid link's status cannot be clicked and is drawn in a semi-transparent color. Other
        // statuses keep the listener set in onViewCreated.
        when (paymentLinks?.status_formatted) {
            "Paid" -> {
                binding?.statusView?.setOnClickListener(null)
                binding?.statusView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_semi_transparent))
            }
        }
    }

    override fun hideProgress() {
        // Only the tablet layout has a ListFragment in R.id.container. Its list is reloaded so it
        // reflects this link's changes.
        if (isTabletLayout) (parentFragmentManager.findFragmentById(R.id.container) as? ListFragment)?.loadList()
    }

    override fun showError(errorCode: Int?, error: String?) {
        mActivity.handleNetworkError(errorCode!!, error)
    }

    /**
     * With isEnabled true, the progress bar shows while details, actions and toolbar hide. With
     * false and isError, the actions and toolbar return without details. With false alone, only
     * the details group is shown, and the actions and toolbar are left as they were.
     */
    override fun setButtonsEnabled(isEnabled: Boolean, isError: Boolean) {
        try {
            if (isEnabled) {
                binding?.progressBar?.root?.visibility = View.VISIBLE
                binding?.detailsGroup?.visibility = View.GONE
                binding?.actionsContainer?.visibility = View.GONE
                toolbarBinding?.root?.visibility = View.GONE
            } else {
                binding?.progressBar?.root?.visibility = View.GONE
                if (isError) {
                    binding?.detailsGroup?.visibility = View.GONE
                    binding?.actionsContainer?.visibility = View.VISIBLE
                    toolbarBinding?.root?.visibility = View.VISIBLE
                } else {
                    binding?.detailsGroup?.visibility = View.VISIBLE
                }
            }
            // Runs after the visibility change, because the menu is inflated only while the root
            // view is visible.
            updateMenuForStatus()
        }catch(e:Exception){
            // Any exception while switching views is reported as a non-fatal tagged with src
            // "payment_links", but only when the app delegate exists and Apptics is enabled.
            val hashMap = JSONObject()
            hashMap.put("src", "payment_links")
            try {
                val application = BaseAppDelegate.instance

                application?.let { baseAppDelegate ->
                    if (baseAppDelegate.isAppticsEnabled) {
                        // Report the exception to Apptics as a non-fatal
                        AppticsNonFatals.recordNonFatalException(e, hashMap)
                    }
                }
            }catch (e1:java.lang.Exception){
                e1.message!!
                BaseAppDelegate.isDebugBuild()
            }

        }
    }

    override fun onDone() {
        // Called once an action completes. The presenter reloads the link with the
        // "refresh_details" mode.
        mPaymentLinkDetailsPresenter.fetchDetails("refresh_details")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns null data, so nothing is sent.
        if (requestCode == 72 && data != null) {
            val contactPersons =
                data.getSerializableExtra("selected_contact_persons") as ArrayList<ContactPerson>
            val contactPersonIds = StringBuilder()
            // Joins the IDs with commas and no trailing separator. Three persons with IDs a, b and
            // c give "a,b,c".
            contactPersons.forEachIndexed { index, contactPerson ->
                contactPersonIds.append(contactPerson.contact_person_id)
                if (index != contactPersons.size - 1) {
                    contactPersonIds.append(",")
                }
            }
            try {
                // Sends the link to the chosen contact persons via SMS only
                mPaymentLinkDetailsPresenter.mAPIRequestController.sendPOSTRequest(
                    500,
                    mPaymentLinkDetailsPresenter.paymentLinkId,
                    "&can_send_via_sms=true&can_send_via_email=false" + "&contactperson_ids=" + contactPersonIds.toString(),
                    urlPath = "send",
                    module = APIUtil.getModulePath("payment_links")
                )
                // Switches to the loading layout while the send request is in flight. This line is
                // skipped if building the request throws.
                mPaymentLinkDetailsPresenter.mView?.setButtonsEnabled(true, true)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }
}

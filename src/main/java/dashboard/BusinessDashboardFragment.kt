/*
 * Shows a business dashboard screen with receivable and payable totals and overdue invoice and
 * bill counts. It builds a view holder from the inflated layout, sends four report and list
 * requests when the view is created, and fills in values as ZIApiController calls back through
 * notifySuccessResponse. Responses are told apart by request id and by the dataHash each request
 * carries, which the handler reads back from the ResponseHolder. enableServiceFeature sends a PUT
 * that turns on one of two services, stores the returned flag in the ServicePrefs shared
 * preferences and opens the matching module. apiController exists only from onViewCreated on, so a
 * request made before then is skipped through the null-safe call.
 */
package dashboard

import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener5
import app.listeners.ActionDispatcher
import app.listeners.ClickActionListener
import app.listeners.ClickDispatcher11
import app.listeners.ClickDispatcher3
import app.listeners.ClickDispatcher5
import app.listeners.ClickDispatcher6
import app.listeners.ClickDispatcher7
import app.listeners.ClickDispatcher8
import app.listeners.ClickHandler
import app.listeners.SwitchedClickListener
import app.bottomsheet.ClickListenerDispatcher
import cart.ui.OnClickDispatcher
import checkout.ui.CheckoutActionListener
import checkout.ui.CheckoutClickListener3
import checkout.ui.ViewClickDispatcher
import app.ui.click.ActionClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoLightTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.sdk.model.AgingData
import com.zoho.invoice.model.sdk.model.ListCountObj
import com.zoho.invoice.modules.common.details.email.ActionClickListener as EmailActionClickListener
import com.zoho.invoice.modules.common.list.ListClickListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import app.databinding.BottomSheetHolder
import app.databinding.FundTransferToolbarBinding
import app.databinding.ProgressBarBinding2
import app.listeners2.ScreenClickListener
import analytics.ModuleNavigator
import androidx.appcompat.widget.AppCompatImageView
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

/**
 * Passes itself to ZIApiController as the ApiResponseListener, so every request sent from here
 * reports back through notifySuccessResponse or notifyErrorResponse.
 */
class BusinessDashboardFragment : BaseFragment(), ApiResponseListener {
    /**
     * Exposed as a plain Java field; it stays null until onViewCreated creates it, and every
     * request method reaches it through this field.
     */
    @JvmField
    var apiController: ZIApiController? = null
    /**
     * Filled in by onCreateView once every required child view has been found; the handlers reach
     * views through it with null-safe calls.
     */
    @JvmField
    var binding: BottomSheetHolder? = null
    /**
     * Kept so onDestroyView can detach the same toggle from the activity's drawer that
     * setupToolbar attached it to.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Picks the payload from the entity name: "payment_links" sends
     * {"is_payment_links_enabled":"true"} with entity 496, and any other string, such as
     * "delivery_challan", sends {"is_raltatra_enabled":"true"} with entity 418. The entity number
     * travels in the dataHash so the 265 branch of notifySuccessResponse can tell the two services
     * apart.
     */
    fun enableServiceFeature(entity: String) {
        val hashMap = HashMap<String, Any>()
        val JSON = if (entity == "payment_links") {
            JSONObject(mapOf("is_payment_links_enabled" to "true")).toString()
        } else {
            JSONObject(mapOf("is_raltatra_enabled" to "true")).toString()
        }
        hashMap["json"] = JSON
        // This Int is what the success handler casts and compares with 418, so it must stay an Int
        // and stay in step with that comparison.
        hashMap["entity"] = if (entity == "payment_links") 496 else 418
        val apiController = apiController
        // Nothing is sent while apiController is still null, that is, before onViewCreated has
        // run.
        apiController?.sendPUTRequest(265, dataHash = hashMap)
    }

    /**
     * GONE also removes the progress view from layout. Every branch that ends a loading phase
     * calls this with false, and so does the error path.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding?.progressBar?.rootView?.visibility = View.VISIBLE
        } else binding?.progressBar?.rootView?.visibility = View.GONE
    }

    /**
     * Handles failures for any request id the same way: loading is hidden and the code and message
     * go to the host activity's error handling.
     */
    override fun notifyErrorResponse(
        requestId: Int?,
        responseObj: Any?,
        requestTag: String
    ) {
        // The cast throws if the controller delivers anything other than a ResponseHolder.
        val responseObject = responseObj as ResponseHolder
        setProgressVisible(false)
        mActivity.handleNetworkError(responseObject.errorCode, responseObject.message)
    }

    /**
     * Dispatches on the request id given when the request was sent: 265 for the PUT from
     * enableServiceFeature, 508 for both aging reports and 512 for both overdue counts.
     */
    override fun notifySuccessResponse(requestId: Int?, responseObj: Any?) {
        val responseObject = responseObj as ResponseHolder
        when (requestId) {
            265 -> {
                setProgressVisible(false)
                // The double-bang throws if apiController is null, but a 265 response can only
                // come back through a controller that exists.
                val preference = apiController!!.getResultObjfromJson(
                    responseObject.jsonString,
                    GeneralPreferenceResponse::class.java
                ).preference
                // Reads back the entity number sent by enableServiceFeature; the cast throws if
                // the key is missing or holds a non-Int.
                val service = responseObject.dataHash?.get("entity") as Int
                // Results are written with commit, which writes synchronously, so the getBoolean
                // read just below sees the new value.
                val service_pref = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                val edit_pref = service_pref?.edit()
                // 418 means the is_raltatra_enabled request; every other value, including 496,
                // falls to the payment-links branch.
                if (service == 418) {
                    // A null preference leaves the stored flag untouched, so the check below falls
                    // back to whatever was stored before, or false if nothing was.
                    if (preference != null) {
                        edit_pref?.putBoolean(
                            "is_raltatra_enabled",
                            preference.isRaltaTraEnabled() == true
                        )?.commit()
                    }
                    // The event is tracked whether or not the service ended up enabled.
                    TrackingUtils.trackEvent("Enable_Delivery_Challan", "Business_Dashboard")
                    // The empty if-branch lets control fall through to navigation only when the
                    // stored flag reads true; otherwise the handler returns without opening the
                    // module.
                    if (mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                            .getBoolean("is_raltatra_enabled", false))
                    else return

                    // Opens the "delivery_challan" module with this fragment as the source,
                    // reached only after the enabled flag has been stored and read back as true.
                    ModuleNavigator.navigateToModule(null, "delivery_challan", this)
                } else {
                    // Same store, track and check sequence as the 418 branch, but keyed on
                    // is_payment_links_enabled.
                    if (preference != null) {
                        edit_pref?.putBoolean(
                            "is_payment_links_enabled",
                            preference.isPaymentLinksEnabled() == true
                        )?.commit()
                    }
                    TrackingUtils.trackEvent("Enable_Payment_links", "Business_Dashboard")
                    if (mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                            .getBoolean("is_payment_links_enabled", false))
                    else return

                    ModuleNavigator.navigateToModule(null, "payment_links", this)
                }
            }

            // Both aging reports share id 508, so the dataHash marker set in onViewCreated decides
            // which total to fill. The two checks are separate ifs, so each response fills only
            // the value whose marker it carries.
            508 -> {
                setProgressVisible(false)
                if (responseObject.dataHash?.containsKey("invoiceAgingData") == true) {
                    val agingData = apiController?.getResultObjfromJson(
                        responseObject.jsonString,
                        AgingData::class.java
                    )
                    // A missing entity or total leaves the text set to null, which clears the
                    // view.
                    binding?.receivableValue?.text = agingData?.getEntity()?.getTotal_formatted()
                }
                if (responseObject.dataHash?.containsKey("billAgingData") == true) {
                    val agingData = apiController?.getResultObjfromJson(
                        responseObject.jsonString,
                        AgingData::class.java
                    )
                    binding?.payableValue?.text = agingData?.getEntity()?.getTotal_formatted()
                }
                // Content and the FAB are hidden in onViewCreated and first shown here, so they
                // appear with whichever aging response arrives first.
                binding?.rootLayout?.setVisibility(View.VISIBLE)
                binding?.fab?.setVisibility(View.VISIBLE)
            }

            // Both overdue counts share id 512; the "entity" string in the dataHash picks the
            // target view. The progress bar is not touched here, since the 508 responses hide it.
            512 -> {
                val listObject = apiController?.getResultObjfromJson(
                    responseObject.jsonString,
                    ListCountObj::class.java
                )
                val entity = responseObject.dataHash?.get("entity")
                // The isAdded check keeps a late response from writing to views after the fragment
                // has left its activity.
                if (entity == "invoices") {
                    // The count shown is the page context's total as a string; with no page
                    // context the text is cleared to null.
                    if (isAdded) binding?.overdueInvoicesCount?.text =
                        if (listObject?.getPageContext() != null) listObject.getPageContext()
                            .getTotal()
                            .toString() else null
                } else if (entity == "bills") {
                    if (isAdded) binding?.overdueBillsCount?.text = if (listObject?.getPageContext() != null) listObject.getPageContext()
                        .getTotal().toString() else null
                }
            }

        }
    }

    /**
     * Looks up each required child by id and builds BottomSheetHolder from them. If any lookup
     * fails, the labelled return leaves the run block early and the code after it throws with the
     * resource name of the id that was missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sdk_home_activity, container, false)
        // Every required view is looked up in turn; the first one missing is reported by its id below
        var id = R.id.banksmart_promotion_tv
        // Each step updates id before its lookup, so when a return happens, id still names the
        // view that was not found.
        run findViews@{
            val banksmartPromotionTv =
                ViewBindings.findChildViewById<RobotoLightTextView>(view, id) ?: return@findViews
            id = R.id.bill_count
            // A lookup whose result is discarded only checks that the view exists; it still fails
            // inflation if that view is absent.
            ViewBindings.findChildViewById<RobotoMediumTextView>(view, id) ?: return@findViews
            id = R.id.bills_button
            val billsButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            // The cast throws ClassCastException if the layout root is not a FrameLayout; that
            // error bypasses the missing-view message below.
            val rootView = view as FrameLayout
            id = R.id.business_dashboard_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@findViews
            // The toolbar view is wrapped in its own binding, which supplies the toolbar used by
            // onViewCreated and setupToolbar.
            val toolbarBinding = FundTransferToolbarBinding.bind(toolbarView)
            id = R.id.call_icon
            val callIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@findViews
            id = R.id.close_fab
            val closeFab = ViewBindings.findChildViewById<FloatingActionButton>(view, id) ?: return@findViews
            id = R.id.contacts_button
            val contactsButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.create_bill_button
            val createBillButton =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, id) ?: return@findViews
            id = R.id.create_invoice_button
            val createInvoiceButton =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, id) ?: return@findViews
            id = R.id.dashboard_button
            val dashboardButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.delivery_challan_button
            val raltaTraButton =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.email_icon
            val emailIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@findViews
            id = R.id.empty_view
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.eway_bills
            val ewayBills = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.fab
            val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, id) ?: return@findViews
            id = R.id.fab_overlay
            val fabOverlay = ViewBindings.findChildViewById<View>(view, id) ?: return@findViews
            id = R.id.from_label
            ViewBindings.findChildViewById<RobotoLightTextView>(view, id) ?: return@findViews
            id = R.id.guideline
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@findViews
            id = R.id.icici_info_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@findViews
            id = R.id.insta_vendor_payment
            val instaVendorPayment =
                ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@findViews
            id = R.id.invoice_count
            ViewBindings.findChildViewById<RobotoMediumTextView>(view, id) ?: return@findViews
            id = R.id.invoices_button
            val invoicesButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.more_options_button
            val moreOptionsButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.overdue_bills
            val overdueBills = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@findViews
            id = R.id.overdue_bills_count
            val overdueBillsCount =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, id) ?: return@findViews
            id = R.id.overdue_invoices
            val overdueInvoices = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@findViews
            id = R.id.overdue_invoices_count
            val overdueInvoicesCount =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, id) ?: return@findViews
            id = R.id.overedue_bills_txt
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@findViews
            id = R.id.overedue_invoices_txt
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@findViews
            id = R.id.pay_bills
            val payBills = ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@findViews
            id = R.id.payable_label
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@findViews
            id = R.id.payable_section
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@findViews
            id = R.id.payable_value
            val payableValue =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, id) ?: return@findViews
            id = R.id.payment_made_button
            val paymentMadeButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.payments_link_button
            val paymentsLinkButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.payments_received_button
            val paymentsReceivedButton =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.progress_bar
            val progressBarView = ViewBindings.findChildViewById<View>(view, id) ?: return@findViews
            // The cast throws if the progress_bar view is not a ProgressBar.
            val progressBar = ProgressBarBinding2(progressBarView as ProgressBar)
            id = R.id.purchase_order_button
            val purchaseOrderButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.receivable_from_label
            ViewBindings.findChildViewById<RobotoLightTextView>(view, id) ?: return@findViews
            id = R.id.receivable_label
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@findViews
            id = R.id.receivable_value
            val receivableValue =
                ViewBindings.findChildViewById<RobotoMediumTextView>(view, id) ?: return@findViews
            id = R.id.receivables_section
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@findViews
            id = R.id.root_layout
            val rootLayout = ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@findViews
            id = R.id.root_linear_layout
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.screen_container
            ViewBindings.findChildViewById<View>(view, id) ?: return@findViews
            id = R.id.send_remainder
            val sendRemainder =
                ViewBindings.findChildViewById<RobotoRegularTextView>(view, id) ?: return@findViews
            id = R.id.sub_fab_layout
            val subFabLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.support_icon
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@findViews
            id = R.id.support_msg
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            id = R.id.vendors_button
            val vendorsButton = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@findViews
            // rootView is passed twice, in the first and fourth positions, so both constructor
            // slots hold the layout root.
            binding = BottomSheetHolder(
                rootView,
                banksmartPromotionTv,
                billsButton,
                rootView,
                toolbarBinding,
                callIcon,
                closeFab,
                contactsButton,
                createBillButton,
                createInvoiceButton,
                dashboardButton,
                raltaTraButton,
                emailIcon,
                ewayBills,
                fab,
                fabOverlay,
                instaVendorPayment,
                invoicesButton,
                moreOptionsButton,
                overdueBills,
                overdueBillsCount,
                overdueInvoices,
                overdueInvoicesCount,
                payBills,
                payableValue,
                paymentMadeButton,
                paymentsLinkButton,
                paymentsReceivedButton,
                progressBar,
                purchaseOrderButton,
                receivableValue,
                rootLayout,
                sendRemainder,
                subFabLayout,
                vendorsButton
            )
            // This is the only successful exit; reaching the code after the run block means a
            // lookup failed.
            return rootView
        }
        // For example, if fab is absent, id still holds R.id.fab here, and the message carries
        // that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The dashboard is a top-level screen of the drawer: the drawer is unlocked and the toolbar's
     * navigation button (the drawer toggle) opens and closes it.
     */
    private fun setupToolbar() {
        // Without a drawer_layout in the activity the toolbar keeps no drawer toggle and
        // drawerToggle stays null.
        val drawer = mActivity.findViewById<DrawerLayout>(R.id.drawer_layout) ?: return
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        val toggle = ActionBarDrawerToggle(
            mActivity,
            drawer,
            binding?.businessDashboardToolbar?.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The toggle must listen to the drawer so its indicator follows drawer slides and opens.
        drawer.addDrawerListener(toggle)
        drawerToggle = toggle
        // Brings the indicator in line with the drawer's current open or closed state right after
        // it is attached.
        toggle.syncState()
    }

    /**
     * The drawer belongs to the activity and outlives this view, so the toggle bound to this
     * view's toolbar is removed before the view goes away.
     */
    override fun onDestroyView() {
        drawerToggle?.let { mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)?.removeDrawerListener(it) }
        drawerToggle = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than in onCreateView, so every request in this method and every
        // later enableServiceFeature call uses this controller.
        apiController = ZIApiController(mActivity.applicationContext, this)
        // Kept hidden until the first 508 response makes it visible; only the progress bar shows
        // meanwhile.
        binding?.rootLayout?.setVisibility(View.GONE)
        binding?.businessDashboardToolbar?.toolbar?.let {
            it.title = getString(R.string.business_dashboard)
            // The toolbar becomes the activity's action bar before setupToolbar attaches the
            // drawer toggle to it.
            mActivity.setSupportActionBar(it)
            setupToolbar()
        }
        val navigationView: NavigationView? = mActivity.findViewById(R.id.nav_view)
        val headerView: View? = navigationView?.getHeaderView(0)
        // Puts the stored organization name in the navigation drawer header, if the drawer and its
        // header are present.
        headerView?.findViewById<TextView?>(R.id.org_name)
            ?.setText(context?.let { PreferenceUtil.getOrganizationName(it) })
        setProgressVisible(true)
        val date = Calendar.getInstance().time
        // report_date uses the device's default time zone and ASCII digits, in the yyyy-MM-dd form.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = sdf.format(date)
        // The query string is built as prefix + today + suffix, so the date lands right after
        // report_date=, giving "...&report_date=<today>&interval_type=days...".
        val invoiceAgingSummaryURL =
            "&formatneeded=true&from_dashboard=true&aging_by=invoiceduedate&show_by=overdueamount&report_date="
        val agingSummaryParameters =
            "&interval_type=days&interval_range=15&number_of_columns=4&group_by=customer&sort_column=customer_name&sort_order=A&include_credit_notes=false"
        val serviceURL = "reports/aragingsummary"
        var additionalHashMap = HashMap<String, Any>()
        // This marker is what the 508 handler checks to route the result into receivableValue.
        additionalHashMap["invoiceAgingData"] = true
        var apiCont = apiController
        apiCont?.sendGETRequest(
            508,
            additionalParams = invoiceAgingSummaryURL + today + agingSummaryParameters,
            dataHash = additionalHashMap,
            module = serviceURL
        )
        val billAgingSummaryURL =
            "&formatneeded=true&from_dashboard=true&aging_by=billduedate&show_by=overdueamount&report_date="
        val billsAgingParameters =
            "&interval_type=days&interval_range=15&number_of_columns=4&group_by=vendor&sort_column=vendor_name&sort_order=A&include_vendor_credit_notes=false"
        // A fresh map is used so the bill request does not carry the invoice marker too; sharing
        // one map would make both 508 checks match.
        additionalHashMap = HashMap()
        additionalHashMap["billAgingData"] = true
        apiCont = apiController
        apiCont?.sendGETRequest(
            508,
            additionalParams = billAgingSummaryURL + today + billsAgingParameters,
            dataHash = additionalHashMap,
            module = "reports/apagingsummary"
        )
        // Each 512 request carries its own entity string, which the handler compares with
        // "invoices" and "bills".
        var dataHashMap = HashMap<String, Any>()
        dataHashMap["entity"] = "invoices"
        // The double-bang relies on apiController having been assigned at the top of this method.
        apiController!!.sendGETRequest(
            512,
            additionalParams = "&response_option=2&filter_by=Status.OverDue",
            dataHash = dataHashMap,
            module = "invoices"
        )
        dataHashMap = HashMap()
        dataHashMap["entity"] = "bills"
        apiController!!.sendGETRequest(
            512,
            additionalParams = "&response_option=2&filter_by=Status.Overdue",
            dataHash = dataHashMap,
            module = "bills"
        )
        val userId = InvoiceUtil.getStoredUserId(mActivity)
        var bankPromotionText: String = getString(R.string.bankPromotionText)
        // When a user id is stored, it is appended in bold and single quotes: with id 42 the text
        // becomes the base string followed by " <b>'42'</b>".
        if (!TextUtils.isEmpty(userId)) {
            bankPromotionText =
                bankPromotionText + " " + "<b>" + "\'" + userId + "\'" + "</b>"
        }
        // Html.fromHtml turns the <b> tags into bold styling instead of showing them literally.
        binding?.banksmartPromotionTv?.setText(Html.fromHtml(bankPromotionText))
        val mainNavigationActivity: MainNavigationActivity =
            activity as MainNavigationActivity
        // Each listener receives this fragment and an integer; what a click does is defined in the
        // listener classes. Buttons get no listener if binding is null.
        binding?.invoicesButton?.setOnClickListener(CheckoutActionListener(this, 15));
        binding?.dashboardButton?.setOnClickListener(CheckoutClickListener3(this, 15));
        binding?.createInvoiceButton?.setOnClickListener(ViewClickDispatcher(this, 13));
        binding?.createBillButton?.setOnClickListener(cart.customer.ui.ViewClickDispatcher(this, 14));
        binding?.paymentsLinkButton?.setOnClickListener(ListClickListener(this, 11));
        binding?.raltaTraButton?.setOnClickListener(SwitchedClickListener(this, 16));
        binding?.contactsButton?.setOnClickListener(androidx.navigation.b_2(this, 15));
        binding?.vendorsButton?.setOnClickListener(ScreenClickListener(this, 13));
        binding?.purchaseOrderButton?.setOnClickListener(ClickDispatcher7(this, 17))
        binding?.billsButton?.setOnClickListener(ClickDispatcher8(this, 19))
        binding?.paymentMadeButton?.setOnClickListener(ClickDispatcher6(this, 16))
        binding?.overdueInvoices?.setOnClickListener(ClickDispatcher11(this, 20))
        binding?.overdueBills?.setOnClickListener(ActionClickListener(this, 24))
        binding?.emailIcon?.setOnClickListener(ActionDispatcher(this, 16))
        binding?.callIcon?.setOnClickListener(app.listeners.DispatchClickListener(this, 14))
        binding?.payBills?.setOnClickListener(ui.listeners.DispatchClickListener(this, 17))
        binding?.sendRemainder?.setOnClickListener(OnClickDispatcher(this, 15))
        binding?.instaVendorPayment?.setOnClickListener(ClickDispatcher3(this, 18))
        // ClickListenerDispatcher takes its arguments in the other order, the integer first and
        // the fragment second.
        binding?.paymentsReceivedButton?.setOnClickListener(ClickListenerDispatcher(14, this))
        binding?.ewayBills?.setOnClickListener(ActionClickListener2(this, 14))
        binding?.moreOptionsButton?.setOnClickListener(ClickActionListener(this, 18))
        binding?.fabOverlay?.setOnClickListener(ClickHandler(this, 16))
        binding?.fab?.setOnClickListener(ClickDispatcher5(this, 14))
        binding?.closeFab?.setOnClickListener(EmailActionClickListener(this, 8))
        binding?.paymentsLinkButton?.setOnClickListener(ListClickListener(this, 11))
        binding?.raltaTraButton?.setOnClickListener(ActionClickListener5(this, 14))
    }
}

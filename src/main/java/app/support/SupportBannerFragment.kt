/*
 * Shows a banner screen that holds either a contact-support card or a webinar card, chosen by the
 * "can_show_contact_support_banner" fragment argument. onCreateView inflates the layout, checks
 * that every required child view exists and assembles the nested bindings. onViewCreated then
 * creates a PreferencesHolder over the "ServicePrefs" preferences, fills in text and visibility,
 * and wires the click listeners. Webinar taps go to openWebinar, which picks a URL, opens it
 * through the signed-in session or a plain browser, and records a tracking event. onDestroyView
 * drops the binding and detaches the holder, so all view access uses safe calls.
 */
package app.support

import databinding.ContactSupportBannerBinding
import databinding.SupportBannerBinding
import databinding.WebinarLayoutBinding

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TokenCallbackHandler

/**
 * The binding is non-null only between onCreateView and onDestroyView, so every `binding?.` chain
 * does nothing outside that window instead of failing.
 */
class SupportBannerFragment : BaseFragment() {

    /**
     * Set in onViewCreated and only detached, not cleared, in onDestroyView. openWebinar reads its
     * preferences for tracking, so a tap handled with no holder records the edition as the string
     * "null".
     */
    @JvmField
    var presenter: PreferencesHolder?=null

    @JvmField
    var binding : SupportBannerBinding?=null

    /**
     * The layout is inflated with a null parent and attachToRoot false, so no container is
     * involved and layout parameters are not resolved against one. Any missing child throws before
     * a binding is stored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.support_and_cross_promotion_banner, null, false)

        // Every required child has to be present; the first missing one is reported by its resource name
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Some lookups below only prove that a view exists and discard the result, because the
        // binding constructors take just a subset of the found views.
        val contactSupportView = ViewBindings.findChildViewById<View>(view, R.id.contact_support_layout)
            ?: throw missingView(view, R.id.contact_support_layout)
        val callTiming = ViewBindings.findChildViewById<RobotoRegularTextView>(contactSupportView, R.id.call_timing)
            ?: throw missingView(contactSupportView, R.id.call_timing)
        val callUs = ViewBindings.findChildViewById<RobotoMediumTextView>(contactSupportView, R.id.call_us)
            ?: throw missingView(contactSupportView, R.id.call_us)
        ViewBindings.findChildViewById<RobotoRegularTextView>(contactSupportView, R.id.message)
            ?: throw missingView(contactSupportView, R.id.message)
        ViewBindings.findChildViewById<RobotoMediumTextView>(contactSupportView, R.id.need_assistance)
            ?: throw missingView(contactSupportView, R.id.need_assistance)
        ViewBindings.findChildViewById<LinearLayout>(contactSupportView, R.id.support_layout)
            ?: throw missingView(contactSupportView, R.id.support_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(contactSupportView, R.id.title)
            ?: throw missingView(contactSupportView, R.id.title)
        val writeToUs = ViewBindings.findChildViewById<RobotoMediumTextView>(contactSupportView, R.id.write_to_us)
            ?: throw missingView(contactSupportView, R.id.write_to_us)
        // The casts here and at the webinar and root bindings throw ClassCastException if the
        // layout's views are not of these types.
        val contactSupportBinding = ContactSupportBannerBinding(
            contactSupportView as MaterialCardView,
            callTiming,
            callUs,
            writeToUs
        )

        val webinarView = ViewBindings.findChildViewById<View>(view, R.id.webinar_layout)
            ?: throw missingView(view, R.id.webinar_layout)
        val attendWebinarButton = ViewBindings.findChildViewById<RobotoMediumTextView>(webinarView, R.id.attend_webinar_button)
            ?: throw missingView(webinarView, R.id.attend_webinar_button)
        val dateAndTime = ViewBindings.findChildViewById<RobotoMediumTextView>(webinarView, R.id.date_and_time)
            ?: throw missingView(webinarView, R.id.date_and_time)
        val helpAndSupportText = ViewBindings.findChildViewById<RobotoMediumTextView>(webinarView, R.id.help_and_support_text)
            ?: throw missingView(webinarView, R.id.help_and_support_text)
        val indiaWebinarLayout = ViewBindings.findChildViewById<MaterialCardView>(webinarView, R.id.india_webinar_layout)
            ?: throw missingView(webinarView, R.id.india_webinar_layout)
        val kenyaUkWebinarLayout = ViewBindings.findChildViewById<LinearLayout>(webinarView, R.id.kenya_uk_webinar_layout)
            ?: throw missingView(webinarView, R.id.kenya_uk_webinar_layout)
        ViewBindings.findChildViewById<LinearLayout>(webinarView, R.id.live_webinar)
            ?: throw missingView(webinarView, R.id.live_webinar)
        ViewBindings.findChildViewById<RobotoMediumTextView>(webinarView, R.id.live_webinar_text)
            ?: throw missingView(webinarView, R.id.live_webinar_text)
        val webinarButton = ViewBindings.findChildViewById<RobotoRegularTextView>(webinarView, R.id.webinar_button)
            ?: throw missingView(webinarView, R.id.webinar_button)
        val webinarDescHeading = ViewBindings.findChildViewById<RobotoMediumTextView>(webinarView, R.id.webinar_desc_heading)
            ?: throw missingView(webinarView, R.id.webinar_desc_heading)
        val webinarDescSubtext = ViewBindings.findChildViewById<RobotoRegularTextView>(webinarView, R.id.webinar_desc_subtext)
            ?: throw missingView(webinarView, R.id.webinar_desc_subtext)
        ViewBindings.findChildViewById<LottieAnimationView>(webinarView, R.id.webinar_live_animation)
            ?: throw missingView(webinarView, R.id.webinar_live_animation)
        val webinarBinding = WebinarLayoutBinding(
            webinarView as LinearLayout,
            attendWebinarButton,
            dateAndTime,
            helpAndSupportText,
            indiaWebinarLayout,
            kenyaUkWebinarLayout,
            webinarButton,
            webinarDescHeading,
            webinarDescSubtext
        )

        // The inflated top-level view must be a LinearLayout. The stored binding is what
        // onViewCreated and the listeners reach through.
        val root = view as LinearLayout
        binding = SupportBannerBinding(root, contactSupportBinding, webinarBinding)
        return root
    }

    /**
     * The binding is cleared before the holder is detached and before the superclass runs, so late
     * callbacks see a null binding rather than stale views.
     */
    override fun onDestroyView() {
        binding = null
        presenter?.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mode 0 is Context.MODE_PRIVATE. The holder gets its preferences before attachView, so
        // they are already set once it is attached.
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", 0)
        val holder = PreferencesHolder()
        holder.preferences = sharedPreferences
        presenter = holder
        holder.attachView(this)
        // The result is null when the fragment has no arguments, and then neither branch runs and
        // both cards keep their layout visibility. With arguments but no such key,
        // Bundle.getBoolean gives false, which leads to the webinar branch.
        val canShowContactSupportBanner = arguments?.getBoolean("can_show_contact_support_banner")
        if (canShowContactSupportBanner == true){
            binding?.contactSupportBannerLayout?.root?.visibility = View.VISIBLE
            binding?.contactSupportBannerLayout?.phoneNumber?.text = run {
                // The organization's version is looked up, but the timing placeholder is left empty
                PreferenceUtil.getVersion(PreferenceUtil.getPreferences(mActivity))
                getString(R.string.zb_call_us_on_time, "")
            }
        }else if (arguments?.getBoolean("can_show_contact_support_banner") == false){
            if ("com.zoho.erp.retail" == "com.zoho.books"){
                // Maps the edition to a case number: kenya is 1, uk is 2 and canada is 3. Any
                // other edition, or a null holder, leaves -1, which takes the default case.
                val version = presenter?.preferences?.let { PreferenceUtil.getVersion(it) }
                var typeOfVersion = -1
                when(version){
                    Version.kenya -> typeOfVersion = 1
                    Version.uk -> typeOfVersion = 2
                    Version.canada -> typeOfVersion  = 3
                    else -> {}
                }
                when(typeOfVersion){
                    1 -> {
                        // Kenya gets two description lines and a session time, and shows the first
                        // layout with its divider.
                        binding?.webinarLayout?.webinarDescription1?.text = getString(R.string.zb_ke_webinar_desc_1)
                        binding?.webinarLayout?.webinarDescription2?.text = getString(R.string.zb_ke_webinar_desc_2)
                        binding?.webinarLayout?.webinarTime?.text = getString(R.string.zb_ke_webinar_time)
                        binding?.webinarLayout?.layout1?.visibility = View.VISIBLE
                        binding?.webinarLayout?.layoutDivider?.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding?.webinarLayout?.webinarDescription1?.text = getString(R.string.zb_uk_trial_webinar_desc)
                        // UK uses a single description, so the second line is removed from layout
                        // with GONE instead of left blank.
                        binding?.webinarLayout?.webinarDescription2?.visibility = View.GONE
                        binding?.webinarLayout?.webinarTime?.text = getString(R.string.zb_uk_trial_webinar_time)
                        binding?.webinarLayout?.layout1?.visibility = View.VISIBLE
                        binding?.webinarLayout?.layoutDivider?.visibility = View.VISIBLE
                    }
                    3 -> {
                        // With the Int default -1 the extension calls getInt. A detached fragment
                        // has a null context, which makes planCode null. Plan codes 0 and 2 get
                        // the trial heading, and anything else, such as 1, -1 or null, gets the
                        // paid heading.
                        val planCode = context?.getSharedPreferences("ServicePrefs", 0)?.getPreference("plan_code",
                            -1)
                        if (planCode==0 || planCode==2) {
                            binding?.webinarLayout?.webinarText?.text =
                                getString(R.string.zb_ca_trial_webinar_heading)
                        } else {
                            binding?.webinarLayout?.webinarText?.text =
                                getString(R.string.zb_ca_paid_webinar_heading)
                        }
                        binding?.webinarLayout?.layout1?.visibility = View.VISIBLE
                        binding?.webinarLayout?.webinarTextView?.visibility = View.VISIBLE
                    }
                    else -> {
                        // Editions without their own case get the same generic visibility as the
                        // fallback below.
                        binding?.webinarLayout?.layout1?.visibility = View.VISIBLE
                        binding?.webinarLayout?.webinarTextView?.visibility = View.VISIBLE
                    }
                }
            }
            else{
                binding?.webinarLayout?.layout1?.visibility = View.VISIBLE
                binding?.webinarLayout?.webinarTextView?.visibility = View.VISIBLE
            }
        }

        // Both webinar views lead to the same openWebinar flow.
        binding?.webinarLayout?.webinarDescription?.setOnClickListener {
            openWebinar()
        }

        binding?.webinarLayout?.txtWebinar?.setOnClickListener{
            openWebinar()
        }

        // Email support opens the support URL from InvoiceUtil in a browser.
        binding?.contactSupportBannerLayout?.emailLayout?.setOnClickListener {
            val supportUrl = InvoiceUtil.getSupportUrl(mActivity)
            InvoiceUtil.openUrlInBrowser(mActivity,supportUrl)
        }
        // The call action passes the service number together with the edition converted to text,
        // which is "null" when no edition is stored.
        binding?.contactSupportBannerLayout?.creadential?.setOnClickListener {
            val serviceNumber = PreferenceUtil.getServiceNumber(mActivity)
            val value: String? =
                PreferenceUtil.getVersion(PreferenceUtil.getPreferences(mActivity)).toString()
            InvoiceUtil.contactService(
                mActivity,
                serviceNumber,
                value
            )
        }


    }

    /**
     * Builds the webinar URL first, then opens it, then tracks the tap. In the first branch, india
     * and kenya have fixed links, uk and canada use the trial link for plan codes 0 or 2 and the
     * paid link otherwise, and other editions use InvoiceUtil's default webinar URL.
     */
    fun openWebinar() {
        val webinarsUrl: String = if ("com.zoho.erp.retail" == "com.zoho.books"){
            val planCode = mActivity
                .getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                .getPreference("plan_code", -1)
            when (PreferenceUtil.getVersion(mActivity)) {
                Version.india -> {
                    mActivity.resources.getString(R.string.zb_india_webinar_link)
                }
                Version.uk -> {
                    if (planCode == 0 || planCode == 2) {
                        mActivity.resources.getString(R.string.zb_uk_trial_webinar_link)
                    } else {
                        mActivity.resources.getString(R.string.zb_uk_paid_webinar_link)
                    }
                }
                Version.canada -> {
                    if (planCode == 0 || planCode == 2) {
                        mActivity.resources.getString(R.string.zb_ca_trial_webinar_link)
                    } else {
                        mActivity.resources.getString(R.string.zb_ca_paid_webinar_link)
                    }
                }
                Version.kenya -> {
                    mActivity.resources.getString(R.string.zb_kenya_webinar_link)
                }
                else -> InvoiceUtil.getWebinarsUrl(mActivity)
            }
        } else if ("com.zoho.erp.retail" == "com.zoho.zsm") {
            getString(R.string.zsm_webinar_link)
        } else InvoiceUtil.getWebinarsUrl(
            mActivity
        )

        // When a current user exists, the URL opens through the OAuth SDK's signed-in flow with a
        // token callback. Otherwise it opens in the browser, and that choice is logged.
        try {
            IAMOAuth2SDK.getInstance(mActivity).let {
                val userData = IAMOAuth2SDKImpl.currentUser
                if (userData != null) {
                    it.openUrlSignedIn(
                        webinarsUrl, userData,
                        TokenCallbackHandler(mActivity)
                    )
                } else {
                    InvoiceUtil.openUrlInBrowser(mActivity,webinarsUrl)
                    InvoiceUtil.logEventWithParams(
                        "help_and_support",
                        "load_url_in_browser",
                        null
                    )
                }
            }

        } catch (e: Exception) {
            // The non-fatal report is sent only when an app delegate exists and reporting is
            // enabled. The browser fallback then runs either way, so a failure in the signed-in
            // path still opens the URL.
            BaseAppDelegate.instance?.let {
                if (it.isAppticsEnabled) AppticsNonFatals.recordNonFatalException(e, null)
            }
            InvoiceUtil.openUrlInBrowser(mActivity,webinarsUrl)
            InvoiceUtil.logEventWithParams(
                "help_and_support",
                "load_url_in_browser",
                null
            )
        }
        // Tracking runs after every path, including the exception fallback, with the edition read
        // from the holder's preferences.
        val properties: HashMap<String, String> = HashMap()
        properties["organization_edition"] =
            presenter?.preferences?.let { PreferenceUtil.getVersion(it) }.toString()
        TrackingUtils.trackEventWithProperties(
            "attend_webinar",
            "help_and_support",
            properties
        )
    }


}

// Reads a stored value by the requested type; unsupported types are rejected
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> SharedPreferences.getPreference(key: String, defaultValue: T): T {
    // T is taken from the default value, so the stored type is chosen at the call site. For
    // example, getPreference("plan_code", -1) resolves T to Int and calls getInt("plan_code", -1).
    // The fixed fallbacks after `as?` apply only when the default is not of the matched type.
    return when (T::class) {
        String::class -> getString(key, defaultValue as? String ?: "") as T
        Int::class -> getInt(key, defaultValue as? Int ?: -1) as T
        Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T
        Float::class -> getFloat(key, defaultValue as? Float ?: -1.0f) as T
        Long::class -> getLong(key, defaultValue as? Long ?: -1L) as T
        // The cast to Set<String> is unchecked, so the element type of the default is not verified
        // at runtime.
        Set::class -> getStringSet(key, defaultValue as? Set<String> ?: emptySet()) as T
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}

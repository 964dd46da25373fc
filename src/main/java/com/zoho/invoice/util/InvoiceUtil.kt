package com.zoho.invoice.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.webkit.WebView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * App-wide helpers: the application context, network state, locale, toasts, mail/phone/browser
 * intents and a few organisation settings read from the shared preferences.
 */
object InvoiceUtil {

    /** The object itself, for Java callers that hold it as a value. */
    @JvmField
    val instance: InvoiceUtil = this

    private const val TAG = "InvoiceUtil"
    private const val USER_PREFS = "UserPrefs"
    private const val SERVICE_PREFS = "ServicePrefs"
    private const val SUPPORT_EMAIL = "support@books-vendor.example"
    private const val HELP_BASE_URL = "https://www.books-vendor.example/help/"
    private const val WEBINARS_URL = "https://www.books-vendor.example/webinars/"

    // ---- context ----

    /** The application context (the running app delegate). */
    @JvmStatic
    fun getAppContext(): Context = BaseAppDelegate.instance!!.applicationContext

    @JvmStatic
    val context: Context
        get() = getAppContext()

    /** The application label, as shown under the launcher icon. */
    @JvmStatic
    val appName: String
        get() = getAppContext().applicationInfo.loadLabel(getAppContext().packageManager).toString()

    /** The context of [owner] (a Context, Fragment or View), or the app context when it has none. */
    @JvmStatic
    fun getContextOf(owner: Any?): Context? = when (owner) {
        is Context -> owner
        is androidx.fragment.app.Fragment -> owner.context
        is android.view.View -> owner.context
        else -> null
    } ?: BaseAppDelegate.instance?.applicationContext

    /** The Activity a (possibly wrapped) context belongs to, or null. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic fun getActivity(context: Context?): Activity? = findActivity(context)
    @JvmStatic fun unwrapActivity(context: Context?): Activity? = findActivity(context)

    private fun userPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)

    private fun servicePrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE)

    // ---- network ----

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = (context ?: return false).getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)

    /** Opens a connection to [url] carrying the app's user agent and the signed-in user's auth headers. */
    @JvmStatic
    fun openAuthenticatedConnection(url: String): HttpURLConnection = openAuthenticatedConnection(URL(url))

    @JvmStatic
    fun openAuthenticatedConnection(url: URL): HttpURLConnection {
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("User-Agent", APIUtil.userAgent)
        for ((key, value) in com.zoho.util.AccessTokenUtil.getAuthHeaders(getAppContext())) connection.setRequestProperty(key, value)
        return connection
    }

    /** Full API address for [url], as [APIUtil.buildApiUrl] builds it. */
    @JvmStatic
    fun buildApiUrl(url: String, resourcePath: String?, additionalParams: String): String =
        APIUtil.buildApiUrl(url, resourcePath, additionalParams)

    // ---- messages and intents ----

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Shows or dismisses [progressDialog]. */
    @JvmStatic
    fun showProgressDialog(context: Context?, progressDialog: ProgressDialog?, show: Boolean) {
        if (progressDialog == null) return
        val activity = findActivity(context)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        if (show) progressDialog.show() else if (progressDialog.isShowing) progressDialog.dismiss()
    }

    @JvmStatic
    fun underlineText(text: CharSequence?): SpannableString {
        val spannable = SpannableString(text ?: "")
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        return spannable
    }

    @JvmStatic
    fun openUrlInBrowser(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No browser for $url", e)
        }
    }

    /** Opens the help page at [path] under the help site. */
    @JvmStatic
    fun openHelpPage(context: Context?, path: String?) {
        openUrlInBrowser(context, HELP_BASE_URL + path.orEmpty().replace(" ", "-"))
    }

    @JvmStatic
    fun getSupportUrl(context: Context?): String = HELP_BASE_URL

    @JvmStatic
    fun getWebinarsUrl(context: Context?): String = WEBINARS_URL

    /** The support mail address for the organisation's region. */
    @JvmStatic
    fun getSupportEmail(context: Context?): String =
        context?.let { servicePrefs(it).getString("support_email", null) }?.takeIf { it.isNotEmpty() } ?: SUPPORT_EMAIL

    /** Device and account details appended to support mails. */
    @JvmStatic
    fun getSupportFooter(context: Context?, title: String?): String = buildString {
        append("\n\n").append(title.orEmpty()).append("\n")
        append("App version: ").append(appVersionName(context)).append("\n")
        append("Android: ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n")
        append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n")
        if (context != null) {
            append("User: ").append(getStoredUserId(context)).append("\n")
            append("Organization: ").append(PreferenceUtil.getOrgId(context))
        }
    }

    private fun appVersionName(context: Context?): String = try {
        context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }

    /** Opens the mail app with [body] and [subject] to [to] (support when null). */
    @JvmStatic
    @JvmOverloads
    fun sendEmail(context: Context?, body: String?, subject: String?, to: String? = null) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to ?: getSupportEmail(context)))
            .putExtra(Intent.EXTRA_SUBJECT, subject.orEmpty())
            .putExtra(Intent.EXTRA_TEXT, body.orEmpty())
        try {
            context.startActivity(Intent.createChooser(intent, subject.orEmpty()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            showToast(context, getSupportEmail(context))
        }
    }

    /** A feedback mail to support; the footer carries the device details. */
    @JvmStatic
    @JvmOverloads
    @Throws(PackageManager.NameNotFoundException::class)
    fun sendFeedbackIntent(context: Context?, body: String?, subject: String? = null, to: String? = null) {
        sendEmail(context, body.orEmpty() + getSupportFooter(context, ""), subject ?: "Feedback", to?.takeIf { it.isNotEmpty() })
    }

    @JvmStatic
    fun sendFeedback(context: Context?, body: String?, subject: String?) = sendFeedbackIntent(context, body, subject)

    /** A feedback mail; [withFooter] adds the device details. Java callers handle a missing package. */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun sendFeedbackEmail(context: Context?, subject: String?, withFooter: Boolean) {
        sendEmail(context, if (withFooter) getSupportFooter(context, "") else "", subject)
    }

    /** A feedback mail whose subject is the string resource [subjectRes] followed by [detail]. */
    @JvmStatic
    fun sendFeedbackMail(subjectRes: Int, context: Context?, detail: String?) {
        if (context == null) return
        sendFeedbackIntent(context, "", context.getString(subjectRes) + " " + detail.orEmpty())
    }

    @JvmStatic
    fun sendEmailWithSubject(subjectRes: Int, context: Context?, detail: String?) = sendFeedbackMail(subjectRes, context, detail)

    /** Mail to support about [source] ("Settings", a screen name ...). */
    @JvmStatic
    @JvmOverloads
    fun contactSupport(context: Context?, source: String?, subject: String? = null) {
        sendFeedbackIntent(context, "", subject ?: "Support request ($source)")
    }

    /** Calls the support line [serviceNumber] for [label]. */
    @JvmStatic
    fun contactService(context: Context?, serviceNumber: String?, label: String?) {
        dialPhoneNumber(context, serviceNumber)
    }

    @JvmStatic
    fun dialPhoneNumber(context: Context?, contactNumber: String?) {
        if (context == null) return
        val uri = if (contactNumber.isNullOrEmpty()) Uri.parse("tel:") else Uri.parse("tel:" + Uri.encode(contactNumber))
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No dialer", e)
        }
    }

    /** Opens the app's store page. */
    @JvmStatic
    fun sendToMarketPlace(context: Context?) {
        if (context == null) return
        openUrlInBrowser(context, StringUtils.getAppStorePlayStoreURIAppRedirect(context.packageName).toString())
    }

    @JvmStatic
    fun getInstallerPackage(context: Context): String? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    } catch (e: Exception) {
        null
    }

    // ---- analytics ----

    @JvmStatic
    fun logEvent(category: String?, action: String?, label: String?) {
        TrackingUtils.trackEvent(action.orEmpty(), category.orEmpty(), label)
    }

    @JvmStatic
    fun logEventWithParams(group: String?, event: String?, params: Map<String, String?>?) {
        TrackingUtils.trackEvent(event.orEmpty(), group.orEmpty(), params)
    }

    @JvmStatic
    fun isTrackingEnabled(): Boolean = BaseAppDelegate.instance?.isAppticsEnabled == true

    // ---- locale and formats ----

    /** The app language chosen in settings, else the device's. */
    @JvmStatic
    fun getAppLocale(context: Context?): Locale {
        val tag = context?.let { userPrefs(it).getString("app_locale", null) }
        return if (tag.isNullOrEmpty()) Locale.getDefault() else localeFromTag(tag)
    }

    /** Locale of "en", "en_IN" or "en-IN". */
    @JvmStatic
    fun localeFromTag(tag: String?): Locale =
        if (tag.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(tag.replace('_', '-'))

    /** Applies the app language to [context]'s resources. */
    @JvmStatic
    fun applyAppLocale(context: Context?) {
        if (context == null) return
        updateResources(context.resources, getAppLocale(context))
    }

    @JvmStatic fun setApplicationLocale(context: Context?) = applyAppLocale(context)
    @JvmStatic fun updateResourceLocale(context: Context?) = applyAppLocale(context)

    @Suppress("DEPRECATION")
    private fun updateResources(resources: Resources, locale: Locale) {
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** A date in the app's date format; [month] is zero-based. */
    @JvmStatic
    fun formatDate(year: Int, month: Int, day: Int, dateFormat: String?): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        val pattern = dateFormat?.takeIf { it.isNotEmpty() } ?: "dd MMM yyyy"
        return java.text.SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }

    /** [amount] formatted with [currencyFormat] (a DecimalFormat pattern) and the [currencySymbol] prefix. */
    @JvmStatic
    fun formatCurrency(currencySymbol: String?, currencyFormat: String?, amount: Any?): String =
        formatAmountWithSymbol(currencySymbol, currencyFormat, StringUtils.parseBigDecimal(amount))

    @JvmStatic
    fun formatAmountWithSymbol(currencySymbol: String?, pattern: String?, amount: Any?): String {
        val format = try {
            DecimalFormat(pattern?.takeIf { it.isNotEmpty() } ?: "#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
        } catch (e: IllegalArgumentException) {
            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
        }
        return currencySymbol.orEmpty() + format.format(StringUtils.parseBigDecimal(amount))
    }

    @JvmStatic
    fun getFormattedAmount(context: Context?, amount: Any?, currencySymbol: String?): String =
        formatAmountWithSymbol(currencySymbol, null, amount)

    @JvmStatic
    fun formatPriceWithSymbol(context: Context?, amount: Any?, currencySymbol: String?): String =
        formatAmountWithSymbol(currencySymbol, null, amount)

    /** Decimal places for prices in this organisation (2 unless set). */
    @JvmStatic
    fun getPricePrecision(context: Context): Int = servicePrefs(context).getInt("price_precision", 2)

    @JvmStatic
    fun isValidAmount(value: Any?, nonZero: Boolean): Boolean = StringUtils.isValidNumber(value, nonZero)

    @JvmStatic
    fun isValidEmail(email: Any?): Boolean = StringUtils.isValidEmail(email?.toString())

    @JvmStatic
    fun dpToPx(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    ).toInt()

    /** One-line address from the address fields that are set. */
    @JvmStatic
    fun formatAddress(address: Any?): String {
        if (address == null) return ""
        val fields = listOf("address", "street2", "city", "state", "zip", "country")
        return fields.mapNotNull { name ->
            runCatching {
                address.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercase() }).invoke(address) as? String
            }.getOrNull()?.takeIf { it.isNotBlank() }
        }.joinToString(", ")
    }

    // ---- organisation and user ----

    @JvmStatic
    fun getOrgVersion(context: Context?): Version = PreferenceUtil.getVersion(context ?: getAppContext())

    @JvmStatic
    fun isInIndianRegion(): Boolean = getOrgVersion(null) == Version.india

    @JvmStatic
    fun isVersionInSupportedSet(context: Context?): Boolean = when (getOrgVersion(context)) {
        Version.india, Version.us, Version.uk, Version.global, Version.canada, Version.australia -> true
        else -> false
    }

    @JvmStatic
    fun getOrganizationCountry(context: Context?): String = PreferenceUtil.getCountryCode(context ?: getAppContext())

    /** Tax country is shown for editions whose taxes can belong to another country (EU and UK VAT). */
    @JvmStatic
    fun shouldShowTaxCountry(context: Context?): Boolean = when (getOrgVersion(context)) {
        Version.uk, Version.eu, Version.germany, Version.france, Version.global_moss -> true
        else -> false
    }

    @JvmStatic
    fun isTaxCountrySupported(countryCode: String?): Boolean = !countryCode.isNullOrEmpty()

    /** Bank feeds are not offered for these countries. */
    @JvmStatic
    fun isBankingRestrictedCountry(countryCode: String?): Boolean =
        countryCode.orEmpty().uppercase(Locale.ROOT) in setOf("IN", "MX", "SA", "AE")

    @JvmStatic
    fun isTaxRegistered(context: Context): Boolean = PreferenceUtil.isTaxRegistered(context)

    @JvmStatic
    fun getUserRole(context: Context): String = servicePrefs(context).getString("user_role", "").orEmpty()

    /** The signed-in user's id (their login e-mail). */
    @JvmStatic
    fun getStoredUserId(context: Context): String = servicePrefs(context).getString("login_id", "").orEmpty()

    /** Permissions of the current user, as stored at sign-in. */
    @JvmStatic
    fun getUserPermissions(): Set<String> =
        userPrefs(getAppContext()).getStringSet("user_permissions", emptySet()) ?: emptySet()

    @JvmStatic
    fun isUserLoggedIn(): Boolean {
        val context = BaseAppDelegate.instance?.applicationContext ?: return false
        return !servicePrefs(context).getString("zuid", null).isNullOrEmpty()
    }

    @JvmStatic
    fun hasCustomFieldType(context: Context): Boolean = servicePrefs(context).getBoolean("has_custom_field_type", false)

    @JvmStatic
    fun isNewExpenseFlowEnabled(context: Context): Boolean = servicePrefs(context).getBoolean("is_new_expense_flow_enabled", false)

    /** The in-app purchase screen is offered only on a store install. */
    @JvmStatic
    fun canShowInAppSubscription(): Boolean =
        getInstallerPackage(getAppContext()) == "com.android.vending"

    @JvmStatic
    fun isUpgradeAvailable(): Boolean = servicePrefs(getAppContext()).getBoolean("is_upgrade_available", false)

    @JvmStatic
    fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(getAppContext()).areNotificationsEnabled()

    /** Whether this device runs no Chromium WebView (printing falls back there). */
    @JvmStatic
    fun isNotChromiumDevice(): Boolean = runCatching {
        WebView.getCurrentWebViewPackage()?.packageName?.contains("chrom", ignoreCase = true) != true
    }.getOrDefault(true)

    @JvmStatic
    fun getTooltipState(context: Context): String? = servicePrefs(context).getString("tooltip_state", null)

    /** "Manual" or "GPS" text of a mileage type code. */
    @JvmStatic
    fun getMileageType(mileageType: String?): String = when (mileageType) {
        "gps" -> "gps"
        "odometer" -> "odometer"
        "map" -> "map"
        else -> "manual"
    }

    /** The page number to fetch next for [module], as stored by the last list fetch ("1" when none). */
    @JvmStatic
    fun getNextPageNumber(context: Context, module: String?): Int =
        servicePrefs(context).getInt(module.orEmpty() + "_next_page", 1)

    @JvmStatic
    fun hasModuleRecords(context: Context, module: String?): Boolean =
        servicePrefs(context).getBoolean(module.orEmpty() + "_has_records", false)

    /** Display name of a module key ("invoices" -> "Invoice"). */
    @JvmStatic
    fun getModuleDisplayName(context: Context?, module: String?): String =
        module.orEmpty().removeSuffix("s").split('_').joinToString(" ") { word ->
            word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

    @JvmStatic
    fun moduleDisplayName(context: Context?, module: String?): String = getModuleDisplayName(context, module)

    // ---- theme ----

    @JvmStatic
    fun getAppThemeRes(context: Context): Int = context.applicationInfo.theme

    @JvmStatic
    fun getThemeNoActionBar(context: Context): Int = getAppThemeRes(context)

    // ---- session ----

    /**
     * [register] true registers the device's push token. False is the logout prompts' call: the device leaves
     * push notifications (its recorded registration is cleared with the user's settings) and the user is logged out.
     */
    @JvmStatic
    fun registerGcmToken(context: Context?, register: Boolean) {
        if (context == null) return
        if (!register) return logoutUser(context)
        servicePrefs(context).edit().putBoolean("is_push_token_registration_pending", true).apply()
    }

    /** Clears the signed-in user's settings and returns to the start screen. */
    @JvmStatic
    @JvmOverloads
    fun logoutUser(context: Context?, isSkipLoadingScreen: Boolean = false) {
        if (context == null) return
        userPrefs(context).edit().clear().apply()
        servicePrefs(context).edit().clear().apply()
        restartApp(context, isSkipLoadingScreen)
    }

    @JvmStatic
    fun checkAndLogoutUser(context: Context?) {
        if (isUserLoggedIn()) logoutUser(context, false)
    }

    @JvmStatic
    fun handleInvalidTicket(context: Context?) = logoutUser(context, false)

    /**
     * Told how a check of the signed-in user's token ended: [onResult] gets the error that
     * stopped the token, null when it is valid. [context] is where an invalid ticket logs out
     * from.
     */
    abstract class TokenCheckListener(@JvmField val context: Context?) {
        abstract fun onResult(error: com.zoho.accounts.zohoaccounts.IAMErrorCodes?)
    }

    /** Starts the app again from its launcher activity. */
    @JvmStatic
    fun restartApp(context: Context?, isSkipLoadingScreen: Boolean) {
        if (context == null) return
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("is_skip_loading_screen", isSkipLoadingScreen)
        context.startActivity(intent)
        findActivity(context)?.finish()
    }

    /** Leaves the demo organisation and restarts. */
    @JvmStatic
    fun exitDemoMode(activity: Activity?, restart: Boolean) {
        if (activity == null) return
        activity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).edit().putBoolean("is_demo_mode", false).apply()
        if (restart) restartApp(activity, false)
    }

    /** Recreates [activity] so a changed organisation or setting shows. */
    @JvmStatic
    fun updateActivityState(activity: Activity?, finish: Boolean) {
        if (activity == null) return
        if (finish) activity.finish() else activity.recreate()
    }

    /** Crop screen options for the image cropper. */
    @JvmStatic
    fun buildCropOptions(context: Context): com.yalantis.ucrop.UCrop.Options {
        val options = com.yalantis.ucrop.UCrop.Options()
        options.setFreeStyleCropEnabled(true)
        options.setCompressionQuality(90)
        return options
    }

    @JvmStatic
    fun getCropOptions(context: Context): com.yalantis.ucrop.UCrop.Options = buildCropOptions(context)

    @JvmStatic
    fun rateApp(context: Context?) = sendToMarketPlace(context)
}

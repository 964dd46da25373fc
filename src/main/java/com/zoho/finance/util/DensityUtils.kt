package com.zoho.finance.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import com.zoho.finance.common.BaseAppDelegate
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Screen-density conversions, typefaces, dates in the organisation's format, and the current
 * account's organisation and server domain used to build URLs.
 */
object DensityUtils {

    private const val SERVICE_PREFS = "ServicePrefs"
    private const val USER_PREFS = "UserPrefs"
    private const val DEFAULT_DOMAIN = "apphost.example"
    private const val API_DATE_FORMAT = "yyyy-MM-dd"

    // ---- density ----

    @JvmStatic
    fun dpToPx(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    ).toInt()

    @JvmStatic fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
    @JvmStatic fun toPx(dp: Float): Int = dpToPx(dp)
    @JvmStatic fun dpToPixels(dp: Float): Int = dpToPx(dp)
    @JvmStatic fun dpToPixels(dp: Int): Int = dpToPx(dp.toFloat())

    /** 0 for a phone layout, 1 for a tablet (smallest width 600dp or more). */
    @JvmStatic
    fun getDensityMode(): Int = if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) 1 else 0

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    // ---- app and account ----

    @JvmStatic
    fun getAppDelegate(): BaseAppDelegate = BaseAppDelegate.instance!!

    @JvmStatic
    fun getAppContext(): Context = getAppDelegate().applicationContext

    @JvmStatic
    fun getContext(): Context = getAppContext()

    private fun servicePrefs() = getAppContext().getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE)

    /** The current organisation id ("" when none is chosen yet). */
    @JvmStatic
    fun getCompanyId(): String = servicePrefs().getString("org_id", "").orEmpty()

    @JvmStatic fun getCompanyID(): String = getCompanyId()
    @JvmStatic fun getCurrentCompanyId(): String = getCompanyId()
    @JvmStatic fun getOrganizationId(): String = getCompanyId()
    @JvmStatic fun getOrgId(): String = getCompanyId()
    @JvmStatic fun getPrimaryKey(): String = getCompanyId()

    /** The organisation picked for switching, kept until the switch completes. */
    @JvmStatic
    fun getOrgIdToSwitch(): String = servicePrefs().getString("org_id_to_switch", "").orEmpty()

    @JvmStatic fun getOrgIdForSwitch(): String = getOrgIdToSwitch()

    /** Whether the signed-in account can call the API (an organisation is chosen). */
    @JvmStatic
    fun isEnabled(): Boolean = getCompanyId().isNotEmpty()

    @JvmStatic
    fun getUserAgent(): String = System.getProperty("http.agent").orEmpty()

    // ---- domains ----

    /** The server domain of the signed-in account, or null when none is known. */
    @JvmStatic
    fun getDomain(): String? = BaseAppDelegate.instance?.domain?.takeIf { it.isNotEmpty() }
        ?: BaseAppDelegate.instance?.let { servicePrefs().getString("domain", null) }

    @JvmStatic fun getBaseDomain(): String = getDomain() ?: DEFAULT_DOMAIN
    @JvmStatic fun getServerDomain(): String = getBaseDomain()
    @JvmStatic fun getCurrentDomain(): String = getBaseDomain()
    @JvmStatic fun getZohoDomain(): String = getBaseDomain()
    @JvmStatic fun getWebDomain(): String = "https://" + getBaseDomain()
    @JvmStatic fun getDomainUrl(): String = getWebDomain()
    @JvmStatic fun getPortalDomain(): String = "portal." + getBaseDomain()

    /** ".com", ".eu", ".in" ... the last part of the domain. */
    @JvmStatic
    fun getDomainSuffix(): String = getBaseDomain().substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }

    /** Data-centre prefix ("eu", "in" ...) stored with the account, or null. */
    @JvmStatic
    fun getRegionPrefix(): String? = BaseAppDelegate.instance?.let { servicePrefs().getString("region_prefix", null) }

    @JvmStatic
    fun hasRegionPrefix(): Boolean = !getRegionPrefix().isNullOrEmpty()

    /** The global data centre is the one without a region prefix. */
    @JvmStatic
    fun isGlobalDomain(context: Context): Boolean = !hasRegionPrefix()

    @JvmStatic
    fun isChinaRegion(context: Context): Boolean = getRegionPrefix() == "cn" || getBaseDomain().endsWith(".cn")

    @JvmStatic
    fun isHuaweiDevice(context: Context): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

    // ---- URLs ----

    private fun apiBase(apiRoot: String): String = "https://" +
        (getRegionPrefix()?.takeIf { it.isNotEmpty() }?.let { "$it-" } ?: "") + getBaseDomain() + "/" + apiRoot

    /** "organization_id=..." for the current organisation. */
    private fun orgParam(): String = "organization_id=" + getCompanyId()

    /** API address of a document (attachment) of [entityId] in [module]. */
    @JvmStatic
    fun buildUrl(context: Context, entityId: String?, module: String?, apiRoot: String, documentId: String?, params: String?): String {
        val path = if (entityId.isNullOrEmpty() || module.isNullOrEmpty()) "documents/$documentId"
        else "$module/$entityId/documents/$documentId"
        return apiBase(apiRoot) + path + "?" + orgParam() + params.orEmpty()
    }

    @JvmStatic
    fun getDocumentUrl(context: Context, entityId: String?, module: String?, apiRoot: String, documentId: String?, params: String?): String =
        buildUrl(context, entityId, module, apiRoot, documentId, params)

    @JvmStatic
    fun getAttachmentUrl(context: Context, documentId: String?, params: String?): String =
        buildUrl(context, null, null, "api/v3/", documentId, params)

    @JvmStatic
    fun buildImageData(context: Context, documentId: String?, params: String?): String =
        buildUrl(context, null, null, "api/v3/", documentId, "&inline=true" + params.orEmpty())

    /** Address of an image given by its path or full URL; [imageType] is sent as image_size. */
    @JvmStatic
    fun getImageUrl(context: Context, imageUrl: String?, imageType: String?): String {
        val url = imageUrl.orEmpty()
        val full = if (url.startsWith("http")) url else apiBase("api/v3/") + url.removePrefix("/")
        val separator = if (full.contains('?')) "&" else "?"
        return full + separator + orgParam() + (imageType?.takeIf { it.isNotEmpty() }?.let { "&image_size=$it" } ?: "")
    }

    /** Profile photo address of the user [zuid]. */
    @JvmStatic
    fun getProfileImageUrl(context: Context?, zuid: String?): String =
        "https://contacts." + getBaseDomain() + "/file?ID=" + zuid.orEmpty() + "&fs=thumb"

    @JvmStatic fun getPhotoUrl(context: Context?, zuid: String?): String = getProfileImageUrl(context, zuid)
    @JvmStatic fun photoUrl(context: Context?, zuid: String?): String = getProfileImageUrl(context, zuid)
    @JvmStatic fun imageUrl(context: Context?, zuid: String?): String = getProfileImageUrl(context, zuid)
    @JvmStatic fun getUserPhotoUrl(context: Context?, zuid: String?): String = getProfileImageUrl(context, zuid)

    /** Full autocomplete address for the relative [url] of a custom field. */
    @JvmStatic
    fun buildAutocompleteUrl(context: Context, url: String?): String {
        val relative = url.orEmpty()
        if (relative.startsWith("http")) return relative
        return apiBase("api/v3/") + relative.removePrefix("/") + (if (relative.contains('?')) "&" else "?") + orgParam()
    }

    /** The web app's address, at [path] when given. */
    @JvmStatic
    fun getWebAppUrl(context: Context, path: String?): String =
        "https://" + getBaseDomain() + "/app/" + getCompanyId() + (path?.let { "#/$it" } ?: "")

    /** "&name=value" with the value URL-encoded; a list is joined with commas. Null for no value. */
    @JvmStatic
    fun buildQueryParam(prefix: String, value: Any?): String? {
        val text = when (value) {
            null -> return null
            is Collection<*> -> value.joinToString(",")
            else -> value.toString()
        }
        return prefix + URLEncoder.encode(text, "UTF-8")
    }

    @JvmStatic fun getEncodedParam(prefix: String, value: Any?): String? = buildQueryParam(prefix, value)
    @JvmStatic fun buildReasonParam(prefix: String, value: Any?): String? = buildQueryParam(prefix, value)
    @JvmStatic fun appendValue(prefix: String, value: Any?): String? = buildQueryParam(prefix, value)
    @JvmStatic fun buildEncodedParam(prefix: String, value: Any?): String? = buildQueryParam(prefix, value)

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    // ---- network and storage ----

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /** 0 when external storage can be written, 1 when there is none, 2 when it is read-only or busy. */
    @JvmStatic
    fun getStorageState(): Int = when (Environment.getExternalStorageState()) {
        Environment.MEDIA_MOUNTED -> 0
        Environment.MEDIA_REMOVED, Environment.MEDIA_UNMOUNTED, Environment.MEDIA_BAD_REMOVAL -> 1
        else -> 2
    }

    @JvmStatic fun checkStorageState(): Int = getStorageState()
    @JvmStatic fun getStorageStatus(): Int = getStorageState()

    // ---- typefaces ----

    /** 0 regular, 1 medium. */
    @JvmStatic
    fun getFontType(): Int = 0

    @JvmStatic
    fun getTypeface(fontType: Int): Typeface =
        if (fontType == 1) Typeface.create("sans-serif-medium", Typeface.NORMAL) else Typeface.create("sans-serif", Typeface.NORMAL)

    @JvmStatic fun getTypeface(context: Context?): Typeface = getTypeface(0)
    @JvmStatic fun getRegularTypeface(context: Context?): Typeface = getTypeface(0)
    @JvmStatic fun getRobotoRegularTypeface(context: Context?): Typeface = getTypeface(0)
    @JvmStatic fun getRobotoRegular(context: Context?): Typeface = getTypeface(0)
    @JvmStatic fun primaryTypeface(context: Context?): Typeface = getTypeface(0)
    @JvmStatic fun getMediumTypeface(context: Context?): Typeface = getTypeface(1)
    @JvmStatic fun getRobotoMediumTypeface(context: Context?): Typeface = getTypeface(1)
    @JvmStatic fun getRobotoMedium(context: Context?): Typeface = getTypeface(1)
    @JvmStatic fun robotoMediumTypeface(context: Context?): Typeface = getTypeface(1)
    @JvmStatic fun secondaryTypeface(context: Context?): Typeface = getTypeface(1)
    @JvmStatic fun getTitleTypeface(context: Context?): Typeface = getTypeface(1)
    @JvmStatic fun getBoldTypeface(context: Context?): Typeface = Typeface.create("sans-serif", Typeface.BOLD)

    // ---- labels ----

    /** [label] followed by a red "*" for a mandatory field. */
    @JvmStatic
    fun getMandatoryLabel(context: Context?, label: String?): CharSequence {
        val builder = SpannableStringBuilder(label.orEmpty()).append(" *")
        builder.setSpan(ForegroundColorSpan(0xFFE53935.toInt()), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    @JvmStatic fun markMandatory(context: Context?, label: String?): CharSequence = getMandatoryLabel(context, label)
    @JvmStatic fun formatLabel(context: Context?, label: String?): CharSequence = getMandatoryLabel(context, label)

    /** A section title, first letter in upper case. */
    @JvmStatic
    fun formatTitle(context: Context?, title: String?): String =
        title.orEmpty().replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /** A label put in the middle of a sentence, in lower case. */
    @JvmStatic
    fun format(context: Context?, label: String?): String = label.orEmpty().lowercase(Locale.getDefault())

    @JvmStatic
    fun formatDecimal(value: String?): String = com.zoho.invoice.util.StringUtils.formatNumber(value)

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun hasItems(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

    /** A text that is a number (grouping commas allowed). */
    @JvmStatic
    fun isValidNumber(value: String?): Boolean = com.zoho.invoice.util.StringUtils.isValidNumber(value, false)

    /** [number] with its ASCII digits written in the device locale's digits. */
    @JvmStatic
    fun localizeNumber(number: String?): String {
        val zero = java.text.DecimalFormatSymbols.getInstance().zeroDigit
        if (zero == '0') return number.orEmpty()
        return number.orEmpty().map { if (it in '0'..'9') zero + (it - '0') else it }.joinToString("")
    }

    /** Reports that a screen found no tooltip state to show its tooltip from. */
    @JvmStatic
    fun onTooltipStateMissing() = TrackingUtils.trackEvent("tooltip_state_missing", "tooltips")

    /** Feedback mail body: the user's text, the button that sent it, and device details. */
    @JvmStatic
    fun buildFeedbackMessage(context: Context, feedback: String?, source: String?): String = buildString {
        append(feedback.orEmpty()).append("\n\n")
        if (!source.isNullOrEmpty()) append("Source: ").append(source).append("\n")
        append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n")
        append("Android: ").append(Build.VERSION.RELEASE)
    }

    @JvmStatic
    fun getAppName(packageName: String?): String = getServiceName(packageName)

    /** Product name for a package id: its last segment, capitalised ("com.vendor.books" -> "Books"). */
    @JvmStatic
    fun getServiceName(packageName: String?): String =
        packageName.orEmpty().substringAfterLast('.').replaceFirstChar { it.titlecase(Locale.getDefault()) }

    // ---- dates ----

    private fun pattern(dateFormat: String?): String = dateFormat?.takeIf { it.isNotEmpty() } ?: "dd MMM yyyy"

    /** A date in [dateFormat]; [month] is zero-based. */
    @JvmStatic
    fun formatDate(year: Int, month: Int, day: Int, dateFormat: String?): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        return SimpleDateFormat(pattern(dateFormat), Locale.getDefault()).format(calendar.time)
    }

    @JvmStatic
    fun buildDate(year: Int, month: Int, day: Int, dateFormat: String?): String = formatDate(year, month, day, dateFormat)

    /** An API date ("2024-03-01") shown in [dateFormat]; text that does not parse is returned as is. */
    @JvmStatic
    fun formatDate(apiDate: String?, dateFormat: String?): String = convert(apiDate, API_DATE_FORMAT, pattern(dateFormat))

    /** A date shown in [dateFormat] turned into the API form ("2024-03-01"). */
    @JvmStatic
    fun formatDateForApi(date: String?, dateFormat: String?): String = convert(date, pattern(dateFormat), API_DATE_FORMAT)

    @JvmStatic
    fun formatToServerDate(date: String?, dateFormat: String?): String = formatDateForApi(date, dateFormat)

    @JvmStatic
    fun convertDate(date: String?, dateFormat: String?, locale: Locale?): String =
        convert(date, pattern(dateFormat), API_DATE_FORMAT, locale ?: Locale.getDefault())

    private fun convert(date: String?, from: String, to: String, locale: Locale = Locale.getDefault()): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(from, locale).parse(date) ?: return date
            SimpleDateFormat(to, if (to == API_DATE_FORMAT) Locale.ENGLISH else locale).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    /** Day, zero-based month and year of [date] written in [dateFormat]; null when it does not parse. */
    @JvmStatic
    fun parseDate(dateFormat: String?, date: String?): List<Int?>? {
        if (date.isNullOrEmpty()) return null
        return try {
            val parsed = SimpleDateFormat(pattern(dateFormat), Locale.getDefault()).parse(date) ?: return null
            val calendar = Calendar.getInstance()
            calendar.time = parsed
            listOf(calendar[Calendar.DATE], calendar[Calendar.MONTH], calendar[Calendar.YEAR])
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    fun parseDateParts(dateFormat: String?, date: String?): List<Int?>? = parseDate(dateFormat, date)

    // ---- locale ----

    @Suppress("DEPRECATION")
    @JvmStatic
    fun applyLocale(context: Context, locale: Locale?) {
        val target = locale ?: return
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(target)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    @JvmStatic fun setLocale(context: Context, locale: Locale?) = applyLocale(context, locale)

    // ---- notifications ----

    /** A channel for [id]; [priority] is the pre-O notification priority and is not part of a channel. */
    @JvmStatic
    fun createNotificationChannel(
        context: Context, id: String, nameRes: Int, importance: Int, priority: Int, showBadge: Boolean,
    ): NotificationChannel? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
        val channel = NotificationChannel(id, context.getString(nameRes), importance)
        channel.setShowBadge(showBadge)
        return channel
    }

    @JvmStatic
    fun registerNotificationChannel(context: Context, channel: NotificationChannel?) {
        if (channel == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.createNotificationChannel(channel)
    }
}

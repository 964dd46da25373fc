/*
 * Produces receipt HTML in two ways. render compiles a mustache asset and runs it against a map.
 * renderTemplate fills ${path} placeholders in a stored or built-in HTML and CSS template with
 * values from a module's JSON. It builds a two-level map with buildPlaceholderMap, resolves each
 * placeholder with resolvePlaceholder, HTML-escapes the values it finds and leaves unresolved
 * placeholders as written. renderTemplate and buildPlaceholderMap report exceptions to Apptics
 * when it is enabled and then rethrow them.
 */
package customModule

import android.text.TextUtils
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseActivity
import com.github.mustachejava.DefaultMustacheFactory
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.InvoiceUtil
import java.io.StringReader
import java.io.StringWriter
import mime.MimeUtils
import org.json.JSONObject

object TemplateRenderer {

    /**
     * The same CSS rules as templateCss, already wrapped in a style element.
     */
    val templateHeader by lazy {
        """
            <style type="text/css">
               .invoice{
               font-family: 'DejaVu Sans', sans-serif;
               }
               .invoice label {
               display:inline-block;
               margin-bottom:0.5rem;
               min-width:175px;
               white-space: pre-line;
               }
               .invoice label.bold{
               font-weight:bold;
               }
               .invoice h1{
               font-family: 'Roboto', sans-serif;
               line-height:1.1;
               margin:0;
               padding: 0.25em 0;
               text-transform:uppercase;
               }
               .invoice .section{
               float:left;
               padding-right: 10px;
               width:50%;
               }
               .invoice .section.org-address{
               white-space: pre-line;
               min-height:100px;
               padding-top:0.8em;
               }
               .invoice .section.table-section{
               float:none;
               margin-bottom:0.5rem;
               clear: both;
               }
               .invoice .invoice-table{
               border-collapse:collapse;
               width:100%;
               border-spacing:0;
               margin:0;
               }
               .invoice .invoice-table.tax-table {
               width:50%;
               margin:0 0 0 auto;
               }
               .invoice .invoice-table th{
               padding:0.25rem;
               }
               .invoice .invoice-table td{
               padding:0.25rem;
               vertical-align:top;
               }
               .invoice .section.table-section .invoice-table td {
               font-size: 0.7rem;
               }
               .invoice .section.table-section .invoice-table tr.summary-table-row td{
               text-align:right;
               }
               .invoice .payment-message {
               float:initial;
               margin-top:2rem;
               width:50%;
               font-size:0.8rem;
               clear:both;
               }
               @media print {
               .invoice * {
               --text-color: #000 !important;
               }
               }
            </style>
                 """
    }
    /**
     * Built-in HTML used when no template is stored; ${"$"} emits a literal dollar sign, so the
     * markup holds ${order.order_number}-style paths that renderTemplate resolves, for example
     * only when module_api_name is "order".
     */
    private val templateHtml by lazy {
        """
           <div class="invoice">
               <div class="section invoice-number"><label>Order No</label><label>: ${"$"}{order.order_number}</label></div>
               <div class="section invoice-number"><label>Order Date</label><label>: ${"$"}{order.order_date_formatted}</label></div><hr
               style="clear: both;" />
               <div class="section org-details">
                   <h1>${"$"}{organization.name}</h1>
                   <div class="section org-address">
                       <div class="org-address-container">${"$"}{organization.address} ${"$"}{organization.city} ${"$"}{organization.state}
                           ${"$"}{organization.zip} ${"$"}{organization.country}
                       </div>
                       <br /><label>Email</label><label>: ${"$"}{organization.email}</label><br /><label>Phone</label><label>: ${"$"}{organization.phone}</label><br />
                   </div>
               </div>
           </div>
            """
    }

    /**
     * Built-in CSS used when no style is stored; renderTemplate wraps it in a style element.
     */
    private val templateCss by lazy {
        """
               .invoice{
               font-family: 'DejaVu Sans', sans-serif;
               }
               .invoice label {
               display:inline-block;
               margin-bottom:0.5rem;
               min-width:175px;
               white-space: pre-line;
               }
               .invoice label.bold{
               font-weight:bold;
               }
               .invoice h1{
               font-family: 'Roboto', sans-serif;
               line-height:1.1;
               margin:0;
               padding: 0.25em 0;
               text-transform:uppercase;
               }
               .invoice .section{
               float:left;
               padding-right: 10px;
               width:50%;
               }
               .invoice .section.org-address{
               white-space: pre-line;
               min-height:100px;
               padding-top:0.8em;
               }
               .invoice .section.table-section{
               float:none;
               margin-bottom:0.5rem;
               clear: both;
               }
               .invoice .invoice-table{
               border-collapse:collapse;
               width:100%;
               border-spacing:0;
               margin:0;
               }
               .invoice .invoice-table.tax-table {
               width:50%;
               margin:0 0 0 auto;
               }
               .invoice .invoice-table th{
               padding:0.25rem;
               }
               .invoice .invoice-table td{
               padding:0.25rem;
               vertical-align:top;
               }
               .invoice .section.table-section .invoice-table td {
               font-size: 0.7rem;
               }
               .invoice .section.table-section .invoice-table tr.summary-table-row td{
               text-align:right;
               }
               .invoice .payment-message {
               float:initial;
               margin-top:2rem;
               width:50%;
               font-size:0.8rem;
               clear:both;
               }
               @media print {
               .invoice * {
               --text-color: #000 !important;
               }
               }
                 """
    }

    /**
     * Captures the text inside ${...}, for example "order.order_number" from
     * ${order.order_number}; because of the [^}]+ class, a captured key can never contain a
     * closing brace.
     */
    private val PLACEHOLDER_REGEX = Regex("""\$\{([^}]+)\}""")

    /**
     * Fills the receipt template of [templateType] (the mustache asset beside the template's JSON
     * under mustache/templates/) with [data]: a map value opens its section, a list repeats it and
     * a null value leaves it out.
     */
    fun render(templateType: String, data: Map<String, Any?>): String {
        // The whole asset is read into memory, and open throws if
        // mustache/templates/<templateType>.mustache does not exist.
        val template = InvoiceUtil.getAppContext().assets
            .open("mustache/templates/$templateType.mustache")
            .bufferedReader().use { it.readText() }
        // A new factory compiles the template on every call, with templateType as its name.
        val mustache = DefaultMustacheFactory().compile(StringReader(template), templateType)
        val writer = StringWriter()
        mustache.execute(writer, data).flush()
        return writer.toString()
    }

    fun renderTemplate(activity: BaseActivity, moduleData: JSONObject): String {
        try {
            // If either check fails, the method returns an empty string rather than throwing.
            // The module's template as the prefetch stored it (RetailPrefetchRepo), else the built-in one.
            val prefs = activity.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE)
            // Null or empty stored values fall back to the built-ins; for example, an empty
            // retail_template_style selects templateCss.
            val html = prefs.getString("retail_template_html", null).takeUnless { it.isNullOrEmpty() } ?: templateHtml
            val css = prefs.getString("retail_template_style", null).takeUnless { it.isNullOrEmpty() } ?: templateCss
            if (MimeUtils.isValid(html) && MimeUtils.isValid(css)) {

                // The regex runs over this combined string, so ${...} text inside the CSS is
                // substituted as well.
                val fullTemplate = "<style>$css</style>$html"

                // The map is built once per call and shared by every placeholder match.
                val map = buildPlaceholderMap(activity, moduleData)
                return PLACEHOLDER_REGEX.replace(fullTemplate) { match ->
                    val key = match.groupValues[1]
                    // A found value is HTML-escaped, while a missing or null value keeps the
                    // original ${...} text; for example, ${organization.email} stays literal
                    // because the organization map holds only "name".
                    resolvePlaceholder(key, map)?.toString()?.let { TextUtils.htmlEncode(it) }
                        ?: match.value
                }
            }

            return ""
        } catch (e: Exception) {
            // The exception goes to Apptics as a non-fatal only when a delegate exists and Apptics
            // is enabled, and it is rethrown in either case.
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
            throw e
        }
    }

    /**
     * Returns {module_api_name: flattened fields, "organization": {"name": organization name}},
     * with every field value converted to a string by optString.
     */
    fun buildPlaceholderMap(
        activity: BaseActivity,
        moduleData: JSONObject
    ): Map<String, Any> {
        try {
            // This value becomes the top-level key that template paths begin with, for example
            // "order" for ${order.order_number}.
            val apiName = moduleData.optString("module_api_name")

            val flattenedData = mutableMapOf<String, String>()

            // A "_formatted" value replaces its raw counterpart under the raw key.
            val keys = moduleData.keys()
            // Iteration order does not change the result, because each key's outcome depends only
            // on has() checks against moduleData.
            while (keys.hasNext()) {
                val key = keys.next()

                // For example, {"total":"10","total_formatted":"10.00 USD"} yields total = "10.00
                // USD", and a lone "date_formatted" stays under its own key.
                if (key.endsWith("_formatted")) {
                    val valueToUse = moduleData.optString(key)
                    val baseKey = key.removeSuffix("_formatted")

                    if (moduleData.has(baseKey)) {
                        flattenedData[baseKey] = valueToUse
                    } else {
                        flattenedData[key] = valueToUse
                    }
                } else {
                    // A raw key whose "_formatted" twin exists is skipped, so the formatted value
                    // written under the raw key is never overwritten.
                    if (!moduleData.has("${key}_formatted")) {
                        flattenedData[key] = moduleData.optString(key)
                    }
                }
            }

            // If module_api_name is "organization", the later "organization" entry replaces the
            // module fields, because mapOf keeps the last value for a duplicate key.
            return mapOf(
                apiName to flattenedData,
                "organization" to mapOf("name" to AppUtils.getOrganizationName(activity))
            )
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
            throw e
        }
    }

    // Resolves a dotted path such as "order.order_number" against nested maps.
    fun resolvePlaceholder(
        path: String,
        map: Map<String, Any?>
    ): Any? {
        // An exact key is tried first, so a flat key containing dots, such as "a.b", matches
        // before any splitting.
        if (map.containsKey(path)) return map[path]

        val firstDot = path.indexOf('.')
        // A path with no dot and no exact match resolves to null.
        if (firstDot == -1) return null

        val key = path.substring(0, firstDot)
        val value = map[key]

        // The path splits at the first dot on each level and descends only through maps; for
        // example, order.total.x gives null when total is a string.
        return if (value is Map<*, *>) {
            resolvePlaceholder(
                path.substring(firstDot + 1),
                value as Map<String, Any?>
            )
        } else null
    }
}

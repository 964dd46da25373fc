/*
 * Reads receipt-printing settings from the "ServicePrefs" SharedPreferences and from a template
 * JSON asset, and caches the derived values on this singleton. loadSettings fills all of it in one
 * pass: it parses TemplateDetails from stored JSON, resolves the organization or branch address
 * into branchInfo, orders the visible item columns into itemColumns, and last builds templateData
 * from both. getTemplateDetails and getTemplateData call loadSettings themselves while initialized
 * is false. Because loadSettings sets initialized early, its own nested calls to those two methods
 * reuse the partly loaded state instead of starting loadSettings again.
 */
package analytics

import android.content.Context
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import template.ThermalPrinterType
import templatesettings.TemplateDetails

/**
 * Loads the receipt template settings from SharedPreferences and the selected
 * template's JSON asset, and prepares the values used when printing.
 *
 * Settings are read on the first call to [getTemplateDetails] or whenever
 * [loadSettings] is called.
 */
object PrintTemplateHelper {

    // ── State set by loadSettings() ───────────────────────────────────────────

    /** Selected template type; names the JSON asset under mustache/templates/json/. */
    var templateType: String = ""; private set

    /** INCH_2, INCH_3, or INCH_4 */
    var paperSize: ThermalPrinterType = ThermalPrinterType.INCH_2; private set

    /**
     * Assigned only in loadSettings; reading it before the first load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orgName: String
        private set
    /**
     * Parsed from the stored JSON on every load and read through getTemplateDetails by callers
     * outside this object.
     */
    private lateinit var templateDetails: TemplateDetails
        private set

    /**
     * Organization address block, computed during [loadSettings].
     *
     * [first]  — branch id the address was loaded for.
     * [second] — formatted multi-line address string (empty lines stripped).
     */
    var branchInfo: Pair<String, String> = "" to ""

    /**
     * Visible item table columns in the order given by the template JSON.
     * Each entry holds "label", "cssID", "width", the four paddings and "textAlign".
     * "width" is the configured column width as a string, or the template's width.
     */
    var itemColumns: List<Map<String, String>> = emptyList()

    /**
     * Created on first access from the application context, so nothing is read from storage until
     * loadSettings runs.
     */
    private val preferences by lazy { InvoiceUtil.getAppContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE) }
    /**
     * Public and writable, so setting it back to false makes the next getTemplateDetails or
     * getTemplateData call reload everything.
     */
    var initialized = false

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Reads all SharedPreferences values needed for printing, builds the
     * address block and item columns, and then the template data.
     */
    fun loadSettings() {
        // Used later to build the asset path mustache/templates/json/<templateType>.json.
        templateType = preferences.getString("default_template_type", "") as String
        // A missing key returns 2, and any stored value other than 3 or 4 also falls to INCH_2.
        paperSize = when (preferences.getInt("printer_paper_size", 2)) {
            3 -> ThermalPrinterType.INCH_3
            4 -> ThermalPrinterType.INCH_4
            else -> ThermalPrinterType.INCH_2
        }
        orgName = preferences.getString("org_name", "") as String
        // An empty stored string is replaced by "{}" so that Gson builds a TemplateDetails object;
        // Gson returns null for empty input.
        templateDetails = BaseAppDelegate.gson.fromJson(
            (preferences.getString("retail_template_details", "") as String).ifEmpty { "{}" },
            TemplateDetails::class.java
        )
        // Set before the column step so that getTemplateDetails and getTemplateData, called
        // further down, return the fields loaded here instead of running loadSettings again.
        initialized = true
        // Kept as the first part of branchInfo; a blank value selects the organization-wide
        // address below.
        val branchId = preferences.getString("sales_register_location_id", "") as String
        val context = InvoiceUtil.getAppContext()
        val gstinLabel = context.getString(R.string.zohobilling_gstin_label)

        // Load address fields — from branch DB or fall back to org settings
        val orgAddress = templateDetails.getOrgAddress() ?: ""
        // Each branch of the if below assigns all eight fields.
        var country: String; var state: String; var street1: String; var street2: String
        var city: String; var zip: String; var phone: String; var gstinVal: String

        if (branchId.isBlank()) {
            // No branch is selected, so the fields come from the organization entries in the same
            // preferences.
            country = PreferenceUtil.getOrganizationCountry(preferences)
            state = preferences.getString("organization_state", "") ?: ""
            street1 = preferences.getString("org_street_address_1", "") ?: ""
            street2 = preferences.getString("org_street_address_2", "") ?: ""
            city = preferences.getString("org_city", "") ?: ""
            zip = preferences.getString("org_zip_code", "") ?: ""
            phone = preferences.getString("organization_phone", "") ?: ""
            gstinVal = preferences.getString("tax_reg_no", "") ?: ""
        } else {
            // With a branch selected, its address is looked up in the local database by branch_id.
            val db = DatabaseAccessor(context)
            val addr = db.getObjectFromDB(
                "branch_address", null, null, null, null,
                mapOf("branch_id" to branchId)
            ) as? Address
            // A missing row, or a result that is not an Address, leaves every field empty.
            if (addr != null) {
                country = addr.country ?: ""; state = addr.state ?: ""
                street1 = addr.streetOne ?: ""; street2 = addr.streetTwo ?: ""
                city = addr.city ?: ""; zip = addr.zip ?: ""; phone = addr.phone ?: ""
                // The branch's tax registration number is fetched separately, and only a String
                // result is kept.
                gstinVal = db.getObjectFromDB(
                    "branch_tax_reg_no", null, null, null, null,
                    mapOf("branch_id" to branchId)
                ) as? String ?: ""
            } else {
                // With all fields empty, the fallback below reduces to blank lines, so the address
                // in branchInfo ends up empty.
                country = ""; state = ""; street1 = ""; street2 = ""
                city = ""; zip = ""; phone = ""; gstinVal = ""
            }
        }

        // Build fallback address string
        var resolved = orgAddress
        if (resolved.isEmpty()) {
            // Fields go one per line, with city, state and zip joined by spaces. Example: street1
            // "1 A St", street2 "", city "X", state "Y", zip "100", country "Z", no GSTIN, phone
            // "" gives "1 A St\n\nX Y 100\nZ\n\n\n". removeSuffix then drops one trailing newline,
            // and the blank lines are removed when branchInfo is built.
            resolved = buildString {
                append("$street1\n")
                append("$street2\n")
                append("$city $state $zip\n")
                append("$country\n")
                // The GSTIN line is added only when a number exists, prefixed with the localized
                // label.
                if (gstinVal.isNotEmpty()) append("$gstinLabel $gstinVal\n")
                append("$phone\n\n")
            }.removeSuffix("\n")
        }
        // Each ${ORGANIZATION.*} token is replaced ignoring case. Email and website are always
        // blanked, and the GSTIN label is blank when there is no number.
        mapOf(
            "\${ORGANIZATION.CITY}" to city,
            "\${ORGANIZATION.STATE}" to state,
            "\${ORGANIZATION.POSTAL_CODE}" to zip,
            "\${ORGANIZATION.COUNTRY}" to country,
            "\${ORGANIZATION.GSTNO_LABEL}" to if (gstinVal.isNotEmpty()) gstinLabel else "",
            "\${ORGANIZATION.GSTNO_VALUE}" to gstinVal,
            "\${ORGANIZATION.PHONE}" to phone,
            "\${ORGANIZATION.EMAIL}" to "",
            "\${ORGANIZATION.WEBSITE}" to "",
            "\${ORGANIZATION.STREET_ADDRESS_1}" to street1,
            "\${ORGANIZATION.STREET_ADDRESS_2}" to street2
        ).forEach { (key, value) ->
            resolved = if (value.isEmpty()) resolved.replace(key, "", true)
            else resolved.replace(key, value, true)
        }
        // Every line is trimmed and blank lines are dropped. For example, a "  " line from empty
        // city, state and zip disappears, and the remaining lines are joined with "\n".
        branchInfo = branchId to resolved.split("\n").map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")

        // Load JSON template to read column widths, then build itemColumns
        val jsonString = InvoiceUtil.getAppContext().assets
            .open("mustache/templates/json/$templateType.json")
            .bufferedReader().use { it.readText() }
        // If the asset for templateType is missing, opening it throws; if its content is not valid
        // JSON, this constructor throws. Either failure ends loadSettings before itemColumns and
        // templateData are assigned.
        val json = org.json.JSONObject(jsonString)
        // optJSONObject and optJSONArray return null when a key is missing, and in that case
        // itemColumns stays empty.
        val itemTableHeaderBlock = json.optJSONObject("ItemTableHeaderBlock")
        val itemTableHeaderPosition = json.optJSONArray("ItemTableHeaderPosition")

        // Build column map in the order determined by ItemTableHeaderPosition
        val td = getTemplateDetails()
        // May be null, in which case no column has a configured width.
        val style = td.getItemColumnWidths()
        // Keyed by the cssId used in ItemTableHeaderPosition; each value is the header label and
        // the configured width, typed Any?. A column is added only when its visibility flag is
        // set.
        val columnMap: Map<String, Pair<String, Any?>> = buildMap {
            if (td.isSnoVisible()) {
                val label = td.getSnoLabel()
                // A null or blank label falls back to "#". The other columns below fall back in
                // the same way, each to its own text.
                put("sno", Pair(label.takeUnless { it.isNullOrBlank() } ?: "#", style?.getSnoWidth()))
            }
            // Item Column
            if (td.isItemNameVisible()) {
                // When a description label is visible and non-empty, the header joins both labels,
                // for example "Item & Description"; otherwise only the item name label is used.
                val label = when {
                    td.isDescriptionVisible() && StringUtils.isNotEmpty(td.getDescriptionLabel()) -> {
                        "${td.getItemNameLabel()} & ${td.getDescriptionLabel()}"
                    }

                    else -> td.getItemNameLabel()
                }

                put("item_name", Pair(label.takeUnless { it.isNullOrBlank() } ?: "Item", style?.getItemNameWidth()))
            }
            if (td.isHsnSacVisible()) {
                val label = td.getHsnSacLabel()
                put("hsn_sac", Pair(label.takeUnless { it.isNullOrBlank() } ?: "HSN/SAC", style?.getHsnSacWidth()))
            }
            if (td.isQuantityVisible()) {
                val label = td.getQuantityLabel()
                put("qty", Pair(label.takeUnless { it.isNullOrBlank() } ?: "Qty", style?.getQuantityWidth()))
            }
            if (td.isRateVisible()) {
                val label = td.getRateLabel()
                put("rate", Pair(label.takeUnless { it.isNullOrBlank() } ?: "Rate", style?.getRateWidth()))
            }
            if (td.isDiscountVisible()) {
                val label = td.getDiscountLabel()
                put("discount", Pair(label.takeUnless { it.isNullOrBlank() } ?: "Discount", style?.getDiscountWidth()))
            }
            if (td.isAmountVisible()) {
                val label = td.getAmountLabel()
                put("amount", Pair(label.takeUnless { it.isNullOrBlank() } ?: "Amount", style?.getAmountWidth()))
            }
        }

        // Position entries outside this set are skipped, which hides columns that are not visible.
        val allKeys = columnMap.keys

        // Order follows the JSON position array, not the order of columnMap. A cssId listed twice
        // in the array is added twice.
        itemColumns = buildList {
            if (itemTableHeaderBlock != null && itemTableHeaderPosition != null) {
                for (i in 0 until itemTableHeaderPosition.length()) {
                    val cssId = itemTableHeaderPosition.optString(i)
                    if (cssId !in allKeys) continue
                    // A position with no matching entry in ItemTableHeaderBlock is also skipped.
                    val blockData = itemTableHeaderBlock.optJSONObject(cssId) ?: continue
                    val item = columnMap[cssId]
                    // Only a Double width is used, for example 40.0 becomes "40.0". A null or
                    // other type falls back to the template block's "width", or "" if the block
                    // has none.
                    val width = (item?.second as? Double)?.let { value ->
                        value.toString()
                    }

                    // Paddings default to "0" and alignment to "left" when the block does not
                    // define them.
                    add(
                        mapOf(
                            "label" to (item?.first as? String ?: cssId),
                            "cssID" to cssId,
                            "width" to if (width.isNullOrBlank()) blockData.optString("width", "") else width,
                            "tPadding" to blockData.optString("padding-top", "0"),
                            "rPadding" to blockData.optString("padding-right", "0"),
                            "bPadding" to blockData.optString("padding-bottom", "0"),
                            "lPadding" to blockData.optString("padding-left", "0"),
                            "textAlign" to blockData.optString("textAlign", "left")
                        )
                    )
                }
            }
        }
        // Built last because the map embeds itemColumns, which was just assigned.
        templateData = getTemplateData()
    }

    /** Returns the current [TemplateDetails]; loads settings on first call. */
    fun getTemplateDetails(): TemplateDetails {
        // Loads on first use; later calls return the cached object until loadSettings runs again.
        if (!initialized) loadSettings()
        return templateDetails
    }

    /**
     * Returns [color], or [defaultValue] when [color] is empty, with its
     * leading '#' characters replaced by a single '#'.
     *
     * @param color          Raw value, may or may not start with '#'
     * @param defaultValue   Used when [color] is empty
     */
    private fun normalizeColor(color: String?, defaultValue: String): String {
        // For example, "##ff0000" becomes "#ff0000", "ff0000" becomes "#ff0000", and null or ""
        // becomes "#" plus the default.
        val raw = if (StringUtils.isNotEmpty(color)) color else defaultValue
        return "#${raw?.dropWhile { it == '#' }}"
    }

    /**
     * Doubles the font size and clamps it to a minimum of 11.
     *
     * @param defaultSize  Size used when [configured] is null or 0
     * @param configured   User-configured size
     */
    private fun scaleFontSize(defaultSize: Double, configured: Double?): Int {
        // A configured size of 0.0 counts as unset. Examples: null with default 9.0 gives 18; 4.5
        // gives 9, raised to 11; 5.7 gives 11.4, truncated to 11.
        val base = configured?.takeIf { it != 0.0 } ?: defaultSize
        return (base * 2).toInt().coerceAtLeast(11)
    }

    /**
     * Builds the page settings, colors and font sizes from [TemplateDetails]
     * together with the item table columns.
     */
    private fun getTemplateData(): Map<String, Any?> = buildMap {
        // During loadSettings, initialized is already true, so this guard only loads settings when
        // the method is reached some other way.
        if (!initialized) loadSettings()
        // pageSize comes from paperSize.paperMm. Missing margins become 0.0, missing page width
        // and font name become "", colors are "#"-prefixed strings and font sizes are Ints from
        // scaleFontSize.
        putAll(
            mapOf(
                // ── Page settings ─────────────────────────────────────────────
                "pageSize" to paperSize.paperMm,
                "marginTop" to (templateDetails.getMarginTop() ?: 0.0),
                "marginLeft" to (templateDetails.getMarginLeft() ?: 0.0),
                "marginRight" to (templateDetails.getMarginRight() ?: 0.0),
                "marginBottom" to (templateDetails.getMarginBottom() ?: 0.0),
                "isLogoExist" to templateDetails.isLogoExist(),
                // ── Font settings ─────────────────────────────────────────────
                "pageWidth" to (templateDetails.getPageWidth() ?: ""),
                "offlineFontName" to (templateDetails.getOfflineFontName() ?: ""),
                // ── Colors and font sizes ─────────────────────────────────────
                // Colors are normalized "#hex" strings; font sizes are scaled Ints
                "bodyBGColor" to normalizeColor(templateDetails.getBodyBgColor(), "ffffff"),
                "bodyFontColor" to normalizeColor(templateDetails.getBodyFontColor(), "000000"),
                "bodyFontSize" to scaleFontSize(9.0, templateDetails.getBodyFontSize()),
                "headerBGColor" to normalizeColor(templateDetails.getHeaderBgColor(), "ffffff"),
                "headerFontColor" to normalizeColor(templateDetails.getHeaderFontColor(), "000000"),
                "headerFontSize" to scaleFontSize(9.0, templateDetails.getHeaderFontSize()),
                "footerBGColor" to normalizeColor(templateDetails.getFooterBgColor(), "ffffff"),
                "footerFontColor" to normalizeColor(templateDetails.getFooterFontColor(), "000000"),
                "footerFontSize" to scaleFontSize(8.0, templateDetails.getFooterFontSize()),
                "titleFontColor" to normalizeColor(templateDetails.getTitleFontColor(), "000000"),
                "titleFontSize" to scaleFontSize(12.0, templateDetails.getTitleFontSize()),
                "labelsFontColor" to normalizeColor(templateDetails.getLabelsFontColor(), "000000"),
                "orgNameFontColor" to normalizeColor(templateDetails.getOrgNameFontColor(), "000000"),
                "orgNameFontSize" to scaleFontSize(10.0, templateDetails.getOrgNameFontSize()),
                "customerNameFontColor" to normalizeColor(templateDetails.getCustomerNameFontColor(), "000000"),
                "customerNameFontSize" to scaleFontSize(9.0, templateDetails.getCustomerNameFontSize()),
                "tableBorderColor" to normalizeColor(templateDetails.getTableBorderColor(), "3c3d3a"),
                "tableHeaderBGColor" to normalizeColor(templateDetails.getTableHeaderBgColor(), "ffffff"),
                "tableHeaderFontColor" to normalizeColor(templateDetails.getTableHeaderFontColor(), "000000"),
                "tableHeaderFontSize" to scaleFontSize(9.0, templateDetails.getTableHeaderFontSize()),
                "itemRowBGColor" to normalizeColor(templateDetails.getItemRowBgColor(), "ffffff"),
                "itemRowFontColor" to normalizeColor(templateDetails.getItemRowFontColor(), "000000"),
                "itemRowFontSize" to scaleFontSize(8.0, templateDetails.getItemRowFontSize()),
                "alternateItemRowBGColor" to normalizeColor(templateDetails.getAlternateItemRowBgColor(), "ffffff"),
                "alternateItemRowFontColor" to normalizeColor(templateDetails.getAlternateItemRowFontColor(), "000000"),
                "itemRowDescriptionColor" to normalizeColor(templateDetails.getItemRowDescriptionColor(), "000000"),
                "itemRowDescriptionFontSize" to scaleFontSize(8.0, templateDetails.getItemRowDescriptionFontSize()),
                "totalsBGColor" to normalizeColor(templateDetails.getTotalsBgColor(), "ffffff"),
                "totalsFontColor" to normalizeColor(templateDetails.getTotalsFontColor(), "000000"),
                "totalsFontSize" to scaleFontSize(9.0, templateDetails.getTotalsFontSize()),
                "balanceBGColor" to normalizeColor(templateDetails.getBalanceBgColor(), "ffffff"),
                "balanceFontColor" to normalizeColor(templateDetails.getBalanceFontColor(), "000000"),
                "balanceFontSize" to scaleFontSize(14.0, templateDetails.getBalanceFontSize()),
                "savingsBGColor" to normalizeColor(templateDetails.getSavingsBgColor(), "ffffff"),
                "savingsFontColor" to normalizeColor(templateDetails.getSavingsFontColor(), "000000"),
                "savingsFontSize" to scaleFontSize(9.0, templateDetails.getSavingsFontSize()),
                "notesFontSize" to scaleFontSize(8.0, templateDetails.getNotesFontSize()),
                "termsFontSize" to scaleFontSize(8.0, templateDetails.getTermsFontSize())
            )
        )
        // ── Item table columns ────────────────────────────────────────────
        // Column maps for the item table header.
        // Only columns marked visible are included, in template order from the JSON.
        put("itemTableHeaderBlock", itemColumns)
    }

    /**
     * The default getter would be named getTemplateData() on the JVM, the same signature as the
     * private getTemplateData() function, so the getter is renamed.
     */
    @get:JvmName("getTemplateDataValue")
    var templateData: Map<String, Any?> = emptyMap()
        /**
         * Assigned only at the end of loadSettings; it stays empty until a load completes.
         */
        private set
}

/*
 * Holds fixed template and colour data: a map from module key to the template names offered for
 * that module, a helper that rewrites two module keys to another spelling, and a list of four
 * colour themes. The map is a mutable HashMap of mutable lists held by a singleton object, so any
 * change made through it is seen by every caller.
 */
package app.template

import ui.components.ColorFormat

object TemplateConfig {
    /**
     * Looking up a module that is not a key returns null, so callers must handle a missing entry.
     * The delivery_challan and payments_received lists are much shorter than the others.
     */
    val templatesByModule: HashMap<String, ArrayList<String>> = hashMapOf(
        "invoices" to arrayListOf("standard", "standard_japanese", "standard_japanese_sans_sealboxes","standard_euro",
            "standard_india_gst", "excel", "excel_plus", "excel_lite", "excel_compact", "minimalist", "grand",
            "continental", "simple", "lite", "basic", "compact", "thermal", "retail_premium"),
        "salesorder" to arrayListOf("standard", "standard_japanese", "standard_japanese_sans_sealboxes","standard_euro",
            "standard_india_gst", "excel", "excel_plus", "excel_lite", "excel_compact", "minimalist", "grand",
            "continental", "simple", "lite", "basic", "compact", "thermal", "retail_premium"),
        "purchase_order" to arrayListOf("standard", "standard_japanese","standard_japanese_sans_sealboxes",
            "standard_euro", "standard_india_gst", "excel", "excel_plus", "excel_lite", "excel_compact", "minimalist",
            "grand", "continental", "simple", "lite", "basic", "compact", "thermal", "retail_premium"),
        "estimates" to arrayListOf("standard", "standard_japanese", "standard_japanese_sans_sealboxes","standard_euro",
            "standard_india_gst", "excel", "excel_plus", "excel_lite", "excel_compact", "minimalist",
            "grand", "continental", "simple", "lite", "basic", "compact", "thermal", "retail_premium"),
        "delivery_challan" to arrayListOf("standard", "standard_india_gst", "excel", "lite", "compact"),
        "credit_notes" to arrayListOf("standard", "standard_japanese","standard_japanese_sans_sealboxes",
            "standard_euro", "standard_india_gst", "excel", "excel_plus", "minimalist", "grand", "continental",
            "simple", "lite", "basic", "compact", "thermal", "retail_premium"),
        "payments_received" to arrayListOf("elegant", "elite", "retail")
    )

    init {
        arrayListOf("standard", "compact", "continental", "grand", "excel", "thermal")
    }

    /**
     * Only the two listed keys are rewritten, so "sales_receipt" becomes "salesreceipt"; any other
     * value, including null, comes back unchanged.
     */
    fun normalizeModuleName(moduleName: String?): String? {
        return when (moduleName) {
            "sales_receipt" -> "salesreceipt"
            "customerpayments" -> "paymentreceipts"
            else -> moduleName
        }
    }

    /**
     * A new list is built on each call, so a caller that edits it affects no other caller. Each
     * entry gives hex strings alongside the same colours as opaque ARGB numbers, for example
     * 0xFF2F81B7 with "2F81B7".
     */
    fun getColorThemes(): ArrayList<ColorFormat> {
        return arrayListOf(
            ColorFormat("blue", 0xFF2F81B7, "2F81B7", 0xFFF4F9FBL, "F4F9FB"),
            ColorFormat("green", 0xFF30AD63, "30AD63", 0xFFF7FCF9L, "F7FCF9"),
            ColorFormat("black", 0xFF000000, "000000", 0xFFF4F4F3L, "F4F4F3"),
            ColorFormat("red", 0xFFBE3A31, "BE3A31", 0xFFFDF9F9L, "FDF9F9")
        )
    }

}

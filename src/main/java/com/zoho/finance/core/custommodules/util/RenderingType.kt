package com.zoho.finance.core.custommodules.util

/**
 * How a lookup field is shown: [value] is the field's "rendering_type" string; a LIST lookup picks
 * from the related entity's list rather than an autocomplete.
 */
enum class RenderingType(val value: String) {
    LIST("list");
}

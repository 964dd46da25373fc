package com.zoho.finance.core.custommodules.util

/**
 * Data types of custom fields. [value] is the "data_type" string the server sends for the field.
 */
enum class CustomFieldDataType(val value: String) {
    TEXT_BOX_SINGLE_LINE("string"),
    TEXT_BOX_MULTI_LINE("multiline"),
    EMAIL("email"),
    URL("url"),
    PHONE("phone"),
    NUMBER("number"),
    DECIMAL("decimal"),
    AMOUNT("amount"),
    PERCENT("percent"),
    DATE("date"),
    DATETIME("date_time"),
    CHECKBOX("check_box"),
    DROPDOWN("dropdown"),
    MULTISELECT("multiselect"),
    LOOKUP("lookup"),
    MULTISELECT_LOOKUP("multiselect_lookup"),
    EXTERNAL_LOOKUP("external_lookup"),
    AUTO_GENERATED_NUMBER("autonumber"),
    FORMULA("formula"),
    ATTACHMENT("attachment"),
    IMAGE("image"),
    TABLE("table");

    companion object {
        /** The type whose server value is [value]; null for a missing or unknown data type. */
        @JvmStatic
        fun fromValue(value: String?): CustomFieldDataType? = entries.firstOrNull { it.value == value }
    }
}

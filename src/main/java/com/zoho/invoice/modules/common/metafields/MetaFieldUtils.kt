/*
 * Adds MetaField helpers, reachable from Java as static methods: one picks the choice options that
 * apply to an entity, one checks that the field's type is known, and one returns the linked label
 * field only if that check passes.
 */
package com.zoho.invoice.modules.common.metafields

import com.zoho.invoice.model.organization.metaparams.MetaField
import com.zoho.invoice.model.organization.metaparams.MetaFieldOption

/**
 * The meta field option finder: MetaFieldsState builds one; the Java callers reach its functions
 * statically.
 */
class MetaFieldUtilsKt {
    companion object {
        @JvmStatic
        fun MetaField.filterOptionsForEntity(entity: String): List<MetaFieldOption> {
            val optionsWithScope =
                options
                    ?.takeIf { it.isNotEmpty() }
                    ?.filter { option -> option.supportedEntities?.let { entity in it } != false }
            if (optionsWithScope != null) return optionsWithScope

            // Labels are used only when options are null or empty. Each non-blank display name
            // becomes an option built from that name.
            return labels
                ?.mapNotNull { it.displayName?.takeIf(String::isNotBlank)?.let { value -> MetaFieldOption(value, null, 0, value) } }
                ?: emptyList()
        }

        @JvmStatic
        fun MetaField.isFieldTypeValid(): Boolean {
            val typeValue = type
            // A missing or blank type counts as valid.
            if (typeValue.isNullOrBlank()) return true
            return MetaFieldType.fromValue(typeValue) != null
        }

        @JvmStatic
        fun MetaField.findValidLinkedLabelField(): MetaField? {
            return linkedLabelField?.takeIf { it.isFieldTypeValid() }
        }
    }
}

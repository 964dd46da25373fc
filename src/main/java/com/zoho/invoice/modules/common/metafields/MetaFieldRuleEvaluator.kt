/*
 * Decides whether a meta field is shown by checking its rule conditions against values from a
 * MetaFieldValueProvider. evaluateCondition walks a tree of and/or clauses and leaf comparisons.
 * isFieldVisible applies each rule's HIDE or SHOW action using that result. The remaining helpers
 * normalise action names and rule values. Text comparisons lowercase both sides with Locale.ROOT,
 * so they ignore case.
 */
package com.zoho.invoice.modules.common.metafields

import com.zoho.invoice.model.organization.metaparams.MetaField
import com.zoho.invoice.model.organization.metaparams.MetaFieldRule
import com.zoho.invoice.model.organization.metaparams.MetaFieldRuleCondition
import com.zoho.invoice.model.organization.metaparams.MetaFieldRuleValue
import com.zoho.invoice.util.RegexUtils
import java.util.Locale

/**
 * The meta field rule parser: MetaFieldsState builds one (shared with its label resolver); the
 * Java callers reach its functions statically.
 */
class MetaFieldRuleEvaluatorKt {
    companion object {
        @JvmStatic
        fun evaluateCondition(condition: MetaFieldRuleCondition?, provider: MetaFieldValueProvider): Boolean {
            // A missing condition always passes.
            if (condition == null) return true

            // A non-empty and-list decides the result by itself. An empty list falls through to
            // the or-list and then to the field check.
            condition.and?.takeIf { it.isNotEmpty() }?.let { clauses ->
                return clauses.all { evaluateCondition(it, provider) }
            }

            condition.or?.takeIf { it.isNotEmpty() }?.let { clauses ->
                return clauses.any { evaluateCondition(it, provider) }
            }

            // A leaf condition with no field name passes.
            val field = condition.field?.takeIf { it.isNotBlank() } ?: return true
            val actual = provider.resolveValue(field)
            // The operator is lowercased and hyphens become underscores, so "Not-Eq" becomes
            // "not_eq". A missing operator means equality.
            val operator =
                condition.operator
                    ?.lowercase(Locale.ROOT)
                    ?.replace("-", "_")
                    ?: "eq"

            if (operator == "empty" || operator == "is_empty") {
                return actual.isNullOrBlank()
            }
            if (operator == "not_empty") {
                return !actual.isNullOrBlank()
            }

            val actualLower = actual?.lowercase(Locale.ROOT)
            val expectedValues = getRuleValues(condition.value).map { it.lowercase(Locale.ROOT) }
            // Equality tests compare only against the first value. With Multiple ["A","B"], "eq"
            // matches only "a".
            val expected = expectedValues.firstOrNull()

            return when (operator) {
                "eq", "equals" -> actualLower == expected
                "not_eq", "not_equals" -> actualLower != expected
                "in" -> actualLower != null && expectedValues.contains(actualLower)
                "not_in" -> actualLower == null || !expectedValues.contains(actualLower)
                "matches" -> {
                    // The pattern comes from the raw first value with case-insensitive Unicode
                    // flags added, and it is tested against the lowercased actual value.
                    val pattern = getFirstRuleValue(condition.value)?.let { "(?iu)$it" }
                    if (actualLower.isNullOrBlank() || pattern == null) {
                        false
                    } else {
                        RegexUtils.matchesPattern(pattern, actualLower)
                    }
                }
                else -> actualLower == expected
            }
        }

        @JvmStatic
        fun MetaField.isFieldVisible(provider: MetaFieldValueProvider): Boolean {
            val fieldRules = rules
            // A field with no rules is visible.
            if (fieldRules.isNullOrEmpty()) return true

            var shouldShow: Boolean? = null

            for (rule in fieldRules) {
                val condition = rule.whenCondition ?: continue
                val actions = rule.getRuleActions()
                when {
                    // A HIDE rule whose condition holds hides the field at once. A rule listing
                    // both HIDE and SHOW acts only as HIDE.
                    actions.contains("HIDE") -> if (evaluateCondition(condition, provider)) return false
                    // Each SHOW rule overwrites the earlier result, so the last one wins. For
                    // example, SHOW-if-a (true) followed by SHOW-if-b (false) hides the field.
                    actions.contains("SHOW") -> shouldShow = evaluateCondition(condition, provider)
                }
            }

            // If no SHOW rule was reached, the field stays visible.
            return shouldShow ?: true
        }

        @JvmStatic
        fun MetaFieldRule.getRuleActions(): List<String> {
            val actionValues =
                actions
                    ?.takeIf { it.isNotEmpty() }
                    ?.map { it.uppercase(Locale.ROOT) }
            // A non-empty actions list wins over the single action. With neither, the result is
            // empty and isFieldVisible ignores the rule.
            if (!actionValues.isNullOrEmpty()) return actionValues
            return (action?.uppercase(Locale.ROOT)?.let { listOf(it) }.orEmpty())
        }

        @JvmStatic
        fun getRuleValues(value: MetaFieldRuleValue?): List<String> = when (value) {
            is MetaFieldRuleValue.Single -> listOf(value.value)
            is MetaFieldRuleValue.Multiple -> value.values
            null -> emptyList()
        }

        @JvmStatic
        fun getFirstRuleValue(value: MetaFieldRuleValue?): String? = when (value) {
            is MetaFieldRuleValue.Single -> value.value
            is MetaFieldRuleValue.Multiple -> value.values.firstOrNull()
            null -> null
        }
    }
}

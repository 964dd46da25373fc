/*
 * Checks the meta field rule evaluator against values read from a fixed map. Single conditions
 * compare the entered value with one or more expected values by operator, ignoring case, and
 * nested and/or lists combine them. A field's visibility then follows from which of its rules
 * match and what actions they carry.
 */
package com.zoho.invoice.modules.common.metafields

import com.zoho.invoice.model.organization.metaparams.MetaField
import com.zoho.invoice.model.organization.metaparams.MetaFieldRule
import com.zoho.invoice.model.organization.metaparams.MetaFieldRuleCondition
import com.zoho.invoice.model.organization.metaparams.MetaFieldRuleValue
import com.zoho.invoice.modules.common.metafields.MetaFieldRuleEvaluatorKt.Companion.evaluateCondition
import com.zoho.invoice.modules.common.metafields.MetaFieldRuleEvaluatorKt.Companion.isFieldVisible
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The show/hide rules of organization meta fields, against the values entered so far. */
class MetaFieldRuleEvaluatorTest {
    /**
     * The number of values picks the value shape: none gives a null value (as the emptiness
     * operators need), one a Single, two or more a Multiple.
     */
    private fun cond(field: String, operator: String?, vararg values: String) = MetaFieldRuleCondition().apply {
        this.field = field
        this.operator = operator
        value = when (values.size) {
            0 -> null
            1 -> MetaFieldRuleValue.Single(values[0])
            else -> MetaFieldRuleValue.Multiple(values.toList())
        }
    }

    private fun all(vararg c: MetaFieldRuleCondition) = MetaFieldRuleCondition().apply { and = c.toList() }
    private fun any(vararg c: MetaFieldRuleCondition) = MetaFieldRuleCondition().apply { or = c.toList() }
    private fun rule(condition: MetaFieldRuleCondition, vararg actions: String) = MetaFieldRule().apply {
        whenCondition = condition
        this.actions = actions.toList()
    }

    /**
     * gstin is present but empty to drive the emptiness operators, and pan is absent, so the
     * provider returns null for it.
     */
    private val entered = mapOf("country" to "IN", "type" to "Business", "gstin" to "")
    private val provider = MetaFieldValueProvider { entered[it] }

    @Test
    fun conditionsCompareWithoutCaseAndCombineThroughAndOr() {
        // A null operator acts as equality, and "in" equals the entered "IN" once case is ignored;
        // "Not-Equals" shows that operator names are read without case and with hyphens.
        assertTrue(evaluateCondition(cond("country", null, "in"), provider))
        assertTrue(evaluateCondition(cond("country", "Not-Equals", "US"), provider))
        assertTrue(evaluateCondition(cond("type", "in", "individual", "business"), provider))
        assertFalse(evaluateCondition(cond("type", "not_in", "individual", "business"), provider))
        assertTrue(evaluateCondition(cond("gstin", "is_empty"), provider))
        assertFalse(evaluateCondition(cond("gstin", "not_empty"), provider))
        // A pattern keeps its case: \D (a non-digit) stays itself, B matches "b" too.
        assertTrue(evaluateCondition(cond("type", "matches", "^B\\D+$"), provider))
        // A value nobody entered is neither in nor equal to anything.
        assertFalse(evaluateCondition(cond("pan", "in", "x"), provider))

        // Under and, IN matches but Business is not Individual, so the group is false; under or,
        // the second condition alone makes it true.
        assertFalse(evaluateCondition(all(cond("country", "eq", "IN"), cond("type", "eq", "Individual")), provider))
        assertTrue(evaluateCondition(any(cond("country", "eq", "US"), cond("type", "eq", "Business")), provider))
        // "and" is read before "or" when a condition carries both.
        val both = all(cond("country", "eq", "US")).apply { or = listOf(cond("type", "eq", "Business")) }
        assertFalse(evaluateCondition(both, provider))
    }

    @Test
    fun aMatchingHideRuleWinsOtherwiseTheLastShowRuleDecides() {
        val field = MetaField()
        // Both rules match; the matching HIDE rule hides the field although a SHOW rule also
        // matched, and action words are read without case.
        field.setRules(listOf(rule(cond("country", "eq", "IN"), "show"), rule(cond("type", "eq", "Business"), "HIDE")))
        assertFalse(field.isFieldVisible(provider))

        field.setRules(listOf(rule(cond("country", "eq", "IN"), "SHOW"), rule(cond("country", "eq", "US"), "SHOW")))
        // Only the first SHOW rule matches; the last one, for US, does not, so the field stays
        // hidden.
        assertFalse(field.isFieldVisible(provider))

        // The second rule sets the single action property instead of the actions list and is still
        // read: the HIDE rule does not match and the last rule shows.
        field.setRules(listOf(rule(cond("country", "eq", "US"), "HIDE"), MetaFieldRule().apply { whenCondition = cond("country", "eq", "IN"); action = "show" }))
        assertTrue(field.isFieldVisible(provider))
    }
}

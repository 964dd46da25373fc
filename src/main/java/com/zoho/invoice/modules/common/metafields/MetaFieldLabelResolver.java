/*
 * Holds a rule evaluator and resolves a meta field's display label with the same precedence as
 * MetaFieldBuilder.fieldLabel.
 */
package com.zoho.invoice.modules.common.metafields;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.model.organization.metaparams.MetaField;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class MetaFieldLabelResolver {

    @NotNull
    public final MetaFieldRuleEvaluatorKt ruleParser;

    public MetaFieldLabelResolver(@NotNull MetaFieldRuleEvaluatorKt metaFieldRuleParser) {
        this.ruleParser = metaFieldRuleParser;
    }

    /**
     * Display name first, then label, then key, skipping null or blank values; e.g. display name "
     * " and label "Region" give "Region". The key is returned unchecked, so it may be null or
     * blank.
     */
    public static String fieldLabel(MetaField metaField) {
        String str;
        String displayName = metaField.getDisplayName();
        if (displayName == null || (str = StringsKt.isBlank(displayName) ? null : displayName) == null) {
            String label = metaField.getLabel();
            String str2 = (label == null || StringsKt.isBlank(label)) ? null : label;
            if (str2 == null) {
                return metaField.getKey();
            }
            return str2;
        }
        return str;
    }
}

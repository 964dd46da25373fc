/*
 * Turns MetaField definitions plus stored values into UI models: addDisplayField appends a
 * read-only label and value row, buildItem returns an editable input model, and both take their
 * label from fieldLabel. Values and options are looked up by the field's key, so a field without a
 * key adds no row and yields null from buildItem.
 */
package com.zoho.invoice.modules.common.metafields;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.model.organization.metaparams.MetaField;
import com.zoho.invoice.model.organization.metaparams.MetaFieldRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@StabilityInferred(parameters = 1)
public final class MetaFieldBuilder {

    /**
     * Adds nothing when the key is null or the stored value is missing or blank. Example: stored
     * value "a1" with a non-empty option list whose resolved label is "Alpha" adds a row showing
     * "Alpha"; if that label is blank, "a1" is shown as is.
     */
    public final void addDisplayField(ArrayList arrayList, MetaField field, String selection, Map map) {
        String resolveOptionLabel;
        String key = field.getKey();
        if (key == null) {
            return;
        }
        String str = (String) map.get(key);
        if (str != null && !StringsKt.isBlank(str)) {
            List options = MetaFieldUtilsKt.filterOptionsForEntity(field, selection);
            if (!options.isEmpty() && (!StringsKt.isBlank(resolveOptionLabel = MetaFieldValueResolverKt.resolveOptionLabel(str, options)))) {
                str = resolveOptionLabel;
            }
            String label = fieldLabel(field);
            arrayList.add(new MetaFieldDisplayRow(label != null ? label : key, str));
        }
    }

    /**
     * Missing options become an empty list, an unknown type becomes VALUE and a missing value
     * becomes an empty string, so the model carries no nulls for those three.
     */
    public final MetaFieldInputModel buildItem(MetaField field, Map map, LinkedHashMap linkedHashMap) {
        boolean evaluateRule = false;
        String key = field.getKey();
        if (key == null) {
            return null;
        }
        List list = (List) linkedHashMap.get(key);
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        String fieldLabel = fieldLabel(field);
        MetaFieldType.Companion companion = MetaFieldType.Companion;
        String type = field.getType();
        companion.getClass();
        MetaFieldType metaFieldTypeFromType = MetaFieldType.Companion.fromValue(type);
        if (metaFieldTypeFromType == null) {
            metaFieldTypeFromType = MetaFieldType.VALUE;
        }
        MetaFieldType metaFieldType = metaFieldTypeFromType;
        // Placeholder text: a null or blank sample value falls back to the field label, e.g.
        // sample "  " with display name "Tax ID" gives "Tax ID".
        String sampleValue = field.getSampleValue();
        if (sampleValue == null) {
            sampleValue = fieldLabel;
        } else {
            if (StringsKt.isBlank(sampleValue)) {
                sampleValue = null;
            }
            if (sampleValue == null) {
                sampleValue = fieldLabel;
            }
        }
        String helpText = field.getHelpText();
        // Any option for this key turns the input into a dropdown; with none it is free text.
        MetaFieldInputType metaFieldInputType = !list.isEmpty() ? MetaFieldInputType.DROPDOWN : MetaFieldInputType.TEXT;
        String str = (String) map.get(key);
        if (str == null) {
            str = "";
        }
        String str2 = str;
        // The flag is true only when some rule has a MANDATORY action and no when-condition, i.e.
        // the field is required unconditionally; conditional rules, null rules or an empty list
        // leave it false.
        List<MetaFieldRule> rules = field.getRules();
        if (rules != null) {
            Iterable<MetaFieldRule> iterable = rules;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (MetaFieldRule metaFieldRule : iterable) {
                    if (MetaFieldRuleEvaluatorKt.getRuleActions(metaFieldRule).contains("MANDATORY") && metaFieldRule.getWhenCondition() == null) {
                        evaluateRule = true;
                        break;
                    }
                }
            }
        }
        return new MetaFieldInputModel(key, metaFieldType, fieldLabel, sampleValue, helpText, metaFieldInputType, list, str2, evaluateRule);
    }

    /**
     * Returns the display name, else the label, else the key, treating null or blank as absent for
     * the first two; the key comes back unchecked, so it may itself be null or blank.
     */
    public static String fieldLabel(MetaField field) {
        String str;
        String displayName = field.getDisplayName();
        if (displayName == null || (str = StringsKt.isBlank(displayName) ? null : displayName) == null) {
            String label = field.getLabel();
            String str2 = (label == null || StringsKt.isBlank(label)) ? null : label;
            if (str2 == null) {
                return field.getKey();
            }
            return str2;
        }
        return str;
    }
}

/*
 * Holder for meta-field data: it keeps the repository it is given, builds its own rule evaluator,
 * label resolver, option utility and field builder, and exposes mutable fields, key-to-field and
 * key-to-options maps that all start empty.
 */
package com.zoho.invoice.modules.common.metafields;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.model.organization.metaparams.MetaField;
import com.zoho.invoice.model.organization.metaparams.MetaFieldOption;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class MetaFieldsState {

    @NotNull
    public final MetaFieldRepository repository;
    @NotNull
    public final MetaFieldRuleEvaluatorKt ruleParser;
    @NotNull
    public final MetaFieldLabelResolver labelResolver;
    @NotNull
    public final MetaFieldUtilsKt optionFinder;
    @NotNull
    public final MetaFieldBuilder fieldBuilder;
    /**
     * Starts as an empty list rather than null, so callers can read it before any fields are
     * loaded.
     */
    @NotNull
    public List<MetaField> fields;
    /**
     * Starts empty; lookups by key return null until it is replaced.
     */
    @NotNull
    public Map<String, MetaField> fieldsByKey;
    @NotNull
    public Map<String, ? extends List<MetaFieldOption>> optionsByKey;

    public MetaFieldsState(MetaFieldRepository metaFieldRepository) {
        MetaFieldRuleEvaluatorKt metaFieldRuleParser = new MetaFieldRuleEvaluatorKt();
        // The label resolver is given the same evaluator instance stored in ruleParser, so both
        // share one object.
        MetaFieldLabelResolver metaFieldLabelResolver = new MetaFieldLabelResolver(metaFieldRuleParser);
        MetaFieldUtilsKt metaFieldOptionFinder = new MetaFieldUtilsKt();
        MetaFieldBuilder metaFieldBuilder = new MetaFieldBuilder();
        this.repository = metaFieldRepository;
        this.ruleParser = metaFieldRuleParser;
        this.labelResolver = metaFieldLabelResolver;
        this.optionFinder = metaFieldOptionFinder;
        this.fieldBuilder = metaFieldBuilder;
        this.fields = CollectionsKt.emptyList();
        this.fieldsByKey = MapsKt.emptyMap();
        this.optionsByKey = MapsKt.emptyMap();
    }
}

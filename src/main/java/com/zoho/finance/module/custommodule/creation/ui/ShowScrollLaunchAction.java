package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stores a new scroll job, built from the field map and the list state, in $scrollProgressJob:
 * a ScrollToFieldJob, which scrolls the list to the row of the field id it is given.
 */
public final class ShowScrollLaunchAction implements Function0 {
    public final LazyListState $listState;
    public final Map $fieldMap;
    public final MutableState $scrollProgressJob;

    public ShowScrollLaunchAction(MutableState mutableState, Map map, LazyListState lazyListState) {
        this.$scrollProgressJob = mutableState;
        this.$fieldMap = map;
        this.$listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScrollToFieldJob job = new ScrollToFieldJob(this.$fieldMap, this.$listState);
        MutableState mutableState = this.$scrollProgressJob;
        // This overwrites any earlier job. Readers of this state recompose and see only the latest
        // one.
        mutableState.setValue(job);
        return Unit.INSTANCE;
    }
}

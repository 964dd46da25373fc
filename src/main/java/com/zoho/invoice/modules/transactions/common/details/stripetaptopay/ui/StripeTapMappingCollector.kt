package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import kotlinx.coroutines.flow.FlowCollector

/** Passes each tap-to-pay screen state on through [transform], for the part of it a view watches. */
class StripeTapMappingCollector(val downstream: FlowCollector<Any?>, val transform: (Any?) -> Any?) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(transform(value))
    }
}

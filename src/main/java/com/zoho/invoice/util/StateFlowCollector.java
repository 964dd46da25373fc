/*
 * Forwards each emitted value, cast to Result2, to a wrapped collector. If the downstream emit
 * suspends, the suspension marker is passed back so the coroutine resumes later; otherwise Unit is
 * returned. A value that is not a Result2 throws ClassCastException.
 */
package com.zoho.invoice.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import result.Result2;

public final class StateFlowCollector<T>
implements FlowCollector {
    public final FlowCollector<Result2<Object>> collector;

    public StateFlowCollector(FlowCollector<? super Result2<Object>> flowCollector) {
        this.collector = (FlowCollector<Result2<Object>>) (FlowCollector) flowCollector;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        Result2 result2 = (Result2) object;
        Object result = this.collector.emit(result2, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

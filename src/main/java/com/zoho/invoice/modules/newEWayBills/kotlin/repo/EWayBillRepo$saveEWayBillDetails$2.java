/*
 * Keeps the server event, the transaction number and the bill together with the repository. On
 * each collection it hands them to emitSaveEWayBill, so collecting the flow twice sends the save
 * twice. The bill is read when the request is built, at collection time, not when the flow is
 * created.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.repo;

import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetail;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Body of {@link EWayBillRepo#saveEWayBillDetails}'s flow: runs on each collection. */
final class EWayBillRepo$saveEWayBillDetails$2 implements Function2<Object, Object, Object> {
    private final String event;
    private final EWayBillRepo repo;
    private final String entityNumber;
    private final EWayBillDetail bill;

    EWayBillRepo$saveEWayBillDetails$2(String event, EWayBillRepo repo, String entityNumber, EWayBillDetail bill, Continuation<?> completion) {
        this.bill = bill;
        this.event = event;
        this.repo = repo;
        this.entityNumber = entityNumber;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object collector, Object continuation) {
        return EWayBillRepoFlowsKt.emitSaveEWayBill(repo, event, entityNumber, bill, (FlowCollector<Object>) collector, (Continuation<? super kotlin.Unit>) continuation);
    }
}

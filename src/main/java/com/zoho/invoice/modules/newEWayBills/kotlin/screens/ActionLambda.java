/*
 * Wraps a no-argument function so that invoking the wrapper runs it once and returns Unit,
 * discarding whatever the wrapped function returned.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int classId;
    public final Function0 action;

    public ActionLambda(Function0 function0, int classId) {
        this.classId = classId;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same work, so classId never changes the outcome; any value runs the
        // action once.
        switch (this.classId) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}

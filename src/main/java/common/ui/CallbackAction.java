/*
 * No-argument callback chosen by id. Id 0 appends second, a PrefetchEntity, to the list in first.
 * Any other id invokes first and then second, in that order, and returns Unit.
 */
package common.ui;

import prefetch.PrefetchEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    public CallbackAction(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((List) this.first).add((PrefetchEntity) this.second);
                return Unit.INSTANCE;
            default:
                ((Function0) this.first).invoke();
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
        }
    }
}

package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.MutableState;

import common.data.repo.customer.CustomerRepository;
import common.worker.RetailPrefetchWorker;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

// Lambda bodies selected by a, each reading its capture from b.
public final class t1_2 implements Function0 {
    public final int a;
    public final Object b;

    /**
     * The capture comes first and the type second, the reverse of the field order.
     */
    public t1_2(Object captured, int type) {
        this.a = type;
        this.b = captured;
    }

    @Override
    public final Object invoke() {
        // Any type above 5 runs the default branch, which expects a RetailPrefetchWorker.
        switch (this.a) {
            // Kinds 0, 2, 4 (library internals under obfuscated names: AnchoredDraggableState,
            // InputMethodManagerImpl, Stripe3ds2TransactionActivity) only the libraries' own code
            // could run; they were dropped.
            case 1:
                ((Function0) this.b).invoke();
                return Boolean.TRUE;
            // Case 3 only clears the flag and returns Unit.
            case 3:
                ((MutableState) this.b).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                // columnNames is read from the captured repository on every invoke.
                return ArraysKt.indexOf(((CustomerRepository) this.b).columnNames, "contact_name");
            default:
                // The repository is fetched from the worker on every invoke, and prefetch's result
                // is returned.
                return RetailPrefetchWorker.getRepository((RetailPrefetchWorker) this.b).prefetch();
        }
    }
}

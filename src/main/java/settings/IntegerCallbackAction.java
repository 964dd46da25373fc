/*
 * Click callback that passes one captured int, boxed as an Integer, to a listener; for example,
 * built with 30, each invoke calls callback with 30.
 */
package settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAction implements Function0 {
    public final Function1 $callback;
    public final int $it;

    public IntegerCallbackAction(Function1 $callback, int $it) {
        this.$callback = $callback;
        this.$it = $it;
    }

    @Override public final Object invoke() {
        Integer value = this.$it;
        this.$callback.invoke(value);
        return Unit.INSTANCE;
    }
}

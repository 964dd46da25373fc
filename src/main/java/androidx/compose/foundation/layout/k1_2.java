/*
 * Composable content lambda that hands the flow-layout overflow state a, the content b, the
 * composer and the changed flags to FlowRowOverflow.Companion.e and returns its result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class k1_2 implements Function2 {
    public final FlowLayoutOverflowState a;
    public final Function3 b;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = ((Number) arg2).intValue();
        return FlowRowOverflow.Companion.e(this.a, this.b, composer, intValue);
    }

    /**
     * Takes the content first and the state second, the reverse of the field letters.
     */
    public k1_2(Function3 function3, FlowLayoutOverflowState flowLayoutOverflowState) {
        this.a = flowLayoutOverflowState;
        this.b = function3;
    }
}

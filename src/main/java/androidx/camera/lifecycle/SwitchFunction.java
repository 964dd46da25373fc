/*
 * Adapts an arch Function to one of two operations chosen by kind. Kind 0 passes the input to the
 * Function1 target, and any other kind calls PageKeyedDataSource.e with the target Function and
 * the input as a List.
 */
package androidx.camera.lifecycle;

import androidx.arch.core.util.Function;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function {
    public final int kind;

    public final Object target;

    public SwitchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                // Static helper reached through a typed null receiver.
                return (ProcessCameraProvider) ((Function1) obj2).invoke(obj);
            default:
                return PageKeyedDataSource.e((Function) obj2, (List) obj);
        }
    }
}

/*
 * Holds a nested scroll scope and scrolling logic, and forwards each drag delta passed to invoke,
 * together with both, to the drag helper's static a.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class j1_2 implements Function1 {
    public final NestedScrollScope a;
    public final ScrollingLogic b;

    /**
     * Parameter order is the reverse of the field order: the logic is stored in b and the scope in
     * a.
     */
    public j1_2(ScrollingLogic scrollingLogic, NestedScrollScope nestedScrollScope) {
        this.a = nestedScrollScope;
        this.b = scrollingLogic;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ScrollableNode$drag$2$1.a(this.a, this.b, (DragEvent.DragDelta) obj);
    }
}

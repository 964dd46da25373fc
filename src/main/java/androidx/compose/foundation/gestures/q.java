/*
 * Casts the argument to animation data and returns the converter's static b; r does the reverse
 * mapping with a.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class q implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return AnimationDataConverter.b((AnimationData) obj);
    }
}

package androidx.compose.material;

import kotlin.jvm.functions.Function1;

/**
 * Per-element text for joined strings; a selects the kind. Kind 7 (the only one built, by
 * SwitchingMapper's meta field key) writes a null part as empty text, so "ns", null and "v" join
 * as "ns||v".
 */
public final class ue_2 implements Function1<Object, Object> {
    public final int a;

    public ue_2(int a) {
        this.a = a;
    }

    @Override
    public Object invoke(Object part) {
        switch (a) {
            default:
                return part == null ? "" : (CharSequence) part;
        }
    }
}

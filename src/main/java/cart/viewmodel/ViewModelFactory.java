/*
 * Builds a v5.c_2 from the set that key.b returns for the v5.c_2.a_2 class, and boxes int values,
 * turning the missing-value marker into null.
 */
package cart.viewmodel;

import java.util.Set;

import x4.r;
import x4.s;

public final class ViewModelFactory implements x4.e_2 {
    public static final int SLOT_A = 0;
    public static final int SLOT_B = 0;
    public static final int SLOT_C = 0;
    public static final int SLOT_D = 0;

    @Override
    public Object b(s key) {
        Set set = key.b(r.a(v5.c_2.a_2.class));
        return new v5.c_2(set);
    }

    // Integer.MIN_VALUE marks a missing value.
    public static final Integer boxOrNull(int slot) {
        Integer box = slot;
        // For example, 5 gives 5 and Integer.MIN_VALUE gives null.
        return slot != Integer.MIN_VALUE ? box : null;
    }
}

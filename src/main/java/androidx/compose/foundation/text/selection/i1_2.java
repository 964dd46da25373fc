package androidx.compose.foundation.text.selection;

import androidx.compose.ui.geometry.Offset;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.unit.Density;

import com.zoho.invoice.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback around a Function0. A kind of 0 takes the Density path, and any other
 * value takes the back-press path.
 */
public final class i1_2 implements Function1 {
    public final int a;
    public final Function0 b;

    public i1_2(Function0 function, int kind) {
        this.a = kind;
        this.b = function;
    }

    @Override
    public final Object invoke(Object first) {
        // a selects which lambda body this instance runs
        switch (this.a) {
            case 0: {
                // first must be a Density here, or the cast throws ClassCastException.
                return (Offset) this.b.invoke(); // the magnifier centre comes from the captured provider; density is not needed
            }
            default: {
                return BaseActivity.invokeBackPressAction(this.b, (OnBackPressedCallback) first);
            }
        }
    }
}

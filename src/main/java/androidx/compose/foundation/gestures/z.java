package androidx.compose.foundation.gestures;

import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose branch is fixed by the selector given at construction.
 */
public final class z implements Function0 {
    public final  int  a;

    public  z(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke() {
        // Selectors 2 and 7 have a branch. Any other value, negatives included, takes the default
        // branch (selector 11 is the details screen's demo-org callback).
        switch (this.a) {
            // Selectors 0, 1, 3 to 6 and 8 to 10 (factories internal to Compose, window embedding and
            // the payment SDK, under their obfuscated names) only the libraries' own code could run;
            // they were dropped.
            case 2: return Unit.INSTANCE;
            // Reads a static field into an unused local and returns Unit.
            case 7: {
                int i = MainNavigationActivity.REQUEST_CODE;
                return Unit.INSTANCE;
            }
            default: {
                // It read a DetailsActivity static (VISIBLE), which the activity doesn't have, into
                // an unused local; only the Unit is left.
                return Unit.INSTANCE;
            }
        }
    }
}

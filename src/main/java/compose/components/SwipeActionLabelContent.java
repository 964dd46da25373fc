/*
 * Lambda taking a boolean, a float, a Composer and a flag word. It draws
 * RICustomButtonKt.SwipeActionAnimatedText with those two values and the texts and long captured
 * at construction, and skips the work when the flags say nothing changed.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import lambdas.AnimatedContentLambda;

public final class SwipeActionLabelContent implements AnimatedContentLambda {

    public final String labelText;
    public final String actionText;
    public final long progress;

    public SwipeActionLabelContent(long j, String str, String str2) {
        this.labelText = str;
        this.actionText = str2;
        this.progress = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = (Boolean) obj;
        float floatValue = (Float) obj2;
        Composer composer = (Composer) obj3;
        int intValue = (Integer) obj4;
        int changed;
        // Unknown slots are filled by asking the Composer: 4 or 2 for the boolean (mask 6), and 32
        // or 16 for the float (mask 0x30).
        if ((intValue & 6) == 0) {
            changed = (composer.changed(booleanValue) ? 4 : 2) | intValue;
        } else {
            changed = intValue;
        }
        if ((intValue & 0x30) == 0) {
            changed |= composer.changed(floatValue) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146: incoming 0x80 with both values unchanged
        // gives 146 and skips, while incoming 0 gives 18 and runs.
        if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1354110350, changed, -1,
                        "compose.components.CustomSwipeToCloseButton.<anonymous> (RICustomButton.kt:211)");
            }
            // Move the change flags of the float and boolean arguments to their parameter slots in the callee
            int calleeChanged = changed << 3 & 0x380 | changed << 9 & 0x1c00;
            // For 18, the shifted bits come out as 128 plus 1024, which is 1152.
            RICustomButtonKt.SwipeActionAnimatedText(this.labelText, this.actionText, floatValue, booleanValue, this.progress, composer, calleeChanged);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Packs three one-argument callbacks into one Function1 chosen by id, with up to three captured
 * values cast per case. Case 0 handles a printer-configuration result. When
 * PrinterManger.successValue yields a device, it copies its name and address into a new
 * DeviceEntity, logs the event and prints the bitmap on it, reporting through the captured
 * callback. When PrinterManger.failureOf yields a Throwable, it logs it and passes
 * PrinterManger.failedResult to that same callback. Case 1 adds a long-click semantics action that
 * shows a tooltip, and any other id builds a BottomSheetState from the argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.BottomSheetValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;

import com.zoho.finance.util.TrackingUtils;

import app.constants.AppConstants;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import model.DeviceEntity;

public final class TaggedFunction1 implements Function1 {
    // Selects which action invoke() runs
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The id is the third parameter, between the second and third payloads.
     */
    public TaggedFunction1(Object obj, Object obj2, int i, Object obj3) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Bitmap bitmap = (Bitmap) this.first;
                Context context = (Context) this.second;
                Function1 function1 = (Function1) this.third;
                Object obj2 = PrinterManger.successValue(obj);
                if (obj2 != null) {
                    DeviceEntity deviceEntity = (DeviceEntity) obj2;
                    DeviceEntity deviceEntity2 = new DeviceEntity(deviceEntity.getName(), deviceEntity.getAddress());
                    TrackingUtils.trackEvent("thermal_print_config_success", "thermal_printer");
                    PrinterManger.printOnDevice(deviceEntity2, new BitmapPrintFunction(bitmap, context, 0, function1));
                }
                // This check is separate from the one above, not an else branch, so both blocks
                // run if both lookups return non-null.
                Throwable exception = PrinterManger.failureOf(obj);
                if (exception != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put(AppConstants.errorKey, exception.toString());
                    TrackingUtils.trackEventWithProperties("thermal_print_config_failure", "thermal_printer_failure", hashMap);
                    function1.invoke(PrinterManger.failedResult(exception));
                }
                return Unit.INSTANCE;
            case 1:
                // The long-click label is first, the scope is second and the tooltip state is
                // third. The action returns TRUE at once, while show() runs in a launched
                // coroutine.
                SemanticsPropertiesKt.onLongClick((SemanticsPropertyReceiver) obj, (String) this.first, () -> { BuildersKt.launch((CoroutineScope) this.second, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ((BasicTooltipState) this.third).show(MutatePriority.Default, continuation)); return Boolean.TRUE; }); return Unit.INSTANCE;
            default:
                Density density = (Density) this.first;
                AnimationSpec animationSpec = (AnimationSpec) this.second;
                Function1 confirmValueChange = (Function1) this.third;
                // obj must be a BottomSheetValue, and it becomes the sheet's initial value.
                return new BottomSheetState((BottomSheetValue) obj, density, animationSpec, confirmValueChange);
        }
    }
}

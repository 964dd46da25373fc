/*
 * Action for the scan-vibration switch. It inverts the captured state, records the new value under
 * a barcode_scan tracking event, and then passes it to the change callback.
 */
package com.zoho.invoice.modules.settings.common;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zoho.finance.util.TrackingUtils;

public final class ScanVibrationToggleAction implements Function0 {

    public final boolean enabled;

    public final Function1 onChange;

    public ScanVibrationToggleAction(boolean z, Function1 function1) {
        this.enabled = z;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is inverted from the value captured at construction. For example, false
        // becomes true and is logged as "true".
        boolean isEnabled = !this.enabled;
        HashMap hashMap = new HashMap();
        hashMap.put("scan_vibration_preference", String.valueOf(isEnabled));
        TrackingUtils.trackEventWithProperties("enable_scan_vibration", "barcode_scan", hashMap);
        // The callback runs after tracking, so the event is already logged if the callback throws.
        this.onChange.invoke(Boolean.valueOf(isEnabled));
        return Unit.INSTANCE;
    }
}

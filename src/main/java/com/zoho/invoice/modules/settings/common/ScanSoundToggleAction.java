/*
 * Action for the scan-sound switch. It flips the captured state, logs an analytics event with the
 * new value, and then passes the new value to the change callback.
 */
package com.zoho.invoice.modules.settings.common;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zoho.finance.util.TrackingUtils;

public final class ScanSoundToggleAction implements Function0 {

    public final boolean enabled;

    public final Function1 onChange;

    public ScanSoundToggleAction(boolean z, Function1 function1) {
        this.enabled = z;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // enabled is the value captured when the action was built. A true state becomes false and
        // is logged as the string "false".
        boolean z = !this.enabled;
        HashMap hashMap = new HashMap();
        hashMap.put("scan_sound_preference", String.valueOf(z));
        TrackingUtils.trackEventWithProperties("enable_scan_sound", "barcode_scan", hashMap);
        // The event is tracked before the callback runs, so it is already logged if the callback
        // throws.
        this.onChange.invoke(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}

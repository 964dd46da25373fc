/*
 * A no-argument callback that sends a fixed string to onSelect, chosen by kind, and for kind 0
 * first records a tracking event.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.zoho.finance.util.TrackingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CloneOrManualAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    public CloneOrManualAction(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is tracked; any other value, such as 1 or -5, takes the default branch and
        // sends "manual" without tracking.
        switch (this.kind) {
            case 0:
                TrackingUtils.trackEvent("cm_clone_click", "cm_details");
                this.onSelect.invoke("menu_clone");
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke("manual");
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restarts the exchange-rate feeds warning dialog of the currency list. The context, show flag,
 * confirm and dismiss callbacks, an enabled flag and a version are kept. Invoke calls
 * ShowExchangeRateFeedsWarningDialog again with them, the Composer and the stored mask with its
 * low bit set.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.util.Version;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VersionedCurrencyLambda implements Function2 {
    public final Context context;
    public final boolean showDialog;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final int changed;

    public final boolean isEnabled;

    public final Version version;

    /**
     * Parameters are taken and forwarded in one order. showDialog and isEnabled are both booleans,
     * as onConfirm and onDismiss are both callbacks, so a swap still compiles.
     */
    public VersionedCurrencyLambda(Context context, boolean showDialog, Function0 onConfirm, Function0 onDismiss, boolean isEnabled, Version version, int changed) {
        this.context = context;
        this.showDialog = showDialog;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.isEnabled = isEnabled;
        this.version = version;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        CurrencyListScreenKt.ShowExchangeRateFeedsWarningDialog(this.context, this.showDialog, this.onConfirm, this.onDismiss, this.isEnabled, this.version, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

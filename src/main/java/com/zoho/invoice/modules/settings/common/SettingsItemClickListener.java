/*
 * Click listener where both branches go through runOrShowDemoSignup. Kind 0 passes a lambda that
 * calls rateApp, and any other kind passes a k0_2 action built from the fragment.
 */
package com.zoho.invoice.modules.settings.common;

import android.view.View;

import androidx.compose.foundation.text.k0_2;

import com.zoho.invoice.base.BaseFragment;
import kotlin.jvm.functions.Function0;
import com.zoho.invoice.util.InvoiceUtil;

import kotlin.Unit;

public final class SettingsItemClickListener implements View.OnClickListener {

    public final int kind;

    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                // The lambda calls getMActivity only when it runs, so it uses whatever activity
                // the fragment has at that moment.
                BaseFragment.runOrShowDemoSignup(settingsFragment, () -> {
                    // Opens the app's store page to rate it.
                    InvoiceUtil.rateApp(settingsFragment.getMActivity());
                    // Returns Unit because runOrShowDemoSignup takes a Kotlin Function0.
                    return Unit.INSTANCE;
                });
                break;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                // The k0_2 instance takes the fragment and 16 and is cast to Function0.
                BaseFragment.runOrShowDemoSignup(settingsFragment2, (Function0) new k0_2(settingsFragment2, 16));
                break;
        }
    }
}

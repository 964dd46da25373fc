/*
 * Click listener where kind picks the action. Kind 0 shows the deprecation warning dialog, tagged
 * as opened from settings. Any other kind passes a z action, built from the fragment, to
 * runOrShowDemoSignup.
 */
package com.zoho.invoice.modules.settings.common;

import android.view.View;

import androidx.window.embedding.z;

import com.zoho.invoice.base.BaseFragment;
import kotlin.jvm.functions.Function0;
import com.zoho.invoice.util.DialogUtils;

public final class SettingsDialogClickListener implements View.OnClickListener {

    public final int kind;

    public final SettingsFragment fragment;

    public SettingsDialogClickListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DialogUtils.showDeprecationWarningDialog(this.fragment.getMActivity(), "from_settings");
                break;
            default:
                SettingsFragment settingsFragment = this.fragment;
                // The z instance takes the fragment and 12 and is cast to Function0 for
                // runOrShowDemoSignup.
                BaseFragment.runOrShowDemoSignup(settingsFragment, (Function0) new z(settingsFragment, 12));
                break;
        }
    }
}

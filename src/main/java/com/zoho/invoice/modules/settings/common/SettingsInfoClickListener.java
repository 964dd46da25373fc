/*
 * Click listener where kind picks the action. Kind 0 opens InfoActivity from the fragment. Any
 * other kind passes an e_2 action, built from the fragment, to runOrShowDemoSignup.
 */
package com.zoho.invoice.modules.settings.common;

import android.content.Intent;
import android.view.View;

import androidx.compose.foundation.pager.e_2;

import com.zoho.invoice.base.BaseFragment;
import kotlin.jvm.functions.Function0;
import com.zoho.invoice.ui.InfoActivity;

public final class SettingsInfoClickListener implements View.OnClickListener {

    public final int kind;

    public final SettingsFragment fragment;

    public SettingsInfoClickListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Intent intent = new Intent(settingsFragment.getMActivity(), (Class<?>) InfoActivity.class);
                // Both extras are set to true, so InfoActivity is told it was opened as info in a
                // logged-in flow.
                intent.putExtra("isInfo", true);
                intent.putExtra("isLogIn", true);
                // The activity is started through the fragment, with the fragment's activity as
                // the intent's context.
                settingsFragment.startActivity(intent);
                break;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                // The e_2 instance takes the fragment and 11 and is cast to Function0 for
                // runOrShowDemoSignup.
                BaseFragment.runOrShowDemoSignup(settingsFragment2, (Function0) new e_2(settingsFragment2, 11));
                break;
        }
    }
}

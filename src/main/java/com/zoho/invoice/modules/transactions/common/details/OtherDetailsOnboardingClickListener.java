/*
 * Click listener for an onboarding element. It records a user_onboarding tracking event under the
 * stored url string, then sends the stored source to the fragment's view model with an empty
 * second value.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.view.View;

import com.zoho.finance.util.TrackingUtils;

public final class OtherDetailsOnboardingClickListener implements View.OnClickListener {
    public final OtherDetailsFragment fragment;
    public final String source;
    public final String url;

    public OtherDetailsOnboardingClickListener(OtherDetailsFragment otherDetailsFragment, String str, String str2) {
        // The first string argument becomes url and the second becomes source.
        this.url = str;
        this.fragment = otherDetailsFragment;
        this.source = str2;
    }

    @Override
    public final void onClick(View view) {
        TrackingUtils.trackEvent(this.url, "user_onboarding");
        // getViewModel is called at click time, so the fragment must still be able to supply its
        // view model.
        this.fragment.getViewModel().sendEvent(this.source, "");
    }
}

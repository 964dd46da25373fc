/*
 * Back-press callback created enabled, so it intercepts the back press and finishes the activity
 * that the subscription fragment reports, rather than letting default back handling run.
 */
package app.subscription;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCloser extends OnBackPressedCallback {
    public final SubscriptionFragment subscriptionFragment;

    public BackPressCloser(SubscriptionFragment subscriptionFragment2) {
        super(true);
        this.subscriptionFragment = subscriptionFragment2;
    }

    @Override
    public void handleOnBackPressed() {
        this.subscriptionFragment.getMActivity().finish();
    }
}

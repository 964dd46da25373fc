/*
 * Reloads the custom fields of CustomFieldsPreferenceFragment when a launched activity returns a
 * result code equal to the fragment's initialMode.
 */
package com.zoho.invoice.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FragmentActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CustomFieldsPreferenceFragment fragment;

    public FragmentActivityResultCallback(CustomFieldsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        int i = activityResult.getResultCode();
        CustomFieldsPreferenceFragment customFieldsPreferenceFragment = this.fragment;
        // The isAdded check keeps the reload from running on a fragment detached before the result
        // arrives; any other result code is ignored.
        if (i == customFieldsPreferenceFragment.initialMode
                && customFieldsPreferenceFragment.isAdded()) {
            customFieldsPreferenceFragment.loadCustomFields();
        }
    }
}

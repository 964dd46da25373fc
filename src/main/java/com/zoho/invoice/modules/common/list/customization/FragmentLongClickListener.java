package com.zoho.invoice.modules.common.list.customization;

import android.view.View;

/**
 * Long-press handler for the list customization fragment.
 */
public final class FragmentLongClickListener implements View.OnLongClickListener {
    public final ListCustomizationFragment fragment;

    public FragmentLongClickListener(ListCustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        ListCustomizationFragment.setSecondaryDataGravity(view, true);
        view.post(new androidx.camera.camera2.interop.c_2(view, fragment));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}

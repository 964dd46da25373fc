/*
 * Click handler that shows the given info text in an alert dialog with an OK button over the host
 * fragment's activity.
 */
package com.zoho.invoice.modules.common.metafields;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.camera2.internal.p2_2;

import com.zoho.erp.retail.R;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.base.BaseFragment;

public final class MetaFieldInfoClickListener implements View.OnClickListener {
    public final MetaFieldsHelper helper;
    public final String infoText;

    public MetaFieldInfoClickListener(MetaFieldsHelper helper, String infoText) {
        this.helper = helper;
        this.infoText = infoText;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.helper.fragment;
        // With no fragment the click does nothing.
        if (baseFragment != null) {
            BaseActivity mActivity = baseFragment.getMActivity();
            AlertDialog alertDialogCreate = p2_2.d(mActivity, this.infoText);
            // -1 is the value of DialogInterface.BUTTON_POSITIVE; the OK string goes with it.
            androidx.camera.core.impl.utils.a_2.f(alertDialogCreate, -1, mActivity.getString(R.string.zohoinvoice_android_common_ok));
            // If show throws BadTokenException, as when the activity's window token is no longer
            // valid, the exception is dropped and no dialog appears.
            try {
                alertDialogCreate.show();
            } catch (WindowManager.BadTokenException unused) {
            }
        }
    }
}

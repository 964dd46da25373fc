package com.zoho.invoice.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.zoho.invoice.base.BaseInsetDispatchActivity;

import com.zoho.erp.retail.R;
import com.zoho.finance.clientapi.core.ApiResponseListener;
import com.zoho.finance.model.response.ResponseHolder;
import com.zoho.invoice.handler.common.ApiErrorHandler;
import com.zoho.invoice.util.DetachableResultReceiver;
import com.zoho.invoice.util.DialogUtils;
import com.zoho.invoice.util.InvoiceUtil;

/**
 * Base of the older form and list screens. It keeps the activity's resources, a loading dialog
 * built in onCreate, and the common handling of service results (code 2 = error, 3 = done) and of
 * request errors from the request controller.
 */
public class DefaultActivity extends BaseInsetDispatchActivity implements DetachableResultReceiver.ResultListener, ApiResponseListener {

    public static final int DEFAULT_CODE = 0;

    /** The activity's resources, set in onCreate after the app locale is applied. */
    public Resources appResources;

    /** The loading dialog; it exists from onCreate on. */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InvoiceUtil.applyAppLocale(this);
        appResources = getResources();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(appResources.getString(R.string.zohoinvoice_android_common_loding_message));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /** Shows or closes the loading dialog; a failure to do so (window gone) is ignored. */
    public void showAndCloseProgressDialogBox(boolean show) {
        if (progressDialog == null) {
            return;
        }
        try {
            if (show) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public void handleNetworkError(int errorCode, String message) {
        ApiErrorHandler.INSTANCE.showErrorMessage(this, errorCode, message, null, false, "",
                R.string.zohoinvoice_android_common_ok, null, null);
    }

    /** Asks whether to leave the screen; the listener gets the leave button. */
    public void showExitConfirmationDialog(DialogInterface.OnClickListener exitConfirmationListener) {
        DialogUtils.INSTANCE.showAlertDialogWithResIds(this, "", getString(R.string.zb_exit_confirmation_message),
                R.string.zb_leave, R.string.zb_stay, exitConfirmationListener, null, true, null);
    }

    /** Opens a feedback mail to support with the given subject and the app version. */
    public void sendFeedback(String subject) throws PackageManager.NameNotFoundException {
        String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        InvoiceUtil.sendFeedback(this, "App version: " + versionName, subject);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case 2:
                showAndCloseProgressDialogBox(false);
                int errorCode = resultData != null ? resultData.getInt("errorCode") : -1;
                String errorMessage = resultData != null ? resultData.getString("errormessage") : null;
                handleNetworkError(errorCode, errorMessage);
                break;
            case 3:
                showAndCloseProgressDialogBox(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void notifySuccessResponse(Integer requestCode, Object response) {
        showAndCloseProgressDialogBox(false);
    }

    @Override
    public void notifyErrorResponse(Integer requestCode, Object response, String requestTag) {
        showAndCloseProgressDialogBox(false);
        if (response instanceof ResponseHolder) {
            ResponseHolder responseHolder = (ResponseHolder) response;
            handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage());
        }
    }
}

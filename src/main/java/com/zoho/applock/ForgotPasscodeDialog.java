/*
 * Shows a themed confirmation dialog with no title for a forgotten app-lock passcode. Choosing Ok
 * resets a shared exception model, returns a result to the host activity and closes both, while
 * Cancel only dismisses the dialog. The host field must be set before Ok is pressed, because the
 * click handler reads it.
 */
package com.zoho.applock;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zoho.erp.retail.R;
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.constants.TaxExceptionConstants;

import checkout.viewmodel.SpannableUtilsKt;
import theme.AppTheme;

/**
 * A {@link AppCompatDialogFragment} that asks the user to confirm resetting the forgotten passcode.
 * The dialog is always non-cancelable and not dismissible on outside touch, forcing
 * a deliberate choice between Ok (reset) or Cancel.
 */
public class ForgotPasscodeDialog extends AppCompatDialogFragment {

    /** Implemented by the host that owns this dialog. */
    public interface ForgotPasscodeListener {
    }

    /**
     * Assigned by the owner; the Ok handler casts it to PasscodeLockActivity, so any other
     * implementation causes a ClassCastException and a null value causes a NullPointerException.
     */
    public ForgotPasscodeListener host;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so the host reference
        // survives rotation.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Hide the dialog title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Prevent cancellation via back key or outside touch
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Apply themed dialog background
        Window window = getDialog().getWindow();
        // getWindow can return null before the dialog is attached, so the background is applied
        // only when a window exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(AppTheme.INSTANCE.getBackgroundColor()));
        }

        AppTheme kitInstance = AppTheme.INSTANCE;

        View rootView = inflater.inflate(R.layout.forgot_passcode_dialog, container, false);

        TextView titleTextView = rootView.findViewById(R.id.titleText);
        String title = getResources().getString(R.string.generalsettings_applock_forgotpin_dialog_title);
        // Text colors come from the shared AppTheme, so the dialog matches the current app theme.
        titleTextView.setText(SpannableUtilsKt.colorSpan(kitInstance.getTextColor(), title));

        TextView messageTextView = rootView.findViewById(R.id.messageArea);
        String message = getResources().getString(R.string.generalsettings_applock_forgotpin_dialog_message);
        messageTextView.setText(SpannableUtilsKt.colorSpan(kitInstance.getTextColor(), message));

        Button okButton = rootView.findViewById(R.id.okBtn);
        okButton.setText(getResources().getString(R.string.generalsettings_applock_ok));
        okButton.setTextColor(kitInstance.getAccentColor());

        Button cancelButton = rootView.findViewById(R.id.cancelBtn);
        cancelButton.setText(getResources().getString(R.string.generalsettings_applock_cancel));
        cancelButton.setTextColor(kitInstance.getAccentColor());

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the result is set before finish so the caller receives it, and
                // the dialog is dismissed last.
                PasscodeLockActivity activity = (PasscodeLockActivity) ForgotPasscodeDialog.this.host;
                TaxExceptionConstants.exceptionModel.reset();
                Intent intent = new Intent();
                // The extra value 1, sent with result code -1 (Activity.RESULT_OK), tells the
                // caller that the passcode reset was confirmed.
                intent.putExtra("FORGOTPASSCODE_STATUS_MESSAGE", 1);
                activity.setResult(-1, intent);
                activity.finish();
                ForgotPasscodeDialog.this.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the host activity and its result untouched.
                ForgotPasscodeDialog.this.dismiss();
            }
        });

        return rootView;
    }
}

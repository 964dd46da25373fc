// Stand-in for the sign-in SDK's privacy-policy prompt: a plain dialog whose confirm button runs
// what the caller set to continue with (the sign-in) and closes it; nothing is sent anywhere.
package com.zoho.accounts.zohoaccounts;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class PrivacyPolicyDialogFragment extends DialogFragment {

    /** Run once the user confirms; null when nothing waits on the answer. */
    @Nullable
    public Runnable onConfirmed;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("Privacy policy")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmAndDismiss(this))
                .create();
    }

    /** The confirm click: runs what waits on the answer, then closes the prompt. */
    public static void confirmAndDismiss(@NonNull PrivacyPolicyDialogFragment fragment) {
        if (fragment.onConfirmed != null) {
            fragment.onConfirmed.run();
        }
        fragment.dismiss();
    }
}

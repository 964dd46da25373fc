/*
 * Handles a dialog button press by kind. Kind 0 closes the dialog and opens the tax settings
 * fragment's next screen, and every other kind sends feedback labelled as an invalid request type.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.zoho.erp.retail.R;
import com.zoho.invoice.ui.DefaultActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which action this listener performs on the target.
    public final int kind;

    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                TaxSettingsFragment settingsFragment = (TaxSettingsFragment) this.target;
                // The dialog is dismissed first so it does not stay over the next screen.
                dialogInterface.dismiss();
                settingsFragment.openNextScreen();
                return;
            default:
                DefaultActivity activity = (DefaultActivity) this.target;
                try {
                    activity.sendFeedback(activity.getString(R.string.zohoinvoice_android_invalid_Request_type));
                    return;
                } catch (PackageManager.NameNotFoundException ignored) {
                    return;
                }
        }
    }
}

package documents;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog showing a record's attachments. Its close action hides the dialog window
 * (setVisible(false)) without removing the fragment, so it can be shown again as it was.
 */
public class AttachmentDialogFragment extends DialogFragment {

    public void setVisible(boolean visible) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        if (visible) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }
}

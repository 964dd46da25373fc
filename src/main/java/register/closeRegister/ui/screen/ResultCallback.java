/*
 * Activity-result callback that two fragments share, selected by type. Type 0 reloads the
 * close-register summary after a successful result. Every other type opens an attachment preview
 * on a record details fragment.
 */
package register.closeRegister.ui.screen;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import app.dialogs.AttachmentDownloadHandler;
import com.zoho.invoice.base.BaseFragment;
import app.dialog.CmRecordDetailsFragment;
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel;

public final class ResultCallback implements ActivityResultCallback
{
    public final int type;
    public final BaseFragment fragment;

    public ResultCallback(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The type decides which fragment and result class are expected. Type 0 needs a
        // CloseRegisterFragment receiving an ActivityResult. Others need a CmRecordDetailsFragment
        // receiving a Map. A mismatch fails with ClassCastException.
        switch (this.type) {
            case 0:
                CloseRegisterFragment closeRegisterFragment = (CloseRegisterFragment) this.fragment;
                // The register summary is reloaded only on success.
                if (((ActivityResult) obj).getResultCode() == Activity.RESULT_OK) {
                    closeRegisterFragment.getRegisterViewModel().getRegisterSummaryDetails();
                    break;
                }
                break;
            default:
                CmRecordDetailsFragment recordDetailsFragment = (CmRecordDetailsFragment) this.fragment;
                Map it = (Map) obj;
                AttachmentDownloadHandler attachmentDownloadHandler = recordDetailsFragment.getAttachmentHelper();
                // Without an attachment helper the result is ignored and no preview opens.
                if (attachmentDownloadHandler != null) {
                    attachmentDownloadHandler.openPreview();
                    break;
                }
                break;
        }
    }
}

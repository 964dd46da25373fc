package cart.customer.ui;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import attachment.AttachmentHandler;

import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment;

import app.exit.CreateCmRecordFragment;

/**
 * One callback type shared by several registrations. kind picks the branch, and target must match
 * that branch's cast or ClassCastException follows. Kind 1 was a result callback of the payment
 * library's own link screen, merged into this class; nothing in the app builds it.
 */
public final class MultiTargetResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public MultiTargetResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Dispatches the result to the target selected by kind
    @Override
    public final void onActivityResult(Object value) {
        // 0 expects a CustomerCreationBS, 2 a PaymentsDetailsFragment. Any other value expects a
        // CreateCmRecordFragment.
        switch (kind) {
            case 0: {
                final CustomerCreationBS customerCreation = (CustomerCreationBS) target;
                final AttachmentHandler attachmentHandler = customerCreation.attachmentHandler;
                if (attachmentHandler != null) {
                    // The result value is ignored; the handler is only told a permission result
                    // arrived.
                    attachmentHandler.handleCameraPermissionResult();
                }
                return;
            }
            case 2: {
                final PaymentsDetailsFragment paymentsDetails = (PaymentsDetailsFragment) target;
                final ActivityResult activityResult = (ActivityResult) value;
                // A null result, a cancel or any other code leaves the
                // details unrefreshed.
                if (activityResult != null && activityResult.getResultCode() == Activity.RESULT_OK) {
                    paymentsDetails.refreshAfterResult();
                }
                return;
            }
            default: {
                final CreateCmRecordFragment createRecord = (CreateCmRecordFragment) target;
                final AttachmentHandler attachmentHandler = createRecord.attachmentHandler;
                if (attachmentHandler != null) {
                    attachmentHandler.handleStoragePermissionResult();
                }
                return;
            }
        }
    }
}

/*
 * Forwards a file-picker ActivityResult's code and data to the attachment handler of the
 * CustomerCreationBS given at construction.
 */
package cart.customer.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import attachment.AttachmentHandler;

public final class CustomerCreationResultCallback implements ActivityResultCallback {

    public final CustomerCreationBS customerCreation;

    public CustomerCreationResultCallback(CustomerCreationBS customerCreation) {
        this.customerCreation = customerCreation;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object o) {
        // A payload that is not an ActivityResult throws ClassCastException here, before the
        // handler is checked.
        ActivityResult activityResult = (ActivityResult) o;
        final AttachmentHandler attachmentHandler = customerCreation.attachmentHandler;
        // A null handler drops the result silently.
        if (attachmentHandler != null) {
            attachmentHandler.handleFilePickerResult(activityResult.getResultCode(), activityResult.getData());
        }
    }
}

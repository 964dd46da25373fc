/*
 * No-argument callback whose behaviour is chosen by id. Id 0 appends a PrefetchEntity to a list.
 * Any other id first runs a callback and then sends the attachments state a request to check the
 * camera permission and open the camera.
 */
package common.ui;

import com.finance.attachments.ui.AttachmentAction;
import com.finance.attachments.ui.AttachmentsState;

import prefetch.PrefetchEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentCallbackAction implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    public AttachmentCallbackAction(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((List) this.first).add((PrefetchEntity) this.second);
                return Unit.INSTANCE;
            default:
                // These casts throw ClassCastException if first and second don't hold these types.
                Function0 callback = (Function0) this.first;
                AttachmentsState attachmentsState = (AttachmentsState) this.second;
                callback.invoke();
                attachmentsState.onAction.invoke(AttachmentAction.CheckPermissionAndOpenCamera.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback that asks the host activity to show its exit confirmation dialog. It hands the dialog a
 * DialogClickListener built from onConfirm. If the activity is not a BaseActivity, nothing is
 * shown. Every call returns Unit.
 */
package register.closeRegister.ui.screen;

import android.app.Activity;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.modules.contact.details.DialogClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitConfirmationAction implements Function0 {
    public final int type;
    public final Activity activity;
    public final Function0 onConfirm;

    public ExitConfirmationAction(Activity activity, Function0 function0, int type) {
        this.type = type;
        this.activity = activity;
        this.onConfirm = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 and every other value lead to the same dialog call.
        switch (this.type) {
            case 0: {
                Activity currentActivity = this.activity;
                // A non-BaseActivity host yields null, so the dialog is skipped silently rather
                // than failing a cast.
                BaseActivity baseActivity = currentActivity instanceof BaseActivity ? (BaseActivity) currentActivity : null;
                if (baseActivity != null) {
                    baseActivity.showExitConfirmationDialog(new DialogClickListener(this.onConfirm, 5));
                }
                return Unit.INSTANCE;
            }
            default: {
                Activity currentActivity = this.activity;
                BaseActivity baseActivity = currentActivity instanceof BaseActivity ? (BaseActivity) currentActivity : null;
                if (baseActivity != null) {
                    baseActivity.showExitConfirmationDialog(new DialogClickListener(this.onConfirm, 5));
                }
                return Unit.INSTANCE;
            }
        }
    }
}

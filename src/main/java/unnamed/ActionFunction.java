/*
 * Packs several no-argument callbacks into one class. The id picks the branch, and first and
 * second are cast to the types that branch needs, so a mismatched pair fails with
 * ClassCastException only when invoke runs. Callback branches return Unit, while id 0 returns a
 * new object.
 */
package unnamed;

import com.zoho.finance.model.customfields.CustomField;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.model.settings.misc.Address;

import customentity.CustomModuleRecord;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import repo.usb.USBRepositoryImpl;
import repo.usb.UsbConnectionService;

// Several two-argument lambdas dispatched by id. Ids 1 and 2 were lambdas of the libraries
// themselves (Compose animation, material3 navigation rail) merged into this class; the libraries
// keep their own, and nothing in the app builds this class with those ids.
public final class ActionFunction implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    public ActionFunction(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    BaseActivity activity = (BaseActivity) this.first;
                    ServiceLocator dependencies = (ServiceLocator) this.second;
                    // The activity is held only through a WeakReference. The USB connection
                    // service is taken from the lazy at this call, so Kotlin's Lazy creates it
                    // here if it was not created before.
                    return new USBRepositoryImpl(new WeakReference<>(activity), dependencies.prefs,
                            (UsbConnectionService) dependencies.deviceLazy.getValue());
                }
            case 3:
                {
                    ((Function1) this.first).invoke(((CustomModuleRecord) this.second).getModuleRecordId());
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ((Function1) this.first).invoke((Address) this.second);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Function1 callback = (Function1) this.first;
                    String apiName = ((CustomField) this.second).getApi_name();
                    // A null api name is sent as an empty string, so the callback never gets null
                    // from this branch.
                    callback.invoke(apiName == null ? "" : apiName);
                    return Unit.INSTANCE;
                }
            // Every id not matched above, 1 and 2 included, lands here.
            default:
                {
                    ((Function1) this.first).invoke((String) this.second);
                    return Unit.INSTANCE;
                }
        }
    }
}

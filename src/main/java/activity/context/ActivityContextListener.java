/*
 * Callback run when a context becomes available to the address activity. It checks and sets the
 * activity's injected flag, then casts the activity's generated component and the activity itself
 * to concrete types.
 */
package activity.context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.address.activity.AddOrEditAddressActivity;
import com.zoho.invoice.address.activity.Hilt_AddOrEditAddressActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
  public final Hilt_AddOrEditAddressActivity activity;

  public ActivityContextListener(Hilt_AddOrEditAddressActivity activity)  {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_AddOrEditAddressActivity activity = this.activity;
    // Runs member injection only once per activity instance.
    if (!activity.injected) {
      // The flag is set before the casts, so a repeated callback skips this block even if a cast
      // below throws.
      activity.injected = true;
      AddOrEditAddressActivityInjector injector = (AddOrEditAddressActivityInjector) activity.generatedComponent();
      AddOrEditAddressActivity addressActivity = (AddOrEditAddressActivity) activity;
    }
  }
}

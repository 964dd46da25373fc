/*
 * Runs the one-time injection step for a Hilt create-transaction activity once that activity's
 * context becomes available. It relies on the activity's own injected flag, so repeat callbacks do
 * nothing.
 */
package hilt.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.common.create.CreateTransactionActivity;
import com.zoho.invoice.modules.common.create.Hilt_CreateTransactionActivity;

public final class CreateTransactionContextListener implements OnContextAvailableListener {
  public final Hilt_CreateTransactionActivity activity;

  public CreateTransactionContextListener(Hilt_CreateTransactionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_CreateTransactionActivity activity = this.activity;
    if (!activity.injected) {
      // The flag is set before the component is fetched, so even if the cast below fails, later
      // callbacks skip this block.
      activity.injected = true;
      CreateTransactionActivityInjector injector = (CreateTransactionActivityInjector) activity.generatedComponent();
      CreateTransactionActivity createTransactionActivity = (CreateTransactionActivity) activity;
      injector.getClass();
    }
  }
}

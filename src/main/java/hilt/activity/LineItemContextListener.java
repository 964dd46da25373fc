/*
 * Runs the one-time injection step for the line-item activity when its context becomes available,
 * but only while the activity's injected flag is still false.
 */
package hilt.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.invoice.modules.common.create.Hilt_LineItemActivity;
import com.zoho.invoice.modules.common.create.LineItemActivity;

public final class LineItemContextListener implements OnContextAvailableListener {
  public final Hilt_LineItemActivity activity;

  public LineItemContextListener(Hilt_LineItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_LineItemActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      LineItemActivityInjector injector = (LineItemActivityInjector) activity.generatedComponent();
      LineItemActivity lineItemActivity = (LineItemActivity) activity;
      // getClass() throws NullPointerException if the generated component was null, and by then
      // the flag has already been set.
      injector.getClass();
    }
  }
}

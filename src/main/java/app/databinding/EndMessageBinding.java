/*
 * Wraps a LinearLayout whose only required child is the end-message text. bind finds that text by
 * id and builds the binding, or throws NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

public final class EndMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView endMessageText;

  public EndMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView endMessageText) {
    this.rootView = rootView;
    this.endMessageText = endMessageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EndMessageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id set to the
    // missing view.
    missingId: {
      id = R.id.end_message;
      RobotoRegularTextView endMessageText = ViewBindings.findChildViewById(rootView, id);
      if (endMessageText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new EndMessageBinding((LinearLayout) rootView, endMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

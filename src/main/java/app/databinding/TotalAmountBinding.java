/*
 * Binds a layout whose LinearLayout root holds one total amount text view; bind finds that child
 * and wraps both, or throws naming the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

public final class TotalAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView totalAmount;

  public TotalAmountBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumTextView totalAmount) {
    this.rootView = rootView;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAmountBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // If total_amount is absent, the block is left with id set to it and a NullPointerException
    // carries its resource name; if the root is not a LinearLayout, the cast below throws
    // ClassCastException instead.
    missingId: {
      id = R.id.total_amount;
      RobotoMediumTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      return new TotalAmountBinding((LinearLayout) rootView, totalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of an address-status row: a RelativeLayout root and two
 * medium text views. The static bind method looks up each child by resource ID under a given root.
 * It builds the holder only when every lookup succeeds, and otherwise reports the first missing
 * ID.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

public final class AddressStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoMediumTextView addressStatus;

  @NonNull
  public final RobotoMediumTextView validateButton;

  public AddressStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoMediumTextView addressStatus, @NonNull RobotoMediumTextView validateButton) {
    this.rootView = rootView;
    this.addressStatus = addressStatus;
    this.validateButton = validateButton;
  }

  @NonNull
  public static AddressStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that
    // failed, so the code after the block can name it.
    missingId: {
      id = R.id.address_status;
      RobotoMediumTextView addressStatus = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressStatus == null) {
        break missingId;
      }

      id = R.id.validate_button;
      RobotoMediumTextView validateButton = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new AddressStatusBinding((RelativeLayout) rootView, addressStatus, validateButton);
    }
    // getResourceName turns the failed integer ID into its full resource name, so a missing
    // address_status view is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

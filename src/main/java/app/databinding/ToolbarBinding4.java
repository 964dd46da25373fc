/*
 * Binds a toolbar layout with a back icon and a label under a RelativeLayout root. bind looks both
 * views up by id and returns the binding if both exist; otherwise it throws NullPointerException
 * with the resource name of the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

public final class ToolbarBinding4 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RobotoMediumTextView labelText;

  public ToolbarBinding4(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backIcon,
      @NonNull RobotoMediumTextView labelText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding4 bind(@NonNull View rootView) {
    // Every required child is checked; the id of the first missing one is reported.
    int id;
    // A break skips the return and reaches the throw, with id left on the lookup that failed. The
    // back icon is checked first, so it is reported if both views are absent.
    missingId: {
      id = R.id.toolbar_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_label;
      RobotoMediumTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new ToolbarBinding4((RelativeLayout) rootView, backIcon, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

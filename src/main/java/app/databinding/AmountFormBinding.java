/*
 * Holds direct references to the views of an amount form so callers reach them without lookups: a
 * root LinearLayout, a row container, a label, two edit fields and a footer container. The
 * constructor only stores what it is given, and getRoot hands back the root for the view-binding
 * contract.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class AmountFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final RobotoRegularEditText firstField;

  @NonNull
  public final RobotoRegularEditText secondField;

  @NonNull
  public final LinearLayout footerContainer;

  public AmountFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowContainer,
      @NonNull RobotoRegularTextView labelText, @NonNull RobotoRegularEditText firstField,
      @NonNull RobotoRegularEditText secondField, @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.labelText = labelText;
    this.firstField = firstField;
    this.secondField = secondField;
    this.footerContainer = footerContainer;
  }

  /**
   * Returns the LinearLayout given as rootView; nothing is inflated or looked up here.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds typed references to the views of a form row: a LinearLayout root, a card, input and
 * selection widgets, a label, and a nested binding for an included sub-layout. Instances are
 * filled only through the constructor, which takes the views in an order different from the field
 * order. getRoot hands back the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularSwitchCompat;

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RobotoRegularEditText inputField;

  @NonNull
  public final ImageView iconView;

  /**
   * This field holds the binding of a nested layout rather than a single view, so that layout's
   * views are reached through it.
   */
  @NonNull
  public final PaymentDateBinding includedBinding;

  @NonNull
  public final LinearLayout lineItemsLayout;

  @NonNull
  public final RobotoRegularRadioButton radioButtonPrimary;

  @NonNull
  public final RobotoRegularRadioButton radioButtonSecondary;

  @NonNull
  public final MandatoryRegularTextView requiredLabel;

  @NonNull
  public final Spinner spinnerView;

  @NonNull
  public final RobotoRegularSwitchCompat switchCompat;

  /**
   * Arguments are assigned without checks. Several share a type: the two radio buttons, and the
   * container and line-item LinearLayouts. Swapping them at a call site still compiles but binds
   * the wrong views to these fields.
   */
  public FormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularRadioButton radioButtonPrimary,
      @NonNull LinearLayout containerLayout, @NonNull RobotoRegularEditText inputField,
      @NonNull ImageView iconView, @NonNull LinearLayout lineItemsLayout,
      @NonNull MandatoryRegularTextView requiredLabel,
      @NonNull RobotoRegularRadioButton radioButtonSecondary,
      @NonNull RobotoRegularSwitchCompat switchCompat, @NonNull PaymentDateBinding includedBinding,
      @NonNull Spinner spinnerView, @NonNull CardView cardContainer) {
    this.rootView = rootView;
    this.radioButtonPrimary = radioButtonPrimary;
    this.containerLayout = containerLayout;
    this.inputField = inputField;
    this.iconView = iconView;
    this.lineItemsLayout = lineItemsLayout;
    this.requiredLabel = requiredLabel;
    this.radioButtonSecondary = radioButtonSecondary;
    this.switchCompat = switchCompat;
    this.includedBinding = includedBinding;
    this.spinnerView = spinnerView;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Binds the views of a tax row under a LinearLayout root: a label, a radio group, tcs and tds
 * radio buttons, an amount text and a tax spinner. bind checks six ids in order and throws, naming
 * the first id it cannot find. Only after all six lookups succeed does it build the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TdsTcsTaxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView taxLabel;

  @NonNull
  public final RobotoRegularRadioButton tcsButton;

  @NonNull
  public final RadioGroup tcsTdsTypeGroup;

  @NonNull
  public final RobotoRegularRadioButton tdsButton;

  @NonNull
  public final RobotoRegularTextView tdsTcsAmount;

  @NonNull
  public final Spinner tdsTcsTaxSpinner;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Arguments are stored as given. When the binding is created through bind, layoutContainer and
   * rootView receive the same object.
   */
  public TdsTcsTaxBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView taxLabel,
      @NonNull RobotoRegularRadioButton tcsButton, @NonNull RadioGroup tcsTdsTypeGroup,
      @NonNull RobotoRegularRadioButton tdsButton, @NonNull RobotoRegularTextView tdsTcsAmount,
      @NonNull Spinner tdsTcsTaxSpinner, @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.taxLabel = taxLabel;
    this.tcsButton = tcsButton;
    this.tcsTdsTypeGroup = tcsTdsTypeGroup;
    this.tdsButton = tdsButton;
    this.tdsTcsAmount = tdsTcsAmount;
    this.tdsTcsTaxSpinner = tdsTcsTaxSpinner;
    this.layoutContainer = layoutContainer;
  }

  @NonNull
  public static TdsTcsTaxBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried after a break.
    // Each step assigns it before its lookup.
    int id;
    missingId: {
      id = R.id.tax_label;
      RobotoRegularTextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.tcs;
      RobotoRegularRadioButton tcsButton = ViewBindings.findChildViewById(rootView, id);
      if (tcsButton == null) {
        break missingId;
      }

      id = R.id.tcs_tds_type_group;
      RadioGroup tcsTdsTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tcsTdsTypeGroup == null) {
        break missingId;
      }

      id = R.id.tds;
      RobotoRegularRadioButton tdsButton = ViewBindings.findChildViewById(rootView, id);
      if (tdsButton == null) {
        break missingId;
      }

      id = R.id.tds_tcs_amount;
      RobotoRegularTextView tdsTcsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tdsTcsAmount == null) {
        break missingId;
      }

      id = R.id.tds_tcs_tax_spinner;
      Spinner tdsTcsTaxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tdsTcsTaxSpinner == null) {
        break missingId;
      }

      // layoutContainer is the root itself, not a child. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      return new TdsTcsTaxBinding((LinearLayout) rootView, taxLabel, tcsButton, tcsTdsTypeGroup,
          tdsButton, tdsTcsAmount, tdsTcsTaxSpinner, layoutContainer);
    }
    // Reached only through a break. For example, if tax_label and tcs exist but tcs_tds_type_group
    // does not, id holds tcs_tds_type_group and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

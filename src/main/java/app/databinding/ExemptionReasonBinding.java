/*
 * Binds a tax-exemption reason section: an autocomplete input for the reason, the layout holding
 * it and, where the layout includes one, a tax spinner section. bind requires the reason input and
 * its label. It then picks the reason layout: the input's own parent when the spinner is present,
 * otherwise the root itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;

public final class ExemptionReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularAutocompleteTextView reasonInput;

  @NonNull
  public final LinearLayout reasonLayout;

  /** The tax spinner of a section that has one (the transaction tax sheet); null elsewhere. */
  @Nullable
  public final GstSpinnerViews includeTaxSection1;

  /**
   * bind uses this constructor when the layout has no tax spinner; it passes the root as the
   * reason layout and leaves the spinner field null.
   */
  public ExemptionReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularAutocompleteTextView reasonInput,
      @NonNull LinearLayout reasonLayout) {
    this(rootView, reasonInput, reasonLayout, null);
  }

  public ExemptionReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularAutocompleteTextView reasonInput,
      @NonNull LinearLayout reasonLayout, @Nullable GstSpinnerViews includeTaxSection1) {
    this.rootView = rootView;
    this.reasonInput = reasonInput;
    this.reasonLayout = reasonLayout;
    this.includeTaxSection1 = includeTaxSection1;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExemptionReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exemption_reason;
      RobotoRegularAutocompleteTextView reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      // The label must be present for bind to succeed, although the binding keeps no field for it.
      id = R.id.exemption_reason_text;
      MandatoryRegularTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // The root layout doubles as the reason layout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      // A section with a tax spinner keeps the reason views in their own layout, so hiding the
      // reason leaves the spinner shown.
      View spinnerView = ViewBindings.findChildViewById(rootView, R.id.include_tax_section1);
      // The spinner is optional and is not checked with break, so when it is absent bind only
      // switches to the three-argument constructor. When it is present, the reason input's parent
      // must be a LinearLayout, or the cast throws ClassCastException.
      if (spinnerView != null) {
        return new ExemptionReasonBinding(rootLayout, reasonInput,
            (LinearLayout) reasonInput.getParent(), GstSpinnerViews.bind(spinnerView));
      }
      return new ExemptionReasonBinding(rootLayout, reasonInput, rootLayout);
    }
    // The variable id still holds the last required ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

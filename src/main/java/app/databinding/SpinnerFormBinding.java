/*
 * Holds the views of a labelled spinner form under a LinearLayout root: a label and its container,
 * a value text and its container, the spinner and its container, and a footer container. No bind
 * factory exists here, so every view comes in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class SpinnerFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final LinearLayout valueContainer;

  @NonNull
  public final RobotoRegularTextView valueText;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Four LinearLayout parameters and two RobotoRegularTextView parameters share types, so a wrong
   * argument order compiles silently.
   */
  public SpinnerFormBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView labelText,
      @NonNull LinearLayout labelContainer, @NonNull LinearLayout valueContainer,
      @NonNull RobotoRegularTextView valueText, @NonNull LinearLayout spinnerContainer,
      @NonNull Spinner spinner, @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.labelContainer = labelContainer;
    this.valueContainer = valueContainer;
    this.valueText = valueText;
    this.spinnerContainer = spinnerContainer;
    this.spinner = spinner;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

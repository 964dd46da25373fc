/*
 * Keeps the views of a filter panel: a search autocomplete field, three checkboxes, a header text,
 * a sort spinner, a footer layout and a nested LoadingBinding. The constructor stores these nine
 * values into final fields, and getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FilterBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularAutocompleteTextView searchField;

  /**
   * A nested LoadingBinding; as its bind method shows, its rootView and loadingView are the same
   * LinearLayout, so changing one changes the other.
   */
  @NonNull
  public final LoadingBinding loadingBinding;

  @NonNull
  public final RobotoRegularCheckBox firstCheckBox;

  @NonNull
  public final RobotoRegularCheckBox secondCheckBox;

  @NonNull
  public final RobotoRegularCheckBox thirdCheckBox;

  @NonNull
  public final RobotoRegularTextView headerText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final Spinner sortSpinner;

  /**
   * Three of the arguments share the RobotoRegularCheckBox type, so their position alone decides
   * which becomes firstCheckBox, secondCheckBox and thirdCheckBox.
   */
  public FilterBinding2(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularAutocompleteTextView searchField,
      @NonNull LoadingBinding loadingBinding, @NonNull RobotoRegularCheckBox firstCheckBox,
      @NonNull RobotoRegularCheckBox secondCheckBox,
      @NonNull RobotoRegularCheckBox thirdCheckBox,
      @NonNull RobotoRegularTextView headerText,
      @NonNull RobotoMediumTextView textView,
      @NonNull LinearLayout footer, @NonNull Spinner sortSpinner,
      @NonNull FooterBinding2 footerBinding) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.loadingBinding = loadingBinding;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.headerText = headerText;
    this.footer = footer;
    this.sortSpinner = sortSpinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds the views of a form row (a label, a spinner, an edit text and a value container) inside a
 * LinearLayout root. No bind factory is defined here, so all of them are passed in through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FormRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final LinearLayout valueContainer;

  @NonNull
  public final RobotoRegularEditText editText;

  /**
   * rootView and valueContainer share the LinearLayout type, so passing them in swapped order
   * would still compile.
   */
  public FormRowBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull RobotoRegularTextView labelText, @NonNull LinearLayout valueContainer,
      @NonNull RobotoRegularEditText editText) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.labelText = labelText;
    this.valueContainer = valueContainer;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Wraps a FrameLayout root and two text views, a primary and a secondary one, all passed in by the
 * caller; getRoot returns the frame layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class SummaryBinding5 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RobotoMediumTextView primaryText;

  @NonNull
  public final RobotoMediumTextView secondaryText;

  /**
   * Stores the given views as they are; apart from the annotations, none of them is checked.
   */
  public SummaryBinding5(@NonNull FrameLayout rootView, @NonNull RobotoMediumTextView primaryText,
      @NonNull RobotoMediumTextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

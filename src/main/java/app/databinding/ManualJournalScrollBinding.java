/*
 * Holds references to a scrollable detail layout with a NestedScrollView root, a status icon and a
 * flexbox container. Only those three views are stored in fields. getRoot returns the scroll view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ManualJournalScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A FlexboxLayout wraps its children onto a new line when a row is full.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatImageView statusIcon;

  public ManualJournalScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView statusIcon, @NonNull RobotoRegularTextView robotoRegularTextView,
      @NonNull LinearLayout linearLayout, @NonNull RobotoMediumTextView robotoMediumTextView,
      @NonNull FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.flexboxLayout = flexboxLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds the views of a list row: a leading icon, a text label, and an action icon set inside its
 * own container. getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ListItemActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final RobotoRegularTextView label;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatImageView actionIcon;

  /**
   * Parameter order differs from field order, because actionContainer and both icons come before
   * label. Positional callers must follow this signature.
   */
  public ListItemActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView actionIcon, @NonNull RobotoRegularTextView label) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.label = label;
    this.actionContainer = actionContainer;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

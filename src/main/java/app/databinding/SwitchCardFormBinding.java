/*
 * Holds the views of a card form with a CardView root: two edit texts, an icon, a caption, a
 * toggle switch in its container and a header card. There is no bind factory, so every view is
 * passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SwitchCardFormBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RobotoRegularEditText firstEditText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RobotoRegularEditText secondEditText;

  @NonNull
  public final RobotoRegularTextView captionText;

  @NonNull
  public final RobotoRegularSwitchCompat toggleSwitch;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final CardView headerCard;

  /**
   * rootView and headerCard are both CardView, and the two edit texts share a type, so swapped
   * arguments would still compile. getRoot returns rootView, not headerCard.
   */
  public SwitchCardFormBinding(@NonNull CardView rootView,
      @NonNull RobotoRegularEditText firstEditText, @NonNull ImageView iconView,
      @NonNull RobotoRegularEditText secondEditText, @NonNull RobotoRegularTextView captionText,
      @NonNull RobotoRegularSwitchCompat toggleSwitch, @NonNull LinearLayout switchContainer,
      @NonNull CardView headerCard) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.iconView = iconView;
    this.secondEditText = secondEditText;
    this.captionText = captionText;
    this.toggleSwitch = toggleSwitch;
    this.switchContainer = switchContainer;
    this.headerCard = headerCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

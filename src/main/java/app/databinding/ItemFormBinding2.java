/*
 * Holds the views of an item form laid out in a RelativeLayout: two titles, two labels, an image,
 * an action button and five edit texts. It has no bind or inflate factory, so the caller must pass
 * every view to the constructor, and getRoot gives the RelativeLayout root for attaching the form
 * to a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumEditText;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ItemFormBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RobotoMediumEditText firstEditText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RobotoMediumEditText secondEditText;

  @NonNull
  public final RobotoRegularTextView firstLabelText;

  @NonNull
  public final RobotoRegularButton actionButton;

  @NonNull
  public final RobotoMediumTextView secondTitleText;

  @NonNull
  public final RobotoRegularTextView secondLabelText;

  @NonNull
  public final RobotoMediumEditText thirdEditText;

  @NonNull
  public final RobotoMediumEditText fourthEditText;

  @NonNull
  public final RobotoMediumEditText fifthEditText;

  /**
   * Five parameters share the RobotoMediumEditText type, two share RobotoMediumTextView and two
   * share RobotoRegularTextView. Arguments passed in the wrong order therefore still compile and
   * land in the wrong fields, so callers must follow the declared order exactly.
   */
  public ItemFormBinding2(@NonNull RelativeLayout rootView,
      @NonNull RobotoMediumTextView titleText, @NonNull RobotoMediumEditText firstEditText,
      @NonNull AppCompatImageView imageView, @NonNull RobotoMediumEditText secondEditText,
      @NonNull RobotoRegularTextView firstLabelText, @NonNull RobotoRegularButton actionButton,
      @NonNull RobotoMediumTextView secondTitleText, @NonNull RobotoRegularTextView secondLabelText,
      @NonNull RobotoMediumEditText thirdEditText, @NonNull RobotoMediumEditText fourthEditText,
      @NonNull RobotoMediumEditText fifthEditText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstEditText = firstEditText;
    this.imageView = imageView;
    this.secondEditText = secondEditText;
    this.firstLabelText = firstLabelText;
    this.actionButton = actionButton;
    this.secondTitleText = secondTitleText;
    this.secondLabelText = secondLabelText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.fifthEditText = fifthEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

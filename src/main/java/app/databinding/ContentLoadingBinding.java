/*
 * Holds direct references to the views of a loading/content screen: included header and footer
 * bindings, a list header layout, a progress bar, two icons, an action container, and title and
 * subtitle texts. It offers no bind or inflate factory, so whoever builds it must pass every view
 * to the constructor, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class ContentLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is an included layout's binding, so its inner views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final IncludedHeaderBinding contentHeader;

  @NonNull
  public final LinearLayout listHeaderLayout;

  @NonNull
  public final IncludedFooterBinding emptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RobotoMediumTextView subtitleText;

  public ContentLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludedHeaderBinding contentHeader, @NonNull LinearLayout listHeaderLayout,
      @NonNull IncludedFooterBinding emptyState, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull LinearLayout actionContainer, @NonNull RobotoMediumTextView titleText,
      @NonNull RobotoMediumTextView subtitleText) {
    this.rootView = rootView;
    this.contentHeader = contentHeader;
    this.listHeaderLayout = listHeaderLayout;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.actionContainer = actionContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

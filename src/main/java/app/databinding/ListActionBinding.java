/*
 * Holds the views of a list screen with an action: a root LinearLayout, an action button, a
 * content layout with a RecyclerView, and two included bindings. The constructor stores the
 * references it is given, and getRoot returns the root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularButton;

public final class ListActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularButton actionButton;

  /**
   * The included sections are held as their own binding objects, so their inner views are reached
   * through those bindings rather than through fields here.
   */
  @NonNull
  public final ProgressBarBinding summaryBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TitleLayoutBinding footerActionBinding;

  public ListActionBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularButton actionButton, @NonNull ProgressBarBinding summaryBinding,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView itemRecycler,
      @NonNull TitleLayoutBinding footerActionBinding) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.summaryBinding = summaryBinding;
    this.contentLayout = contentLayout;
    this.itemRecycler = itemRecycler;
    this.footerActionBinding = footerActionBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

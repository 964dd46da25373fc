/*
 * Bundles the views of a checkbox-driven form: an enabled checkbox, an amount field, an attachment
 * icon and row, a footer row, and two nested AutocompleteBinding instances for included layouts.
 * Every field is fixed at construction, and getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;

import app.databinding.AutocompleteBinding;

public final class CheckboxFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox enabledCheck;

  /**
   * A nested binding, not a view; its own root is reached through toolbar.getRoot().
   */
  @NonNull
  public final AutocompleteBinding toolbar;

  @NonNull
  public final RobotoRegularEditText amountField;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final LinearLayout attachmentRow;

  /**
   * A second AutocompleteBinding field beside toolbar; each one is set from its own constructor
   * argument.
   */
  @NonNull
  public final AutocompleteBinding headerToolbar;

  @NonNull
  public final LinearLayout footerRow;

  public CheckboxFormBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularCheckBox enabledCheck, @NonNull AutocompleteBinding toolbar,
      @NonNull RobotoRegularEditText amountField, @NonNull ImageView attachmentIcon,
      @NonNull LinearLayout attachmentRow, @NonNull AutocompleteBinding headerToolbar,
      @NonNull LinearLayout footerRow) {
    this.rootView = rootView;
    this.enabledCheck = enabledCheck;
    this.toolbar = toolbar;
    this.amountField = amountField;
    this.attachmentIcon = attachmentIcon;
    this.attachmentRow = attachmentRow;
    this.headerToolbar = headerToolbar;
    this.footerRow = footerRow;
  }

  /**
   * Returns the root LinearLayout, not the root of any nested binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

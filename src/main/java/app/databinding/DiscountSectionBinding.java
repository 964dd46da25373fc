/*
 * Binds a discount entry section made of an edit field, an error message and a chip group that
 * chooses between flat and percent discounts. bind resolves each child by ID in order and throws a
 * NullPointerException naming the first ID it cannot find. On success it returns a binding over
 * the root LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

import common.ui.RobotoMediumChip;

public final class DiscountSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoRegularEditText discountEdit;

  @NonNull
  public final RobotoRegularTextView discountErrorText;

  @NonNull
  public final ChipGroup discountTypeGroup;

  @NonNull
  public final RobotoMediumChip flatDiscountChip;

  public DiscountSectionBinding(@NonNull LinearLayout rootLayout,
      @NonNull RobotoRegularEditText discountEdit,
      @NonNull RobotoRegularTextView discountErrorText, @NonNull ChipGroup discountTypeGroup,
      @NonNull RobotoMediumChip flatDiscountChip) {
    this.rootLayout = rootLayout;
    this.discountEdit = discountEdit;
    this.discountErrorText = discountErrorText;
    this.discountTypeGroup = discountTypeGroup;
    this.flatDiscountChip = flatDiscountChip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * The variable id tracks the ID currently being looked up, so the thrown message names the first
   * view that is missing.
   */
  @NonNull
  public static DiscountSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount;
      RobotoRegularEditText discountEdit = ViewBindings.findChildViewById(rootView, id);
      if (discountEdit == null) {
        break missingId;
      }

      id = R.id.discount_error_message;
      RobotoRegularTextView discountErrorText = ViewBindings.findChildViewById(rootView, id);
      if (discountErrorText == null) {
        break missingId;
      }

      // This cast runs only after the edit and error views are found. If either of those is
      // missing, the missing-ID error is thrown before a root of the wrong type could throw
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.discount_type;
      ChipGroup discountTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeGroup == null) {
        break missingId;
      }

      id = R.id.flat_discount;
      RobotoMediumChip flatDiscountChip = ViewBindings.findChildViewById(rootView, id);
      if (flatDiscountChip == null) {
        break missingId;
      }

      // The percent chip is required for bind to succeed, but only the flat chip is kept as a
      // field.
      id = R.id.percent_discount;
      RobotoMediumChip percentDiscountChip = ViewBindings.findChildViewById(rootView, id);
      if (percentDiscountChip == null) {
        break missingId;
      }

      return new DiscountSectionBinding(rootLayout, discountEdit, discountErrorText,
          discountTypeGroup, flatDiscountChip);
    }
    // At this point id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of a transaction-number entry row, including an
 * auto-generate button and a warning block. The static bind method looks up each child by resource
 * ID in a fixed order and stops at the first one it cannot find. It reports that ID by name in a
 * NullPointerException. Only when every lookup succeeds does it build the holder around the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class PaymentNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton autoGenerateButton;

  @NonNull
  public final RobotoRegularTextView invoiceNumberWarningDesc;

  @NonNull
  public final LinearLayout invoiceNumberWarningLayout;

  @NonNull
  public final RobotoRegularTextView invoiceNumberWarningReadMore;

  @NonNull
  public final RobotoRegularEditText transactionNumber;

  @NonNull
  public final MandatoryRegularTextView transactionNumberText;

  /**
   * Stores the given views as they are. The checks that the views exist happen in bind.
   */
  public PaymentNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton autoGenerateButton,
      @NonNull RobotoRegularTextView invoiceNumberWarningDesc,
      @NonNull LinearLayout invoiceNumberWarningLayout,
      @NonNull RobotoRegularTextView invoiceNumberWarningReadMore,
      @NonNull RobotoRegularEditText transactionNumber,
      @NonNull MandatoryRegularTextView transactionNumberText) {
    this.rootView = rootView;
    this.autoGenerateButton = autoGenerateButton;
    this.invoiceNumberWarningDesc = invoiceNumberWarningDesc;
    this.invoiceNumberWarningLayout = invoiceNumberWarningLayout;
    this.invoiceNumberWarningReadMore = invoiceNumberWarningReadMore;
    this.transactionNumber = transactionNumber;
    this.transactionNumberText = transactionNumberText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that was
    // missing. When several views are absent, the lookup order decides which one is reported.
    missingId: {
      id = R.id.auto_generate_button;
      ImageButton autoGenerateButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (autoGenerateButton == null) {
        break missingId;
      }

      id = R.id.invoice_number_warning_desc;
      RobotoRegularTextView invoiceNumberWarningDesc = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberWarningDesc == null) {
        break missingId;
      }

      id = R.id.invoice_number_warning_layout;
      LinearLayout invoiceNumberWarningLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberWarningLayout == null) {
        break missingId;
      }

      id = R.id.invoice_number_warning_read_more;
      RobotoRegularTextView invoiceNumberWarningReadMore = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberWarningReadMore == null) {
        break missingId;
      }

      id = R.id.transaction_number;
      RobotoRegularEditText transactionNumber = (RobotoRegularEditText) ViewBindings.findChildViewById(rootView, id);
      if (transactionNumber == null) {
        break missingId;
      }

      // The cast runs after five lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before transaction_number_text and warning_image are checked.
      LinearLayout linearLayout1 = (LinearLayout) rootView;

      id = R.id.transaction_number_text;
      MandatoryRegularTextView transactionNumberText = (MandatoryRegularTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionNumberText == null) {
        break missingId;
      }

      // warning_image is a required child: if it is absent, bind throws, even though no field of
      // the result refers to it.
      id = R.id.warning_image;
      AppCompatImageView warningImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // The description and read-more arguments are both RobotoRegularTextView. Swapping them
      // would compile but put each view in the other's field.
      return new PaymentNumberBinding(linearLayout1, autoGenerateButton,
          invoiceNumberWarningDesc, invoiceNumberWarningLayout, invoiceNumberWarningReadMore,
          transactionNumber, transactionNumberText);
    }
    // Example: if invoice_number_warning_layout is absent, the first two lookups succeed and id is
    // left at that layout's ID. The exception message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

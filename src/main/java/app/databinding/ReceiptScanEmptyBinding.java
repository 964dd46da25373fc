/*
 * Binds an empty-state layout whose root is an InsetAwareScrollView. The static bind looks up each
 * required child by id in a fixed order and binds the included banner through
 * ReceiptScanBannerBinding. It either returns a filled binding or throws, naming the first id it
 * could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class ReceiptScanEmptyBinding implements ViewBinding {
  @NonNull
  public final InsetAwareScrollView rootView;

  @NonNull
  public final RobotoRegularTextView createButton;

  /**
   * Same object as rootView: bind casts the root and passes it for both.
   */
  @NonNull
  public final InsetAwareScrollView in;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RobotoRegularTextView emptyText;

  /**
   * A nested binding built from the banner child, not the child view itself.
   */
  @NonNull
  public final ReceiptScanBannerBinding receiptBanner;

  @NonNull
  public final RobotoMediumTextView tryAdvanceButton;

  public ReceiptScanEmptyBinding(@NonNull InsetAwareScrollView rootView,
      @NonNull RobotoRegularTextView createButton, @NonNull InsetAwareScrollView in,
      @NonNull ImageView emptyImage, @NonNull RobotoRegularTextView emptyText,
      @NonNull ReceiptScanBannerBinding receiptBanner,
      @NonNull RobotoMediumTextView tryAdvanceButton) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.in = in;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.receiptBanner = receiptBanner;
    this.tryAdvanceButton = tryAdvanceButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptScanEmptyBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set for the error message.
    int id;
    // Each failed lookup breaks out with id holding that child's id, so the code after the block
    // reports exactly the first missing view; for example, with create_button present but
    // empty_text absent, id ends as R.id.empty_text.
    missingId: {
      id = R.id.create_button;
      RobotoRegularTextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      // The root itself fills the in field; this cast throws ClassCastException if the root is not
      // an InsetAwareScrollView, and it runs only after create_button has been found.
      InsetAwareScrollView in = (InsetAwareScrollView) rootView;

      id = R.id.empty_message_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      RobotoRegularTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.receipt_scan_banner_below_empty;
      View receiptBanner = ViewBindings.findChildViewById(rootView, id);
      if (receiptBanner == null) {
        break missingId;
      }
      ReceiptScanBannerBinding binding_receiptBanner = ReceiptScanBannerBinding.bind(receiptBanner);

      id = R.id.try_advance_search;
      RobotoMediumTextView tryAdvanceButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAdvanceButton == null) {
        break missingId;
      }

      // watch_video_button must also be present for bind to succeed, else its id is the one
      // reported.
      id = R.id.watch_video_button;
      RobotoRegularTextView watchVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoButton == null) {
        break missingId;
      }

      return new ReceiptScanEmptyBinding((InsetAwareScrollView) rootView, createButton, in,
          emptyImage, emptyText, binding_receiptBanner, tryAdvanceButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

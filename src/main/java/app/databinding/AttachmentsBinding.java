/*
 * Holds typed references to the views of an attachments row whose root is a LinearLayout. The
 * static bind looks up each required child by ID in a fixed order, and the first one it cannot
 * find makes it throw a NullPointerException naming that ID. On success it wraps the views it
 * found in a binding, and getRoot returns the root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

public final class AttachmentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final RobotoRegularTextView attachmentsText;

  @NonNull
  public final RobotoRegularTextView attachmentsCountText;

  public AttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentLayout, @NonNull RobotoRegularTextView attachmentsText,
      @NonNull RobotoRegularTextView attachmentsCountText) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.attachmentsText = attachmentsText;
    this.attachmentsCountText = attachmentsCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks each ID in turn and stops at the first one that is missing. The variable id always
   * holds the ID last tried, so the error names exactly that view. The root view must itself be a
   * LinearLayout, or the cast on success throws ClassCastException.
   */
  @NonNull
  public static AttachmentsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error path
    // below it.
    missingId: {
      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachments;
      RobotoRegularTextView attachmentsText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsText == null) {
        break missingId;
      }

      id = R.id.attachments_count;
      RobotoRegularTextView attachmentsCountText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsCountText == null) {
        break missingId;
      }

      // The filter icon must be present for bind to succeed, although the binding keeps no field
      // for it.
      id = R.id.filter_icon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      return new AttachmentsBinding((LinearLayout) rootView, attachmentLayout, attachmentsText,
          attachmentsCountText);
    }
    // getResourceName gives the full name in package:type/entry form, which is then used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

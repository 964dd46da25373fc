/*
 * Holds an editable row for view binding: the outer LinearLayout returned by getRoot, an inner
 * content LinearLayout and a single edit text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;

public final class EditTextRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RobotoRegularEditText inputEdit;

  /**
   * The parameters itemLayout and editText are stored as contentLayout and inputEdit.
   */
  public EditTextRowBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout itemLayout,
      @NonNull RobotoRegularEditText editText) {
    this.rootLayout = rootLayout;
    this.contentLayout = itemLayout;
    this.inputEdit = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}

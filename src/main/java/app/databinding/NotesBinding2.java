/*
 * Holds a notes form's root LinearLayout, a name field, a description field and a nested
 * TitleLayoutBinding; the constructor stores them and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;

public final class NotesBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText nameField;

  @NonNull
  public final RobotoRegularEditText descriptionField;

  /**
   * Nested binding for an included layout; its views are reached through notesSection, and its
   * root through notesSection.getRoot().
   */
  @NonNull
  public final TitleLayoutBinding notesSection;

  public NotesBinding2(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularEditText nameField,
      @NonNull RobotoRegularEditText descriptionField,
      @NonNull TitleLayoutBinding notesSection) {
    this.rootView = rootView;
    this.nameField = nameField;
    this.descriptionField = descriptionField;
    this.notesSection = notesSection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds typed references to a row's views (an icon, a title text and three LinearLayout columns)
 * for a data-binding layout. Subclasses supply the binding logic; this base only stores the views
 * passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public abstract class BaseRowBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout middleColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final RobotoRegularTextView titleText;

  public BaseRowBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatImageView iconView, final LinearLayout leftColumn,
      final LinearLayout middleColumn, final LinearLayout rightColumn,
      final RobotoRegularTextView titleText) {
    // The last argument is the local field count. Zero means this binding reserves no slots for
    // observable fields to watch.
    super((Object) _bindingComponent, _root, 0);
    this.iconView = iconView;
    this.leftColumn = leftColumn;
    this.middleColumn = middleColumn;
    this.rightColumn = rightColumn;
    this.titleText = titleText;
  }
}

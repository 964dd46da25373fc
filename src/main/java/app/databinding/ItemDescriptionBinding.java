/*
 * Binds a LineItem's description into the inherited descriptionText view, recomputing only when
 * dirtyFlags show that the item was set or everything was invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.invoice.model.items.LineItem;

public final class ItemDescriptionBinding extends DescriptionBaseBinding {

  /**
   * Bit 1 is set when lineItem is replaced through setVariable, and bit 2 by invalidateAll; reads
   * and writes are guarded by this.
   */
  public long dirtyFlags;

  public ItemDescriptionBinding(DataBindingComponent bindingComponent, View root,
      RobotoBoldTextView descriptionText) {
    super(bindingComponent, root, descriptionText);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are snapshotted and cleared under the lock, so a change arriving during the rebind
    // sets a fresh bit for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LineItem item = lineItem;
    String description = null;
    // Mask 3 covers both bits. For example, after invalidateAll the flags are 2, and 2 & 3 = 2, so
    // the text is set; a null item passes a null description.
    if ((dirtyFlags & 3L) != 0) {
      if (item != null) {
        description = item.getDescription();
      }
      TextViewBindingAdapter.setText(descriptionText, description);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 13 is handled; any other id returns false.
    if (13 == variableId) {
      lineItem = (LineItem) variable;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
      return true;
    }
    return false;
  }
}

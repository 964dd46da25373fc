/*
 * Abstract data-binding holder for a layout that shows a BatchDetails value. It keeps the name
 * text, a details container and an included label/value binding as final fields, and leaves the
 * binding logic that reads batchDetails to concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.model.items.dorveDex.BatchDetails;

public abstract class BatchDetailsBinding5 extends ViewDataBinding {

  @Bindable
  public BatchDetails batchDetails;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LabelValueBinding kitChipLayout;

  @NonNull
  public final RobotoMediumTextView nameText;

  public BatchDetailsBinding5(DataBindingComponent bindingComponent,
      View root, RobotoMediumTextView nameText,
      LinearLayout detailsContainer, LabelValueBinding kitChipLayout) {
    // The 1 reserves one observed local field slot in ViewDataBinding.
    super((Object) bindingComponent, root, 1);
    this.nameText = nameText;
    this.detailsContainer = detailsContainer;
    this.kitChipLayout = kitChipLayout;
  }

}

/*
 * Abstract data binding for a transaction details layout. It keeps a bindable Details model in
 * mDetails and references to the date row and text, the amount text, the items and notes rows, a
 * divider and two included layouts. Subclasses implement setDetails and the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

public abstract class TransactionDetailsBinding5 extends ViewDataBinding {

  @Bindable
  protected Details mDetails;

  @NonNull
  public final View divider;

  @NonNull
  public final RobotoRegularTextView amountText;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final LinearLayout dateRow;

  @NonNull
  public final LineItemsHeaderLayoutBinding headerInclude;

  @NonNull
  public final LinearLayout itemsRow;

  @NonNull
  public final LinearLayout notesRow;

  @NonNull
  public final TemplateDetailsLayoutBinding footerInclude;

  public TransactionDetailsBinding5(final DataBindingComponent _bindingComponent,
                                    final View _root, LineItemsHeaderLayoutBinding header, RobotoRegularTextView dateText, LinearLayout dateRow,
                                    TemplateDetailsLayoutBinding footer, RobotoRegularTextView amountText, LinearLayout itemLayout,
                                    LinearLayout notesLayout, final View divider) {
    // The local field count of 1 reserves one slot for an observable field this binding can watch.
    super((Object) _bindingComponent, _root, 1);
    // Parameter names differ from the fields: header and footer become headerInclude and
    // footerInclude, itemLayout becomes itemsRow and notesLayout becomes notesRow.
    this.headerInclude = header;
    this.dateText = dateText;
    this.dateRow = dateRow;
    this.footerInclude = footer;
    this.amountText = amountText;
    this.itemsRow = itemLayout;
    this.notesRow = notesLayout;
    this.divider = divider;
  }

  public abstract void setDetails(@Nullable final Details details);
}

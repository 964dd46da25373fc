/*
 * Abstract data-binding base for an items list screen. It keeps the root layout, the included
 * header and footer bindings and a coordinator layout. It also declares bindable fields for the
 * list, the filter name, the sort column and order, and a selected ID.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.invoice.model.list.ItemsList;

public abstract class ItemsListBinding3 extends ViewDataBinding {
  @Bindable
  public ItemsList itemsList;

  @Bindable
  public String filterName;

  @NonNull
  public final ItemSummaryBinding footerBinding;

  @NonNull
  public final BarcodeScannerSectionBinding headerBinding;

  @NonNull
  public final InsetAwareCoordinatorLayout coordinatorLayout;

  @Bindable
  public String sortColumn;

  @Bindable
  public String sortOrder;

  @Bindable
  public String selectedId;

  @NonNull
  public final LinearLayout rootLayout;

  public ItemsListBinding3(DataBindingComponent _bindingComponent, View _root,
      LinearLayout rootLayout,
      BarcodeScannerSectionBinding headerBinding, ItemSummaryBinding footerBinding,
      InsetAwareCoordinatorLayout coordinatorLayout) {
    // The last argument gives ViewDataBinding the number of local observable fields this binding
    // tracks, here two.
    super((Object) _bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.coordinatorLayout = coordinatorLayout;
  }
}

/*
 * Abstract data-binding base for a purchase order row. It keeps the title, subtitle, amount and
 * status text views plus a container, and exposes the bound PurchaseOrderList in mPurchaseOrder
 * for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;

public abstract class PurchaseOrderItemBindingBase extends ViewDataBinding {
  /**
   * Null until a subclass assigns it, since this class never writes it.
   */
  @Bindable public PurchaseOrderList mPurchaseOrder;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RobotoRegularTextView subtitleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoMediumTextView amountText;

  @NonNull
  public final RobotoSlabRegularTextView statusText;

  public PurchaseOrderItemBindingBase(DataBindingComponent component, View view,
      RobotoMediumTextView titleText, RobotoRegularTextView subtitleText, LinearLayout container,
      RobotoMediumTextView amountText, RobotoSlabRegularTextView statusText) {
    // The trailing 0 is the count of observable local fields, so no field listeners are
    // registered.
    super((Object) component, view, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.amountText = amountText;
    this.statusText = statusText;
  }
}

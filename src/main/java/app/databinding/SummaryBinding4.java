/*
 * Abstract data-binding holder for a two-text summary row inside a container. It exposes a
 * bindable CMRecord summaryItem for concrete subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import model.CMRecord;

public abstract class SummaryBinding4 extends ViewDataBinding {

  @Bindable
  public CMRecord summaryItem;

  @NonNull
  public final RobotoMediumTextView firstText;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RobotoMediumTextView secondText;

  public SummaryBinding4(DataBindingComponent bindingComponent, View root,
      LinearLayout rootContainer, RobotoMediumTextView firstText,
      RobotoMediumTextView secondText) {
    // Reserves zero observed local fields. The constructor takes rootContainer before the two
    // texts, whose shared type lets a swap compile.
    super((Object) bindingComponent, root, 0);
    this.rootContainer = rootContainer;
    this.firstText = firstText;
    this.secondText = secondText;
  }

}

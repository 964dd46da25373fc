/*
 * Abstract data-binding base that exposes a bindable Details field; subclasses implement
 * setDetails, and the constructor passes its three arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;

public abstract class DetailsDataBinding extends ViewDataBinding {

	public abstract void setDetails(@Nullable Details details);

	public DetailsDataBinding(Object obj, View view, int i) {

		super(obj, view, i);
	}
	@Bindable
	public Details details;
}

/*
 * Binds a Currency to a row: the formatted name goes into a text view, the base-currency label
 * shows only for the base currency, and the row's tag holds the Currency. setVariable stores the
 * value and raises a dirty bit, and executeBindings later reads and clears the bits under a lock
 * and updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.settings.misc.Currency;

public final class CurrencyBinding extends CurrencyBaseBinding {

    @NonNull

    public final LinearLayout rootLayout;
    @NonNull

    public final RobotoRegularTextView currencyNameText;
    @NonNull

    
    public final RobotoMediumTextView baseCurrencyLabel;
    /**
     * Bit 1 marks a new currency and bit 2 a full invalidate; the constructor's invalidateAll
     * replaces this starting value with 2.
     */
    public long dirtyFlags = -1L;

    public CurrencyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Collects the three views by their binding tags into slots 0 to 2: root, name text, base
        // label.
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag((Object) null);
        this.currencyNameText = (RobotoRegularTextView) mapBindings[1];
        this.currencyNameText.setTag((Object) null);
        this.baseCurrencyLabel = (RobotoMediumTextView) mapBindings[2];
        this.baseCurrencyLabel.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String name;
        int visibility;
        long flags;
        // Takes and clears the flags together, so a setVariable that runs during the update raises
        // its bit again and is applied on the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Currency currency = this.currency;
        boolean isBaseCurrency = false;
        long changedFlags = flags & 3;
        if (changedFlags != 0) {
            if (currency != null) {
                name = currency.getCurrency_name_formatted();
                isBaseCurrency = currency.is_base_currency();
            } else {
                name = null;
            }
            if (changedFlags != 0) {
                // Records the branch taken, bit 8 for a base currency and bit 4 otherwise.
                flags |= isBaseCurrency ? 8 : 4;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: a base currency shows the label, and any other
            // or a null currency hides it.
            visibility = isBaseCurrency ? 0 : 8;
        } else {
            name = null;
            visibility = 0;
        }
        if ((flags & 3) != 0) {
            this.rootLayout.setTag(currency);
            TextViewBindingAdapter.setText(this.currencyNameText, name);
            this.baseCurrencyLabel.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Only variable id 13 is accepted; any other id returns false and changes nothing.
        if (13 != variableId) {
            return false;
        }
        this.currency = (Currency) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
        return true;
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a retainer invoice's drawn status section inside the transaction details screen (res/layout/retainer_invoice_drawn_status_layout.xml).
 */
public abstract class RetainerInvoiceStatusBinding extends ViewDataBinding {

    protected RetainerInvoiceStatusBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * A click listener that uses its type either to remove a checkout payment or to forward the click
 * to a custom fields helper, passing along the stored position.
 */
package checkout.ui;

import android.view.View;

import context.CustomFieldsHelper;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final int position;

    public ClickDispatcher(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 needs a RetailCheckoutFragment target and any other type needs a
        // CustomFieldsHelper; a mismatch throws ClassCastException on click.
        switch (this.type) {
            case 0:
                ((RetailCheckoutFragment) this.target).removePayment(this.position, null);
                return;
            default:
                ((CustomFieldsHelper) this.target).handleClick(this.position);
                return;
        }
    }
}

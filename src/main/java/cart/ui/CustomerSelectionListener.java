/*
 * Passes a customer tapped in the customer list adapter on to the selection sheet, whose
 * selectCustomer method performs the selection.
 */
package cart.ui;

import common.data.model.customer.RetailCustomer;

public final class CustomerSelectionListener implements RetailCustomerAdapter.RetailCustomerClickListener {

    public final RetailCustomerSelectionBS owner;

    public CustomerSelectionListener(RetailCustomerSelectionBS owner) {
        this.owner = owner;
    }

    @Override
    public void onCustomerClicked(RetailCustomer customer) {
        owner.selectCustomer(customer);
    }
}

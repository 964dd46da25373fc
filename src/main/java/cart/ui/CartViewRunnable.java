/*
 * Runs one of three view updates chosen by the type code. One makes the cart's customer info view
 * match its container's children, one scrolls an expense form to a target section, and one
 * re-attaches the payment-method spinner listener. The cart and transaction branches read their
 * binding at run time and do nothing when it is null.
 */
package cart.ui;

import android.view.View;

import androidx.core.view.ViewGroupKt;

import databinding.RetailCartBinding;
import app.databinding.CxDetailsBinding;
import databinding.ExpenseFragmentBinding;
import app.databinding.FormBinding4;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import app.listeners3.CreateTransactionFragment;

public final class CartViewRunnable implements Runnable {
    public final int type;
    public final Object target;

    public CartViewRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // A null binding leaves nothing to update, so this branch then does nothing.
                RetailCartBinding cartBinding = ((RetailCartFragment) this.target).binding;
                if (cartBinding != null) {
                    CxDetailsBinding customerDetails = cartBinding.customerDetailsBinding;
                    View info = customerDetails.infoView;
                    Sequence<View> children = ViewGroupKt.getChildren(customerDetails.infoContainer);
                    // The info view is shown only while any child of the container is visible
                    int visibility = View.GONE;
                    if (children != null) {
                        Iterator<View> it = children.iterator();
                        while (it.hasNext()) {
                            // The loop stops at the first
                            // visible child, and an empty container leaves the info view gone.
                            if (it.next().getVisibility() == View.VISIBLE) {
                                visibility = View.VISIBLE;
                                break;
                            }
                        }
                    }
                    // Example: with three children where only the second is visible, the info view
                    // becomes VISIBLE; if all are gone or invisible, it stays GONE.
                    info.setVisibility(visibility);
                }
                break;
            case 1:
                ExpenseFragmentBinding expenseFragmentBinding = (ExpenseFragmentBinding) this.target;
                // Scrolls vertically to the top of the target layout, with horizontal
                // offset 0.
                expenseFragmentBinding.scrollView.smoothScrollTo(0, expenseFragmentBinding.contentLayout.targetLayout.getTop());
                break;
            default:
                CreateTransactionFragment createTransactionFragment = (CreateTransactionFragment) this.target;
                FormBinding4 formBinding = createTransactionFragment.getFormBinding();
                if (formBinding != null) {
                    // Sets the fragment's stored listener on the spinner; every code other than 0
                    // and 1 lands here.
                    formBinding.paymentMethodSpinner.setOnItemSelectedListener(createTransactionFragment.paymentMethodListener);
                }
                break;
        }
    }
}

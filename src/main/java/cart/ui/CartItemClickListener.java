/*
 * Handles a click for two unrelated targets chosen by the action code. Action 0 unpins the cart
 * row at position value through the adapter. Any other code writes value as text into the cash
 * amount field (for example, 500 becomes "500") and moves the cursor to the end.
 */
package cart.ui;

import android.view.View;

import databinding.RetailCashAmountLayoutBinding;

import com.zoho.finance.views.RobotoMediumEditText;

import payments.ui.RetailCashAmountFragment;

public final class CartItemClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final int value;

    public CartItemClickListener(Object target, int value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                RetailCartItemAdapter.unpin((RetailCartItemAdapter) target, value);
                break;
            default:
                RetailCashAmountFragment fragment = (RetailCashAmountFragment) target;
                RetailCashAmountLayoutBinding binding = fragment.binding;
                if (binding != null) {
                    android.widget.EditText input = binding.amount;
                    if (input != null) {
                        input.setText(String.valueOf(value));
                        CharSequence t = input.getText();
                        // Placing the cursor after the last character lets further typing extend
                        // the amount. A null text falls back to position 0.
                        input.setSelection(t != null ? t.length() : 0);
                    }
                }
                break;
        }
    }
}

/*
 * Routes a view click by type code. Code 0 sends it to the cart adapter's delete handling for one
 * row holder. Any other code dismisses a dialog and starts the primary-email flow on that dialog's
 * cached activity.
 */
package cart.ui;

import android.app.Dialog;
import android.view.View;

import com.zoho.invoice.ui.PrimaryEmailDialog;

public final class CartClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public CartClickListener(int type, Object obj, Object obj2) {
        this.type = type;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RetailCartItemAdapter.onDeleteClicked((RetailCartItemAdapter) this.target, (RetailCartItemAdapter.CartItemViewHolder) this.argument);
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                PrimaryEmailDialog primaryEmailDialog = (PrimaryEmailDialog) this.argument;
                // The dialog is dismissed before the activity call; any code other than 0 takes
                // this path.
                dialog.dismiss();
                primaryEmailDialog.cachedActivity.addPrimaryEmailClick();
                return;
        }
    }
}

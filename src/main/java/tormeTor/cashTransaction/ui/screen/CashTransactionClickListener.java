/*
 * A single click listener with two roles, chosen by type. Type 0 shows a popup of more actions for
 * a CashTransactionDetailsFragment; any other value runs a wrapped listener and then dismisses a
 * Snackbar. owner and payload are untyped and are cast for each role, so a type that does not
 * match them throws ClassCastException on click.
 */
package tormeTor.cashTransaction.ui.screen;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import tormetor.model.MoreActions;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Iterator;

public final class CashTransactionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object payload;

    public CashTransactionClickListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                CashTransactionDetailsFragment fragment = (CashTransactionDetailsFragment) this.owner;
                ArrayList arrayList = (ArrayList) this.payload;
                PopupMenu popup = new PopupMenu(fragment.getMActivity(), v);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    MoreActions moreActions = (MoreActions) it.next();
                    // Each MoreActions id becomes the menu item id that onActionSelected later
                    // receives; all items share group 0 and order 0, so they appear in list order.
                    popup.getMenu().add(0, moreActions.getId(), 0, moreActions.getTitle());
                }
                popup.setOnMenuItemClickListener(item -> {
                    fragment.onActionSelected(item.getItemId());
                    return true;
                });
                popup.show();
                return;
            default:
                Snackbar snackbar = (Snackbar) this.owner;
                View.OnClickListener listener = (View.OnClickListener) this.payload;
                // The wrapped listener gets the same view and runs before the Snackbar is
                // dismissed.
                listener.onClick(v);
                snackbar.dismiss();
                return;
        }
    }
}

/*
 * Click listener that hands its fixed index and item list to the card payment fragment's
 * onPaymentModeSelected.
 */
package app.listeners4;

import android.view.View;

import java.util.ArrayList;

public final class IndexClickListener implements View.OnClickListener {
    public final CardPaymentFragment owner;
    public final ArrayList items;
    /**
     * Set once at construction, so each listener always reports the same index.
     */
    public final int index;

    public IndexClickListener(CardPaymentFragment owner, ArrayList items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ArrayList items = this.items;
        int index = this.index;
        owner.onPaymentModeSelected(index, items);
    }
}

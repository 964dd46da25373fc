/*
 * Click handler whose behaviour is chosen by an index set at construction. Index 0 dismisses a
 * snackbar and then runs a callback; every other index reports a list row's current position to
 * its adapter's state. The two Object fields must hold the types that match the index, or the
 * casts in onClick throw ClassCastException.
 */
package com.zoho.invoice.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.handlers.GalleLiaAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class ClickHandler
implements View.OnClickListener {
    public final int index;
    public final Object activity;
    public final Object listener;

    public ClickHandler(int i, Object o, Object listener) {
        this.index = i;
        this.activity = o;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                BaseTransientBottomBar snackbar = (Snackbar)this.activity;
                kotlin.jvm.functions.Function0<?> action = (kotlin.jvm.functions.Function0<?>) this.listener;
                // Dismissing first means the callback runs after the snackbar has already been
                // asked to close.
                snackbar.dismiss();
                action.invoke();
                return;
            }
            default: {
                // Any other index expects a GalleLiaAdapter and its BatchViewHolder; the
                // holder's current adapter position is passed on.
                GalleLiaAdapter galleLiaAdapter = (GalleLiaAdapter)this.activity;
                RecyclerView.ViewHolder viewHolder2 = (GalleLiaAdapter.BatchViewHolder) this.listener;
                galleLiaAdapter.getState().onPositionSelected(viewHolder2.getAdapterPosition());
                return;
            }
        }
    }
}

/*
 * Click listener shared by two uses and chosen by kind: kind 0 passes an item and its view holder
 * to the retail adapter's long-click handler, and any other kind hands a transporter to the host's
 * listener and closes the popup. The adapter, payload and anchor fields change type with kind, so
 * each branch casts them itself.
 */
package item.ui.screen;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails;

import item.data.model.ItemListDetails;

import java.io.Serializable;

import transporters.ItemPopupHost;

public final class PopupItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Serializable payload;
    public final Object anchor;

    public PopupItemClickListener(RecyclerView.Adapter adapter,
                                  Serializable serializable, Object obj, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.payload = serializable;
        this.anchor = obj;
    }

    @Override
    public final void onClick(View view) {
        // The constructor arguments must match the kind; a mismatch fails with a
        // ClassCastException only when clicked.
        switch (this.kind) {
            case 0:
                RetailItemAdapter.onItemLongClick(
                        (RetailItemAdapter) this.adapter, (ItemListDetails) this.payload,
                        (RetailItemAdapter.RetailItemViewHolder) this.anchor);
                return;
            default:
                {
                    ItemPopupHost host = (ItemPopupHost) this.adapter;
                    TransportersDetails details = (TransportersDetails) this.payload;
                    PopupWindow popupWindow = (PopupWindow) this.anchor;
                    host.listener.onTransporterSelected(details);
                    // The popup closes only after the listener has taken the selection.
                    popupWindow.dismiss();
                    return;
                }
        }
    }
}

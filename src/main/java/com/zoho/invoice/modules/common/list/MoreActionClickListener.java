/*
 * Click listener split by kind. Kind 0 forwards an announcement row's more-actions click to the
 * holder's section adapter. Any other kind passes the batch details to a two-argument callback
 * together with the constant 19.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;

import com.zoho.invoice.model.announcements.AnnouncementDetails;
import com.zoho.invoice.model.items.dorveDex.BatchDetails;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public final class MoreActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Serializable item;
    public final Object owner;

    /**
     * owner and item must be a ListItemViewHolder and AnnouncementDetails for kind 0, or a
     * Function2 and BatchDetails otherwise.
     */
    public MoreActionClickListener(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.owner = obj;
        this.item = serializable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) this.owner;
                AnnouncementDetails announcementDetails = (AnnouncementDetails) this.item;
                ListItemViewHolder.MoreActionListener moreActionListener = listItemViewHolder.getSectionAdapter();
                if (moreActionListener != null) {
                    // Unlike the e-way bill path, null is passed instead of a view.
                    moreActionListener.moreActionClicked("announcements", announcementDetails, 1, null);
                    return;
                }
                return;
            default:
                ((Function2) this.owner).invoke(19, (BatchDetails) this.item);
                return;
        }
    }
}

/*
 * Binds one RetainerInvoiceList into a list row: contact name, date, number, total, project or
 * estimate name, two coloured status texts, and a client view icon with a tooltip. setVariable
 * stores the invoice, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears both bits under the lock. When either bit was set, it reads
 * every value from the invoice and writes them all to the views. During that pass, extra bits are
 * OR-ed into the local copy of the flags to record which branch of each choice was taken, and the
 * icon lookup depends on one of them.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.entity.mapping.EntityConfig;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList;
import com.zoho.invoice.util.ViewBindingsKt;

import kotlin.jvm.functions.Function1;

public final class RetainerInvoiceItemBinding extends RetainerInvoiceBindingBase {

    /**
     * Lists views that have an id but receive no bound value; here that is only the divider, at
     * slot 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds only bit 1 (invoice set) and bit 2 (invalidateAll). The higher bits exist only in the
     * local copy inside executeBindings. Accessed under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.divider, 9);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RetainerInvoiceList retainerInvoice = this.retainerInvoice;
        // Mask 3 matches either stored bit, so a new invoice and a full invalidation both rebuild
        // every view in the row.
        long invoiceFlags = dirtyFlags & 3L;
        String date_formatted;
        String retainerinvoice_number;
        String clientViewTooltip;
        String totalRetainerAmount;
        boolean hasClientViewStatus;
        int projectNameVisibility;
        int drawnStatusColor;
        String projectOrEstimateName;
        String customerName;
        String retainerInvoiceStatus;
        String retainerInvoiceStatus1;
        int drawnStatusVisibility;
        int clientViewVisibility;
        int statusColor;
        if (invoiceFlags != 0L) {
            Function1<Context, Boolean> canShowRetainerDrawnStatus;
            String retainerStatus;
            String drawnStatus;
            // With a null invoice, every text is null and hasClientViewStatus is false. The icon,
            // project name and drawn status therefore all end up GONE, and the colours come from
            // getStatusColor with a null status.
            if (retainerInvoice != null) {
                date_formatted = retainerInvoice.getDate_formatted();
                retainerinvoice_number = retainerInvoice.getRetainerinvoice_number();
                clientViewTooltip = retainerInvoice.getClientViewTooltip(getRoot().getContext());
                totalRetainerAmount = retainerInvoice.getTotal_formatted();
                canShowRetainerDrawnStatus = retainerInvoice.getCanShowRetainerDrawnStatus();
                projectOrEstimateName = retainerInvoice.getProject_or_estimate_name();
                customerName = retainerInvoice.getContact_name();
                retainerInvoiceStatus = retainerInvoice.getDrawn_status_formatted();
                retainerInvoiceStatus1 = retainerInvoice.getStatus_formatted();
                hasClientViewStatus = retainerInvoice.hasClientViewStatus();
                retainerStatus = retainerInvoice.getStatus();
                drawnStatus = retainerInvoice.getDrawn_status();
            } else {
                retainerStatus = null;
                drawnStatus = null;
                date_formatted = null;
                retainerinvoice_number = null;
                clientViewTooltip = null;
                totalRetainerAmount = null;
                canShowRetainerDrawnStatus = null;
                projectOrEstimateName = null;
                customerName = null;
                retainerInvoiceStatus = null;
                retainerInvoiceStatus1 = null;
                hasClientViewStatus = false;
            }
            if (invoiceFlags != 0L) {
                // Records the client view branch in the local flags. 160 sets bits 128 and 32 when
                // the status exists, and 80 sets bits 64 and 16 otherwise. Bit 128 gates the
                // drawable lookup below.
                dirtyFlags |= hasClientViewStatus ? 160L : 80L;
            }
            // The drawn-status check is a Context function supplied by the invoice. A null
            // function gives null, which safeUnbox later turns into false, hiding the drawn status
            // text.
            Boolean canShowRetainerDrawnStatusGet = canShowRetainerDrawnStatus != null
                    ? canShowRetainerDrawnStatus.invoke(getRoot().getContext())
                    : null;
            boolean projectNameEmpty = TextUtils.isEmpty(projectOrEstimateName);
            // 0 and 8 are View.VISIBLE and View.GONE, so the icon shows only when the invoice has
            // a client view status.
            clientViewVisibility = hasClientViewStatus ? 0 : 8;
            EntityConfig entityConfig = EntityConfig.INSTANCE;
            // Both statuses are coloured through the same EntityConfig lookup for the
            // retainerinvoices entity. safeUnbox maps a null result to 0 before the value reaches
            // getColor.
            Integer statusColorRes = entityConfig.getStatusColor(retainerStatus, "retainerinvoices");
            Integer drawnStatusColorRes = entityConfig.getStatusColor(drawnStatus, "retainerinvoices");
            if ((dirtyFlags & 3L) != 0L) {
                // Bits 512 and 256, and below them 8 and 4, record the empty-project and
                // drawn-status choices the same way 160 and 80 do. Of all these added bits, only
                // 128 is read afterwards.
                dirtyFlags |= projectNameEmpty ? 512L : 256L;
            }
            boolean canShowRetainerDrawnStatusGetValue = ViewDataBinding.safeUnbox(canShowRetainerDrawnStatusGet);
            // Example: a project name of "" or null makes projectNameEmpty true and the visibility
            // 8, while "Site A" gives 0.
            projectNameVisibility = projectNameEmpty ? 8 : 0;
            int statusColorId = ViewDataBinding.safeUnbox(statusColorRes);
            int drawnStatusColorId = ViewDataBinding.safeUnbox(drawnStatusColorRes);
            dirtyFlags = (dirtyFlags & 3L) != 0L
                    ? dirtyFlags | (canShowRetainerDrawnStatusGetValue ? 8L : 4L)
                    : dirtyFlags;
            drawnStatusVisibility = canShowRetainerDrawnStatusGetValue ? 0 : 8;
            statusColor = getRoot().getContext().getResources().getColor(statusColorId);
            drawnStatusColor = getRoot().getContext().getResources().getColor(drawnStatusColorId);
        } else {
            clientViewVisibility = 0;
            statusColor = 0;
            drawnStatusColor = 0;
            projectOrEstimateName = null;
            projectNameVisibility = 0;
            customerName = null;
            retainerInvoiceStatus1 = null;
            drawnStatusVisibility = 0;
            date_formatted = null;
            retainerinvoice_number = null;
            clientViewTooltip = null;
            totalRetainerAmount = null;
            retainerInvoiceStatus = null;
            hasClientViewStatus = false;
        }

        // The icon is only resolved when the invoice has a client view status
        Drawable clientViewStatusIcon;
        if ((dirtyFlags & 0x80L) != 0L) {
            int iconRes = retainerInvoice != null ? retainerInvoice.getClientViewStatusIcon() : 0;
            clientViewStatusIcon = getRoot().getContext().getResources().getDrawable(iconRes);
        } else {
            clientViewStatusIcon = null;
        }
        long bindFlags = dirtyFlags & 3L;
        // The drawable is null whenever there is no client view status. A row rebound from an
        // invoice with a status to one without therefore loses its old icon.
        Drawable clientViewIconDrawable = bindFlags != 0L ? hasClientViewStatus ? clientViewStatusIcon : null : null;
        // All views are written together only when bit 1 or bit 2 was set. The defaults from the
        // earlier else branch never reach a view, because in that case bindFlags is 0.
        if (bindFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.clientViewIcon, clientViewIconDrawable);
            this.clientViewIcon.setVisibility(clientViewVisibility);
            ViewBindingsKt.setBalloonTooltip(this.clientViewIcon, clientViewTooltip);
            TextViewBindingAdapter.setText(this.contactNameLayout, customerName);
            TextViewBindingAdapter.setText(this.dateText, date_formatted);
            TextViewBindingAdapter.setText(this.drawnStatusText, retainerInvoiceStatus);
            this.drawnStatusText.setTextColor(drawnStatusColor);
            this.drawnStatusText.setVisibility(drawnStatusVisibility);
            TextViewBindingAdapter.setText(this.totalText, totalRetainerAmount);
            // Storing the invoice as the view's tag lets code holding the row read the bound item
            // back with getTag().
            this.tagView.setTag(retainerInvoice);
            TextViewBindingAdapter.setText(this.retainerNumberText, retainerinvoice_number);
            this.projectNameText.setVisibility(projectNameVisibility);
            TextViewBindingAdapter.setText(this.projectNameText, projectOrEstimateName);
            TextViewBindingAdapter.setText(this.statusText, retainerInvoiceStatus1);
            this.statusText.setTextColor(statusColor);
            // The content description mirrors the tooltip text and is set only when the build
            // reports API 4 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.clientViewIcon.setContentDescription(clientViewTooltip);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only setVariable and invalidateAll can mark this
        // binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 13 is accepted. Any other id returns false and leaves the flags
        // untouched, and a value that is not a RetainerInvoiceList throws ClassCastException.
        if (13 == variableId) {
            this.retainerInvoice = (RetainerInvoiceList) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(13);
            super.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    public RetainerInvoiceItemBinding(DataBindingComponent component, View root, AppCompatImageView clientViewIcon,
            RobotoMediumTextView contactNameLayout, RobotoRegularTextView dateText,
            RobotoMediumTextView drawnStatusText, RobotoMediumTextView totalText, LinearLayout tagView,
            RobotoRegularTextView retainerNumberText, RobotoRegularTextView projectNameText,
            RobotoMediumTextView statusText) {
        super(component, root, clientViewIcon, contactNameLayout, dateText, drawnStatusText, totalText, tagView,
                retainerNumberText, projectNameText, statusText);
    }
}

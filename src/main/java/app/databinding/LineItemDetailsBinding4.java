/*
 * Shows how much of one line item has been invoiced, packed, picked, shipped, cancelled and
 * returned, each as a quantity with its unit. Setting the line item or the transaction type
 * records a dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * a lock and updates only the views those bits affect. Which rows are visible depends on the
 * quantities, on the transaction type and on whether the user may delete packages. The labels are
 * filled only on a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.video.internal.a_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.util.StringUtils;
import com.zoho.invoice.util.ViewBindingsKt;

import java.text.DecimalFormat;

import util.InvoiceFeatureAccess;

public final class LineItemDetailsBinding4 extends LineItemQuantitiesBinding {

	/**
	 * Both tables are null, so mapBindings finds views only by their binding tags, with no
	 * included layouts.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final android.util.SparseIntArray sViewsWithIds = null;
	@NonNull

	public final LinearLayout cancelledLayout;
	@NonNull

	public final LinearLayout pickedLayout;
	@NonNull

	public final LinearLayout returnedLayout;
	@NonNull

	public final LinearLayout serviceLayout;
	@NonNull

	public final LinearLayout shippedLayout;
	/**
	 * Meaning of the bits: 1 means the transaction type changed, 2 means the line item changed,
	 * and 4 means everything was invalidated. executeBindings ORs higher bits into its local copy
	 * only, to record which branches it took.
	 */
	public long dirtyFlags;

	public LineItemDetailsBinding4(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
		// mapBindings gathers 18 tagged views into an array, and the private constructor maps each
		// index onto a field.
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
	}

	private LineItemDetailsBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
		super(dataBindingComponent, view, (RobotoRegularTextView) bindings[17], (RobotoRegularTextView) bindings[16], (FlexboxLayout) bindings[0], (RobotoRegularTextView) bindings[11], (RobotoRegularTextView) bindings[10], (RobotoRegularTextView) bindings[6], (RobotoRegularTextView) bindings[5], (RobotoRegularTextView) bindings[3], (RobotoRegularTextView) bindings[2], (RobotoRegularTextView) bindings[14], (RobotoRegularTextView) bindings[13], (RobotoRegularTextView) bindings[9], (RobotoRegularTextView) bindings[8]);
		// Starts with every bit set. invalidateAll below then replaces this with 4, so the first
		// executeBindings does a full pass that also sets the labels.
		this.dirtyFlags = -1L;
		this.pickedLayout = (LinearLayout) bindings[1];
		// Clearing each tag removes the marker that mapBindings used to locate the view.
		this.pickedLayout.setTag(null);
		this.returnedLayout = (LinearLayout) bindings[12];
		this.returnedLayout.setTag(null);
		this.cancelledLayout = (LinearLayout) bindings[15];
		this.cancelledLayout.setTag(null);
		this.serviceLayout = (LinearLayout) bindings[4];
		this.serviceLayout.setTag(null);
		this.shippedLayout = (LinearLayout) bindings[7];
		this.shippedLayout.setTag(null);
		this.cancelledQuantityText.setTag(null);
		this.cancelledLabel.setTag(null);
		this.flexLayout.setTag(null);
		this.invoicedQuantityText.setTag(null);
		this.invoicedLabel.setTag(null);
		this.packedQuantityText.setTag(null);
		this.packedLabel.setTag(null);
		this.pickedQuantityText.setTag(null);
		this.pickedLabel.setTag(null);
		this.returnedQuantityText.setTag(null);
		this.returnedLabel.setTag(null);
		this.shippedQuantityText.setTag(null);
		this.shippedLabel.setTag(null);
		// Attaches this binding to the root view so it can be looked up from that view later.
		setRootTag(view);
		invalidateAll();
	}

	/**
	 * Stores the item first, then sets bit 2 under the lock so that executeBindings sees the new
	 * value. It then notifies property 13 and asks for a rebind. A null item later binds zero
	 * quantities and a null unit.
	 */
	@Override
	public final void setLineItem(@Nullable LineItem lineItem) {

		this.lineItem = lineItem;
		synchronized (this) {

			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	/**
	 * Sets bit 1, which only changes the flex layout's visibility, since that depends on whether
	 * the type equals salesorder.
	 */
	@Override
	public final void setTransactionType(@Nullable String transactionType) {

		this.transactionType = transactionType;
		synchronized (this) {

			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		// Copies and clears the dirty bits in one locked step, so a setter called during this pass
		// schedules a fresh pass instead of being lost.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String transactionTypeValue = this.transactionType;
		LineItem lineItemValue = this.lineItem;
		// Bits 1 or 4 mean the flex layout's visibility is recomputed. Only the exact string
		// salesorder gives 0 (View.VISIBLE); any other type, or null, gives 8 (View.GONE). For
		// example, invoice gives 8.
		long typeFlags = flags & 5;
		int flexVisibility;
		if (typeFlags != 0) {
			boolean isSalesOrder;
			if (transactionTypeValue != null) {
				isSalesOrder = transactionTypeValue.equals("salesorder");
			} else {
				isSalesOrder = false;
			}
			if (typeFlags != 0) {
				flags |= isSalesOrder ? 16L : 8L;
			}
			if (!isSalesOrder) {
				flexVisibility = 8;
			} else {
				flexVisibility = 0;
			}
		} else {
			flexVisibility = 0;
		}
		long itemFlags = flags & 6;
		double packedQuantity = 0.0d;
		String unit;
		String invoicedText;
		String shippedText;
		int shippedVisibility;
		int returnedVisibility;
		String packedText;
		String returnedText;
		String cancelledText;
		int cancelledVisibility;
		int pickedVisibility;
		String pickedText;
		// Bits 2 or 4 mean the quantities are read from the item, or all taken as zero when the
		// item is null, and then formatted. Each of the shipped, picked, cancelled and returned
		// rows is hidden when its quantity is exactly 0.0. For example, shipped 3 shows its row
		// and shipped 0 hides it.
		if (itemFlags != 0) {
			if (itemFlags != 0) {
				// Sets bit 0x8000 when the user lacks delete permission on packages, which makes
				// the next step test the packed quantity.
				if (InvoiceFeatureAccess.INSTANCE.hasDeletePermission(getRoot().getContext(), "packages")) {
					flags |= 65536L;
				} else {
					flags |= 32768L;
				}
			}
			double invoicedQuantity;
			double shippedQuantity;
			double pickedQuantity;
			double cancelledQuantity;
			double returnedQuantity;
			if (lineItemValue != null) {
				unit = lineItemValue.getUnit();
				invoicedQuantity = lineItemValue.getQuantity_invoiced();
				shippedQuantity = lineItemValue.getQuantity_shipped();
				pickedQuantity = lineItemValue.getQuantity_picked();
				cancelledQuantity = lineItemValue.getQuantity_cancelled();
				returnedQuantity = lineItemValue.getQuantity_returned();
				packedQuantity = lineItemValue.getQuantity_packed();
			} else {
				invoicedQuantity = 0.0d;
				shippedQuantity = 0.0d;
				pickedQuantity = 0.0d;
				cancelledQuantity = 0.0d;
				returnedQuantity = 0.0d;
				packedQuantity = 0.0d;
				unit = null;
			}
			DecimalFormat decimalFormat = StringUtils.decimalFormat;
			invoicedText = StringUtils.formatQuantity(invoicedQuantity);
			shippedText = StringUtils.formatQuantity(shippedQuantity);
			boolean shippedZero = shippedQuantity == 0.0d;
			boolean pickedZero = pickedQuantity == 0.0d;
			pickedText = StringUtils.formatQuantity(pickedQuantity);
			cancelledText = StringUtils.formatQuantity(cancelledQuantity);
			boolean cancelledZero = cancelledQuantity == 0.0d;
			returnedText = StringUtils.formatQuantity(returnedQuantity);
			boolean returnedZero = returnedQuantity == 0.0d;
			packedText = StringUtils.formatQuantity(packedQuantity);
			if ((flags & 6) != 0) {
				flags |= shippedZero ? 1024L : 512L;
			}
			if ((flags & 6) != 0) {
				flags |= pickedZero ? 16384L : 8192L;
			}
			if ((flags & 6) != 0) {
				flags |= cancelledZero ? 262144L : 131072L;
			}
			if ((flags & 6) != 0) {
				flags |= returnedZero ? 256L : 128L;
			}
			shippedVisibility = shippedZero ? 8 : 0;
			returnedVisibility = returnedZero ? 8 : 0;
			cancelledVisibility = cancelledZero ? 8 : 0;
			pickedVisibility = pickedZero ? 8 : 0;
		} else {
			unit = null;
			invoicedText = null;
			shippedText = null;
			shippedVisibility = 0;
			returnedVisibility = 0;
			packedText = null;
			pickedVisibility = 0;
			pickedText = null;
			cancelledText = null;
			cancelledVisibility = 0;
			returnedText = null;
		}
		boolean packedShown;
		// Without that permission, whether the packed row is shown depends on hasQuantity for the
		// packed amount. Outside a line-item pass, packedQuantity stays 0.
		if ((flags & 0x8000L) != 0) {
			DecimalFormat decimalFormat = StringUtils.decimalFormat;
			packedShown = StringUtils.hasQuantity(packedQuantity, true);
		} else {
			packedShown = false;
		}
		long packedFlags = flags & 6;
		if (packedFlags != 0) {
			// With the permission, the packed row is shown whatever the quantity, so packedShown
			// ends up true if the permission is granted or if the quantity check passed.
			if (InvoiceFeatureAccess.INSTANCE.hasDeletePermission(getRoot().getContext(), "packages")) {
				packedShown = true;
			}
			if (packedFlags != 0) {
				flags = packedShown ? flags | 64L : flags | 32L;
			}
		} else {
			packedShown = false;
		}
		boolean notService;
		// The item type is compared only when packedShown has set bit 64. A null item counts as
		// not being a service.
		if ((flags & 64L) != 0) {
			notService = !"service".equals(lineItemValue != null ? lineItemValue.getLine_item_type() : null);
		} else {
			notService = false;
		}
		long serviceFlags = flags & 6;
		int packedVisibility;
		// serviceLayout is visible only when the packed row is shown and the item type is not the
		// string service. For example, with the permission and type service the result is 8; with
		// any other type it is 0.
		if (serviceFlags != 0) {
			if (!packedShown) {
				notService = false;
			}
			flags = serviceFlags != 0 ? flags | (notService ? 4096L : 2048L) : flags;
			packedVisibility = notService ? 0 : 8;
		} else {
			packedVisibility = 0;
		}
		// Row visibilities and quantity texts are updated only on bits 2 or 4. The cancelled and
		// returned quantities pass the same red colour twice, while the others pass two different
		// colours.
		if ((flags & 6) != 0) {
			this.pickedLayout.setVisibility(pickedVisibility);
			this.returnedLayout.setVisibility(returnedVisibility);
			this.cancelledLayout.setVisibility(cancelledVisibility);
			this.serviceLayout.setVisibility(packedVisibility);
			this.shippedLayout.setVisibility(shippedVisibility);
			RobotoRegularTextView robotoRegularTextView = this.cancelledQuantityText;
			ViewBindingsKt.setQuantityUnit(robotoRegularTextView, cancelledText, unit, getColorFromResource(robotoRegularTextView, R.color.failure_red), getColorFromResource(this.cancelledQuantityText, R.color.failure_red));
			RobotoRegularTextView robotoRegularTextView2 = this.invoicedQuantityText;
			ViewBindingsKt.setQuantityUnit(robotoRegularTextView2, invoicedText, unit, getColorFromResource(robotoRegularTextView2, R.color.details_title), getColorFromResource(this.invoicedQuantityText, R.color.zf_dark_gray));
			RobotoRegularTextView robotoRegularTextView3 = this.packedQuantityText;
			ViewBindingsKt.setQuantityUnit(robotoRegularTextView3, packedText, unit, getColorFromResource(robotoRegularTextView3, R.color.details_title), getColorFromResource(this.packedQuantityText, R.color.zf_dark_gray));
			RobotoRegularTextView robotoRegularTextView4 = this.pickedQuantityText;
			ViewBindingsKt.setQuantityUnit(robotoRegularTextView4, pickedText, unit, getColorFromResource(robotoRegularTextView4, R.color.details_title), getColorFromResource(this.pickedQuantityText, R.color.zf_dark_gray));
			RobotoRegularTextView robotoRegularTextView5 = this.returnedQuantityText;
			ViewBindingsKt.setQuantityUnit(robotoRegularTextView5, returnedText, unit, getColorFromResource(robotoRegularTextView5, R.color.failure_red), getColorFromResource(this.returnedQuantityText, R.color.failure_red));
			RobotoRegularTextView robotoRegularTextView6 = this.shippedQuantityText;
			ViewBindingsKt.setQuantityUnit(robotoRegularTextView6, shippedText, unit, getColorFromResource(robotoRegularTextView6, R.color.details_title), getColorFromResource(this.shippedQuantityText, R.color.zf_dark_gray));
		}
		// The labels depend on no variable, so they are set only on a full invalidation, that is,
		// bit 4.
		if ((flags & 4) != 0) {
			RobotoRegularTextView cancelledLabelView = this.cancelledLabel;
			StringBuilder cancelledBuilder = new StringBuilder();
			a_2.c(this.cancelledLabel, R.string.zb_quantity_cancelled, cancelledBuilder, ": ", cancelledLabelView);
			RobotoRegularTextView invoicedLabelView = this.invoicedLabel;
			StringBuilder invoicedBuilder = new StringBuilder();
			a_2.c(this.invoicedLabel, R.string.zb_quantity_invoiced, invoicedBuilder, ": ", invoicedLabelView);
			RobotoRegularTextView packedLabelView = this.packedLabel;
			StringBuilder packedBuilder = new StringBuilder();
			a_2.c(this.packedLabel, R.string.zb_packed, packedBuilder, ": ", packedLabelView);
			RobotoRegularTextView pickedLabelView = this.pickedLabel;
			StringBuilder pickedBuilder = new StringBuilder();
			a_2.c(this.pickedLabel, R.string.zb_picked, pickedBuilder, ": ", pickedLabelView);
			RobotoRegularTextView returnedLabelView = this.returnedLabel;
			StringBuilder returnedBuilder = new StringBuilder();
			a_2.c(this.returnedLabel, R.string.zb_returned, returnedBuilder, ": ", returnedLabelView);
			RobotoRegularTextView shippedLabelView = this.shippedLabel;
			StringBuilder shippedBuilder = new StringBuilder();
			a_2.c(this.shippedLabel, R.string.zb_shipped, shippedBuilder, ": ", shippedLabelView);
		}
		// The flex layout's visibility is applied on bits 1 or 4, using the value computed at the
		// start of the pass.
		if ((flags & 5) != 0) {
			this.flexLayout.setVisibility(flexVisibility);
		}
	}
	/**
	 * Reports pending work while any dirty bit remains, reading the bits under the same lock the
	 * setters use.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}
	/**
	 * Sets only bit 4, which every section of executeBindings treats as affecting it, and then
	 * requests a rebind.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4;
		}
		requestRebind();
	}
	/**
	 * No observable fields are tracked, so a field change never triggers a rebind.
	 */
	@Override
	public final boolean onFieldChange(int i, Object obj, int i2) {
		return false;
	}
	/**
	 * Routes ID 38 to setTransactionType and ID 13 to setLineItem, and returns false for any other
	 * ID. A value of the wrong type throws ClassCastException.
	 */
	@Override
	public final boolean setVariable(int i, @Nullable Object obj) {
		boolean handled = true;
		if (38 == i) {
			setTransactionType((String) obj);
		} else if (13 != i) {
			handled = false;
		} else {
			setLineItem((LineItem) obj);
		}
		return handled;
	}
}

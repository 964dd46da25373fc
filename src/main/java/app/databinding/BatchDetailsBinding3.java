/*
 * Binds a BatchDetails object and two flags, tracked and readOnly, onto a batch details row whose
 * five label-value rows come from included layouts. Each setter stores its value, sets one dirty
 * bit and requests a rebind. executeBindings then takes and clears those bits, works out texts and
 * visibilities from the inputs that changed, and pushes them into the included bindings before
 * running the bindings' own pending work. A full invalidate sets only bit 0x8, which repaints
 * everything and also applies the fixed labels and spacings.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.dorveDex.BatchDetails;
import com.zoho.invoice.util.StringUtils;

public final class BatchDetailsBinding3 extends BatchDetailsDataBinding {

	@Nullable
	public static final IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIds;
	@Nullable
	public final LabelValueBinding balanceQuantityBinding;
	@Nullable
	public final LabelValueBinding expiryDateBinding;
	@Nullable
	public final LabelValueBinding manufacturedDateBinding;
	@Nullable
	public final LabelValueBinding manufacturerBatchBinding;
	@Nullable
	public final LabelValueBinding pickedQuantityBinding;
	/**
	 * Dirty bits: 0x1 tracked, 0x2 readOnly, 0x4 batchDetails, 0x8 full rebind; higher bits are
	 * set only inside executeBindings to record which branch a value took. All bits start set
	 * until the constructor's invalidateAll narrows them to 0x8.
	 */
	public long mDirtyFlags = -1L;

	static {
		// Declares one include group on slot 1: the five label-value layouts fill slots 5 to 9 in
		// the order picked quantity, balance quantity, manufacturer batch, manufactured date and
		// expiry date, which is the order the constructor reads them in.
		includedLayouts = new IncludedLayouts(14);
		includedLayouts.setIncludes(1,
				new String[]{"batch_details_label_value_layout", "batch_details_label_value_layout", "batch_details_label_value_layout", "batch_details_label_value_layout", "batch_details_label_value_layout"},
				new int[]{5, 6, 7, 8, 9},
				new int[]{R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout, R.layout.batch_details_label_value_layout});
		// Maps the ids of views found by id into their slots in the 14-entry bindings array; slot
		// 3 is the storage include and slot 4 the quantity include.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.additional_details_link, 3);
		viewIds.put(R.id.quantity_layout, 4);
		viewIds.put(R.id.remove_batch, 10);
		viewIds.put(R.id.destination_batch_number_layout, 11);
		viewIds.put(R.id.destination_batch_number_label, 12);
		viewIds.put(R.id.destination_batch_number, 13);
	}

	public BatchDetailsBinding3(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
		this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 14, includedLayouts, viewIds));
	}

	/**
	 * Slots 3 and 4 may be absent: the storage include is bound only when its view was found, and
	 * the quantity include goes through bindQuantity, which returns null for a missing view.
	 */
	private BatchDetailsBinding3(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, rootView,
				bindings[3] != null ? BatchStorageIncludeBinding.bind((View) bindings[3]) : null,
				(LinearLayout) bindings[1],
				(RobotoRegularTextView) bindings[2],
				(RobotoRegularEditText) bindings[13],
				(LinearLayout) bindings[11],
				bindQuantity(bindings[4]),
				(ImageView) bindings[10]);


		LinearLayout detailsLayout = batchDetailsLayout;
		detailsLayout.setTag(null);
		RobotoRegularTextView batchNumberTextView = batchNumberText;
		batchNumberTextView.setTag(null);
		LinearLayout linearLayout = (LinearLayout) bindings[0];
		linearLayout.setTag(null);
		// Each include is registered as a contained binding, so this binding drives its rebinds;
		// slots 5 to 9 must stay in the include order declared in the static block.
		LabelValueBinding labelValueBinding = (LabelValueBinding) bindings[5];
		pickedQuantityBinding = labelValueBinding;
		setContainedBinding(labelValueBinding);
		LabelValueBinding balanceQuantityBinding = (LabelValueBinding) bindings[6];
		this.balanceQuantityBinding = balanceQuantityBinding;
		setContainedBinding(balanceQuantityBinding);
		LabelValueBinding manufacturerBatchBinding = (LabelValueBinding) bindings[7];
		this.manufacturerBatchBinding = manufacturerBatchBinding;
		setContainedBinding(manufacturerBatchBinding);
		LabelValueBinding manufacturedDateBinding = (LabelValueBinding) bindings[8];
		this.manufacturedDateBinding = manufacturedDateBinding;
		setContainedBinding(manufacturedDateBinding);
		LabelValueBinding expiryDateBinding = (LabelValueBinding) bindings[9];
		this.expiryDateBinding = expiryDateBinding;
		setContainedBinding(expiryDateBinding);
		// invalidateAll comes last because executeBindings dereferences all five includes, which
		// must already be assigned.
		setRootTag(rootView);
		invalidateAll();
	}

	/**
	 * Binds the included quantity layout, or returns null when it is absent.
	 */
	private static QuantityBinding bindQuantity(Object quantityBinding) {
		if (quantityBinding == null) {
			return null;
		}

		View rootView = (View) quantityBinding;
		int id;

		// A failed lookup breaks out of the labeled block while id still holds the view being
		// sought, so the exception below names that exact resource; reaching the return means all
		// five children exist.
		missingId:
		{
			id = R.id.fixed_quantity;
			// fixed_quantity text
			RobotoRegularTextView fixedQuantity = ViewBindings.findChildViewById(rootView, id);
			if (fixedQuantity == null) {
				break missingId;
			}
			id = R.id.increase_quantity;
			// increase_quantity button
			AppCompatImageView increaseQuantity = ViewBindings.findChildViewById(rootView, id);
			if (increaseQuantity == null) {
				break missingId;
			}

			id = R.id.quantity_layout;
			// quantity_layout
			LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
			if (quantityLayout == null) {
				break missingId;
			}

			id = R.id.quantity_value;
			// quantity_value edit text
			RobotoRegularEditText quantityValue = ViewBindings.findChildViewById(rootView, id);
			if (quantityValue == null) {
				break missingId;
			}

			id = R.id.reduce_quantity;
			// reduce_quantity button
			AppCompatImageView reduceQuantity = ViewBindings.findChildViewById(rootView, id);
			if (reduceQuantity == null) {
				break missingId;
			}

			return new QuantityBinding((LinearLayout) rootView, fixedQuantity, increaseQuantity, quantityLayout, quantityValue, reduceQuantity);
		}

		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	@Override
	public void setBatchDetails(@Nullable BatchDetails BatchDetails) {
		// The field is written before bit 0x4 is set under the lock, so a rebind that sees the bit
		// also reads the new object; 3 matches the id setVariable routes here.
		this.batchDetails = BatchDetails;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		super.notifyPropertyChanged(3);
		requestRebind();
	}

	@Override
	public void setTracked(@Nullable Boolean tracked) {
		this.tracked = tracked;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		super.notifyPropertyChanged(31);
		requestRebind();
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		// Bit 0x2 is in masks 0xe and 0xf, so it recomputes the picked and balance rows but not
		// the manufactured date row.
		this.readOnly = readOnly;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		super.notifyPropertyChanged(51);
		requestRebind();
	}

	@Override
	public void executeBindings() {

		long mDirtyFlags;
		Boolean tracked;
		boolean readOnly;
		BatchDetails batchDetails;

		// Takes and clears the bits under the lock, so a setter called during this pass marks a
		// fresh rebind instead of being lost.
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		tracked = this.tracked;
		readOnly = this.readOnly;
		batchDetails = this.batchDetails;

		boolean trackedSafeUnbox = false;
		boolean notReadOnly = false;

		String expiryDate = null;
		String batchNumber = null;
		String externalBatchNumber = null;
		String manufactureDate = null;
		String balanceQuantity = null;
		String pickedQuantity = null;
		String balanceUnit = null;
		Double pickedQuantityValue = null;
		Double balanceQuantityValue = null;

		int manufacturerBatchVisibility = 0;
		int expiryDateVisibility = 0;
		int pickedQuantityVisibility = 0;
		int balanceQuantityVisibility = 0;
		int manufacturedDateVisibility = 0;

		boolean pickedQuantityVisibleBoolean = false;
		boolean balanceQuantityVisibleBoolean = false;
		boolean manufactureDateEmpty = false;
		boolean manufacturedDateHidden = true;


		// Mask 0xd is tracked, batchDetails or full rebind. A null tracked unboxes to false, and
		// bit 0x80000 or 0x40000 records whether the value is true or false for later steps.
		if ((mDirtyFlags & 0xdL) != 0) {
			trackedSafeUnbox = ViewDataBinding.safeUnbox(tracked);
			if ((mDirtyFlags & 0xdL) != 0) {
				if (trackedSafeUnbox) {
					mDirtyFlags |= 0x80000L;
				} else {
					mDirtyFlags |= 0x40000L;
				}
			}
		}

		// readOnly's branch is recorded twice: 0x80 or 0x40 for read-only or not, and 0x800 or
		// 0x400 for not read-only or read-only. Later, 0x80 gates the picked row and 0x800 the
		// balance row.
		if ((mDirtyFlags & 0xfL) != 0) {
			if ((mDirtyFlags & 0xeL) != 0) {
				if (readOnly) {
					mDirtyFlags |= 0x80L;
				} else {
					mDirtyFlags |= 0x40L;
				}
			}
			notReadOnly = !readOnly;
			if ((mDirtyFlags & 0xfL) != 0) {
				if (!(readOnly)) {
					mDirtyFlags |= 0x800L;
				} else {
					mDirtyFlags |= 0x400L;
				}
			}
		}

		// With a null batchDetails every field stays null, so both empty checks below hide the
		// manufacturer batch and expiry rows.
		if ((mDirtyFlags & 0xcL) != 0) {
			if (batchDetails != null) {
				balanceUnit = batchDetails.getBalance_quantity_unit();
				pickedQuantityValue = batchDetails.getBalance_picked_quantity();
				expiryDate = batchDetails.getExpiry_date_formatted();
				externalBatchNumber = batchDetails.getExternal_batch_number();
				batchNumber = batchDetails.getBatch_number();
				balanceQuantityValue = batchDetails.getBalance_quantity();
				manufactureDate = batchDetails.getManufacturer_date_formatted();
			}

			pickedQuantity = StringUtils.formatQuantity(pickedQuantityValue);
			boolean expiryDateEmptyBoolean = TextUtils.isEmpty(expiryDate);
			boolean externalBatchNumberEmptyBoolean = TextUtils.isEmpty(externalBatchNumber);
			balanceQuantity = StringUtils.formatQuantity(balanceQuantityValue);


			if ((mDirtyFlags & 0xcL) != 0L) {
				mDirtyFlags |= (expiryDateEmptyBoolean ? 0x20L : 0x10L);
			}
			if ((mDirtyFlags & 0xcL) != 0L) {
				mDirtyFlags |= (externalBatchNumberEmptyBoolean ? 0x8000L : 0x4000L);
			}

			manufacturerBatchVisibility = externalBatchNumberEmptyBoolean ? View.GONE : View.VISIBLE;
			expiryDateVisibility = expiryDateEmptyBoolean ? View.GONE : View.VISIBLE;
		}
		// When only readOnly changed (bits 0x2), the 0xd block above was skipped and
		// trackedSafeUnbox is still false, so the balance branch reloads tracked here before using
		// it.
		if ((mDirtyFlags & 0x800L) != 0L) {
			trackedSafeUnbox = ViewDataBinding.safeUnbox(tracked);
			if ((mDirtyFlags & 0xdL) != 0) {
				if (trackedSafeUnbox) {
					mDirtyFlags |= 0x80000L;
				} else {
					mDirtyFlags |= 0x40000L;
				}
			}
		}
		if ((mDirtyFlags & 0x880L) != 0L) {
			if ((mDirtyFlags & 0x80L) != 0L) {
				// Picked quantity counts as visible only in read-only mode and only when the batch
				// has a balance picked quantity; with no batchDetails the fallback value is null,
				// so the row stays hidden.
				pickedQuantityVisibleBoolean = (batchDetails != null ? batchDetails.getBalance_picked_quantity() : pickedQuantityValue) != null;
			}
			if ((mDirtyFlags & 0x800L) != 0) {
				// != binds before &, so this reads tracked AND (balance quantity != null).
				balanceQuantityVisibleBoolean = trackedSafeUnbox & (batchDetails != null ? batchDetails.getBalance_quantity() : balanceQuantityValue) != null;
			}
		}
		if ((mDirtyFlags & 0xeL) != 0L) {
			if (!readOnly) {
				pickedQuantityVisibleBoolean = false;
			}
			if ((mDirtyFlags & 0xeL) != 0L) {
				mDirtyFlags |= (pickedQuantityVisibleBoolean ? 0x2000L : 0x1000L);
			}

			pickedQuantityVisibility = pickedQuantityVisibleBoolean ? View.VISIBLE : View.GONE;
		}
		// In read-only mode the balance row is forced hidden. Example: with readOnly false,
		// tracked true and a balance quantity of 5.0, balance is VISIBLE and picked GONE; with
		// readOnly true and a picked quantity of 2.0, picked is VISIBLE and balance GONE.
		if ((mDirtyFlags & 0xfL) != 0L) {
			if (!notReadOnly) {
				balanceQuantityVisibleBoolean = false;
			}
			if ((mDirtyFlags & 0xfL) != 0L) {
				mDirtyFlags |= (balanceQuantityVisibleBoolean ? 0x20000L : 0x10000L);
			}

			balanceQuantityVisibility = balanceQuantityVisibleBoolean ? View.VISIBLE : View.GONE;
		}

		// Bit 0x40000 means tracked is false, and only then are the manufactured date read and its
		// emptiness tested.
		if ((mDirtyFlags & 0x40000L) != 0L) {
			if (batchDetails != null) {
				manufactureDate = batchDetails.getManufacturer_date_formatted();
			}
			manufactureDateEmpty = TextUtils.isEmpty(manufactureDate);

		}

		// manufacturedDateHidden starts true, so with tracked true the row is always GONE. With
		// tracked false it is GONE for an empty date and VISIBLE otherwise.
		if ((mDirtyFlags & 0xdL) != 0) {
			if (!trackedSafeUnbox) {
				manufacturedDateHidden = manufactureDateEmpty;
			}
			if ((mDirtyFlags & 0xdL) != 0) {
				if (manufacturedDateHidden) {
					mDirtyFlags |= 0x200L;
				} else {
					mDirtyFlags |= 0x100L;
				}
			}

			manufacturedDateVisibility = manufacturedDateHidden ? View.GONE : View.VISIBLE;
		}
		// Texts change only with batchDetails or a full rebind: the picked and balance rows take
		// their formatted quantity as title and the balance unit as amount.
		if ((mDirtyFlags & 0xcL) != 0) {
			TextViewBindingAdapter.setText(batchNumberText, batchNumber);
			pickedQuantityBinding.setAmount(balanceUnit);
			pickedQuantityBinding.setTitle(pickedQuantity);
			balanceQuantityBinding.setAmount(balanceUnit);
			balanceQuantityBinding.setTitle(balanceQuantity);
			manufacturerBatchBinding.getRoot().setVisibility(manufacturerBatchVisibility);
			manufacturerBatchBinding.setTitle(externalBatchNumber);
			manufacturedDateBinding.setTitle(manufactureDate);
			expiryDateBinding.getRoot().setVisibility(expiryDateVisibility);
			expiryDateBinding.setTitle(expiryDate);
		}
		if ((mDirtyFlags & 0xeL) != 0) {
			pickedQuantityBinding.getRoot().setVisibility(pickedQuantityVisibility);
		}
		// Labels and spacings come from fixed resources, so they are applied only on a full
		// rebind, first through the constructor's invalidateAll.
		if ((mDirtyFlags & 0x8L) != 0) {
			pickedQuantityBinding.setSpacing(getRoot().getResources().getDimension(R.dimen.dp6));
			pickedQuantityBinding.setLabel(getRoot().getResources().getString(R.string.zb_balance_picked_qty));
			balanceQuantityBinding.setSpacing(getRoot().getResources().getDimension(R.dimen.dp6));
			balanceQuantityBinding.setLabel(getRoot().getResources().getString(R.string.batch_balance_in_batch));
			manufacturerBatchBinding.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
			manufacturerBatchBinding.setLabel(getRoot().getResources().getString(R.string.zb_manufacturer_batch_number));
			manufacturedDateBinding.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
			manufacturedDateBinding.setLabel(getRoot().getResources().getString(R.string.zb_manufactured_date));
			expiryDateBinding.setSpacing(getRoot().getResources().getDimension(R.dimen.dp4));
			expiryDateBinding.setLabel(getRoot().getResources().getString(R.string.zb_expiry_date));
		}
		if ((mDirtyFlags & 0xfL) != 0) {
			balanceQuantityBinding.getRoot().setVisibility(balanceQuantityVisibility);
		}
		if ((mDirtyFlags & 0xdL) != 0) {
			manufacturedDateBinding.getRoot().setVisibility(manufacturedDateVisibility);
		}
		// Runs each include's pending bindings now, so the values set above reach their views in
		// this same pass.
		executeBindingsOn(pickedQuantityBinding);
		executeBindingsOn(balanceQuantityBinding);
		executeBindingsOn(manufacturerBatchBinding);
		executeBindingsOn(manufacturedDateBinding);
		executeBindingsOn(expiryDateBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (pickedQuantityBinding.hasPendingBindings()) {
			return true;
		}
		if (balanceQuantityBinding.hasPendingBindings()) {
			return true;
		}
		if (manufacturerBatchBinding.hasPendingBindings()) {
			return true;
		}
		if (manufacturedDateBinding.hasPendingBindings()) {
			return true;
		}
		return expiryDateBinding.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the bits with 0x8 rather than adding it; every mask in executeBindings
			// includes 0x8, so the next pass recomputes everything, and the includes are
			// invalidated too.
			mDirtyFlags = 0x8L;
		}
		pickedQuantityBinding.invalidateAll();
		balanceQuantityBinding.invalidateAll();
		manufacturerBatchBinding.invalidateAll();
		manufacturedDateBinding.invalidateAll();
		expiryDateBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		pickedQuantityBinding.setLifecycleOwner(lifecycleOwner);
		balanceQuantityBinding.setLifecycleOwner(lifecycleOwner);
		manufacturerBatchBinding.setLifecycleOwner(lifecycleOwner);
		manufacturedDateBinding.setLifecycleOwner(lifecycleOwner);
		expiryDateBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 31, 51 and 3 are the ids the setters report. A null for 51 throws NullPointerException
		// when unboxed to boolean, a value of the wrong type throws ClassCastException, and
		// unknown ids return false.
		if (31 == variableId) {
			setTracked((Boolean) variable);
		} else if (51 == variableId) {
			setReadOnly((Boolean) variable);
		} else if (3 == variableId) {
			setBatchDetails((BatchDetails) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}

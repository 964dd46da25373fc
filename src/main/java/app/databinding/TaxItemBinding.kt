/*
 * Binds one Tax to a row layout through Android data binding. setVariable stores the Tax and sets
 * dirty bit 1, and invalidateAll sets bit 2; both then request a rebind. executeBindings later
 * consumes either bit to write the country text, the country visibility, the percentage label and
 * the row tag in one pass. If neither bit is set, the pass leaves the views untouched.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.InvoiceUtil

class TaxItemBinding
constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  countryText: RobotoRegularTextView,
  taxRow: LinearLayout,
  percentageText: RobotoRegularTextView
) :
  TaxItemBindingBase(bindingComponent, root, countryText, taxRow, percentageText) {
  // Pending-change bits, read and written only inside synchronized(this). Bit 1 means a new tax,
  // bit 2 means a full invalidation, and the mask 3 below tests for either.
  @JvmField var mDirtyFlags: Long = 0

  override fun executeBindings() {
    var dirtyFlags: Long
    // Copy and clear the flags under the lock. A setVariable that races with this pass sets its
    // bit again and triggers another pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val tax = this.tax
    // 0 is View.VISIBLE, so the country view stays visible unless the check below switches it to
    // GONE.
    var taxCountryTextView = 0
    var country: String? = null
    var percentageLabel: String? = null
    if ((dirtyFlags and 3L) != 0L) {
      var percentage: Double? = null
      if (tax != null) {
        // read tax.getCountry()
        country = tax.country
        // read tax.getTax_percentage()
        percentage = tax.tax_percentage
      }

      // read TextUtils.isEmpty(tax.getCountry())
      val empty = TextUtils.isEmpty(country)
      // The percentage string is formatted from the same snapshot of tax as the country, so both
      // texts always match one object.
      percentageLabel = percentage.toString() + percentageText.resources.getString(R.string.percentage_symbol)
      // The 4/8 and 16/32 bits only record which branch was taken in the local copy. They never
      // reach mDirtyFlags.
      if ((dirtyFlags and 3L) != 0L) {
        if (!empty) {
          dirtyFlags = dirtyFlags or 8L
        } else {
          dirtyFlags = dirtyFlags or 4L
        }
      }
      // The country shows only when it is non-empty and either shouldShowTaxCountry allows it or
      // the organization's country supports tax countries. An empty or null country stays hidden
      // without consulting InvoiceUtil.
      val isTaxCountryVisible = if (!empty) {
        if (InvoiceUtil.shouldShowTaxCountry(root.context)) {
          true
        } else {
          val orgCountry = InvoiceUtil.getOrganizationCountry(root.context)
          InvoiceUtil.isTaxCountrySupported(orgCountry)
        }
      } else {
        false
      }

      if ((dirtyFlags and 3L) != 0L) {
        if (isTaxCountryVisible) {
          dirtyFlags = dirtyFlags or 32L
        } else {
          dirtyFlags = dirtyFlags or 16L
        }
      }
      if (!isTaxCountryVisible) {
        taxCountryTextView = View.GONE
      }
    }

    if ((dirtyFlags and 3L) != 0L) {
      TextViewBindingAdapter.setText(this.countryText, country)
      this.countryText.setVisibility(taxCountryTextView)
      // Keeps the bound Tax on the row view as its tag so it can be read back from the view.
      this.taxRow.setTag(tax)
      TextViewBindingAdapter.setText(this.percentageText, percentageLabel)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (13 == variableId) {
      this.tax = variable as Tax?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(13)
      super.requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  companion object {
    @JvmField
    val viewIds: SparseIntArray

    init {
      viewIds = SparseIntArray()
      viewIds.put(R.id.tax_name, 3)
    }
  }
}

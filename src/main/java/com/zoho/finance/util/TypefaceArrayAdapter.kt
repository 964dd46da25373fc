/*
 * An ArrayAdapter that sets the helper's typeface on the closed spinner view and on every
 * drop-down row. The typeface is fetched from controller.fieldCoupler each time a view is bound.
 * The layout resource's root must be a TextView, because both views are cast to one.
 */
package com.zoho.finance.util

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zoho.invoice.base.BaseInsetDispatchActivity

class TypefaceArrayAdapter(
    items: ArrayList<String>,
    val controller: CustomFieldHelper,
    activity: BaseInsetDispatchActivity,
    viewRes: Int
) : ArrayAdapter<String>(activity, viewRes, items) {

    override fun getDropDownView(position: Int, custom_view: View?, viewgroup: ViewGroup): View {
        val view = super.getDropDownView(position, custom_view, viewgroup)
        val textView = view as TextView
        textView.typeface = controller.fieldCoupler.getTypeface()
        return view
    }

    override fun getView(position: Int, custom_view: View?, viewgroup: ViewGroup): View {
        val view = super.getView(position, custom_view, viewgroup)
        val textView = view as TextView
        textView.typeface = controller.fieldCoupler.getTypeface()
        return view
    }
}

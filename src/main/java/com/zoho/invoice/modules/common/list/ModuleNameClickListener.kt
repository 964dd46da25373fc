package com.zoho.invoice.modules.common.list

import android.view.View

/**
 * A tap on the label beside one of the list's quick-create buttons does what the button does:
 * opens that module's creation and shows the progress bar. The option's first value is the
 * module. The kind value picks the screen; only 0 (the list screen) exists.
 */
class ModuleNameClickListener(private val kind: Int, private val fragment: ListFragment, private val option: Triple<*, *, *>) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.openEntity(option.first as String)
                fragment.updateProgressBar(true)
            }
        }
    }
}

/*
 * Shows the custom fields of one module at a time in a fragment container under a toolbar built in
 * code, and lets the toolbar menu switch modules. onCreate filters the module table by the
 * intent's enabling extras and picks the starting module from the "entity" extra. It then either
 * commits a fresh fragment through showModule or, after recreation, restores only the title and
 * current module. The container id and current module key are saved, so the restored fragment
 * finds its container and the title matches it.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity

/**
 * Custom fields of the modules the general preferences show: one module's fields at a time (the
 * "entity" extra picks the first, "invoice" by default); the toolbar menu lists the other modules
 * whose "is_..._enabled" extra is true.
 */
class CustomFieldActivity : BaseActivity(), View.OnClickListener {

    /** Module key, its entity code in the custom-field table, its enabling extra and its label. */
    private class Module(val key: String, val entityType: Int, val enabledExtra: String, val label: Int)

    private val modules = listOf(
        Module("invoice", 4, "is_invoice_enabled", R.string.zb_cf_module_invoices),
        Module("expense", 5, "is_expense_enabled", R.string.zb_cf_module_expenses),
        Module("contact", 2, "is_contact_enabled", R.string.zb_cf_module_contacts),
        Module("salesorder", 250, "sales_order_enabled", R.string.zb_cf_module_sales_orders),
        Module("purchaseorder", 221, "purchase_order_enabled", R.string.zb_cf_module_purchase_orders),
    )

    private var toolbar: Toolbar? = null
    /**
     * Generated once, then replaced by the saved id on recreation, so the fragment the manager
     * restores lands in a container with the same id.
     */
    private var containerId = View.generateViewId()
    private var current: Module? = null

    override fun onClick(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        savedInstanceState?.let { containerId = it.getInt("container_id", containerId) }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = Toolbar(this)
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(FrameLayout(this).apply { id = containerId },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        // Called after setContentView so the container with containerId already exists when the
        // base class restores saved fragments.
        super.onCreate(savedInstanceState)
        toolbar = bar
        bar.setNavigationIcon(R.drawable.ic_zb_back)
        bar.setNavigationOnClickListener(this)

        val enabled = modules.filter { intent.getBooleanExtra(it.enabledExtra, false) }
        // When no enabling extra is set, only the first module (invoice) is shown, and no menu is
        // built.
        val shown = enabled.ifEmpty { modules.take(1) }
        // Each enabled module is one menu entry; picking it shows that module's fields.
        if (shown.size > 1) {
            // The item id equals the module's index in shown, which the listener below uses to
            // look the module up.
            shown.forEachIndexed { index, module -> bar.menu.add(0, index, index, module.label) }
            bar.setOnMenuItemClickListener { item ->
                showModule(shown[item.itemId])
                true
            }
        }
        val requested = intent.getStringExtra("entity") ?: "invoice"
        // A requested key that is not shown falls back to the first shown module; for example,
        // entity "expense" with only invoice enabled shows invoice.
        val first = shown.firstOrNull { it.key == requested } ?: shown.first()
        // After recreation the fragment manager already holds this module's fragment, so only
        // current and the title are restored instead of committing another replace.
        if (savedInstanceState == null) showModule(first) else {
            val restored = shown.firstOrNull { it.key == savedInstanceState.getString("module") } ?: first
            current = restored
            bar.title = getString(restored.label)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container_id", containerId)
        current?.let { outState.putString("module", it.key) }
    }

    private fun showModule(module: Module) {
        current = module
        toolbar?.title = getString(module.label)
        supportFragmentManager.beginTransaction()
            .replace(containerId, ModuleCustomFieldsFragment.newInstance(module.entityType))
            .commit()
    }
}

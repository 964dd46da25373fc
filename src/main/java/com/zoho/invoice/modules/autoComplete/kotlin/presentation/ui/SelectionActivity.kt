package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.ModuleNavigator
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity

/**
 * Hosts the create screen of the entity an auto-complete asked to add (customers and vendors
 * share the contact form). An entity with no create screen closes at once. The created entity
 * goes back under [AutoSelectedEntity] (entity_id, entity_type, text) with
 * [RESULT_CODE_ENTITY_CREATED_SUCCESSFULLY].
 */
class SelectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the form; replacing it would add another.
        if (savedInstanceState != null) return
        val entity = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra(ENTITY, AutoCompleteEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(ENTITY) as? AutoCompleteEntity
        }
        val entityName = when (entity) {
            AutoCompleteEntity.Customer -> "customers"
            AutoCompleteEntity.Vendor -> "vendors"
            else -> null
        }
        val fragment = entityName?.let {
            ModuleNavigator.createModuleFragment(this, "customers", bundleOf("entity" to it))
        }
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    companion object {
        const val ENTITY = "entity"
        const val RESULT_CODE_ENTITY_CREATED_SUCCESSFULLY = 11
        const val AutoSelectedEntity = "auto_selected_entity"
    }
}

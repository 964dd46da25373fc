package com.zoho.invoice.handler.common

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.constants.AppConstants
import app.entity.mapping.EntityConfig
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * Answers of the common spinner sheet ("common_spinner_bottomsheet": "entity" and "value"). [kind]
 * picks the screen [target] is: 0 = the WhatsApp share sheet, whose contact persons (several ids)
 * and message template (one id) are picked there; 1 = a list screen, whose more-filter ("entity"
 * is the filter's id) takes the picked status id, shown by its status label.
 */
class SpinnerResultListener(private val kind: Int, private val target: Any) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind == 1) {
            val fragment = target as ListFragment
            val filterId = result.getString("entity") ?: return
            val statusId = result.getString("value") ?: return
            val label = EntityConfig.getStatusSpinnerItems(fragment.mActivity, fragment.mListPresenter.entity, filterId)
                ?.firstOrNull { it.id == statusId }?.primaryText ?: statusId
            fragment.applyMoreFilter(filterId, statusId, label)
            return
        }
        if (kind != 0) return
        val sheet = target as WhatsappBusinessShareBottomSheet
        when (result.getString("entity")) {
            AppConstants.contactPersonKey -> {
                val ids = result.getStringArrayList("value") ?: return
                sheet.selectedContactIds = ArrayList(ids)
                sheet.selectContactPersonsByIds(ids)
                sheet.renderContactChips()
                sheet.updateSendButtonState()
            }
            "template" -> {
                val templateId = result.getString("value") ?: return
                sheet.selectedTemplateId = templateId
                sheet.selectedTemplate = sheet.templates?.firstOrNull { it.templateId == templateId }
                sheet.updateMessagePreview()
                sheet.updateAttachmentPreview()
                sheet.updateSendButtonState()
            }
        }
    }
}

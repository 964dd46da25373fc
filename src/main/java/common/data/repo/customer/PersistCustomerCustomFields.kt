package common.data.repo.customer

import androidx.camera.camera2.internal.f4_2
import androidx.compose.animation.c_2
import com.zoho.invoice.model.contact.ContactEditPage
import database.PersistHelper
import com.zoho.invoice.provider.RetailContract

suspend fun persistCustomerCustomFields(repo: CustomerRepository, jsonResponse: String) {
    val customFields = f4_2.b(
        "customers", ContactEditPage::class.java, c_2.a(jsonResponse, "json"), ContactEditPage::class.java
    ).fromJson(jsonResponse, ContactEditPage::class.java).custom_fields
    if (customFields != null) {
        PersistHelper.instance.saveCustomFields(
            customFields, repo.database.mContext, repo.database.mOrgID, "customers", RetailContract.DatatypeCustomFields.contentUri
        )
    }
}

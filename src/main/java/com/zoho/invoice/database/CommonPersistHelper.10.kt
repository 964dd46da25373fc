package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.organization.metaparams.TaxRegistrationMeta
import com.zoho.invoice.provider.RetailContract
import database.RecordValuesMapper
import tax.TaxItem

interface CommonPersistHelper {

    /**
     * Data persistence helper functions
     */

    companion object {

        /**
         * Utility function to store tax entries in db.
         *
         * @param taxArrayList List of [TaxItem]s
         * @param context Context
         * @param currentCompanyID Selected organization
         */
        fun saveTaxes(taxArrayList: ArrayList<TaxItem>, context: Context, currentCompanyID: String?) {
            val operations = ArrayList<ContentProviderOperation>()
            for (tax in taxArrayList) {
                val builder: ContentProviderOperation.Builder =
                    ContentProviderOperation.newInsert(RetailContract.Taxes.CONTENT_URI)
                // Every row is tagged with the company id, which may be null.
                builder.withValue("companyID", currentCompanyID)
                builder.withValue("tax_id", tax.taxId)
                builder.withValue("tax_text", tax.taxText)
                builder.withValue("type", tax.type)
                builder.withValue("is_deleted", tax.isDeleted)
                builder.withValue("tax_percent", tax.taxPercent)
                // The taxes of a TDS tax group are stored separately, linked to the group's id
                if (tax.type == "tds_tax_group") {
                    val groupTaxes = tax.groupTaxes
                    if (groupTaxes != null) {
                        val taxGroupId = tax.taxId
                        val groupOperations = ArrayList<ContentProviderOperation>()
                        for (groupTax in groupTaxes) {
                            val groupBuilder: ContentProviderOperation.Builder =
                                ContentProviderOperation.newInsert(RetailContract.TaxGroupTaxes.CONTENT_URI)
                            groupBuilder.withValue("companyID", currentCompanyID)
                            groupBuilder.withValue("tax_id", groupTax.taxId)
                            groupBuilder.withValue("tax_text", groupTax.taxText)
                            groupBuilder.withValue("type", groupTax.type)
                            groupBuilder.withValue("is_deleted", groupTax.isDeleted)
                            groupBuilder.withValue("tax_percent", groupTax.taxPercent)
                            groupBuilder.withValue("tax_group_id", taxGroupId)
                            groupOperations.add(groupBuilder.build())
                        }
                        // Each TDS group's member taxes are committed in their own batch, before
                        // the outer batch that inserts the group row itself. So member rows can
                        // exist even if the later batch fails, and a failure here stops the method
                        // before any group row is written.
                        applyBatchOperations(context.contentResolver, groupOperations)
                    }
                }
                operations.add(builder.build())
            }
            // Receives one insert per tax, groups included. Member taxes of a group go only to
            // TaxGroupTaxes, never to this batch.
            applyBatchOperations(context.contentResolver, operations)
        }

        /**
         * Stores Tax registration setting in preferences and database
         */
        fun saveTaxRegistrationSettings(
            taxRegistrationMeta: TaxRegistrationMeta,
            contentResolver: ContentResolver,
            currentCompanyID: String?,
            context: Context
        ) {
            val editor: SharedPreferences.Editor =
                context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            editor.putBoolean("is_multi_tax_registration_supported", taxRegistrationMeta.isMultiTaxRegistrationSupported)
            editor.putBoolean("is_tax_registration_supported", taxRegistrationMeta.isTaxRegistrationSupported)
            editor.putBoolean("is_tax_deregistration_supported", taxRegistrationMeta.isTaxDeregistrationSupported)
            // Null labels are stored as an empty string, so the key is always written.
            editor.putString("tax_registration_number_field_name", taxRegistrationMeta.taxRegistrationNumberFieldName?: "")
            editor.putString("tax_registration_settings_label", taxRegistrationMeta.taxRegistrationSettingsLabel?: "")

            val taxRegistrationDate = taxRegistrationMeta.taxRegistrationDate
            // When the date meta is absent, the three date keys are left untouched, so values from
            // an earlier save stay in place.
            if (taxRegistrationDate != null) {
                editor.putBoolean("is_tax_registration_date_supported", taxRegistrationDate.isSupported)
                editor.putBoolean("is_tax_registration_date_mandatory", taxRegistrationDate.isMandatory)
                editor.putString("tax_registration_date_field_name", taxRegistrationDate.fieldName?: "")
            }

            val taxRegistrationType = taxRegistrationMeta.taxRegistrationType
            // Unlike the date block, a missing type meta still overwrites both keys with false and
            // an empty string.
            editor.putBoolean("is_tax_registration_type_supported", taxRegistrationType?.isSupported == true)
            editor.putString("tax_registration_type_field_name", taxRegistrationType?.fieldName?: "")
            // apply() writes the preferences asynchronously, and separately from the database
            // changes below.
            editor.apply()

            val supportedTaxRegistrations = taxRegistrationMeta.supportedTaxRegistrations ?: listOf()
            // The company's rows are always cleared first, so the table holds exactly the latest
            // list. A null or empty list leaves the company with no rows.
            contentResolver.delete(
                RetailContract.SupportedTaxRegistration.contentUri,
                "companyID=?",
                arrayOf(currentCompanyID ?: "")
            )
            if (supportedTaxRegistrations.isNotEmpty()) {
                val batchOperations: MutableList<ContentProviderOperation> = mutableListOf()
                for (supportedTaxRegistration in supportedTaxRegistrations) {
                    val operation: ContentProviderOperation
                    val contentProviderOperation: ContentProviderOperation.Builder =
                        ContentProviderOperation.newInsert(RetailContract.SupportedTaxRegistration.contentUri)
                            .withValue("companyID", currentCompanyID)
                            .withValue(
                                "tax_reg_type",
                                supportedTaxRegistration.taxRegType
                            )
                            .withValue(
                                "tax_reg_type_formatted",
                                supportedTaxRegistration.taxRegTypeFormatted
                            )
                            .withValue(
                                "tax_authority_name",
                                supportedTaxRegistration.cylaRelName
                            )
                            .withValue(
                                "jurisdiction",
                                supportedTaxRegistration.jurisdiction
                            )
                    // Columns in this and the next two blocks are set only when their meta object
                    // is present, so rows can differ in which columns they fill.
                    val taxRegistrationNumberLabel = supportedTaxRegistration.taxRegistrationNumberLabel
                    if (taxRegistrationNumberLabel != null) {
                        contentProviderOperation.withValue(
                            "tax_reg_num_label_is_supported",
                            taxRegistrationNumberLabel.isSupported
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_num_label_field_name",
                            taxRegistrationNumberLabel.fieldName?: ""
                        )
                        // Ids are stored as one comma-separated string with null and blank ids
                        // dropped, e.g. ids "a", "", null, "b" give "a,b". A null label list gives
                        // "".
                        contentProviderOperation.withValue(
                            "tax_reg_num_label_ids",
                            taxRegistrationNumberLabel.taxRegNumLabelList?.mapNotNull { label ->
                                val id = label.id
                                if (id?.isNotBlank() == true) id else null
                            }?.joinToString(",") ?: ""
                        )
                    }
                    val taxRegistrationDate1 = supportedTaxRegistration.taxRegistrationDate
                    if (taxRegistrationDate1 != null) {
                        contentProviderOperation.withValue(
                            "tax_reg_date_is_supported",
                            taxRegistrationDate1.isSupported
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_date_is_mandatory",
                            taxRegistrationDate1.isMandatory
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_date_field_name",
                            taxRegistrationDate1.fieldName?: ""
                        )
                    }
                    val taxRegistrationNumberField = supportedTaxRegistration.taxRegistrationNumberField
                    if (taxRegistrationNumberField != null) {
                        contentProviderOperation.withValue(
                            "tax_reg_num_regex",
                            taxRegistrationNumberField.regex?: ""
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_num_description",
                            taxRegistrationNumberField.description?: ""
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_num_is_mandatory",
                            taxRegistrationNumberField.isMandatory
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_num_field_name",
                            taxRegistrationNumberField.fieldName?: ""
                        )
                    }
                    operation = contentProviderOperation.build()
                    batchOperations.add(operation)
                }
                if (batchOperations.isNotEmpty()) {
                    applyBatchOperations(contentResolver, ArrayList(batchOperations))
                }
            }
        }

        /**
         * Utility function to insert values of list endpoint in db
         *
         * @param list List of [ExpenseList]
         * @param resolver ContentResolver
         * @param companyId Selected organization
         * @param uri Content provider URI
         */
        fun insertExpenseValues(list: ArrayList<ExpenseList>?, resolver: ContentResolver, companyId: String?, uri: Uri,offsetValue:Int,startDate:String?,endDate:String?) {
            val operations = ArrayList<ContentProviderOperation>()
            var offset = offsetValue
            // A null list builds no operations, and the empty batch is still passed on.
            list?.forEach {
                val values = RecordValuesMapper.expenseSummaryValues(it, companyId, startDate, endDate)
                // offset_value is set after withValues, so it replaces any value the mapper put
                // under that key. Rows get consecutive offsets starting at offsetValue, e.g.
                // offsetValue 20 with three items gives 20, 21, 22.
                val contentProviderOperation = ContentProviderOperation.newInsert(uri).withValues(values).withValue("offset_value",offset++)
                operations.add(contentProviderOperation.build())
            }

            applyBatchOperations(resolver, operations)
        }

    }
}

/*
 * Holds the smaller sections of the organization meta: the signed-in user, the entity display
 * names, the edition's configuration, the tax meta and the field permissions. Gson fills each one
 * by the keys in the annotations, and any section or field missing from the response stays null.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.users.model.Role
import java.io.Serializable

/** The signed-in user as the organization meta describes them. */
class MetaUser : Serializable {
    /**
     * Every field is nullable, so a missing flag such as is_verified_user reads null, not false,
     * and callers must choose the fallback.
     */
    @SerializedName("user_id") var user_id: String? = null
    @SerializedName("name") var name: String? = null
    /**
     * The property names differ from the keys "zuid" and "email"; Gson matches the keys, so
     * renaming the properties leaves parsing unchanged.
     */
    @SerializedName("zuid") var zuId: String? = null
    @SerializedName("email") var userEmailAddress: String? = null
    @SerializedName("all_warehouses_permitted") var all_warehouses_permitted: Boolean? = null
    @SerializedName("is_verified_user") var is_verified_user: Boolean? = null
    @SerializedName("bankbiz_unverified_user_restrict") var bankbiz_unverified_user_restrict: Boolean? = null
    /**
     * ArrayList serializes each element, so Java serialization of a user with roles requires Role
     * to be Serializable.
     */
    @SerializedName("roles") var roles: ArrayList<Role>? = null
}

/** The names the organization gives its entities, e.g. what an estimate is called. */
class EntityDisplayNames : Serializable {
    /**
     * Only the estimate's names are modelled here. Reading its singular lowercase name goes
     * through three nullable links, estimate?.singular?.lowercase, and any missing link yields
     * null.
     */
    @SerializedName("estimate") var estimate: EntityDisplayName? = null

    class EntityDisplayName : Serializable {
        @SerializedName("plural") var plural: DisplayNameCases? = null
        @SerializedName("singular") var singular: DisplayNameCases? = null
    }

    class DisplayNameCases : Serializable {
        @SerializedName("titlecase") var titlecase: String? = null
        @SerializedName("lowercase") var lowercase: String? = null
    }
}

/** What the organization's edition supports. */
class EditionStaticConfigurations : Serializable {
    @SerializedName("entity_meta_data") var entityMetaData: EntityMetaData? = null

    class EntityMetaData : Serializable {
        @SerializedName("creditnote_meta") var creditNoteMeta: CreditNoteMeta? = null
        @SerializedName("additional_address_fields") var additionalAddressFields: AdditionalAddressFields? = null
    }

    class CreditNoteMeta : Serializable {
        @SerializedName("is_inv_number_supported") var isInvNumberSupported: Boolean? = null
        @SerializedName("is_inv_number_mandatory") var isInvNumberMandatory: Boolean? = null
    }

    class AdditionalAddressFields : Serializable {
        @SerializedName("is_additional_number_field_supported") var isAdditionalNumberFieldSupported: Boolean? = null
        @SerializedName("is_building_number_field_supported") var isBuildingNumberFieldSupported: Boolean? = null
        @SerializedName("is_district_field_supported") var isDistrictFieldSupported: Boolean? = null
    }
}

class TaxMetaData : Serializable {
    @SerializedName("is_global_tax_return_flow") var isGlobalTaxReturnFlow: Boolean? = null
}

/** Per-field access of the user, by entity. */
class FieldPermissions : Serializable {
    /**
     * Only item fields are modelled. Each entry pairs a field name with a permission string this
     * class does not interpret, kept in server order with no merging of repeats.
     */
    @SerializedName("item") var item: ArrayList<FieldPermission>? = null

    class FieldPermission : Serializable {
        @SerializedName("field_name") var field_name: String? = null
        @SerializedName("permission") var permission: String? = null
    }
}

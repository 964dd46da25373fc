package com.zoho.invoice.model.organization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The organization meta of the current user: the organization itself, the user's permissions and
 * details, the entity display names and the edition's configurations. A section the response
 * leaves out is null.
 */
public class MetaOrganizationData implements Serializable {

    @SerializedName("organization")
    private MetaOrganizationDetails organization;

    @SerializedName("permission")
    private MetaPermission permission;

    @SerializedName("user")
    private MetaUser user;

    @SerializedName("entity_display_names")
    private EntityDisplayNames entity_display_names;

    @SerializedName("edition_static_configurations")
    private EditionStaticConfigurations editionStaticConfigurations;

    @SerializedName("tax_meta_data")
    private TaxMetaData taxMetaData;

    @SerializedName("field_permissions")
    private FieldPermissions field_permissions;

    public MetaOrganizationDetails getOrganization() {
        return organization;
    }

    public MetaPermission getPermission() {
        return permission;
    }

    public MetaUser getUser() {
        return user;
    }

    public EntityDisplayNames getEntity_display_names() {
        return entity_display_names;
    }

    public EditionStaticConfigurations getEditionStaticConfigurations() {
        return editionStaticConfigurations;
    }

    public TaxMetaData getTaxMetaData() {
        return taxMetaData;
    }

    public FieldPermissions getField_permissions() {
        return field_permissions;
    }
}

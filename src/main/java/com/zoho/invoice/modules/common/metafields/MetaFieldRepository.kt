package com.zoho.invoice.modules.common.metafields

/**
 * The source of the meta fields MetaFieldsState holds; the state keeps it as its repository
 * (its callers read nothing from it yet).
 */
class MetaFieldRepository

package com.zoho.finance.module.custommodule.list.data.source.local

import com.zoho.finance.module.custommodule.database.CustomModuleDatabase

/**
 * The custom module database as the screens' local source.
 */
class CustomModuleLocalSourceImpl(val database: CustomModuleDatabase) : CustomModuleLocalSource

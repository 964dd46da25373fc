package com.zoho.finance.module.custommodule.list.data.source.local

/**
 * The custom module screens' local store (the custom module database), beside the remote source.
 * No caller reads a member of it yet, so it declares none.
 */
interface CustomModuleLocalSource

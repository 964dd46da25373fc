package com.zoho.invoice.modules.common.list

/**
 * What handles a list's row actions for the screen that holds it ([ListFragment.listActionHandler];
 * none is set by default, and no caller asks anything of it yet).
 */
interface ListActionHandler

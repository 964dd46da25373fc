/*
 * View that can fetch its data from the cloud, given a boolean flag.
 */
package com.zoho.invoice.modules.common.list;

public interface CloudDataView {
    void getDataFromCloud(boolean z);
}

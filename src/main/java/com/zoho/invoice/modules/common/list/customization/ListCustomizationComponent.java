/*
 * Member-less type that InjectableBottomSheetFragment casts its component to on attach.
 */
package com.zoho.invoice.modules.common.list.customization;

public interface ListCustomizationComponent {

}

/*
 * Empty type the comments fragment's Hilt component is cast to on attach.
 */
package com.zoho.invoice.modules.contact.details;

public interface ContactsCommentEntryPoint {
}

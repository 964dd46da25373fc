package com.zoho.invoice.address.viewmodel;

/**
 * All three mode constants hold the same value, 0.
 */
public final class AddressViewModelConstants {
    public static final int ADDRESS_MODE_EDIT = 0;
    public static final int ADDRESS_MODE_NEW = 0;
    public static final int ADDRESS_MODE_NONE = 0;
}

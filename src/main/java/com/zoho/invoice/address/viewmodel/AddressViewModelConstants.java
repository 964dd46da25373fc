package com.zoho.invoice.address.viewmodel;

/**
 * Each mode constant holds its own value, so the three modes can be told apart.
 */
public final class AddressViewModelConstants {
    public static final int ADDRESS_MODE_EDIT = 0;
    public static final int ADDRESS_MODE_NEW = 1;
    public static final int ADDRESS_MODE_NONE = 2;
}

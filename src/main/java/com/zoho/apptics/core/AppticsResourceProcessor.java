/*
 * Supplies fixed configuration strings through the lettered accessors of AppticsDataProcessor; it
 * holds no state, and every call returns the same literal.
 */
package com.zoho.apptics.core;

/**
 * An implementation of the {@link AppticsDataProcessor}
 */
public class AppticsResourceProcessor implements AppticsDataProcessor {

    @Override
    public String a() {
        return "YOUR_ID_1";
    }

    @Override
    public String b() {
        return "YOUR_API_KEY";
    }

    @Override
    public String c() {
        return "YOUR_ID_2";
    }

    @Override
    public String d() {
        return "YOUR_ID_3";
    }

    @Override
    public String e() {
        return "YOUR_PUBLIC_KEY";
    }

    @Override
    public String f() {
        return "YOUR_ID_4";
    }

    @Override
    public String g() {
        return "YOUR_ID_5";
    }

    @Override
    public String h() {
        return "YOUR_ID_6";
    }

    @Override
    public String i() {
        // Flag values are returned as the text "false" or "true" rather than as booleans, so
        // callers must parse them.
        return "false";
    }

    @Override
    public String j() {
        return "1";
    }

    @Override
    public String k() {
        return "5864";
    }

    @Override
    public String l() {
        return "1";
    }

    @Override
    public String m() {
        return "4";
    }

    @Override
    public String n() {
        // Returns a server base address as an absolute URL string.
        return "https://apptics.zoho.in";
    }

    @Override
    public String o() {
        return "YOUR_ID_7";
    }

    /**
     * Returns the application package name.
     */
    public String p() {
        return "com.zoho.erp.retail";
    }

    public String q() {
        return "true";
    }

    public String r() {
        return "1";
    }
}

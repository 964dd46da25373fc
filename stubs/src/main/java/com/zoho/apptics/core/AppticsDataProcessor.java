// Stand-in for the analytics SDK's interface through which the app hands it its build-time
// configuration (ids, keys, flags and counts, each as a string). The SDK reads them under these
// short names; the stand-in SDK sends nothing.
package com.zoho.apptics.core;

public interface AppticsDataProcessor {
    String a();

    String b();

    String c();

    String d();

    String e();

    String f();

    String g();

    String h();

    String i();

    String j();

    String k();

    String l();

    String m();

    String n();

    String o();
}

// Stand-in for a thermal (ESC/POS) receipt printer on a Bluetooth or USB link, which can't be had here:
// it sits at the far end of the link's byte stream (the RFCOMM socket's, or the USB OUT endpoint's) and
// keeps every byte the app sends it, as a printer takes its print data.
package com.zoho.erp.retail.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ThermalPrinter {
    public final String name;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** A printer named {@code name} reading what the app writes, from {@code link} (the far end of its stream). */
    public ThermalPrinter(String name, InputStream link) {
        this.name = name;
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[4096];
            while (true) {
                try {
                    int n = link.read(buffer);
                    if (n < 0) return;
                    synchronized (received) {
                        received.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // Nothing to read while the app's writing thread is between jobs: wait for the next.
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException stop) {
                        return;
                    }
                }
            }
        }, "printer " + name);
        reader.setDaemon(true);
        reader.start();
    }

    /** Every byte the printer has received so far. */
    public byte[] received() {
        synchronized (received) {
            return received.toByteArray();
        }
    }
}

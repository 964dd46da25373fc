// Stand-in for a network (Wi-Fi) receipt printer, which can't be had here: it speaks IPP over plain HTTP
// on this machine, answers Get-Printer-Attributes from its own settings, and keeps the document of each
// Print-Job it accepts. A job in a format it doesn't list is refused, as a printer does.
package com.zoho.erp.retail.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IppPrinter {
    /** A document the printer accepted: the job's name, its format and its bytes. */
    public record Job(String name, String format, byte[] document) {}

    private static final int GET_PRINTER_ATTRIBUTES = 0x0B;
    private static final int PRINT_JOB = 0x02;

    public final String name;
    public final List<String> formats;
    public final List<Job> jobs = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public IppPrinter(String name, List<String> formats) throws IOException {
        this(name, formats, 0);
    }

    /**
     * A printer on {@code port} (0: a free one). When that port can't be had (taken, or not allowed),
     * a free one is used: {@link #uri()} says which.
     */
    public IppPrinter(String name, List<String> formats, int port) throws IOException {
        this.name = name;
        this.formats = formats;
        HttpServer bound;
        try {
            bound = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        } catch (IOException e) {
            if (port == 0) throw e;
            bound = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        }
        server = bound;
        server.createContext("/", exchange -> {
            byte[] answer = answer(exchange.getRequestBody().readAllBytes());
            exchange.getResponseHeaders().set("Content-Type", "application/ipp");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The printer's address, as a cashier would type it: ipp://localhost:port/ipp/print. */
    public String uri() {
        return "ipp://localhost:" + server.getAddress().getPort() + "/ipp/print";
    }

    public void stop() {
        server.stop(0);
    }

    private byte[] answer(byte[] request) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(request));
        in.readUnsignedShort();
        int operation = in.readUnsignedShort();
        int requestId = in.readInt();
        String jobName = "", format = "application/octet-stream";
        // Operation attributes up to the end tag; the rest of the request is the document.
        for (int tag = in.readUnsignedByte(); tag != 0x03; tag = in.readUnsignedByte()) {
            if (tag <= 0x0F) continue;
            String key = new String(in.readNBytes(in.readUnsignedShort()), StandardCharsets.UTF_8);
            String value = new String(in.readNBytes(in.readUnsignedShort()), StandardCharsets.UTF_8);
            if (key.equals("job-name")) jobName = value;
            if (key.equals("document-format")) format = value;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        int status = 0x0000;
        if (operation == PRINT_JOB && !formats.contains(format)) {
            status = 0x040A; // client-error-document-format-not-supported
        } else if (operation == PRINT_JOB) {
            Job job = new Job(jobName, format, in.readAllBytes());
            jobs.add(job);
            System.out.println("  (printer " + name + " printed job \"" + job.name() + "\": " + job.format() + ", " + job.document().length + " bytes)");
        } else if (operation != GET_PRINTER_ATTRIBUTES) {
            status = 0x0501; // server-error-operation-not-supported
        }
        out.writeShort(0x0200);
        out.writeShort(status);
        out.writeInt(requestId);
        out.writeByte(0x01);
        attribute(out, 0x47, "attributes-charset", "utf-8");
        attribute(out, 0x48, "attributes-natural-language", "en");
        if (status == 0 && operation == GET_PRINTER_ATTRIBUTES) {
            out.writeByte(0x04);
            attribute(out, 0x42, "printer-name", name);
            attribute(out, 0x41, "printer-make-and-model", "Receipt printer stand-in");
            for (int i = 0; i < formats.size(); i++) attribute(out, 0x49, i == 0 ? "document-format-supported" : "", formats.get(i));
            attribute(out, 0x44, "media-ready", "roll_max_80x3276mm");
            attribute(out, 0x44, "media-default", "roll_max_80x3276mm");
        } else if (status == 0) {
            out.writeByte(0x02);
            out.writeByte(0x21);
            out.writeShort("job-id".length());
            out.writeBytes("job-id");
            out.writeShort(4);
            out.writeInt(jobs.size());
        }
        out.writeByte(0x03);
        return bytes.toByteArray();
    }

    private static void attribute(DataOutputStream out, int tag, String key, String value) throws IOException {
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        out.writeByte(tag);
        out.writeShort(key.length());
        out.writeBytes(key);
        out.writeShort(v.length);
        out.write(v);
    }
}

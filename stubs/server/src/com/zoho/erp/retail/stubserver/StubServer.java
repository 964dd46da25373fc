// Stand-in for the business API server: a local HTTPS server (the JDK's HttpsServer) answering the
// app's /api/v3/ requests from an in-memory store seeded by stubs/server/seed.json.
package com.zoho.erp.retail.stubserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts once per JVM ({@link #start()}); {@link #main} runs it on its own.
 *
 * <p>Settings (system properties), with defaults:
 * <ul>
 *   <li>{@code stub.port} (18443): the port; 0 picks a free one.</li>
 *   <li>{@code stub.host} (localhost): the domain's host name; the app asks {@code erp.<host>}.</li>
 *   <li>{@code stub.domain} ({@code <host>:<port>}): what sign-in stores as the API domain. Set by
 *       {@link #start()} when absent, so an in-process sign-in stand-in reads the running server's.</li>
 *   <li>{@code stub.seed} (stubs/server/seed.json): the starting data.</li>
 *   <li>{@code stub.ipp.port} (631): the Wi-Fi printer stand-in's port; a free one when it can't be had.</li>
 *   <li>{@code stub.dir} (target/stub-server): where the key store, trust store and hosts file go.</li>
 * </ul>
 * The key pair is made by the JDK's keytool on first start ({@code server.p12}); its certificate goes
 * into {@code truststore.p12}, which the app's JVM trusts through {@code javax.net.ssl.trustStore}
 * ({@link #start()} sets it when absent). {@code hosts} maps {@code erp.<host>} and {@code <host>} to
 * this machine for {@code -Djdk.net.hosts.file}.
 */
public final class StubServer {
    static final String PASSWORD = "changeit";
    private static StubServer running;

    private final HttpsServer server;
    private final String domain;
    /** The Wi-Fi printer stand-in started with the server; its jobs are what the app printed. */
    private IppPrinter printer;
    private final Path dir;

    private StubServer(HttpsServer server, String domain, Path dir) {
        this.server = server;
        this.domain = domain;
        this.dir = dir;
    }

    /** Starts the server, or returns the one already running in this JVM. */
    public static synchronized StubServer start() throws IOException {
        if (running != null) return running;
        int port = Integer.getInteger("stub.port", 18443);
        Path dir = prepare();
        Path seed = Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json")).toAbsolutePath();
        Path keyStore = dir.resolve("server.p12");

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        server.createContext(Api.ROOT, new Api(new Store(seed)));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        startAsDaemon(server);
        String domain = System.getProperty("stub.host", "localhost") + ":" + server.getAddress().getPort();
        setIfAbsent("stub.domain", domain);
        setIfAbsent("javax.net.ssl.trustStore", dir.resolve("truststore.p12").toString());
        setIfAbsent("javax.net.ssl.trustStorePassword", PASSWORD);
        setIfAbsent("javax.net.ssl.trustStoreType", "PKCS12");
        running = new StubServer(server, domain, dir);
        // The shop's Wi-Fi receipt printer: set up in the app by this address (stub.ipp.uri). It listens
        // on the IPP port (stub.ipp.port, 631), the one the app's "add by IP address" tries, so typing
        // 127.0.0.1 there reaches it; a free port when 631 can't be had.
        running.printer = new IppPrinter("Counter Printer", List.of("application/pdf", "image/jpeg"), Integer.getInteger("stub.ipp.port", 631));
        setIfAbsent("stub.ipp.uri", running.printer.uri());
        return running;
    }

    /**
     * Stops the server running in this JVM (and its printer), so the next {@link #start()} reads its seed
     * (stub.seed) afresh: a test that needs other starting data starts it again.
     */
    public static synchronized void stop() {
        if (running == null) return;
        if (running.domain.equals(System.getProperty("stub.domain"))) System.clearProperty("stub.domain");
        if (running.printer.uri().equals(System.getProperty("stub.ipp.uri"))) System.clearProperty("stub.ipp.uri");
        running.server.stop(0);
        running.printer.stop();
        running = null;
    }

    /** The Wi-Fi (IPP) printer stand-in running beside the API. */
    public IppPrinter printer() {
        return printer;
    }

    /** The API domain, e.g. "localhost:18443"; the app's URLs are https://erp.&lt;domain&gt;/api/v3/... */
    public String domain() {
        return domain;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The trust store holding the server's certificate. */
    public Path trustStore() {
        return dir.resolve("truststore.p12");
    }

    /** The hosts file for -Djdk.net.hosts.file. */
    public Path hostsFile() {
        return dir.resolve("hosts");
    }

    /**
     * Makes the key store, trust store and hosts file (unless they exist for the current names) in
     * {@code stub.dir}, without starting the server; the build runs it before the tests.
     */
    public static Path prepare() throws IOException {
        String host = System.getProperty("stub.host", "localhost");
        Path dir = Paths.get(System.getProperty("stub.dir", "target/stub-server")).toAbsolutePath();
        Files.createDirectories(dir);
        List<String> names = List.of(host, "erp." + host);
        ensureKeys(dir, names);
        writeHosts(dir.resolve("hosts"), names);
        return dir;
    }

    /** Runs the server until the JVM is stopped; with the argument {@code --prepare} only writes its files. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--prepare")) {
            System.out.println("Stub API server files in " + prepare());
            return;
        }
        StubServer s = start();
        System.out.println("Stub API server: https://erp." + s.domain() + Api.ROOT);
        System.out.println("  stub.domain=" + s.domain());
        System.out.println("  Wi-Fi printer: " + s.printer().uri());
        System.out.println("  -Djavax.net.ssl.trustStore=" + s.trustStore() + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD
                + " -Djavax.net.ssl.trustStoreType=PKCS12");
        System.out.println("  -Djdk.net.hosts.file=" + s.hostsFile());
        Thread.currentThread().join();
    }

    /**
     * Threads take the daemon flag of the thread that makes them, so the server's dispatcher is made
     * from a daemon thread: a running server then never keeps the app's JVM (tests, the start) alive.
     */
    private static void startAsDaemon(HttpsServer server) throws IOException {
        Thread starter = new Thread(server::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while starting the stub server", e);
        }
    }

    private static void setIfAbsent(String key, String value) {
        if (System.getProperty(key) == null) System.setProperty(key, value);
    }

    /** Makes the key pair and trust store with keytool unless they exist for these names. */
    private static void ensureKeys(Path dir, List<String> names) throws IOException {
        Path keyStore = dir.resolve("server.p12");
        Path trustStore = dir.resolve("truststore.p12");
        Path cert = dir.resolve("server.crt");
        Path namesFile = dir.resolve("server.names");
        String san = "SAN=ip:127.0.0.1," + String.join(",", names.stream().map(n -> "dns:" + n).toList());
        if (Files.exists(keyStore) && Files.exists(trustStore) && Files.exists(namesFile)
                && Files.readString(namesFile).equals(san)) {
            return;
        }
        Files.deleteIfExists(keyStore);
        Files.deleteIfExists(trustStore);
        Files.deleteIfExists(cert);
        keytool("-genkeypair", "-alias", "stub-server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + names.get(names.size() - 1) + ",O=Stub API server", "-ext", san,
                "-storetype", "PKCS12", "-keystore", keyStore.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "stub-server", "-keystore", keyStore.toString(), "-storepass", PASSWORD,
                "-file", cert.toString());
        keytool("-importcert", "-noprompt", "-alias", "stub-server", "-file", cert.toString(),
                "-storetype", "PKCS12", "-keystore", trustStore.toString(), "-storepass", PASSWORD);
        Files.writeString(namesFile, san);
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        try {
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("keytool interrupted", e);
        }
    }

    /** Maps the server's names, and this machine's own name (so local look-ups still work), to 127.0.0.1. */
    private static void writeHosts(Path file, List<String> names) throws IOException {
        List<String> all = new ArrayList<>(names);
        Path hostname = Paths.get("/etc/hostname");
        if (Files.isReadable(hostname) && !Files.readString(hostname).isBlank()) all.add(Files.readString(hostname).trim());
        Files.writeString(file, "127.0.0.1 " + String.join(" ", all) + "\n");
    }

    private static SSLContext sslContext(Path keyStoreFile) throws IOException {
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("Cannot load the stub server's key store", e);
        }
    }
}

// Stand-in for the number-verification server the app posts to (its address is lost): HTTPS on
// 127.0.0.1 with a self-signed certificate made by the JDK's keytool. It checks the WhatsApp and
// Telegram codes it issued and takes the dialer config post; point the app's preference
// verification_server at url(), and make the client trust clientContext() (or trustStore()).
package switchboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class VerificationServer {
    static final char[] PASS = "changeit".toCharArray();
    // Codes sent through a messaging app, by "<channel>:<number>" (channel whatsapp or telegram).
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    // Bodies of the config posts received.
    public final List<String> configs = new CopyOnWriteArrayList<>();
    final SecureRandom random = new SecureRandom();
    File trustStore;
    KeyStore keys;
    HttpsServer server;

    public void start(int port) throws Exception {
        trustStore = File.createTempFile("verification", ".p12");
        trustStore.delete();
        trustStore.deleteOnExit();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=localhost", "-ext",
                "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", trustStore.getPath(),
                "-storepass", new String(PASS), "-keypass", new String(PASS)).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(trustStore)) {
            keys.load(in, PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASS);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/test/v1/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    // The value of the app's verification_server preference.
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    // PKCS12 file holding the server's certificate, usable as javax.net.ssl.trustStore (password changeit).
    public File trustStore() {
        return trustStore;
    }

    // TLS context that trusts this server, for the app's client side (SSLContext.setDefault).
    public SSLContext clientContext() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        return ssl;
    }

    // The messaging app delivers a new six-digit code to the number; returns it.
    public String issueCode(String channel, String number) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(channel + ":" + number, code);
        return code;
    }

    // POST /test/v1/{whatsapp,telegram}/verify {number, otp} -> {"status":bool}; POST /test/v1/dialer/config -> 200.
    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String[] path = ex.getRequestURI().getPath().split("/");
        int status = 404;
        String reply = "{\"error\":\"not found\"}";
        if (!ex.getRequestMethod().equals("POST") || !body.startsWith("{") || !body.endsWith("}")) {
            status = 400;
            reply = "{\"error\":\"a JSON object is posted\"}";
        } else if (path.length == 5 && path[4].equals("verify") && (path[3].equals("whatsapp") || path[3].equals("telegram"))) {
            String otp = field(body, "otp");
            status = 200;
            reply = "{\"status\":" + (otp != null && codes.remove(path[3] + ":" + field(body, "number"), otp) ? "true" : "false") + "}";
        } else if (path.length == 5 && path[3].equals("dialer") && path[4].equals("config")) {
            configs.add(body);
            status = 200;
            reply = "{\"status\":true}";
        }
        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    // java -cp target/classes switchboard.VerificationServer <port> [<channel>:<number>...]: prints the codes issued.
    public static void main(String[] args) throws Exception {
        VerificationServer s = new VerificationServer();
        s.start(Integer.parseInt(args[0]));
        System.out.println("verification server " + s.url() + " (trust store " + s.trustStore() + ", password changeit)");
        for (int i = 1; i < args.length; i++) {
            String[] c = args[i].split(":", 2);
            System.out.println(args[i] + " code " + s.issueCode(c[0], c[1]));
        }
        Thread.sleep(Long.MAX_VALUE);
    }
}

package backend;

import static backend.State.obj;
import static backend.State.s;

import backend.State.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for every server the app talks to: the app API (https://app2.service.example), the
 * cashier API (https://cashierapi.example, https://cashier.example, https://api.example) and the
 * update download, all on port 443 of the address the hosts file gives app2.service.example
 * (runs map the host names to 127.0.0.1 with jdk.net.hosts.file=stubs/hosts and trust
 * resources/backend/truststore.p12), with the certificate in resources/backend, and the pay-code
 * socket on port 8888 of the same address (the app's res/values/settings.xml socket_host/socket_port). State lives in memory, seeded from
 * resources/backend/seed.json.
 *
 * <p>One instance runs per JVM. It is kept in the system properties under {@link #KEY} as a
 * BiFunction, so that code from any class loader (Robolectric loads tests in its own) reaches the
 * same one: apply(command, args) with "reset", "sms" (phone), "payCode" (userId), "pay" (code,
 * amount in fen), "reverse" (the trade's serial), "expire", "get" (path) and "put" (path, json);
 * a path is dotted, e.g. "users.0.paySwitch".
 */
public final class StubServer implements BiFunction<String, Object[], Object> {
    public static final String KEY = "welfare.backend";

    private final State st = new State();
    private final AppApi app = new AppApi(st);
    private final MerchantApi merchant = new MerchantApi(st);

    public static void main(String[] args) throws Exception {
        startOnce();
        System.out.println("backend stand-in: https://127.0.0.1:443 (app2.service.example, cashierapi.example, cashier.example,"
                + " api.example), pay-code socket 127.0.0.1:8888");
    }

    /** Starts the stand-in unless this JVM runs one already; returns its control. */
    @SuppressWarnings("unchecked")
    public static BiFunction<String, Object[], Object> startOnce() throws Exception {
        synchronized (System.getProperties()) {
            Object running = System.getProperties().get(KEY);
            if (running == null) {
                StubServer server = new StubServer();
                server.start();
                System.getProperties().put(KEY, server);
                running = server;
            }
            return (BiFunction<String, Object[], Object>) running;
        }
    }

    private void start() throws Exception {
        st.reset();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubServer.class.getResourceAsStream("/backend/server.p12")) {
            keys.load(in, "welfare".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "welfare".toCharArray());
        SSLContext tls;
        try {
            // Robolectric puts Conscrypt first among the security providers; the JDK's own TLS
            // engine then fails (it gets Conscrypt's EC parameters), Conscrypt's engine works.
            tls = SSLContext.getInstance("TLS", (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            tls = SSLContext.getInstance("TLS");
        }
        tls.init(kmf.getKeyManagers(), null, null);
        InetAddress host = InetAddress.getByName("app2.service.example");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(host, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newCachedThreadPool());
        https.createContext("/", this::handle);
        https.start();
        st.socket = new PayCodeSocket(st);
        st.socket.start(host.getHostAddress(), 8888);
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] out;
            if ("GET".equals(ex.getRequestMethod())) {
                out = download(path);
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                out = answer(path, ex.getRequestHeaders().getFirst("authorization"), JsonParser.parseString(body).getAsJsonObject())
                        .toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            if (out != null) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The envelope: {code, cmd, msg, data} for the app API, {code, msg, data} for the cashier API. */
    private JsonObject answer(String path, String authorization, JsonObject body) {
        boolean cashier = path.startsWith("/api/");
        int cmd = body.has("cmd") ? body.get("cmd").getAsInt() : 0;
        JsonElement data;
        int code = 0;
        String msg = "";
        synchronized (st) {
            try {
                if (cashier) {
                    data = merchant.handle(path, authorization, body);
                } else if (path.equals("/api") && body.has("cmd")) {
                    data = app.cmd(cmd, s(body, "sid"), JsonParser.parseString(s(body, "data")).getAsJsonObject());
                } else if (path.equals("/api")) {
                    data = app.results(s(body, "sid"), body.getAsJsonObject("results"));
                } else {
                    data = app.path(path, s(body, "sid"), body.getAsJsonObject("results"));
                }
            } catch (Fail f) {
                data = null;
                code = f.code;
                msg = f.getMessage();
            }
        }
        if (code == 0 && data == null) data = new JsonObject();
        JsonObject envelope = obj("code", code);
        if (!cashier) envelope.addProperty("cmd", cmd);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return envelope;
    }

    /** The update file of the version entry whose path this is (generated bytes of its size). */
    private byte[] download(String path) {
        synchronized (st) {
            JsonObject v = st.data.getAsJsonObject("version");
            if (!URI.create(s(v, "path")).getPath().equals(path)) return null;
            byte[] line = ("welfare " + s(v, "version") + " (" + s(v, "versionCode") + ")\n").getBytes(StandardCharsets.UTF_8);
            byte[] file = new byte[State.i(v, "size", 0)];
            for (int k = 0; k < file.length; k++) file[k] = line[k % line.length];
            return file;
        }
    }

    /** The test control (see the class comment); arguments and results are JDK types only. */
    @Override
    public Object apply(String command, Object[] args) {
        synchronized (st) {
            switch (command) {
                case "reset": st.reset(); return null;
                case "sms": return st.smsCodes.get((String) args[0]);
                case "payCode": return st.payCodes.get((Integer) args[0]);
                case "pay": return payWithCode((String) args[0], (Integer) args[1]);
                case "reverse": st.reverse((String) args[0], ""); return null;
                case "expire": st.sessions.clear(); st.tokens.clear(); return null;
                case "get": return at((String) args[0]).toString();
                case "put": put((String) args[0], JsonParser.parseString((String) args[1])); return null;
                default: throw new IllegalArgumentException(command);
            }
        }
    }

    /** A cashier of the seeded merchant collects the amount with the pay code; the trade's serial. */
    private String payWithCode(String code, int amount) {
        JsonObject cashier = null;
        for (JsonObject staff : State.list(st.merchant().getAsJsonArray("staff"))) {
            if (cashier == null && "Operator".equals(s(staff, "type"))) cashier = staff;
        }
        try {
            return s(st.collect(cashier, "", code, amount, "", st.digits(20)), "platformSerial");
        } catch (Fail f) {
            throw new IllegalStateException(f.code + " " + f.getMessage());
        }
    }

    private JsonElement at(String path) {
        JsonElement e = st.data;
        for (String key : path.isEmpty() ? new String[0] : path.split("\\.")) {
            e = e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(key)) : e.getAsJsonObject().get(key);
        }
        return e;
    }

    private void put(String path, JsonElement value) {
        int dot = path.lastIndexOf('.');
        JsonElement parent = at(dot < 0 ? "" : path.substring(0, dot));
        String key = path.substring(dot + 1);
        if (parent.isJsonArray()) {
            JsonArray array = parent.getAsJsonArray();
            if (key.equals(String.valueOf(array.size()))) array.add(value);
            else array.set(Integer.parseInt(key), value);
        } else {
            parent.getAsJsonObject().add(key, value);
        }
    }
}

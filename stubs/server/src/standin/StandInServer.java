package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the payments network's backend, which can't be had: a small HTTP server on this machine
 * that answers every path the app's Retrofit interfaces name. Its state lives in memory (Store), seeded
 * from data/seed.json; each reply is computed from the request and that state. Every answer is HTTP 200
 * with JSON, a refusal included, because the app reads response.body() without a null check.
 * Run: mvn -q exec:java -Dexec.mainClass=standin.StandInServer [-Dexec.args=PORT]
 */
public class StandInServer {
    public static final int PORT = 8089;

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Handler> routes = new HashMap<>();
    public final Store store;
    private final HttpServer http;

    private StandInServer(int port) throws IOException {
        store = new Store();
        AccountApi.register(this);
        EzMoneyApi.register(this);
        MoneyApi.register(this);
        SupportApi.register(this);
        AepsApi.register(this);
        UsersApi.register(this);
        ReportsApi.register(this);
        BillsApi.register(this);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** The port it listens on (start(0) picks a free one). */
    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Paths are matched without their leading slash and case-insensitively, e.g. "Wallet/GetBalance". */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").toLowerCase();
        Object answer;
        int code = 200;
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                code = 404;
                answer = Store.status("0", "Unknown path " + path);
            } else {
                synchronized (store) {
                    answer = handler.handle(new Req(exchange));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = Store.status("0", "Server error: " + e);
        }
        byte[] body = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Stand-in server listening on http://localhost:" + port + "/");
    }

    static JsonObject json(String json) {
        return new Gson().fromJson(json, JsonObject.class);
    }
}

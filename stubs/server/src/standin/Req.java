package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * One request to the stand-in: its query, form or JSON fields by name, and the parts of a multipart body.
 */
public class Req {
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public JsonObject json = new JsonObject();

    Req(HttpExchange exchange) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.contains("form-urlencoded")) {
            parseForm(text);
        } else if (text.trim().startsWith("{")) {
            json = new Gson().fromJson(text, JsonObject.class);
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
    }

    /** A field by name, "" when absent. */
    public String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** A field of the JSON body's "Data" object, "" when absent. */
    public String data(String name) {
        JsonElement data = json.get("Data");
        if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has(name) || data.getAsJsonObject().get(name).isJsonNull()) {
            return "";
        }
        return data.getAsJsonObject().get(name).getAsString().trim();
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = between(head, "name=\"", "\"");
            if (name == null) {
                continue;
            }
            if (head.contains("filename=")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start, String end) {
        int a = text.indexOf(start);
        if (a < 0) {
            return null;
        }
        a += start.length();
        return text.substring(a, text.indexOf(end, a));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}

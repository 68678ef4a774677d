package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * The stand-in's state, in memory: the tables of seed.json (users, banks, billers, ...) as JSON objects,
 * the wallet ledger, and the OTPs it has issued. Callers hold the server's lock.
 */
public class Store {
    public static final String DATE = "yyyy-MM-dd'T'HH:mm:ss";
    private final JsonObject db;
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int sequence = 1000;

    Store() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = new Gson().fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found on the class path", e);
        }
    }

    /** A table of the seed (created empty when the seed has none). */
    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public String value(String name) {
        return db.get(name).getAsString();
    }

    /** The row of a table whose field equals the value (ignoring case), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equalsIgnoreCase(value)) {
                return row;
            }
        }
        return null;
    }

    public JsonObject user(String userName) {
        return find("users", "UserName", userName);
    }

    /** The user whose UserName and Password the request carries, or null. */
    public JsonObject auth(Req req) {
        return auth(req.get("UserName"), req.get("Password"));
    }

    public JsonObject auth(String userName, String password) {
        JsonObject user = user(userName);
        return user != null && user.get("Password").getAsString().equals(password) ? user : null;
    }

    public static String s(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    public static double balance(JsonObject user, String wallet) {
        return user.has(wallet) ? user.get(wallet).getAsDouble() : 0;
    }

    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** A positive amount, or -1 when the text is not one. */
    public static double amount(String text) {
        try {
            double value = Double.parseDouble(text);
            return value > 0 ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Adds delta to the user's wallet and records a ledger row with the old and new balance.
     * Fields of the row beside the balances come from the caller (TxnType, Narration, ...).
     */
    public JsonObject post(JsonObject user, String wallet, double delta, JsonObject row) {
        double opening = balance(user, wallet);
        double closing = opening + delta;
        user.addProperty(wallet, money(closing));
        if (!row.has("OrderId")) {
            row.addProperty("OrderId", nextId());
        }
        row.addProperty("UserName", s(user, "UserName"));
        row.addProperty("Wallet", wallet);
        row.addProperty("Amount", money(Math.abs(delta)));
        row.addProperty("OpeningBalance", money(opening));
        row.addProperty("ClosingBalance", money(closing));
        row.addProperty("TxnDate", now());
        table("ledger").add(row);
        return row;
    }

    /** Moves the amount between two main wallets: two ledger rows sharing one OrderId. */
    public void transfer(JsonObject from, JsonObject to, double amount, String remarks,
                                 String fromNarration, String toNarration) {
        String orderId = nextId();
        post(from, "MainBalance", -amount, row(orderId, "Debit", from, to, remarks, fromNarration));
        post(to, "MainBalance", amount, row(orderId, "Credit", from, to, remarks, toNarration));
    }

    private static JsonObject row(String orderId, String type, JsonObject from, JsonObject to, String remarks, String narration) {
        JsonObject row = new JsonObject();
        row.addProperty("OrderId", orderId);
        row.addProperty("TxnType", type);
        row.addProperty("Service", "Wallet Transfer");
        row.addProperty("TxnStatus", "Success");
        row.addProperty("Narration", narration);
        row.addProperty("CreditUser", Store.s(to, "UserName"));
        row.addProperty("DebitUser", Store.s(from, "UserName"));
        row.addProperty("Remarks", remarks);
        return row;
    }

    public String nextId() {
        return String.valueOf(++sequence) + (System.currentTimeMillis() % 100000);
    }

    public static String now() {
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }

    /**
     * Whether a stored date (yyyy-MM-dd'T'HH:mm:ss) falls within the app's dates (M/d/yyyy, inclusive);
     * an empty bound is open.
     */
    public static boolean inRange(String stored, String from, String to) {
        try {
            Date date = new SimpleDateFormat(DATE, Locale.US).parse(stored);
            SimpleDateFormat app = new SimpleDateFormat("M/d/yyyy", Locale.US);
            if (!from.isEmpty() && date.before(app.parse(from))) {
                return false;
            }
            return to.isEmpty() || date.before(new Date(app.parse(to).getTime() + 24L * 3600 * 1000));
        } catch (ParseException e) {
            return false;
        }
    }

    /** The user's recharge and bill-payment rows of the ledger dated within the app's dates (see inRange). */
    public List<JsonObject> payments(JsonObject user, String from, String to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table("ledger")) {
            JsonObject row = e.getAsJsonObject();
            if (s(row, "UserName").equals(s(user, "UserName")) && s(row, "Service").matches("Recharge|BBPS")
                    && inRange(s(row, "TxnDate"), from, to)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new random OTP for the key, printed to the log as the SMS or e-mail would carry it. */
    public String issueOtp(String key) {
        String otp = String.format(Locale.US, "%06d", random.nextInt(1000000));
        otps.put(key, otp);
        System.out.println("OTP for " + key + ": " + otp);
        return otp;
    }

    /** True once when the OTP matches the one issued for the key. */
    public boolean takeOtp(String key, String otp) {
        if (otp != null && otp.equals(otps.get(key))) {
            otps.remove(key);
            return true;
        }
        return false;
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** {"StatusCode", "Message"} */
    public static Map<String, Object> status(String code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("StatusCode", code);
        map.put("Message", message);
        return map;
    }

    /** {"ResponseStatus", "Status", "Remarks"} */
    public static Map<String, Object> response(boolean ok, String remarks) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ResponseStatus", ok ? "1" : "0");
        map.put("Status", ok ? "Success" : "Failure");
        map.put("Remarks", remarks);
        return map;
    }

    public static final String BAD_LOGIN = "Invalid UserName or Password";
}

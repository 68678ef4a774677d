/*
 * Registers one handler per route on the server. Each handler checks the caller with store.auth,
 * except ForgotTPin, which looks the user up by UserName alone, and returns a map or JSON tree as
 * the answer. A new password or TPIN is written into the user's JsonObject in place, so it holds
 * for later requests on the same Store. ForgotTPin prints the new TPIN to standard output instead
 * of sending it. The commission report keeps only successful payments in the date range that have
 * a margin row of the user's Pattern, matching the operator without regard to case. It sums them
 * per operator: a Percent margin of 2 on an amount of 500 earns 10, and any other type earns the
 * flat rate.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * Login, balance, profile, news, password and TPIN changes, the commission margins of the user's scheme and the
 * commission that the user's recharges and bill payments earned by them.
 */
class AccountApi {
    private static final String[] PROFILE = {"FirstName", "MiddleName", "LastName", "StatesName", "CityName", "ContactNo",
            "EmailID", "PanCardNo", "ShopAddress", "PermanentAddress", "PinCode", "ZipCode", "BanksName", "AccountNo",
            "IFSCCode", "RefrenceNumber", "WhiteUser"};

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("Authentication/Login", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            Map<String, Object> answer = Store.status("1", "Login successful");
            Map<String, String> data = new LinkedHashMap<>();
            for (String key : new String[]{"UserName", "UserType"}) {
                data.put(key, Store.s(user, key));
            }
            answer.put("Data", data);
            return answer;
        });
        server.route("Wallet/GetBalance", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("Status", "Failure");
                answer.put("Message", Store.BAD_LOGIN);
                return answer;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("MainBalance", Store.s(user, "MainBalance"));
            data.put("AEPSBalance", Store.s(user, "AEPSBalance"));
            data.put("UserName", Store.s(user, "UserName"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("Status", "Success");
            answer.put("Data", data);
            return answer;
        });
        server.route("Wallet/GetUserNews", req -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            boolean ok = store.auth(req) != null;
            answer.put("ResponseStatus", ok ? "1" : "0");
            answer.put("Data", ok ? store.value("news") : Store.BAD_LOGIN);
            return answer;
        });
        server.route("ProfileServices/GetUserProfile", req -> {
            JsonObject user = store.auth(req);
            Map<String, String> answer = new LinkedHashMap<>();
            if (user != null) {
                for (String key : PROFILE) {
                    answer.put(key, Store.s(user, key));
                }
            }
            return answer;
        });
        server.route("ProfileServices/ChangePassword", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            if (!req.data("CurrentPassword").equals(Store.s(user, "Password"))) {
                return Store.status("0", "Current password is wrong");
            }
            if (req.data("NewPassword").isEmpty() || !req.data("NewPassword").equals(req.data("ConfirmPassword"))) {
                return Store.status("0", "New password and confirm password must match");
            }
            user.addProperty("Password", req.data("NewPassword"));
            return Store.status("1", "Password changed successfully, please login again");
        });
        server.route("ProfileServices/ChangeTpin", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            if (!req.data("CurrentTPIN").equals(Store.s(user, "TPIN"))) {
                return Store.status("0", "Current TPIN is wrong");
            }
            if (!req.data("NewTPIN").matches("\\d{4}") || !req.data("NewTPIN").equals(req.data("ConfirmTPIN"))) {
                return Store.status("0", "New TPIN must be 4 digits and match its confirmation");
            }
            user.addProperty("TPIN", req.data("NewTPIN"));
            return Store.status("1", "TPIN changed successfully");
        });
        server.route("Authentication/ForgotTPin", req -> {
            JsonObject user = store.user(req.get("UserName"));
            if (user == null) {
                return Store.status("0", "User not found");
            }
            String tpin = store.randomDigits(4);
            user.addProperty("TPIN", tpin);
            System.out.println("SMS to " + Store.s(user, "ContactNo") + ": your new TPIN is " + tpin);
            return Store.status("1", "New TPIN sent to your registered mobile number");
        });
        server.route("Commission/GetCommissionMargin", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.table("commission")) {
                if (Store.s(e.getAsJsonObject(), "Pattern").equals(Store.s(user, "Pattern"))) {
                    rows.add(e);
                }
            }
            Map<String, Object> answer = Store.status("1", "");
            answer.put("Data", rows);
            return answer;
        });
        server.route("Commission/GetCommissionReport", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            Map<String, JsonObject> operators = new LinkedHashMap<>();
            for (JsonObject txn : store.payments(user, req.get("FromDate"), req.get("ToDate"))) {
                JsonObject margin = margin(store, user, Store.s(txn, "Provider"));
                if (margin == null || !Store.s(txn, "TxnStatus").equals("Success")) {
                    continue;
                }
                double rate = margin.get("Commission").getAsDouble();
                double earned = Store.s(margin, "CommissionType").equals("Percent") ? txn.get("Amount").getAsDouble() * rate / 100 : rate;
                JsonObject row = operators.computeIfAbsent(Store.s(margin, "OperatorName"), name -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("ServiceName", Store.s(margin, "ServiceName"));
                    r.addProperty("OperatorName", name);
                    r.addProperty("Commission", 0.0);
                    r.addProperty("CommissionType", "Rs");
                    return r;
                });
                row.addProperty("Commission", row.get("Commission").getAsDouble() + earned);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject row : operators.values()) {
                row.addProperty("Commission", Store.money(row.get("Commission").getAsDouble()));
                rows.add(row);
            }
            Map<String, Object> answer = Store.status("1", rows.size() > 0 ? ""
                    : "No commission from " + req.get("FromDate") + " to " + req.get("ToDate"));
            answer.put("Data", rows);
            return answer;
        });
    }

    /** The margin row of the user's scheme for the operator, or null. */
    private static JsonObject margin(Store store, JsonObject user, String operator) {
        for (JsonElement e : store.table("commission")) {
            JsonObject row = e.getAsJsonObject();
            if (Store.s(row, "Pattern").equals(Store.s(user, "Pattern")) && Store.s(row, "OperatorName").equalsIgnoreCase(operator)) {
                return row;
            }
        }
        return null;
    }
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * A distributor's users: schemes (patterns), registration of users under the distributor, their list with
 * balances, the company banks, states and cities; and balance transfers between the distributor and a child
 * (credit, and debit confirmed with an OTP), each recorded in the ledger as "Wallet Transfer". Field staff
 * transfer the same way, from and to their own wallet, with the users under their distributor.
 */
class UsersApi {
    private static final String[] USER_FIELDS = {"UserType", "FirstName", "MiddleName", "LastName", "FirmName",
            "PanCardNo", "ContactNo", "EmailID", "AadharNo", "ShopAddress", "PermanentAddress", "PinCode",
            "CityName", "AccountNo", "IFSCCode", "Pattern"};

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("ProfileServices/UserPatterns", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            Map<String, Object> answer = Store.status("1", "");
            answer.put("Data", schemes(store, user, req.get("PatternType")));
            return answer;
        });
        server.route("UserServices/GetUserSchemes", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.response(false, Store.BAD_LOGIN);
            }
            Map<String, Object> answer = Store.response(true, "");
            answer.put("Data", schemes(store, user, null));
            return answer;
        });
        server.route("UserServices/CreateScheme", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            if (!req.data("SchemeName").matches("[^0-9]+") || req.data("SchemeType").isEmpty()) {
                return Store.status("0", "Scheme name (without digits) and scheme type are required");
            }
            int id = 0;
            for (JsonElement e : store.table("schemes")) {
                id = Math.max(id, Integer.parseInt(Store.s(e.getAsJsonObject(), "PatternID")));
            }
            JsonObject scheme = new JsonObject();
            scheme.addProperty("PatternID", String.valueOf(id + 1));
            scheme.addProperty("Name", req.data("SchemeName"));
            scheme.addProperty("PatternType", req.data("SchemeType"));
            scheme.addProperty("Description", req.data("Description"));
            scheme.addProperty("Amount", req.data("Amount"));
            scheme.addProperty("Owner", Store.s(user, "UserName"));
            store.table("schemes").add(scheme);
            return Store.status("1", "Scheme " + req.data("SchemeName") + " created");
        });
        server.route("ProfileServices/UserRegistration", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            JsonObject scheme = store.find("schemes", "PatternID", req.data("Pattern"));
            if (scheme == null || !schemes(store, user, req.data("UserType")).contains(scheme)) {
                return Store.status("0", "Select a scheme of type " + req.data("UserType"));
            }
            if (req.data("FirstName").isEmpty() || !req.data("ContactNo").matches("\\d{10}")) {
                return Store.status("0", "First name and a 10 digit mobile number are required");
            }
            String prefix = req.data("UserType").equalsIgnoreCase("fos") ? "FS" : "RT";
            String number;
            do {
                number = store.randomDigits(4);
            } while (number.startsWith("0") || store.user(prefix + number) != null);
            JsonObject child = new JsonObject();
            child.addProperty("UserName", prefix + number);
            child.addProperty("Password", store.randomDigits(6));
            child.addProperty("TPIN", store.randomDigits(4));
            child.addProperty("Parent", Store.s(user, "UserName"));
            child.addProperty("RefrenceNumber", number);
            for (String key : USER_FIELDS) {
                child.addProperty(key, req.data(key));
            }
            child.addProperty("ZipCode", req.data("PinCode"));
            child.addProperty("StatesName", req.data("StateName"));
            child.addProperty("BanksName", req.data("BankName"));
            child.addProperty("WhiteUser", "No");
            child.addProperty("MainBalance", Store.money(0));
            child.addProperty("AEPSBalance", Store.money(0));
            store.table("users").add(child);
            System.out.println("SMS to " + req.data("ContactNo") + ": your login is " + Store.s(child, "UserName")
                    + " / " + Store.s(child, "Password") + ", TPIN " + Store.s(child, "TPIN"));
            return Store.status("1", "User created. UserName: " + Store.s(child, "UserName") + ", Password: "
                    + Store.s(child, "Password"));
        });
        server.route("ManageUser/ChildUsers", req -> {
            JsonObject user = store.auth(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : store.table("users")) {
                JsonObject child = e.getAsJsonObject();
                if (user == null || !Store.s(child, "Parent").equalsIgnoreCase(Store.s(user, "UserName"))
                        || !Store.s(child, "UserType").equalsIgnoreCase(req.get("UserType"))
                        || !req.get("MobileNumber").isEmpty() && !req.get("MobileNumber").equals(Store.s(child, "ContactNo"))) {
                    continue;
                }
                JsonObject scheme = store.find("schemes", "PatternID", Store.s(child, "Pattern"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("UserName", Store.s(child, "UserName"));
                row.put("FullName", fullName(child));
                row.put("MobileNo", Store.s(child, "ContactNo"));
                row.put("EmailID", Store.s(child, "EmailID"));
                row.put("UserStatus", true);
                row.put("SchemeName", scheme == null ? Store.s(child, "Pattern") : Store.s(scheme, "Name"));
                row.put("Balance", Store.balance(child, "MainBalance"));
                row.put("RefNumber", Integer.parseInt(Store.s(child, "RefrenceNumber")));
                rows.add(row);
            }
            return rows;
        });
        server.route("Bank/GetUserBankList", req -> store.auth(req) == null ? new JsonArray() : store.table("companyBanks"));
        server.route("ProfileServices/StatesName", req -> {
            List<String> states = new ArrayList<>();
            for (JsonElement e : store.table("cities")) {
                String state = Store.s(e.getAsJsonObject(), "StatesName");
                if (!states.contains(state)) {
                    states.add(state);
                }
            }
            return states;
        });
        server.route("ProfileServices/CitiesName", req -> {
            List<String> cities = new ArrayList<>();
            for (JsonElement e : store.table("cities")) {
                if (Store.s(e.getAsJsonObject(), "StatesName").equalsIgnoreCase(req.get("state"))) {
                    cities.add(Store.s(e.getAsJsonObject(), "CityName"));
                }
            }
            return cities;
        });
        server.route("Wallet/FindChildUserName", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            JsonObject child = child(store, user, req.get("FindUser"));
            if (child == null) {
                return Store.status("0", "No user " + req.get("FindUser") + " under your account");
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("UserDetails", Store.s(child, "UserName") + "-" + Store.s(child, "ContactNo") + "-" + fullName(child));
            data.put("Username", Store.s(child, "UserName"));
            Map<String, Object> answer = Store.status("1", "");
            answer.put("Data", data);
            return answer;
        });
        server.route("Wallet/GetWalletofUser", req -> {
            JsonObject user = store.auth(req);
            JsonObject child = user == null ? null : child(store, user, req.get("ChildUserName"));
            String refused = refusal(user, child, req, user);
            if (refused != null) {
                return Store.response(false, refused);
            }
            double amount = Store.amount(req.get("Amount"));
            store.transfer(user, child, amount, req.get("Remarks"), "Balance credited to " + Store.s(child, "UserName"),
                    "Balance credited by " + Store.s(user, "UserName"));
            return Store.response(true, "Rs " + Store.money(amount) + " credited to " + Store.s(child, "UserName")
                    + ". Your balance is Rs " + Store.s(user, "MainBalance"));
        });
        server.route("Wallet/WalletDebitOTP", req -> {
            JsonObject user = store.auth(req);
            JsonObject child = user == null ? null : child(store, user, req.get("ChildUserName"));
            String refused = refusal(user, child, req, child);
            if (refused != null) {
                return Store.response(false, refused);
            }
            store.issueOtp(debitKey(user, child, req));
            return Store.response(true, "OTP sent to the mobile number of " + Store.s(child, "UserName"));
        });
        StandInServer.Handler debit = req -> {
            JsonObject user = store.auth(req);
            JsonObject child = user == null ? null : child(store, user, req.get("ChildUserName"));
            String refused = refusal(user, child, req, child);
            if (refused != null) {
                return Store.response(false, refused);
            }
            if (!store.takeOtp(debitKey(user, child, req), req.get("OTP"))) {
                return Store.response(false, "Invalid OTP");
            }
            double amount = Store.amount(req.get("Amount"));
            store.transfer(child, user, amount, req.get("Remarks"), "Balance debited by " + Store.s(user, "UserName"),
                    "Balance debited from " + Store.s(child, "UserName"));
            return Store.response(true, "Rs " + Store.money(amount) + " debited from " + Store.s(child, "UserName")
                    + ". Your balance is Rs " + Store.s(user, "MainBalance"));
        };
        server.route("Wallet/GetWallettowalletdr", debit);
        server.route("Wallet/GetDebitBalance", debit);
    }

    /** The schemes the user owns, of the given type (all types when null). */
    private static List<JsonObject> schemes(Store store, JsonObject user, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table("schemes")) {
            JsonObject scheme = e.getAsJsonObject();
            if (Store.s(scheme, "Owner").equalsIgnoreCase(Store.s(user, "UserName"))
                    && (type == null || Store.s(scheme, "PatternType").equalsIgnoreCase(type))) {
                list.add(scheme);
            }
        }
        return list;
    }

    /** The named user when it is a child of the given user (for field staff, of its parent), else null. */
    private static JsonObject child(Store store, JsonObject user, String name) {
        JsonObject child = store.user(name);
        String parent = Store.s(user, Store.s(user, "UserType").equalsIgnoreCase("fos") ? "Parent" : "UserName");
        return child != null && child != user && Store.s(child, "Parent").equalsIgnoreCase(parent) ? child : null;
    }

    private static String fullName(JsonObject user) {
        return (Store.s(user, "FirstName") + " " + Store.s(user, "MiddleName") + " " + Store.s(user, "LastName"))
                .trim().replaceAll(" +", " ");
    }

    /** Why a transfer can't be made (the payer pays the request's Amount), or null when it can. */
    private static String refusal(JsonObject user, JsonObject child, Req req, JsonObject payer) {
        double amount = Store.amount(req.get("Amount"));
        if (user == null) {
            return Store.BAD_LOGIN;
        } else if (child == null) {
            return "No user " + req.get("ChildUserName") + " under your account";
        } else if (amount < 0) {
            return "Enter a valid amount";
        } else if (amount > Store.balance(payer, "MainBalance")) {
            return "Insufficient balance: " + Store.s(payer, "UserName") + " has Rs " + Store.s(payer, "MainBalance");
        }
        return null;
    }

    private static String debitKey(JsonObject user, JsonObject child, Req req) {
        return "debit of Rs " + Store.money(Store.amount(req.get("Amount"))) + " from " + Store.s(child, "UserName")
                + " by " + Store.s(user, "UserName");
    }
}

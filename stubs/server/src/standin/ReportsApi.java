package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * Payment requests (sent to the requester's parent, who approves or rejects them) and the reports read from the
 * shared ledger: statements, the children's service transactions, transfers given and loads received.
 */
class ReportsApi {
    private static final String[] REQUEST = {"PaymentAmount", "BankName", "PaymentMode", "CashType", "UserBankName",
            "BranchName", "BranchCode", "ChequeNo", "TransactionNo", "Location", "PaymentDate", "PaymentTime", "UTRNumber"};

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("PaymentRequest/SendPaymentRequest", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            double amount = Store.amount(req.get("PaymentAmount"));
            if (amount < 0 || amount != Math.floor(amount)) {
                return Store.status("0", "Enter a valid amount in whole rupees");
            }
            if (req.get("BankName").isEmpty() || req.get("UTRNumber").isEmpty()) {
                return Store.status("0", "Bank name and UTR number are required");
            }
            JsonObject row = new JsonObject();
            for (String key : REQUEST) {
                row.addProperty(key, req.get(key));
            }
            row.addProperty("PaymentAmount", (long) amount);
            row.addProperty("ReferenceNumber", store.table("paymentRequests").size() + 1);
            row.addProperty("UserName", Store.s(user, "UserName"));
            row.addProperty("Parent", Store.s(user, "Parent"));
            row.addProperty("Status", "Pending");
            row.addProperty("AddDate", Store.now());
            store.table("paymentRequests").add(row);
            return Store.status("1", "Payment request " + row.get("ReferenceNumber") + " sent for approval");
        });
        server.route("PaymentRequest/PaymentRequestHistory", req -> requests(store, req, "UserName", false));
        server.route("PaymentRequest/ChildPaymentRequest", req -> requests(store, req, "Parent", true));
        server.route("PaymentRequest/ChildPaymentReportHistory", req -> requests(store, req, "Parent", false));
        server.route("PaymentRequest/UpdatePaymentRequest", req -> {
            JsonObject parent = store.auth(req);
            if (parent == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            JsonObject request = store.find("paymentRequests", "ReferenceNumber", req.get("ReferenceNumber"));
            if (request == null || !Store.s(request, "Parent").equalsIgnoreCase(Store.s(parent, "UserName"))
                    || !Store.s(request, "Status").equals("Pending")) {
                return Store.status("0", "No pending request " + req.get("ReferenceNumber") + " of your users");
            }
            String status = req.get("Status");
            if (status.equals("Approved")) {
                double amount = request.get("PaymentAmount").getAsDouble();
                if (Store.balance(parent, "MainBalance") < amount) {
                    return Store.status("0", "Insufficient balance");
                }
                JsonObject child = store.user(Store.s(request, "UserName"));
                String narration = "Payment request " + Store.s(request, "ReferenceNumber") + " approved";
                store.transfer(parent, child, amount, narration, narration, narration);
            } else if (!status.equals("Rejected")) {
                return Store.status("0", "Status must be Approved or Rejected");
            }
            request.addProperty("Status", status);
            return Store.status("1", "Payment request " + status.toLowerCase());
        });
        server.route("Reports/DistStatementReport", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            JsonObject target = user;
            if (!req.get("ChildUserName").isEmpty()) {
                target = store.user(req.get("ChildUserName"));
                if (target == null || !Store.s(target, "Parent").equalsIgnoreCase(Store.s(user, "UserName"))) {
                    return Store.status("0", "No such user under you");
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject e : ledger(store, req)) {
                if (Store.s(e, "UserName").equalsIgnoreCase(Store.s(target, "UserName"))) {
                    JsonObject row = dated(e);
                    copy(e, row, "OrderId", "TxnType", "TxnStatus", "Amount");
                    row.addProperty("ClosingBal", Store.s(e, "ClosingBalance"));
                    row.addProperty("NarrationText", Store.s(e, "Narration"));
                    row.addProperty("UserDetails", Store.s(e, "UserName"));
                    rows.add(row);
                }
            }
            return report(rows);
        });
        server.route("Reports/DistTransactionReport", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            String name = Store.s(user, "UserName");
            JsonArray rows = new JsonArray();
            for (JsonObject e : ledger(store, req)) {
                JsonObject owner = store.user(Store.s(e, "UserName"));
                boolean ours = owner != null && Store.s(owner, "UserName").equalsIgnoreCase(name) || Store.s(owner, "Parent").equalsIgnoreCase(name);
                String only = req.get("ChildUserName");
                if (ours && !Store.s(e, "Service").equals("Wallet Transfer") && (only.isEmpty() || only.equalsIgnoreCase(Store.s(owner, "UserName")))) {
                    JsonObject row = dated(e);
                    copy(e, row, "OrderId", "Provider", "CustomerNumber", "TxnStatus", "OperatorId", "OpeningBalance",
                            "ClosingBalance", "IfscCode", "AccountNo", "PayMode");
                    row.addProperty("RTUsername", Store.s(e, "UserName"));
                    row.addProperty("TxnAmount", Store.s(e, "Amount"));
                    rows.add(row);
                }
            }
            return report(rows);
        });
        server.route("Reports/PaymentTransferReport", req -> transfers(store, req, "Debit"));
        server.route("Reports/PaymentLoadReport", req -> transfers(store, req, "Credit"));
    }

    /** The payment requests whose field (the requester, or its parent) is the caller, pending ones only or by date. */
    private static Object requests(Store store, Req req, String field, boolean pending) {
        JsonArray rows = new JsonArray();
        JsonObject user = store.auth(req);
        if (user != null) {
            for (JsonElement e : store.table("paymentRequests")) {
                JsonObject row = e.getAsJsonObject();
                if (Store.s(row, field).equalsIgnoreCase(Store.s(user, "UserName")) && (pending
                        ? Store.s(row, "Status").equals("Pending")
                        : Store.inRange(Store.s(row, "AddDate"), req.get("FromDate"), req.get("ToDate")))) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The caller's wallet transfers of one side (Debit: credits given; Credit: loads received) in the date range. */
    private static Object transfers(Store store, Req req, String type) {
        JsonObject user = store.auth(req);
        if (user == null) {
            return Store.status("0", Store.BAD_LOGIN);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject e : ledger(store, req)) {
            if (Store.s(e, "UserName").equalsIgnoreCase(Store.s(user, "UserName"))
                    && Store.s(e, "Service").equals("Wallet Transfer") && Store.s(e, "TxnType").equals(type)) {
                JsonObject row = dated(e);
                copy(e, row, "OrderId", "Amount", "CreditUser", "DebitUser", "OpeningBalance", "ClosingBalance", "Remarks");
                row.addProperty("TransactionType", type);
                rows.add(row);
            }
        }
        return report(rows);
    }

    /** The ledger rows dated within the request's FromDate and ToDate, newest first. */
    private static List<JsonObject> ledger(Store store, Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("ledger")) {
            if (Store.inRange(Store.s(e.getAsJsonObject(), "TxnDate"), req.get("FromDate"), req.get("ToDate"))) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** A report row with the ledger row's date and time apart. */
    private static JsonObject dated(JsonObject e) {
        JsonObject row = new JsonObject();
        String[] date = Store.s(e, "TxnDate").split("T");
        row.addProperty("TxnDate", date[0]);
        row.addProperty("TxnTime", date.length > 1 ? date[1] : "");
        return row;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, Store.s(from, key));
        }
    }

    private static Map<String, Object> report(JsonArray rows) {
        if (rows.size() == 0) {
            return Store.status("0", "No records found");
        }
        Map<String, Object> answer = Store.status("1", "");
        answer.put("Data", rows);
        return answer;
    }
}

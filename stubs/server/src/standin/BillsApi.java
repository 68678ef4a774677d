/*
 * Registers handlers in two request styles that share the Store: Recharge/ routes answer with
 * status maps, RGBBPSASERVICES/ routes with response maps. In the latter, Consumernumber carries
 * the value and then the parameter name, split at '$'. No bill is stored; bill computes one from
 * the hash of Billercode, a slash and the consumer number, so a consumer gets the same amount (100
 * up to 2999) and bill number each time. Its dates are the first of this month and nineteen days
 * later. Both payment styles end in pay, which debits MainBalance through store.post and returns
 * the ledger row as Data, while failure answers with an empty object as Data. Recharge/BillPayment
 * checks the TPIN only once a user is found.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * Bill payment and recharge: categories, billers and their fields (seed), a biller's bill computed from the
 * biller and the consumer number, payments and recharges debited from the wallet, the order history, the
 * operators of a service and the plans of an operator.
 */
class BillsApi {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("RGBBPSASERVICES/Categories", req -> {
            Map<String, Object> answer = Store.response(true, "");
            answer.put("Data", store.table("bbpsCategories"));
            return answer;
        });
        server.route("RGBBPSASERVICES/SubCategories", req -> {
            JsonArray billers = new JsonArray();
            for (JsonElement e : store.table("billers")) {
                if (Store.s(e.getAsJsonObject(), "CategoryId").equals(req.get("category"))) {
                    JsonObject biller = e.getAsJsonObject().deepCopy();
                    biller.remove("Params");
                    billers.add(biller);
                }
            }
            Map<String, Object> answer = Store.response(billers.size() > 0, billers.size() > 0 ? "" : "No biller in this category");
            answer.put("Data", billers);
            return answer;
        });
        StandInServer.Handler params = req -> {
            JsonObject biller = store.find("billers", "Billerid", req.get("billerid"));
            Map<String, Object> answer = Store.response(biller != null, biller != null ? "" : "Biller not found");
            answer.put("Data", biller != null ? biller.get("Params") : null);
            return answer;
        };
        server.route("RGBBPSASERVICES/Billerparams", params);
        server.route("RGBBPSASERVICES/BillerparamsCCA", params);
        server.route("Recharge/BillFetch", req -> {
            JsonObject user = store.auth(req);
            JsonObject biller = store.find("billers", "Billercode", req.get("OperatorCode"));
            if (user == null || biller == null || req.get("ConsumerNo").isEmpty()) {
                return Store.status("0", user == null ? Store.BAD_LOGIN : biller == null ? "Biller not found" : "Enter consumer number");
            }
            Map<String, Object> answer = Store.status("1", "Bill fetched from " + Store.s(biller, "Billername"));
            answer.put("Data", bill(store, biller, req.get("ConsumerNo")));
            return answer;
        });
        server.route("Recharge/BillPayment", req -> {
            JsonObject user = store.auth(req);
            if (user != null && !req.get("TPIN").equals(Store.s(user, "TPIN"))) {
                return failure("Invalid TPIN");
            }
            return pay(store, user, store.find("billers", "Billercode", req.get("OperatorCode")), req.get("ConsumerNo"), req.get("Amount"));
        });
        server.route("RGBBPSASERVICES/Fetchbillpayment", req -> {
            JsonObject user = store.auth(req);
            JsonObject biller = store.find("billers", "BillercodeCCA", req.get("Billercode"));
            String[] consumer = req.get("Consumernumber").split("\\$");
            if (user == null || biller == null || consumer[0].isEmpty()) {
                return Store.response(false, user == null ? Store.BAD_LOGIN : biller == null ? "Biller not found" : "Enter consumer number");
            }
            Map<String, String> bill = bill(store, biller, consumer[0]);
            Map<String, Object> billerResponse = new LinkedHashMap<>();
            billerResponse.put("billAmount", bill.get("Dueamount").replace(".", ""));
            billerResponse.put("billDate", bill.get("Billdate"));
            billerResponse.put("dueDate", bill.get("Duedate"));
            billerResponse.put("billNumber", bill.get("Billnumber"));
            billerResponse.put("billPeriod", "MONTHLY");
            billerResponse.put("customerName", bill.get("Customername"));
            billerResponse.put("amountOptions", Map.of("option", new JsonArray()));
            Map<String, Object> input = new LinkedHashMap<>();
            input.put("paramName", consumer.length > 1 ? consumer[1] : "");
            input.put("paramValue", consumer[0]);
            Map<String, Object> fetch = new LinkedHashMap<>();
            fetch.put("responseCode", "000");
            fetch.put("inputParams", Map.of("input", new Object[]{input}));
            fetch.put("billerResponse", billerResponse);
            fetch.put("additionalInfo", Map.of("info", new JsonArray()));
            Map<String, Object> answer = Store.response(true, "Bill fetched from " + Store.s(biller, "Billername"));
            answer.put("ErrorCode", bill.get("ReferenceId"));
            answer.put("Data", Map.of("billFetchResponse", fetch));
            return answer;
        });
        server.route("RGBBPSASERVICES/billpayment", req -> pay(store, store.auth(req),
                store.find("billers", "BillercodeCCA", req.get("Billercode")), req.get("Consumernumber").split("\\$")[0], req.get("BillAmount")));
        server.route("Recharge/OrderHistory", req -> {
            JsonObject user = store.auth(req);
            Map<String, Object> answer = new LinkedHashMap<>();
            if (user == null) {
                answer.put("Status", "Failure");
                answer.put("Remarks", Store.BAD_LOGIN);
                return answer;
            }
            JsonArray orders = new JsonArray();
            for (JsonObject row : store.payments(user, req.get("FromDate"), req.get("ToDate"))) {
                JsonObject order = new JsonObject();
                String[][] keys = {{"Id", "OrderId"}, {"OperatorName", "Provider"}, {"Number", "CustomerNumber"}, {"Amount", "Amount"},
                        {"OpeningBalance", "OpeningBalance"}, {"Balance", "ClosingBalance"}, {"RechargeMode", "Service"}, {"RechargeDate", "TxnDate"},
                        {"OptID", "OperatorId"}, {"Image", "Image"}, {"Status", "TxnStatus"}, {"IfscCode", "IfscCode"}, {"AccountNo", "AccountNo"}, {"PayType", "PayMode"}};
                for (String[] key : keys) {
                    order.addProperty(key[0], Store.s(row, key[1]));
                }
                orders.add(order);
            }
            answer.put("Status", orders.size() > 0 ? "Success" : "Failure");
            answer.put("Remarks", orders.size() > 0 ? "" : "No transactions found");
            answer.put("Data", orders);
            return answer;
        });
        server.route("Recharge/Operators", req -> {
            JsonArray operators = new JsonArray();
            for (JsonElement e : store.table("operators")) {
                if (Store.s(e.getAsJsonObject(), "ServiceName").equalsIgnoreCase(req.get("ServiceName"))) {
                    operators.add(e);
                }
            }
            return operators;
        });
        server.route("Recharge/DoRecharge", req -> {
            JsonObject user = store.auth(req);
            JsonObject operator = store.find("operators", "OperatorName", req.get("Operator"));
            double amount = Store.amount(req.get("Amount"));
            if (user == null || !req.get("TPIN").equals(Store.s(user, "TPIN"))) {
                return Store.status("0", user == null ? Store.BAD_LOGIN : "Invalid TPIN");
            }
            if (operator == null || req.get("Number").isEmpty() || amount < 0 || amount > Store.balance(user, "MainBalance")) {
                return Store.status("0", operator == null ? "Invalid operator" : req.get("Number").isEmpty() ? "Enter number"
                        : amount < 0 ? "Invalid amount" : "Insufficient balance");
            }
            JsonObject row = new JsonObject();
            row.addProperty("TxnType", "Debit");
            row.addProperty("Service", "Recharge");
            row.addProperty("TxnStatus", "Success");
            row.addProperty("Narration", "Recharge of " + req.get("Number") + " on " + Store.s(operator, "OperatorName"));
            row.addProperty("Provider", Store.s(operator, "OperatorName"));
            row.addProperty("CustomerNumber", req.get("Number"));
            row.addProperty("OperatorId", store.randomDigits(10));
            row.addProperty("Image", Store.s(operator, "Image"));
            store.post(user, "MainBalance", -amount, row);
            Map<String, Object> answer = Store.status("1", "Recharge of Rs " + Store.money(amount) + " to " + req.get("Number")
                    + " successful, operator id " + Store.s(row, "OperatorId"));
            answer.put("Data", row);
            return answer;
        });
        server.route("Recharge/Plans", req -> {
            JsonArray plans = new JsonArray();
            for (JsonElement e : store.table("plans")) {
                JsonObject plan = e.getAsJsonObject();
                if (Store.s(plan, "Operator").equalsIgnoreCase(req.get("Operator")) && Store.s(plan, "PlanType").equalsIgnoreCase(req.get("PlanType"))) {
                    plans.add(plan);
                }
            }
            return plans;
        });
    }

    /** The biller's current bill for the consumer: its amount and number follow from both, its dates from this month. */
    private static Map<String, String> bill(Store store, JsonObject biller, String consumer) {
        int hash = (Store.s(biller, "Billercode") + "/" + consumer).hashCode();
        LocalDate billDate = LocalDate.now().withDayOfMonth(1);
        Map<String, String> bill = new LinkedHashMap<>();
        bill.put("Customername", "Consumer " + consumer.substring(Math.max(0, consumer.length() - 4)));
        bill.put("Billdate", billDate.toString());
        bill.put("Duedate", billDate.plusDays(19).toString());
        bill.put("Dueamount", Store.money(100 + Math.floorMod(hash, 2900)));
        bill.put("Billnumber", Store.s(biller, "Billercode") + Math.floorMod(hash, 1000000));
        bill.put("ReferenceId", store.nextId());
        return bill;
    }

    /** Debits the bill from the user's wallet and records it; Data is never null (the app reads it). */
    private static Map<String, Object> pay(Store store, JsonObject user, JsonObject biller, String consumer, String amountText) {
        double amount = Store.amount(amountText);
        if (user == null || biller == null || consumer.isEmpty() || amount < 0 || amount > Store.balance(user, "MainBalance")) {
            return failure(user == null ? Store.BAD_LOGIN : biller == null ? "Biller not found" : consumer.isEmpty() ? "Enter consumer number"
                    : amount < 0 ? "Invalid amount" : "Insufficient balance");
        }
        JsonObject row = new JsonObject();
        row.addProperty("TxnType", "Debit");
        row.addProperty("Service", "BBPS");
        row.addProperty("TxnStatus", "Success");
        row.addProperty("Narration", "Bill payment of " + consumer + " to " + Store.s(biller, "Billername"));
        row.addProperty("Provider", Store.s(biller, "Billername"));
        row.addProperty("CustomerNumber", consumer);
        row.addProperty("OperatorId", store.randomDigits(10));
        row.addProperty("Image", Store.s(biller, "Imageurl"));
        store.post(user, "MainBalance", -amount, row);
        Map<String, Object> answer = Store.status("1", "Bill of Rs " + Store.money(amount) + " paid to " + Store.s(biller, "Billername"));
        answer.put("Data", row);
        return answer;
    }

    private static Map<String, Object> failure(String message) {
        Map<String, Object> answer = Store.status("0", message);
        answer.put("Data", new JsonObject());
        return answer;
    }
}

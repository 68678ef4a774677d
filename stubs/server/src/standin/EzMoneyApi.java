package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * The second money-transfer flow: senders by mobile with their monthly limit, their registration by
 * OTP, the bank master, beneficiaries per sender (account-name check, add, delete), transfers in
 * parts of at most 5000 with a slab charge per part, the sender's transfers newest first, and a
 * transfer's status and refund by OTP.
 */
class EzMoneyApi {
    private static final double PART = 5000;

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("EzMoney/GetLoginDetails", req -> {
            if (store.auth(req) == null) {
                return reply("Failed", Store.BAD_LOGIN);
            }
            return sender(store, req.get("Mobile")) != null ? reply("Success", "Sender Exists") : reply("Failed", "Sender Not Found");
        });
        server.route("EzMoney/CheckBalance", req -> {
            JsonObject sender = store.auth(req) == null ? null : sender(store, req.get("Mobile"));
            if (sender == null) {
                return reply("Failed", "Sender Not Found");
            }
            Map<String, Object> answer = reply("Success", "Remaining wallet balance : " + Store.s(sender, "Limit"));
            answer.put("Data", Store.s(sender, "Mobile") + "~" + Store.s(sender, "Address") + "~" + Store.s(sender, "PinCode") + "~" + Store.s(sender, "Name"));
            return answer;
        });
        server.route("EzMoney/AddNewCustomer", req -> {
            String mobile = req.get("Mobile");
            if (store.auth(req) == null) {
                return reply("Failed", Store.BAD_LOGIN);
            }
            if (!mobile.matches("\\d{10}") || req.get("FirstName").isEmpty()) {
                return reply("Failed", "Enter the sender's name and a 10 digit mobile number");
            }
            if (sender(store, mobile) != null) {
                return reply("Failed", "Sender already registered");
            }
            JsonObject row = store.find("ezSenders", "Mobile", mobile);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("Mobile", mobile);
                row.addProperty("Limit", Store.money(25000));
                store.table("ezSenders").add(row);
            }
            row.addProperty("Name", req.get("FirstName"));
            row.addProperty("Verified", "0");
            String refId = store.nextId();
            store.issueOtp("ezsender:" + mobile + ":" + refId);
            Map<String, Object> answer = reply("Success", "OTP sent to " + mobile);
            answer.put("Data", mobile + "~~~" + req.get("FirstName"));
            answer.put("ErrorCode", refId);
            return answer;
        });
        server.route("EzMoney/ResendOTP", req -> {
            JsonObject row = store.find("ezSenders", "Mobile", req.get("Mobile"));
            if (store.auth(req) == null || row == null || Store.s(row, "Verified").equals("1")) {
                return reply("Failed", "No registration waits for an OTP");
            }
            store.issueOtp("ezsender:" + req.get("Mobile") + ":" + req.get("RefId"));
            return reply("Success", "OTP sent again to " + req.get("Mobile"));
        });
        server.route("EzMoney/VerifyCustomer", req -> {
            JsonObject row = store.find("ezSenders", "Mobile", req.get("Mobile"));
            if (store.auth(req) == null || row == null
                    || !store.takeOtp("ezsender:" + req.get("Mobile") + ":" + req.get("RefId"), req.get("OTP"))) {
                return reply("Failed", "Invalid OTP");
            }
            row.addProperty("Verified", "1");
            return reply("Success", "Sender registered");
        });
        server.route("EzMoney/GetMasterIfsc", req -> {
            Map<String, Object> answer = reply(store.auth(req) == null ? "Failed" : "Success", "");
            answer.put("Data", store.auth(req) == null ? new JsonArray() : store.table("ezBanks"));
            return answer;
        });
        server.route("EzMoney/ValidateBeneficiary", req -> {
            if (store.auth(req) == null || sender(store, req.get("Mobile")) == null) {
                return reply("Failed", "Sender Not Found");
            }
            for (JsonElement e : store.table("ezAccounts")) {
                JsonObject account = e.getAsJsonObject();
                if (Store.s(account, "AccountNumber").equals(req.get("AccountNumber")) && Store.s(account, "IFSC").equalsIgnoreCase(req.get("IFSC"))) {
                    return reply("Success", Store.s(account, "Name"));
                }
            }
            return reply("Failed", "No such account at this bank");
        });
        server.route("EzMoney/AddBeneficiary", req -> {
            String mobile = req.get("Mobile");
            JsonObject bank = store.find("ezBanks", "IfscCode", req.get("IFSC"));
            String fault = store.auth(req) == null || sender(store, mobile) == null ? "Sender Not Found"
                    : req.get("BeneficiaryName").isEmpty() || req.get("AccountNumber").isEmpty() ? "Enter the name and account number"
                    : bank == null ? "Unknown IFSC"
                    : beneficiary(store, mobile, "AccountNumber", req.get("AccountNumber")) != null ? "Beneficiary already added" : null;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("ResponseStatus", fault == null ? "1" : "0");
            answer.put("Remarks", fault == null ? "Success" : "Failed");
            answer.put("Data", fault == null ? "Beneficiary " + req.get("BeneficiaryName") + " added" : fault);
            if (fault == null) {
                JsonObject row = new JsonObject();
                row.addProperty("SenderMobile", mobile);
                row.addProperty("BeneficiaryCode", "B" + store.nextId());
                row.addProperty("BeneficiaryName", req.get("BeneficiaryName"));
                row.addProperty("BankName", Store.s(bank, "BankName"));
                row.addProperty("IFSC", req.get("IFSC"));
                row.addProperty("AccountNumber", req.get("AccountNumber"));
                store.table("ezBeneficiaries").add(row);
            }
            return answer;
        });
        server.route("EzMoney/GetBeneficiaryList", req -> {
            String mobile = req.get("Mobile");
            if (store.auth(req) == null || sender(store, mobile) == null) {
                Map<String, Object> answer = reply("Failed", "Sender Not Found");
                answer.put("Data", null);
                return answer;
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("ezBeneficiaries")) {
                if (Store.s(e.getAsJsonObject(), "SenderMobile").equals(mobile)) {
                    list.add(e);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Beneficiary", list);
            Map<String, Object> answer = reply("Success", list.size() + " beneficiaries");
            answer.put("Data", data);
            return answer;
        });
        server.route("EzMoney/DeleteBeneficiary", req -> {
            JsonObject row = store.auth(req) == null ? null : beneficiary(store, req.get("Mobile"), "BeneficiaryCode", req.get("BeneficiaryCode"));
            if (row == null) {
                return reply("Failed", "Beneficiary not found");
            }
            store.table("ezBeneficiaries").remove(row);
            return reply("Success", "Beneficiary " + Store.s(row, "BeneficiaryName") + " deleted");
        });
        server.route("EzMoney/GetSplitCommission", req -> store.auth(req) == null ? new JsonArray() : store.table("ezSlabs"));
        server.route("EzMoney/TransferMoney", req -> transfer(store, req));
        server.route("EzMoney/GetTransactionHistory", req -> {
            JsonObject user = store.auth(req);
            JsonArray transfers = store.table("ezTransfers");
            JsonArray list = new JsonArray();
            for (int i = transfers.size() - 1; user != null && i >= 0; i--) {
                JsonObject txn = transfers.get(i).getAsJsonObject();
                if (Store.s(txn, "UserName").equals(Store.s(user, "UserName")) && Store.s(txn, "RemitterCode").equals(req.get("Mobile"))) {
                    list.add(txn);
                }
            }
            return list;
        });
        server.route("EzMoney/CheckTransactionStatus", req -> {
            JsonObject txn = transaction(store, req);
            return txn == null ? reply("Failed", "Transaction not found")
                    : reply("Success", "Transaction " + Store.s(txn, "TranRefNo") + " is " + Store.s(txn, "Status"));
        });
        server.route("EzMoney/GetRefundOTP", req -> {
            JsonObject txn = transaction(store, req);
            if (txn == null || !Store.s(txn, "Status").equals("Refund Pending")) {
                return reply("Failed", "No refund is pending for this transaction");
            }
            String tid = store.nextId();
            store.issueOtp("ezrefund:" + Store.s(txn, "TranRefNo") + ":" + tid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tid", tid);
            Map<String, Object> answer = reply("Success", "OTP sent to the sender");
            answer.put("Data", data);
            return answer;
        });
        server.route("EzMoney/VerifyRefundOTP", req -> {
            JsonObject txn = transaction(store, req);
            if (txn == null || !Store.s(txn, "Status").equals("Refund Pending")
                    || !store.takeOtp("ezrefund:" + Store.s(txn, "TranRefNo") + ":" + req.get("Tid"), req.get("OTP"))) {
                return reply("Failed", "Invalid OTP");
            }
            double amount = Double.parseDouble(Store.s(txn, "Amount"));
            double total = amount + Double.parseDouble(Store.s(txn, "Charge"));
            JsonObject row = ledgerRow("Credit", "Success", "DMT refund of " + Store.s(txn, "TranRefNo"), txn);
            store.post(store.auth(req), "MainBalance", total, row);
            JsonObject sender = sender(store, Store.s(txn, "RemitterCode"));
            sender.addProperty("Limit", Store.money(Double.parseDouble(Store.s(sender, "Limit")) + amount));
            txn.addProperty("Status", "Refunded");
            return reply("Success", "Rs " + Store.money(total) + " refunded to the wallet");
        });
    }

    private static Object transfer(Store store, Req req) {
        JsonObject user = store.auth(req);
        String mobile = req.get("Mobile");
        JsonObject sender = sender(store, mobile);
        JsonObject bene = beneficiary(store, mobile, "BeneficiaryCode", req.get("BeneficiaryCode"));
        double amount = Store.amount(req.get("Amount"));
        String type = req.get("Type").toUpperCase();
        String mode = type.equals("IMPS") || type.equals("58") ? "58" : type.equals("NEFT") || type.equals("127") ? "127" : "";
        double charge = 0;
        for (double left = amount; left > 0; left -= PART) {
            charge += charge(store, Math.min(left, PART));
        }
        String fault = user == null ? Store.BAD_LOGIN
                : !req.get("TPIN").equals(Store.s(user, "TPIN")) ? "Invalid TPIN"
                : sender == null ? "Sender Not Found"
                : bene == null ? "Beneficiary not found"
                : amount < 0 ? "Enter a valid amount"
                : mode.isEmpty() ? "Choose IMPS or NEFT"
                : amount > Double.parseDouble(Store.s(sender, "Limit")) ? "Amount is above the sender's remaining limit of " + Store.s(sender, "Limit")
                : Store.balance(user, "MainBalance") < amount + charge ? "Insufficient wallet balance" : null;
        Map<String, Object> answer = new LinkedHashMap<>();
        if (fault != null) {
            answer.put("ResponseStatus", "0");
            answer.put("Status", "Failure");
            answer.put("Remarks", fault);
            return answer;
        }
        JsonObject bank = store.find("ezBanks", "IfscCode", Store.s(bene, "IFSC"));
        boolean down = bank != null && Store.s(bank, "Down").equals("1");
        JsonObject txn = new JsonObject();
        txn.addProperty("UserName", Store.s(user, "UserName"));
        txn.addProperty("Amount", Store.money(amount));
        txn.addProperty("Charge", Store.money(charge));
        txn.addProperty("AddDate", Store.now());
        txn.addProperty("AckNo", down ? "" : store.randomDigits(12));
        txn.addProperty("RemitterCode", mobile);
        txn.addProperty("BeneficiaryCode", Store.s(bene, "BeneficiaryCode"));
        txn.addProperty("Status", down ? "Refund Pending" : "Success");
        txn.addProperty("URL", mode);
        txn.addProperty("Param1", Store.s(bene, "BeneficiaryName"));
        txn.addProperty("Param2", Store.s(bene, "AccountNumber"));
        txn.addProperty("Param5", Store.s(bene, "BankName"));
        txn.addProperty("ResponseMsg", down ? "Bank is down, refund pending" : "Transferred");
        JsonObject row = store.post(user, "MainBalance", -(amount + charge),
                ledgerRow("Debit", down ? "Pending" : "Success", "DMT of Rs " + Store.money(amount) + " to " + Store.s(bene, "BeneficiaryName"), txn));
        txn.addProperty("TranRefNo", Store.s(row, "OrderId"));
        txn.addProperty("SessionId", Store.s(row, "OrderId"));
        store.table("ezTransfers").add(txn);
        sender.addProperty("Limit", Store.money(Double.parseDouble(Store.s(sender, "Limit")) - amount));
        answer.put("ResponseStatus", down ? "2" : "1");
        answer.put("Status", down ? "Pending" : "Success");
        answer.put("Remarks", Store.s(txn, "ResponseMsg") + ": Rs " + Store.money(amount) + ", charge Rs " + Store.money(charge));
        answer.put("Data", Store.s(row, "OrderId"));
        return answer;
    }

    private static JsonObject ledgerRow(String type, String status, String narration, JsonObject txn) {
        JsonObject row = new JsonObject();
        row.addProperty("TxnType", type);
        row.addProperty("Service", "DMT");
        row.addProperty("TxnStatus", status);
        row.addProperty("Narration", narration);
        row.addProperty("Provider", Store.s(txn, "Param5"));
        row.addProperty("CustomerNumber", Store.s(txn, "RemitterCode"));
        row.addProperty("AccountNo", Store.s(txn, "Param2"));
        row.addProperty("PayMode", Store.s(txn, "URL").equals("58") ? "IMPS" : "NEFT");
        return row;
    }

    /** The charge of one part: the fixed value plus the percentage of its slab. */
    private static double charge(Store store, double part) {
        for (JsonElement e : store.table("ezSlabs")) {
            JsonObject slab = e.getAsJsonObject();
            if (part >= slab.get("From").getAsDouble() && part <= slab.get("To").getAsDouble()) {
                return slab.get("ServiceChargeVal").getAsDouble() + slab.get("ServiceChargePer").getAsDouble() * part / 100;
            }
        }
        return 0;
    }

    private static JsonObject sender(Store store, String mobile) {
        JsonObject row = store.find("ezSenders", "Mobile", mobile);
        return row != null && Store.s(row, "Verified").equals("1") ? row : null;
    }

    private static JsonObject beneficiary(Store store, String mobile, String field, String value) {
        for (JsonElement e : store.table("ezBeneficiaries")) {
            JsonObject row = e.getAsJsonObject();
            if (Store.s(row, "SenderMobile").equals(mobile) && Store.s(row, field).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject transaction(Store store, Req req) {
        JsonObject user = store.auth(req);
        for (JsonElement e : store.table("ezTransfers")) {
            JsonObject txn = e.getAsJsonObject();
            if (user != null && Store.s(txn, "TranRefNo").equals(req.get("TranRefNo")) && Store.s(txn, "UserName").equals(Store.s(user, "UserName"))) {
                return txn;
            }
        }
        return null;
    }

    private static Map<String, Object> reply(String status, String remarks) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Status", status);
        answer.put("Remarks", remarks);
        return answer;
    }
}

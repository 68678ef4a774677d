package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * The first money-transfer flow ("MoneyI/..."): senders (remitters) by mobile with their remaining limit,
 * registration verified by OTP, beneficiaries per sender (add, verify, remove with OTP), the split of an amount into
 * slabs of at most 5000 with a charge each, and transfers that check the TPIN and debit the user's wallet by the
 * amount plus charges.
 */
class MoneyApi {
    static final double SLAB = 5000;

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("MoneyI/moneyiSendervalidate", req -> {
            if (store.auth(req) == null) {
                return reply(0, Store.BAD_LOGIN);
            }
            String mobile = req.get("MobileNumber");
            if (!mobile.matches("\\d{10}")) {
                return reply(0, "Invalid mobile number");
            }
            JsonObject sender = store.find("moneyISenders", "mobile", mobile);
            if (sender == null) {
                return reply(2, "Sender not registered");
            }
            boolean verified = "1".equals(Store.s(sender, "is_verified"));
            if (!verified) {
                store.issueOtp("sender " + Store.s(sender, "id"));
            }
            JsonArray beneficiaries = new JsonArray();
            for (JsonElement e : store.table("moneyIBeneficiaries")) {
                if (mobile.equals(Store.s(e.getAsJsonObject(), "SenderMobile"))) {
                    beneficiaries.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("remitter", sender);
            data.add("beneficiary", beneficiaries);
            Map<String, Object> answer = reply(1, verified ? "Sender found" : "Customer not verified");
            answer.put("Data", data);
            return answer;
        });
        server.route("MoneyI/BankDownDetails", req -> {
            Map<String, Object> answer = reply(1, "Bank status");
            answer.put("Data", store.table("moneyIBanks"));
            return answer;
        });
        server.route("MoneyI/senderregister", req -> {
            if (store.auth(req) == null) {
                return reply(0, Store.BAD_LOGIN);
            }
            String mobile = req.get("MobileNumber");
            if (!mobile.matches("\\d{10}") || req.get("Name").isEmpty()) {
                return reply(0, "Enter the sender's name and 10-digit mobile number");
            }
            JsonObject sender = store.find("moneyISenders", "mobile", mobile);
            if (sender != null && "1".equals(Store.s(sender, "is_verified"))) {
                return reply(0, "Sender already registered");
            }
            if (sender == null) {
                sender = new JsonObject();
                sender.addProperty("id", "R" + store.nextId());
                sender.addProperty("mobile", mobile);
                sender.addProperty("is_verified", "0");
                sender.addProperty("remaininglimit", Store.money(25000));
                sender.addProperty("consumedlimit", Store.money(0));
                store.table("moneyISenders").add(sender);
            }
            sender.addProperty("name", req.get("Name"));
            store.issueOtp("sender " + Store.s(sender, "id"));
            JsonObject data = new JsonObject();
            data.add("remitter", sender);
            Map<String, Object> answer = reply(1, "OTP sent to " + mobile);
            answer.put("Data", data);
            return answer;
        });
        server.route("MoneyI/senderRegisterWithOTP", req -> {
            if (store.auth(req) == null) {
                return reply(0, Store.BAD_LOGIN);
            }
            JsonObject sender = store.find("moneyISenders", "id", req.get("RemitterID"));
            if (sender == null || !Store.s(sender, "mobile").equals(req.get("MobileNumber"))) {
                return reply(0, "Sender not found");
            }
            if (!store.takeOtp("sender " + Store.s(sender, "id"), req.get("OTP"))) {
                return reply(0, "Invalid OTP");
            }
            sender.addProperty("is_verified", "1");
            return reply(1, "Sender verified");
        });
        server.route("MoneyI/beneficiaryregister", req -> {
            if (store.auth(req) == null) {
                return reply(0, Store.BAD_LOGIN);
            }
            JsonObject sender = store.find("moneyISenders", "mobile", req.get("MobileNumber"));
            String ifsc = req.get("IfscCode").toUpperCase();
            JsonObject bank = ifsc.length() == 11 ? store.find("moneyIBanks", "ifsc_prefix", ifsc.substring(0, 4)) : null;
            String fault = sender == null || !"1".equals(Store.s(sender, "is_verified")) ? "Sender not verified"
                    : req.get("RecipientName").isEmpty() || req.get("AccountNo").isEmpty() ? "Enter the beneficiary's name and account number"
                    : bank == null ? "Unknown IFSC" : null;
            if (fault != null) {
                return reply(0, fault);
            }
            JsonObject beneficiary = new JsonObject();
            beneficiary.addProperty("id", "B" + store.nextId());
            beneficiary.addProperty("SenderMobile", Store.s(sender, "mobile"));
            beneficiary.addProperty("name", req.get("RecipientName"));
            beneficiary.addProperty("account", req.get("AccountNo"));
            beneficiary.addProperty("bank", Store.s(bank, "bank_name"));
            beneficiary.addProperty("ifsc", ifsc);
            beneficiary.addProperty("status", "1");
            beneficiary.addProperty("imps", "1");
            store.table("moneyIBeneficiaries").add(beneficiary);
            Map<String, Object> answer = reply(1, "Beneficiary " + req.get("RecipientName") + " added");
            answer.put("Beneid", Store.s(beneficiary, "id"));
            return answer;
        });
        server.route("MoneyI/TransactionSlab", req -> {
            if (store.auth(req) == null) {
                return reply(0, Store.BAD_LOGIN);
            }
            double amount = Store.amount(req.get("Amount"));
            if (amount < 0) {
                return reply(0, "Enter a valid amount");
            }
            JsonArray slabs = new JsonArray();
            for (double left = amount; left > 0; left -= SLAB) {
                double part = Math.min(left, SLAB);
                JsonObject slab = new JsonObject();
                slab.addProperty("Amount", Store.money(part));
                slab.addProperty("ServiceCharge", Store.money(charge(part)));
                slab.addProperty("Total", Store.money(part + charge(part)));
                slabs.add(slab);
            }
            JsonObject data = new JsonObject();
            data.add("Data", slabs);
            data.addProperty("TotalAmount", Store.money(amount + charges(amount)));
            Map<String, Object> answer = reply(1, slabs.size() + " slab(s) of at most " + Store.money(SLAB));
            answer.put("Data", data);
            return answer;
        });
        server.route("MoneyI/moneytransfer", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return reply(0, Store.BAD_LOGIN);
            }
            if (!req.get("TPIN").equals(Store.s(user, "TPIN"))) {
                return reply(0, "Invalid TPIN");
            }
            JsonObject sender = store.find("moneyISenders", "mobile", req.get("MobileNumber"));
            if (sender == null || !"1".equals(Store.s(sender, "is_verified"))) {
                return reply(0, "Sender not verified");
            }
            JsonObject beneficiary = beneficiary(store, req);
            if (beneficiary == null) {
                return reply(0, "Beneficiary not found");
            }
            String mode = req.get("PayMode").toUpperCase();
            if (!mode.equals("IMPS") && !mode.equals("NEFT")) {
                return reply(0, "Choose IMPS or NEFT");
            }
            double amount = Store.amount(req.get("Amount"));
            double limit = Double.parseDouble(Store.s(sender, "remaininglimit"));
            if (amount < 0 || amount > limit) {
                return reply(0, "Enter an amount up to the sender's remaining limit of " + Store.money(limit));
            }
            double charges = charges(amount);
            if (Store.balance(user, "MainBalance") < amount + charges) {
                return reply(0, "Insufficient wallet balance");
            }
            JsonObject row = new JsonObject();
            row.addProperty("TxnType", "Debit");
            row.addProperty("Service", "DMT");
            row.addProperty("TxnStatus", "Success");
            row.addProperty("Narration", "Money transfer of Rs " + Store.money(amount) + " to " + Store.s(beneficiary, "name")
                    + " with charges of Rs " + Store.money(charges));
            row.addProperty("Provider", Store.s(beneficiary, "bank"));
            row.addProperty("CustomerNumber", Store.s(sender, "mobile"));
            row.addProperty("AccountNo", Store.s(beneficiary, "account"));
            row.addProperty("IfscCode", Store.s(beneficiary, "ifsc"));
            row.addProperty("PayMode", mode);
            store.post(user, "MainBalance", -(amount + charges), row);
            sender.addProperty("remaininglimit", Store.money(limit - amount));
            sender.addProperty("consumedlimit", Store.money(Double.parseDouble(Store.s(sender, "consumedlimit")) + amount));
            JsonObject data = new JsonObject();
            data.addProperty("ReceiptId", Store.s(row, "OrderId"));
            data.addProperty("benename", Store.s(beneficiary, "name"));
            data.addProperty("accountno", Store.s(beneficiary, "account"));
            data.addProperty("bankname", Store.s(beneficiary, "bank"));
            data.addProperty("ifsccode", Store.s(beneficiary, "ifsc"));
            data.addProperty("paytype", mode);
            data.addProperty("sendername", Store.s(sender, "name"));
            data.addProperty("Number", Store.s(sender, "mobile"));
            data.addProperty("Amount", amount);
            data.addProperty("ServiceCharge", charges);
            data.addProperty("Status", "Success");
            data.addProperty("RechargeDate", Store.s(row, "TxnDate"));
            Map<String, Object> answer = reply(1, "Rs " + Store.money(amount) + " sent to " + Store.s(beneficiary, "name")
                    + " by " + mode + ", order " + Store.s(row, "OrderId"));
            answer.put("Data", data);
            return answer;
        });
        server.route("MoneyI/Recepientrecipientverification", req -> {
            if (store.auth(req) == null) {
                return reply(0, Store.BAD_LOGIN);
            }
            JsonObject beneficiary = beneficiary(store, req);
            if (beneficiary == null || !Store.s(beneficiary, "account").equals(req.get("AccountNo"))
                    || !Store.s(beneficiary, "ifsc").equalsIgnoreCase(req.get("IfscCode"))) {
                return reply(0, "Beneficiary account could not be verified");
            }
            return reply(1, "Account verified: " + Store.s(beneficiary, "name"));
        });
        server.route("MoneyI/Recepientrecipientremove", req -> {
            if (store.auth(req) == null) {
                return reply(0, Store.BAD_LOGIN);
            }
            JsonObject beneficiary = beneficiary(store, req);
            JsonObject sender = store.find("moneyISenders", "id", req.get("RemitterID"));
            if (beneficiary == null || sender == null || !Store.s(sender, "mobile").equals(req.get("MobileNumber"))) {
                return reply(0, "Beneficiary not found");
            }
            store.issueOtp("remove " + Store.s(beneficiary, "id"));
            return reply(1, "OTP sent to " + req.get("MobileNumber"));
        });
        server.route("MoneyI/Recepientrecipientremoveconfirm", req -> {
            if (store.auth(req) == null) {
                return reply(0, Store.BAD_LOGIN);
            }
            JsonObject beneficiary = beneficiary(store, req);
            if (beneficiary == null || !store.takeOtp("remove " + Store.s(beneficiary, "id"), req.get("OTP"))) {
                return reply(0, "Invalid OTP");
            }
            store.table("moneyIBeneficiaries").remove(beneficiary);
            return reply(1, "Beneficiary deleted");
        });
    }

    /** The beneficiary RecipientID of the sender MobileNumber, or null. */
    private static JsonObject beneficiary(Store store, Req req) {
        JsonObject beneficiary = store.find("moneyIBeneficiaries", "id", req.get("RecipientID"));
        return beneficiary != null && Store.s(beneficiary, "SenderMobile").equals(req.get("MobileNumber")) ? beneficiary : null;
    }

    /** 1% of a slab, at least Rs 10. */
    private static double charge(double slab) {
        return Math.max(10, Math.round(slab) / 100.0);
    }

    private static double charges(double amount) {
        double total = 0;
        for (double left = amount; left > 0; left -= SLAB) {
            total += charge(Math.min(left, SLAB));
        }
        return total;
    }

    /** {"ResponseCode", "Status", "Remarks"}: code 1 is success. */
    private static Map<String, Object> reply(int code, String remarks) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ResponseCode", code);
        map.put("Status", code == 1 ? "Success" : "Failure");
        map.put("Remarks", remarks);
        return map;
    }
}

/*
 * Registers handlers that share the server's Store. Settlement banks are marked deleted through
 * IsDelete rather than removed, and ownBank returns a bank only if its UserID is the caller's
 * UserName and it is not deleted. Money moves go through store.post with a signed amount and a row
 * from ledgerRow; an internal transfer posts a debit on AEPSBalance and a credit on MainBalance
 * under one OrderId. AEPS/Transaction checks the agent by AgentId and Password and takes the last
 * account row matching both Aadhaar and IIN. It accepts any BiometricData containing errCode="0",
 * such as the text RdService.capture returns. A withdrawal lowers the account's Balance and
 * credits the agent's AEPSBalance, while a balance enquiry moves nothing and reports an amount of
 * zero.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * AEPS: the user's settlement banks (add, list, delete), the AEPS wallet moved to the main wallet or paid
 * out to a settlement bank, and the AEPS switch (cash withdrawal, balance enquiry) answered from the seed's
 * customer accounts.
 */
class AepsApi {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("Userservice/GetBankList", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            List<JsonObject> banks = new ArrayList<>();
            for (JsonElement e : store.table("settlementBanks")) {
                JsonObject bank = e.getAsJsonObject();
                if (Store.s(bank, "UserID").equals(Store.s(user, "UserName")) && !bank.get("IsDelete").getAsBoolean()) {
                    banks.add(bank);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Balance", Store.s(user, "AEPSBalance"));
            data.put("UserBank", banks);
            Map<String, Object> answer = Store.status("1", "");
            answer.put("Data", data);
            return answer;
        });
        server.route("Userservice/AddBank", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            JsonObject bank = new JsonObject();
            bank.addProperty("ID", store.nextId());
            bank.addProperty("UserID", Store.s(user, "UserName"));
            for (String key : new String[]{"AccountHolderName", "AccountNo", "BankName", "IfscCode"}) {
                if (req.get(key).isEmpty()) {
                    return Store.status("0", key + " is required");
                }
                bank.addProperty(key, req.get(key));
            }
            bank.addProperty("BranchName", "");
            bank.addProperty("AddDate", Store.now());
            bank.addProperty("IsBlock", false);
            bank.addProperty("IsDelete", false);
            store.table("settlementBanks").add(bank);
            return Store.status("1", "Bank added successfully");
        });
        server.route("Userservice/DeleteBank", req -> {
            JsonObject user = store.auth(req);
            JsonObject bank = user == null ? null : ownBank(store, user, req.get("BankId"));
            if (bank == null) {
                return Store.status("0", user == null ? Store.BAD_LOGIN : "Bank not found");
            }
            bank.addProperty("IsDelete", true);
            return Store.status("1", "Bank deleted successfully");
        });
        server.route("Userservice/BankWalletSettlement", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            JsonObject bank = ownBank(store, user, req.get("BankId"));
            double amount = Store.amount(req.get("Amount"));
            String refused = bank == null ? "Bank not found" : !"Transfer_Bank".equals(req.get("Type")) ? "Unknown transfer type"
                    : amount < 0 ? "Enter a valid amount" : amount > Store.balance(user, "AEPSBalance") ? "Insufficient AEPS balance" : null;
            if (refused != null) {
                return Store.status("0", refused);
            }
            JsonObject row = ledgerRow("Debit", "AEPS Settlement", "Settlement of AEPS balance to bank A/c " + Store.s(bank, "AccountNo"));
            row.addProperty("DebitUser", Store.s(user, "UserName"));
            row.addProperty("Provider", Store.s(bank, "BankName"));
            row.addProperty("AccountNo", Store.s(bank, "AccountNo"));
            row.addProperty("IfscCode", Store.s(bank, "IfscCode"));
            row.addProperty("PayMode", "IMPS");
            store.post(user, "AEPSBalance", -amount, row);
            return Store.status("1", "Rs " + Store.money(amount) + " sent to " + Store.s(bank, "BankName") + " A/c " + Store.s(bank, "AccountNo"));
        });
        server.route("Userservice/InternalTransfer", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            double amount = Store.amount(req.get("Amount"));
            if (amount < 0 || amount > Store.balance(user, "AEPSBalance")) {
                return Store.status("0", amount < 0 ? "Enter a valid amount" : "Insufficient AEPS balance");
            }
            String orderId = store.nextId();
            JsonObject debit = ledgerRow("Debit", "AEPS Settlement", "AEPS balance moved to main wallet");
            debit.addProperty("OrderId", orderId);
            store.post(user, "AEPSBalance", -amount, debit);
            JsonObject credit = ledgerRow("Credit", "AEPS Settlement", "AEPS balance moved to main wallet");
            credit.addProperty("OrderId", orderId);
            store.post(user, "MainBalance", amount, credit);
            return Store.status("1", "Rs " + Store.money(amount) + " moved to your main wallet");
        });
        server.route("AEPS/Transaction", req -> {
            JsonObject agent = store.auth(req.get("AgentId"), req.get("Password"));
            JsonObject account = null;
            for (JsonElement e : store.table("aepsAccounts")) {
                JsonObject row = e.getAsJsonObject();
                if (Store.s(row, "AadharNumber").equals(req.get("AadharNumber")) && Store.s(row, "IIN").equals(req.get("IIN"))) {
                    account = row;
                }
            }
            boolean withdrawal = "CashWithdrawal".equals(req.get("TxnType"));
            double amount = withdrawal ? Store.amount(req.get("Amount")) : 0;
            String refused = agent == null ? Store.BAD_LOGIN : req.get("ClientTransactionId").isEmpty() ? "clientTransactionId is required"
                    : !req.get("BiometricData").contains("errCode=\"0\"") ? "Fingerprint not captured"
                    : account == null ? "No account of this Aadhaar number at the bank" : amount < 0 ? "Enter a valid amount"
                    : amount > Store.balance(account, "Balance") ? "Insufficient balance in the customer's account" : null;
            if (refused != null) {
                return Store.status("0", refused);
            }
            String aadhaar = req.get("AadharNumber");
            if (withdrawal) {
                account.addProperty("Balance", Store.money(Store.balance(account, "Balance") - amount));
                JsonObject row = ledgerRow("Credit", "AEPS", "AEPS cash withdrawal, Aadhaar XXXXXXXX" + aadhaar.substring(8));
                row.addProperty("CreditUser", Store.s(agent, "UserName"));
                row.addProperty("Provider", Store.s(account, "BankName"));
                row.addProperty("CustomerNumber", req.get("MobileNumber"));
                row.addProperty("OperatorId", req.get("ClientTransactionId"));
                store.post(agent, "AEPSBalance", amount, row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Aadhar", "XXXXXXXX" + aadhaar.substring(8));
            data.put("AccountTypeActual", Store.s(account, "AccountType"));
            data.put("BalanceAmountActual", Store.s(account, "Balance"));
            data.put("IIN", req.get("IIN"));
            data.put("RRN", store.randomDigits(12));
            data.put("RetailerTxnId", req.get("ClientTransactionId"));
            data.put("STAN", store.randomDigits(6));
            data.put("Status", "Success");
            data.put("TerminalId", Store.s(agent, "UserName"));
            data.put("TxnAmount", Store.money(amount));
            data.put("txnDate", Store.now());
            Map<String, Object> answer = Store.status("1", withdrawal ? "Cash withdrawal successful" : "Balance enquiry successful");
            answer.put("Data", data);
            return answer;
        });
    }

    /** The user's settlement bank of that ID, unless deleted. */
    private static JsonObject ownBank(Store store, JsonObject user, String id) {
        JsonObject bank = store.find("settlementBanks", "ID", id);
        return bank != null && Store.s(bank, "UserID").equals(Store.s(user, "UserName")) && !bank.get("IsDelete").getAsBoolean() ? bank : null;
    }

    private static JsonObject ledgerRow(String type, String service, String narration) {
        JsonObject row = new JsonObject();
        row.addProperty("TxnType", type);
        row.addProperty("Service", service);
        row.addProperty("TxnStatus", "Success");
        row.addProperty("Narration", narration);
        return row;
    }
}

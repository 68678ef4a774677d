package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

/**
 * Part of the stand-in for the network's backend (see StandInServer).
 * KYC documents, the KYC verification OTP (mobile or mail), and support tickets: raised, then listed
 * by user and date.
 */
class SupportApi {
    private static final String[] DOCUMENTS = {"aadharfpage", "aadharspage", "pancard", "profile"};

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("Authentication/KycRequest", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            if (!req.get("Terms").equals("true")) {
                return Store.status("0", "Agree to terms and conditions first");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserName", Store.s(user, "UserName"));
            row.addProperty("Status", "Pending");
            row.addProperty("AddDate", Store.now());
            for (String name : DOCUMENTS) {
                byte[] file = req.files.get(name);
                if (file == null || file.length == 0) {
                    if (!name.equals("profile")) {
                        return Store.status("0", "Document " + name + " is missing");
                    }
                } else {
                    row.addProperty(name, Base64.getEncoder().encodeToString(file));
                }
            }
            JsonObject old = store.find("kyc", "UserName", Store.s(user, "UserName"));
            if (old != null) {
                store.table("kyc").remove(old);
            }
            store.table("kyc").add(row);
            return Store.status("1", "Documents uploaded successfully, KYC is pending approval");
        });
        server.route("Authentication/VerificationRequest", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            String to = req.get("Type").equals("Mobile") ? "ContactNo" : req.get("Type").equals("Mail") ? "EmailID" : null;
            if (to == null) {
                return Store.status("0", "Type must be Mobile or Mail");
            }
            store.issueOtp(otpKey(req, Store.s(user, to)));
            return Store.status("1", "OTP sent to " + Store.s(user, to));
        });
        server.route("Authentication/VerifyOtp", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            String to = Store.s(user, req.get("Type").equals("Mobile") ? "ContactNo" : "EmailID");
            if (!store.takeOtp(otpKey(req, to), req.get("OTP"))) {
                return Store.status("0", "Invalid OTP");
            }
            user.addProperty(req.get("Type") + "Verified", "Yes");
            return Store.status("1", req.get("Type") + " verified successfully");
        });
        server.route("Support/RaiseComplain", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            if (req.get("Subject").isEmpty() || req.get("Message").isEmpty()) {
                return Store.status("0", "Subject and message are required");
            }
            JsonObject ticket = new JsonObject();
            ticket.addProperty("TicketId", store.nextId());
            ticket.addProperty("UserName", Store.s(user, "UserName"));
            ticket.addProperty("Subject", req.get("Subject"));
            ticket.addProperty("Message", req.get("Message"));
            ticket.addProperty("TxnID", req.get("TxnID").isEmpty() ? null : req.get("TxnID"));
            ticket.addProperty("Status", "Pending");
            ticket.addProperty("AddDate", Store.now());
            ticket.add("Response", null);
            ticket.add("ResponseDate", null);
            store.table("tickets").add(ticket);
            return Store.status("1", "Complaint raised, ticket no. " + Store.s(ticket, "TicketId"));
        });
        server.route("Support/TicketReport", req -> {
            JsonObject user = store.auth(req);
            if (user == null) {
                return Store.status("0", Store.BAD_LOGIN);
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.table("tickets")) {
                JsonObject ticket = e.getAsJsonObject();
                if (Store.s(ticket, "UserName").equals(Store.s(user, "UserName"))
                        && Store.inRange(Store.s(ticket, "AddDate"), req.get("FromDate"), req.get("ToDate"))
                        && (req.get("TxnID").isEmpty() || req.get("TxnID").equals(Store.s(ticket, "TxnID")))) {
                    rows.add(ticket);
                }
            }
            Map<String, Object> answer = Store.status("1", rows.size() == 0 ? "No record found" : "");
            answer.put("Data", rows.size() == 0 ? null : rows);
            return answer;
        });
    }

    /** The OTP of one user for one address (the mobile number or the mail). */
    private static String otpKey(Req req, String to) {
        return "KYC " + req.get("UserName").toUpperCase() + " " + req.get("Type") + " " + to;
    }
}

/*
 * Drives the support screens end to end and checks both what they show and what reached the
 * server's store. KYC photos come from answering the camera intent with a file the test writes
 * itself. OTPs are read from what the server prints to standard output. Failure paths come from
 * rerouting one server path so that its reply carries an error status. Notification tests work
 * only on the local SQLite database through DBHelper.
 */
package com.velderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velderel.activities.ContactUsActivity;
import com.velderel.activities.DocUploadForKycActivity;
import com.velderel.activities.HelpSupportActivity;
import com.velderel.activities.OtpVerificationActivity;
import com.velderel.activities.UserVerificationScreenActivity;
import com.velderel.database.DBHelper;
import com.velderel.notification_pack.activities.NotificationActivity;
import com.velderel.notification_pack.models.NotificationsMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Store;

public class SupportTest extends StandInTest {

    /** One test only takes photos: FileProvider keeps the first files root it saw for good. */
    private DocUploadForKycActivity startKyc() throws Exception {
        // Signs in DS1001 first, because the stored KYC record is later looked up under that user
        // name.
        logIn("DS1001", "dist@123");
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        DocUploadForKycActivity activity = Robolectric.buildActivity(DocUploadForKycActivity.class, new Intent()).setup().get();
        // Registering a resolver gives the capture intent an activity to resolve to, so the app
        // sees a camera installed.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        return activity;
    }

    /** Picks "Take Photo" for the document and answers as the camera would, with the bytes as the photo. */
    private void takePhoto(DocUploadForKycActivity activity, int button, String control) throws Exception {
        activity.findViewById(button).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // No camera runs, so the test writes the photo itself at the path the screen offered the
        // camera: filesDir, then the app name's Documents folder.
        File photo = new File(activity.getFilesDir(), activity.getString(R.string.app_name) + "/Documents/" + control + ".png");
        // Checks that the output URI handed to the camera names this same file before the test
        // writes it.
        assertTrue(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().endsWith("/" + control + ".png"));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file holds the control name's bytes, so decoding the uploaded Base64 later gives
            // back, for example, "pan_card".
            out.write(control.getBytes());
        }
        // A camera that saved to EXTRA_OUTPUT answers RESULT_OK with no data, so the app has to
        // read the file it named.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /**
     * Returns "" when there is no dialog or it lacks the standard message view, so callers can
     * compare without null checks. Unlike UsersTest's message, it does not require the dialog to
     * still be showing.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void kycDocumentsAreUploadedOnceThePanCardIsThere() throws Exception {
        DocUploadForKycActivity activity = startKyc();
        takePhoto(activity, R.id.btn_first_aadhar, "first_aadhar");
        takePhoto(activity, R.id.btn_second_aadhar, "second_aadhar");
        activity.findViewById(R.id.btn_submit_doc).performClick();
        // With only the two Aadhaar photos taken, submitting is refused on the spot, before any
        // request is sent.
        assertEquals("pan card not selected", dialogMessage());
        takePhoto(activity, R.id.btn_pancard, "pan_card");
        takePhoto(activity, R.id.btn_profile_picture, "profile_picture");
        // The pan card row shows the file name once the photo result has been handled.
        assertEquals("pan_card.png", ((TextView) activity.findViewById(R.id.text_pancard)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.check_terms)).setChecked(true);
        activity.findViewById(R.id.btn_submit_doc).performClick();
        // The screen finishes only after the upload reply arrives, so this also waits for the
        // server to store the record.
        waitFor(() -> activity.isFinishing());
        JsonObject kyc = server.store.find("kyc", "UserName", "DS1001");
        assertEquals("pan_card", new String(Base64.getDecoder().decode(Store.s(kyc, "pancard"))));
        assertEquals("profile_picture", new String(Base64.getDecoder().decode(Store.s(kyc, "profile"))));
    }

    @Test
    public void verificationOtpIsSentOnceAndChecked() throws Exception {
        logIn("DS1001", "dist@123");
        UserVerificationScreenActivity activity = Robolectric.buildActivity(UserVerificationScreenActivity.class, new Intent()).setup().get();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The server prints the OTP to standard output, and capturing it is the only way the test
        // learns the code. Autoflush makes each print reach the buffer at once.
        System.setOut(new PrintStream(log, true));
        try {
            activity.findViewById(R.id.btn_mailOTP).performClick();
            // peek leaves the intent in place so the next line can still take it.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        } finally {
            // Restored in finally, so a timeout in waitFor does not leave the console swallowed
            // for later tests.
            System.setOut(out);
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A second started activity would mean one tap opened the OTP screen twice.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Mail", started.getStringExtra("verify_trough"));
        Matcher otp = Pattern.compile("asha@example.com: (\\d+)").matcher(log.toString());
        assertTrue(otp.find());

        OtpVerificationActivity verify = Robolectric.buildActivity(OtpVerificationActivity.class, started).setup().get();
        EditText edit_otp = verify.findViewById(R.id.edit_otp);
        // Picks a wrong code that surely differs from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        edit_otp.setText(otp.group(1).equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> dialogMessage().equals("Invalid OTP"));
        edit_otp.setText(otp.group(1));
        verify.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> dialogMessage().equals("Mail verified successfully"));
        // The server itself must have marked the mail as verified, not only the screen.
        assertEquals("Yes", Store.s(server.store.user("DS1001"), "MailVerified"));
    }

    private HelpSupportActivity startHelp() throws Exception {
        logIn("DS1001", "dist@123");
        // The TXNID extra is what the raised ticket must carry as TxnID.
        return Robolectric.buildActivity(HelpSupportActivity.class, new Intent().putExtra("TXNID", "T100")).setup().get();
    }

    @Test
    public void complaintIsRaised() throws Exception {
        HelpSupportActivity activity = startHelp();
        ((Spinner) activity.findViewById(R.id.spinner_subject)).setSelection(1);
        ((EditText) activity.findViewById(R.id.edit_msg)).setText("Bill paid twice");
        activity.findViewById(R.id.btn_submit).performClick();
        // Success appears in a custom dialog layout with a remark view, not in the standard
        // message view that dialogMessage reads.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text_remark) != null);
        TextView remark = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text_remark);
        assertTrue(remark.getText().toString().startsWith("Complaint raised"));
        JsonObject ticket = server.store.find("tickets", "UserName", "DS1001");
        assertEquals("Bill payment", Store.s(ticket, "Subject"));
        assertEquals("T100", Store.s(ticket, "TxnID"));
    }

    @Test
    public void complaintErrorStatusIsShown() throws Exception {
        HelpSupportActivity activity = startHelp();
        ((EditText) activity.findViewById(R.id.edit_msg)).setText("Bill paid twice");
        // With this path routed to null, the test expects the reply's status text, Not Found, to
        // appear as the dialog message.
        server.route("Support/RaiseComplain", null);
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialogMessage().equals("Not Found"));
    }

    @Test
    public void emptyComplaintMessageIsRefused() throws Exception {
        HelpSupportActivity activity = startHelp();
        activity.findViewById(R.id.btn_submit).performClick();
        // Field validation catches the empty message, and the empty tickets table shows that no
        // request was sent.
        assertEquals("enter message", ((EditText) activity.findViewById(R.id.edit_msg)).getError().toString());
        assertTrue(server.store.table("tickets").size() == 0);
    }

    /**
     * Only owner, date and status vary. The fixed Response shows on the row as "Response:
     * Credited".
     */
    private static JsonObject ticket(String user, String date, String status) {
        JsonObject t = new JsonObject();
        t.addProperty("UserName", user);
        t.addProperty("Subject", "Wallet");
        t.addProperty("Message", "Balance not updated");
        t.addProperty("Status", status);
        t.addProperty("AddDate", date);
        t.addProperty("Response", "Credited");
        t.addProperty("ResponseDate", date);
        return t;
    }

    @Test
    public void ownTicketsOfTheDayAreListed() throws Exception {
        // Only this ticket is both DS1001's and from today: the next belongs to RT3001 and the
        // third has an older fixed date, so the list must hold one row.
        server.store.table("tickets").add(ticket("DS1001", Store.now(), "Closed"));
        server.store.table("tickets").add(ticket("RT3001", Store.now(), "Pending"));
        server.store.table("tickets").add(ticket("DS1001", "2020-01-01T10:00:00", "Pending"));
        // Tab 3 of the history screen lists the support tickets.
        RecyclerView list = history(dashboard("DS1001", "dist@123"), 3).getView().findViewById(R.id.recycle_transactions);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView status = list.getChildAt(0).findViewById(R.id.text_status_);
        assertEquals("Closed", status.getText().toString());
        // A Closed status is drawn in the dark_green colour.
        assertEquals(list.getResources().getColor(R.color.dark_green), status.getCurrentTextColor());
        assertEquals("Response: Credited", ((TextView) list.getChildAt(0).findViewById(R.id.text_narration)).getText().toString());
    }

    @Test
    public void contactUsDialsAndMails() throws Exception {
        logIn("DS1001", "dist@123");
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class, new Intent()).setup().get();
        TextView mobile = activity.findViewById(R.id.text_mobile);
        mobile.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is built from the number shown on screen, as "tel:" plus that text.
        assertEquals("tel:" + mobile.getText(), dial.getData().toString());
        activity.findViewById(R.id.text_mail).performClick();
        assertEquals("mailto:contactus@company.example", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    private static NotificationsMessage notification(String title) {
        NotificationsMessage message = new NotificationsMessage();
        message.setTitle(title);
        message.setMessage(title + " message");
        message.setDate("15-12-2026");
        return message;
    }

    @Test
    public void notificationsAreKeptAfterTheDatabaseIsUpgraded() throws Exception {
        logIn("DS1001", "dist@123");
        // Reopening this file name at version 1 makes the next DBHelper open see an older
        // database, so its upgrade path runs before the insert. This relies on DBHelper using this
        // file name.
        SQLiteDatabase old = org.robolectric.RuntimeEnvironment.getApplication().openOrCreateDatabase("velderel_db", 0, null);
        old.setVersion(1);
        old.close();
        new DBHelper(org.robolectric.RuntimeEnvironment.getApplication()).insertNotification(notification("Updated"));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.view_notification_list);
        waitFor(() -> list.getChildCount() == 1);
        // The row inserted after the upgrade must still be read back and listed.
        assertEquals("Updated", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void notificationsAreListedNewestFirstAndDeleted() throws Exception {
        logIn("DS1001", "dist@123");
        DBHelper db = new DBHelper(org.robolectric.RuntimeEnvironment.getApplication());
        db.insertNotification(notification("First"));
        db.insertNotification(notification("Second"));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.view_notification_list);
        waitFor(() -> list.getChildCount() == 2);
        // Newest first: "Second", inserted last, is the top row.
        assertEquals("Second", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.image_delete1).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The row is deleted only after the positive button of the confirm dialog.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getChildCount() == 1);
        // Reads the database directly, so the delete must have reached storage and not only the
        // adapter.
        List<NotificationsMessage> left = db.getAllNotifications();
        assertEquals(1, left.size());
        assertEquals("First", left.get(0).getTitle());
    }
}

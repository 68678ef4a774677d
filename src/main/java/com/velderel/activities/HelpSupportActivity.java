/*
 * Collects a complaint subject and message and posts them, together with the stored credentials
 * and an optional transaction id from the launching intent, through RaiseComplain. The spinner
 * listener keeps text_subject current, and the submit button checks the message before calling
 * raiseComplaint. The response callback shows a result dialog built from one shared layout,
 * showing the check view on success and the failure image otherwise.
 */
package com.velderel.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.RaiseComplainResponse;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpSupportActivity extends AppCompatActivity {


    private EditText edit_msg;
    private Spinner spinner_subject;
    private Button btn_submit;
    /**
     * Both values come from the launching intent's extras and fall back to empty when they cannot
     * be read.
     */
    private String TXNID = "", NUMBER = "";
    private String text_subject = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);
        setTitle("Raise Complaint");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        initComponents();
        try {
            // When the activity is started without an extras bundle, getExtras() returns null. The
            // resulting exception is caught and leaves TXNID empty.
            TXNID = getIntent().getExtras().getString("TXNID");
        } catch (Exception e) {
            e.printStackTrace();
            TXNID = "";
        }
        try {
            NUMBER = getIntent().getExtras().getString("NUMBER");
        } catch (Exception e) {
            e.printStackTrace();
            NUMBER = "";
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an empty message is rejected. The error is shown on the field, and focus
                // moves there so the user can type straight away.
                if (edit_msg.getText().toString().isEmpty()) {
                    edit_msg.setError("enter message");
                    edit_msg.requestFocus();
                } else {
                    raiseComplaint();
                }
            }
        });

        spinner_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Holds the text of the last selected item. It stays empty until the spinner
                // reports a selection, and that empty value is what gets sent.
                text_subject = String.valueOf(adapterView.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initComponents() {
        edit_msg = findViewById(R.id.edit_msg);
        spinner_subject = findViewById(R.id.spinner_subject);

        btn_submit = findViewById(R.id.btn_submit);


    }

    /**
     * Reads the credentials from preferences, sends the subject, message and transaction id as one
     * map, and reports the outcome in a dialog. The progress dialog is a final local so the
     * anonymous callback can dismiss it.
     */
    private void raiseComplaint() {

        String token = PrefUtils.getFromPrefs(HelpSupportActivity.this, "token", "");

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(HelpSupportActivity.this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(HelpSupportActivity.this, "password", ""));
        body.put("Subject", text_subject);
        body.put("Message", edit_msg.getText().toString());
        body.put("TxnID", TXNID);

        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<RaiseComplainResponse> objbanklist = apiServiceGenerator.RaiseComplain(body);

        objbanklist.enqueue(new Callback<RaiseComplainResponse>() {
            @Override
            public void onResponse(Call<RaiseComplainResponse> call, Response<RaiseComplainResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body means an unsuccessful status or a body that could not be converted,
                // so the HTTP code becomes the dialog title and the status message its text.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(HelpSupportActivity.this, response.code() + "", response.message());
                } else if (response.body().getStatusCode().equals("1")) {

                    // The views are looked up in the inflated layout before the dialog is shown.
                    // Changing them after show() still updates the visible dialog because the
                    // dialog displays this same view.
                    View view = getLayoutInflater().inflate(R.layout.layout_successful, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(HelpSupportActivity.this);
                    builder.setView(view);

                    final CheckView checkView = view.findViewById(R.id.check);
                    final TextView text_remark = view.findViewById(R.id.text_remark);
                    ImageView image_failed = view.findViewById(R.id.image_failed);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                    checkView.setVisibility(View.VISIBLE);
                    image_failed.setVisibility(View.GONE);
                    text_remark.setText(response.body().getMessage().toString());

                    checkView.check();
                    // The message is cleared only on success. After a failure the text stays so
                    // the user can send it again.
                    edit_msg.setText("");
                } else {
                    // Failure reuses the same layout but hides the check view and shows the
                    // failure image.
                    View view = getLayoutInflater().inflate(R.layout.layout_successful, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(HelpSupportActivity.this);
                    builder.setView(view);

                    final CheckView checkView = view.findViewById(R.id.check);
                    final TextView text_remark = view.findViewById(R.id.text_remark);
                    ImageView image_failed = view.findViewById(R.id.image_failed);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                    checkView.setVisibility(View.GONE);
                    image_failed.setVisibility(View.VISIBLE);
                    text_remark.setText(response.body().getMessage().toString());
                }

            }

            @Override
            public void onFailure(Call<RaiseComplainResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A transport failure uses the server_problem string as the title and the
                // throwable's message as the body.
                ConstantClass.displayMessageDialog(HelpSupportActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }


    /**
     * The action bar up arrow behaves the same as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}

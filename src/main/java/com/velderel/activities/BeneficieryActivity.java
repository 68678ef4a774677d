/*
 * Loads the sender's beneficiaries by running the sender check with the saved login and the MOBILE
 * extra, then lists them with a send button on each. The add form and the list share the screen,
 * and showForm swaps between them. A successful add closes the form and reloads the list through
 * the same check. A send opens a dialog for the amount, IMPS or NEFT, and the TPIN, then passes
 * those with the beneficiary's details to BulkTransactionReportActivity.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.imoney_pojo.beneregi.BeneRegiResponseData;
import com.velderel.imoney_pojo.sendervalidate.MoneyI_Beneficiary;
import com.velderel.imoney_pojo.sendervalidate.SenderValiResponse;
import com.velderel.money_transfer.BulkTransactionReportActivity;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ServiceCallApiMoneyI;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sender's beneficiaries, as the sender check gives them, with a form that adds one. For a chosen one it asks
 * the amount, IMPS or NEFT and the TPIN, and opens the transfer confirmation.
 */
public class BeneficieryActivity extends AppCompatActivity {
    /**
     * mobile and remitter start from the MOBILE and REMITTER extras, and remitter is replaced by
     * the name the sender check returns. transaction_type is shared by every transfer dialog and
     * is reset to IMPS each time one opens.
     */
    private String mobile, remitter, transaction_type = "IMPS";
    private TextView text_remitter_no, text_available_limit;
    private RecyclerView view_beneficiary_list;
    private View add_ben;
    private EditText edit_beneficiary, edit_account, edit_ifsc;
    /**
     * Starts empty and is replaced by the server's list on each successful check. The list adapter
     * reads this field on every call, so it always sees the latest list.
     */
    private List<MoneyI_Beneficiary> beneficiaries = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiery);
        setTitle("Beneficiaries");
        mobile = getIntent().getStringExtra("MOBILE");
        remitter = getIntent().getStringExtra("REMITTER");
        text_remitter_no = findViewById(R.id.text_remitter_no);
        text_available_limit = findViewById(R.id.text_available_limit);
        view_beneficiary_list = findViewById(R.id.view_beneficiary_list);
        view_beneficiary_list.setLayoutManager(new LinearLayoutManager(this));
        add_ben = findViewById(R.id.add_ben);
        // The add form starts hidden, with the list showing.
        add_ben.setVisibility(View.GONE);
        edit_beneficiary = findViewById(R.id.edit_beneficiary);
        edit_account = findViewById(R.id.edit_account);
        edit_ifsc = findViewById(R.id.edit_ifsc);
        // Only name, account and IFSC are entered here. The layout's bank field, second IFSC field
        // and verify button are hidden.
        edit_ifsc.setVisibility(View.VISIBLE);
        findViewById(R.id.edit_bank).setVisibility(View.GONE);
        findViewById(R.id.edit_ifsc_code).setVisibility(View.GONE);
        findViewById(R.id.btn_verify).setVisibility(View.GONE);
        findViewById(R.id.add_beneficiary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm(true);
            }
        });
        findViewById(R.id.image_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm(false);
            }
        });
        findViewById(R.id.btn_add_benef).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBeneficiary();
            }
        });
        // Shows the extras' name and mobile at once; the check's reply may overwrite them.
        text_remitter_no.setText(remitter + " : " + mobile);
        getBeneficiaries();
    }

    private void getBeneficiaries() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ServiceCallApiMoneyI apiservice = ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        // Sends the username and password saved in preferences, which default to empty strings,
        // along with the sender's mobile.
        Call<SenderValiResponse> call = apiservice.moneyiSendervalidate(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), mobile);
        call.enqueue(new Callback<SenderValiResponse>() {
            @Override
            public void onResponse(Call<SenderValiResponse> call, Response<SenderValiResponse> response) {
                // The progress dialog is closed before any outcome is handled, in both callbacks.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                SenderValiResponse body = response.body();
                // Only ResponseCode 1 with data fills the screen. A body with any other code shows
                // its remarks, and a missing body from a non-2xx reply shows nothing.
                if (body != null && body.getResponseCode() == 1 && body.getData() != null) {
                    remitter = body.getData().getRemitter().getName();
                    text_remitter_no.setText(remitter + " : " + mobile);
                    text_available_limit.setText("Available limit: " + body.getData().getRemitter().getRemaininglimit());
                    // A null beneficiary list keeps the previous one, so the adapter never reads a
                    // null list.
                    if (body.getData().getBeneficiary() != null) {
                        beneficiaries = body.getData().getBeneficiary();
                    }
                    // A new adapter is set on every successful check, which redraws the whole
                    // list.
                    view_beneficiary_list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        @NonNull
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                            // ViewHolder is abstract, hence the empty anonymous subclass.
                            return new RecyclerView.ViewHolder(LayoutInflater.from(BeneficieryActivity.this)
                                    .inflate(R.layout.layout_beneficiary, viewGroup, false)) {
                            };
                        }

                        @Override
                        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
                            // Each bind captures its own beneficiary for the send button's
                            // listener.
                            final MoneyI_Beneficiary beneficiary = beneficiaries.get(i);
                            ((TextView) holder.itemView.findViewById(R.id.text_name)).setText(beneficiary.getName());
                            ((TextView) holder.itemView.findViewById(R.id.text_bank)).setText(beneficiary.getBank() + "(" + beneficiary.getIfsc() + ")");
                            ((TextView) holder.itemView.findViewById(R.id.text_account)).setText(beneficiary.getAccount());
                            // Split transfer is not offered from this screen.
                            holder.itemView.findViewById(R.id.btn_split_transfer).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    transferDialog(beneficiary);
                                }
                            });
                        }

                        @Override
                        public int getItemCount() {
                            return beneficiaries.size();
                        }
                    });
                } else if (body != null) {
                    ConstantClass.displayMessageDialog(BeneficieryActivity.this, "", body.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<SenderValiResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(BeneficieryActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * The form and the list are never shown together.
     */
    private void showForm(boolean show) {
        add_ben.setVisibility(show ? View.VISIBLE : View.GONE);
        view_beneficiary_list.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void addBeneficiary() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ServiceCallApiMoneyI apiservice = ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        // The trimmed form text is sent as entered; nothing is checked on the device before the
        // call.
        Call<BeneRegiResponseData> call = apiservice.beneficiaryregister(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), mobile, edit_beneficiary.getText().toString().trim(),
                edit_account.getText().toString().trim(), edit_ifsc.getText().toString().trim());
        call.enqueue(new Callback<BeneRegiResponseData>() {
            @Override
            public void onResponse(Call<BeneRegiResponseData> call, Response<BeneRegiResponseData> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A returned Beneid is the only sign of success. Any other body, or none, shows
                // the same hint.
                if (response.body() != null && response.body().getBeneid() != null) {
                    showForm(false);
                    // Reloading through the sender check picks up the new beneficiary along with
                    // the rest of the list.
                    getBeneficiaries();
                } else {
                    ConstantClass.displayMessageDialog(BeneficieryActivity.this, "Beneficiary not added",
                            "Check the name, account number and IFSC");
                }
            }

            @Override
            public void onFailure(Call<BeneRegiResponseData> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(BeneficieryActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    private void transferDialog(final MoneyI_Beneficiary beneficiary) {
        View view = getLayoutInflater().inflate(R.layout.layout_transfer_money, null);
        final EditText text_amount = view.findViewById(R.id.text_amount);
        final EditText edit_tpin = view.findViewById(R.id.edit_tpin);
        final View type_imps = view.findViewById(R.id.type_imps);
        final View type_neft = view.findViewById(R.id.type_neft);
        // The dialog is created before the listeners below so they can close it.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        View.OnClickListener typeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view sets the type and gets the highlighted background; the other
                // view gets the plain border.
                transaction_type = v == type_imps ? "IMPS" : "NEFT";
                type_imps.setBackgroundResource(v == type_imps ? R.drawable.violet_button_background : R.drawable.text_view_border);
                type_neft.setBackgroundResource(v == type_neft ? R.drawable.violet_button_background : R.drawable.text_view_border);
            }
        };
        type_imps.setOnClickListener(typeListener);
        type_neft.setOnClickListener(typeListener);
        // Simulates a tap so each dialog opens with IMPS chosen and highlighted, whatever the last
        // dialog used.
        type_imps.performClick();
        view.findViewById(R.id.image_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_send_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. The amount and TPIN are passed on as text, unparsed.
                if (text_amount.getText().toString().isEmpty()) {
                    text_amount.setError("enter amount");
                } else if (edit_tpin.getText().toString().isEmpty()) {
                    edit_tpin.setError("enter tpin");
                } else {
                    // The dialog is closed before the next screen opens, so returning shows the
                    // list rather than the old dialog.
                    alertDialog.dismiss();
                    Intent intent = new Intent(BeneficieryActivity.this, BulkTransactionReportActivity.class);
                    intent.putExtra("NAME", beneficiary.getName());
                    intent.putExtra("BANK", beneficiary.getBank());
                    intent.putExtra("ACCOUNT", beneficiary.getAccount());
                    intent.putExtra("IFSC", beneficiary.getIfsc());
                    intent.putExtra("AMOUNT", text_amount.getText().toString());
                    intent.putExtra("TYPE", transaction_type);
                    intent.putExtra("REMITTER", remitter);
                    intent.putExtra("TPIN", edit_tpin.getText().toString());
                    // BENID ties the transfer to the beneficiary's id from the sender check.
                    intent.putExtra("BENID", beneficiary.getId());
                    intent.putExtra("MOBILE", mobile);
                    startActivity(intent);
                }
            }
        });
        alertDialog.show();
    }
}

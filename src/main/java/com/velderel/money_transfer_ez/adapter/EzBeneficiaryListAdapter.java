/*
 * A RecyclerView adapter that lists money-transfer beneficiaries and runs the transfer,
 * split-transfer, verify and delete flows for each row. Each bound row captures its position in
 * click listeners. The send icon opens a transfer dialog where IMPS or NEFT is written into the
 * shared transaction_type field. A confirmation dialog then hands the row's data to
 * ApiCallSuccess, whose callback swaps the dialog's confirm card for a success card. A successful
 * delete goes through DeleteBenficiaryServiceCall and then asks the host, registered through
 * refreshListListener, to reload the list. Credentials come from PrefUtils under "username" and
 * "password".
 */
package com.velderel.money_transfer_ez.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cdflynn.android.library.checkview.CheckView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.RechargeResponse.RechargeResponse;
import com.velderel.imoney_pojo.transfer.MoneyITrasnferResponse;
import com.velderel.money_transfer_ez.dialog_fragment.BottomSheetMoneyTransferDialogEasy_Pay;
import com.velderel.money_transfer_ez.help.ApiServiceGenerator;
import com.velderel.money_transfer_ez.help.ServiceCallApi;
import com.velderel.money_transfer_ez.pojo.MoneyDeleteRecipientEkoEasyPay;
import com.velderel.money_transfer_ez.pojo.money_transfer.MoneyTransferEkoEasy_Pay;
import com.velderel.money_transfer_ez.pojo.recipient_listezmoney.Beneficiary;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;
import com.velderel.services.ServiceCallApiMoneyI;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EzBeneficiaryListAdapter extends RecyclerView.Adapter<EzBeneficiaryListAdapter.MyViewHolder> {

    /**
     * In practice this must be an AppCompatActivity: progress dialogs cast it to Activity, and the
     * split-transfer sheet casts it to AppCompatActivity to get its fragment manager.
     */
    private Context context;
    /**
     * Held by reference and indexed by the positions captured in each row's listeners, so list
     * changes must be followed by a notify call before the next bind.
     */
    private List<Beneficiary> list_beneficiary;
    private String remitterID;
    private String remitter_name;
    /**
     * This single field is shared by every transfer dialog. select_imps and select_neft overwrite
     * it, and the Yes handler reads it, so it holds whichever type was tapped last in any dialog.
     */
    String transaction_type="";
    /**
     * Sent as the mobile number in the ServiceCallApiMoneyI calls and in the split-transfer sheet.
     * The ServiceCallApi calls read "ez_mobile_no" from preferences instead.
     */
    private String mobile;
    /**
     * Views of the transfer dialog's success card, kept at adapter level so the asynchronous
     * transfer callbacks can fill them. Each newly opened dialog overwrites them, so a callback
     * writes into the most recently opened dialog.
     */
    private TextView text_name,text_account,text_bank,text_ifsc,txtDesc,txtDesc_text,text_pan;

    /**
     * remitter_name is later passed as RemitterName to the transfer and verification requests.
     */
    public EzBeneficiaryListAdapter(Context context, List<Beneficiary> list_beneficiary,String mobile,String remitter_name) {
        this.context = context;
        this.list_beneficiary = list_beneficiary;
        this.mobile=mobile;
        this.remitter_name=remitter_name;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_beneficiary,viewGroup,false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // i is final and captured by every listener below, so each listener acts on the item at
        // that position as the list stood at bind time.
        myViewHolder.text_name.setText(list_beneficiary.get(i).getBeneficiaryName());
        // Bank and IFSC are shown together, e.g. a bank "ABC" with IFSC "X1" displays as
        // "ABC(X1)".
        myViewHolder.text_bank.setText(list_beneficiary.get(i).getBankName()+"("+list_beneficiary.get(i).getIFSC()+")");
        myViewHolder.text_account.setText(list_beneficiary.get(i).getAccountNumber());

        // The verify button is hidden on every row. Its listener further down is still attached.
        myViewHolder.btn_verify.setVisibility(View.GONE);

        // Builds a fresh transfer dialog on each tap, with its own views and listeners.
        myViewHolder.btn_send.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // A null root is used because the AlertDialog hosts the view through setView.
                final View dialogView = LayoutInflater.from(EzBeneficiaryListAdapter.this.context).inflate(R.layout.layout_transfer_money, null);

                final ImageView imageView=dialogView.findViewById(R.id.image_delete);
                final CheckView check=dialogView.findViewById(R.id.check);
                final Button btn_send_money=dialogView.findViewById(R.id.btn_send_money);
                final CardView card_success=dialogView.findViewById(R.id.card_success);
                final CardView card_confirm=dialogView.findViewById(R.id.card_confirm);

                TextView text_done=dialogView.findViewById(R.id.text_done);
                TextView text_beneficiary=dialogView.findViewById(R.id.text_beneficiary);
                TextView text_account_no=dialogView.findViewById(R.id.text_account_no);
                TextView text_bank_=dialogView.findViewById(R.id.text_bank_);
                TextView text_ifsc_=dialogView.findViewById(R.id.text_ifsc_);
                final EditText text_amount=dialogView.findViewById(R.id.text_amount);
                final EditText edit_tpin=dialogView.findViewById(R.id.edit_tpin);
                final LinearLayout type_imps=dialogView.findViewById(R.id.type_imps);
                final LinearLayout type_neft=dialogView.findViewById(R.id.type_neft);
                final TextView text_imps=dialogView.findViewById(R.id.text_imps);
                final TextView text_neft=dialogView.findViewById(R.id.text_neft);

                // These assignments replace the adapter fields with this dialog's views. Any
                // earlier dialog's success card stops receiving results.
                text_name=dialogView.findViewById(R.id.text_name);
                txtDesc=dialogView.findViewById(R.id.txtDesc);
                txtDesc_text=dialogView.findViewById(R.id.txtDesc_text);
                text_account=dialogView.findViewById(R.id.text_account);
                text_bank=dialogView.findViewById(R.id.text_bank);
                text_ifsc=dialogView.findViewById(R.id.text_ifsc);
                text_pan=dialogView.findViewById(R.id.text_pan);

                AlertDialog.Builder builder=new AlertDialog.Builder(EzBeneficiaryListAdapter.this.context);
                final AlertDialog alertDialog=builder.create();
                alertDialog.setView(dialogView);
                alertDialog.show();
                // The window is only available once the dialog is created. ADJUST_RESIZE lets the
                // dialog shrink when the keyboard opens, so it does not cover the amount and TPIN
                // fields.
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Only outside touches are blocked. The close icon, the done text and the back key
                // still dismiss the dialog.
                alertDialog.setCanceledOnTouchOutside(false);

                text_beneficiary.setText(list_beneficiary.get(i).getBeneficiaryName());
                text_account_no.setText(list_beneficiary.get(i).getAccountNumber());
                text_bank_.setText(list_beneficiary.get(i).getBankName());
                text_ifsc_.setText(list_beneficiary.get(i).getIFSC());

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                // The two local listeners act as a toggle: each one highlights its own option,
                // resets the other and sets transaction_type. Everything runs only on API 16 and
                // up, where View.setBackground exists. On older devices, tapping leaves
                // transaction_type unchanged.
                class select_imps implements View.OnClickListener {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                            type_imps.setBackground(EzBeneficiaryListAdapter.this.context.getResources().getDrawable(R.drawable.violet_button_background));
                            text_imps.setTextColor(Color.WHITE);
                            type_neft.setBackground(EzBeneficiaryListAdapter.this.context.getResources().getDrawable(R.drawable.border_edittext));
                            text_neft.setTextColor(Color.BLACK);
                            transaction_type = "IMPS";
                        }
                    }
                }
                class select_neft implements View.OnClickListener {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                            type_neft.setBackground(EzBeneficiaryListAdapter.this.context.getResources().getDrawable(R.drawable.violet_button_background));
                            text_neft.setTextColor(Color.WHITE);
                            type_imps.setBackground(EzBeneficiaryListAdapter.this.context.getResources().getDrawable(R.drawable.border_edittext));
                            text_imps.setTextColor(Color.BLACK);
                            transaction_type = "NEFT";
                        }
                    }
                }
                type_imps.setOnClickListener(new select_imps());
                type_neft.setOnClickListener(new select_neft());
                // This simulated click selects IMPS by default, so transaction_type is "IMPS"
                // whenever the dialog opens on API 16 or higher.
                type_imps.performClick();
                
                // The confirmation text uses the amount as typed at this moment, even when it is
                // empty, e.g. "Are you sure to transfer Rs  ? ".
                btn_send_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder=new AlertDialog.Builder(EzBeneficiaryListAdapter.this.context);
                        builder.setTitle("Transfer Confirmation");
                        builder.setMessage("Are you sure to transfer Rs "+text_amount.getText().toString()+" ? ");
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i1) {
                                // Validation runs only after Yes is pressed, checking TPIN first
                                // and then amount. The confirmation closes, and the error appears
                                // on the field in the still-open transfer dialog. Non-empty input
                                // is not checked for being numeric.
                                if(edit_tpin.getText().toString().isEmpty()){
                                    edit_tpin.setError("enter tpin");
                                    edit_tpin.requestFocus();
                                }else if(text_amount.getText().toString().isEmpty()){
                                    text_amount.setError("enter amount");
                                    text_amount.requestFocus();
                                }else{
                                    // A null bank name is replaced by a single space before it is
                                    // sent.
                                    String bankname;
                                    if(list_beneficiary.get(i).getBankName()==null){
                                        bankname=" ";
                                    }else{
                                        bankname = list_beneficiary.get(i).getBankName();
                                    }

                                    // The transaction type is read here, when Yes is pressed, not
                                    // when the dialog opened.
                                    ApiCallSuccess(alertDialog,list_beneficiary.get(i).getBeneficiaryCode(),
                                            list_beneficiary.get(i).getAccountNumber(),
                                            list_beneficiary.get(i).getIFSC(),
                                            list_beneficiary.get(i).getBeneficiaryName(),
                                            bankname,
                                            remitter_name,text_amount.getText().toString(),transaction_type,edit_tpin.getText().toString(),
                                            card_confirm,card_success,check);
                                }
                            }
                        });
                        AlertDialog alertDialog1 = builder.create();
                        alertDialog1.show();
                    }
                });
                // The done text sits on the success card and closes the whole transfer dialog.
                text_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });



            }
        });
        // Opens the split-transfer bottom sheet for this beneficiary and the remitter mobile,
        // tagged "split_transfer".
        myViewHolder.btn_split_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetMoneyTransferDialogEasy_Pay.newInstance(list_beneficiary.get(i), mobile)
                        .show(((AppCompatActivity) context).getSupportFragmentManager(), "split_transfer");
            }
        });
        // A tap anywhere on the card reuses the send icon's listener, so both open the same
        // transfer dialog.
        myViewHolder.card_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myViewHolder.btn_send.performClick();
            }
        });
        myViewHolder.btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is compared in lowercase with "verified". Once verifyRecipient has set
                // the text to "Verified", later taps show a message instead of calling the service
                // again.
                if(!myViewHolder.btn_verify.getText().toString().toLowerCase().equals("verified")){
                    verifyRecipient(list_beneficiary.get(i).getBeneficiaryCode(),
                            list_beneficiary.get(i).getAccountNumber(),
                            list_beneficiary.get(i).getIFSC(),
                            list_beneficiary.get(i).getBeneficiaryName(),
                            list_beneficiary.get(i).getBankName(),remitter_name,myViewHolder.btn_verify);
                }else{
                    ConstantClass.displayMessageDialog(context,"","Already verified beneficiary");
                }
            }
        });
        // Deletion asks for confirmation first. Yes sends the beneficiary code to
        // DeleteBenficiaryServiceCall.
        myViewHolder.delete_beneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setTitle("Delete Beneficiary");
                builder.setMessage("Are you sure to delete beneficiary?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i1) {
                        DeleteBenficiaryServiceCall(list_beneficiary.get(i).getBeneficiaryCode());
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialog=builder.create();
                alertDialog.show();

            }
        });
    }

    /**
     * Posts a transfer through ServiceCallApiMoneyI using the adapter's mobile and the given
     * remitter name. When getResponseCode() is 1, it fills the success card the same way
     * ApiCallSuccess does. Any other code shows the remarks.
     */
    private void sendmoneyToRecipient(final AlertDialog alertDialog, String rptid, final String account, final String ifsc, final String recipient_name, String bank_name, final String RemitterName, String amount, String type, String Tpin, final CardView card_confirm, final CardView card_success, final CheckView check) {
        final ProgressDialog progressDialog=CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();
        ServiceCallApiMoneyI apiservice= ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        Call<MoneyITrasnferResponse> call=apiservice.moneytransfer(PrefUtils.getFromPrefs(context,"username",""),
                PrefUtils.getFromPrefs(context,"password",""),mobile,RemitterName,bank_name,
                rptid,Tpin,recipient_name,account,ifsc,type,amount);
        call.enqueue(new Callback<MoneyITrasnferResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<MoneyITrasnferResponse> call, Response<MoneyITrasnferResponse> response) {
                // The spinner is closed before the body is inspected, so it goes away even when
                // the body is null and nothing else is shown.
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if(response.body()!=null){
                    if(response.body().getResponseCode()==1){
                        text_name.setText(recipient_name);
                        text_account.setText(account);
                        text_bank.setText(bank_name);
                        text_ifsc.setText(ifsc);
                        txtDesc.setText(response.body().getStatus());
                        txtDesc_text.setText(response.body().getRemarks());
                        text_pan.setText("Amount: "+amount);
                        card_confirm.setVisibility(View.GONE);
                        card_success.setVisibility(View.VISIBLE);
                        check.check();
                    }else{
                        ConstantClass.displayMessageDialog(context,"Response",response.body().getRemarks());
                    }
                }
            }
            @Override
            public void onFailure(Call<MoneyITrasnferResponse> call, Throwable t) {
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(context,"Server Problem",t.getMessage());
            }
        });

    }

    /**
     * Requests removal of a recipient. When the response code is "1", it shows an OTP dialog whose
     * button passes the typed OTP and the same recipient id to confirmRemoveBeneficiary.
     */
    private void removeRecipient(final String rptid) {
        final ProgressDialog progressDialog=CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();
        HashMap<String,String> body=new HashMap<>();
        body.put("UserName",PrefUtils.getFromPrefs(context,"username",""));
        body.put("Password",PrefUtils.getFromPrefs(context,"password",""));
        body.put("MobileNumber",mobile);
        body.put("RemitterID",remitterID);
        body.put("RecipientID",rptid);
        ServiceCallApiMoneyI apiservice= ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        // The request carries username, password, the adapter's mobile, the recipient id and the
        // "senderId" preference.
        Call<RechargeResponse> call=apiservice.Recepientrecipientremove(PrefUtils.getFromPrefs(context,"username",""),
                PrefUtils.getFromPrefs(context,"password",""),mobile, rptid,PrefUtils.getFromPrefs(context,"senderId",""));
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if(response.body()!=null){
                    // Here the response code is compared as the string "1", while the transfer
                    // response compares an int.
                    if(response.body().getmResponseCode().equals("1")){
                        final View mView = ((Activity) EzBeneficiaryListAdapter.this.context).getLayoutInflater().inflate(R.layout.layout_otp_beneficiary, null);
                        final EditText edit_otp_number=mView.findViewById(R.id.edit_otp_number);
                        Button btn_send_otp=mView.findViewById(R.id.btn_send_otp);
                        ImageView image_delete=mView.findViewById(R.id.image_cancel);
                        AlertDialog.Builder builder=new AlertDialog.Builder(EzBeneficiaryListAdapter.this.context);
                        final AlertDialog alertDialog=builder.create();
                        alertDialog.setView(mView);
                        alertDialog.show();
                        // Not cancelable, so only the cancel icon or the send button closes this
                        // OTP dialog.
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        image_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        btn_send_otp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog closes before confirmation. The OTP is passed exactly
                                // as typed, including an empty string.
                                alertDialog.dismiss();
                                confirmRemoveBeneficiary(rptid,edit_otp_number.getText().toString());
                            }
                        });
                    }else{
                        ConstantClass.displayMessageDialog(context,"",response.body().getRemarks());
                    }
                }

            }
            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(context,"Server Problem",t.getMessage());
            }
        });

    }

    /**
     * Deletes a beneficiary through ServiceCallApi after hiding the keyboard. It identifies the
     * remitter by the "ez_mobile_no" preference, not by the adapter's mobile field.
     */
    private void DeleteBenficiaryServiceCall(final String beneficiaryCode) {

        ApplicationConstant.hideKeypad((Activity)context);

        final ProgressDialog progressDialog; progressDialog = CustomProgressDialog.getDialogue((Activity) context);

        progressDialog.show();

        final String UserName = PrefUtils.getFromPrefs(context, "username", "");
        final String Password = PrefUtils.getFromPrefs(context, "password", "");

        new ApiServiceGenerator();
        final ServiceCallApi restService = ApiServiceGenerator.createService(ServiceCallApi.class);

        Call<MoneyDeleteRecipientEkoEasyPay> deleteCall = restService.getDelete_Bene_EasyPay(UserName, Password,
                PrefUtils.getFromPrefs(context, "ez_mobile_no", ""), beneficiaryCode);


        deleteCall.enqueue(new Callback<MoneyDeleteRecipientEkoEasyPay>() {
            @Override
            public void onResponse(Call<MoneyDeleteRecipientEkoEasyPay> call, Response<MoneyDeleteRecipientEkoEasyPay> response) {
                // The body is read once and reused. Retrofit gives a null body for non-2xx
                // responses, which the last branch handles.
                final MoneyDeleteRecipientEkoEasyPay moneyDeleteRecipientEkoEasyPay = response.body();
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Success is matched case-insensitively, so "SUCCESS" and "success" both count.
                // Only this branch asks the host to reload the list.
                if (moneyDeleteRecipientEkoEasyPay != null && moneyDeleteRecipientEkoEasyPay.getStatus().equalsIgnoreCase("Success")) {
                    ApplicationConstant.DisplayMessageForDialog(context, moneyDeleteRecipientEkoEasyPay.getStatus(), moneyDeleteRecipientEkoEasyPay.getRemarks());
                    refreshBeneficiaryList.refreshList();

                } else if (moneyDeleteRecipientEkoEasyPay != null) {
                    ApplicationConstant.DisplayMessageForDialog(context, moneyDeleteRecipientEkoEasyPay.getStatus(), moneyDeleteRecipientEkoEasyPay.getRemarks());
                } else {
                    // Without a body, the HTTP code and message are shown, e.g. "404" as the
                    // title.
                    ApplicationConstant.DisplayMessageForDialog(context, response.code() + "", response.message());
                }
            }

            // A network failure only closes the spinner; no message is shown.
            @Override
            public void onFailure(Call<MoneyDeleteRecipientEkoEasyPay> call, Throwable t) {

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends a verification request for the recipient. The outcome is shown in a message dialog,
     * and the button is recoloured and relabelled. The button only changes on API 23 and up, since
     * Context.getColor was added in that version.
     */
    private void verifyRecipient(String rptid, String account, String ifsc, String recipient_name, String bank_name, String RemitterName, final Button verify) {
        final ProgressDialog progressDialog=CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();
        ServiceCallApiMoneyI apiservice=ApiService.getApiClient().create(ServiceCallApiMoneyI.class);

        Call<RechargeResponse> call=apiservice.Recepientrecipientverification(PrefUtils.getFromPrefs(context,"username","")
                ,PrefUtils.getFromPrefs(context,"password",""),bank_name,rptid,mobile,recipient_name
                ,account,RemitterName,ifsc);
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if(response.body()!=null){
                    if(response.body().getmResponseCode().equals("1")){
                        ConstantClass.displayMessageDialog(context,"",response.body().getRemarks());
                        // The "Verified" label set here is what the verify listener checks to skip
                        // repeat calls.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                            verify.setBackgroundColor(context.getColor(R.color.green));
                            verify.setText("Verified");
                        }
                    }else{
                        ConstantClass.displayMessageDialog(context,"",response.body().getRemarks());
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                            // A failed verification resets the label to "Verify", so the next tap
                            // tries again.
                            verify.setBackgroundColor(context.getColor(R.color.orange));
                            verify.setText("Verify");
                        }
                    }
                }

            }
            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(context,"Server Problem",t.getMessage());
            }
        });

    }

    /**
     * Confirms a pending removal with the OTP and the "senderId" preference. A "1" response shows
     * the remarks and asks the host to reload the list.
     */
    private void confirmRemoveBeneficiary(String rptid, String otp) {
        final ProgressDialog progressDialog=CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();
        HashMap<String,String> body=new HashMap<>();
        body.put("UserName",PrefUtils.getFromPrefs(context,"username",""));
        body.put("Password",PrefUtils.getFromPrefs(context,"password",""));
        body.put("MobileNumber",mobile);
        body.put("RemitterID",remitterID);
        body.put("RecipientID",rptid);
        body.put("OTP",otp);
        ServiceCallApiMoneyI apiservice= ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        Call<RechargeResponse> call=apiservice.Recepientrecipientremoveconfirm(PrefUtils.getFromPrefs(context,"username",""),
                PrefUtils.getFromPrefs(context,"password",""),mobile,otp,PrefUtils.getFromPrefs(context,"senderId",""),rptid);
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if(response.body()!=null){
                    if(response.body().getmResponseCode().equals("1")){
                        ConstantClass.displayMessageDialog(context,"",response.body().getRemarks());
                        refreshBeneficiaryList.refreshList();
                    }else{
                        ConstantClass.displayMessageDialog(context,"",response.body().getRemarks());
                    }
                }

            }
            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(context,"Server Problem",t.getMessage());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so changes made elsewhere must be followed by
        // a notify call before rows are rebound.
        return list_beneficiary.size();
    }

    /**
     * Looks up each row's views once per inflated row, so binding only sets text and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView text_name,text_bank,text_account;
        private ImageView btn_send;
        private CardView card_transfer;
        private ImageView delete_beneficiary;
        private Button btn_verify, btn_split_transfer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text_name=itemView.findViewById(R.id.text_name);
            text_bank=itemView.findViewById(R.id.text_bank);
            text_account=itemView.findViewById(R.id.text_account);
            btn_send=itemView.findViewById(R.id.btn_send);
            card_transfer=itemView.findViewById(R.id.card_transfer);
            delete_beneficiary=itemView.findViewById(R.id.delete_beneficiary);
            btn_verify=itemView.findViewById(R.id.btn_verify);
            btn_split_transfer=itemView.findViewById(R.id.btn_split_transfer);
        }
    }
    
    /**
     * Implemented by the host so that successful deletions can trigger a fresh load of
     * beneficiaries.
     */
    public interface RefreshBeneficiaryList {
        void refreshList();
    }
    private RefreshBeneficiaryList refreshBeneficiaryList;

    /**
     * Must be called before any deletion can succeed, because both success paths call refreshList
     * on the stored listener.
     */
    public void refreshListListener(RefreshBeneficiaryList refreshBeneficiaryList) {
        this.refreshBeneficiaryList = refreshBeneficiaryList;
    }

    /**
     * Sends the transfer through ServiceCallApi with stored credentials, the "ez_mobile_no"
     * preference and the beneficiary code, amount, type, name, account, IFSC and TPIN. On success
     * it turns the given confirm card into the success card.
     */
    private void ApiCallSuccess(final AlertDialog alertDialog, String rptid, final String account, final String ifsc, final String recipient_name, final String bank_name, final String RemitterName, String amount, String type,
                                String Tpin, final CardView card_confirm, final CardView card_success, final CheckView check) {

        final ProgressDialog progressDialog; progressDialog = CustomProgressDialog.getDialogue((Activity) context);

        progressDialog.show();
        final String UserName = PrefUtils.getFromPrefs(context, "username", "");
        final String Password = PrefUtils.getFromPrefs(context, "password", "");
        new ApiServiceGenerator();
        final ServiceCallApi restService = ApiServiceGenerator.createService(ServiceCallApi.class);

        Call<MoneyTransferEkoEasy_Pay> transferCall = restService.transferMoney_Easy_Pay_bulk(UserName, Password,
                PrefUtils.getFromPrefs(context, "ez_mobile_no", ""), rptid, amount, type,recipient_name,account,ifsc,Tpin);

        transferCall.enqueue(new Callback<MoneyTransferEkoEasy_Pay>() {
            @Override
            public void onResponse(Call<MoneyTransferEkoEasy_Pay> call, Response<MoneyTransferEkoEasy_Pay> response) {

                // Retrofit gives a null body for non-2xx responses, which leads to the Toast
                // branch below.
                MoneyTransferEkoEasy_Pay transferResponse= response.body();

                if (transferResponse != null) {
                    // status "1" and "2" are both shown as a completed transfer
                    if (transferResponse.getResponseStatus().equals("1") || transferResponse.getResponseStatus().equals("2")) {
                        // These fields point at the most recently opened transfer dialog, which
                        // matches this call unless another dialog was opened while it was pending.
                        text_name.setText(recipient_name);
                        text_account.setText(account);
                        text_bank.setText(bank_name);
                        text_ifsc.setText(ifsc);
                        txtDesc.setText(response.body().getStatus());
                        txtDesc_text.setText(response.body().getRemarks());
                        text_pan.setText("Amount: "+amount);
                        card_confirm.setVisibility(View.GONE);
                        card_success.setVisibility(View.VISIBLE);
                        // The check animation plays only after the success card has been made
                        // visible.
                        check.check();
                    }else{
                        ConstantClass.displayMessageDialog(context,"Response",response.body().getRemarks());
                    }
                } else {
                    // Without a body, only the HTTP status message is shown, briefly as a Toast.
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
                // In this callback the spinner closes after the result is handled, unlike the
                // other callbacks, which close it first.
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<MoneyTransferEkoEasy_Pay> call, Throwable t) {

                // A failed transfer call closes the progress dialog and shows the failure. The
                // confirm card stays visible.
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(context,"Server Problem",t.getMessage());
            }
        });
    }

}

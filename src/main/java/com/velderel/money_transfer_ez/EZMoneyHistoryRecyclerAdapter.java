/*
 * Shows money-transfer history records, one card per record, and lets the user act on single
 * transfers. onBindViewHolder fills a card from an EkoMoneyData item, colours it by status and
 * shows bank details only for statuses other than Pending, Reversal and failure. A Check button
 * calls CheckTransactionStatus. On "Refund Pending" rows, a re-initiate button calls
 * CallReiniateTransaction, which on success opens DisplayOTPDialog so the user can submit the
 * refund OTP. All three requests run asynchronously through Retrofit, send the stored username and
 * password, and share the progressDialog and restService fields.
 */
package com.velderel.money_transfer_ez;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velderel.R;
import com.velderel.money_transfer_ez.help.ApiServiceGenerator;
import com.velderel.money_transfer_ez.help.ServiceCallApi;
import com.velderel.money_transfer_ez.pojo.history.EkoMoneyData;
import com.velderel.money_transfer_ez.pojo.refund_otp.RefundOTPEasy_Pay;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApplicationConstant;
import com.velderel.services.ConvertData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EZMoneyHistoryRecyclerAdapter extends RecyclerView.Adapter<EZMoneyHistoryRecyclerAdapter.ViewHolder> {
    /**
     * Must be an Activity: every request casts it to Activity to build the progress dialog, so any
     * other Context type throws ClassCastException on the first tap.
     */
    private Context mContext;

    /**
     * Holds the caller's list by reference, not a copy. Both the item count and every binding read
     * it directly.
     */
    List<EkoMoneyData> transDetails;

    /**
     * Hosts the result message dialogs and the OTP dialog, and is the target for hiding the
     * keypad.
     */
    private Activity activity;
    /**
     * Each request replaces this field. Callbacks read it when they finish, so they dismiss
     * whichever dialog is current at that moment, which may not be the one their own request
     * showed.
     */
    ProgressDialog progressDialog;
    ServiceCallApi restService;
    PrefUtils prefs;

    public EZMoneyHistoryRecyclerAdapter(Context context, List<EkoMoneyData> transDetails,Activity activity) {
        mContext = context;
        this.transDetails = transDetails;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_transaction_history_easypay, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The amount is prefixed with the currency string resource and a space.
        holder.mTxtAmount.setText(mContext.getString(R.string.Rs) + " " + transDetails.get(position).getAmount());
        holder.mTxtDate.setText(ConvertData.changeDateFormat(transDetails.get(position).getAddDate()));
        holder.mTxtTime.setText("Ack No #"+transDetails.get(position).getAckNo());
        holder.mTxtOPRID.setText("Sender No :" +transDetails.get(position).getRemitterCode());
        holder.mTxtNumber1.setText("Ben Code : "+transDetails.get(position).getBeneficiaryCode());
        holder.mTxtStatus.setText(transDetails.get(position).getStatus());
        holder.mTxtOrderDetails.setText("Trx Id: "+transDetails.get(position).getSessionId());

        // The URL field picks the transfer type: "58" gives IMPS and "127" gives NEFT, compared
        // without regard to case. Any other value blanks the label, which is needed because a
        // recycled card would otherwise keep the previous row's text.
        if(transDetails.get(position).getURL().equalsIgnoreCase("58")){
            holder.mtxttype.setText("IMPS");
        } else if (transDetails.get(position).getURL().equalsIgnoreCase("127")){
            holder.mtxttype.setText("NEFT");
        } else {
            holder.mtxttype.setText("");
        }
        // "Pending" and "Reversal" are matched exactly, while "failure" is matched without regard
        // to case. Every branch sets both colours and visibilities because recycled holders keep
        // the previous row's state. For example, "Refund Pending" does not equal "Pending", so it
        // falls to the last branch and shows green with the bank details visible.
        if (transDetails.get(position).getStatus().equals("Pending")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
            holder.mTxtAmount.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
            holder.mTxtBankName1.setVisibility(View.GONE);
            holder.mTxtAccountNumber.setVisibility(View.GONE);
            holder.mtxtUTRNo.setVisibility(View.GONE);
            holder.mTxtRemark.setVisibility(View.GONE);

        }
        else if (transDetails.get(position).getStatus().equals("Reversal")) {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.mTxtAmount.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.mTxtBankName1.setVisibility(View.GONE);
            holder.mTxtAccountNumber.setVisibility(View.GONE);
            holder.mtxtUTRNo.setVisibility(View.GONE);
            holder.mTxtRemark.setVisibility(View.GONE);

        }
        else if(transDetails.get(position).getStatus().equalsIgnoreCase("failure")){
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.mTxtAmount.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.mTxtBankName1.setVisibility(View.GONE);
            holder.mTxtAccountNumber.setVisibility(View.GONE);
            holder.mtxtUTRNo.setVisibility(View.GONE);
            holder.mTxtRemark.setVisibility(View.GONE);
        }
        else {
            // Every other status, including "Success" and "Initiated", is drawn as completed. The
            // UTR line comes from getAckNo, the bank from param5, the account from param2 and the
            // remark from the response message.
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.mTxtAmount.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.mTxtBankName1.setVisibility(View.VISIBLE);
            holder.mTxtAccountNumber.setVisibility(View.VISIBLE);
            holder.mtxtUTRNo.setVisibility(View.VISIBLE);
            holder.mtxtUTRNo.setText("UTR No:"+transDetails.get(position).getAckNo());
            holder.mTxtBankName1.setText("Bank Name:"+transDetails.get(position).getParam5());
            holder.mTxtAccountNumber.setText("Account Number : "+transDetails.get(position).getParam2());
            holder.mTxtRemark.setVisibility(View.VISIBLE);
            holder.mTxtRemark.setText("Remark:"+transDetails.get(position).getResponseMsg());
        }

        // The complaint link is always hidden, and the receiver line from param1 is always shown.
        holder.mTxtRaiseComplain.setVisibility(View.GONE);
        holder.mTxtAcNo.setVisibility(View.VISIBLE);
        holder.mTxtAcNo.setText("Receiver :"+transDetails.get(position).getParam1());

        // Only an exact "Refund Pending" status offers re-initiation.
        if (transDetails.get(position).getStatus().equals("Refund Pending")){
            holder.mTxtReIniate.setVisibility(View.VISIBLE);
        }else {
            holder.mTxtReIniate.setVisibility(View.GONE);
        }
        // The listener is installed again on every bind, so a recycled view acts on the item it
        // currently shows. It captures this bind's position and sends that item's getTranRefNo.
        holder.mTxtReIniate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallReiniateTransaction(transDetails.get(position).getTranRefNo());
            }
        });

        if (transDetails.get(position).getStatus().equals("Initiated") || transDetails.get(position).getStatus().equals("Pending") || transDetails.get(position).getStatus().equals("Success") || transDetails.get(position).getStatus().equals("Refund Pending")) {
            holder.mTxtCheckStatus.setVisibility(View.GONE);
        }else {
            holder.mTxtCheckStatus.setVisibility(View.GONE);
        }
        holder.mTxtCheckStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckTransactionStatus(transDetails.get(position).getTranRefNo());
            }
        });


        // This test sets the Check button's final visibility: shown for Initiated, Pending,
        // Success and Refund Pending, hidden for everything else.
        if (transDetails.get(position).getStatus().equals("Initiated") || transDetails.get(position).getStatus().equals("Pending") || transDetails.get(position).getStatus().equals("Success") || transDetails.get(position).getStatus().equals("Refund Pending")) {
            holder.mTxtCheckStatus.setVisibility(View.VISIBLE);
        }else {
            holder.mTxtCheckStatus.setVisibility(View.GONE);
        }
        holder.mTxtCheckStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckTransactionStatus(transDetails.get(position).getTranRefNo());
            }
        });
        // The button is styled in code on every bind: white centred text on the button_shape
        // background, with the label padded by spaces.
        holder.mTxtCheckStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        holder.mTxtCheckStatus.setGravity(Gravity.CENTER);
        holder.mTxtCheckStatus.setText("  Check  ");
        holder.mTxtCheckStatus.setBackgroundResource(R.drawable.button_shape);
    }

    /**
     * Shows a progress dialog and asks the server for the status of tranRefNo. The answer appears
     * in a message dialog titled "Success" or "Failed" with the server's remarks.
     */
    private void CheckTransactionStatus(String tranRefNo) {

        progressDialog = CustomProgressDialog.getDialogue((Activity)mContext);
        progressDialog.show();
        new ApiServiceGenerator();
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        // Credentials are read from preferences on each call. A missing key sends an empty string.
        Call<RefundOTPEasy_Pay> objbanklist = restService.checkTrransactionStatus_Easy_Pay(PrefUtils.getFromPrefs(mContext,"username",""),PrefUtils.getFromPrefs(mContext,"password",""),tranRefNo);
        objbanklist.enqueue(new Callback<RefundOTPEasy_Pay>() {
            @Override
            public void onResponse(Call<RefundOTPEasy_Pay> call, Response<RefundOTPEasy_Pay> response) {
                RefundOTPEasy_Pay refundOTP = response.body();
                // There are three outcomes. A body with status "Success" gives a success dialog. A
                // body with any other status gives "Failed". No body, as Retrofit returns for
                // non-2xx responses, shows the HTTP code as the title and the HTTP message as the
                // text.
                if(refundOTP != null && refundOTP.getStatus().equals("Success")) {
                    ApplicationConstant.DisplayMessageDialog(activity, "Success", refundOTP.getRemarks());
                } else if (refundOTP != null) {
                    ApplicationConstant.DisplayMessageDialog(activity, "Failed", refundOTP.getRemarks());
                } else {
                    ApplicationConstant.DisplayMessageDialog(activity, response.code() + "", response.message());
                }
                // The spinner is dismissed after the result dialog is shown. The isShowing check
                // keeps a second dismiss from acting on a dialog that is already gone.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RefundOTPEasy_Pay> call, Throwable t) {
                // A network or parsing failure only removes the spinner and shows no message.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * First refund step: asks the server to issue a refund OTP for txnId. On "Success", the
     * returned getData().getTid() becomes the clientRefId that the OTP dialog sends back with the
     * code.
     */
    private void CallReiniateTransaction(final String txnId) {

        progressDialog = CustomProgressDialog.getDialogue((Activity)mContext);
        progressDialog.show();
        new ApiServiceGenerator();
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<RefundOTPEasy_Pay> objbanklist = restService.getRefundOTP_Easy_Pay(PrefUtils.getFromPrefs(mContext,"username",""),PrefUtils.getFromPrefs(mContext,"password",""),txnId);
        objbanklist.enqueue(new Callback<RefundOTPEasy_Pay>() {
            @Override
            public void onResponse(Call<RefundOTPEasy_Pay> call, Response<RefundOTPEasy_Pay> response) {
                RefundOTPEasy_Pay refundOTP = response.body();
                if(refundOTP != null && refundOTP.getStatus().equals("Success")) {
                    // txnId is final so the callback can hand it to the OTP dialog together with
                    // the tid from this response.
                    DisplayOTPDialog(txnId, refundOTP.getData().getTid());
                } else if (refundOTP != null) {
                    ApplicationConstant.DisplayMessageDialog(activity, "Failed", refundOTP.getRemarks());
                } else {
                    ApplicationConstant.DisplayMessageDialog(activity, response.code() + "", response.message());
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RefundOTPEasy_Pay> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return transDetails.size();
    }

    /**
     * Replaces the list reference and redraws every row. Later changes to temp show up on the next
     * notify, because the adapter keeps the caller's list.
     */
    public void updateList(List<EkoMoneyData> temp) {
        this.transDetails = temp;
        notifyDataSetChanged();
    }

    /**
     * Finds each card view once at creation so that binding does not search the view tree while
     * scrolling.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout mTransLayout;
        private TextView mTxtNumber, mTxtNumber1, mTxtAmount, mTxtDate, mTxtOrderDetails, mTxtStatus;
        private TextView mTxtOPRID;
        private TextView mTxtAcNo;
        private TextView mTxtTime;
        private RelativeLayout mAmountLayout;
        private TextView mTxtRaiseComplain, mTxtRaiseComplain1, mTxtOpeningBalance;
        private LinearLayout mNewComplaintLayout;
        private TextView mTxtOrder;
        private final TextView mtxttype;
        private final TextView mtxtUTRNo;
        private ImageView mImageOperator;
        private TextView mTxtBankName1;
        private TextView mTxtAccountNumber;
        private TextView mTxtReIniate;
        TextView Txtmsg;
        private TextView mTxtCheckStatus;
        private TextView mTxtRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtOrderDetails = itemView.findViewById(R.id.txtOrderDetails);
            mTxtStatus = itemView.findViewById(R.id.txtStatus);
            mTransLayout = itemView.findViewById(R.id.transLayout);
            mTxtDate = itemView.findViewById(R.id.txtDate);
            mTxtNumber = itemView.findViewById(R.id.txtNumber);
            mTxtOPRID = itemView.findViewById(R.id.RemiterCode);
            mImageOperator = itemView.findViewById(R.id.imageOperator);
            mTxtNumber1 = itemView.findViewById(R.id.txtNumber1);
            mTxtAmount = itemView.findViewById(R.id.txtAmount);
            mtxtUTRNo = itemView.findViewById(R.id.BankRefNo);
            mtxttype = itemView.findViewById(R.id.RemittanceType);
            mAmountLayout = itemView.findViewById(R.id.amountLayout);
            mTxtRaiseComplain = itemView.findViewById(R.id.txtRaiseComplain);
            mTxtAcNo = itemView.findViewById(R.id.txtAcNo);
            mTxtOpeningBalance = itemView.findViewById(R.id.txtOpeningBalance);
            mTxtTime = itemView.findViewById(R.id.txtTime);
            mTxtCheckStatus = itemView.findViewById(R.id.txtCheckStatus);
            mTxtReIniate = itemView.findViewById(R.id.txtReIniate);
            mNewComplaintLayout = itemView.findViewById(R.id.newComplaintLayout);
            mTxtOrder = itemView.findViewById(R.id.txtOrder);
            mTxtRaiseComplain1 = itemView.findViewById(R.id.txtRaiseComplain1);
            mTxtBankName1=itemView.findViewById(R.id.BankName);
            mTxtAccountNumber=itemView.findViewById(R.id.AccountNumber);
            mTxtRemark = itemView.findViewById(R.id.txtRemark);

        }

        @Override
        public void onClick(View v) {
        }

    }

    /**
     * These fields are reassigned each time DisplayOTPDialog runs, so the verify handler reads the
     * input of the most recently opened dialog.
     */
    private EditText mOtpET;
    private TextView mOtpVerificationTV;
    private Button mVerifyOtpBtn, mResendOtpBtn;

    /**
     * Second refund step: collects the OTP and sends it with txnId and clientRefId for
     * verification.
     */
    private void DisplayOTPDialog(final String txnId, final String clientRefId) {
        LayoutInflater li = activity.getLayoutInflater();
        View dialoglayout = li.inflate(R.layout.dialog_confirm, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Confirm OTP")
                .setCancelable(false)
                .setView(dialoglayout);

        mVerifyOtpBtn = dialoglayout.findViewById(R.id.verifyOtpBtn);
        mOtpET = dialoglayout.findViewById(R.id.otpET);
        mResendOtpBtn = dialoglayout.findViewById(R.id.resendOtpBtn);

        // The dialog is created before the handlers are wired so they can close it through alert.
        // The resend button is always hidden here.
        final AlertDialog alert = builder.create();
        mResendOtpBtn.setVisibility(View.GONE);
        mVerifyOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationConstant.hideKeypad(activity);
                // Empty or whitespace-only input shows an inline error and sends no request.
                // Otherwise the trimmed text is sent.
                if (TextUtils.isEmpty(mOtpET.getText().toString().trim())) {
                    mOtpET.setError("Enter OTP");
                } else {
                    progressDialog = CustomProgressDialog.getDialogue((Activity)mContext);
                    progressDialog.show();
                    new ApiServiceGenerator();
                    restService = ApiServiceGenerator.createService(ServiceCallApi.class);
                    Call<RefundOTPEasy_Pay> objbanklist = restService.verifyOTPForRefundTransaction_Easy_Pay(PrefUtils.getFromPrefs(mContext,"username",""),PrefUtils.getFromPrefs(mContext,"password",""),txnId,clientRefId,mOtpET.getText().toString().trim());
                    objbanklist.enqueue(new Callback<RefundOTPEasy_Pay>() {
                        @Override
                        public void onResponse(Call<RefundOTPEasy_Pay> call, Response<RefundOTPEasy_Pay> response) {
                            RefundOTPEasy_Pay refundOTP = response.body();
                            // Only a "Success" reply closes the OTP dialog. Any other reply leaves
                            // it open, so the user can enter the code again.
                            if(refundOTP != null && refundOTP.getStatus().equals("Success")) {
                                Toast.makeText(mContext, refundOTP.getRemarks(), Toast.LENGTH_SHORT).show();
                                alert.dismiss();
                            } else if (refundOTP != null) {
                                ApplicationConstant.DisplayMessageDialog(activity, "Failed", refundOTP.getRemarks());
                            } else {
                                ApplicationConstant.DisplayMessageDialog(activity, response.code() + "", response.message());
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<RefundOTPEasy_Pay> call, Throwable t) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });

                }
            }
        });
        // Because the dialog is not cancelable, the back key is handled here: it dismisses the
        // dialog and consumes the event. Every other key returns false and gets the default
        // handling.
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    alert.dismiss();
                    return true;
                }
                return false;
            }
        });
        alert.show();

    }
}

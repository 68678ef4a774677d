/*
 * Lets the user move an amount from the balance cached under "aeps" in preferences into the
 * wallet. onCreate first sets mContext through bindViews, then bindView wires the views, shows the
 * cached balance and checks the amount on each tap. A valid amount goes to InternalTransferAmount,
 * which sends the stored username, password and amount through getInternalTransfer. The
 * asynchronous Retrofit callback then dismisses the progress dialog and shows the server's
 * message; a status of 1 also clears the field and closes the screen.
 */
package com.velderel.bank_settlement_pack.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.bank_settlement_pack.model_class.InternalTransferRequest;
import com.velderel.pojo.balanceinformation.BalanceInformation;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AEPStowalletTransfer extends AppCompatActivity {
    Context mContext;

    TextView mTxtBalance;
    EditText mEditAmount;
    Button minternaltransferbutton;
    PrefUtils prefUtils;
    private String bankid = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.actvityaepstowallet);
        // Must run before bindView, which reads preferences and later builds dialogs through
        // mContext; swapping the two calls would hand those a null context.
        bindViews();
        setTitle("To Transfer Wallet");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bindView();
    }

    private void bindView() {
        mTxtBalance=findViewById(R.id.TxtBalance);
        minternaltransferbutton=findViewById(R.id.internaltransferbutton);
        mEditAmount=findViewById(R.id.EditAmount);

        // Shows the balance text cached in preferences as it is, without asking the server; it is
        // empty when nothing was stored.
        mTxtBalance.setText(PrefUtils.getFromPrefs(mContext,"aeps",""));
        minternaltransferbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts digits with an optional dot and fraction, or a leading dot: "12", "12."
                // and "12.50" and ".5" pass, while "1.2.3", "-5" and "abc" fail, so the later
                // Double.parseDouble cannot throw.
                if (!mEditAmount.getText().toString().isEmpty() && mEditAmount.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+"))
                {

                    InternalTransferAmount(mEditAmount.getText().toString());
                }
                else
                {
                    mEditAmount.setError("Enter Edit Amount");
                }
            }
        });

    }
    private void InternalTransferAmount(String amount) {
        final  ProgressDialog dialog= CustomProgressDialog.getDialogue((Activity) mContext);
        dialog.show();
        InternalTransferRequest request=new InternalTransferRequest();
        request.setUserName(PrefUtils.getFromPrefs(mContext,"username",""));
        request.setPassword(PrefUtils.getFromPrefs(mContext,"password",""));
        request. setAmount(Double.parseDouble(amount));
        ApiInterface apiservice= ApiService.getApiClient().create(ApiInterface.class);

        Call<BalanceInformation> call=apiservice.getInternalTransfer(request);
        call.enqueue(new Callback<BalanceInformation>() {
            @Override
            public void onResponse(Call<BalanceInformation> call, Response<BalanceInformation> response) {
                dialog.dismiss();
                if (response.body()!=null)
                {
                    // Only statusCode 1 counts as success; any other code keeps the entered amount
                    // so the user can retry.
                    if (response.body().getStatusCode()==1) {

                        mEditAmount.setText("");
                        ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Success",
                                response.body().getMessage());
                        finish();
                    }
                    else
                    {
                        ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Failure",
                                response.body().getMessage());
                    }
                }
                else
                {
                    // A missing body, as Retrofit gives for a non-2xx reply, ends here with a
                    // fixed message naming the endpoint.
                    ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Failure",
                            "404 Error - /Userservice/InternalTransfer");
                }
            }

            @Override
            public void onFailure(Call<BalanceInformation> call, Throwable t) {
                // Network or conversion errors arrive here; every path dismisses the dialog so it
                // never stays on screen.
                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Failure", t.getMessage());
            }
        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    private void bindViews() {

        mContext=this;


    }
}

/*
 * Collects a data card recharge (consumer number, operator, amount and TPIN) and hands it to
 * RechargeConfirmationActivity without making any network call here. Tapping the operator field
 * opens OperatorsActivity for a result with request code 1. The current number and amount are
 * passed along so they come back with the choice, and the operator name is read from the shared
 * static ConstantClass.datum. Browse plans needs an operator first and opens PlansActivity with
 * PLANREQUESTCODE; that result only sets the amount. Both results are handled in onActivityResult.
 */
package com.velderel.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.RecyclerViewAdapter;

public class DataCardRechargeActivity extends AppCompatActivity
{
    private Button btn_card_Recharge;
    private EditText edit_card_amount, edit_card_consumer_id, edit_card_operator;
    private EditText mEditTPin;
    private TextView text_browse_plans;
    /**
     * Request code for the plans screen, kept distinct from the operator request code 1 so
     * onActivityResult can tell the two results apart.
     */
    private int PLANREQUESTCODE = 200;
    RecyclerViewAdapter recyclerViewAdapter;
    RecyclerView recyclerView;
    /**
     * Hold the values returned by the operator screen; they start empty and are overwritten on
     * each OK result.
     */
    private String NUMBER="",AMT="",CALL="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datacard_recharge);
        initComponents();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Data Card Recharge");


        // The number and amount are sent along because the text fields are refilled from whatever
        // the operator screen returns.
        edit_card_operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DataCardRechargeActivity.this, OperatorsActivity.class);
                intent.putExtra("NUMBER", edit_card_consumer_id.getText().toString());
                intent.putExtra("AMT", edit_card_amount.getText().toString());
                intent.putExtra("CALL", "DATA_CARD");
                startActivityForResult(intent, 1);
            }
        });
        text_browse_plans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plans are requested by operator name, so browsing without one flags the operator
                // field instead.
                if (edit_card_operator.getText().toString().trim().isEmpty()) {
                    edit_card_operator.setError("Select operator");
                    edit_card_operator.requestFocus();
                } else {
                    Intent intent = new Intent(DataCardRechargeActivity.this, PlansActivity.class);
                    intent.putExtra("OPERATOR", edit_card_operator.getText().toString());
                    startActivityForResult(intent, PLANREQUESTCODE);
                }
            }
        });
        btn_card_Recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in the order number, operator, amount, TPIN, and each uses trim so
                // that spaces alone count as empty. Every passed check clears its earlier error,
                // and the first empty field stops the chain.
                if (edit_card_consumer_id.getText().toString().trim().isEmpty()) {

                    edit_card_consumer_id.setError("Enter number");
                    edit_card_consumer_id.requestFocus();

                } else if (edit_card_operator.getText().toString().trim().isEmpty()) {

                    edit_card_consumer_id.setError(null);
                    edit_card_operator.setError("Select operator");
                    edit_card_operator.requestFocus();

                } else {
                    edit_card_operator.setError(null);


                    if (edit_card_amount.getText().toString().trim().isEmpty()) {

                        edit_card_amount.setError("Enter amount");
                        edit_card_amount.requestFocus();


                    } else {
                        edit_card_amount.setError(null);
                        // Unlike the other fields, the TPIN error is set without requesting focus.
                        if (TextUtils.isEmpty(mEditTPin.getText().toString().trim())) {
                            mEditTPin.setError("Enter TPIN");
                        } else {
                            mEditTPin.setError(null);

                            getMobileConformation(edit_card_amount.getText().toString(), edit_card_consumer_id.getText().toString(), edit_card_operator.getText().toString());
                        }

                    }

                }
            }
        });


    }

    /**
     * Only defers to the default back behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initComponents() {

        mEditTPin = findViewById(R.id.EditTPin);
        edit_card_consumer_id = findViewById(R.id.edit_card_consumer_id);
        edit_card_amount = findViewById(R.id.edit_card_amount);
        edit_card_operator = findViewById(R.id.edit_card_operator);
        btn_card_Recharge = findViewById(R.id.btn_card_Recharge);
        text_browse_plans = findViewById(R.id.text_browse_plans);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (data.getExtras() != null) {
                        // Bundle.getString returns null for a missing key, and setText(null) then
                        // clears the field.
                        NUMBER = data.getExtras().getString("NUMBER");
                        AMT = data.getExtras().getString("AMT");
                        CALL = data.getExtras().getString("CALL");
                        edit_card_amount.setText(AMT);
                        edit_card_consumer_id.setText(NUMBER);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The operator comes from the static ConstantClass.datum, not from the intent.
                    // It is used only when its service name is exactly "Data Card", so a choice
                    // left over from another service is ignored.
                    if (ConstantClass.datum != null)
                        if (ConstantClass.datum.getServiceName().equals("Data Card")) {
                            edit_card_operator.setText(ConstantClass.datum.getOperatorName());
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any result other than OK, such as backing out of the operator screen, only shows
                // a toast and keeps the fields as they were.
                Toast.makeText(this, "Result Not Ok", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PLANREQUESTCODE && resultCode == Activity.RESULT_OK) {
            // The plan screen returns only an amount, so the number and operator stay as entered.
            edit_card_amount.setText(data.getStringExtra("AMT"));
        }
    }

    /**
     * Passes the already validated strings to the confirmation screen with CALL fixed to
     * DATA_CARD. The TPIN is trimmed again here, while the other values keep any surrounding
     * spaces.
     */
    private void getMobileConformation(String edit_amount, String edit_mobile, String edit_operator) {

        Intent intent = new Intent(this, RechargeConfirmationActivity.class);
        intent.putExtra("MOBILE_NO", edit_mobile);
        intent.putExtra("AMOUNT", edit_amount);
        intent.putExtra("CALL", "DATA_CARD");
        intent.putExtra("OPERATOR", edit_operator);
        intent.putExtra("TPIN", mEditTPin.getText().toString().trim());
        startActivity(intent);
    }
}

/*
 * Shows the user's commission report for a date range with a total, and a tap on the commission
 * layout opens a dialog listing commission margins. Both date fields start at today as
 * month/day/year. getCommissionList reads the field text directly and sends it with the stored
 * username and password, so the range changes only by picking a date and reloading.
 * getCommissionMarginList sends only the credentials and fills the dialog's two-column grid. Both
 * requests store their dialog in the progressDialog field. A status code other than 1, a null body
 * or a transport failure is reported through a message dialog.
 */
package com.velderel.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.ViewCommissionAdapter;
import com.velderel.pojoclass.Commision;
import com.velderel.pojoclass.CommissionData;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class CommissionActivity extends AppCompatActivity {


    private RelativeLayout layout_commission;
    private ProgressDialog progressDialog;
    private EditText edit_from_date,edit_to_date,edit_search_number;
    private Calendar myCalendar;
    private int mYear, mMonth, mDay;
    private TextView text_total_commission,text_no_content;
    /**
     * Starts empty and is replaced, not merged, by each successful report, so the total always
     * covers a single response.
     */
    private List<CommissionData> listCommission=new ArrayList<>();
    private RecyclerView view_commissions;
    private String filter_type="Self";
    /**
     * Binds views, seeds the dates and triggers the first report, then wires the margin dialog and
     * the two date pickers.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_commission);
        setTitle("Commission");
        layout_commission = findViewById(R.id.layout_commission);
        edit_from_date = findViewById(R.id.edit_from_date);
        edit_to_date = findViewById(R.id.edit_to_date);
        view_commissions = findViewById(R.id.view_commissions);
        edit_search_number = findViewById(R.id.edit_search_number);
        text_total_commission = findViewById(R.id.text_total_commission);
        text_no_content = findViewById(R.id.text_no_content);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The report list is vertical; the margin dialog sets up its own grid below.
        view_commissions.setLayoutManager(new LinearLayoutManager(CommissionActivity.this));

        // These values are taken once and used as the starting date of every picker.
        // Calendar.MONTH is zero-based, hence the +1 when the text is written.
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        edit_from_date.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        edit_to_date.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        if(!ConstantClass.isNetworkAvailable(CommissionActivity.this))
        {
            ConstantClass.displayMessageDialog(CommissionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        }else
        getCommissionList();

        // Each tap inflates a new dialog view and issues a new margin request, so the dialog never
        // shows data from an earlier tap.
        layout_commission.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Inflated with no parent because the AlertDialog supplies the container once
                // setView is called.
                @SuppressLint("InflateParams") View view= getLayoutInflater().inflate(R.layout.layout_commission_list,null);
                ImageView image_cancel=view.findViewById(R.id.image_cancel);
                final RecyclerView view_commissionlist=view.findViewById(R.id.view_commissionlist);
                AlertDialog.Builder builder=new AlertDialog.Builder(CommissionActivity.this);

                // Two columns per row for the margin entries.
                view_commissionlist.setLayoutManager(new GridLayoutManager(CommissionActivity.this,2));
                final AlertDialog alertDialog=builder.create();
                alertDialog.setView(view);
                // The cancel icon in the custom view is the dialog's close control, since the
                // builder adds no buttons.
                image_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    alertDialog.create();
                    alertDialog.show();
                }
                // The margin request is given the dialog's RecyclerView, so its callback fills
                // that list rather than the main report list.
                if(!ConstantClass.isNetworkAvailable(CommissionActivity.this))
                {
                    ConstantClass.displayMessageDialog(CommissionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                }else
                getCommissionMarginList(view_commissionlist);
            }
        });

        edit_search_number.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // Picking a from date clears any error left by the to picker and reloads only when the to
        // field is non-empty.
        edit_from_date.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                DatePickerDialog  mdatePicker = new DatePickerDialog(CommissionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        edit_from_date.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        edit_from_date.setError(null);
                        if (!edit_to_date.getText().toString().isEmpty()) {
                            getCommissionList();
                        }
                    }
                }, mYear, mMonth, mDay);
                mdatePicker.show();
            }
        });
        // A to date is accepted only when a from date exists. Otherwise the from field is flagged
        // and focused, and the chosen date is discarded.
        edit_to_date.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                DatePickerDialog   mdatePicker = new DatePickerDialog(CommissionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        if (edit_from_date.getText().toString().isEmpty()) {
                            edit_from_date.setError("Select from date first");
                            edit_from_date.requestFocus();
                        } else {
                            edit_to_date.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                            getCommissionList();
                        }
                    }
                }, mYear, mMonth, mDay);
                mdatePicker.show();

            }
        });
    }




    @Override public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    /**
     * Sends the two date texts as shown in the fields along with the stored credentials, which are
     * empty when absent. The reply arrives asynchronously in the callback.
     */
    private void getCommissionList()
    {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        HashMap<String,String> body=new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this,"username",""));
        body.put("Password",PrefUtils.getFromPrefs(this,"password",""));
        body.put("FromDate",edit_from_date.getText().toString());
        body.put("ToDate",edit_to_date.getText().toString());
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<Commision> call = apiservice.getCommissionReport(body);
        call.enqueue(new retrofit2.Callback<Commision>() {

            @Override
            public void onResponse(Call<Commision>call, Response<Commision> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if(response.body()!=null)
                {
                    // A status code of 1 is the only success case; any other value shows the
                    // server's message and leaves the list untouched.
                    if(response.body().getStatusCode().equals("1"))
                    {
                        listCommission=response.body().getData();
                        // The total is summed from each entry's commission string, so entries 1.5
                        // and 2.25 give Total Commission: Rs 3.75. Locale.US keeps the decimal
                        // point a dot whatever the device locale.
                        double total=0;
                        for(CommissionData commissionData:listCommission)
                            total+=Double.parseDouble(commissionData.getCommission());
                        // An empty list blanks the total line instead of showing Rs 0.00.
                        text_total_commission.setText(listCommission.isEmpty()?"":"Total Commission: Rs "+String.format(Locale.US,"%.2f",total));
                        // The server message is set every time but is visible only when the list
                        // is empty.
                        text_no_content.setText(response.body().getMessage());
                        text_no_content.setVisibility(listCommission.isEmpty()?View.VISIBLE:View.GONE);
                        // A new adapter is set even for an empty list so that older rows
                        // disappear.
                        view_commissions.setAdapter(new ViewCommissionAdapter(CommissionActivity.this,listCommission));
                    }else{
                        ConstantClass.displayMessageDialog(CommissionActivity.this,"Response",response.body().getMessage());
                    }
                }else
                {
                    // With no body, the HTTP status code becomes the title and its reason phrase
                    // the message.
                    ConstantClass.displayMessageDialog(CommissionActivity.this, response.code()+"", response.message());
                }
            }
            @Override
            public void onFailure(Call<Commision>call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ConstantClass.displayMessageDialog(CommissionActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Fetches the margin table with only the credentials and no dates, and fills the RecyclerView
     * passed in from the dialog.
     */
    private void getCommissionMarginList(final RecyclerView view_commissionlist)
    {
        PrefUtils.getFromPrefs(this, "token", "");

        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        HashMap<String,String> body=new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this,"username",""));
        body.put("Password",PrefUtils.getFromPrefs(this,"password",""));
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<Commision> call = apiservice.getCommissionMargin(body);
        call.enqueue(new retrofit2.Callback<Commision>() {

            @Override
            public void onResponse(Call<Commision>call, Response<Commision> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if(response.body()!=null)
                {
                    if(response.body().getStatusCode().equals("1"))
                    {
                        // The same adapter type renders both the report rows and the margin
                        // entries.
                        ViewCommissionAdapter viewCommissionAdapter=new ViewCommissionAdapter(CommissionActivity.this,response.body().getData());
                        view_commissionlist.setAdapter(viewCommissionAdapter);

                    }else{
                        ConstantClass.displayMessageDialog(CommissionActivity.this,"Response",response.body().getMessage());
                    }

                }else
                {
                    ConstantClass.displayMessageDialog(CommissionActivity.this, response.code()+"", response.message());
                }

            }
            @Override
            public void onFailure(Call<Commision>call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ConstantClass.displayMessageDialog(CommissionActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }
}

/*
 * Lists the child users of the logged-in account for a chosen user type and shows the sum of their
 * balances. Choosing a spinner item stores the type in user_type and calls viewAllRetailers. That
 * fetches the users, and the response replaces listRetailser, the shared master list. Typing in
 * the search box narrows that master list locally through filter, without another request, and
 * clearing the box restores it. Every path recomputes total_price from the list on screen and
 * installs a new ViewRetailersAdapter.
 */
package com.velderel.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.ViewRetailersAdapter;
import com.velderel.pojoclass.ChildUsersResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ManageUserServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewUsersActivity extends AppCompatActivity{
    private RecyclerView recycle_userlist;
    private EditText edit_searchuser;
    private Spinner spinner_user_type;
    private TextView text_no_content, text_total_price;
    /**
     * Master list from the last non-null response. It starts empty, so searching before any
     * response shows nothing and a total of 0.0.
     */
    private List<ChildUsersResponse> listRetailser = new ArrayList<>();
    /**
     * Sent as UserType, and empty until the spinner reports a selection.
     */
    private String user_type = "";
    /**
     * Reset to 0 before every summation so totals never carry over between updates. Concatenation
     * prints a double, so a sum of 1500 shows as "TOTAL: 1500.0".
     */
    private double total_price = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_view_users);
        initComponents();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("View Users");
        recycle_userlist.setLayoutManager(new LinearLayoutManager(this));

        // Only afterTextChanged does any work, so each edit re-filters once the new text is in
        // place.
        edit_searchuser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty search shows the whole master list. For example, balances 100 and 250.5
                // give "TOTAL: 350.5".
                if (s.toString().length() == 0) {
                    total_price = 0;
                    for (ChildUsersResponse childUsersResponse : listRetailser) {
                        total_price = total_price + childUsersResponse.getBalance();
                    }
                    text_total_price.setText("TOTAL: " + total_price);
                    ViewRetailersAdapter viewRetailersAdapter = new ViewRetailersAdapter(ViewUsersActivity.this, listRetailser);
                    recycle_userlist.setAdapter(viewRetailersAdapter);
                } else {
                    filter(s.toString());
                }
            }
        });

        // A Spinner reports its initial selection once it is laid out, so this listener, not
        // onCreate, triggers the first fetch.
        spinner_user_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item's toString text is sent as the UserType value.
                user_type = parent.getItemAtPosition(position).toString();
                viewAllRetailers();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
    }

    /**
     * Keeps users whose full name or username contains the text, ignoring case. For example, "ra"
     * matches full name "Rahul" or username "xra1". The master list itself is never modified.
     */
    private void filter(String text) {
        List<ChildUsersResponse> listupdated_user = new ArrayList<>();
        for (ChildUsersResponse retailerData : listRetailser) {
            if (retailerData.getFullName().toLowerCase().contains(text.toLowerCase()) || retailerData.getUserName().toLowerCase().contains(text.toLowerCase())) {
                listupdated_user.add(retailerData);
            }
        }
        // The total covers only the matched users, not the whole master list.
        total_price = 0;
        for (ChildUsersResponse childUsersResponse : listupdated_user) {
            total_price = total_price + childUsersResponse.getBalance();
        }
        text_total_price.setText("TOTAL: " + total_price);
        ViewRetailersAdapter viewRetailersAdapter = new ViewRetailersAdapter(this, listupdated_user);
        recycle_userlist.setAdapter(viewRetailersAdapter);
    }


    private void initComponents() {
        recycle_userlist = findViewById(R.id.recycle_userlist);
        edit_searchuser = findViewById(R.id.edit_searchuser);
        text_no_content = findViewById(R.id.text_no_content);
        spinner_user_type = findViewById(R.id.spinner_user_type);
        text_total_price = findViewById(R.id.text_total_price);
    }


    /**
     * When nothing has focus, a new unattached View stands in so that getWindowToken has an object
     * to be called on.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void viewAllRetailers() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(ViewUsersActivity.this);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<String, String>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        // The request carries the same stored credentials plus the spinner's type and an empty
        // MobileNumber.
        body.put("UserType", user_type);
        body.put("MobileNumber", "");

        ManageUserServices apiservice = ApiService.getApiClient().create(ManageUserServices.class);

        Call<List<ChildUsersResponse>> result = apiservice.ChildUsers(body);
        result.enqueue(new Callback<List<ChildUsersResponse>>() {
            @Override
            public void onResponse(Call<List<ChildUsersResponse>> call, Response<List<ChildUsersResponse>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On a null body the master list keeps its earlier contents, and the total text is
                // left unchanged.
                List<ChildUsersResponse> retailerResponse = response.body();
                if (retailerResponse != null) {
                    recycle_userlist.setVisibility(View.VISIBLE);
                    text_no_content.setVisibility(View.GONE);
                    // Replacing the reference is what makes later searches run against the newly
                    // fetched users.
                    listRetailser = retailerResponse;

                    total_price = 0;
                    for (ChildUsersResponse childUsersResponse : listRetailser) {
                        total_price = total_price + childUsersResponse.getBalance();
                    }
                    text_total_price.setText("TOTAL: " + total_price);
                    // The new data is shown unfiltered even if the search box still holds text.
                    // Filtering applies again only on the next edit.
                    ViewRetailersAdapter viewRetailersAdapter = new ViewRetailersAdapter(ViewUsersActivity.this, listRetailser);
                    recycle_userlist.setAdapter(viewRetailersAdapter);

                } else {
                    recycle_userlist.setVisibility(View.GONE);
                    text_no_content.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<List<ChildUsersResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure the list, total and master list all stay as they were.
                ConstantClass.displayMessageDialog(ViewUsersActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }

}

/*
 * Fetches the sub-categories of the category id passed in the launching Intent and lists them in a
 * vertical RecyclerView. onCreate binds the list view first and reads the "category" extra. It
 * then calls callCatagary, which shows a progress dialog and enqueues an asynchronous Retrofit
 * request. The callback always dismisses the dialog, then either fills the shared bbpsCatagaryList
 * and attaches a new SubCategoryAdapter, or reports the outcome in a dialog or toast.
 */
package com.velderel.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.SubCategoryAdapter;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.SubCategoryData;
import com.velderel.pojoclass.SubCategoryResponse;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SubCategoryListActivity extends AppCompatActivity {

    Context context=this;
    SubCategoryAdapter operatorAdapter;
    RecyclerView operatorView;
    Toolbar toolbar;
    CustomProgressDialog progressDialog;
    /**
     * Boxed id sent unchanged to getSubCategories; it is set from the Intent before the request is
     * built.
     */
    Integer category;


    /**
     * Each non-empty successful response is appended with addAll rather than replacing the
     * contents; the adapter is built over this same list instance.
     */
    private List<SubCategoryData> bbpsCatagaryList=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_subcategory_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Operator List");
        bindViews();
        // Bundle.getInt returns 0 when the "category" key is absent, so a missing key requests
        // category 0.
        category = getIntent().getExtras().getInt("category");

        callCatagary();
    }

    private void callCatagary() {

        // Kept in a field so both callback methods can dismiss the dialog this call showed.
        progressDialog = new CustomProgressDialog(context, R.layout.custom_progress_dialog);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);

        Call<SubCategoryResponse> bbpsCategoryCall = apiservice.getSubCategories(category);
        // Retrofit on Android delivers these callbacks on the main thread, so the views and toasts
        // below can be touched directly.
        bbpsCategoryCall.enqueue(new retrofit2.Callback<SubCategoryResponse>() {
            @Override
            public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

                // Retrofit leaves the body null for non-2xx responses, so the dialog shows the
                // HTTP code and reason, e.g. "404" with its message.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(SubCategoryListActivity.this, response.code() + "", response.message());
                } else if(response.body().getResponseStatus().equals("1")){

                    if(response.body().getData() != null){
                        if (response.body().getData() != null) {

                            // An empty list leaves the screen blank with no message.
                            if(response.body().getData().size() > 0){
                                try {

                                    bbpsCatagaryList.addAll(response.body().getData());
                                    operatorAdapter = new SubCategoryAdapter(context, bbpsCatagaryList);
                                    // The layout manager is attached only here, when there is data
                                    // to show.
                                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                    operatorView.setLayoutManager(verticalLayoutManager);
                                    operatorView.setAdapter(operatorAdapter);
                                }catch(ArrayIndexOutOfBoundsException e){
                                    e.printStackTrace();
                                }
                            }
                        }else{
                            Toast.makeText(context, "an error occured", Toast.LENGTH_LONG).show();
                        }

                    }else{
                        Toast.makeText(context, "an error occured", Toast.LENGTH_LONG).show();
                    }
                }else{
                    // Any responseStatus other than "1" shows the server's status and remarks.
                    ConstantClass.displayMessageDialog(SubCategoryListActivity.this,response.body().getStatus(),response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Network or conversion failures reach here; the toast shows the throwable's
                // message.
                Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
            }});
    }



    private void bindViews() {
        operatorView = findViewById(R.id.operator_recyclerView);
        context = this;

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

/*
 * Binds each ChildPaymentRequestResponse to a row and offers approve and reject buttons on rows
 * that need a decision. onBindViewHolder shows the buttons only for a Pending request owned by
 * someone other than the stored username. A tap passes the row's item and the new status to
 * updateRequest, which posts the credentials, the reference number and the status. On status code
 * "1" the new status is written into the list item and the list redraws, so the row shows it and
 * its buttons hide.
 */
package com.velderel.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.ChildPaymentRequestResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PaymentRequestPojo;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ReportsApiServices;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows payment requests, one per row. A child's pending request can be approved (its amount moves from this
 * user's wallet to the child's) or rejected.
 */
public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.MyViewHolder> {
    private List<ChildPaymentRequestResponse> list_requests;
    /**
     * Must be an Activity, since updateRequest casts it to build the progress dialog.
     */
    private Context context;

    public PaymentRequestAdapter(Context context, List<ChildPaymentRequestResponse> list_requests) {
        this.list_requests = list_requests;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_payment_request, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ChildPaymentRequestResponse c = list_requests.get(position);
        holder.text_user.setText("User: " + c.getUserName());
        holder.text_amount.setText("Rs " + c.getPaymentAmount());
        holder.text_bank.setText(c.getBankName() + " (" + c.getPaymentMode() + ")");
        holder.text_utr.setText("UTR: " + c.getUTRNumber());
        holder.text_date.setText(c.getPaymentDate() + "," + c.getPaymentTime());
        holder.text_status.setText(c.getStatus());
        // Both tests ignore case. A stored username "abc" hides the buttons on rows from "ABC"
        // too, so users never act on their own requests.
        boolean childPending = c.getStatus().equalsIgnoreCase("Pending")
                && !c.getUserName().equalsIgnoreCase(PrefUtils.getFromPrefs(context, "username", ""));
        // Set on every bind because holders are recycled. A row that once showed buttons must hide
        // them again.
        holder.linear_action.setVisibility(childPending ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list_requests.size();
    }

    private void updateRequest(final ChildPaymentRequestResponse request, final String status) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(context, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(context, "password", ""));
        // Only the reference number identifies the request to the server.
        body.put("ReferenceNumber", String.valueOf(request.getReferenceNumber()));
        body.put("Status", status);
        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        apiservice.UpdatePaymentRequest(body).enqueue(new retrofit2.Callback<PaymentRequestPojo>() {
            @Override
            public void onResponse(Call<PaymentRequestPojo> call, Response<PaymentRequestPojo> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("1")) {
                        // The item changes only after success. After "Approved" or "Rejected",
                        // childPending is false on rebind and the buttons hide.
                        request.setStatus(status);
                        // The whole list is redrawn because the item's position is not tracked
                        // here.
                        notifyDataSetChanged();
                    }
                    ConstantClass.displayMessageDialog(context, "Response", response.body().getMessage());
                } else {
                    // With no body, the HTTP status code becomes the title and the response
                    // message the text.
                    ConstantClass.displayMessageDialog(context, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<PaymentRequestPojo> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ConstantClass.displayMessageDialog(context, context.getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_user, text_amount, text_bank, text_utr, text_date, text_status;
        LinearLayout linear_action;
        Button btn_approve, btn_reject;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_user = itemView.findViewById(R.id.text_user);
            text_amount = itemView.findViewById(R.id.text_amount);
            text_bank = itemView.findViewById(R.id.text_bank);
            text_utr = itemView.findViewById(R.id.text_utr);
            text_date = itemView.findViewById(R.id.text_date);
            text_status = itemView.findViewById(R.id.text_status);
            linear_action = itemView.findViewById(R.id.linear_action);
            btn_approve = itemView.findViewById(R.id.btn_approve);
            btn_reject = itemView.findViewById(R.id.btn_reject);
            btn_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read at tap time, so a recycled holder acts on the
                    // row it currently shows.
                    updateRequest(list_requests.get(getAdapterPosition()), "Approved");
                }
            });
            btn_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateRequest(list_requests.get(getAdapterPosition()), "Rejected");
                }
            });
        }
    }
}

/*
 * Lists account statement entries, one row per entry, with order id, transaction type, status,
 * date and time, amount, balance, narration and user details. The caller passes the list and a
 * Context. onBindViewHolder writes the row's text and then colours the status by its value.
 */
package com.velderel.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.pojoclass.DistStatementsResponse;

import java.util.ArrayList;
import java.util.List;

public class DistStatementsReportAdapter extends RecyclerView.Adapter<DistStatementsReportAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list and keeps that same
     * reference, so rows and the count follow whatever the caller puts in it.
     */
    List<DistStatementsResponse.StatementsDetails> listSatetments = new ArrayList<>();
    private Context context;

    public DistStatementsReportAdapter(Context context, List<DistStatementsResponse.StatementsDetails> listSatetments) {

        this.listSatetments = listSatetments;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dist_statements_reports, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DistStatementsResponse.StatementsDetails earnData = listSatetments.get(position);
        // All text is set inside one try. If a getter or setText throws, the rest of that row's
        // text is skipped and the stack trace is printed, and the bind goes on.
        try {
            holder.text_transid.setText("Order Id: " + earnData.getOrderId());

            holder.text_paymode.setText("TxnType: " + earnData.getTxnType());
            holder.text_status_.setText(earnData.getTxnStatus());
            // Date and time are joined with a comma and no space. The amount gets an "Rs " prefix,
            // so 150.00 shows as "Rs 150.00".
            holder.text_date_time_.setText(earnData.getTxnDate() + "," + earnData.getTxnTime());
            holder.text_amount_.setText("Rs " + earnData.getAmount());
            holder.text_oldbal_.setText("New Bal:  Rs " + earnData.getClosingBal());
            holder.text_narration.setText(earnData.getNarrationText());
            holder.text_rt_user.setText(earnData.getUserDetails());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This colouring runs after the try and outside it. The status is trimmed and lower-cased,
        // so " Success " becomes "success" and turns dark green, while any other value such as
        // "Failed" turns dark red. Both branches set a colour, so a recycled row never keeps the
        // last entry's colour.
        if (earnData.getTxnStatus().trim().toLowerCase().equals("success")) {
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.dark_green));
        } else {
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.dark_red));
        }


    }

    @Override
    public int getItemCount() {
        return listSatetments.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imge_operator;
        TextView text_transid;
        TextView text_paymode;
        TextView text_status_;
        TextView text_reason_;
        TextView text_amount_;
        TextView text_commission_;
        TextView text_oldbal_;
        TextView text_newbal_;
        TextView text_date_time_;
        TextView text_mob_;
        TextView text_narration;
        TextView text_rt_user;


        /**
         * Looks up the row's views once when the row is created, so binding only sets text and
         * colour.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            text_transid = itemView.findViewById(R.id.text_transid);
            text_paymode = itemView.findViewById(R.id.text_paymode);
            text_status_ = itemView.findViewById(R.id.text_status_);
            text_reason_ = itemView.findViewById(R.id.text_reason_);
            text_amount_ = itemView.findViewById(R.id.text_amount_);
            text_commission_ = itemView.findViewById(R.id.text_commission_);
            text_oldbal_ = itemView.findViewById(R.id.text_oldbal_);
            text_newbal_ = itemView.findViewById(R.id.text_newbal_);
            text_date_time_ = itemView.findViewById(R.id.text_date_time_);
            text_mob_ = itemView.findViewById(R.id.text_mob_);
            text_narration = itemView.findViewById(R.id.text_narration);
            text_rt_user = itemView.findViewById(R.id.text_rt_user);

        }
    }
}

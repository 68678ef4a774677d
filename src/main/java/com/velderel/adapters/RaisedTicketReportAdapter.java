/*
 * Binds a list of raised support-ticket reports into RecyclerView rows, one RaiseReportDetails per
 * row. onCreateViewHolder inflates the row layout, MyViewHolder looks up the child views once, and
 * onBindViewHolder fills them from the item at the given position. The optional reply fields and
 * transaction id are shown or hidden per row, depending on whether reading them throws. The status
 * text is coloured by its value. The constructor stores the caller's list reference, so later
 * changes to that list only appear after the adapter is notified.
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
import com.velderel.pojoclass.RaiseReportDetails;

import java.util.ArrayList;
import java.util.List;

public class RaisedTicketReportAdapter extends RecyclerView.Adapter<RaisedTicketReportAdapter.MyViewHolder> {

    /**
     * The initial empty ArrayList is replaced by the constructor's argument. getItemCount and
     * onBindViewHolder read this field directly, so the list passed in must not be null.
     */
    List<RaiseReportDetails> listSatetments = new ArrayList<>();
    private Context context;


    public RaisedTicketReportAdapter(Context context, List<RaiseReportDetails> listSatetments){
        this.listSatetments = listSatetments;
        this.context = context;
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params, while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_raised_complaints_reports,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position indexes straight into the list, so it must be below getItemCount.
        final RaiseReportDetails earnData = listSatetments.get(position);
        // Unlike the response and transaction id below, message, subject and username are not
        // wrapped in a try, so these values are expected to be present.
        holder.text_paymode.setText("Message: "+earnData.getMessage().toString());
        holder.text_status_.setText(earnData.getStatus());
        holder.text_date_time_.setText(earnData.getAddDate());
        holder.text_oldbal_.setText("Subject: "+earnData.getSubject().toString());
        holder.text_username.setText("username: "+earnData.getUserName().toString());

        // Response fields are hidden when the ticket has no reply yet
        try {
            // Both texts are set before either view is made visible, so a null response or
            // response date throws on toString and the catch hides both views together. Holders
            // are recycled, so each branch sets visibility explicitly and a row never keeps the
            // hidden or shown state of the previous item.
            holder.text_narration.setText("Response: "+earnData.getResponse().toString());
            holder.text_reply_date.setText("Reply Date: "+earnData.getResponseDate().toString());
            holder.text_narration.setVisibility(View.VISIBLE);
            holder.text_reply_date.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
            holder.text_narration.setVisibility(View.GONE);
            holder.text_reply_date.setVisibility(View.GONE);
        }


        try {
            // Same pattern for the transaction id: a missing value throws and hides the view, and
            // the success path restores visibility for recycled holders.
            holder.text_transid.setText("Txn Id: "+earnData.getTxnID().toString());
            holder.text_transid.setVisibility(View.VISIBLE);
        }catch (Exception e){
            holder.text_transid.setVisibility(View.GONE);
        }




        // The status is trimmed and lowercased before comparing, so " Closed " gives dark green
        // and "PENDING" gives orange. Any other value, including an empty string, gives dark red.
        if(earnData.getStatus().trim().toLowerCase().equals("closed")){
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.dark_green));
        }else if(earnData.getStatus().trim().toLowerCase().equals("pending")){
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.orange));

        }else {
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.dark_red));
        }

    }


    @Override
    public int getItemCount() {
        return listSatetments.size();
    }

    /**
     * Caches the row's child views so that binding does not repeat findViewById on every scroll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imge_operator;
        TextView text_transid, text_paymode, text_status_, text_reason_, text_amount_, text_commission_,
                text_oldbal_, text_newbal_, text_date_time_, text_mob_, text_narration,text_reply_date,
                text_username;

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
            text_reply_date = itemView.findViewById(R.id.text_reply_date);
            text_username = itemView.findViewById(R.id.text_username);

        }
    }
}

/*
 * Shows payment history as a list, one row per load entry, with order id, date and time, amount,
 * transaction type, credit and debit users, opening and closing balances and remark. The list and
 * Context come from the constructor and are read directly. Each bind formats the entry's fields
 * into labelled text.
 */
package com.velderel.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.pojoclass.PaymentLoadData;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.MyViewHolder> {
    private List<PaymentLoadData> list_paymentHistory;
    private Context context;

    public PaymentHistoryAdapter(Context context, List<PaymentLoadData> list_paymentHistory) {
        this.list_paymentHistory = list_paymentHistory;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_payment_history, parent, false);
        return new PaymentHistoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every field is set on each bind, so a recycled row keeps nothing from its last entry.
        // Labels are added in code, so an opening balance of 500 shows as "Old Bal: Rs 500".
        PaymentLoadData c = list_paymentHistory.get(position);

        holder.text_orderid.setText("Order Id " + c.getOrderId());
        holder.text_date.setText(c.getTxnDate() + "," + c.getTxnTime());
        holder.text_amount.setText("Rs " + c.getAmount());
        holder.text_transaction.setText(c.getTransactionType());
        holder.text_credituser.setText("Credit: " + c.getCreditUser());
        holder.text_debituser.setText("Debit: " + c.getDebitUser());
        holder.text_opening.setText("Old Bal: Rs " + c.getOpeningBalance());
        holder.text_closing.setText("New Bal: Rs " + c.getClosingBalnce());
        holder.text_remark.setText("Remark: " + c.getRemarks());


    }

    @Override
    public int getItemCount() {
        // The count comes from the caller's list, so if the caller changes that list it must
        // notify the adapter before the next layout.
        return list_paymentHistory.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_orderid;
        TextView text_date;
        TextView text_amount;
        TextView text_transaction;
        TextView text_debituser;
        TextView text_opening;
        TextView text_closing;
        TextView text_remark;
        TextView text_credituser;

        /**
         * Finds each TextView once when the row is created, so binding only sets text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            text_orderid = itemView.findViewById(R.id.text_orderid);
            text_date = itemView.findViewById(R.id.text_date);
            text_amount = itemView.findViewById(R.id.text_amount);
            text_transaction = itemView.findViewById(R.id.text_transaction);
            text_debituser = itemView.findViewById(R.id.text_debituser);
            text_opening = itemView.findViewById(R.id.text_opening);
            text_closing = itemView.findViewById(R.id.text_closing);
            text_remark = itemView.findViewById(R.id.text_remark);
            text_credituser = itemView.findViewById(R.id.text_credituser);

        }
    }
}

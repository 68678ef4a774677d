/*
 * Feeds a RecyclerView one row per SurchargeData entry, showing that entry's amount, service
 * charge and total in three text views. Each row is inflated from layout_split_amt. Its views are
 * looked up once in the holder and refilled on every bind.
 */
package com.velderel.money_transfer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.money_transfer.model_class.SurchargeData;

import java.util.List;

public class BulkTransactionAdapter  extends RecyclerView.Adapter<BulkTransactionAdapter.MyViewHolder>{
    private Context context;
        /**
         * The list is kept by reference and must be non-null. After changing it, the caller must
         * notify the adapter for the rows to refresh.
         */
        private  List<SurchargeData> amt_list;

        public BulkTransactionAdapter(Context context, List<SurchargeData> amt_list) {
            this.context=context;
            this.amt_list = amt_list;
        }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false applies the parent's layout params but leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_split_amt,
                viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

            // Position i indexes straight into the list and is always below getItemCount.
            myViewHolder.mText_amt_data.setText(amt_list.get(i).getAmount());
            myViewHolder.text_amt_surcharge.setText(amt_list.get(i).getServiceCharge());
        myViewHolder.text_amt_total.setText(amt_list.get(i).getTotal());

    }

    @Override
    public int getItemCount() {
        return amt_list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mText_amt_data, text_amt_surcharge,text_amt_total;


        public MyViewHolder(@NonNull View itemView) {
        super(itemView);
            mText_amt_data = itemView .findViewById(R.id.text_amt_data);
            text_amt_surcharge = itemView .findViewById(R.id.text_amt_surcharge);
            text_amt_total = itemView .findViewById(R.id.text_amt_total);
        }
    }

}

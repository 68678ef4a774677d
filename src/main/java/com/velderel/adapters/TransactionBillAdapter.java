/*
 * Lists transaction history entries as RecyclerView rows and routes taps to two screens. Each bind
 * shows the order id, date and time, operator, number and amount, colours the status message and
 * amount by status, and loads the operator image with Glide. The app logo serves as both
 * placeholder and error image. Tapping the row opens TransactionDetails with the whole
 * TransHistoryData item, while the raise button opens HelpSupportActivity with only the id and
 * number. Row taps read the position at tap time, whereas the raise button uses the position
 * captured at bind time.
 */
package com.velderel.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velderel.R;
import com.velderel.activities.HelpSupportActivity;
import com.velderel.activities.TransactionDetails;
import com.velderel.pojoclass.ConvertDate;
import com.velderel.pojoclass.TransHistoryData;

import java.util.List;

public class TransactionBillAdapter extends RecyclerView.Adapter<TransactionBillAdapter.MyViewHolder>{
    private List<TransHistoryData> data;
    private Context context;

    public TransactionBillAdapter(Context context, List<TransHistoryData> data){
        this.data = data;
        this.context = context;
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_transactions,parent,false);

        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        TransHistoryData c =data.get(position);
        holder.text_order_number.setText("Order No "+c.getId());
        // The same RechargeDate value is passed to both ConvertDate helpers, and the results are
        // joined with a comma to show date then time in one view.
        holder.text_date_time.setText(ConvertDate.getDate(c.getRechargeDate())+","+ConvertDate.getTime(c.getRechargeDate()));
        // Concatenating with an empty string makes a String, so a null operator name displays as
        // the text "null" rather than passing null to setText.
        holder.text_operator.setText(""+c.getOperatorName());
        holder.text_number.setText(c.getNumber());
        // equalsIgnoreCase is called on the status, so it must be non-null. "success" in any case
        // gives green, "pending" gives orange, and anything else gives red. Every branch sets both
        // texts and both colours, so a recycled row never keeps the previous item's colour.
        if(c.getStatus().equalsIgnoreCase("Success")){
            holder.text_order_message.setText("Your transaction status is "+c.getStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.green));
            holder.text_amount.setText("Rs "+c.getAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.green));
        }else if(c.getStatus().equalsIgnoreCase("Pending")){
            holder.text_order_message.setText("Your transaction status is "+c.getStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.orange));
            holder.text_amount.setText("Rs "+c.getAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.orange));
        }else{
            holder.text_order_message.setText("Your transaction status is "+c.getStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.red));
            holder.text_amount.setText("Rs "+c.getAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.red));
        }

        // A new listener replaces the old one on each bind, and it reads the list at the captured
        // position when clicked.
        holder.btn_raise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,HelpSupportActivity.class);
                intent.putExtra("TXNID",data.get(position).getId());
                intent.putExtra("NUMBER",data.get(position).getNumber());
                context.startActivity(intent);
            }
        });


        // A fresh RequestOptions is built per bind. The placeholder shows while the image loads,
        // and the error drawable shows if the load fails; both are the app logo.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.app_logo);
        requestOptions.error(R.drawable.app_logo);

        // setDefaultRequestOptions applies these options to the RequestManager returned by
        // Glide.with(context) before the load is started into the row's image view.
        Glide.with(context).setDefaultRequestOptions(requestOptions).load("http://operators.example/images/Recharge/Operators/"+c.getImage()).into(holder.image_type);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image_type;
        TextView text_order_number,text_date_time,text_amount,text_order_message,text_operator,text_number;
        Button btn_raise;
        public MyViewHolder(View itemView) {
            super(itemView);
            image_type = itemView.findViewById(R.id.image_type);
            text_order_number = itemView.findViewById(R.id.text_order_number);
            text_date_time = itemView.findViewById(R.id.text_date_time);
            text_amount = itemView.findViewById(R.id.text_amount);
            text_order_message = itemView.findViewById(R.id.text_order_message);
            text_operator = itemView.findViewById(R.id.text_operator);
            text_number = itemView.findViewById(R.id.text_number);
            btn_raise = itemView.findViewById(R.id.btn_raise);

            // Registered once per holder, and it resolves the position at click time. The extra
            // can be passed to putExtra only because TransHistoryData is Parcelable or
            // Serializable.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,TransactionDetails.class);
                    intent.putExtra("TransactioData",data.get(getAdapterPosition()));
                    context.startActivity(intent);

                }
            });

        }
    }
}

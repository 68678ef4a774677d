/*
 * Lists transactions with order number, date and time, provider, customer number, RT username, a
 * status message and the amount. The status sets the colour of the message and the amount. Tapping
 * a row opens DistTransactionDetailsActivity with that row's details object as an extra. The list
 * and Context come from the constructor, and the adapter reads the caller's list directly.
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

import com.bumptech.glide.request.RequestOptions;
import com.velderel.R;
import com.velderel.activities.DistTransactionDetailsActivity;
import com.velderel.pojoclass.DistTransactionResponse;

import java.util.List;

public class DistTransactionAdapter extends RecyclerView.Adapter<DistTransactionAdapter.MyViewHolder> {
    private List<DistTransactionResponse.DistTransactionDetails> data;
    private Context context;


    public DistTransactionAdapter(Context context, List<DistTransactionResponse.DistTransactionDetails> data) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dist_transactions, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every text is set on each bind, so a recycled row shows only the current entry's values.
        DistTransactionResponse.DistTransactionDetails c = data.get(position);
         holder.text_order_number.setText("Order No " + c.getOrderId());
        holder.text_date_time.setText(c.getTxnDate() + "," + c.getTxnTime());
        // Concatenating with an empty string turns the provider into a String for setText; a null
        // provider shows as the text "null".
        holder.text_operator.setText("" + c.getProvider());
        holder.text_number.setText(c.getCustomerNumber());
        holder.text_rt_user.setText(c.getRTUsername());

        // The status match ignores case but not surrounding spaces. "success" goes green and
        // "PENDING" goes orange. Anything else goes red, including " Success " with spaces or
        // "Failed". Every branch sets the message, the amount and both colours, so a recycled row
        // never keeps a colour from its last entry.
        if (c.getTxnStatus().equalsIgnoreCase("Success")) {
            holder.text_order_message.setText("Your transaction status is " + c.getTxnStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.green));
            holder.text_amount.setText("Rs " + c.getTxnAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.green));
        } else if (c.getTxnStatus().equalsIgnoreCase("Pending")) {
            holder.text_order_message.setText("Your transaction status is " + c.getTxnStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.orange));
            holder.text_amount.setText("Rs " + c.getTxnAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.text_order_message.setText("Your transaction status is " + c.getTxnStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.red));
            holder.text_amount.setText("Rs " + c.getTxnAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.red));
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.circle_payin);
        requestOptions.error(R.drawable.circle_payin);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image_type;
        TextView text_order_number;
        TextView text_date_time;
        TextView text_amount;
        TextView text_order_message;
        TextView text_operator;
        TextView text_number;
        TextView text_rt_user;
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
            text_rt_user = itemView.findViewById(R.id.text_rt_user);
            btn_raise = itemView.findViewById(R.id.btn_raise);

            // The click handler is attached once per holder and calls getAdapterPosition at click
            // time, so it uses the row's current position, not the one it had when it was created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row is passed whole under the key "TransactioData", and the reading side
                    // must use that exact string.
                    Intent intent = new Intent(context, DistTransactionDetailsActivity.class);
                    // This putExtra overload only compiles if DistTransactionDetails is
                    // Serializable or Parcelable.
                    intent.putExtra("TransactioData", data.get(getAdapterPosition()));
                    context.startActivity(intent);
                }
            });

        }
    }

}

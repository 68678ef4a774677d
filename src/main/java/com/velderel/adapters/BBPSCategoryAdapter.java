/*
 * Shows bill-payment categories as a list of cards, each with the category name and an icon chosen
 * from that name. The caller passes in the list and a Context when it builds the adapter.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills it and sets a click handler on
 * the card that opens SubCategoryListActivity with that row's category id. A SelectOperator
 * callback can be stored through ChooseOperator, and the holder's onTouch and onClick pass the row
 * position to it.
 */
package com.velderel.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.activities.SubCategoryListActivity;
import com.velderel.pojoclass.BBPSData;

import java.util.List;

public class BBPSCategoryAdapter extends RecyclerView.Adapter<BBPSCategoryAdapter.MyViewHolder> {
    List<BBPSData> operatorDataArrayList;
    Context context;
    /**
     * Set only by ChooseOperator, so it stays null until that method is called.
     */
    SelectOperator selectOperator;
    /**
     * Overwritten with the category name of every row that is bound, so it holds the name of the
     * row bound last, not one tied to any position.
     */
    String mMode;

    public BBPSCategoryAdapter(Context context, List<BBPSData> operatorDataArrayList) {
        this.context = context;
        this.operatorDataArrayList = operatorDataArrayList;
    }

    public void ChooseOperator(SelectOperator selectOperator) {
        this.selectOperator = selectOperator;
    }

    public interface SelectOperator {
        void selectOperatorfromlist(int i);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_bbps_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.operatorname.setText(operatorDataArrayList.get(position).getCategoryname());
        mMode = operatorDataArrayList.get(position).getCategoryname();
        // Each check trims the name and ignores case, so " gas " becomes "gas", matches "Gas" and
        // gives catgas. The checks are separate ifs. When none matches, no image is set here, so
        // the view keeps its layout drawable or the one from the row it last showed.
        if (operatorDataArrayList.get(position).getCategoryname().trim().equalsIgnoreCase("Electricity")) {
            holder.operatorImage.setImageResource(R.drawable.catelectricity);
        }
        if (operatorDataArrayList.get(position).getCategoryname().trim().equalsIgnoreCase("Gas")) {
            holder.operatorImage.setImageResource(R.drawable.catgas);
        }
        if (operatorDataArrayList.get(position).getCategoryname().trim().equalsIgnoreCase("Insurance")) {
            holder.operatorImage.setImageResource(R.drawable.catinsurance);
        }
        if (operatorDataArrayList.get(position).getCategoryname().trim().equalsIgnoreCase("Postpaid")) {
            holder.operatorImage.setImageResource(R.drawable.catpostpaid);
        }
        if (operatorDataArrayList.get(position).getCategoryname().trim().equalsIgnoreCase("Water")) {
            holder.operatorImage.setImageResource(R.drawable.water);
        }
        if (operatorDataArrayList.get(position).getCategoryname().trim().equalsIgnoreCase("Landline")) {
            holder.operatorImage.setImageResource(R.drawable.color_landline);
        }
        // The listener captures this bind's position. On click it passes that row's category id
        // under the extra key "category" and starts SubCategoryListActivity from the adapter's
        // Context.
        holder.layout_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubCategoryListActivity.class);
                intent.putExtra("category",operatorDataArrayList.get(position).getCategoryid());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return operatorDataArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {
        private TextView operatorname;
        private ImageView operatorImage;
        private RelativeLayout layout_card;

        public MyViewHolder(View view) {
            super(view);
            operatorname = view.findViewById(R.id.title1);
            operatorImage = view.findViewById(R.id.list_image1);
            layout_card=view.findViewById(R.id.layout_card);

        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Both handlers read the position when the event happens and hand it to the
            // ChooseOperator callback; returning true consumes the touch.
            int position = getAdapterPosition();
            selectOperator.selectOperatorfromlist(position);
            return true;
        }

        @Override
        public void onClick(View view) {
                 int position = getAdapterPosition();
                 selectOperator.selectOperatorfromlist(position);

        }
    }
}

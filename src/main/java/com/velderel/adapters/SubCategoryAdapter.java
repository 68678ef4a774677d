/*
 * Shows billers as RecyclerView rows with a name and image, and opens BillFetchFormActivity for
 * the tapped biller. onBindViewHolder sets the name and loads the image with Glide from a fixed
 * base address plus the item's image name. It then attaches a click listener to the card, which
 * copies the biller's id, category, image, name, code and validate/partial flags into intent
 * extras. A SelectOperator callback can be stored through ChooseOperator; the holder's touch and
 * click handlers report positions to it.
 */
package com.velderel.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velderel.R;
import com.velderel.activities.BillFetchFormActivity;
import com.velderel.pojoclass.SubCategoryData;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder>  {


    Context context;
    List<SubCategoryData> operatorDataArrayList;
    String mMode;

    /**
     * Stored by ChooseOperator. The holder's onTouch and onClick call it without a check, so it
     * must be set before either handler runs.
     */
    SelectOperator selectOperator;
    public SubCategoryAdapter(Context context, List<SubCategoryData> operatorDataArrayList) {
        this.context = context;
        this.operatorDataArrayList = operatorDataArrayList;
    }
    public void ChooseOperator(SelectOperator selectOperator)
    {
        this.selectOperator =selectOperator;

    }
    @Override
    public SubCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context, whereas Glide and the click intent use the context
        // given to the constructor.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_bbps_items, parent, false);
        return new SubCategoryAdapter.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(SubCategoryAdapter.MyViewHolder holder, final int position) {

        holder.operatorname.setText(operatorDataArrayList.get(position).getBillername());
        // Each bind overwrites this field, so it holds the code of the most recently bound row.
        // Because binding follows scrolling, that is not necessarily a selected row.
        mMode =operatorDataArrayList.get(position).getBillercode();

        Glide.with(context)
                .load("http://operators.example/images/Recharge/Operators/"+operatorDataArrayList.get(position).getImageurl()).into(holder.operatorImage);

        // The listener captures the bind-time position and reads the list at that index only when
        // tapped. If the list changes without a rebind, the tap reads whatever item then sits at
        // that index.
        holder.layout_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, BillFetchFormActivity.class);
                intent.putExtra("biller_id",operatorDataArrayList.get(position).getBillerid());
                intent.putExtra("category",operatorDataArrayList.get(position).getCategoryId());
                intent.putExtra("category_image",operatorDataArrayList.get(position).getImageurl());
                intent.putExtra("category_txt",operatorDataArrayList.get(position).getBillername());
                intent.putExtra("operator",operatorDataArrayList.get(position).getBillercode());
                intent.putExtra("Validateallow",operatorDataArrayList.get(position).getValidateallow());
                intent.putExtra("Partialallow",operatorDataArrayList.get(position).getPartialallow());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return operatorDataArrayList.size();
    }

    /**
     * Receives the adapter position of a row chosen through the holder's touch or click handler.
     */
    public interface SelectOperator {
        void selectOperatorfromlist(int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {

        private TextView operatorname;
        private ImageView operatorImage;
        private RelativeLayout layout_card;


        public MyViewHolder(View view) {
            super(view);
            operatorname =  view.findViewById(R.id.title1);
            operatorImage =  view.findViewById(R.id.list_image1);
            layout_card = view.findViewById(R.id.layout_card);

        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is
            // pending, and that value is passed on unchanged.
            int pos = getAdapterPosition();
            selectOperator.selectOperatorfromlist(pos);
            // Returning true consumes the touch event, so later handlers for the same gesture do
            // not receive it.
            return true;
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            selectOperator.selectOperatorfromlist(pos);
        }
    }

}

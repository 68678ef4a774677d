/*
 * Shows a list of G plan records as rows giving amount, description, validity and last-update
 * time. Tapping a row hands its plan to the OnClickDataa callback given at construction. The list
 * is read in place, and each holder attaches its click listener once, when it is created.
 */
package com.velderel.adapters.rechargeplan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.pojo.mobileplan.G;

import java.util.List;

public class    TWOGRechargePlansRecyclerAdapter extends RecyclerView.Adapter<TWOGRechargePlansRecyclerAdapter.ViewHolder> {
    /**
     * Static, so all instances share it, and the context of the most recently built adapter is the
     * one used for string lookups.
     */
    private static Context mContext;
    private int PLANREQUESTCODE = 200;
    String searchType;
    OnClickDataa onClickDataa;
    List<G> data;

    public TWOGRechargePlansRecyclerAdapter(Context aContext, List<G> data,OnClickDataa onClickDataa)
    {
        mContext = aContext;
        this.onClickDataa=onClickDataa;
        this.data=data;
    }

    @Override
    public TWOGRechargePlansRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_mobilerecharge_plans_layout, parent, false);
        ViewHolder viewHolder = new TWOGRechargePlansRecyclerAdapter.ViewHolder(v);
        return viewHolder;
    }

    /**
     * The caller supplies this callback to receive the G record of whichever row was tapped.
     */
    public interface OnClickDataa {
        void getdata(G plan);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final  int position) {

        // The amount is the Rs string resource, a space, then the plan's getRs value.
        holder.mTxtAmount.setText(mContext.getResources()
                .getString(
                        R.string.Rs
                )+" "+
                data.get(position)
                .getRs());
        holder.mTxtDescriptionType.setText(data.get(position)
                .getDesc());
        holder.mTxtValidaty.setText(data.get(position)
                .getValidity());
        // The view named for talk time shows the plan's last-update value behind a "Last Update :
        // " label.
        holder.mTxtTalkTime.setText("Last Update"+" : "+data.get(position)
                .getLastUpdate());

    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Initialize each view
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView mTxtTalkTime;
        public TextView mTxtDescriptionType;
        public TextView mTxtAmount;
        public TextView mTxtValidaty;


        public ViewHolder(View v) {
            super(v);
            mTxtTalkTime = v.findViewById(R.id.txtTalkTime);
            mTxtDescriptionType = v.findViewById(R.id.txtDescriptionType);
            mTxtAmount = v.findViewById(R.id.txtAmount);
            mTxtValidaty = v.findViewById(R.id.txtValidaty);

            // Define click listener for the ViewHolder's View.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than at bind time, so a
                    // recycled holder reports the plan it currently shows.
                    onClickDataa.getdata(data.get(getAdapterPosition()));
                }
            });

        }

    }

}

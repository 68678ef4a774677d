/*
 * Binds each NotificationsMessage to a row showing its title, message and date, with a delete icon
 * on the row. Tapping the icon opens a Yes/No AlertDialog; Yes deletes the notification from the
 * database by id, removes it from the shared list and tells the RecyclerView which rows moved.
 * NotificationListener stores a DeleteNotifications callback, the interface NotificationActivity
 * implements.
 */
package com.velderel.notification_pack.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.database.DBHelper;
import com.velderel.notification_pack.models.NotificationsMessage;

import java.util.List;

public class NotificationAdapter  extends RecyclerView.Adapter<NotificationAdapter.MyMessageHolder>
{
    private Context context;
    /**
     * Held by reference, not copied, so remove() here also changes the caller's list.
     */
    List<NotificationsMessage> listNotifications;
    DeleteNotifications deleteNotifications;

    public NotificationAdapter(Context context, List<NotificationsMessage> listNotifications) {
        this.context=context;
        this.listNotifications=listNotifications;
    }
    public void NotificationListener(DeleteNotifications _deleteNotifications){
        this.deleteNotifications=_deleteNotifications;
    }

    @NonNull
    @Override
    public MyMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_notifiations,parent,false);
        return new MyMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyMessageHolder holder,final int position) {
        holder.text_title.setText(listNotifications.get(position).getTitle());
        holder.text_message.setText(listNotifications.get(position).getMessage());
        holder.text_date.setText(listNotifications.get(position).getDate());

        holder.image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setTitle("Delete Notification");
                builder.setMessage("Are you sure to delete the notification?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DBHelper db=new DBHelper(context);
                        // The database row is deleted before the list entry is removed, since
                        // after remove(position) the call get(position) would return the following
                        // item.
                        db.deletePerticularNotification(listNotifications.get(position).getId());                        listNotifications.remove(position);
                        notifyItemRemoved(position);
                        // Rebinding the rows after the removed one refreshes their captured
                        // positions: with five items, deleting index 1 leaves four, and the rows
                        // now at indexes 1 to 3 are rebound so each click handler captures its new
                        // index.
                        notifyItemRangeChanged(position, listNotifications.size());
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count already reflects a removal when the notify calls
        // run.
        return listNotifications.size();
    }



    public class MyMessageHolder extends RecyclerView.ViewHolder {
        TextView text_message,text_title,text_date;
        ImageView image_delete;
        public MyMessageHolder(View itemView) {
            super(itemView);
            text_title=itemView.findViewById(R.id.text_title);
            text_message=itemView.findViewById(R.id.text_Message1);
            text_date=itemView.findViewById(R.id.text_date1);
            image_delete=itemView.findViewById(R.id.image_delete1);
        }
    }

    public interface DeleteNotifications{
        void deleteMessage(int position,List<NotificationsMessage> listNotifications);
    }
}

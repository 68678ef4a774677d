/*
 * Shows stored notifications in a list screen. onCreate reads the list from
 * DBHelper.getAllNotifications once and hands that same list to NotificationAdapter, then shows
 * either the RecyclerView or a text message depending on whether the list is empty. The activity
 * registers itself as the adapter's DeleteNotifications callback, and deleteMessage deletes a row
 * from the database by id before telling the adapter to refresh.
 */
package com.velderel.notification_pack.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.database.DBHelper;
import com.velderel.notification_pack.adapters.NotificationAdapter;
import com.velderel.notification_pack.models.NotificationsMessage;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity implements NotificationAdapter.DeleteNotifications {

    private RecyclerView view_notification_list;
    private TextView text_Message;
    /**
     * Replaced in onCreate by the database result; the adapter keeps a reference to this same list
     * object, so removals the adapter makes show up here too.
     */
    public List<NotificationsMessage> listNotifications = new ArrayList<>();
    NotificationAdapter notificationAdapter;
    DBHelper db;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        view_notification_list=findViewById(R.id.view_notification_list);
        text_Message=findViewById(R.id.text_Message);

        setTitle("Notifications");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        view_notification_list.setLayoutManager(new LinearLayoutManager(this));

        // If opening the database or reading fails, only a stack trace is printed and neither
        // branch runs, so both views keep the visibility set in the layout.
        try {
            db = new DBHelper(this);
            listNotifications= db.getAllNotifications();
            if(!listNotifications.isEmpty()) {
                notificationAdapter = new NotificationAdapter(this,listNotifications);
                view_notification_list.setAdapter(notificationAdapter);
                notificationAdapter.NotificationListener(this);
                view_notification_list.setVisibility(View.VISIBLE);
                text_Message.setVisibility(View.GONE);
            }
            else {
                view_notification_list.setVisibility(View.GONE);
                text_Message.setVisibility(View.VISIBLE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteMessage(int position, List<NotificationsMessage> listNotifications) {
        // The id is read from the passed list at the given position, so this must run before that
        // item is removed from the list.
        db.deletePerticularNotification(listNotifications.get(position).getId());
        notificationAdapter.notifyItemRemoved(position);
        notificationAdapter.notifyDataSetChanged();
    }

    /**
     * Treats the action-bar up arrow like the back button; returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

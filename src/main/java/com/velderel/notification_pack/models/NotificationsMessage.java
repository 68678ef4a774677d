/*
 * A plain holder that is filled through its setters rather than by Gson. id defaults to 0 and the
 * strings to null until they are set. date is kept as text, so ordering by it depends on the text
 * format.
 */
package com.velderel.notification_pack.models;

/**
 * One stored push notification (a row of DBHelper's push_notifications).
 */
public class NotificationsMessage {
    private int id;
    private String title;
    private String message;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

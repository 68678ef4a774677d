/*
 * Gson maps StatusCode into a primitive int, so a missing key reads as 0, never as the success
 * value 1.
 */
package com.velderel.pojo.balanceinformation;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the AEPS wallet calls: StatusCode 1 on success and a Message.
 */
public class BalanceInformation {

@SerializedName("StatusCode")
private int mStatusCode;
@SerializedName("Message")
private String mMessage;

public int getStatusCode() {
return mStatusCode;
}

public String getMessage() {
return mMessage;
}
}

package com.velderel.pojo.mobileplan;

/**
 * A data recharge plan (2G, 3G/4G). Amount in rupees. Same fields as TOPUP.
 */
public class G extends TOPUP {
}

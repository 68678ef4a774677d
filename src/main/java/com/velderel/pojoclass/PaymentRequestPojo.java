package com.velderel.pojoclass;

/**
 * With no fields, Gson writes {} and drops every key read into it.
 */
public class PaymentRequestPojo {
}

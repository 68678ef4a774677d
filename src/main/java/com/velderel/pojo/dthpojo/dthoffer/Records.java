package com.velderel.pojo.dthpojo.dthoffer;

/**
 * The "records" of a DTH offer reply; nothing reads its contents.
 */
public class Records {
}

package com.velderel.money_transfer_ez.pojo.user_register;

/**
 * The "data" of a register reply; no caller reads any of it.
 */
public class RegisterDataDetails {
}

/*
 * Carries one delete-recipient response as a single event value; the constructor stores it and the
 * getter returns that same reference.
 */
package com.velderel.money_transfer_ez;

import com.velderel.money_transfer_ez.pojo.delete_recepient.MoneyDeleteRecipientEkoEasy_Pay;

public class MoneyEzMoneyTransferDeleteEkoEvent {


    MoneyDeleteRecipientEkoEasy_Pay moneyDeleteRecipientEko;

    public MoneyDeleteRecipientEkoEasy_Pay getMoneyDeleteRecipientEko() {
        return moneyDeleteRecipientEko;
    }

    public MoneyEzMoneyTransferDeleteEkoEvent(MoneyDeleteRecipientEkoEasy_Pay moneyDeleteRecipientEko) {
        this.moneyDeleteRecipientEko = moneyDeleteRecipientEko;
    }
}

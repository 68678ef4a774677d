/*
 * Holds one part of a transfer together with its display and result state. The amount is fixed at
 * construction, while the progress flag, status and transaction id change through setters as the
 * part is handled.
 */
package com.velderel.money_transfer_ez.help;

/**
 * One part of a split transfer: its amount, and once sent, its status and transaction id.
 */
public class SplitAmount {
    private int amount;
    /**
     * Starts as false. Nothing here ties this flag to status, so callers must keep the two in
     * step.
     */
    private boolean progressShown;
    /**
     * Every part starts as "Pending" with transaction id "0" until the setters change them.
     */
    private String status = "Pending";
    private String transactionID = "0";

    public SplitAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isProgressShown() {
        return progressShown;
    }

    public void setProgressShown(boolean progressShown) {
        this.progressShown = progressShown;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}

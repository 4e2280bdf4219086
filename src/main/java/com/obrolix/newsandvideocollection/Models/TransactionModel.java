/*
 * Holds one transaction as strings set once in the constructor. TransactionAdapter shows type,
 * date and amount, and id has no getter.
 */
package com.obrolix.newsandvideocollection.Models;

public class TransactionModel {
    String id, type, date, amount;

    public TransactionModel(String id, String type, String date, String amount) {
        this.id = id;
        this.type = type;
        this.date = date;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}

/*
 * Holds one redeem request as strings set once in the constructor, with no setters. RedeemAdapter
 * shows type, amount, number and status, and id has no getter.
 */
package com.obrolix.newsandvideocollection.Models;

public class RedeemModel {
    String id, type, amount, number, status;

    public RedeemModel(String id, String type, String amount, String number, String status) {
        this.id = id;
        this.type = type;
        this.amount = amount;
        this.number = number;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }
}

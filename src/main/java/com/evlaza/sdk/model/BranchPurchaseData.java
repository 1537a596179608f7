/*
 * Holds the fields of one purchase event: sku, title, price, count, currency type and the event
 * name in purchasEvent, with plain getters and setters.
 */
package com.evlaza.sdk.model;

public class BranchPurchaseData {
    /**
     * count and price are boxed Doubles. They stay null until set, and unboxing a null into a
     * double throws NullPointerException.
     */
    private Double count;
    private String currencyType;
    private Double price;
    private String purchasEvent;
    private String sku;
    private String title;

    public Double getCount() {
        return this.count;
    }

    public String getCurrencyType() {
        return this.currencyType;
    }

    public Double getPrice() {
        return this.price;
    }

    public String getPurchasEvent() {
        return this.purchasEvent;
    }

    public String getSku() {
        return this.sku;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCount(Double count) {
        this.count = count;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPurchasEvent(String purchasEvent) {
        this.purchasEvent = purchasEvent;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

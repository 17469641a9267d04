/*
 * One purchasable item, name and price, parsed by Unity from a payN config entry.
 */
package com.sg.brironor.pay;

public class PayInfo {
    public String name;
    public int price;

    PayInfo(String name, int price) {
        this.name = name;
        this.price = price;
    }
}

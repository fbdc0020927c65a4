/*
 * Holds two lists, buy packages and sell packages, read through getBuyRaybonList and
 * getSellRaybonList; either list is null if never filled.
 */
package selvaren.com.arrangers.data.model.response;

import java.util.List;

public class RaybonPackages {
    private List<BuyRaybonPackageItem> buy;
    private List<SellRaybonPackageItem> sell;

    public List<BuyRaybonPackageItem> getBuyRaybonList() {
        return buy;
    }

    public List<SellRaybonPackageItem> getSellRaybonList() {
        return sell;
    }
}

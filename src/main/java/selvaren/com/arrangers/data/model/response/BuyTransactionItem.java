/*
 * Holds one purchase transaction: date, id, package, paid price, payment status and a package
 * number.
 */
package selvaren.com.arrangers.data.model.response;

import com.google.gson.annotations.SerializedName;

public class BuyTransactionItem {
    private long date;
    private int id;
    /**
     * Gson maps the JSON name package to this field, since package is a Java keyword and cannot
     * name a field.
     */
    @SerializedName("package")
    private Package aPackage;
    private long paid_price;
    private Boolean payment_status;
    private int raybon_package;

    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public Package getPackage() {
        return aPackage;
    }

    public long getPaid_price() {
        return paid_price;
    }

    public Boolean getPayment_status() {
        return payment_status;
    }

    public int getRaybon_package() {
        return raybon_package;
    }
}

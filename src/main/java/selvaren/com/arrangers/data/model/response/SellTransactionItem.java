/*
 * Record of one sell transaction: its Package, an id, a status flag, a tracking code, and
 * checked_out and created_at stored as long values.
 */
package selvaren.com.arrangers.data.model.response;

import com.google.gson.annotations.SerializedName;

public class SellTransactionItem {
    /**
     * Gson reads the JSON key "package", which is a Java keyword, into this field named after its
     * Package type.
     */
    @SerializedName("package")
    private Package Package;
    private int id;
    private boolean status;
    private long checked_out;
    private String tracking_code;
    private long created_at;

    public long getChecked_out() {
        return checked_out;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public Package getPackage() {
        return Package;
    }

    public String getTracking_code() {
        return tracking_code;
    }

    public boolean isStatus() {
        return status;
    }
}

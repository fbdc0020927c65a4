/*
 * Holds device details plus an optional phone, validation code or google id token; three
 * constructors fill different subsets and leave the rest at Java defaults, null for strings and 0
 * for ints.
 */
package selvaren.com.arrangers.data.model.request;

public class SendCodeRequest {
    private String imei;
    private String device_type;
    private boolean device;
    private int validation_code;
    private String phone;
    private String notification_uuid;
    private int language;
    private String google_id_token;

    /**
     * Phone form: sets every field except google_id_token, which stays null.
     */
    public SendCodeRequest(String imei, String device_type, boolean device, int validation_code, String phone, String notification_uuid, int language) {
        this.imei = imei;
        this.device_type = device_type;
        this.device = device;
        this.validation_code = validation_code;
        this.phone = phone;
        this.notification_uuid = notification_uuid;
        this.language = language;
    }

    /**
     * Device-only form: validation_code and language stay 0, while phone and google_id_token stay
     * null.
     */
    public SendCodeRequest(String imei, String device_type, boolean device, String notification_uuid) {
        this.imei = imei;
        this.device_type = device_type;
        this.device = device;
        this.notification_uuid = notification_uuid;
    }

    /**
     * Token form: phone stays null and validation_code stays 0.
     */
    public SendCodeRequest(String imei, String device_type, boolean device, String notification_uuid, String google_id_token, int language) {
        this.imei = imei;
        this.device_type = device_type;
        this.device = device;
        this.notification_uuid = notification_uuid;
        this.google_id_token = google_id_token;
        this.language = language;
    }
}

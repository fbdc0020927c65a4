/*
 * Holds device details, a validation code, an email, a notification id and a language number; its
 * single constructor sets all of these.
 */
package selvaren.com.arrangers.data.model.request;

public class SendEmailCodeRequest {
    /**
     * No constructor assigns this field, so it stays null.
     */
    private String google_id_token;
    private String imei;
    private String device_type;
    private boolean device;
    private int validation_code;
    private String email;
    private String notification_uuid;
    private int language;

    public SendEmailCodeRequest(String imei, String device_type, boolean device, int validation_code, String email, String notification_uuid, int language) {
        this.imei = imei;
        this.device_type = device_type;
        this.device = device;
        this.validation_code = validation_code;
        this.email = email;
        this.notification_uuid = notification_uuid;
        this.language = language;
    }
}

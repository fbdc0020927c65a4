/*
 * Account details: name, balance, email, phone, reference, gmail, card number and three has_
 * flags. The flag getters keep the snake_case names.
 */
package selvaren.com.arrangers.data.model.response;

public class UserInfo {
    private String name;
    private int balance;
    private String email;
    private String phone;
    private String reference;
    private String gmail;
    /**
     * Each has_ flag is a primitive boolean, so a missing value reads as false rather than null.
     * The matching string fields are separate and may still be null.
     */
    private boolean has_email;
    private boolean has_google;
    private boolean has_phone;
    private String card_number;

    public String getCard_number() {
        return card_number;
    }

    public int getBalance() {
        return balance;
    }

    public String getEmail() {
        return email;
    }

    public String getGmail() {
        return gmail;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getReference() {
        return reference;
    }

    public boolean has_email() {
        return has_email;
    }

    public boolean has_google() {
        return has_google;
    }

    public boolean has_phone() {
        return has_phone;
    }
}

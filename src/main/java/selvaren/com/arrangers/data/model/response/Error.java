/*
 * Wraps one int code, which reads 0 if never set.
 */
package selvaren.com.arrangers.data.model.response;

public class Error {
    private int code;

    public int getCode() {
        return code;
    }
}

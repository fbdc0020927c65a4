/*
 * An IOException subclass whose message is always a fixed connection-failure text.
 */
package selvaren.com.arrangers.data.network;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "Network Connection exception";
    }
}

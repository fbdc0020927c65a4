/*
 * Checks the device's active network before each OkHttp request and fails at once with
 * NoConnectivityException when none is connected. Otherwise the request continues unchanged.
 */
package selvaren.com.arrangers.data.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkConnectionInterceptor implements Interceptor {
    private Context mContext;

    public NetworkConnectionInterceptor(Context context) {
        this.mContext = context;
    }

    private boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        //should check null because without an active network it will be null
        NetworkInfo networkInfo = null;
        // Any exception here leaves networkInfo null, so a failed lookup is treated as offline.
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Because the exception is an IOException, OkHttp reports it as the call's failure.
        if (!isOnline()) {
            throw new NoConnectivityException();
            // Throwing our custom exception 'NoConnectivityException'
        }
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The rebuilt request keeps the original URL, headers and body.
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

}

/*
 * Adds two headers to every outgoing request: an Accept header for JSON, and a Cache-Control
 * directive that depends on whether the device has a connected network, so the HTTP cache can
 * answer when offline.
 */
package selvaren.com.arrangers.di.modules;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
final class ApiHeaders implements Interceptor {
    private final Application app;

    @Inject
    public ApiHeaders(Application app) {
        this.app = app;
    }

    /**
     * Returns false both when no network is active, where getActiveNetworkInfo gives null, and
     * when one is active but not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder clientRequest = chain.request().newBuilder();

        clientRequest.addHeader("Accept", "application/json");

        int maxAge;

        // Online, max-age=60 lets a cached response up to one minute old answer the request.
        if (isNetworkAvailable()) {
            maxAge = 60;

            clientRequest.addHeader("Cache-Control", "public, max-age=" + maxAge);
        } else {
            // Offline, only-if-cached forbids the network and max-stale accepts a cached copy up
            // to 2,419,200 seconds past expiry. With no usable copy, OkHttp answers 504.
            maxAge = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
            clientRequest.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + maxAge);
        }

        return chain.proceed(clientRequest.build());
    }
}

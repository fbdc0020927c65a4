/*
 * Builds the networking chain the graph hands out: an OkHttpClient with a disk cache and two
 * interceptors, a Retrofit on top of it with Gson and RxJava 2 adapters, and the ApiService
 * created from that Retrofit. Each is singleton-scoped, so the cache and connections are shared.
 */
package selvaren.com.arrangers.di.modules;

import android.app.Application;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.data.network.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {
    //5 MB cache
    private static final long DISK_CACHE_SIZE = 5 * 1024 * 1024;


    /**
     * The cache lives in an "http" folder under the app's cache directory. The order of the
     * addInterceptor calls matters: ApiHeaders runs first, and its proceed call reaches
     * cacheInterceptor, which then sees the response from the cache or the network.
     */
    static OkHttpClient buildOkHttpClient(Application application, ApiHeaders headers) {
        final File cacheDir = new File(application.getCacheDir(), "http");
        final Cache cache = new Cache(cacheDir, DISK_CACHE_SIZE);
        final Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                final okhttp3.Response response = chain.proceed(chain.request());
                // Any status other than 200 becomes an IOException whose message is the code, for
                // example "404". This includes 204 and the 504 that OkHttp returns for an offline
                // only-if-cached miss. The body is closed first to release the connection.
                if (response.code() == 200) {
                    return response;
                } else {
                    response.body().close();
                    throw new IOException(String.valueOf(response.code()));
                }
            }
        };

        return new OkHttpClient.Builder()
                .addInterceptor(headers)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(cacheInterceptor)
                .build();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(Application application, ApiHeaders headers) {
        return buildOkHttpClient(application, headers);
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient builder) {
        return new Retrofit.Builder()
                .client(builder)
                .baseUrl(ApiConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    ApiService provideApiService(Retrofit builder) {
        return builder.create(ApiService.class);
    }

}

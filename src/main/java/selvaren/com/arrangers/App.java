package selvaren.com.arrangers;

import android.app.Application;
import android.content.Context;

import selvaren.com.arrangers.di.components.AppComponent;
import selvaren.com.arrangers.di.components.DaggerAppComponent;
import selvaren.com.arrangers.di.modules.AppModule;
import selvaren.com.arrangers.utilities.LocaleManager;

/**
 * Builds the app's single Dagger component, which the screens use to inject their view models, and
 * applies the language kept by LocaleManager.
 */
public class App extends Application {

    private AppComponent appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}

/*
 * Exposes the Application given to the constructor as a singleton binding. A null Application
 * makes AppModule_ProvideApplicationFactory.get throw.
 */
package selvaren.com.arrangers.di.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }
}

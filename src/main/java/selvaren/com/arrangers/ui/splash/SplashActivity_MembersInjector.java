/*
 * Fills SplashActivity's two injected preference fields from providers. The providers are stored
 * through create or the constructor. injectMembers asks each one for a value and assigns it
 * through the static setters. These setters write the package-visible fields directly and can also
 * be called on their own.
 */
package selvaren.com.arrangers.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * The providers are held, not their values, so every injection gets a fresh call to get().
     */
    private final Provider<TokenPreference> tokenPreferenceProvider;

    private final Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider;

    public SplashActivity_MembersInjector(
            Provider<TokenPreference> tokenPreferenceProvider,
            Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider) {
        this.tokenPreferenceProvider = tokenPreferenceProvider;
        this.isUserTrainingPreferenceProvider = isUserTrainingPreferenceProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<TokenPreference> tokenPreferenceProvider,
            Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider) {
        return new SplashActivity_MembersInjector(
                tokenPreferenceProvider, isUserTrainingPreferenceProvider);
    }

    /**
     * The token preference is assigned first, then the training preference. Whether repeated calls
     * share instances depends on how the providers were bound.
     */
    @Override
    public void injectMembers(SplashActivity instance) {
        injectTokenPreference(instance, tokenPreferenceProvider.get());
        injectIsUserTrainingPreference(instance, isUserTrainingPreferenceProvider.get());
    }

    /**
     * Writes the field directly with no null check, so a null argument leaves the field null.
     */
    public static void injectTokenPreference(SplashActivity instance, TokenPreference tokenPreference) {
        instance.tokenPreference = tokenPreference;
    }

    public static void injectIsUserTrainingPreference(SplashActivity instance, IsUserTrainingPreference isUserTrainingPreference) {
        instance.isUserTrainingPreference = isUserTrainingPreference;
    }
}

/*
 * Dagger members injector that fills the four @Inject fields of FriendsViewModel. create builds it
 * from four providers; injectMembers then takes one value from each provider and hands it to the
 * matching static setter. Three of those fields are package-private, so the setters only compile
 * from this package.
 */
package selvaren.com.arrangers.ui.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class FriendsViewModel_MembersInjector
        implements MembersInjector<FriendsViewModel>{
    /**
     * Providers are stored, not resolved, at construction; values are fetched only when
     * injectMembers runs.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<TokenPreference> tokenPreferenceProvider;
    private final Provider<UserImagePreference> userImagePreferenceProvider;
    private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

    public FriendsViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
            Provider<TokenPreference> tokenPreferenceProvider,
            Provider<UserImagePreference> userImagePreferenceProvider,
            Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.tokenPreferenceProvider = tokenPreferenceProvider;
        this.userImagePreferenceProvider = userImagePreferenceProvider;
        this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
    }

    /**
     * Calls each provider's get() once per injection, so the scope of each binding decides whether
     * instances are shared between ViewModels.
     */
    @Override public void injectMembers(FriendsViewModel instance) {
        injectApiService(instance, apiServiceProvider.get());
        injectTokenPreference(instance, tokenPreferenceProvider.get());
        injectUserImagePreference(instance, userImagePreferenceProvider.get());
        injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
    }

    public static MembersInjector<FriendsViewModel> create(Provider<ApiService> apiServiceProvider,
            Provider<TokenPreference> tokenPreferenceProvider,
            Provider<UserImagePreference> userImagePreferenceProvider,
            Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
        return new FriendsViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider,
                userImagePreferenceProvider, shouldUpdateAdditionalFeedProvider);
    }

    /**
     * The static setters need no injector instance and take a value that has already been
     * obtained, writing the field directly.
     */
    public static void injectApiService(FriendsViewModel instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectTokenPreference(FriendsViewModel instance, TokenPreference tokenPreference) {
        instance.tokenPreference = tokenPreference;
    }

    public static void injectUserImagePreference(FriendsViewModel instance, UserImagePreference userImagePreference) {
        instance.userImagePreference = userImagePreference;
    }

    public static void injectShouldUpdateAdditionalFeed(FriendsViewModel instance, ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
        instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
    }
}

/*
 * Fills the four @Inject fields of an AdsViewModel. It keeps one Provider per dependency.
 * injectMembers asks each provider for an instance and passes it to the matching static inject
 * method, which assigns the field. Those static methods can also be called on their own to set a
 * single field.
 */
package selvaren.com.arrangers.ui.raybon.advertisement;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class AdsViewModel_MembersInjector implements MembersInjector<AdsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  public AdsViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
  }

  /**
   * Static factory that does the same as the constructor, keeping the four providers in the same
   * order.
   */
  public static MembersInjector<AdsViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    return new AdsViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        balancePreferenceProvider,
        shouldUpdateAdditionalFeedProvider);
  }

  @Override
  public void injectMembers(AdsViewModel instance) {
    // Fields are set in the order apiService, tokenPreference, balancePreference,
    // shouldUpdateAdditionalFeed. get() is called again on each injectMembers call, so each
    // provider's own scoping decides whether ViewModels share instances.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
  }

  public static void injectApiService(AdsViewModel instance, ApiService apiService) {
    // A direct field write works because AdsViewModel declares these fields package-private, and
    // it is in the same package.
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(
      AdsViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(
      AdsViewModel instance, BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectShouldUpdateAdditionalFeed(
      AdsViewModel instance, ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }
}

/*
 * Fills RaybonViewModel's four @Inject fields from Dagger providers. The constructor, or create,
 * captures one Provider per dependency. injectMembers then calls get on each provider and assigns
 * the result through the matching static method. Whether an instance is fresh or shared depends on
 * each provider's binding. The static methods write package-private fields directly, so this class
 * must stay in the view model's package.
 */
package selvaren.com.arrangers.ui.raybon;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class RaybonViewModel_MembersInjector implements MembersInjector<RaybonViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  public RaybonViewModel_MembersInjector(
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
   * Static factory that passes its four providers straight to the constructor, in the same order.
   */
  public static MembersInjector<RaybonViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    return new RaybonViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        balancePreferenceProvider,
        shouldUpdateAdditionalFeedProvider);
  }

  /**
   * Each get happens at injection time, not at construction, so the providers are first asked for
   * values here. Nothing in the view model reads these fields until one of its server calls runs,
   * so the assignment order has no effect.
   */
  @Override
  public void injectMembers(RaybonViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
  }

  /**
   * Each static method sets one field and can also be called on its own with a ready value,
   * bypassing the providers.
   */
  public static void injectApiService(RaybonViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(RaybonViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(RaybonViewModel instance,
      BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectShouldUpdateAdditionalFeed(RaybonViewModel instance,
      ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }
}

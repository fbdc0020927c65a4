/*
 * Fills the five @Inject fields of a ProfileViewModel from Providers using Dagger's
 * MembersInjector contract. The constructor and create only store the providers. injectMembers
 * calls get() on each provider at injection time and hands each value to a static inject method.
 * Each static method assigns one field directly, so those fields must stay non-private and in this
 * package, and the methods can also be called alone to set a single dependency.
 */
package selvaren.com.arrangers.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  /**
   * Providers are stored instead of values, so each injectMembers call takes its dependencies from
   * whatever scope the provider applies.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  private final Provider<UserImagePreference> userImagePreferenceProvider;

  public ProfileViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider,
      Provider<UserImagePreference> userImagePreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
    this.userImagePreferenceProvider = userImagePreferenceProvider;
  }

  /**
   * Static factory equivalent to the constructor; arguments must be given in the constructor's
   * order.
   */
  public static MembersInjector<ProfileViewModel> create(
      Provider<ApiService> apiServiceProvider, Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider,
      Provider<UserImagePreference> userImagePreferenceProvider) {
    return new ProfileViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider, balancePreferenceProvider, shouldUpdateAdditionalFeedProvider, userImagePreferenceProvider);
  }

  /**
   * Calls each provider's get() once per instance. This must run before any ProfileViewModel
   * request method, because those methods dereference apiService and tokenPreference.
   */
  @Override
  public void injectMembers(ProfileViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
    injectUserImagePreference(instance, userImagePreferenceProvider.get());
  }

  /**
   * A plain field assignment with no null check, so passing null leaves the dependency null.
   */
  public static void injectApiService(ProfileViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(ProfileViewModel instance,
      TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(ProfileViewModel instance,
      BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectShouldUpdateAdditionalFeed(ProfileViewModel instance,
      ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }

  public static void injectUserImagePreference(ProfileViewModel instance,
      UserImagePreference userImagePreference) {
    instance.userImagePreference = userImagePreference;
  }
}

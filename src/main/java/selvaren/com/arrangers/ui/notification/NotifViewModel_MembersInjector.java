/*
 * Sets the three @Inject fields of NotifViewModel from providers. create and the constructor only
 * store the providers, and no value is fetched until injectMembers runs. injectMembers takes one
 * value from each provider per call and writes it through the static inject methods, which can
 * also be used separately. The activity calls set on shouldUpdateAdditionalFeed straight after
 * injecting the view model, so that field must be filled by then.
 */
package selvaren.com.arrangers.ui.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class NotifViewModel_MembersInjector implements MembersInjector<NotifViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  public NotifViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
  }

  /**
   * Returns the interface type; it does the same as calling the constructor.
   */
  public static MembersInjector<NotifViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    return new NotifViewModel_MembersInjector(
        apiServiceProvider, tokenPreferenceProvider, shouldUpdateAdditionalFeedProvider);
  }

  @Override
  public void injectMembers(NotifViewModel instance) {
    // Fields are written in declaration order, so if one provider throws, the fields after it stay
    // unset.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
  }

  public static void injectApiService(NotifViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(NotifViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  /**
   * shouldUpdateAdditionalFeed is public on the target, while the other two fields are
   * package-visible and reachable only because this class shares the package.
   */
  public static void injectShouldUpdateAdditionalFeed(NotifViewModel instance, ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }
}

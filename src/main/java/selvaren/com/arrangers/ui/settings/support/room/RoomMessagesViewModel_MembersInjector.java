/*
 * Sets a RoomMessagesViewModel's two injected fields from providers. injectMembers pulls one value
 * from each provider and assigns apiService first, then tokenPreference, writing the
 * package-private fields directly.
 */
package selvaren.com.arrangers.ui.settings.support.room;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class RoomMessagesViewModel_MembersInjector implements MembersInjector<RoomMessagesViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  public RoomMessagesViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
  }

  /**
   * Works the same as the constructor. The static inject methods below let a caller that already
   * holds a value set either field by itself.
   */
  public static MembersInjector<RoomMessagesViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    return new RoomMessagesViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider);
  }

  @Override
  public void injectMembers(RoomMessagesViewModel instance) {
    // This must run before the view model makes any request, since both request methods read these
    // fields.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
  }

  public static void injectApiService(RoomMessagesViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(RoomMessagesViewModel instance,
      TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }
}

/*
 * Fills four dependency fields of a TopUsersViewModel from Dagger providers. A caller builds the
 * injector through create, passing one provider for each dependency. injectMembers then asks each
 * provider for a value and passes it to the matching static inject method, which writes it
 * straight into the view model's field. The static methods can also be called alone to set a
 * single field. Because they assign instance fields from another class, those fields must stay
 * visible within the package.
 */
package selvaren.com.arrangers.ui.top;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class TopUsersViewModel_MembersInjector implements MembersInjector<TopUsersViewModel> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again. Whether get
   * hands back a shared instance or a new one is up to each provider.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  private final Provider<UserImagePreference> userImagePreferenceProvider;

  public TopUsersViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<UserImagePreference> userImagePreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
    this.userImagePreferenceProvider = userImagePreferenceProvider;
  }

  /**
   * Returns a new injector on every call; the providers are only stored here and are not asked for
   * values until injectMembers runs.
   */
  public static MembersInjector<TopUsersViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<UserImagePreference> userImagePreferenceProvider) {
    return new TopUsersViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        leagueIdPreferenceProvider,
        userImagePreferenceProvider);
  }

  /**
   * Calls get on each provider once per call, in a fixed order: ApiService, TokenPreference,
   * LeagueIdPreference, then UserImagePreference. If one provider throws, the fields after it stay
   * unset while the earlier ones are already written.
   */
  @Override
  public void injectMembers(TopUsersViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
    injectUserImagePreference(instance, userImagePreferenceProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectApiService(TopUsersViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(TopUsersViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectLeagueIdPreference(TopUsersViewModel instance, LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }

  public static void injectUserImagePreference(TopUsersViewModel instance, UserImagePreference userImagePreference) {
    instance.userImagePreference = userImagePreference;
  }
}

/*
 * Sets the three injected fields of a RaybonHistoryViewModel from Dagger Providers. The providers
 * are held from construction, and injectMembers asks each one for a value and writes it through a
 * static setter. Those setters assign the fields directly, so apiService and tokenPreference must
 * stay at least package-visible and this class must stay in the same package as the view model.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class RaybonHistoryViewModel_MembersInjector
    implements MembersInjector<RaybonHistoryViewModel> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether an instance is
   * shared depends on how the provider is bound.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  public RaybonHistoryViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
  }

  /**
   * Static factory that takes the same providers as the constructor.
   */
  public static MembersInjector<RaybonHistoryViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider) {
    return new RaybonHistoryViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider, balancePreferenceProvider);
  }

  /**
   * The fields are set in the order apiService, tokenPreference, balancePreference. Nothing in the
   * view model reads them during injection.
   */
  @Override
  public void injectMembers(RaybonHistoryViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
  }

  /**
   * Static so it can set one field without building an injector. It replaces any value the field
   * already holds.
   */
  public static void injectApiService(RaybonHistoryViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(
      RaybonHistoryViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(
      RaybonHistoryViewModel instance, BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }
}

/*
 * Fills the @Inject fields of a LoginViewModel through Dagger's MembersInjector interface. It
 * holds one Provider per field, given once through the constructor or create. injectMembers takes
 * a value from each provider and passes it to a static inject method that assigns the field
 * directly. The static methods also let a caller set a single field, and they depend on
 * LoginViewModel's fields being visible in this package.
 */
package selvaren.com.arrangers.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.EmailPreference;
import selvaren.com.arrangers.data.local.user.FcmTokenPreference;
import selvaren.com.arrangers.data.local.user.HasUserNamePreference;
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.ReferencesPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserPhonePreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<UserPhonePreference> userPhonePreferenceProvider;

  private final Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider;

  private final Provider<ReferencesPreference> referencesPreferenceProvider;

  private final Provider<HasUserNamePreference> hasUserNamePreferenceProvider;

  private final Provider<FcmTokenPreference> fcmTokenPreferenceProvider;

  private final Provider<EmailPreference> emailPreferenceProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency;
   * nothing is resolved until injectMembers runs.
   */
  public LoginViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<UserPhonePreference> userPhonePreferenceProvider,
      Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider,
      Provider<ReferencesPreference> referencesPreferenceProvider,
      Provider<HasUserNamePreference> hasUserNamePreferenceProvider,
      Provider<FcmTokenPreference> fcmTokenPreferenceProvider,
      Provider<EmailPreference> emailPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.userPhonePreferenceProvider = userPhonePreferenceProvider;
    this.isUserTrainingPreferenceProvider = isUserTrainingPreferenceProvider;
    this.referencesPreferenceProvider = referencesPreferenceProvider;
    this.hasUserNamePreferenceProvider = hasUserNamePreferenceProvider;
    this.fcmTokenPreferenceProvider = fcmTokenPreferenceProvider;
    this.emailPreferenceProvider = emailPreferenceProvider;
  }

  /**
   * Static factory that returns the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<LoginViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<UserPhonePreference> userPhonePreferenceProvider,
      Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider,
      Provider<ReferencesPreference> referencesPreferenceProvider,
      Provider<HasUserNamePreference> hasUserNamePreferenceProvider,
      Provider<FcmTokenPreference> fcmTokenPreferenceProvider,
      Provider<EmailPreference> emailPreferenceProvider) {
    return new LoginViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        userPhonePreferenceProvider,
        isUserTrainingPreferenceProvider,
        referencesPreferenceProvider,
        hasUserNamePreferenceProvider,
        fcmTokenPreferenceProvider,
        emailPreferenceProvider);
  }

  /**
   * Each call asks every provider anew and overwrites all eight fields, so injecting twice
   * replaces the earlier objects with whatever the providers return then. Each step assigns a
   * separate field, so the order carries no dependency between steps.
   */
  @Override
  public void injectMembers(LoginViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectUserPhonePreference(instance, userPhonePreferenceProvider.get());
    injectIsUserTrainingPreference(instance, isUserTrainingPreferenceProvider.get());
    injectReferencesPreference(instance, referencesPreferenceProvider.get());
    injectHasUserNamePreference(instance, hasUserNamePreferenceProvider.get());
    injectFcmTokenPreference(instance, fcmTokenPreferenceProvider.get());
    injectEmailPreference(instance, emailPreferenceProvider.get());
  }

  /**
   * Assigns without any check, so a null argument leaves the ViewModel with a null ApiService, and
   * its request methods then throw a NullPointerException when called.
   */
  public static void injectApiService(LoginViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Like the other inject methods, this writes straight into the field; making that field private
   * in LoginViewModel would stop this class from compiling.
   */
  public static void injectTokenPreference(
      LoginViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectUserPhonePreference(
      LoginViewModel instance, UserPhonePreference userPhonePreference) {
    instance.userPhonePreference = userPhonePreference;
  }

  public static void injectIsUserTrainingPreference(
      LoginViewModel instance, IsUserTrainingPreference isUserTrainingPreference) {
    instance.isUserTrainingPreference = isUserTrainingPreference;
  }

  public static void injectReferencesPreference(
      LoginViewModel instance, ReferencesPreference referencesPreference) {
    instance.referencesPreference = referencesPreference;
  }

  public static void injectHasUserNamePreference(
      LoginViewModel instance, HasUserNamePreference hasUserNamePreference) {
    instance.hasUserNamePreference = hasUserNamePreference;
  }

  public static void injectFcmTokenPreference(
      LoginViewModel instance, FcmTokenPreference fcmTokenPreference) {
    instance.fcmTokenPreference = fcmTokenPreference;
  }

  public static void injectEmailPreference(
      LoginViewModel instance, EmailPreference emailPreference) {
    instance.emailPreference = emailPreference;
  }
}

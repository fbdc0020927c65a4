/*
 * Holds the Raybon screen's state and runs its three server calls: fetching packages, buying one
 * and selling one in exchange for a gift item. Each call sets isLoading to true, subscribes on the
 * io scheduler and delivers on the main thread. It then sets isLoading to false on both success
 * and failure, so every setValue runs on the main thread. On failure, an IOException whose message
 * passes Utils.isErrorCode becomes errorCode, and other errors produce no value. The four @Inject
 * fields must be filled before any call, and every subscription goes into disposables, which
 * onCleared clears.
 */
package selvaren.com.arrangers.ui.raybon;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.response.BuyRaybonPackageItem;
import selvaren.com.arrangers.data.model.response.BuyRaybonResponse;
import selvaren.com.arrangers.data.model.response.RaybonPackages;
import selvaren.com.arrangers.data.model.response.SellRaybonPackageItem;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class RaybonViewModel extends ViewModel {
  @Inject
  TokenPreference tokenPreference;
  @Inject
  BalancePreference balancePreference;
  @Inject
  ApiService apiService;
  @Inject
  ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;

  public MutableLiveData<RaybonPackages> raybonPackage = new MutableLiveData<>();
  /**
   * buyRaybonList and sellRaybonList are created lazily by getRaybonPackages, so they are null
   * until it has run once.
   */
  public MutableLiveData<List<BuyRaybonPackageItem>> buyRaybonList;
  public MutableLiveData<List<SellRaybonPackageItem>> sellRaybonList;
  public MutableLiveData<BuyRaybonResponse> buyResponse = new MutableLiveData<>();
  public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
  public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
  public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
  public MutableLiveData<String> balance = new MutableLiveData<>();
  /**
   * Holds only the latest subscription, since each call overwrites it; disposables keeps them all.
   */
  public Disposable disposable;
  private final CompositeDisposable disposables = new CompositeDisposable();


  public LiveData<RaybonPackages> getRaybonPackages() {
    // Keeping the same LiveData instances across repeat calls lets existing observers go on
    // receiving updates.
    if (buyRaybonList == null) {
      buyRaybonList = new MutableLiveData<>();
      sellRaybonList = new MutableLiveData<>();
    }
    isLoading.setValue(true);
    disposable = apiService.getRaybonPackages(tokenPreference.get()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<RaybonPackages>() {
          @Override
          public void accept(RaybonPackages packages) {
            isLoading.setValue(false);
            // Both lists come from one reply and are set together.
            buyRaybonList.setValue(packages.getBuyRaybonList());
            sellRaybonList.setValue(packages.getSellRaybonList());
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            isLoading.setValue(false);
            if (throwable instanceof IOException) {
              IOException exception = (IOException) throwable;
              if (Utils.isErrorCode(exception.getMessage()))
                errorCode.setValue(Integer.valueOf(exception.getMessage()));
            }
          }
        });
    disposables.add(disposable);

    return raybonPackage;
  }

  public LiveData<BuyRaybonResponse> buyRaybon(int packageId) {
    isLoading.setValue(true);
    disposable = apiService.buyRaybon(tokenPreference.get(), packageId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BuyRaybonResponse>() {
          @Override
          public void accept(BuyRaybonResponse buyRaybonResponse) {
            isLoading.setValue(false);
            // The reply goes into buyResponse, the same LiveData this method returns and the
            // activity observes to open the URI.
            buyResponse.setValue(buyRaybonResponse);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            isLoading.setValue(false);
            if (throwable instanceof IOException) {
              IOException exception = (IOException) throwable;
              if (Utils.isErrorCode(exception.getMessage()))
                errorCode.setValue(Integer.valueOf(exception.getMessage()));
            }
          }
        });
    disposables.add(disposable);
    return buyResponse;
  }

  /**
   * packageId is the sell package and itemId the chosen gift. The new balance string lands in
   * balance, which is also returned so the caller can observe it directly.
   */
  public LiveData<String> sellRaybon(int packageId, int itemId) {
    isLoading.setValue(true);
    disposable = apiService.sellRaybon(tokenPreference.get(), packageId, itemId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String s) {
            isLoading.setValue(false);
            balance.setValue(s);
            // isSuccessful is set only here, after a sale succeeds.
            isSuccessful.setValue(true);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            isLoading.setValue(false);
            if (throwable instanceof IOException) {
              IOException exception = (IOException) throwable;
              if (Utils.isErrorCode(exception.getMessage()))
                errorCode.setValue(Integer.valueOf(exception.getMessage()));
            }
          }
        });
    disposables.add(disposable);
    return balance;
  }

  @Override
  protected void onCleared() {
    // clear disposes every added subscription but leaves the container usable.
    disposables.clear();
    super.onCleared();
  }
}

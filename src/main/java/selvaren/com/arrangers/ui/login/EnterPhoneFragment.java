/*
 * Collects a phone number, checks it with libphonenumber against the current region, and passes
 * its E.164 form to LoginViewModel.sendPhone. The region starts as "IR" with "+98" shown, and
 * countrySelected can replace it. The view model answers through three LiveData: isLoading shows
 * or hides a loading dialog, isSuccessful saves the number in userPhonePreference and opens the
 * code-entry screen, and errorCode turns 403, 404 and 504 into toasts. onCreateView must run
 * before onViewCreated, because it sets loginViewModel and loginActivity, which the observers use.
 * onResume walks the view tree so that touching outside a text field hides the keyboard.
 */
package selvaren.com.arrangers.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.Country;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class EnterPhoneFragment extends BaseFragment {

    public static String TAG = "EnterPhoneFragment";

    @BindView(R.id.edt_phone)
    MEditText edtPhone;
    @BindView(R.id.selected_country)
    MTextView selectedCountry;
    @BindView(R.id.view_countries)
    LinearLayout viewCountries;
    @BindView(R.id.rv_countries)
    RecyclerView rvCountry;
    private List<Country> countryList = new ArrayList<>();
    @BindView(R.id.drop_down_select_country)
    RelativeLayout dropDown;
    @BindView(R.id.tv_code)
    MTextView tvCode;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;


    private Context context;
    private LoginViewModel loginViewModel;
    private View view;
    private LoginActivity loginActivity;
    private MaterialDialog loadingDialog;
    /**
     * Created once in onViewCreated; the null check keeps the same instance when the view is
     * recreated, and the next button relies on it being set.
     */
    private PhoneNumberUtil util = null;
    /**
     * Region used by parse for numbers typed without a leading "+"; a number starting with "+"
     * carries its own country code instead.
     */
    private String defaultRegion;
    private Map<Integer, List<String>> countryMap = new HashMap<>();
    /**
     * Set by the next button just before sendPhone and read again by the isSuccessful observer, so
     * the stored preference is the number that was sent.
     */
    private Phonenumber.PhoneNumber PhoneNumber;
    private CountryAdapter adapter;


    public EnterPhoneFragment() {

    }

    /**
     * The context is kept only on this instance; a fragment rebuilt through the empty constructor
     * has none, which is why onCreateView falls back to getContext().
     */
    public static EnterPhoneFragment newInstance(Context context) {
        EnterPhoneFragment fragment = new EnterPhoneFragment();
        fragment.context = context;
        return fragment;
    }

    /**
     * Null values are ignored; loadingDialog must already exist, so this is called only after
     * onViewCreated creates it.
     */
    private void attachLoadingObserver() {
        loginViewModel.isLoading.observe(this, (@Nullable Boolean isLoading) -> {
            if (isLoading != null) {
                if (isLoading) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Changes the parse region together with the shown name and code, then hides the country list.
     */
    public void countrySelected(Country country) {
        selectedCountry.setText(country.getName());
        tvCode.setText(country.getCode());
        defaultRegion = country.getDefaultRegion();
        viewCountries.setVisibility(View.GONE);
    }

    @OnClick({R.id.drop_down_select_country, R.id.btn_back, R.id.btn_next})
    public void onClick(View view) {
        // One handler, bound to three views, picks its action by view id.
        switch (view.getId()) {
            case R.id.drop_down_select_country:
                Utils.showToast(context, getString(R.string.soon));
                break;
            case R.id.btn_next:

                // Empty or non-numeric text fails in parse and shows the "enter your phone" toast;
                // text that parses but is not a valid number reaches the second catch.
                try {
                    //check entered phone number if is valid
                    String value = edtPhone.getText().toString();
                    PhoneNumber = util.parse(value, defaultRegion);
                    boolean isValid = util.isValidNumber(PhoneNumber);
                    // Throwing a plain Exception sends parsable but invalid numbers to the generic
                    // catch. NumberParseException must be caught first, because it is also an
                    // Exception.
                    if (!isValid) throw new Exception();
                } catch (NumberParseException e) {
                    Utils.showToast(context, context.getResources().getString(R.string.enter_your_phone));
                    return;
                } catch (Exception e) {
                    Utils.showToast(context, context.getResources().getString(R.string.not_valid_phone));
                    return;
                }
                //phone is valid, send it to server
                loginViewModel.sendPhone(util.
                        format(PhoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164));
                break;
            case R.id.btn_back:
                loginActivity.popFromStack(this);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog's window and cancels any pending request held by the view model before
        // the fragment goes away.
        if (loadingDialog != null) loadingDialog.dismiss();
        if (loginViewModel.disposable != null)
            loginViewModel.disposable.dispose();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_enter_phone, container, false);
        ButterKnife.bind(this, view);

        // Covers fragments not created through newInstance.
        if (context == null) context = getContext();
        // For any language other than English, the back arrow is turned 180 degrees to match a
        // right-to-left layout.
        if (!LocaleManager.getLanguage(context).equals("en")) {
            btnBack.setRotation(180f);
        }
        loginActivity = (LoginActivity) getActivity();
        // The view model is scoped to this fragment, and its dependencies are injected here before
        // any observer or click can use it.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        ((App) loginActivity.getApplication()).getAppComponent().inject(loginViewModel);
        // These two defaults must match each other; countrySelected replaces both.
        tvCode.setText("+98");
        defaultRegion = "IR";
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and starts from the root view.
        setupUIi(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = Utils.loadingDialog(context);
        // The view model and its observers are tied to the fragment rather than to the view, so
        // when the view is recreated they are still attached; these guards stop a second observer
        // from showing the dialog or a toast twice.
        if (!loginViewModel.isLoading.hasObservers()) attachLoadingObserver();

        if (util == null) util = PhoneNumberUtil.createInstance(context);


        if (!loginViewModel.isSuccessful.hasObservers())
        loginViewModel.isSuccessful.observe(this, (@Nullable Boolean aBoolean) -> {
            if (aBoolean != null) {
                if (aBoolean) {
                    // The number is saved in E.164 form before navigation, so the code screen can
                    // read it.
                    loginViewModel.userPhonePreference.set(util.format(PhoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164));
                    loginActivity.showEnterCodeFragment("phone");
                    // Resetting to false stops the observer from navigating again when it next
                    // receives the value.
                    loginViewModel.isSuccessful.setValue(false);
                    loginViewModel.disposable.dispose();
                }
            }
        });

        if (!loginViewModel.errorCode.hasObservers())
        loginViewModel.errorCode.observe(this, (@Nullable Integer integer) -> {
            if (integer != null) {
                // Codes other than these three produce no message.
                switch (integer) {
                    case 403:
                        Utils.showToast(context, context.getResources().getString(R.string.invalid_input));
                        break;
                    case 404:
                        Utils.showToast(context, context.getResources().getString(R.string.google_did_not_accept_phone_number));
                        break;

                    case 504:
                        Utils.showToast(context, context.getResources().getString(R.string.no_net));
                        break;
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupUIi(View view) {
        // EditText views are skipped so that tapping the field still opens the keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) loginActivity.getSystemService(
                                    Activity.INPUT_METHOD_SERVICE);
                    // Any view's window token works here, because all of them share the fragment's
                    // window.
                    inputMethodManager.hideSoftInputFromWindow(
                            btnBack.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling still
                    // work.
                    return false;
                }
            });
        }

        // Recursion reaches every descendant, so each non-EditText view in the tree gets the
        // listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUIi(innerView);
            }
        }
    }


}

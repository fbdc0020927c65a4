/*
 * Screen where the user types the four-digit code sent to their phone or email, verifies it
 * through LoginViewModel, and on success stores the session data and opens the feed. The type
 * argument, "phone" or "email", chooses which verify call and which saved address are used.
 * onAttach reads the type and starts a two-minute countdown, after which the counter becomes a
 * resend link. onCreateView binds views and gets the view model, onViewCreated attaches the
 * loading and error observers, and onResume installs the back-key and keyboard-hiding listeners,
 * so the view model must exist before onViewCreated runs.
 */
package selvaren.com.arrangers.ui.login;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.concurrent.TimeUnit;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.LoginPhoneResponse;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class EnterCodeFragment extends BaseFragment {


    public static String TAG=EnterCodeFragment.class.getSimpleName();
    @BindView(R.id.counter)
    MTextView counter;
    @BindView(R.id.edt_code)
    MEditText edtCode;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    /**
     * Root view kept from onCreateView so onResume can attach its listeners to it.
     */
    private View view;
    private Context context;
    /**
     * Kept so onDestroy can cancel it; each setCounter call replaces it with a new timer.
     */
    private CountDownTimer countDownTimer;

    private MaterialDialog loadingDialog;
    private LoginActivity loginActivity;
    private LoginViewModel loginViewModel;
    /**
     * Holds "phone" or "email"; with any other value btn_next does nothing.
     */
    private String type;



    /**
     * Shows the loading dialog while the view model reports true and dismisses it on false; a null
     * value is ignored. loadingDialog must be set first, which onViewCreated does just before
     * calling this.
     */
    private void attachLoadingObserver() {

        loginViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {

                if(isLoading!=null){
                    if(isLoading){
                        loadingDialog.show();
                    }else{
                        loadingDialog.dismiss();
                    }
                }

            }
        });

    }



    /**
     * type is also kept in the arguments and context is taken again in onAttach, so both hold
     * values when the system recreates the fragment.
     */
    public static EnterCodeFragment newInstance(Context context,String type) {
        EnterCodeFragment fragment = new EnterCodeFragment();
        fragment.context=context;
        fragment.type=type;
        Bundle args=new Bundle();
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes the root view focusable and focused so it receives key events, then handles the back
     * key on release (ACTION_UP) by popping the code screen. Returning true stops that key from
     * going further; other keys and the ACTION_DOWN of back return false and pass through.
     */
    public void backPressed(View view) {

        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    loginActivity.popFromStack(loginActivity.enterCodeFragment);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
        if(getArguments()!=null)
            type=getArguments().getString("type");
        // Starts a 120000 ms (two-minute) countdown as soon as the fragment attaches, before its
        // view is created.
        setCounter(120000L);
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_back:

                    loginActivity.popFromStack(this);

                break;
            case R.id.btn_next:

                // Each branch accepts the code only when it has exactly four characters after
                // dashes are removed. For example, "12-34" becomes "1234" (length 4) and is sent
                // as the integer 1234, while "123" shows the enter_code toast. A leading zero is
                // lost in the integer, so "0123" is sent as 123.
                if(type.equals("phone")){

                    if(edtCode.getText().toString().replace("-","").length()==4){

                        // Verifies the code using loginActivity's advertId, phoneModel and
                        // language, plus the saved phone number and FCM token; the returned
                        // LiveData is observed with this fragment as owner.
                        loginViewModel.sendPhoneCode(loginActivity.advertId,loginActivity.phoneModel,true,Integer.valueOf(edtCode.getText().toString().replace("-","")),loginViewModel.userPhonePreference.get(),loginViewModel.fcmTokenPreference.get(),loginActivity.language)
                                .observe(this, new Observer<LoginPhoneResponse>() {
                                    @Override
                                    public void onChanged(@Nullable LoginPhoneResponse loginPhoneResponse) {

                                        // On a non-null response, the token, training flag,
                                        // reference code and username flag are saved to
                                        // preferences before FeedActivity starts. The login
                                        // activity is then finished, so back does not return to
                                        // it; a null response leaves the user on this screen.
                                        if(loginPhoneResponse!=null){
                                            loginViewModel.tokenPreference.set("Bearer "+" "+loginPhoneResponse.getToken());
                                            loginViewModel.isUserTrainingPreference.set(loginPhoneResponse.isTraining());
                                            loginViewModel.referencesPreference.set(loginPhoneResponse.getReference_code());
                                            loginViewModel.hasUserNamePreference.set(loginPhoneResponse.Has_username());

                                            startActivity(new Intent(loginActivity,FeedActivity.class));
                                            loginActivity.finish();
                                        }

                                    }
                                });
                    }else{
                        Utils.showToast(context,context.getResources().getString(R.string.enter_code));
                    }

                }
                // This is a separate if rather than an else-if, but the two type values exclude
                // each other, so at most one branch runs.
                if(type.equals("email")){
                    if(edtCode.getText().toString().replace("-","").length()==4){

                        // Same flow as the phone branch, except that it verifies against the saved
                        // email address.
                        loginViewModel.sendEmailCode(loginActivity.advertId,loginActivity.phoneModel,true,Integer.valueOf(edtCode.getText().toString().replace("-","")),loginViewModel.emailPreference.get(),loginViewModel.fcmTokenPreference.get(),loginActivity.language)
                                .observe(this, new Observer<LoginPhoneResponse>() {
                                    @Override
                                    public void onChanged(@Nullable LoginPhoneResponse loginPhoneResponse) {

                                        if(loginPhoneResponse!=null){
                                            loginViewModel.tokenPreference.set("Bearer "+" "+loginPhoneResponse.getToken());
                                            loginViewModel.isUserTrainingPreference.set(loginPhoneResponse.isTraining());
                                            loginViewModel.referencesPreference.set(loginPhoneResponse.getReference_code());
                                            loginViewModel.hasUserNamePreference.set(loginPhoneResponse.Has_username());

                                            startActivity(new Intent(loginActivity,FeedActivity.class));
                                            loginActivity.finish();
                                        }

                                    }
                                });
                    }else{
                        Utils.showToast(context,context.getResources().getString(R.string.enter_code));
                    }
                }
                break;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_enter_code,container,false);
        ButterKnife.bind(this,view);
        // For any language other than "en", the back arrow is turned 180 degrees to face the other
        // way; context here is the one set in onAttach.
        if(!LocaleManager.getLanguage(context).equals("en")){
            btnBack.setRotation(180);
        }

        loginActivity=(LoginActivity)getActivity();

        // The view model is scoped to this fragment, not the activity, so it is a separate
        // instance from the one in the email screen. Injection fills its dependencies before any
        // of its calls are made.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        ((App)loginActivity.getApplication()).getAppComponent().inject(loginViewModel);



        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog, disposes the view model's disposable, and cancels the timer so
        // onTick and onFinish cannot touch the views after the fragment is gone.
        if (loadingDialog != null) loadingDialog.dismiss();
        if(loginViewModel.disposable!=null)
            loginViewModel.disposable.dispose();
        if(countDownTimer!=null)
            countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set again on each resume; a view holds one key listener and one touch
        // listener, so repeating the calls replaces them rather than stacking them.
        backPressed(view);
        setupUIi(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog must exist before attachLoadingObserver runs, because its callback shows and
        // dismisses it.
        loadingDialog = Utils.loadingDialog(context);
        attachLoadingObserver();
        // Maps error codes to toasts: 403 to invalid_input, 404 to google_did_not_accept_token,
        // 405 to phone_number_not_found and 504 to no_net. Other codes are ignored.
        loginViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {

                if(errorCode!=null){

                    switch (errorCode){
                        case 403:
                            Utils.showToast(context,context.getResources().getString(R.string.invalid_input));
                            break;
                        case 404:
                            Utils.showToast(context,context.getResources().getString(R.string.google_did_not_accept_token));
                            break;
                        case 405:
                            Utils.showToast(context,context.getResources().getString(R.string.phone_number_not_found));
                            break;
                        case 504:
                            Utils.showToast(context,context.getResources().getString(R.string.no_net));

                    }
                }

            }
        });

    }

    /**
     * Counts down totalTime in one-second ticks and shows minutes and leftover seconds as "m : s "
     * without zero padding. For example, 65000 ms left gives 1 minute and 65 - 60 = 5 seconds,
     * shown as "1 : 5 ".
     */
    public void setCounter(long totalTime) {

        countDownTimer=new CountDownTimer(totalTime, 1000) {


            @Override
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                counter.setText(""+
                        String.format("%d : %d ",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),

                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds( TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Once time runs out, the counter becomes a resend link. It resends to the saved
                // email when type is "email", and to the saved phone number otherwise.
                counter.setText(context.getResources().getString(R.string.resend_pin));

                // The click listener is added only after time runs out, so taps on the counter do
                // nothing during the countdown; resending does not restart the countdown.
                counter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.d("resend pin clicked: ","yes");

                        if(type.equals("email"))
                            loginViewModel.sendEmail(loginViewModel.emailPreference.get());
                        else
                            loginViewModel.sendPhone(loginViewModel.userPhonePreference.get());

                    }
                });

            }
        }.start();




    }

    /**
     * Walks the view tree depth-first and gives each view that is not an EditText a touch listener
     * that hides the soft keyboard. Returning false lets the touch continue to the view's own
     * handling, and EditTexts are skipped so tapping them can still open the keyboard. btnBack's
     * window token works for any touched view because all views in this tree share one window.
     */
    public void setupUIi(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) loginActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(btnBack.getWindowToken(), 0);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUIi(innerView);
            }
        }
    }
}

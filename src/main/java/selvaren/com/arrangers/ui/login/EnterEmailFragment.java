/*
 * Screen where the user enters an email address to receive a login code; on success it saves the
 * address and asks LoginActivity to show the code screen in email mode. onClick sends the address
 * through LoginViewModel when it is not blank. onViewCreated attaches the loading, success and
 * error observers, and onDestroy dismisses the dialog and disposes the view model's disposable.
 * The view model is created in onCreateView, which must run before onViewCreated observes it.
 */
package selvaren.com.arrangers.ui.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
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

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MEditText;

public class EnterEmailFragment extends BaseFragment {
    public static String TAG=EnterPhoneFragment.class.getSimpleName();
    @BindView(R.id.edt_email)
    MEditText edtEmail;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    private View view;
    private Context context;

    private LoginActivity loginActivity;
    private LoginViewModel loginViewModel;
    private MaterialDialog loadingDialog;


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

    public static EnterEmailFragment newInstance(Context context) {
        EnterEmailFragment fragment = new EnterEmailFragment();
        fragment.context=context;
        return fragment;
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_back:

                loginActivity.popFromStack(this);

                break;
            case R.id.btn_next:
                if(edtEmail.getText().toString().trim().length()!=0){
                    loginViewModel.sendEmail(edtEmail.getText().toString());
                }else{
                    Utils.showToast(context,getString(R.string.please_enter_your_email));
                }


                break;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_enter_email,container,false);
        ButterKnife.bind(this,view);
        // A fragment rebuilt by the system has no context from newInstance, so the host activity
        // is used instead.
        if(context==null) context=getActivity();

        if(!LocaleManager.getLanguage(context).equals("en")){
            btnBack.setRotation(180);
        }

        loginActivity=(LoginActivity)getActivity();
        // The view model is scoped to this fragment and injected before any observer or send call
        // uses it.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        ((App)loginActivity.getApplication()).getAppComponent().inject(loginViewModel);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the view model's disposable ends whatever work it holds when the fragment is
        // destroyed.
        if (loadingDialog != null) loadingDialog.dismiss();
        if(loginViewModel.disposable!=null)
            loginViewModel.disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the keyboard-hiding listeners are set on each resume; this screen installs no
        // back-key listener.
        setupUIi(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is created on every view creation, before the early return below, so the
        // loading observer's callback always works with the current field value.
        loadingDialog = Utils.loadingDialog(context);
        // Observers tied to the fragment lifecycle stay attached when the view is rebuilt.
        if(loginViewModel.isLoading.hasObservers()) return;
        attachLoadingObserver();

        // On success, the address is saved to emailPreference, which EnterCodeFragment reads for
        // its email verify and resend calls. The flag is then reset to false so a redelivered
        // value does not open the code screen again, and the disposable is disposed.
        loginViewModel.isSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccessful) {

                if(isSuccessful!=null){
                    if(isSuccessful){
                        loginViewModel.emailPreference.set(edtEmail.getText().toString());
                        loginActivity.showEnterCodeFragment("email");
                        loginViewModel.isSuccessful.setValue(false);
                        loginViewModel.disposable.dispose();
                    }
                }

            }
        });

        // 403 shows invalid_input, 404 shows email_not_valid and 504 shows no_net; other codes are
        // ignored.
        loginViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {

                if(errorCode!=null){
                    switch (errorCode){
                        case 403:
                            Utils.showToast(context,context.getResources().getString(R.string.invalid_input));
                            break;
                        case 404:
                            Utils.showToast(context,context.getResources().getString(R.string.email_not_valid));
                            break;
                        case 504:
                            Utils.showToast(context,context.getResources().getString(R.string.no_net));

                    }
                }

            }
        });

    }

    /**
     * Uses the same keyboard-hiding walk as the code screen: views that are not EditTexts get a
     * touch listener that hides the keyboard and returns false so the touch continues, and
     * containers are walked recursively.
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

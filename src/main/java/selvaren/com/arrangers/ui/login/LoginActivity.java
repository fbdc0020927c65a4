package selvaren.com.arrangers.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.custom_view.MButton;

/**
 * Hosts the login screens: the phone entry first, the e-mail entry on request, and the code entry
 * that either of them opens. advertId, phoneModel and language are sent with the code.
 */
public class LoginActivity extends BaseActivity {

    public String advertId;
    public String phoneModel;
    /**
     * 1 for "en", 0 for any other language, as the server expects.
     */
    public int language;
    public EnterCodeFragment enterCodeFragment;

    private FrameLayout loginContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        advertId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        phoneModel = Build.MODEL;
        language = LocaleManager.getLanguage(this).equals("en") ? 1 : 0;

        MButton btnLoginPhone = findViewById(R.id.btn_login_phone);
        MButton btnLoginEmail = findViewById(R.id.btn_login_email);
        loginContainer = findViewById(R.id.login_container);
        // The container lies over the buttons: it takes the touches while a screen is shown and
        // is gone when the back stack is empty, so the buttons can be reached.
        loginContainer.setClickable(true);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                loginContainer.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        btnLoginPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(EnterPhoneFragment.newInstance(LoginActivity.this), EnterPhoneFragment.TAG);
            }
        });
        btnLoginEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(EnterEmailFragment.newInstance(LoginActivity.this), EnterEmailFragment.TAG);
            }
        });

        if (savedInstanceState == null) {
            showFragment(EnterPhoneFragment.newInstance(this), EnterPhoneFragment.TAG);
        }
    }

    public void showEnterCodeFragment(String type) {
        enterCodeFragment = EnterCodeFragment.newInstance(this, type);
        showFragment(enterCodeFragment, EnterCodeFragment.TAG);
    }

    /**
     * Removes the given fragment and pops the back-stack entry that showed it.
     */
    public void popFromStack(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        manager.popBackStack();
    }

    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.login_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}

/*
 * Shows and edits the user's name and card number inside SettingsActivity. Account details load
 * through UserAccountViewModel and changes are saved through EditUserInfoViewModel; both are
 * obtained for this fragment and injected from the application component before any observer or
 * request uses them. The name and card loaded from the server form a baseline: submitting with
 * both unchanged just pops the fragment. Otherwise an update is sent, and on success the feed flag
 * is set and the fragment pops. One loading dialog follows both ViewModels' loading state.
 */
package selvaren.com.arrangers.ui.settings.account;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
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

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.UserInfo;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.settings.SettingsActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class UserAccountFragment extends BaseFragment {

    private Context context;
    private SettingsActivity settingsActivity;
    private UserAccountViewModel userAccountViewModel;
    private EditUserInfoViewModel editUserInfoViewModel;
    /**
     * exName and exCardNumber hold the values last loaded or saved, used by the submit check to
     * tell whether anything changed.
     */
    private String exName, exCardNumber, ss;

    @BindView(R.id.edt_user_name)
    MEditText edtUsername;

    @BindView(R.id.tv_card_number)
    MEditText tvCardNumber;

    @BindView(R.id.tv_phone)
    MTextView tvPhone;

    @BindView(R.id.tv_invitation_code)
    MTextView tvInvitationCode;

    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    @BindView(R.id.gmail)
    MTextView gmail;
    @BindView(R.id.email)
    MTextView email;

    private MaterialDialog loadingDialog;

    public static String TAG = "UserAccountFragment";

    private View view;

    public UserAccountFragment() {
    }

    /**
     * Keeps the context in a field rather than in arguments; when the system recreates the
     * fragment, onCreateView takes it from the activity instead.
     */
    public static UserAccountFragment newInstance(Context context) {
        UserAccountFragment fragment = new UserAccountFragment();
        fragment.context = context;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_user_account, container, false);
        ButterKnife.bind(this, view);

        if (context == null) {
            context = getActivity();
        }

        // Any saved language other than "en" rotates the back arrow by 180 degrees.
        if (!LocaleManager.getLanguage(context).equals("en")) {
            btnBack.setRotation(180);
        }

        // The cast requires the host to be SettingsActivity; popFromStack on it is how this
        // fragment closes.
        settingsActivity = (SettingsActivity) getActivity();

        // Initialize UserAccount ViewModel
        userAccountViewModel = ViewModelProviders.of(this).get(UserAccountViewModel.class);
        ((App) (settingsActivity.getApplication())).getAppComponent().inject(userAccountViewModel);

        // Injection must follow get, since a fresh ViewModel starts with null api service and
        // token fields; after a configuration change get returns the same instance and injection
        // just overwrites its fields.
        editUserInfoViewModel = ViewModelProviders.of(this).get(EditUserInfoViewModel.class);
        ((App) (settingsActivity.getApplication())).getAppComponent().inject(editUserInfoViewModel);

        // On a successful update the current texts become the new baseline, the additional feed
        // flag is set to true, and the fragment removes itself.
        editUserInfoViewModel.isSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean teamValues) {

                if (teamValues != null) {
                    if (teamValues) {
                        exName = edtUsername.getText().toString();
                        exCardNumber = tvCardNumber.getText().toString();
                        editUserInfoViewModel.shouldUpdateAdditionalFeed.set(true);
                        settingsActivity.popFromStack(UserAccountFragment.this);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Disposes only the latest subscription of each ViewModel; the rest are released when the
     * ViewModels are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (userAccountViewModel.disposable != null) {
            userAccountViewModel.disposable.dispose();
        }
        if (editUserInfoViewModel.disposable != null) {
            editUserInfoViewModel.disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the keyboard-hiding touch listeners to the whole view tree each time the
        // fragment resumes.
        setupUIi(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog must exist before the loading observers are attached, since they call show
        // and dismiss on it.
        loadingDialog = Utils.loadingDialog(context);

        attachLoadingObserver();
        attachLoadingObserver1();

        // Inserts a hyphen as the 5th, 10th and 15th characters are typed. For example, typing a
        // fifth digit into "1234" gives "12345", length 5, which is rewritten to "1234-5"; later
        // "1234-56789" becomes "1234-5678-9".
        tvCardNumber.addTextChangedListener(new TextWatcher() {
            // Set to 1 by the key listener when a DEL key event arrives, so the next text change
            // skips formatting and resets it to 0.
            int backspacePressed;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A DEL key only marks backspacePressed; returning false lets the view still
                // perform the deletion.
                tvCardNumber.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            backspacePressed = 1;
                        }
                        return false;
                    }
                });

                // The rewritten text set below triggers this method again, but its new length of
                // 6, 11 or 16 is not in the list, so the rewrite does not repeat.
                if (backspacePressed == 0) {
                    int currentLength = tvCardNumber.getText().length();
                    if (currentLength == 5 || currentLength == 10 || currentLength == 15) {
                        String card = tvCardNumber.getText().toString();
                        String additional = "-";
                        char c = card.charAt(card.length() - 1);

                        // If the user typed the hyphen themselves, the text is left as it is
                        // instead of gaining a second hyphen.
                        if (c == '-') {
                            return;
                        }
                        // Places the hyphen before the last typed character and moves the cursor
                        // to the end.
                        String mCard = card.substring(0, card.length() - 1) + additional + card.substring(card.length() - 1, card.length());
                        tvCardNumber.setText(mCard);
                        tvCardNumber.setSelection(mCard.length());
                    }
                } else {
                    backspacePressed = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Filling the fields also sets the card text, which runs the card watcher; the baseline
        // card is read back from the field afterwards so it matches whatever the watcher left.
        userAccountViewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                if (userInfo != null) {
                    edtUsername.setText(userInfo.getName());
                    tvInvitationCode.setText(userInfo.getReference());
                    tvCardNumber.setText(userInfo.getCard_number());

                    exName = userInfo.getName();
                    exCardNumber = tvCardNumber.getText().toString();

                    // Phone, Gmail and email are set only when the matching has_ flag is true;
                    // otherwise those views are left unchanged.
                    if (userInfo.has_phone()) {
                        tvPhone.setText(String.valueOf(userInfo.getPhone()));
                    }

                    if (userInfo.has_google()) {
                        gmail.setText(userInfo.getGmail());
                    }
                    if (userInfo.has_email()) {
                        email.setText(userInfo.getEmail());
                    }

                }
            }
        });

        // Only code 504 is acted on here, with the no_net message; errors from
        // EditUserInfoViewModel are not observed.
        userAccountViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {

                if (integer != null) {
                    if (integer == 504) {
                        Utils.showToast(context, context.getResources().getString(R.string.no_net));
                    }
                }
            }
        });
    }

    /**
     * Trimming makes text of only spaces count as empty.
     */
    private boolean isEmpty(AppCompatEditText etText) {
        return etText.getText().toString().trim().length() == 0;
    }

    @OnClick({R.id.btn_back, R.id.submit_changes})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_back:
                settingsActivity.popFromStack(this);
                break;

            case R.id.submit_changes:

                // A blank name is refused with a toast and nothing is sent.
                if (isEmpty(edtUsername)) {
                    Utils.showToast(context, context.getResources().getString(R.string.enter_user_name));
                } else {
                    // Unchanged name and card close the fragment without a request; any difference
                    // sends both current values, with null for the fields this screen does not
                    // edit.
                    if (edtUsername.getText().toString().equals(exName) &&
                            tvCardNumber.getText().toString().equals(exCardNumber)) {
                        settingsActivity.popFromStack(this);
                    } else {
                        editUserInfoViewModel.updateUserInfo(edtUsername.getText().toString(), null, null, null, null, tvCardNumber.getText().toString());
                    }
                }

                break;
        }

    }

    /**
     * Walks the view tree depth-first, giving every view that is not an EditText a touch listener
     * that hides the soft keyboard. Returning false lets the touch still reach the view's normal
     * handling. EditTexts are skipped so touching them does not close the keyboard.
     */
    public void setupUIi(View view) {

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    InputMethodManager imm = (InputMethodManager)
                            settingsActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(btnBack.getWindowToken(), 0);

                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUIi(innerView);
            }
        }
    }

    /**
     * Both loading observers drive the same dialog: true from either ViewModel shows it and false
     * from either dismisses it.
     */
    private void attachLoadingObserver() {
        userAccountViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

                if (aBoolean != null) {
                    if (aBoolean) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    private void attachLoadingObserver1() {
        editUserInfoViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

                if (aBoolean != null) {
                    if (aBoolean) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

}

/*
 * Displays the game rules as text. If the stored rule config holds the marker "empty", the rules
 * are requested through UserAccountViewModel, with getEnRules for English and getFaRules for any
 * other language, and the text appears when the LiveData delivers. Otherwise the stored text is
 * shown directly and no request is made. isLoading drives a loading dialog, and an errorCode of
 * 504 shows a no-network toast. Every observer is tied to this activity's lifecycle.
 */
package selvaren.com.arrangers.ui.settings.rules;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.RulesModel;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.settings.account.UserAccountViewModel;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

public class RulesActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.rules_content)
    TextView tvRules;

    private UserAccountViewModel viewModel;
    private MaterialDialog loadingDialog;

    /**
     * Only the back button is routed here, and it simply closes the activity.
     */
    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        ButterKnife.bind(this);

        // The dialog is created before any observer is attached, because the isLoading observer
        // shows and dismisses it.
        loadingDialog = Utils.loadingDialog(this);

        viewModel = ViewModelProviders.of(this).get(UserAccountViewModel.class);
        ((App) getApplication()).getAppComponent().inject(viewModel);

        // For any language other than "en", the back arrow is turned 180 degrees so it points the
        // opposite way.
        if(!LocaleManager.getLanguage(this).equals("en"))
            btnBack.setRotation(180);

        // The loading observer is attached before the rules request below starts, so loading
        // changes during that request are seen.
        attachLoadingObserver();

        // "empty" marks that no rules are stored. Any other value is treated as the rules text
        // itself and shown as is.
        if(viewModel.ruleConfigPreference.get().equals("empty")){
            if(LocaleManager.getLanguage(this).equals("en")){
                viewModel.getEnRules().observe(this, new Observer<RulesModel>() {
                    @Override
                    public void onChanged(@Nullable RulesModel rulesModel) {
                        // A null delivery leaves the text view unchanged rather than clearing it.
                        if(rulesModel != null){
                            tvRules.setText(rulesModel.getData());
                        }
                    }
                });
            } else {
                viewModel.getFaRules().observe(this, new Observer<RulesModel>() {
                    @Override
                    public void onChanged(@Nullable RulesModel rulesModel) {
                        if(rulesModel != null){
                            tvRules.setText(rulesModel.getData());
                        }
                    }
                });
            }
        } else {
            tvRules.setText(viewModel.ruleConfigPreference.get());
        }

        viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only 504 is reported to the user. Null and every other code are ignored here.
                if (integer != null && integer == 504) {
                    Utils.showToast(RulesActivity.this, getResources().getString(R.string.no_net));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so a dialog still showing at
        // destroy time is not leaked.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    private void attachLoadingObserver(){
        viewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Null is ignored, true shows the dialog and false dismisses it.
                if(aBoolean != null){
                    if(aBoolean)
                        loadingDialog.show();
                    else
                        loadingDialog.dismiss();
                }
            }
        });
    }
}

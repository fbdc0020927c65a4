/*
 * Shows upcoming matches for one league, lets the user switch leagues and submit score predictions
 * that cost balance. The league id and balance come from preferences held by
 * FutureMatchesViewModel, and the fragment observes its LiveData for match lists, loading flags
 * and error codes. It asks for further pages as the list is scrolled to its end. Picking a league
 * in the DiscreteScrollView saves its id and fetches again. predictDialog loads odds for one
 * match, checks the balance and sends the prediction; once a balance is returned it updates the
 * preference, the host FeedActivity and the cached match list.
 */
package selvaren.com.arrangers.ui.match.future_matches;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.MatchItem;
import selvaren.com.arrangers.data.model.response.PredictionData;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.ui.feed.LeaguePickerAdapter;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MEditText;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Registers itself as the picker's item-changed listener, so each league change goes through
 * onCurrentItemChanged.
 */
public class FutureMatchesFragment extends BaseFragment implements DiscreteScrollView.OnItemChangedListener<LeaguePickerAdapter.ViewHolder> {

    /**
     * Used for the dialogs, the toasts, Glide and the match adapter.
     */
    private Context context;

    private FutureMatchesViewModel futureMatchesViewModel;
    private FutureMatchAdapter adapter;
    private List<League> leagueList = new ArrayList<>();
    public static String TAG = "FutureMatchesFragment";
    private FeedActivity feedActivity;
    private MaterialDialog loadingDialog;
    /**
     * Passed to singleUse, so the intro showcase is tied to this id and is not repeated once it
     * has been seen.
     */
    private String SHOWCASE_ID_FUTURE_MATCHES = "future_matches_intro";


    @BindView(R.id.rv_future_matches)
    RecyclerView rvFutureMatches;

    @BindView(R.id.progress_bar)
    ProgressBar progressbar;

    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;

    @BindView(R.id.tv_current_league)
    MTextView tvCurrentLeague;

    @BindView(R.id.rv_league_picker)
    DiscreteScrollView leaguePicker;


    private View view;

    //<Constructors>

    public FutureMatchesFragment() {
    }

    /**
     * leagueList is set only here. The empty constructor leaves leagueList empty, so a fragment
     * built without this method shows no leagues; context then falls back to the host activity.
     */
    public static FutureMatchesFragment newInstance(Context context, List<League> leagueList) {
        FutureMatchesFragment futureMatchesFragment = new FutureMatchesFragment();
        futureMatchesFragment.context = context;
        futureMatchesFragment.leagueList = leagueList;
        return futureMatchesFragment;
    }

    //</Constructors>

    //<Overrides>

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_future_matches, container, false);
        ButterKnife.bind(this, view);
        // The cast requires the host to be a FeedActivity; popFromStack and balanceCallback are
        // called on it later.
        feedActivity = (FeedActivity) getActivity();
        if (context == null) {
            context = feedActivity;
        }
        // The view model is scoped to this fragment and is injected through the app component
        // right away, because onViewCreated reads its preferences immediately.
        futureMatchesViewModel = ViewModelProviders.of(this).get(FutureMatchesViewModel.class);
        ((App) feedActivity.getApplication()).getAppComponent().inject(futureMatchesViewModel);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before attachLoadingObserver runs, because that observer shows and dismisses this
        // same dialog.
        loadingDialog = Utils.loadingDialog(context);
        tvRaybon.setText(futureMatchesViewModel.balancePreference.get());
        leaguePicker.setAdapter(new LeaguePickerAdapter(feedActivity, leagueList));
        // Scrolls the picker to the league saved in leagueIdPreference. That preference must hold
        // a decimal integer string, since it is parsed with Integer.parseInt here and in later
        // fetches.
        for (int i = 0; i < leagueList.size(); i++) {
            if (leagueList.get(i).getId() == Integer.parseInt(futureMatchesViewModel.leagueIdPreference.get())) {
                int x = leagueList.indexOf(leagueList.get(i));
                leaguePicker.scrollToPosition(x);
            }
        }
        // The adapter is created before the match observer below is attached, because that
        // observer calls adapter.replaceWith.
        provideFutureMatchesAdapter();
        provideLeaguePicker();
        attachLoadingObserver();
        attachProgressLoadingObserver();
        presentShowcaseSequence();
        // Initial load for the saved league. A null list is ignored, so the adapter keeps whatever
        // rows it already shows.
        futureMatchesViewModel.fetchFutureMatches(Integer.parseInt(futureMatchesViewModel.leagueIdPreference.get())).observe(this, new Observer<List<MatchItem>>() {
            @Override
            public void onChanged(@Nullable List<MatchItem> matchItems) {
                if (matchItems != null) {
                    adapter.replaceWith(matchItems);
                }
            }
        });
        // Maps server or network codes to toasts. -1 and any code not listed show nothing; for
        // example, 405 shows the not-enough-raybon message.
        futureMatchesViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    switch (code) {
                        case -1:
                            break;
                        case 504:
                            Utils.showToast(context, context.getResources().getString(R.string.no_net));
                            break;
                        case 403:
                            Utils.showToast(context, context.getResources().getString(R.string.already_predicted));
                            break;
                        case 404:
                            Utils.showToast(context, context.getResources().getString(R.string.match_not_found));
                            break;
                        case 402:
                            Utils.showToast(context, context.getResources().getString(R.string.invalid_input));
                            break;
                        case 405:
                            Utils.showToast(context, context.getResources().getString(R.string.not_enough_raybon));
                            break;
                    }
                }
            }
        });
        rvFutureMatches.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger paging. With 20 cached matches, last visible
                // position 19, loading false, pageToShow 1 and totalPages 3, this sets loading to
                // true, moves to page 2 and requests it for the saved league.
                if (dy > 0) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= futureMatchesViewModel.mMatchList.size() - 1 && !futureMatchesViewModel.loading) {
                        if (futureMatchesViewModel.pageToShow < futureMatchesViewModel.totalPages) {
                            // Set before the request, so further scroll events skip this branch
                            // while the flag stays true.
                            futureMatchesViewModel.loading = true;
                            futureMatchesViewModel.pageToShow = futureMatchesViewModel.pageToShow + 1;
                            futureMatchesViewModel.getFutureMatches(futureMatchesViewModel.pageToShow, futureMatchesViewModel.when, Integer.parseInt(futureMatchesViewModel.leagueIdPreference.get()));
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        backPressed(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so that its window does not outlive the fragment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Disposes the view model's current subscription, so a pending response is not delivered
        // after the fragment is gone.
        if (futureMatchesViewModel.disposable != null) {
            futureMatchesViewModel.disposable.dispose();
        }
    }

    //</Overrides>

    //<Methods>

    private void presentShowcaseSequence() {
        // Highlights the match list after a one-second delay; a touch on the mask or on the target
        // dismisses it.
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(feedActivity);
        builder.setTarget(rvFutureMatches)
                .setContentText(R.string.future_matches_intro)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDelay(1000)
                .singleUse(SHOWCASE_ID_FUTURE_MATCHES)
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .withRectangleShape(true)
                .show();
    }

    private void provideFutureMatchesAdapter() {
        adapter = new FutureMatchAdapter(context, this);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        rvFutureMatches.setHasFixedSize(true);
        rvFutureMatches.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));
        rvFutureMatches.setAdapter(adapter);
    }

    private void attachLoadingObserver() {
        futureMatchesViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    if (isLoading) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    private void attachProgressLoadingObserver() {
        futureMatchesViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    // GONE rather than INVISIBLE, so the bar takes no space while nothing is
                    // loading.
                    progressbar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public void backPressed(View view) {
        // The view must be focusable and must hold focus, or key events never reach the
        // OnKeyListener set below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to ACTION_UP, because a single back press delivers both a down and
                // an up event; handling both would pop the fragment twice.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    feedActivity.popFromStack(FutureMatchesFragment.this);
                    return true;
                }
                return false;
            }
        });
    }

    public void provideLeaguePicker() {
        // Lays out one item beyond each edge of the picker. The transformer scales the centred
        // league up to 1.05 and its neighbours down to 0.8, pivoting at the bottom centre.
        leaguePicker.setOffscreenItems(1);
        leaguePicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        leaguePicker.addOnItemChangedListener(this);
    }

    /**
     * Shared between predictDialog and the observers it creates. The odds fields and
     * requiredRaybon are filled when prediction data arrives; the two prediction scores are kept
     * so they can be written into the cached match once the server returns a balance.
     */
    private int matchId, mFirstPrediction, mSecondPrediction;
    private int requiredRaybon;
    private int gainExperience, gainRaybon;
    private float winA, winB;
    private float draws;
    private MTextView tvrequiredRaybon;
    private MTextView tvgainExp, tv_win_a, tv_win_b, tv_draws, tvgainraybon;

    public void predictDialog(MatchItem match) {
        // Each call builds a new dialog and replaces preditDialog, which the listeners below read
        // when they run.
        preditDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_predict, false)
                .cancelable(true)
                .build();
        preditDialog.getCustomView().setFitsSystemWindows(true);
        // A transparent window background lets the custom layout's own shape show through.
        preditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = preditDialog.getView();
        // A tap on the dialog's root view hides the soft keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preditDialog.getView().getId() != R.id.edt_first_team_prediction || preditDialog.getView().getId() != R.id.edt_second_team_prediction) {
                    Utils.hideKeyboardFrom(context, preditDialog.getView());
                }
            }
        });


        matchId = match.getId();
        MEditText edtFirstTeam = (MEditText) preditDialog.findViewById(R.id.edt_first_team_prediction);
        MEditText edtSecondTeam = (MEditText) preditDialog.findViewById(R.id.edt_second_team_prediction);
        MTextView tvFirstTeam = (MTextView) preditDialog.findViewById(R.id.first_team_name);
        MTextView tvSecondTeam = (MTextView) preditDialog.findViewById(R.id.second_team_name);
        tvrequiredRaybon = (MTextView) preditDialog.findViewById(R.id.required_raybon);
        tvgainExp = (MTextView) preditDialog.findViewById(R.id.gain_exp);
        tvgainraybon = (MTextView) preditDialog.findViewById(R.id.gain_raybon);
        tv_win_a = (MTextView) preditDialog.findViewById(R.id.tv_win_a);
        tv_win_b = (MTextView) preditDialog.findViewById(R.id.tv_win_b);
        tv_draws = (MTextView) preditDialog.findViewById(R.id.tv_draws);
        CircleImageView ivFirstTeam = (CircleImageView) preditDialog.findViewById(R.id.img_first_team);
        CircleImageView ivSecondTeam = (CircleImageView) preditDialog.findViewById(R.id.img_second_team);
        MButton btnPredict = (MButton) preditDialog.findViewById(R.id.btn_predict);
        tvFirstTeam.setText(match.getFirst_real_team().getName());
        tvSecondTeam.setText(match.getSecond_real_team().getName());
        // Flag URLs are built by prefixing IMAGE_URL. The football icon is shown while an image
        // loads and if it fails, and RESOURCE caches the decoded, transformed image.
        Glide.with(context)
                .load(ApiConstants.IMAGE_URL + match.getFirst_real_team().getFlag())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_football)
                        .error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(ivFirstTeam);
        Glide.with(context)
                .load(ApiConstants.IMAGE_URL + match.getSecond_real_team().getFlag())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_football)
                        .error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(ivSecondTeam);

        // The values are stored in fields as well as shown, because the predict button reads
        // requiredRaybon when it is clicked. Until this data arrives, that field holds whatever
        // the previous dialog left there.
        futureMatchesViewModel.getPredictionData(matchId).observe(this, new Observer<PredictionData>() {
            @Override
            public void onChanged(@Nullable PredictionData predictionData) {
                if (predictionData != null) {
                    requiredRaybon = predictionData.getRaybon();
                    gainExperience = predictionData.getGain_experience();
                    winA = predictionData.getOdds().getFirst_real_team();
                    winB = predictionData.getOdds().getSecond_real_team();
                    draws = predictionData.getOdds().getDraw();
                    gainRaybon = predictionData.getGain_raybon();
                    tvrequiredRaybon.setText(String.valueOf(requiredRaybon));
                    tvgainExp.setText(String.valueOf(gainExperience));
                    tv_win_a.setText(String.valueOf(winA));
                    tv_win_b.setText(String.valueOf(winB));
                    tv_draws.setText(String.valueOf(draws));
                    tvgainraybon.setText(String.valueOf(gainRaybon));
                }
            }
        });
        btnPredict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both score fields must be non-blank after trimming. The balance check then
                // compares the stored balance with requiredRaybon: a balance of "120" and a cost
                // of 50 proceed, while 30 against 50 shows a toast.
                if (edtFirstTeam.getText().toString().trim().length() != 0 && edtSecondTeam.getText().toString().trim().length() != 0) {
                    if (Integer.parseInt(futureMatchesViewModel.balancePreference.get()) >= requiredRaybon) {
                        // Kept in fields so that the result observer can copy them into the
                        // matching cached item.
                        mFirstPrediction = Integer.parseInt(edtFirstTeam.getText().toString());
                        mSecondPrediction = Integer.parseInt(edtSecondTeam.getText().toString());
                        // Observed with the fragment as lifecycle owner and removed once the
                        // new balance arrives.
                        final LiveData<String> predictionResult = futureMatchesViewModel.sendPrediction(match.getId(), Integer.parseInt(edtFirstTeam.getText().toString()), Integer.parseInt(edtSecondTeam.getText().toString()));
                        predictionResult.observe(FutureMatchesFragment.this, new Observer<String>() {
                            @Override
                            public void onChanged(@Nullable String balance) {
                                if (balance != null) {
                                    predictionResult.removeObserver(this);
                                    futureMatchesViewModel.balancePreference.set(balance);
                                    feedActivity.balanceCallback(balance);
                                    tvRaybon.setText(balance);
                                    // Finds the first cached match whose id equals matchId. It
                                    // clears its prediction status, stores the submitted scores
                                    // and redraws the list from the view model's list; matches
                                    // with other ids are left unchanged.
                                    for (int i = 0; i < futureMatchesViewModel.mMatchList.size(); i++) {
                                        if (futureMatchesViewModel.mMatchList.get(i).getId() == matchId) {
                                            futureMatchesViewModel.mMatchList.get(i).prediction.setStatus(false);
                                            futureMatchesViewModel.mMatchList.get(i).prediction.setFirst_real_team_score(mFirstPrediction);
                                            futureMatchesViewModel.mMatchList.get(i).prediction.setSecond_real_team_score(mSecondPrediction);
                                            adapter.replaceWith(futureMatchesViewModel.mMatchList);
                                            break;
                                        }
                                    }
                                    // The dialog closes only after a non-null balance arrives;
                                    // until then it stays open.
                                    preditDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        Utils.showToast(context, context.getResources().getString(R.string.not_enough_raybon));
                    }
                } else {
                    Utils.showToast(context, context.getResources().getString(R.string.predict_match_result));
                }
            }
        });
        preditDialog.show();
    }

    /**
     * Holds the most recent predict dialog; predictDialog replaces it each time it runs.
     */
    private MaterialDialog preditDialog;

    /**
     * ButterKnife wires both views to this method, so the view id decides the action.
     */
    @OnClick({R.id.btn_close, R.id.tv_raybon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                feedActivity.popFromStack(FutureMatchesFragment.this);
                break;
            case R.id.tv_raybon:
                startActivity(new Intent(feedActivity, RaybonActivity.class));
                break;
        }
    }

    //<Overrides>

    @Override
    public void onCurrentItemChanged(@Nullable LeaguePickerAdapter.ViewHolder viewHolder, int position) {
        // position indexes leagueList, which is the same list that backs the picker adapter. The
        // league id is saved as a string before the fetch, so paging and later visits use the new
        // league.
        tvCurrentLeague.setText(leagueList.get(position).getName());
        futureMatchesViewModel.leagueIdPreference.set(String.valueOf(leagueList.get(position).getId()));
        futureMatchesViewModel.fetchFutureMatches(Integer.parseInt(futureMatchesViewModel.leagueIdPreference.get()));
    }

    //</Methods>

}

/*
 * Shows a paged season leaderboard plus the current user's own rank card, all read from the host
 * TopActivity's shared topUsersViewModel. onViewCreated builds the list adapter, then observes the
 * view model's loading flags, the season list, the user summary and error codes, and adds a scroll
 * listener that requests the next page near the end of the list. The season list is fetched only
 * when the view model's cached list is empty; otherwise the cached list is shown directly. Each
 * time the page becomes visible, a name watcher is attached to the host's season search field. It
 * fetches once typing pauses, and at once when the field is cleared.
 */
package selvaren.com.arrangers.ui.top.top_users_in_season;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.Me;
import selvaren.com.arrangers.data.model.response.TopTeamItem;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.top.TopActivity;
import selvaren.com.arrangers.ui.top.top_users_in_month.TopUsersAdapter;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopUsersInSeasonFragment extends BaseFragment {
    public static String TAG = "TopUsersInSeasonFragment";
    private Context context;
    private MaterialDialog loadingDialog;
    /**
     * Created in provideTopUsrsAdapter during onViewCreated; every list observer below pushes its
     * rows through replaceWith on it.
     */
    private TopUsersAdapter adapter;

    private TopActivity topActivity;
    private View view;
    /**
     * Kept so searchListenerForName can remove the previous watcher before adding a new one,
     * leaving one watcher on the host's search field after repeated visits.
     */
    private TextWatcher textWatcher;

    public List<Week> seasonsList = new ArrayList<>();

    @BindView(R.id.rv_top_in_season)
    RecyclerView rv;

    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    @BindView(R.id.user_name)
    MTextView user_name;
    @BindView(R.id.tv_limit_score)
    MTextView tvScore;
    @BindView(R.id.tv_exp)
    MTextView tvExp;
    @BindView(R.id.growth_rate)
    MTextView tvGrowthRate;
    @BindView(R.id.your_status)
    MTextView yourStatus;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.tv_person)
    MTextView tv_person;
    @BindView(R.id.tv_score)
    MTextView tv_score;

    /**
     * Shows the blocking dialog while isLoading is true and dismisses it when false; a null value
     * leaves the dialog as it is. loadingDialog must exist before this is attached.
     */
    private void attachLoadingObserver() {
        topActivity.topUsersViewModel.isLoading.observe(this, new Observer<Boolean>() {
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

    /**
     * Drives the inline progress bar from isProgressLoading; GONE rather than INVISIBLE, so the
     * hidden bar takes no layout space.
     */
    private void attachProgressLoadingObserver() {
        topActivity.topUsersViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

                if (aBoolean != null) {
                    if (aBoolean) {
                        progressbar.setVisibility(View.VISIBLE);
                    } else {
                        progressbar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * context and topActivity are set here, or in onAttach for a recreated fragment, not in an
     * arguments bundle; every callback below dereferences both.
     */
    public static TopUsersInSeasonFragment newInstance(Context context, TopActivity topActivity) {
        TopUsersInSeasonFragment topUsersInSeason = new TopUsersInSeasonFragment();
        topUsersInSeason.context = context;
        topUsersInSeason.topActivity = topActivity;
        return topUsersInSeason;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment the system recreates gets its context and host here.
        if (this.context == null) this.context = context;
        // The cast needs the host to be a TopActivity; any other host throws ClassCastException
        // here.
        if (topActivity == null) topActivity = (TopActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_top_in_season, container, false);
        // Binding here, before onViewCreated, fills rv and the summary views that every observer
        // below touches.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending debounced search so it cannot fetch after destroy, then disposes the
        // view model's disposable if one is set.
        handler.removeCallbacks(input_finish_checker);
        if (loadingDialog != null) loadingDialog.dismiss();
        if (topActivity.topUsersViewModel.disposable != null)
            topActivity.topUsersViewModel.disposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is created before attachLoadingObserver, because that observer's callback can
        // fire as soon as the fragment starts.
        loadingDialog = Utils.loadingDialog(context);
        provideTopUsrsAdapter();
        attachLoadingObserver();
        attachProgressLoadingObserver();

        // A non-empty cached list, for example when the user returns to this page, is shown
        // without a new request. A null list also takes the else branch.
        if (topActivity.topUsersViewModel.topUserSeasonList != null && topActivity.topUsersViewModel.topUserSeasonList.size() == 0) {
            // Observed with this fragment as owner, so this callback is removed when the fragment
            // is destroyed.
            topActivity.topUsersViewModel.fetchTopUsersInSeason(topActivity.currentSeasonId,
                    topActivity.topUsersViewModel.userNameFilterSeason).observe(this, new Observer<List<TopTeamItem>>() {
                @Override
                public void onChanged(@Nullable List<TopTeamItem> topTeamList) {
                    // A null emission is ignored. A non-empty list replaces the rows. An empty one
                    // clears the view model's topUsersList and shows its topUserSeasonList
                    // instead.
                    if (topTeamList != null) {
                        if (topTeamList.size() > 0) {
                            adapter.replaceWith(topTeamList);
                        } else {
                            topActivity.topUsersViewModel.topUsersList.clear();
                            adapter.replaceWith(topActivity.topUsersViewModel.topUserSeasonList);
                        }
                    }
                }
            });
        } else {
            adapter.replaceWith(topActivity.topUsersViewModel.topUserSeasonList);
        }

        // A null Me hides the whole rank card and shows the you_not_in_list status in its place; a
        // non-null one reverses every visibility.
        topActivity.topUsersViewModel.mMeSeason.observe(this, new Observer<Me>() {
            @Override
            public void onChanged(@Nullable Me me) {

                if (me != null) {
                    user_name.setVisibility(View.VISIBLE);
                    imgUser.setVisibility(View.VISIBLE);
                    tvGrowthRate.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.VISIBLE);
                    tvExp.setVisibility(View.VISIBLE);
                    yourStatus.setVisibility(View.GONE);
                    tv_person.setVisibility(View.VISIBLE);
                    tv_score.setVisibility(View.VISIBLE);

                    user_name.setText(me.getName());
                    Glide.with(context).load(ApiConstants.IMAGE_URL + me.getProfile())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_person_gray_24dp)
                                    .error(R.drawable.ic_person_gray_24dp)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imgUser);

                    // The sign of rank_diif picks the display. Positive shows an up arrow in the
                    // accent color with rankP, and negative a down arrow in red with rankN, both
                    // with the absolute value: -3 is shown as 3 under rankN. Zero hides the rate
                    // but keeps its space.
                    if (me.getRank_diif() > 0) {
                        Drawable arrowUp = context.getResources().getDrawable(R.drawable.ic_arrow_up_green);
                        tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, arrowUp, null, null);
                        String rateText = context.getResources().getString(R.string.rankP, Math.abs(me.getRank_diif()) + "");
                        tvGrowthRate.setText(rateText);
                        tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    } else if (me.getRank_diif() < 0) {
                        Drawable arrowDown = context.getResources().getDrawable(R.drawable.ic_arrow_down_red);
                        tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, arrowDown, null, null);
                        String rateText = context.getResources().getString(R.string.rankN, Math.abs(me.getRank_diif()) + "");
                        tvGrowthRate.setText(rateText);
                        tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.color_red));
                    } else {
                        tvGrowthRate.setVisibility(View.INVISIBLE);
                    }
                    // The rank goes into tvScore, which is bound to tv_limit_score, and experience
                    // into tvExp.
                    tvScore.setText(String.valueOf(me.getRank()));
                    tvExp.setText(String.valueOf(me.getExperience()));
                } else {
                    user_name.setVisibility(View.GONE);
                    imgUser.setVisibility(View.GONE);
                    tvGrowthRate.setVisibility(View.GONE);
                    tvScore.setVisibility(View.GONE);
                    tvExp.setVisibility(View.GONE);
                    tv_person.setVisibility(View.GONE);
                    tv_score.setVisibility(View.GONE);
                    yourStatus.setVisibility(View.VISIBLE);
                    yourStatus.setText(R.string.you_not_in_list);
                }

            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) can load another page.
                if (dy > 0) //check for scroll down
                {

                    // The cast relies on the LinearLayoutManager set in provideTopUsrsAdapter.
                    int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Fires once the last visible row reaches the last loaded item; with 20 items
                    // loaded, position 19 qualifies.
                    if (lastVisiblePosition >= topActivity.topUsersViewModel.topUserSeasonList.size() - 1) {

                        // loading stops a second request while one is pending, and the page bound
                        // stops once pageToShowForSeason reaches totalPagesForSeason. The flag is
                        // set and the page advanced before the call, so the incremented number is
                        // the one requested. Nothing in this fragment sets loading back to false.
                        if (!topActivity.topUsersViewModel.loading
                                && topActivity.topUsersViewModel.pageToShowForSeason
                                < topActivity.topUsersViewModel.totalPagesForSeason) {
                            topActivity.topUsersViewModel.loading = true;
                            topActivity.topUsersViewModel.pageToShowForSeason += 1;
                            topActivity.topUsersViewModel
                                    .getTopUsersInSeason(topActivity.topUsersViewModel
                                                    .pageToShowForSeason,
                                            topActivity.currentSeasonId,
                                            topActivity.topUsersViewModel.userNameFilterSeason);

                        }
                    }
                }
            }
        });

        //listen to no internet connection
        topActivity.topUsersViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only code 504 shows the no_net toast; every other code is ignored here.
                if (integer != null) {
                    if (integer == 504) {
                        Utils.showToast(context, context.getResources().getString(R.string.no_net));
                    }
                }
            }
        });
    }

    private void provideTopUsrsAdapter() {

        adapter = new TopUsersAdapter(context, topActivity);
        // Tells the RecyclerView that its own size does not depend on its content, so adapter
        // updates need not resize it.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

    }

    private void searchListenerForName() {
        //search for users by name and bring the result from api
        topActivity.edt_search_season.removeTextChangedListener(textWatcher);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //user is typing: reset already started timer (if existing)
                handler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //user typed: start the timer
                if (editable.length() > 0) {
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                    //get query from user
                    topActivity.topUsersViewModel.userNameFilterSeason = editable.toString();
                } else if (editable.length() == 0) {
                    topActivity.topUsersViewModel.userNameFilterSeason = "";
                    topActivity.topUsersViewModel.fetchTopUsersInSeason(topActivity.currentSeasonId,
                            topActivity.topUsersViewModel.userNameFilterSeason);

                }


            }
        };

        //initialize the field with watcher
        topActivity.edt_search_season.addTextChangedListener(textWatcher);

    }


    /**
     * The checker compares the clock against last_text_edit plus delay minus a 500 ms margin.
     */
    public long delay = 2000; // 2 seconds after user stops typing
    public long last_text_edit = 0;
    /**
     * Handler() attaches to the looper of the thread that constructs the fragment, and the
     * debounced fetch runs there.
     */
    public Handler handler = new Handler();

    //wait till user finishes writing
    public Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Fetches only once at least delay minus 500 ms has passed since the last edit. With
            // delay 2000 and the last edit at t=10000, the check passes once the clock is past
            // 11500. The checker is posted 2000 ms after that edit, so this normally holds.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                topActivity.topUsersViewModel.fetchTopUsersInSeason(topActivity.currentSeasonId, topActivity.topUsersViewModel.userNameFilterSeason);
            }
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //when the user visits this page
        if (isVisibleToUser) {

            //set current season name on view
            topActivity.tvCurrentSeasonName.setText(topActivity.currentSeasonName);

            searchListenerForName();
        }
    }
}

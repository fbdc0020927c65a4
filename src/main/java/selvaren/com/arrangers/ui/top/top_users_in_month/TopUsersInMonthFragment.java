/*
 * Shows a month leaderboard: a paged list of users that can be filtered by name, plus a panel with
 * the signed-in user's rank, experience and rank change. onViewCreated registers observers on
 * LiveData held by the host's view model: the month list, the user summary, two loading flags and
 * an error code. When months arrive, it takes the current month id and loads the first page if the
 * shared list is empty. Typing in the host's search field schedules a delayed reload through a
 * Handler, and scrolling to the bottom requests the next page. setUserVisibleHint re-attaches the
 * search watcher and refreshes the list each time the tab becomes visible.
 */
package selvaren.com.arrangers.ui.top.top_users_in_month;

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
import selvaren.com.arrangers.data.model.response.WeeksResponse;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.challenges.ChangeLeagueListener;
import selvaren.com.arrangers.ui.top.TopActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Month leaderboard tab. It reads and writes shared state on topActivity.topUsersViewModel (list,
 * page counters, name filter), so it works only once newInstance or onAttach has set topActivity.
 */
public class TopUsersInMonthFragment extends BaseFragment implements ChangeLeagueListener {
    public static String TAG = "TopUsersInMonthFragment";
    @BindView(R.id.rv_top_users)
    RecyclerView rvTopUsers;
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
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.your_status)
    MTextView yourStatus;
    @BindView(R.id.tv_person)
    MTextView tv_person;
    @BindView(R.id.tv_score)
    MTextView tv_score;

    /**
     * Created in onViewCreated and null before that, which is why setUserVisibleHint checks it
     * before use.
     */
    public TopUsersAdapter adapter;

    private Context context;
    private View view;

    private TopActivity topActivity;
    private MaterialDialog loadingDialog;
    private TextWatcher textWatcher;
    /**
     * Set from WeeksResponse.getCurrent() when months arrive and 0 until then, so any fetch made
     * earlier passes 0 as the month id.
     */
    private int currentMonthId;
    public ArrayList<Week> monthsList = new ArrayList<>();
    /**
     * Built from the current month's series through R.string.month. It stays null until the months
     * observer finds a matching id, so setText calls before that show empty text.
     */
    public String currentMonthName;


    /**
     * Shows the blocking dialog while isLoading is true and dismisses it when false; a null value
     * leaves the dialog as it is. It needs loadingDialog to exist, so onViewCreated creates the
     * dialog before calling this.
     */
    private void attachLoadingObserver() {
        topActivity.topUsersViewModel.isLoading.observe(this, new Observer<Boolean>() {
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

    /**
     * Drives the inline progress bar from isProgressLoading, separately from the dialog. GONE
     * rather than INVISIBLE frees the bar's space.
     */
    private void attachProgressLoadingObserver() {
        topActivity.topUsersViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    progressbar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Stores the context and host on the instance rather than in arguments, so a fragment the
     * system recreates loses them and relies on onAttach to restore them.
     */
    public static TopUsersInMonthFragment newInstance(Context context, TopActivity topActivity) {
        TopUsersInMonthFragment fragment = new TopUsersInMonthFragment();
        fragment.context = context;
        fragment.topActivity = topActivity;
        return fragment;
    }

    private void provideTopUsersRaybonAdapter() {
        adapter = new TopUsersAdapter(context, topActivity);
        // Tells RecyclerView that content changes never resize the RecyclerView itself.
        rvTopUsers.setHasFixedSize(true);
        rvTopUsers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvTopUsers.setAdapter(adapter);
    }

    // search runs this long after the user stops typing
    public long delay = 2000;
    /**
     * Time of the most recent non-empty edit, read by input_finish_checker.
     */
    public long last_text_edit = 0;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, which is where the
     * delayed search will run.
     */
    public Handler handler = new Handler();


    /**
     * Runs delay ms after an edit. The check allows 500 ms of slack: with delay 2000 and an edit
     * at time t, it fetches when now > t + 1500, which a 2000 ms post satisfies. Because
     * onTextChanged cancels pending runs, only the run for the last edit in a burst fires.
     */
    public Runnable input_finish_checker = new Runnable() {
        public void run() {
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                topActivity.topUsersViewModel.fetchTopUsersInMonth(currentMonthId,topActivity.topUsersViewModel.userNameFilter);
            }
        }
    };

    private void searchListenerForName() {
        // Removing the previous watcher first keeps repeated calls from stacking several watchers
        // on the shared search field.
        topActivity.edt_search_month.removeTextChangedListener(textWatcher);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search, so a burst of typing produces one
                // fetch.
                handler.removeCallbacks(input_finish_checker);
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text stores the filter at once and schedules the delayed search, so
                // scroll paging during the wait already uses the new filter. Clearing the field
                // fetches immediately with an empty filter.
                if (s.length() > 0) {
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                    topActivity.topUsersViewModel.userNameFilter = s.toString();
                } else if (s.length() == 0) {
                    topActivity.topUsersViewModel.userNameFilter = "";
                    topActivity.topUsersViewModel.fetchTopUsersInMonth(currentMonthId,topActivity.topUsersViewModel.userNameFilter);
                }
            }
        };
        topActivity.edt_search_month.addTextChangedListener(textWatcher);
    }

    @Override
    public void callback(int position) {
        // Passes the chosen position to the view model's getMonth.
        topActivity.topUsersViewModel.getMonth(position);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment the system recreates gets its context and host here.
        if (this.context == null) this.context = context;
        // The cast requires the host activity to be a TopActivity; any other host throws
        // ClassCastException here.
        if (topActivity == null) topActivity = (TopActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The @BindView fields are null until ButterKnife.bind runs on this view.
        view = inflater.inflate(R.layout.fragment_top_users, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending delayed search so it cannot fire after the fragment is destroyed. It
        // also disposes the view model's shared disposable, which ends whatever subscription it
        // currently holds.
        handler.removeCallbacks(input_finish_checker);
        if (loadingDialog != null) loadingDialog.dismiss();
        if (topActivity.topUsersViewModel.disposable != null)
            topActivity.topUsersViewModel.disposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog must exist before attachLoadingObserver, whose callback uses it.
        loadingDialog = Utils.loadingDialog(context);
        provideTopUsersRaybonAdapter();
        attachLoadingObserver();
        attachProgressLoadingObserver();
        // currentMonthName is null on first creation, so the title stays blank until months
        // arrive.
        topActivity.tvCurrentMonthName.setText(currentMonthName);
        topActivity.topUsersViewModel.mMonths.observe(this, new Observer<WeeksResponse>() {
            @Override
            public void onChanged(@Nullable WeeksResponse weeksResponse) {
                if (weeksResponse != null) {
                    // The cast requires getWeeks to return an ArrayList.
                    monthsList = (ArrayList<Week>) weeksResponse.getWeeks();
                    currentMonthId = weeksResponse.getCurrent();
                    // Finds the week whose id equals the current id and formats its series into
                    // the month title. The host's title is updated here only when the pager sits
                    // on page 1; otherwise setUserVisibleHint sets it later.
                    for (int i = 0; i < weeksResponse.getWeeks().size(); i++) {
                        if (currentMonthId == weeksResponse.getWeeks().get(i).getId()) {
                            currentMonthName = getResources().getString(R.string.month, "" + weeksResponse.getWeeks().get(i).getSeries());
                            if (topActivity.viewPager.getCurrentItem() == 1)
                                topActivity.tvCurrentMonthName.setText(currentMonthName);
                        }
                    }

                    // An empty shared list triggers a fresh fetch for the current month and
                    // filter. Otherwise the list already held by the view model is shown as is.
                    if (topActivity.topUsersViewModel.topUsersList != null && topActivity.topUsersViewModel.topUsersList.size() == 0) {
                        topActivity.topUsersViewModel.fetchTopUsersInMonth(currentMonthId,topActivity.topUsersViewModel.userNameFilter)
                                .observe(TopUsersInMonthFragment.this, new Observer<List<TopTeamItem>>() {
                                    @Override
                                    public void onChanged(@Nullable List<TopTeamItem> topUsers) {
                                        if (topUsers != null) {
                                            if (topUsers.size() > 0)
                                                adapter.replaceWith(topUsers);
                                            else {
                                                // An empty result clears the shared list before
                                                // showing it, so no rows from an earlier result
                                                // remain.
                                                topActivity.topUsersViewModel.topUsersList.clear();
                                                adapter.replaceWith(topActivity.topUsersViewModel.topUsersList);
                                            }
                                        }

                                    }
                                });
                    } else {
                        adapter.replaceWith(topActivity.topUsersViewModel.topUsersList);
                    }
                }
            }
        });
        // Fills the signed-in user panel. A null Me hides it and shows the not-in-list message
        // instead.
        topActivity.topUsersViewModel.mMe.observe(this, new Observer<Me>() {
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
                    Glide.with(context)
                            .load(ApiConstants.IMAGE_URL + me.getProfile())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_person_gray_24dp)
                                    .error(R.drawable.ic_person_gray_24dp)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .into(imgUser);


                    // A positive rank change shows a green up arrow and the value through rankP; a
                    // negative one shows a red down arrow and its absolute value through rankN, so
                    // -3 shows 3. Zero makes the field INVISIBLE, so the layout keeps its space.
                    if (me.getRank_diif() > 0) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_arrow_up_green);
                        tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        String rank = context.getResources().getString(R.string.rankP, "" + Math.abs(me.getRank_diif()));
                        tvGrowthRate.setText(rank);
                        tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    } else if (me.getRank_diif() < 0) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_arrow_down_red);
                        tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        String rank = context.getResources().getString(R.string.rankN, "" + Math.abs(me.getRank_diif()));
                        tvGrowthRate.setText(rank);
                        tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.color_red));
                    } else {
                        tvGrowthRate.setVisibility(View.INVISIBLE);
                    }
                    tvScore.setText(String.valueOf(me.getRank()));
                    tvExp.setText(String.valueOf(me.getExperience()));

                } else {
                    user_name.setVisibility(View.GONE);
                    imgUser.setVisibility(View.GONE);
                    tvGrowthRate.setVisibility(View.GONE);
                    tvScore.setVisibility(View.GONE);
                    tvExp.setVisibility(View.GONE);
                    yourStatus.setVisibility(View.VISIBLE);
                    tv_person.setVisibility(View.GONE);
                    tv_score.setVisibility(View.GONE);
                    yourStatus.setText(R.string.you_not_in_list);
                }

            }
        });


        rvTopUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    // scrolling down with the last item visible: load the next page if there is one
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= topActivity.topUsersViewModel.topUsersList.size() - 1
                            && !topActivity.topUsersViewModel.loading && topActivity.topUsersViewModel.pageToShowForMonth < topActivity.topUsersViewModel.totalPagesForMonth) {
                        // Setting loading before the request stops further scroll events from
                        // sending duplicate page requests. The counter is advanced first so the
                        // request is for the new page: with page 1 of 3 shown, reaching the last
                        // row requests page 2.
                        topActivity.topUsersViewModel.loading = true;
                        topActivity.topUsersViewModel.pageToShowForMonth++;
                        topActivity.topUsersViewModel.getTopUsersInMonth(topActivity.topUsersViewModel.pageToShowForMonth, currentMonthId,topActivity.topUsersViewModel.userNameFilter);


                    }
                }
            }
        });
        // Only code 504 produces a toast, with the no-network message; other codes are ignored
        // here.
        topActivity.topUsersViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null && code == 504) {
                    Utils.showToast(context, context.getResources().getString(R.string.no_net));
                }
            }
        });

    }

    /**
     * Called when the pager changes which tab is visible, possibly before the view exists, so
     * adapter may still be null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            topActivity.tvCurrentMonthName.setText(currentMonthName);
            // Re-registers the search watcher on the host's shared search field, replacing any
            // watcher this fragment installed earlier.
            searchListenerForName();
            // The same empty-list fetch as in the months observer, made with whatever
            // currentMonthId holds, which is 0 before months load.
            if (topActivity.topUsersViewModel.topUsersList != null && topActivity.topUsersViewModel.topUsersList.size() == 0) {
                topActivity.topUsersViewModel.fetchTopUsersInMonth(currentMonthId,topActivity.topUsersViewModel.userNameFilter)
                        .observe(this, new Observer<List<TopTeamItem>>() {
                            @Override
                            public void onChanged(@Nullable List<TopTeamItem> topUsers) {
                                if (topUsers != null) {
                                    if (topUsers.size() > 0)
                                        adapter.replaceWith(topUsers);
                                    else {
                                        topActivity.topUsersViewModel.topUsersList.clear();
                                        adapter.replaceWith(topActivity.topUsersViewModel.topUsersList);
                                    }
                                }

                            }
                        });
            } else if (adapter != null) {
                adapter.replaceWith(topActivity.topUsersViewModel.topUsersList);
            }
        }
    }
}

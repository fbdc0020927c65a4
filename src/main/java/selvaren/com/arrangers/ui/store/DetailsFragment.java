/*
 * Shows one store item's details and runs its purchase. onCreateView binds the views, reads the
 * item back from the arguments and gets a StoreViewModel. onViewCreated then fills the screen and
 * observes the purchase result and the error codes. The buy button either buys at once (type 0) or
 * opens a dialog where the user picks a league, a team and/or a player. The adapters call back
 * into leagueSelected, teamSelected and playerSelected, which set the shared field data to the id
 * sent to buyStore. All dialogs share the same view fields, which are reassigned each time a
 * dialog is built.
 */
package selvaren.com.arrangers.ui.store;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.PlayersItem;
import selvaren.com.arrangers.data.model.response.StoreItem;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.DividerItemDecorator;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class DetailsFragment extends Fragment {
    public static String TAG = "DetailsFragment";
    /**
     * ButterKnife fills these fields in onCreateView, so they are null until that call has run.
     */
    @BindView(R.id.img_store_item)
    AppCompatImageView img_store_item;
    @BindView(R.id.item_name)
    MTextView item_name;
    /**
     * Shows the item's price, from storeItem.getValue().
     */
    @BindView(R.id.raybon_value)
    MTextView itemPrice;
    /**
     * Tells the user what kind of target the item affects. The text is chosen by the item type in
     * onViewCreated.
     */
    @BindView(R.id.tv)
    MTextView tv;
    @BindView(R.id.tv_details)
    MTextView tv_details;
    /**
     * Shows the stored balance. Tapping it opens RaybonActivity through onClick.
     */
    @BindView(R.id.tv_raybon)
    MTextView tv_raybon;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    private StoreViewModel storeViewModel;
    /**
     * Set by newInstance, or taken from the host activity in onCreateView when the fragment was
     * created without it.
     */
    private Context context;
    private StoreItem storeItem;
    private View view;
    /**
     * Target id passed to buyStore: the league id for type 1, the team id for type 2 and the
     * PlayersItem id for type 3. For type 0 it is set to null. It stays unset until a selection
     * callback runs, so it is boxed to allow null.
     */
    private Integer data;
    private String leagueName, teamName, mplayerName, mTeamName;
    private StoreActivity storeActivity;
    /**
     * The dialog views below are looked up again whenever a dialog is built. They therefore point
     * into the most recently built dialog. selectedteam and selectedPlayer stay null until a team
     * or player dialog has been built, which is why the selection callbacks check them for null.
     */
    private RecyclerView rvLeagues, rvTeams, rvPlayers;
    private MTextView selectedLeague, selectedPlayer, selectedteam;
    private LinearLayout viewLeagues, viewTeams, viewplayers;
    /**
     * Last team list delivered for the chosen league. The team dropdowns refuse to open while it
     * is empty, and it starts empty.
     */
    private List<Team> mTeamList = new ArrayList<>();
    /**
     * Id of the picked team, used to request that team's players.
     */
    private int selectedteamId;
    private LeagueAdapter leagueAdapter;
    private TeamsAdapter teamsAdapter;
    private PlayersAdapter playersAdapter;
    private MaterialDialog affectLeagueDialog;
    private MaterialDialog affectTeamDialog;
    private MaterialDialog affectPlayerDialog;

    /**
     * The context and item live in the fields set here, and the item also in the arguments, so a
     * fragment the system recreates reads it back and takes its context from the host in
     * onCreateView.
     */
    public static DetailsFragment newInstance(Context context, StoreItem storeItem) {
        DetailsFragment detailsFragment = new DetailsFragment();
        detailsFragment.context = context;
        detailsFragment.storeItem = storeItem;
        Bundle args = new Bundle();
        // The key "storeItem" must match the one read back in onCreateView, or a recreated
        // fragment loses its item.
        args.putSerializable("storeItem", storeItem);
        detailsFragment.setArguments(args);
        return detailsFragment;
    }

    /**
     * Needs context and rvPlayers to be set already, so it is called only after the player dialog
     * has looked up its views. Because each dialog is built fresh, the RecyclerView is new and
     * gets a single divider decoration.
     */
    private void providePlayersAdapter() {
        playersAdapter = new PlayersAdapter(context, this);
        DividerItemDecorator dividerItemDecorator = new DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider));
        rvPlayers.addItemDecoration(dividerItemDecorator);
        rvPlayers.setHasFixedSize(true);
        rvPlayers.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvPlayers.setAdapter(playersAdapter);
    }

    /**
     * Same setup as the player list, for the teams RecyclerView of the dialog just built. It also
     * creates the TeamsAdapter that teamSelected's results depend on.
     */
    private void provideTeamsAdapter() {
        teamsAdapter = new TeamsAdapter(context, this);
        DividerItemDecorator dividerItemDecorator = new DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider));
        rvTeams.addItemDecoration(dividerItemDecorator);
        rvTeams.setHasFixedSize(true);
        rvTeams.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvTeams.setAdapter(teamsAdapter);
    }

    /**
     * Called back from LeagueAdapter, which receives this fragment. It resets the team and player
     * labels to their placeholder text. The confirm and dropdown checks compare against that text,
     * so any earlier pick counts as unset again.
     */
    public void leagueSelected(League league) {
        leagueName = league.getName();
        selectedLeague.setText(league.getName());
        if (selectedteam != null)
            selectedteam.setText(context.getResources().getString(R.string.select_team));
        if (selectedPlayer != null)
            selectedPlayer.setText(context.getResources().getString(R.string.select_player));
        viewLeagues.setVisibility(View.GONE);
        // The league id goes through the preference as a string and is parsed back below. For
        // example, id 7 is stored as "7" and read back as 7.
        storeViewModel.leagueIdPreference.set(String.valueOf(league.getId()));


        // For type 1 the league itself is the target. Types 2 and 3 first need the teams of this
        // league to choose from.
        if (storeItem.getType() == 1) {
            data = league.getId();
        } else if (storeItem.getType() == 2 || storeItem.getType() == 3) {

            // Every league pick registers another observer with this fragment as lifecycle owner.
            // Each delivered list overwrites mTeamList and refills the team adapter.
            storeViewModel.getUserTeamsInLeague(Integer.parseInt(storeViewModel.leagueIdPreference.get())).observe(this, new Observer<List<Team>>() {
                @Override
                public void onChanged(@Nullable List<Team> teams) {
                    if (teams != null) {
                        mTeamList = teams;
                        if (teams.size() <= 0) {
                            teams.clear();
                        }
                        teamsAdapter.replaceWith(teams);


                    }
                }
            });

        }


    }

    /**
     * One handler for the three bound buttons, told apart by view id.
     */
    @OnClick({R.id.btn_buy, R.id.tv_raybon, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back asks the host activity to pop this fragment rather than finishing the
                // activity.
                storeActivity.popFromStack(this);
                break;

            case R.id.tv_raybon:
                startActivity(new Intent(storeActivity, RaybonActivity.class));
                break;
            // Types 1 to 3 only open a dialog, and that dialog's confirm button calls buyStore
            // after a pick. A type outside 0 to 3 does nothing.
            case R.id.btn_buy:
                // Item type: 0 affects nothing, 1 a league, 2 a team, 3 a player
                switch (storeItem.getType()) {
                    case 0:
                        // data was set to null in onViewCreated for type 0, so no target id is
                        // sent.
                        storeViewModel.buyStore(storeItem.getId(), data);
                        break;
                    case 1:
                        showAffectLeagueDialog();
                        break;
                    case 2:
                        showAffectTeamDialog();
                        break;
                    case 3:
                        showAffectPlayerDialog();
                        break;

                }


                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_details, container, false);
        ButterKnife.bind(this, view);
        // A fragment recreated by the system did not go through newInstance, so it falls back to
        // the host activity.
        if (context == null) context = getActivity();
        // The serialized argument replaces the field, so the item survives recreation.
        if (getArguments() != null) storeItem = (StoreItem) getArguments().getSerializable("storeItem");
        // The host must be a StoreActivity, or this cast throws.
        storeActivity = (StoreActivity) getActivity();
        // The view model is scoped to this fragment. The app component then injects its
        // dependencies, which must be present before balancePreference, buyStore or the loaders
        // are used.
        storeViewModel = ViewModelProviders.of(this).get(StoreViewModel.class);
        ((App) storeActivity.getApplication()).getAppComponent().inject(storeViewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        // Disposes the view model's pending subscription, if one exists, so no response arrives
        // after the fragment is gone.
        super.onDestroy();
        if (storeViewModel.disposable != null) {
            storeViewModel.disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View itemView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        // Any language code other than "en" rotates the back arrow by 180 degrees so it points the
        // other way.
        if (!LocaleManager.getLanguage(storeActivity).equals("en"))
            btnBack.setRotation(180);

        // Only type 0 clears data here. For other types, data is filled by a selection callback.
        switch (storeItem.getType()) {
            case 0:
                data = null;
                tv.setText(R.string.affect_on_nothing);
                break;
            case 1:
                tv.setText(R.string.affects_on_league);
                break;
            case 2:
                tv.setText(R.string.affects_on_team);
                break;
            case 3:
                tv.setText(R.string.affects_on_player);
                break;
        }

        // The price is converted to its string form before display.
        itemPrice.setText(String.valueOf(storeItem.getValue()));

        tv_raybon.setText(storeViewModel.balancePreference.get());
        item_name.setText(storeItem.getName());
        tv_details.setText(storeItem.getDescription());

        // The image URL is ApiConstants.IMAGE_URL followed by the item's image path. The
        // transformed resource is cached on disk and is center-cropped before its corners are
        // rounded with radius 20.
        Glide.with(context).load(ApiConstants.IMAGE_URL + storeItem.getImage())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transforms(new CenterCrop(), new RoundedCorners(20))).into(img_store_item);


        // On success the view model posts the new balance as a string. It is saved to the
        // preference, passed to the host through balanceCallback, and a toast is shown before the
        // whole host activity finishes.
        storeViewModel.buyStoreResp.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String balance) {
                if (balance != null) {
                    storeViewModel.balancePreference.set(balance);
                    storeActivity.balanceCallback(balance);
                    Utils.showToast(context, getString(R.string.item_bought_successfully));
                    storeActivity.finish();

                }

            }
        });
        // Maps server error codes to messages: 504 no network, 403 not enough balance, 402 item
        // already owned. Any other code or null shows nothing.
        storeViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {

                    switch (integer) {
                        case 504:
                            Utils.showToast(context, context.getResources().getString(R.string.no_net));
                            break;
                        case 403:
                            Utils.showToast(context, context.getResources().getString(R.string.not_enough_raybon));
                            break;
                        case 402:
                            Utils.showToast(context, context.getResources().getString(R.string.already_have_this_item));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Called back from PlayersAdapter. The label shows the player's profile name, but the id sent
     * as data is the PlayersItem's own id.
     */
    public void playerSelected(PlayersItem playerGame) {
        mplayerName = playerGame.getLeaguePlayer().getProfile().getName();
        selectedPlayer.setText(mplayerName);
        viewplayers.setVisibility(View.GONE);
        data = playerGame.getId();
    }

    /**
     * Builds the league list for whichever dialog last assigned rvLeagues, so it must run after
     * that dialog's lookups.
     */
    public void provideLeagueAdapter() {
        leagueAdapter = new LeagueAdapter(context, this);
        DividerItemDecorator dividerItemDecorator = new DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider));
        rvLeagues.addItemDecoration(dividerItemDecorator);
        rvLeagues.setHasFixedSize(true);
        rvLeagues.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvLeagues.setAdapter(leagueAdapter);
    }

    /**
     * A new dialog is built on every call and reassigns the shared league fields. The confirm
     * button buys with the league id that leagueSelected put into data.
     */
    public void showAffectLeagueDialog() {
        affectLeagueDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_affect_league, false)
                .cancelable(true).build();
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog background.
        affectLeagueDialog.getCustomView().setFitsSystemWindows(true);
        affectLeagueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MButton btnConfirm = (MButton) affectLeagueDialog.findViewById(R.id.btn_confirm);
        AppCompatImageView btnClose = (AppCompatImageView) affectLeagueDialog.findViewById(R.id.btn_close);
        RelativeLayout dropDownLeague = (RelativeLayout) affectLeagueDialog.findViewById(R.id.drop_down_select_league);
        selectedLeague = (MTextView) affectLeagueDialog.findViewById(R.id.selected_league);
        rvLeagues = (RecyclerView) affectLeagueDialog.findViewById(R.id.rv_leagues);
        viewLeagues = (LinearLayout) affectLeagueDialog.findViewById(R.id.view_leagues);


        provideLeagueAdapter();

        // Each call adds another observer owned by this fragment, and every one of them refills
        // the current leagueAdapter.
        storeViewModel.getLeagues().observe(this, new Observer<List<League>>() {
            @Override
            public void onChanged(@Nullable List<League> leagues) {
                if (leagues != null) {
                    leagueAdapter.replaceWith(leagues);
                }

            }
        });

        // Toggles the league list: GONE becomes VISIBLE and VISIBLE becomes GONE. bringToFront on
        // the list and then the header keeps the open list drawn over sibling views, with the
        // header above it. The keyboard is hidden first.
        dropDownLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboardFrom(context, affectLeagueDialog.getView());
                if (viewLeagues.getVisibility() == View.GONE) {
                    viewLeagues.setVisibility(View.VISIBLE);
                    viewLeagues.bringToFront();
                    dropDownLeague.bringToFront();

                } else if (viewLeagues.getVisibility() == View.VISIBLE) {
                    viewLeagues.setVisibility(View.GONE);

                }


            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                affectLeagueDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pick is detected by the label no longer equalling the placeholder string.
                // leagueSelected overwrites the label, so any chosen league passes this check.
                if (!selectedLeague.getText().toString().equals(context.getResources().getString(R.string.select_league))) {
                    storeViewModel.buyStore(storeItem.getId(), data);
                    affectLeagueDialog.dismiss();
                } else {
                    Utils.showToast(storeActivity, context.getResources().getString(R.string.please_select_a_league));

                }


            }
        });
        // The dialog is cancelable, so touching outside or pressing back closes it without buying.
        affectLeagueDialog.show();


    }

    /**
     * Builds a dialog with three cascading pickers: league, then team, then player. Each picker
     * unlocks only once the one before it has replaced its placeholder text. Confirm buys with the
     * PlayersItem id set by playerSelected.
     */
    public void showAffectPlayerDialog() {
        affectPlayerDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_affect_player, false)
                .cancelable(true).build();
        affectPlayerDialog.getCustomView().setFitsSystemWindows(true);
        affectPlayerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MButton btnConfirm = (MButton) affectPlayerDialog.findViewById(R.id.btn_confirm);
        AppCompatImageView btnClose = (AppCompatImageView) affectPlayerDialog.findViewById(R.id.btn_close);

        RelativeLayout dropDownLeague = (RelativeLayout) affectPlayerDialog.findViewById(R.id.drop_down_select_league);
        selectedLeague = (MTextView) affectPlayerDialog.findViewById(R.id.selected_league);
        rvLeagues = (RecyclerView) affectPlayerDialog.findViewById(R.id.rv_leagues);
        viewLeagues = (LinearLayout) affectPlayerDialog.findViewById(R.id.view_leagues);

        RelativeLayout dropDownTeam = (RelativeLayout) affectPlayerDialog.findViewById(R.id.drop_down_select_team);
        selectedteam = (MTextView) affectPlayerDialog.findViewById(R.id.selected_team);
        rvTeams = (RecyclerView) affectPlayerDialog.findViewById(R.id.rv_teams);
        viewTeams = (LinearLayout) affectPlayerDialog.findViewById(R.id.view_teams);

        RelativeLayout dropDownPlayer = (RelativeLayout) affectPlayerDialog.findViewById(R.id.drop_down_select_player);
        selectedPlayer = (MTextView) affectPlayerDialog.findViewById(R.id.selected_player);
        rvPlayers = (RecyclerView) affectPlayerDialog.findViewById(R.id.rv_players);
        viewplayers = (LinearLayout) affectPlayerDialog.findViewById(R.id.view_players);


        // The adapters must be created after the RecyclerView fields point into this dialog, since
        // each one attaches to the current field.
        provideLeagueAdapter();
        provideTeamsAdapter();
        providePlayersAdapter();


        storeViewModel.getLeagues().observe(this, new Observer<List<League>>() {
            @Override
            public void onChanged(@Nullable List<League> leagues) {
                if (leagues != null) {
                    leagueAdapter.replaceWith(leagues);
                }

            }
        });

        // Same toggle as in the league dialog, acting on this dialog's league list.
        dropDownLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboardFrom(context, affectPlayerDialog.getView());
                if (viewLeagues.getVisibility() == View.GONE) {
                    viewLeagues.setVisibility(View.VISIBLE);
                    viewLeagues.bringToFront();
                    dropDownLeague.bringToFront();

                } else if (viewLeagues.getVisibility() == View.VISIBLE) {
                    viewLeagues.setVisibility(View.GONE);

                }


            }
        });

        // The team list opens only when a league has been picked and mTeamList is not empty.
        // Otherwise a toast explains which step is missing.
        dropDownTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedLeague.getText().toString().equals(context.getResources().getString(R.string.select_league))) {
                    if (mTeamList.size() > 0) {
                        Utils.hideKeyboardFrom(context, affectPlayerDialog.getView());
                        if (viewTeams.getVisibility() == View.GONE) {
                            viewTeams.setVisibility(View.VISIBLE);
                            viewTeams.bringToFront();
                            dropDownTeam.bringToFront();

                        } else if (viewTeams.getVisibility() == View.VISIBLE) {
                            viewTeams.setVisibility(View.GONE);

                        }

                    } else {
                        Utils.showToast(storeActivity, context.getResources().getString(R.string.no_teams_in_league));

                    }

                } else {
                    Utils.showToast(storeActivity, context.getResources().getString(R.string.please_select_a_league));

                }
            }
        });

        // The player list opens only after the team label has been changed from its placeholder by
        // teamSelected.
        dropDownPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedteam.getText().toString().equals(context.getResources().getString(R.string.select_team))) {
                    Utils.hideKeyboardFrom(context, affectPlayerDialog.getView());
                    if (viewplayers.getVisibility() == View.GONE) {
                        viewplayers.setVisibility(View.VISIBLE);
                        viewplayers.bringToFront();
                        dropDownPlayer.bringToFront();

                    } else if (viewplayers.getVisibility() == View.VISIBLE) {
                        viewplayers.setVisibility(View.GONE);

                    }

                } else {
                    Utils.showToast(storeActivity, context.getResources().getString(R.string.please_select_a_team));

                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                affectPlayerDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying requires a player pick, detected through the label text. teamSelected and
                // leagueSelected reset that label, so a pick made before changing team or league
                // no longer counts.
                if (!selectedPlayer.getText().toString().equals(context.getResources().getString(R.string.select_player))) {
                    storeViewModel.buyStore(storeItem.getId(), data);
                    affectPlayerDialog.dismiss();
                } else {
                    Utils.showToast(storeActivity, context.getResources().getString(R.string.please_select_a_player));

                }


            }
        });
        affectPlayerDialog.show();


    }

    /**
     * Builds a dialog with league and team pickers. A team pick sets data to the team id, which
     * confirm then sends to buyStore.
     */
    public void showAffectTeamDialog() {
        affectTeamDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_affect_team, false)
                .cancelable(true).build();
        affectTeamDialog.getCustomView().setFitsSystemWindows(true);
        affectTeamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MButton btnConfirm = (MButton) affectTeamDialog.findViewById(R.id.btn_confirm);
        AppCompatImageView btnClose = (AppCompatImageView) affectTeamDialog.findViewById(R.id.btn_close);

        RelativeLayout dropDownLeague = (RelativeLayout) affectTeamDialog.findViewById(R.id.drop_down_select_league);
        selectedLeague = (MTextView) affectTeamDialog.findViewById(R.id.selected_league);
        rvLeagues = (RecyclerView) affectTeamDialog.findViewById(R.id.rv_leagues);
        viewLeagues = (LinearLayout) affectTeamDialog.findViewById(R.id.view_leagues);

        RelativeLayout dropDownTeam = (RelativeLayout) affectTeamDialog.findViewById(R.id.drop_down_select_team);
        selectedteam = (MTextView) affectTeamDialog.findViewById(R.id.selected_team);
        rvTeams = (RecyclerView) affectTeamDialog.findViewById(R.id.rv_teams);
        viewTeams = (LinearLayout) affectTeamDialog.findViewById(R.id.view_teams);


        provideLeagueAdapter();
        provideTeamsAdapter();


        storeViewModel.getLeagues().observe(this, new Observer<List<League>>() {
            @Override
            public void onChanged(@Nullable List<League> leagues) {
                if (leagues != null) {
                    leagueAdapter.replaceWith(leagues);
                }

            }
        });

        dropDownLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboardFrom(context, affectTeamDialog.getView());
                if (viewLeagues.getVisibility() == View.GONE) {
                    viewLeagues.setVisibility(View.VISIBLE);
                    viewLeagues.bringToFront();
                    dropDownLeague.bringToFront();

                } else if (viewLeagues.getVisibility() == View.VISIBLE) {
                    viewLeagues.setVisibility(View.GONE);

                }


            }
        });

        // Same gating as the player dialog: a league must be picked and the last delivered team
        // list must have at least one team.
        dropDownTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedLeague.getText().toString().equals(context.getResources().getString(R.string.select_league))) {
                    if (mTeamList.size() > 0) {
                        Utils.hideKeyboardFrom(context, affectTeamDialog.getView());
                        if (viewTeams.getVisibility() == View.GONE) {
                            viewTeams.setVisibility(View.VISIBLE);
                            viewTeams.bringToFront();
                            dropDownTeam.bringToFront();

                        } else if (viewTeams.getVisibility() == View.VISIBLE) {
                            viewTeams.setVisibility(View.GONE);

                        }

                    } else {
                        Utils.showToast(storeActivity, context.getResources().getString(R.string.no_teams_in_league));

                    }

                } else {
                    Utils.showToast(storeActivity, context.getResources().getString(R.string.please_select_a_league));

                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                affectTeamDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying requires that the team label differs from its placeholder. leagueSelected
                // resets it whenever the league changes.
                if (!selectedteam.getText().toString().equals(context.getResources().getString(R.string.select_team))) {
                    storeViewModel.buyStore(storeItem.getId(), data);
                    affectTeamDialog.dismiss();
                } else {
                    Utils.showToast(storeActivity, context.getResources().getString(R.string.please_select_a_team));

                }


            }
        });
        affectTeamDialog.show();


    }

    /**
     * Called back from TeamsAdapter. It resets the player label to its placeholder, so an earlier
     * player pick no longer passes the confirm check, and closes the team list.
     */
    public void teamSelected(Team team) {

        mTeamName = team.getName();
        selectedteamId = team.getId();


        selectedteam.setText(team.getName());

        if (selectedPlayer != null)
            selectedPlayer.setText(context.getResources().getString(R.string.select_player));

        viewTeams.setVisibility(View.GONE);
        // For type 2 the team is the purchase target. For type 3 the team only narrows down the
        // players to choose from.
        if (storeItem.getType() == 2) {

            data = team.getId();
        }
        if (storeItem.getType() == 3) {
            // The team id is passed as a string, for example 12 becomes "12". Each team pick adds
            // another observer that refills the players adapter.
            storeViewModel.getPlayers(String.valueOf(selectedteamId)).observe(this, new Observer<List<PlayersItem>>() {
                @Override
                public void onChanged(@Nullable List<PlayersItem> playerGames) {
                    if (playerGames != null) {
                        playersAdapter.replaceWith(playerGames);

                    }

                }
            });

        }
    }
}

/*
 * Shows a match's event report in a vertical list. onCreateView inflates the layout, reads matchId
 * from the arguments and gets a MatchInnerViewModel scoped to this fragment, which the App
 * component then injects. onViewCreated builds the loading dialog, the adapter and the observers.
 * Each time the fragment is marked visible while a view model exists, setUserVisibleHint asks the
 * view model for the report and feeds the resulting event list to ReportAdapter. onDestroy
 * disposes the view model's disposable and dismisses the dialog.
 */
package selvaren.com.arrangers.ui.match_inner.match_report;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.EventItem;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.match_inner.MatchInnerActivity;
import selvaren.com.arrangers.ui.match_inner.MatchInnerViewModel;
import selvaren.com.arrangers.utilities.Utils;

public class MatchReportFragment extends BaseFragment {

    private View view;

    @BindView(R.id.rv_report)
    RecyclerView rvReport;

    private Context context;
    private ReportAdapter adapter;

    public static String TAG = "MatchReportFragment";

    private MatchInnerActivity matchInnerActivity;
    private MatchInnerViewModel viewModel;
    private MaterialDialog loadingDialog;

    private int matchId;

    public MatchReportFragment() {
        // Required empty public constructor
    }

    /**
     * Removes this fragment's existing observers first, so calling this again does not leave two
     * observers showing and dismissing the dialog. A null value is ignored. loadingDialog must
     * already be built.
     */
    private void attachLoadingObserver() {
        viewModel.isLoading.removeObservers(this);
        viewModel.isLoading.observe(this, new Observer<Boolean>() {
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
     * The matchId is also stored in the arguments, and the context is taken again from the host
     * activity when the view is created, so a recreated instance carries them too.
     */
    public static MatchReportFragment newInstance(android.content.Context ctx, int matchId) {
        MatchReportFragment fragment = new MatchReportFragment();
        fragment.context = ctx;
        fragment.matchId = matchId;
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    private void provideReportAdapter() {
        adapter = new ReportAdapter(context);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvReport.setHasFixedSize(true);
        rvReport.setLayoutManager(layoutManager);
        rvReport.setAdapter(adapter);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_match_report, container, false);
        ButterKnife.bind(this, view);

        // The cast assumes the host is a MatchInnerActivity. context is reset here so that an
        // instance recreated without newInstance still has one.
        matchInnerActivity = ((MatchInnerActivity) getActivity());
        context = matchInnerActivity;
        if (getArguments() != null) {
            matchId = getArguments().getInt("matchId");
        }
        // ViewModelProviders.of(this) scopes the view model to this fragment rather than the
        // activity, so sibling fragments do not share it. Its dependencies are injected before any
        // use.
        viewModel = ViewModelProviders.of(this).get(MatchInnerViewModel.class);
        ((App) matchInnerActivity.getApplication()).getAppComponent().inject(viewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing here stops a pending request from delivering to a destroyed fragment; the null
        // check covers the case where no request was ever made.
        if (viewModel.disposable != null) {
            viewModel.disposable.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog and the adapter must exist before the observers are attached, because
        // LiveData may deliver a held value at once and the observers call show and replaceWith.
        loadingDialog = Utils.loadingDialog(context);
        provideReportAdapter();
        attachLoadingObserver();

        viewModel.errorCode.removeObservers(this);
        viewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    // Only code 504 produces a message, the no-network text; any other code is
                    // ignored here.
                    if (integer == 504) {
                        Utils.showToast(context,
                                context.getResources().getString(R.string.no_net));
                    }

                }
            }
        });

        // setUserVisibleHint may run before onCreateView, while viewModel is still null, and then
        // the request is skipped. Calling it again once the view exists makes sure a visible
        // fragment still loads its report.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each visible call requests the report again and registers an observer on eventList that
        // pushes non-empty lists into the adapter.
        if (isVisibleToUser && viewModel != null) {
            viewModel.getReport(matchId);
            viewModel.eventList.observe(this, new Observer<List<EventItem>>() {
                @Override
                public void onChanged(@Nullable List<EventItem> eventItems) {
                    if (eventItems != null) {
                        // An empty list leaves the current rows as they are instead of clearing
                        // them.
                        if (eventItems.size() > 0) {
                            adapter.replaceWith(eventItems);
                        }
                    }
                }
            });
        }
    }
}

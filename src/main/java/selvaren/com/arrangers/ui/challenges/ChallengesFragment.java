package selvaren.com.arrangers.ui.challenges;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupChallengesActivity;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.P2pChallengesActivity;
import selvaren.com.arrangers.ui.feed.FeedActivity;

/**
 * This is a fragment with p2p challenges and group challenges buttons, user taps on a button and current fragment switch to child activity
 */
public class ChallengesFragment extends Fragment {

    /**
     * Tag under which this fragment is looked up in the fragment manager.
     */
    public static String TAG = "ChallengesFragment"; //initial class tag for later reference
    private View view; // current view of this class
    private ArrayList<League> leagueList = new ArrayList<>(); // A list for all leagues
    private FeedActivity feedActivity; // an instance of FeedActivity class
    private Context context; // current context

    /**
     * This is a factory method that is used to call in other classes to send data through it to this class
     * @param context current context to hold in reference
     * @param leagueList list of leagues that is send through calling class
     * @return new instance of this class
     */
    public static ChallengesFragment newInstance(Context context, ArrayList<League> leagueList)
    {
        // The context is set straight on a field; the league list is kept in the arguments Bundle.
        ChallengesFragment challengesFragment = new ChallengesFragment(); // create an instance of class
        challengesFragment.context = context;
        Bundle args = new Bundle();
        args.putParcelableArrayList("leagueList", leagueList);
        challengesFragment.setArguments(args);

        return challengesFragment;
    }

    /**
     * back click button handler
     * @param view current view
     */
    public void backPressed(View view) {

        // The view must be focusable and hold focus, or it never receives key events and the back
        // key goes to the activity.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-up of the back key is consumed, so the key-down passes through and
                // one press pops exactly once.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                    // Returning true stops the activity from also handling this back press.
                    feedActivity.popFromStack(ChallengesFragment.this); // pop current fragment from fragment stack
                    return true;
                } else
                    return false;
            }
        });

    }

    /**
     * click handler for all components that are places on layout of fragment
     * @param view user clicked view
     */
    @OnClick({R.id.btn_close, R.id.btn_p2p_challenges, R.id.btn_group_challenges})
    public void onClick(View view) {
        Intent intent; // destination activity intent
        switch (view.getId()) {
            // Close and back both leave through the same pop, so the two exits behave the same.
            case R.id.btn_close: // when close button of fragment is clicked
                feedActivity.popFromStack(ChallengesFragment.this); // pop current fragment to close
                break;
            case R.id.btn_p2p_challenges: // when button of p2p challenges panel is clicked
                intent = new Intent(feedActivity, P2pChallengesActivity.class); // create user destination intent
                // The key "leagueList" must match the key the started activity reads.
                intent.putParcelableArrayListExtra("leagueList", leagueList); // send leagueList to the intended activity
                startActivity(intent); // start current activity with the intent that is created
                break;
            case R.id.btn_group_challenges: // when button of group challenges panel is clicked
                intent = new Intent(feedActivity, GroupChallengesActivity.class); // create user destination intent
                intent.putParcelableArrayListExtra("leagueList", leagueList); // send leagueList to the intended activity
                startActivity(intent); // start current activity with the intent that is created
                break;
        }
    }

    /**
     * An override method that is called then this container view of this fragment is created
     * @param inflater a layout inflater to inflate current view
     * @param container a root view of current fragment
     * @param savedInstanceState initia parameter
     * @return inflated view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_challenges, container, false); // create a view with layout resource that is intended here
        ButterKnife.bind(this, view); // bind this fragment to ButterKnife
        // This fragment must be hosted by FeedActivity; any other host makes this cast throw
        // ClassCastException.
        feedActivity = (FeedActivity) getActivity(); // get instance of FeedActivity that has initialized this fragment
        if (getArguments() != null)
            leagueList = getArguments().getParcelableArrayList("leagueList");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume because focus can be lost while paused, and without focus the
        // back-key listener gets no events.
        backPressed(view); // call backPressed method to override back button press
    }
}

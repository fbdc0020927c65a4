/*
 * Lists the user's peer-to-peer challenges and drives selecting them and acting on them. Each row
 * shows both sides' names, team names and tinted team logos, the absolute challenge value and
 * which side raised. A tap selects the row through function, which marks that item selected,
 * clears the flag on every item with a different id and rebinds the whole list. Binding a selected
 * row that has an acceptor then offers raise, call or fold buttons, chosen by the action type.
 * Call and fold send action 0 or -1 to the activity's view model, while raise asks the fragment
 * for a value. The chat button opens ChatActivity and, as a side effect, fills the fragment's
 * myImage and oppnentImage fields.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.P2PChallengeItem;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.P2pChallengesActivity;
import selvaren.com.arrangers.utilities.Utils;

public class MyChallengesAdapter extends RecyclerView.Adapter<MyChallengesAdapter.ViewHolder> {
    /**
     * Holds the rows by reference. replaceWith swaps it for the caller's list, and function writes
     * selection flags into the items in place.
     */
    private List<P2PChallengeItem> myChallengesList = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Id of the last row passed to function. It is public and never reset here, so it keeps the
     * old id after the list is replaced.
     */
    public int selectedChallengeId;
    private MyChallengesFragment myChallengesFragment;
    /**
     * The last action code sent to doActionOnChallenge: 0 from a call button, -1 from a fold
     * button. It stays 0 until a button is pressed.
     */
    public int action;
    private P2pChallengesActivity p2pChallengesActivity;

    public MyChallengesAdapter(Context context, MyChallengesFragment myChallengesFragment, P2pChallengesActivity p2pChallengesActivity) {
        this.context = context;
        this.myChallengesFragment = myChallengesFragment;
        this.p2pChallengesActivity = p2pChallengesActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return myChallengesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final P2PChallengeItem item = myChallengesList.get(position);

        // The chat button fills the fragment's myImage and oppnentImage from its own row and opens
        // the challenge's chat with them.
        holder.btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whichever fragment field a branch leaves unset keeps its value from an earlier
                // tap, and those values are what reach ChatActivity.
                if (item.is_starter()) {
                    myChallengesFragment.myImage = item.getStarter().getUser().getProfile();
                    if(item.getAcceptor()!=null){
                        myChallengesFragment.oppnentImage = item.getAcceptor().getUser().getProfile();
                    }
                } else {
                    if(item.getAcceptor()!=null){
                        myChallengesFragment.myImage = item.getAcceptor().getUser().getProfile();
                    }
                    myChallengesFragment.oppnentImage = item.getStarter().getUser().getProfile();
                }
                // The challenge id is sent as a String extra under challenge_id, and the two image
                // values go under my_image and opponent_image.
                context.startActivity(new Intent(context, ChatActivity.class).putExtra("challenge_id", String.valueOf(item.getId()))
                        .putExtra("my_image", myChallengesFragment.myImage).putExtra("opponent_image", myChallengesFragment.oppnentImage));
            }
        });


        // The value shows without its sign, so a challenge valued -50 and one valued 50 both
        // display 50.
        holder.raybon.setText(String.valueOf(Math.abs(item.getValue())));
        holder.starterName.setText(item.getStarter().getUser().getName());
        holder.starterTeamName.setText(item.getStarter().getName());
        // getLogo is used as a colour int: the team image is tinted with it rather than replaced.
        ImageViewCompat.setImageTintList(holder.imgStarterTeam, ColorStateList.valueOf(item.getStarter().getLogo()));

        // With no acceptor yet, both acceptor texts show the unknown string and the logo is tinted
        // white, so a recycled row does not keep the previous challenge's acceptor.
        if (item.getAcceptor() != null) {
            holder.acceptorName.setText(item.getAcceptor().getUser().getName());
            holder.acceptorTeamName.setText(item.getAcceptor().getName());
            ImageViewCompat.setImageTintList(holder.imgAcceptorTeam, ColorStateList.valueOf(item.getAcceptor().getLogo()));
        } else {
            holder.acceptorName.setText(context.getResources().getString(R.string.unknown));
            holder.acceptorTeamName.setText(context.getResources().getString(R.string.unknown));
            ImageViewCompat.setImageTintList(holder.imgAcceptorTeam, ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        }

        //check if raise by starter (positive value) or by acceptor (negative value)
        if (item.getAction().getRaised_value() > 0) {
            holder.acceptorRaise.setVisibility(View.GONE);
            holder.starterRaise.setVisibility(View.VISIBLE);
            holder.starterRaise.setText(String.valueOf(Math.abs(item.getAction().getRaised_value())));
        } else if (item.getAction().getRaised_value() < 0) {
            holder.starterRaise.setVisibility(View.GONE);
            holder.acceptorRaise.setVisibility(View.VISIBLE);
            holder.acceptorRaise.setText(String.valueOf(Math.abs(item.getAction().getRaised_value())));
        } else if (item.getAction().getRaised_value() == 0) {
            holder.acceptorRaise.setVisibility(View.GONE);
            holder.starterRaise.setVisibility(View.GONE);
        }

        // Unselected rows hide the overlay and all three action buttons and get the normal item
        // background. The selected branch leaves the background as it is.
        if (!item.isSelected()) {
            holder.btnRaise.setVisibility(View.GONE);
            holder.btnCall.setVisibility(View.GONE);
            holder.btnFold.setVisibility(View.GONE);
            holder.itemMychallenge.setBackground(ContextCompat.getDrawable(context, R.drawable.match_item_bg));
            holder.transparentView.setVisibility(View.GONE);
        } else {
            // The selected row starts with the overlay shown and every button hidden, and the
            // switch below reveals only the buttons its action type allows. A type that matches no
            // case leaves them all hidden.
            holder.transparentView.setVisibility(View.VISIBLE);
            holder.btnRaise.setVisibility(View.GONE);
            holder.btnCall.setVisibility(View.GONE);
            holder.btnFold.setVisibility(View.GONE);

            if (item.getAcceptor() != null) {

                // the action type decides which buttons are offered
                switch (item.getAction().getType()) {
                    // Type 0 offers only raise. The raise value is entered in the fragment's
                    // dialog, so no action is sent from here.
                    case 0: {
                        holder.btnRaise.setVisibility(View.VISIBLE);

                        holder.btnRaise.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                myChallengesFragment.showEnterRaybonValueDialog();
                                holder.btnRaise.setVisibility(View.GONE);
                                myChallengesFragment.hideBlackTransparentView(holder.transparentView);
                            }
                        });
                        break;
                    }
                    // Types 1 and 3 offer no buttons; they only show a toast and hide the overlay.
                    // Because this runs during binding, the toast repeats whenever the selected
                    // row is rebound.
                    case 1: {
                        Utils.showToast(context, context.getString(R.string.challenge_is_over_wait_for_result));
                        myChallengesFragment.hideBlackTransparentView(holder.transparentView);

                        break;
                    }
                    case 3: {
                        Utils.showToast(context, context.getString(R.string.wait_for_opponent));
                        myChallengesFragment.hideBlackTransparentView(holder.transparentView);
                        break;
                    }
                    // Type 4 offers call and fold. Fold sends -1 and call sends 0 for this item's
                    // id, and either tap hides both buttons and the overlay.
                    case 4: {
                        holder.btnFold.setVisibility(View.VISIBLE);
                        holder.btnCall.setVisibility(View.VISIBLE);
                        holder.btnFold.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The code is written to the shared field before the call, so
                                // action records the last choice made on any row.
                                action = -1;
                                p2pChallengesActivity.viewModel.doActionOnChallenge(item.getId(), action);
                                holder.btnFold.setVisibility(View.GONE);
                                holder.btnCall.setVisibility(View.GONE);
                                myChallengesFragment.hideBlackTransparentView(holder.transparentView);

                            }
                        });
                        holder.btnCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                action = 0;
                                p2pChallengesActivity.viewModel.doActionOnChallenge(item.getId(), action);
                                holder.btnFold.setVisibility(View.GONE);
                                holder.btnCall.setVisibility(View.GONE);
                                myChallengesFragment.hideBlackTransparentView(holder.transparentView);
                            }
                        });
                        break;
                    }

                    // Type 5 offers all three buttons. Raise opens the value dialog, fold and call
                    // send -1 and 0, and any tap hides all three buttons and the overlay.
                    case 5: {
                        holder.btnRaise.setVisibility(View.VISIBLE);
                        holder.btnFold.setVisibility(View.VISIBLE);
                        holder.btnCall.setVisibility(View.VISIBLE);
                        holder.btnRaise.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                myChallengesFragment.showEnterRaybonValueDialog();
                                holder.btnRaise.setVisibility(View.GONE);
                                holder.btnFold.setVisibility(View.GONE);
                                holder.btnCall.setVisibility(View.GONE);
                                myChallengesFragment.hideBlackTransparentView(holder.transparentView);
                            }
                        });
                        holder.btnFold.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                action = -1;
                                p2pChallengesActivity.viewModel.doActionOnChallenge(item.getId(), action);

                                holder.btnRaise.setVisibility(View.GONE);
                                holder.btnFold.setVisibility(View.GONE);
                                holder.btnCall.setVisibility(View.GONE);

                                myChallengesFragment.hideBlackTransparentView(holder.transparentView);
                            }
                        });
                        holder.btnCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                action = 0;
                                p2pChallengesActivity.viewModel.doActionOnChallenge(item.getId(), action);
                                holder.btnRaise.setVisibility(View.GONE);
                                holder.btnFold.setVisibility(View.GONE);
                                holder.btnCall.setVisibility(View.GONE);
                                myChallengesFragment.hideBlackTransparentView(holder.transparentView);
                            }
                        });
                        break;
                    }
                }

            } else {
                // A selected row with no acceptor offers nothing and asks the fragment to hide the
                // overlay, while its selected flag stays set.
                Utils.showToast(context, context.getString(R.string.nobody_has_taken_your_challenge));
                myChallengesFragment.hideBlackTransparentView(holder.transparentView);

            }
        }
        // A tap first checks privacy. An unaccepted private challenge with by_me() true does
        // nothing. An unaccepted private challenge with by_me() false opens the fragment's
        // start-challenge dialog. Every other row, including non-private ones, goes on to
        // function.
        holder.itemMychallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check if it is a private challenge
                if (item.getPrivate() != null) {
                    if (item.getPrivate().by_me()) {
                        if (!item.getPrivate().isAccepted()) {
                            return;
                        }
                    } else {
                        if (!item.getPrivate().isAccepted()){
                            myChallengesFragment.showStartChallengeDialog(item);
                            return;
                        }
                    }
                }


                function(item, holder);
            }
        });

    }

    /**
     * Selects the tapped row: it sets the row's flag, shows its overlay at once and records its
     * id, then passes the challenge to the fragment only if it has an acceptor. The loop then
     * clears selected on every item with a different id, and replaceWith rebinds all rows, so the
     * previous selection loses its overlay and buttons.
     */
    private void function(P2PChallengeItem item, MyChallengesAdapter.ViewHolder holder) {
        item.setSelected(true);
        holder.transparentView.setVisibility(View.VISIBLE);

        selectedChallengeId = item.getId();
        if (item.getAcceptor() != null) {
            myChallengesFragment.challengeSelected(item);

        } else {
            Utils.showToast(context, context.getString(R.string.nobody_has_taken_your_challenge));
            myChallengesFragment.hideBlackTransparentView(holder.transparentView);
        }
        for (int i = 0; i < myChallengesList.size(); i++) {

            if (myChallengesList.get(i).getId() != selectedChallengeId) {
                myChallengesList.get(i).setSelected(false);
            }


        }
        // Passing the same list back only triggers notifyDataSetChanged. Rebinding this row is
        // what shows the buttons for its action type.
        replaceWith(myChallengesList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View v = inflater.inflate(R.layout.item_my_challenges, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Replaces the list by reference and redraws every row. The selection flags carried in the new
     * items decide which row binds as selected.
     */
    public void replaceWith(List<P2PChallengeItem> myChallengesList) {
        this.myChallengesList = myChallengesList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row views, which ButterKnife binds by id in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_starter_team)
        AppCompatImageView imgStarterTeam;
        @BindView(R.id.img_acceptor_team)
        AppCompatImageView imgAcceptorTeam;
        @BindView(R.id.starter_team_name)
        AppCompatTextView starterTeamName;
        @BindView(R.id.starter_name)
        AppCompatTextView starterName;
        @BindView(R.id.acceptor_team_name)
        AppCompatTextView acceptorTeamName;
        @BindView(R.id.acceptor_name)
        AppCompatTextView acceptorName;
        @BindView(R.id.raybon_value)
        AppCompatTextView raybon;
        @BindView(R.id.btn_call)
        AppCompatImageView btnCall;
        @BindView(R.id.btn_raise)
        AppCompatImageView btnRaise;
        @BindView(R.id.btn_fold)
        AppCompatImageView btnFold;
        @BindView(R.id.btn_chat)
        AppCompatImageView btnChat;
        @BindView(R.id.transparent_black_view)
        AppCompatImageView transparentView;
        @BindView(R.id.starter_raise)
        AppCompatTextView starterRaise;
        @BindView(R.id.acceptor_raise)
        AppCompatTextView acceptorRaise;
        @BindView(R.id.item_my_challenge)
        RelativeLayout itemMychallenge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

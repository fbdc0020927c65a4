/*
 * Shows the messages of one support room and lets the user send a new message into it.
 * onCreateView inflates and binds the views, reads the room id, and gets the room's view model,
 * injecting it through the application's component. onViewCreated then builds the list adapter and
 * subscribes to the view model's loading, messages, success and error streams. Sending goes
 * through the view model, and a true success value clears the input and requests the room's
 * messages again. Every resume walks the view tree to install touch listeners that hide the
 * keyboard.
 */
package selvaren.com.arrangers.ui.settings.support.room;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.Collections;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.RoomMessagesResponse;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.settings.support.TicketActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

public class TicketRoomFragment extends BaseFragment {
    public static String TAG = "TicketRoomFragment";
    //widgets
    @BindView(R.id.btn_send)
    AppCompatButton btSend;
    @BindView(R.id.edt_message)
    AppCompatEditText edtMessage;
    @BindView(R.id.rv_tickets)
    RecyclerView rvTickets;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    //vars
    private RoomMessagesViewModel roomMessagesViewModel;
    /**
     * Room whose messages are loaded and to which messages are sent. newInstance sets it, and
     * onCreateView reads it again from the arguments, so a fragment re-created by the system still
     * has it.
     */
    private int roomId;
    /**
     * Used for toasts, the dialog and the adapter. Only newInstance sets it, so onCreateView falls
     * back to the hosting activity when it is null.
     */
    private Context context;
    private MaterialDialog loadingDialog;
    /**
     * Profile of the response's user, refreshed each time a non-empty message list arrives.
     */
    public String imageRight;
    private TicketRoomAdapter adapter;
    private TicketActivity ticketActivity;
    /**
     * Root view kept so onResume can hand it to setupUIi.
     */
    private View view;

    /**
     * Shows the loading dialog on true and dismisses it on false, and null changes nothing. It
     * needs loadingDialog to exist already, which is why onViewCreated creates the dialog before
     * calling this.
     */
    private void attachLoadingObserver() {
        roomMessagesViewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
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
     * Puts roomId both in the field and in the arguments bundle under "roomId". The context is
     * only stored in the field and is lost when the system re-creates the fragment.
     */
    public static TicketRoomFragment newInstance(Context context, int roomId) {
        TicketRoomFragment fragment = new TicketRoomFragment();
        fragment.context = context;
        fragment.roomId = roomId;
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    private void provideMessagesAdapter() {
        adapter = new TicketRoomAdapter(context, TicketRoomFragment.this);
        rvTickets.setHasFixedSize(true);
        // With reverseLayout set to true, adapter position 0 is drawn at the bottom and the list
        // fills upward. Together with the reversal in the messages observer, this decides which
        // message sits lowest.
        rvTickets.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        rvTickets.setAdapter(adapter);

    }

    @OnClick({R.id.btn_send, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                ticketActivity.popFromStack(this);
                break;
            case R.id.btn_send:
                // Only whitespace counts as empty. The untrimmed text is sent, so " hi " goes out
                // with its spaces.
                if (edtMessage.getText().toString().trim().length() != 0) {
                    roomMessagesViewModel.sendTicket(roomId, edtMessage.getText().toString());
                } else {
                    Utils.showToast(context, context.getResources().getString(R.string.type_message));
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ticket_room, container, false);
        // Fills the widget fields. It must run before anything touches them, including the code in
        // onViewCreated.
        ButterKnife.bind(this, view);
        if (context == null) context = getActivity();
        if (getArguments() != null) roomId = getArguments().getInt("roomId");
        ticketActivity = (TicketActivity) getActivity();
        // The view model is scoped to this fragment, and the injection that follows fills its
        // dependencies before onViewCreated calls into it.
        roomMessagesViewModel = ViewModelProviders.of(this).get(RoomMessagesViewModel.class);
        ((App) ticketActivity.getApplication())
                .getAppComponent()
                .inject(roomMessagesViewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Releases whatever the view model's disposable holds once the fragment is destroyed.
        roomMessagesViewModel.disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. setOnTouchListener replaces any earlier listener, so repeated
        // calls do not stack listeners.
        setupUIi(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For any language other than "en", the back arrow is turned 180 degrees.
        if (!LocaleManager.getLanguage(ticketActivity).equals("en"))
            btnBack.setRotation(180);
        loadingDialog = Utils.loadingDialog(context);
        provideMessagesAdapter();
        attachLoadingObserver();
        roomMessagesViewModel.getRoomMessages(roomId).observe(getViewLifecycleOwner(), new Observer<RoomMessagesResponse>() {
            @Override
            public void onChanged(@Nullable RoomMessagesResponse response) {
                if (response != null) {
                    if (response.getMessages() != null) {
                        if (response.getMessages().size() > 0) {
                            // Reverses the list in place before handing it to the adapter, so A,
                            // B, C arrives as C, B, A. A null response, a null list or an empty
                            // list leaves the shown messages unchanged.
                            Collections.reverse(response.getMessages());
                            imageRight = response.getUser().getProfile();
                            adapter.replaceWith(response.getMessages());
                        }
                    }
                }
            }
        });
        roomMessagesViewModel.isSuccessful.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        edtMessage.getText().clear();
                        roomMessagesViewModel.getRoomMessages(roomId);
                    }
                }
            }
        });
        roomMessagesViewModel.errorCode.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    // Only these three codes show a toast, for example 402 shows invalid_input.
                    // Any other code is ignored.
                    switch (code) {
                        case 402:
                            Utils.showToast(context, context.getResources().getString(R.string.invalid_input));
                            break;
                        case 403:
                            Utils.showToast(context, context.getResources().getString(R.string.room_not_found));
                            break;
                        case 504:
                            Utils.showToast(context, context.getResources().getString(R.string.no_net));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Gives each view in the tree a listener that hides the keyboard on touch, except EditText
     * views. Returning false leaves the touch to the view's own handling, so clicks and scrolling
     * still work. The window token comes from btnBack, which shares the window with every view in
     * the tree.
     */
    public void setupUIi(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    ((InputMethodManager) ticketActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(btnBack.getWindowToken(), 0);
                    return false;
                }

            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUIi(innerView);
            }
        }
    }
}

/*
 * Runs a one-to-one chat screen that loads message history through FriendsViewModel and exchanges
 * live messages over an OkHttp WebSocket. onCreate reads the "id" and "friend_image" extras, sets
 * up the observers and the reversed list, and requests history, whose largest id becomes chatId.
 * When the view model emits a JWT, start() opens the socket with that token, and the listener
 * turns each incoming frame into a ChatItem and puts it at the head of chatList. Sends and read
 * receipts are small JSON objects built by makeMessage. Scrolling toward older messages pages
 * history through shared view-model fields, and leaving the screen closes the socket.
 */
package selvaren.com.arrangers.ui.friends;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.ChatItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges.ChatAdapter;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

public class FriendsChatActivity extends AppCompatActivity {


    @BindView(R.id.btn_send)
    AppCompatButton btSend;
    @BindView(R.id.edt_message)
    AppCompatEditText edtMessage;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;

    /**
     * Chat id taken from the "id" extra, used in both the socket URL and the history requests; it
     * stays 0 if the extra is absent.
     */
    private int id;
    /**
     * Set only by start(), so it is null until the first JWT arrives, which is why every use
     * checks it.
     */
    public WebSocket ws;
    private String wsToken;
    private OkHttpClient client;
    /**
     * Kept newest-first to match the reversed layout manager; history replaces the reference and
     * live messages are prepended to it.
     */
    private List<ChatItem> chatList = new ArrayList<>();
    private FriendsViewModel friendsViewModel;
    /**
     * Grows with each history emission; duplicates do no harm because only the maximum is read
     * from it.
     */
    private ArrayList<Integer> chatListIds = new ArrayList<>();
    @Nullable
    private Integer chatId;
    private MaterialDialog loadingDialog;
    private ChatAdapter chatAdapter;
    private String friendImage;

    @OnClick({R.id.btn_back, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // 1001 is the WebSocket "going away" close code; RESULT_OK is returned to the
                // caller before finishing.
                if (ws != null)
                    ws.close(1001, "bye");
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_send:
                // Whitespace-only input is rejected, but the untrimmed text is what gets sent. If
                // the socket is not open yet, or has closed, nothing is sent and the text stays in
                // the field.
                if (edtMessage.getText().toString().trim().length() != 0) {
                    // The payload is a single-key object, e.g. "hi" is sent as {"message":"hi"}.
                    if (ws != null && ws.send(makeMessage("message", edtMessage.getText().toString()))) {
                        edtMessage.getText().clear();
                        Utils.hideSoftKeyboard(this);
                    }
                } else
                    Utils.showToast(this, getResources().getString(R.string.type_message));
                break;
        }
    }

    /**
     * Both loading observers follow the activity's lifecycle and ignore null emissions.
     */
    private void attachLoadingObserver() {
        friendsViewModel.isLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading) loadingDialog.show();
                else loadingDialog.dismiss();
            }
        });
    }

    private void attachProgressLoadingObserver() {
        friendsViewModel.isProgressLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading) {
                    progressbar.setVisibility(View.VISIBLE);
                } else {
                    progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Every value is sent as a JSON string, even ids: makeMessage("read_id", "42") gives
     * {"read_id":"42"}.
     */
    private String makeMessage(String firstProperty, String secondProperty) {
        JsonObject msg = new JsonObject();
        msg.addProperty(firstProperty, secondProperty);
        return msg.toString();
    }

    /**
     * reverseLayout is true, so index 0 (the newest message) is drawn at the bottom; the user and
     * friend images are handed to the adapter.
     */
    private void provideMessagesAdapter() {
        chatAdapter = new ChatAdapter(this, friendsViewModel.userImagePreference.get(), friendImage);
        rvChat.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        rvChat.setLayoutManager(manager);
        rvChat.setAdapter(chatAdapter);
    }

    private void start() {
        // With id 7 the URL is WS_URL + GET_FRIEND_CHAT + "7/?access_token=" + token; each JWT
        // emission runs this again and replaces ws.
        Request request = new Request.Builder().url
                (ApiConstants.WS_URL + ApiConstants.GET_FRIEND_CHAT + id + "/?access_token=" + wsToken).build();

        EchoWebSocketListener listener = new EchoWebSocketListener();
        ws = client.newWebSocket(request, listener);

        client.dispatcher().executorService().shutdown();
    }

    /**
     * OkHttp calls these methods on its own thread, which is why list and adapter changes are
     * posted with runOnUiThread.
     */
    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // Every text frame must parse as a ChatItem; its type separates read receipts from
            // chat messages.
            ChatItem message = new Gson().fromJson(text, ChatItem.class);

            // read receipts are not shown in the list
            if (message.getType().equals("read_message")) {

            } else {
                // A message from the other user is acknowledged at once by sending its id back as
                // read_id.
                if (!message.is_me()) {
                    if (ws != null) {
                        ws.send(makeMessage("read_id", String.valueOf(message.getId())));
                    }
                }
                runOnUiThread(() -> {
                    // The same list object is prepended to and then handed to the adapter, so the
                    // new message appears at the bottom of the reversed view.
                    chatList.add(0, message);
                    chatAdapter.replaceWith(chatList);
                });
            }
        }


        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // chatId is sent as read_id only if a non-empty history arrived before the socket
            // opened; otherwise it is still null and nothing is sent.
            if (chatId != null) {
                if (ws != null)
                    ws.send(makeMessage("read_id", String.valueOf(chatId)));
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (ws != null)
            ws.close(1001, "bye");
        setResult(RESULT_OK);
        // The socket is closed before the default back handling finishes the activity.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_chat);
        ButterKnife.bind(this);

        friendsViewModel = ViewModelProviders.of(this).get(FriendsViewModel.class);
        ((App) getApplication()).getAppComponent().inject(friendsViewModel);

        String language = LocaleManager.getLanguage(FriendsChatActivity.this);
        // Any language other than "en" turns the back arrow by 180 degrees.
        if (!language.equals("en"))
            btnBack.setRotation(180);


        if (getIntent().getStringExtra("id") != null) {
            id = Integer.parseInt(getIntent().getStringExtra("id"));
        }
        if (getIntent().getStringExtra("friend_image") != null) {
            friendImage = getIntent().getStringExtra("friend_image");
        }
        loadingDialog = Utils.loadingDialog(FriendsChatActivity.this);
        friendsViewModel.shouldUpdateAdditionalFeed.set(true);
        attachLoadingObserver();
        attachProgressLoadingObserver();
        provideMessagesAdapter();
        client = new OkHttpClient();
        // The history observer runs on each emission; an empty or null result leaves the list and
        // chatId unchanged.
        friendsViewModel.fetchchatHistory(id).observe(this, chatItems ->
        {
            if (chatItems != null && chatItems.size() > 0) {
                chatList = chatItems;
                chatAdapter.replaceWith(chatList);
                for (int i = 0; i < chatList.size(); i++) {
                    chatListIds.add(chatList.get(i).getId());
                }
                // chatId belongs to this chat and is set only by a non-empty history.
                chatId = Collections.max(chatListIds);
            }

        });
        friendsViewModel.getJwt().observe(this, token -> {
                    wsToken = token;
                    start();
                }
        );

        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy moves toward the older end of the reversed list. With 20 items in
                // the view model's chatList, reaching position 19 requests the next page if
                // pageToShow is below totalPages. The loading flag blocks repeat requests until
                // the view model resets it.
                if (dy < 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItem >= friendsViewModel.chatList.size() - 1 && !friendsViewModel.loading && friendsViewModel.pageToShow < friendsViewModel.totalPages) {
                        friendsViewModel.loading = true;
                        friendsViewModel.pageToShow++;
                        friendsViewModel.getChatHistory(friendsViewModel.pageToShow, id);
                    }
                }
            }
        });
        friendsViewModel.errorCode.observe(this, errorCode -> {
            if (errorCode != null) {
                // Only 504 produces the no-network toast; other codes are ignored.
                if (errorCode == 504)
                    Utils.showToast(FriendsChatActivity.this, getResources().getString(R.string.no_net));
            }

        });
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (ws != null)
            ws.close(1001, "bye");
        // The disposable is kept across configuration changes because the ViewModel and its
        // requests survive a rotation.
        if (!isChangingConfigurations() && friendsViewModel.disposable != null) {
            friendsViewModel.disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The touch listener is attached again on each resume, replacing the earlier one.
        setupUIRecycle(rvChat);
    }

    public void setupUIRecycle(View C) {
        if (C instanceof RecyclerView) {
            C.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(FriendsChatActivity.this);
                    // Returning false lets the RecyclerView still scroll after the keyboard is
                    // hidden.
                    return false;
                }
            });
        }
    }


}

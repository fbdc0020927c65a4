/*
 * Runs a one-to-one chat screen for one friendship: older messages come page by page over REST
 * through TopUsersViewModel, and live messages arrive over an OkHttp WebSocket. onCreate reads the
 * intent extras, builds the reversed list, then observes history, a JWT and error codes; a JWT
 * arriving is what opens the socket. Once history with any items arrives, the activity's chatList
 * is the very list object the view model fills, so socket inserts and appended pages both land in
 * it. Incoming messages from the other side are acknowledged with read_id frames, and typed text
 * goes out as a message frame.
 */
package selvaren.com.arrangers.ui.top;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges.ChatAdapter;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

public class TopChatActivity extends BaseActivity {

    @BindView(R.id.btn_send)
    AppCompatButton btSend;
    @BindView(R.id.edt_message)
    AppCompatEditText edtMessage;

    @BindView(R.id.rv_chat)
    RecyclerView rvChat;

    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    /**
     * Null until the JWT arrives and start() runs, which is why the UI handlers check it before
     * closing or sending.
     */
    public WebSocket ws;

    @BindView(R.id.progress_bar)
    ProgressBar progressbar;


    private TopUsersViewModel topUsersViewModel;

    private ChatAdapter chatAdapter;

    private String wsToken;

    private int friendshipId;

    private OkHttpClient client;

    /**
     * Highest message id in the loaded history, or null if none has loaded; onOpen reports it as
     * read. Example: ids 12, 15 and 9 give 15.
     */
    @Nullable
    private Integer chatId;

    private String identifier;

    private MaterialDialog loadingDialog;

    private String topUserImage;

    /**
     * Only ever added to, so ids from every history delivery collect here and the maximum taken
     * over them never goes down.
     */
    private ArrayList<Integer> chatListIds = new ArrayList<>();
    /**
     * Until non-empty history arrives this is a separate list; from then on it is the list the
     * view model holds.
     */
    private List<ChatItem> chatList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_chat);
        ButterKnife.bind(this);

        // ViewModelProviders hands back the same instance across configuration changes; the app
        // component then fills its @Inject fields, which must happen before any request below uses
        // apiService or the preferences.
        topUsersViewModel = ViewModelProviders.of(this).get(TopUsersViewModel.class);
        ((App) getApplication()).getAppComponent().inject(topUsersViewModel);

        // For any language other than "en" the back arrow is flipped by a half-turn rotation.
        if (!LocaleManager.getLanguage(this).equals("en")) {
            btnBack.setRotation(180);
        }

        if (getIntent().getStringExtra("identifier") != null) {
            identifier = getIntent().getStringExtra("identifier");
        }

        // The id arrives as a String extra; without it the field stays 0, and a non-numeric value
        // makes Integer.parseInt throw.
        if (getIntent().getStringExtra("friendshipId") != null) {
            friendshipId = Integer.parseInt(getIntent().getStringExtra("friendshipId"));
        }

        if (getIntent().getStringExtra("topUserImage") != null) {
            topUserImage = getIntent().getStringExtra("topUserImage");
        }

        // The dialog must exist before the observers that show and dismiss it are attached and the
        // first request flips isLoading.
        loadingDialog = Utils.loadingDialog(TopChatActivity.this);

        attachLoadingObserver();

        attachProgressLoadingObserver();

        // The adapter must exist before the history observer calls replaceWith on it, and it reads
        // topUserImage, so the extras are read first.
        provideMessagesAdapter();

        client = new OkHttpClient();

        // fetchChatHistory starts a request only the first time for this view model; after
        // rotation the observer just receives the cached list. A null or empty list leaves the
        // adapter and chatId as they were.
        topUsersViewModel.fetchChatHistory(friendshipId).observe(this, new Observer<List<ChatItem>>() {
            @Override
            public void onChanged(@Nullable List<ChatItem> chatList) {
                if (chatList != null) {
                    if (chatList.size() > 0) {
                        // From here the activity and the view model share one list object, so
                        // pages the view model appends and socket messages inserted below both
                        // change it.
                        TopChatActivity.this.chatList = chatList;
                        chatAdapter.replaceWith(TopChatActivity.this.chatList);

                        for (int i = 0; i < TopChatActivity.this.chatList.size(); i++) {
                            chatListIds.add(TopChatActivity.this.chatList.get(i).getId());
                        }

                        // Collections.max cannot meet an empty list here, because the size check
                        // above guarantees at least one id was added.
                        chatId = Collections.max(chatListIds);
                    }
                }
            }
        });

        // Each JWT delivered opens a socket through start(); the token becomes the access_token
        // query parameter.
        topUsersViewModel.getJwt().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String token) {
                wsToken = token;

                start();
            }
        });

        // Only code 504 gets feedback, a no-network toast; any other code is ignored on this
        // screen.
        topUsersViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    if (code == 504) {
                        Utils.showToast(TopChatActivity.this, getResources().getString(R.string.no_net));
                    }
                }
            }
        });

        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page of older messages once the end of the list is reached
                if (dy < 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                    // With the reversed layout, dy < 0 means dragging toward older messages, and
                    // the last visible position is the oldest shown. Example: 20 items, position
                    // 19 visible, page 1 of 3 loaded, so page 2 is requested; the size read is the
                    // view model's list, shared with this activity once history has loaded.
                    if (lastVisiblePosition >= topUsersViewModel.chatList.size() - 1) {
                        if (!topUsersViewModel.loading) {
                            if (topUsersViewModel.pageToShowForChat < topUsersViewModel.totalPagesForChat) {

                                // Raising the flag and the page before the request stops later
                                // scroll events asking for the same page; a failed request rolls
                                // the page back by one.
                                topUsersViewModel.loading = true;
                                topUsersViewModel.pageToShowForChat += 1;
                                topUsersViewModel.getChatHistory(topUsersViewModel.pageToShowForChat, friendshipId);

                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume; setOnTouchListener replaces any earlier listener, so listeners do
        // not pile up.
        setupUIRecycle(rvChat);
    }

    @Override
    public void onDestroy() {
        // Dismissed first so the dialog is not left showing over a destroyed activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        super.onDestroy();

        if (ws != null) {
            // 1001 is the WebSocket close code for an endpoint going away.
            ws.close(1001, "bye");
        }

        // Cancel data request
        if (!isChangingConfigurations() && topUsersViewModel.disposable != null)
            topUsersViewModel.disposable.dispose();
    }

    @Override
    public void onBackPressed() {
        // The socket is closed here as well as in onDestroy; OkHttp ignores a close on a socket
        // already closing.
        super.onBackPressed();

        if (ws != null) {
            ws.close(1001, "bye");
        }

        finish();
    }

    private void provideMessagesAdapter() {
        // The adapter gets the signed-in user's image from preferences and the other user's image
        // from the intent extra.
        chatAdapter = new ChatAdapter(this, topUsersViewModel.userImagePreference.get(), topUserImage);
        rvChat.setHasFixedSize(true);
        // reverseLayout true draws position 0 at the bottom, which is why new messages are
        // inserted at index 0 and older pages appended at the end.
        rvChat.setLayoutManager(new LinearLayoutManager(TopChatActivity.this, LinearLayoutManager.VERTICAL, true));
        rvChat.setAdapter(chatAdapter);
    }

    private void start() {
        // WS_URL, the friend-chat path and the friendship id, then the JWT as access_token; for
        // friendship 7 and token t the tail reads 7/?access_token=t.
        Request request = new Request.Builder().
                url(ApiConstants.WS_URL + ApiConstants.GET_FRIEND_CHAT + friendshipId + "/?access_token=" + wsToken).
                build();
        EchoWebSocketListener listener = new EchoWebSocketListener();
        ws = client.newWebSocket(request, listener);

        // shutdown() makes the executor refuse new tasks while work already handed to it,
        // including this socket's connection, carries on.
        client.dispatcher().executorService().shutdown();
    }


    /**
     * OkHttp calls these methods on its own threads rather than the main thread.
     */
    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);

            // chatId is set only if history arrived before the socket opened; otherwise nothing is
            // marked read on open.
            if (chatId != null) {
                ws.send(makeMessage("read_id", String.valueOf(chatId)));
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            ChatItem chatItem;

            Gson gson = new Gson();

            // Each text frame is parsed as one ChatItem; frames typed read_message are receipts
            // and are never added to the list.
            chatItem = gson.fromJson(text, ChatItem.class);

            if (!chatItem.getType().equals("read_message")) {

                // Messages from the other user are acknowledged at once with their own id, e.g.
                // {"read_id":"42"}; the user's own echoed messages are not.
                if (!chatItem.is_me()) {
                    ws.send(makeMessage("read_id", String.valueOf(chatItem.getId())));
                }

                // Index 0 is the newest message, matching the reversed layout. This callback runs
                // off the main thread, so the list change and the adapter refresh are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chatList.add(0, chatItem);
                        chatAdapter.replaceWith(chatList);
                    }
                });
            }

        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (ws != null) {
                    ws.close(1001, "bye");
                }
                finish();
                break;

            case R.id.btn_send:
                // Empty or whitespace-only text only shows a toast; anything else is sent as
                // typed, without trimming.
                if (edtMessage.getText().toString().trim().length() != 0) {
                    // send returns false when OkHttp will not queue the frame, such as when the
                    // socket is closing; the text then stays in the box instead of being cleared.
                    if (ws != null && ws.send(makeMessage("message", edtMessage.getText().toString()))) {
                        edtMessage.getText().clear();
                    }
                } else {
                    Utils.showToast(TopChatActivity.this, getResources().getString(R.string.type_message));
                }
                break;
        }
    }

    // JsonObject for sending a message to websocket
    private String makeMessage(String type, String body) {
        // One property named by type, e.g. makeMessage("message", "hi") gives {"message":"hi"};
        // Gson escapes quotes and control characters in body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(type, body);
        return jsonObject.toString();
    }

    private void attachLoadingObserver() {
        topUsersViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                // A null value leaves the dialog as it is.
                if (loading != null)
                    if (loading)
                        loadingDialog.show();
                    else
                        loadingDialog.dismiss();
            }
        });
    }

    private void attachProgressLoadingObserver() {
        topUsersViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                // isProgressLoading is only set for pages after the first, so this bar shows while
                // older pages load and the dialog covers page 1.
                if (loading != null)
                    if (loading) {
                        progressbar.setVisibility(View.VISIBLE);
                    } else {
                        progressbar.setVisibility(View.GONE);
                    }
            }
        });
    }

    public void setupUIRecycle(View view) {

        // Hide the keyboard when the chat list is touched.
        if (view instanceof RecyclerView) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(TopChatActivity.this);
                    // Returning false leaves the touch unconsumed, so the list still scrolls and
                    // its items still get clicks.
                    return false;
                }
            });
        }
    }
}

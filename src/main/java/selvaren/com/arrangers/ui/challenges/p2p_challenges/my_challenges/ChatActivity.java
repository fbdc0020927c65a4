/*
 * Runs one challenge's chat screen, loading paged message history through ChallengesViewModel and
 * streaming new messages over an OkHttp WebSocket. onCreate reads the challenge id and both avatar
 * names from the intent, builds the adapter and then observes the view model. Each JWT it emits
 * opens a socket through start, and each non-empty history list replaces the shown messages and
 * records the highest message id. The socket listener sends read receipts and prepends incoming
 * messages on the UI thread. The send button writes JSON frames to the same socket, while the back
 * key, the back button and onDestroy close it.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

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
import selvaren.com.arrangers.ui.challenges.p2p_challenges.ChallengesViewModel;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

public class ChatActivity extends BaseActivity {
    /**
     * Grows with every history list received and is never cleared, so chatId is the highest id
     * seen across all of them.
     */
    private final ArrayList<Integer> chatListIds = new ArrayList<>();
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
     * Stays null until a non-empty history arrives, and the read receipt in onOpen is sent only if
     * it is set by the time the socket opens.
     */
    @Nullable
    private Integer chatId;
    /**
     * Avatar names from the intent; they must be set before provideMessagesAdapter, which hands
     * them to the adapter.
     */
    public String myImage, opponentImage;
    private int challengeId;
    private List<ChatItem> chatList = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private ChallengesViewModel challengesViewModel;
    private OkHttpClient client;
    public WebSocket ws;
    private String wsToken;
    private MaterialDialog loadingDialog;

    /**
     * Shows the modal dialog while the view model's isLoading is true and dismisses it when false;
     * a null value changes nothing.
     */
    private void attachLoadingObserver() {
        challengesViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    if (isLoading)
                        loadingDialog.show();
                    else
                        loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Same pattern for the inline progress bar, driven by isProgressLoading.
     */
    private void attachProgressLoadingObserver() {
        challengesViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    if (isLoading)
                        progressbar.setVisibility(View.VISIBLE);
                    else
                        progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Wraps one string pair in a JSON object, e.g. key message and value hi give {"message":"hi"}.
     */
    private String makeMessage(String key, String value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(key, value);
        return jsonObject.toString();
    }

    private void provideMessagesAdapter() {
        chatAdapter = new ChatAdapter(this,myImage,opponentImage);
        rvChat.setHasFixedSize(true);
        // reverseLayout true draws index 0 at the bottom, so items added at index 0, as onMessage
        // does, appear at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(chatAdapter);
    }

    private void start() {
        // Builds the socket URL from the chat path, the challenge id and the JWT as access_token,
        // e.g. id 42 gives ...42/?access_token=<jwt>.
        Request request = new Request.Builder().url(ApiConstants.WS_URL + ApiConstants.GET_CHATS
                + String.valueOf(challengeId) + "/?access_token" +
                "=" + wsToken)
                .build();
        ChatActivity.EchoWebSocketListener listener = new ChatActivity.EchoWebSocketListener();
        // ws stays null until the first JWT arrives; the send and close paths check it for null
        // before use.
        ws = client.newWebSocket(request, listener);
        client.dispatcher().executorService().shutdown();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ws != null) {
            // 1001 is the WebSocket "going away" close code.
            ws.close(1001, "bye");
        }

        finish();
    }

    @OnClick({R.id.btn_send, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Blank or whitespace-only text only shows a toast; otherwise the untrimmed text
                // is sent.
                if (edtMessage.getText().toString().trim().length() != 0) {
                    // The field is cleared only when send returns true; OkHttp returns false when
                    // the socket is closing, closed or its outgoing queue is full, so the typed
                    // text is kept.
                    if (ws != null && ws.send(makeMessage("message", edtMessage.getText().toString()))) {
                        edtMessage.getText().clear();
                    }
                } else
                    Utils.showToast(this, getResources().getString(R.string.type_message));
                break;
            case R.id.btn_back:
                if (ws != null) {
                    ws.close(1001, "bye");
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        challengesViewModel = ViewModelProviders.of(this).get(ChallengesViewModel.class);

        ((App) getApplication()).getAppComponent().inject(challengesViewModel);
        // Any language other than en flips the back arrow by rotating it 180 degrees.
        if (!LocaleManager.getLanguage(this).equals("en"))
            btnBack.setRotation(180);
        // Without the extra, challengeId stays 0; a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (getIntent().getStringExtra("challenge_id") != null)
            challengeId = Integer.parseInt(getIntent().getStringExtra("challenge_id"));
        if (getIntent().getStringExtra("my_image") != null)
            myImage = getIntent().getStringExtra("my_image");
        if (getIntent().getStringExtra("opponent_image") != null)
            opponentImage = getIntent().getStringExtra("opponent_image");
        loadingDialog = Utils.loadingDialog(this);
        attachLoadingObserver();
        attachProgressLoadingObserver();
        provideMessagesAdapter();

        client = new OkHttpClient();

        // Every JWT emitted calls start, which opens a new socket with that token.
        challengesViewModel.getJwt().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                wsToken = s;
                start();
            }
        });

        challengesViewModel.fetchchatHistory(challengeId).observe(this, new Observer<List<ChatItem>>() {
            @Override
            public void onChanged(@Nullable List<ChatItem> chatItems) {

                // A null or empty list leaves the shown messages and chatId unchanged.
                if (chatItems != null && chatItems.size() > 0) {
                    chatList = chatItems;
                    chatAdapter.replaceWith(chatList);

                    // remember the newest message id so it can be marked as read once the socket opens
                    for (int i = 0; i < chatList.size(); i++)
                        chatListIds.add(chatList.get(i).getId());
                    chatId = Collections.max(chatListIds);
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
                // load the next page of older messages when scrolling up to the end of the reversed list
                if (dy < 0) {
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Compares against the view model's chatList, not this activity's field.
                    int listSize = challengesViewModel.chatList.size() - 1;
                    // Fetches only when the last row is visible, no request is in flight and pages
                    // remain, e.g. page 2 of 3 requests page 3. loading is set before the call so
                    // further scroll events do not request the same page again.
                    if (lastVisibleItemPosition >= listSize && !challengesViewModel.loading
                            && challengesViewModel.pageToShowChat < challengesViewModel.totalPagesChat) {
                        challengesViewModel.loading = true;
                        challengesViewModel.pageToShowChat++;
                        challengesViewModel.getChatHistory(challengesViewModel.pageToShowChat, challengeId);
                    }
                }
            }
        });
        challengesViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only error code 504 is surfaced, as the no-network toast; other codes are
                // ignored here.
                if (integer != null && integer == 504) {
                    Utils.showToast(ChatActivity.this, getResources().getString(R.string.no_net));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (ws != null) {
            ws.close(1001, "bye");
        }

        // Disposes the view model's subscriptions together with the activity, unless a
        // configuration change keeps the view model.
        if (!isChangingConfigurations())
            challengesViewModel.disposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Installed on every resume; setting the listener again replaces the previous one.
        setupUIRecycle(rvChat);
    }

    public void setupUIRecycle(View view) {
        if (view instanceof RecyclerView) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(ChatActivity.this);
                    // Returning false leaves the touch unconsumed, so the list still scrolls after
                    // the keyboard is hidden.
                    return false;
                }
            });
        }
    }

    /**
     * OkHttp calls these methods on its own threads, so UI changes must be posted with
     * runOnUiThread as onMessage does.
     */
    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            if (chatId != null) {
                // Sends the highest history id as read_id.
                ws.send(makeMessage("read_id", String.valueOf(chatId)));
            }
        }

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
            // Each text frame is parsed as one ChatItem.
            final ChatItem chatItem = new Gson().fromJson(text, ChatItem.class);
            // read_message frames are dropped without touching the list; any other frame not sent
            // by this user is acknowledged with its own id, then shown.
            if (!chatItem.getType().equals("read_message")) {
                if (!chatItem.is_me())
                    ws.send(makeMessage("read_id", String.valueOf(chatItem.getId())));
            } else
                return;
            ChatActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Inserting at index 0 puts the message at the bottom of the reversed list;
                    // after a history update chatList is the list the view model delivered, since
                    // it was assigned by reference.
                    chatList.add(0, chatItem);
                    chatAdapter.replaceWith(chatList);
                }
            });

        }
    }
}

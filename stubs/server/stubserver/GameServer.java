/*
 * A stand-in of the game's server for running and testing the app here; not the real server.
 * It answers the app's HTTP calls (ApiService), the chat WebSockets, the web pages (rules, help,
 * rewards, league table), a payment page that takes no payment and the files under /storage/,
 * from an in-memory State seeded at start. Run on its own with a port (README), or in-process
 * with GameServer.start(0).
 */
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class GameServer {
    private final MockWebServer server = new MockWebServer();
    private final State state = new State();
    private final List<Routes> areas;
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswered;

    private GameServer() {
        ChatSockets chats = new ChatSockets(state);
        areas = Arrays.asList(new SessionRoutes(), new FeedRoutes(), new TeamRoutes(), new RaybonRoutes(),
                new StoreRoutes(), new MatchRoutes(), new ChallengeRoutes(chats), new GroupRoutes(),
                new SocialRoutes(chats), new ContentRoutes(), chats);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        GameServer gameServer = start(port);
        System.out.println("Stand-in game server at " + gameServer.url());
        new CountDownLatch(1).await();
    }

    /** Starts on the port (0: any free one) of 127.0.0.1. */
    public static GameServer start(int port) {
        GameServer gameServer = new GameServer();
        // MockWebServer logs every request; warnings are enough here.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        gameServer.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return gameServer.dispatch(request);
            }
        });
        try {
            gameServer.server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return gameServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public State state() {
        return state;
    }

    /** Whether a request is being answered or was answered in the last 100 ms (for test drivers). */
    public boolean busy() {
        return answering.get() > 0 || System.currentTimeMillis() - lastAnswered < 100;
    }

    private MockResponse dispatch(RecordedRequest request) {
        answering.incrementAndGet();
        try {
            return answer(request);
        } finally {
            lastAnswered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private MockResponse answer(RecordedRequest request) {
        Exchange exchange = new Exchange(request, state, url());
        synchronized (state) {
            try {
                state.tick();
                for (Routes area : areas) {
                    MockResponse response = area.route(exchange);
                    if (response != null)
                        return response;
                }
                return Exchange.status(404);
            } catch (Refusal refusal) {
                return Exchange.status(refusal.code);
            }
        }
    }
}

/*
 * Stand-in of the game's server (not the real server): one area of its endpoints.
 */
package stubserver;

import okhttp3.mockwebserver.MockResponse;

interface Routes {
    /** The answer when the request is one of this area's endpoints, else null. */
    MockResponse route(Exchange ex);
}

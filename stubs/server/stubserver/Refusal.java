/*
 * Stand-in of the game's server (not the real server): a refused request, answered with its
 * status code and no body.
 */
package stubserver;

final class Refusal extends RuntimeException {
    final int code;

    Refusal(int code) {
        super(String.valueOf(code), null, false, false);
        this.code = code;
    }
}

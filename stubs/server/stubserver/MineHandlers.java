/*
 * Part of the stand-in server (see StubServer): the handlers of one part of the app.
 */
package stubserver;

final class MineHandlers {
    private MineHandlers() {
    }

    static void register(StubServer server) {
    }
}

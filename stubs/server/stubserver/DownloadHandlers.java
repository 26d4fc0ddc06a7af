/*
 * Part of the stand-in server (see StubServer): the handlers of one part of the app.
 */
package stubserver;

final class DownloadHandlers {
    private DownloadHandlers() {
    }

    static void register(StubServer server) {
    }
}

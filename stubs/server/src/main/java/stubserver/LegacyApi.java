package stubserver;

/**
 * Paths of the old ticket site and other pages the app may open that have no handler of their
 * own: unknown here, answered with code 404.
 */
final class LegacyApi {
    private LegacyApi() {
    }

    static void register(StubServer s) {
        s.on("legacy", "*", r -> {
            throw new StubServer.Fail("404", "unknown path " + r.path);
        });
    }
}

package stubserver;

final class MapApi {
    private MapApi() {
    }

    static void register(StubServer s) {
    }
}

package stubserver;

final class OnlineApi {
    private OnlineApi() {
    }

    static void register(StubServer s) {
    }
}

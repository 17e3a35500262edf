package stubserver;

final class CarApi {
    private CarApi() {
    }

    static void register(StubServer s) {
    }
}

package stubserver;

final class TicketApi {
    private TicketApi() {
    }

    static void register(StubServer s) {
    }
}

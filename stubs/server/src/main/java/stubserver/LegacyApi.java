package stubserver;

/**
 * The pages the pay-forward links open: the cashier stand-in shows the order as unpaid (billing is
 * not rebuilt). Any other path here is unknown and answered with code 404.
 */
final class LegacyApi {
    private LegacyApi() {
    }

    static void register(StubServer s) {
        s.on("legacy", "pay/index.html", r -> {
            java.util.Objects.requireNonNull(r.s("businessNo"));
            com.google.gson.JsonObject order = Orders.any(r.server.store, r.s("businessNo"));
            String state = order == null ? "订单不存在" : Orders.isPaid(order) ? "已支付" : "未支付";
            return "<html><head><meta charset=\"utf-8\"><title>收银台</title></head><body><p>订单 " + r.s("businessNo")
                    + "</p><p>" + state + "</p></body></html>";
        });
        s.on("legacy", "*", r -> {
            throw new StubServer.Fail("404", "unknown path " + r.path);
        });
    }
}

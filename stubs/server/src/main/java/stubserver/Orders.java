package stubserver;

import com.google.gson.JsonObject;

/** What the order tables of all business lines share: finding an order by number, and its payment state. */
final class Orders {
    static final String[] TABLES = {"busOrders", "trainOrders", "quickOrders", "hireOrders", "charterOrders", "onlineOrders"};

    private Orders() {
    }

    static JsonObject any(Store db, String orderNo) {
        if (orderNo == null) return null;
        for (String t : TABLES) {
            JsonObject o = db.find(t, "orderNo", orderNo);
            if (o != null) return o;
        }
        return null;
    }

    static void markPaid(Store db, String orderNo) {
        JsonObject o = any(db, orderNo);
        if (o == null) throw new StubServer.Fail("0404", "订单不存在");
        o.addProperty("paid", "true");
        // a pre-sold bus order (scheduleType "2") is paid and waits for its station to sell ("selling", its tickets still to buy);
        // a paid grab order grabs ("grabing")
        boolean preSold = o.has("orderState") && "2".equals(Json.str(o, "scheduleType")), grab = Json.str(o, "grabMainTrainNo") != null;
        String state = o.has("orderState") ? (preSold ? "selling" : "sell_succeed") : o.has("trainTickets") ? (grab ? "grabing" : "issue_succeed") : "paid";
        o.addProperty(o.has("orderState") ? "orderState" : "state", state);
        for (String k : new String[]{"ticketDetails", "trainTickets", "tickets"})
            for (JsonObject t : Json.list(o.get(k))) if (!preSold) t.addProperty("state", k.equals("ticketDetails") ? "sold" : state);
    }

    /**
     * An operator's refund of a paid hailing order whose ride is completed: the whole fare goes back, the order is
     * refunded ("refunded") and carries its refund record as the order detail shows it.
     */
    static void refund(Store db, String orderNo) {
        JsonObject o = db.find("onlineOrders", "orderNo", orderNo);
        if (o == null) throw new StubServer.Fail("0404", "订单不存在");
        OnlineApi.advance(db, o);
        if (!isPaid(o) || !"completed".equals(Json.str(o, "serviceState"))) throw new StubServer.Fail("0036", "订单未支付");
        String amount = Json.str(o, "realAmount");
        o.addProperty("state", "refunded");
        o.addProperty("refundRealAmount", amount);
        o.add("refundList", Json.arr(java.util.List.of(Json.o("refundNo", db.next("R"), "refundReason", "客服退款", "refundTime", Store.now(),
                "refunded", "1", "refundAmount", amount, "refundDisAmount", "0.00", "refundRealAmount", amount))));
    }

    /** Billing is a stand-in that answers unpaid: no order here is ever paid, unless a test marks it so itself. */
    static boolean isPaid(JsonObject order) {
        return "true".equals(Json.str(order, "paid"));
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Json.o;
import static stubserver.Json.str;

/**
 * The driver–passenger synchronisation service (api.locus, POST api/v1/... with a JSON body, the
 * position upload gzip-compressed): the reporting frequencies and the server clock, the latest
 * state of a hailing ride for the passenger's driver-tracking loop (the driver that the hailing
 * API moves along each ride, on a straight route to the pick-up or to the destination), the
 * uploads of positions, routes and order changes, which it keeps, and way points put in the order
 * to visit them. Answers are {status, message, ...}; status 0 = success.
 */
final class LocusApi {
    private LocusApi() {
    }

    /** Positions a tracking answer carries at most: the driver's newest, one a second. */
    private static final int RECENTS = 5;

    static void register(StubServer s) {
        Store db = s.store;
        s.on("locus", "api/v1/mkey/config", r -> {
            account(r);
            return MapApi.ok("freqs", str(db.cfg("locus"), "freqs"), "end_timestamp", System.currentTimeMillis());
        });
        s.on("locus", "api/v1/trace/getlatest", r -> latest(db, r));
        s.on("locus", "api/v1/trace/upload", r -> {
            List<JsonObject> datas = Json.list(r.el("datas"));
            if (datas.isEmpty()) throw new StubServer.Fail("310", "datas 为空");
            for (JsonObject d : datas) {
                JsonObject e = d.get("trace_entity") != null && d.get("trace_entity").isJsonObject() ? d.getAsJsonObject("trace_entity") : null;
                if (e == null || str(e, "orderid") == null || !(d.get("location") instanceof JsonObject loc))
                    throw new StubServer.Fail("310", "trace_entity/location 有误");
                db.add("locusTraces", Json.with(loc, "orderid", str(e, "orderid"), "account_type", str(e, "account_type"), "account_id", str(e, "account_id")));
            }
            return MapApi.ok();
        });
        s.on("locus", "api/v1/route/upload", r -> {
            need(r, "orderid");
            need(r, "polyline");
            db.add("locusRoutes", r.body.deepCopy());
            return MapApi.ok();
        });
        s.on("locus", "api/v1/order/sync", r -> {
            db.add("locusOrders", r.body.deepCopy());
            return MapApi.ok();
        });
        s.on("locus", "api/v1/order/change", r -> {
            need(r, "orderid");
            if (r.s("routeid") == null && r.el("get_off") == null) throw new StubServer.Fail("310", "缺少 routeid 或 get_off");
            db.add("locusChanges", r.body.deepCopy());
            return MapApi.ok();
        });
        s.on("locus", "api/v1/order/sortway", r -> MapApi.ok("data", o("waypoints", sortWays(lngLat(need(r, "from")), Json.list(r.el("waypoints"))))));
    }

    private static void account(Req r) {
        String t = r.s("account_type");
        if (!"1".equals(t) && !"2".equals(t)) throw new StubServer.Fail("310", "account_type 有误");
    }

    private static String need(Req r, String key) {
        String v = r.s(key);
        if (v == null || v.isEmpty()) throw new StubServer.Fail("310", "缺少参数 " + key);
        return v;
    }

    /**
     * The ride behind a synchronisation order id (the hailing order's mapOrderNo): its state, the
     * route of the leg its driver is on, from where that leg starts, and the driver's positions on
     * it since the asked time (whole seconds; at least the newest), oldest first.
     */
    static JsonObject latest(Store db, Req r) {
        account(r);
        String id = need(r, "orderid");
        JsonObject order = Json.where(db.t("onlineOrders"), x -> Json.eq(x, "mapOrderNo", id) || Json.eq(x, "orderNo", id)).stream()
                .findFirst().orElseThrow(() -> new StubServer.Fail("404", "订单不存在"));
        OnlineApi.advance(db, order);
        String st = str(order, "serviceState");
        int status = "wait_dispatch".equals(st) ? 1 : "dispatched".equals(st) || "driver_arrived".equals(st) ? 2
                : "departed".equals(st) || "arrived".equals(st) ? 3 : 0;
        double trip = roadMeters(Json.num(order, "fromLat"), Json.num(order, "fromLng"), Json.num(order, "toLat"), Json.num(order, "toLng"));
        JsonObject reply = MapApi.ok("order", o("orderid", id, "status", status, "duration", seconds(trip), "distance", (int) trip),
                "recents", new JsonArray());
        if (status < 2 || str(order, "driverNo") == null) return reply;

        long now = System.currentTimeMillis();
        OnlineApi.Leg leg = OnlineApi.leg(order, now);
        double meters = roadMeters(leg.lat0(), leg.lng0(), leg.lat1(), leg.lng1());
        int n = (int) Math.max(1, Math.min(50, Math.round(meters / 100)));
        String routeId = str(order, "orderNo") + "-" + leg.n();
        List<Double> polyline = new ArrayList<>(List.of(leg.lat0(), leg.lng0()));
        for (int i = 1; i <= n; i++) {
            polyline.add((leg.lat1() - leg.lat0()) / n);
            polyline.add((leg.lng1() - leg.lng0()) / n);
        }
        double left = (1 - leg.f()) * meters;
        reply.add("routes", o("routeid", routeId, "polyline", polyline, "traffic", "0," + n + ",0", "duration", seconds(left),
                "distance", (int) left, "route_source", 1, "tag", "", "leftTrafficCount", 0));

        double bearing = (Math.toDegrees(Math.atan2((leg.lng1() - leg.lng0()) * Math.cos(Math.toRadians(leg.lat0())), leg.lat1() - leg.lat0())) + 360) % 360;
        long last = now / 1000;
        // the client steps its asked time on by a second per pull even when none came: the newest position always comes
        long first = Math.min(last, Math.max(Math.max(r.i("timestamp", 0), (leg.startMillis() + 999) / 1000), last - RECENTS + 1));
        JsonArray recents = reply.getAsJsonArray("recents");
        for (long sec = first; sec <= last; sec++) {
            OnlineApi.Leg at = OnlineApi.leg(order, sec * 1000);
            boolean moving = at.f() > 0 && at.f() < 1;
            recents.add(o("lat", at.lat(), "lng", at.lng(), "loctime", sec, "radius", 10, "bearing", bearing,
                    "speed", moving ? MapApi.DRIVE_SPEED / 60 : 0, "altitude", 0, "provider", 2, "routeid", routeId,
                    "bind_lat", at.lat(), "bind_lng", at.lng(), "bind_bearing", bearing, "point_idx", (int) Math.round(at.f() * n)));
        }
        return reply;
    }

    private static double roadMeters(double lat0, double lng0, double lat1, double lng1) {
        return OnlineApi.km(lat0, lng0, lat1, lng1) * 1000 * MapApi.ROAD;
    }

    private static int seconds(double meters) {
        return (int) Math.ceil(meters / MapApi.DRIVE_SPEED * 60);
    }

    private static double[] lngLat(String s) {
        double[] p = MapApi.latLng(s);
        return new double[]{p[1], p[0]};
    }

    /**
     * Way points in the order to visit them: always the nearest next, an order's get-off (type 2)
     * only after its get-in (type 1) when that is among them.
     */
    static List<JsonObject> sortWays(double[] from, List<JsonObject> points) {
        List<JsonObject> left = new ArrayList<>(points), out = new ArrayList<>();
        double[] at = from;
        while (!left.isEmpty()) {
            JsonObject best = null;
            double bestKm = Double.MAX_VALUE;
            for (JsonObject w : left) {
                boolean waits = Json.eq(w, "point_type", "2")
                        && left.stream().anyMatch(x -> Json.eq(x, "point_type", "1") && Json.eq(x, "orderid", str(w, "orderid")));
                double[] p = lngLat(str(w, "lnglat"));
                double km = OnlineApi.km(at[0], at[1], p[0], p[1]);
                if (!waits && km < bestKm) {
                    best = w;
                    bestKm = km;
                }
            }
            if (best == null) throw new StubServer.Fail("310", "途经点有误");
            left.remove(best);
            out.add(o("orderid", str(best, "orderid"), "point_type", (int) Json.num(best, "point_type")));
            at = lngLat(str(best, "lnglat"));
        }
        return out;
    }
}

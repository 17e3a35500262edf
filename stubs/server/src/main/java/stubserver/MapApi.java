package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Json.o;
import static stubserver.Json.str;

/**
 * The map web service (MapApis, TxMapApis: GET ws/...): reverse geocoding to the nearest seeded
 * places, place suggestions by keyword, pick-up point recommendation, straight-line routes with
 * their length and time by mode, and the drivers near a point. Answers carry status 0 like the
 * service; a bad location is status 310.
 */
final class MapApi {
    private MapApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("map", "ws/geocoder/v1", r -> {
            double[] p = latLng(r.s("location"));
            List<JsonObject> near = nearby(db, p[0], p[1], 1000);
            JsonObject first = near.isEmpty() ? TicketApi.nearest(Json.list(db.t("pois")), p[0], p[1]) : near.get(0);
            return ok("result", o("address", str(first, "address"), "formatted_addresses", o("recommend", str(first, "title"), "rough", str(first, "title")),
                    "poi_count", near.size(), "pois", near.stream().map(x -> o("id", str(x, "id"), "title", str(x, "title"), "address", str(x, "address"),
                            "category", str(x, "category"), "location", o("lat", Json.num(x, "lat"), "lng", Json.num(x, "lng")),
                            "_distance", Json.num(x, "_distance"))).toList()));
        });
        s.on("map", "ws/place/v1/suggestion", r -> {
            List<JsonObject> l = search(db, r.s("keyword", ""), null, r.s("location"));
            String region = r.s("region");
            if (region != null && !region.isEmpty() && "1".equals(r.s("region_fix"))) l.removeIf(x -> !region.contains(str(x, "city")) && !str(x, "city").contains(region));
            l = l.subList(0, Math.min(l.size(), r.i("page_size", 10)));
            return ok("count", l.size(), "data", l.stream().map(x -> Json.with(x, "location", o("lat", Json.num(x, "lat"), "lng", Json.num(x, "lng")))).toList());
        });
        s.on("map", "ws/tpp/v1/search", r -> {
            double[] p = latLng(r.s("location"));
            return ok("data", nearby(db, p[0], p[1], 500).stream().map(x -> o("id", str(x, "id"), "title", str(x, "title"),
                    "location", o("lat", Json.num(x, "lat"), "lng", Json.num(x, "lng")), "distance", (int) Json.num(x, "_distance"),
                    "adcode", (int) Json.num(x, "cityNo"), "score", 1.0, "status", 0)).toList());
        });
        for (String mode : new String[]{"driving", "walking", "bicycling"})
            s.on("map", "ws/direction/v1/" + mode, r -> {
                double[] a = latLng(r.s("from")), b = latLng(r.s("to"));
                double m = OnlineApi.km(a[0], a[1], b[0], b[1]) * 1000 * (mode.equals("driving") ? 1.3 : 1.1);
                double speed = mode.equals("driving") ? 500 : mode.equals("bicycling") ? 250 : 80;
                return ok("result", o("routes", List.of(o("distance", (int) m, "duration", (int) Math.ceil(m / speed),
                        "polyline", List.of(a[0], a[1], b[0] - a[0], b[1] - a[1]), "tags", List.of()))));
            });
        s.on("map", "ws/tls/v1/lbs/nearby", r -> {
            double lat = r.d("lat", 0), lng = r.d("lng", 0), radius = r.d("radius", 3000);
            List<JsonObject> ds = new ArrayList<>();
            for (JsonObject d : Json.list(db.t("drivers"))) {
                double m = OnlineApi.km(lat, lng, Json.num(d, "latitude"), Json.num(d, "longitude")) * 1000;
                if (m <= radius && ("1".equals(r.s("status")) ? !"busy".equals(str(d, "state")) : true))
                    ds.add(o("id", str(d, "driverNo"), "slat", Json.num(d, "latitude"), "slng", Json.num(d, "longitude"), "dlat", lat, "dlng", lng,
                            "distance", m, "duration", m / 500, "vehicle_types", str(d, "vehicleLevel"), "polyline", List.of()));
            }
            ds.sort(Comparator.comparingDouble(x -> Json.num(x, "distance")));
            ds = ds.subList(0, Math.min(ds.size(), r.i("num", 10)));
            return ok("data", o("status", 0, "message", "query ok", "drivers", ds));
        });
        s.on("map", "feedback/fileupload", r -> {
            String id = db.next("F");
            db.add("files", o("fileId", id, "size", r.parts.get("file")));
            return ok("data", o("fileId", id));
        });
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = Json.o(kv);
        o.addProperty("status", 0);
        o.addProperty("message", "query ok");
        return o;
    }

    static double[] latLng(String s) {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw new StubServer.Fail("310", "请求参数信息有误");
        }
    }

    private static List<JsonObject> nearby(Store db, double lat, double lng, double meters) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : Json.list(db.t("pois"))) {
            double m = OnlineApi.km(lat, lng, Json.num(x, "lat"), Json.num(x, "lng")) * 1000;
            if (m <= meters) l.add(Json.with(x, "_distance", Math.round(m)));
        }
        l.sort(Comparator.comparingDouble(x -> Json.num(x, "_distance")));
        return l;
    }

    /** Places whose title or address holds the keyword, in a city when given, nearest to a "lat,lng" first. */
    static List<JsonObject> search(Store db, String keyword, String cityNo, String location) {
        List<JsonObject> l = db.where("pois", x -> (str(x, "title").contains(keyword) || str(x, "address").contains(keyword))
                && (cityNo == null || cityNo.isEmpty() || Json.eq(x, "cityNo", cityNo)));
        if (location != null && location.contains(",")) {
            double[] p = latLng(location);
            double lat = Math.abs(p[0]) <= 90 ? p[0] : p[1], lng = Math.abs(p[0]) <= 90 ? p[1] : p[0];
            List<JsonObject> d = new ArrayList<>();
            for (JsonObject x : l) d.add(Json.with(x, "_distance", Math.round(OnlineApi.km(lat, lng, Json.num(x, "lat"), Json.num(x, "lng")) * 1000)));
            d.sort(Comparator.comparingDouble(x -> Json.num(x, "_distance")));
            return d;
        }
        return l;
    }
}

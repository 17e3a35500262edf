package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Json.o;
import static stubserver.Json.str;

/**
 * The map web service (MapApis, TxMapApis and the map modules' own clients: GET ws/...): reverse
 * geocoding to the nearest seeded places with their areas, place suggestions by keyword, pick-up
 * point recommendation, transport hubs with their pick-up areas (seeded fences), straight-line
 * routes with their length and time by mode, the drivers near a point, and the search agent's
 * interface table (agent/interface_config). Answers carry status 0 like the service; a bad
 * location is status 310.
 */
final class MapApi {
    private MapApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("map", "ws/geocoder/v1", r -> {
            double[] p = latLng(r.s("location"));
            List<JsonObject> near = nearby(db, p[0], p[1], 1000);
            JsonObject first = near.isEmpty() ? nearby(db, p[0], p[1], Double.MAX_VALUE).get(0) : near.get(0);
            JsonObject ad = adInfo(db, first);
            String province = str(ad, "province"), city = str(ad, "city"), district = str(ad, "district");
            String street = str(first, "address").replace(city, "").replace(district, "");
            return ok("result", o("location", o("lat", p[0], "lng", p[1]), "address", str(first, "address"),
                    "formatted_addresses", o("recommend", str(first, "title"), "rough", str(first, "title")),
                    "ad_info", Json.with(ad, "nation_code", "156", "nation", "中国", "name", String.join(",", "中国", province, city, district)),
                    "address_component", o("nation", "中国", "province", province, "city", city, "district", district,
                            "street", street, "street_number", ""),
                    "poi_count", near.size(), "pois", near.stream().map(x -> o("id", str(x, "id"), "title", str(x, "title"),
                            "address", str(x, "address"), "category", str(x, "category"), "location", o("lat", Json.num(x, "lat"), "lng", Json.num(x, "lng")),
                            "ad_info", adInfo(db, x), "_distance", Json.num(x, "_distance"),
                            "_dir_desc", direction(Json.num(x, "lat"), Json.num(x, "lng"), p[0], p[1], Json.num(x, "_distance")))).toList()));
        });
        s.on("map", "ws/place/v1/suggestion", r -> {
            List<JsonObject> l = search(db, r.s("keyword", ""), null, r.s("location"));
            String region = r.s("region");
            // the region as a city's name or its code (the app's searches send the city's code)
            if (region != null && !region.isEmpty() && "1".equals(r.s("region_fix")))
                l.removeIf(x -> !region.contains(str(x, "city")) && !str(x, "city").contains(region) && !Json.eq(x, "cityNo", region));
            l = l.subList(0, Math.min(l.size(), r.i("page_size", 10)));
            return ok("count", l.size(), "data", l.stream().map(x -> Json.with(x, "location", o("lat", Json.num(x, "lat"), "lng", Json.num(x, "lng")),
                    "adcode", (int) Json.num(x, "cityNo"), "province", str(adInfo(db, x), "province"))).toList());
        });
        // pick-up points near a place: the hot places are the preferred ones (score 1); ext is JSON inside a string
        s.on("map", "ws/tpp/v1/search", r -> {
            double[] p = latLng(r.s("location"));
            List<JsonObject> l = nearby(db, p[0], p[1], 500);
            return ok("request_id", java.util.UUID.randomUUID().toString(), "data", l.subList(0, Math.min(l.size(), r.i("page_size", 10))).stream()
                    .map(x -> o("id", str(x, "id"), "title", str(x, "title"), "location", o("lat", Json.num(x, "lat"), "lng", Json.num(x, "lng")),
                            "distance", (int) Json.num(x, "_distance"), "adcode", (int) Json.num(x, "cityNo"), "score", "1".equals(str(x, "hot")) ? 1.0 : 0.5,
                            "status", 0, "ext", o("cross", (int) Json.num(x, "cross")).toString())).toList());
        });
        // transport hubs: the hub whose fence holds the place, with the pick-up areas (sub-fences) that hold it
        s.on("map", "ws/tls/v1/tpp/fences", r -> {
            double[] p = latLng(r.s("location"));
            JsonObject hub = Json.where(db.t("hubs"), h -> inside(p, str(h, "polygon"))).stream().findFirst().orElse(null);
            JsonObject detail = o("hit_hub_of_traffic", hub == null ? 0 : 1);
            if (hub != null) {
                List<JsonObject> subs = Json.list(hub.get("subFences"));
                detail.add("data", o("name", str(hub, "name"), "category", str(hub, "category"), "category_code", (int) Json.num(hub, "categoryCode"),
                        "polygon", str(hub, "polygon"), "sub_fence", subs.stream().map(f -> o("id", str(f, "id"), "name", str(f, "name"))).toList(),
                        "hit_sub_fence", subs.stream().filter(f -> inside(p, str(f, "polygon"))).map(f -> o("id", str(f, "id"), "name", str(f, "name"),
                                "polygon", str(f, "polygon"), "data", spots(f, p))).toList()));
            }
            return ok("data", o("status", 0, "message", "query ok", "detail", detail));
        });
        s.on("map", "ws/tls/v1/tpp/search", r -> {
            double[] p = latLng(r.s("location"));
            JsonObject f = Json.list(db.t("hubs")).stream().flatMap(h -> Json.list(h.get("subFences")).stream())
                    .filter(x -> Json.eq(x, "id", r.s("fence_id"))).findFirst().orElseThrow(() -> new StubServer.Fail("310", "围栏不存在"));
            return ok("data", o("status", 0, "message", "query ok", "detail", o("name", str(f, "name"),
                    "request_id", java.util.UUID.randomUUID().toString(), "polygon", str(f, "polygon"), "data", spots(f, p))));
        });
        for (String mode : new String[]{"driving", "walking", "bicycling"})
            s.on("map", "ws/direction/v1/" + mode, r -> {
                double[] a = latLng(r.s("from")), b = latLng(r.s("to"));
                double m = OnlineApi.km(a[0], a[1], b[0], b[1]) * 1000 * (mode.equals("driving") ? ROAD : 1.1);
                double speed = mode.equals("driving") ? DRIVE_SPEED : mode.equals("bicycling") ? 250 : 80;
                // after the first point each coordinate is the change from the one before, in millionths of a degree
                JsonObject route = o("distance", (int) m, "duration", (int) Math.ceil(m / speed),
                        "polyline", List.of(a[0], a[1], Math.round((b[0] - a[0]) * 1e6), Math.round((b[1] - a[1]) * 1e6)), "tags", List.of());
                if (mode.equals("driving") && "1".equals(r.s("get_speed")))
                    route.add("speed", Json.arr(List.of(o("level", 0, "polyline_idx", List.of(0, 2)))));
                return ok("result", o("routes", List.of(route)));
            });
        s.on("map", "agent/interface_config", r -> ok("result", db.t("agentInterfaces")));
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

    /** Road length per straight-line length, and driving speed (metres a minute), for routes and rides. */
    static final double ROAD = 1.3, DRIVE_SPEED = 500;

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

    /** A seeded place's area: its city's code, the province above the city, the city and the district. */
    private static JsonObject adInfo(Store db, JsonObject poi) {
        JsonObject city = db.find("regions", "regionNo", str(poi, "cityNo"));
        JsonObject province = city == null ? null : db.find("regions", "regionNo", str(city, "parentNo"));
        return o("adcode", str(poi, "cityNo"), "province", province == null ? "" : str(province, "fullName"),
                "city", str(poi, "city"), "district", str(poi, "district") == null ? "" : str(poi, "district"));
    }

    /** Where a point lies from a place: inside it when near, else one of eight directions. */
    static String direction(double lat0, double lng0, double lat, double lng, double meters) {
        if (meters < 50) return "内";
        double deg = Math.toDegrees(Math.atan2((lng - lng0) * Math.cos(Math.toRadians(lat0)), lat - lat0));
        return new String[]{"北", "东北", "东", "东南", "南", "西南", "西", "西北"}[(int) Math.floorMod(Math.round(deg / 45), 8)];
    }

    /** Whether a point lies in a polygon given as "lat,lng;lat,lng;...". */
    static boolean inside(double[] p, String polygon) {
        String[] v = polygon == null ? new String[0] : polygon.split(";");
        boolean in = false;
        for (int i = 0, j = v.length - 1; i < v.length; j = i++) {
            double[] a = latLng(v[i]), b = latLng(v[j]);
            if ((a[0] > p[0]) != (b[0] > p[0]) && p[1] < (b[1] - a[1]) * (p[0] - a[0]) / (b[0] - a[0]) + a[1]) in = !in;
        }
        return in;
    }

    /** A pick-up area's points, nearest to the place first. */
    private static List<JsonObject> spots(JsonObject fence, double[] p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : Json.list(fence.get("spots")))
            l.add(o("id", str(x, "id"), "title", str(x, "title"), "location", o("lat", Json.num(x, "lat"), "lng", Json.num(x, "lng")),
                    "distance", (int) (OnlineApi.km(p[0], p[1], Json.num(x, "lat"), Json.num(x, "lng")) * 1000)));
        l.sort(Comparator.comparingDouble(x -> Json.num(x, "distance")));
        return l;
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

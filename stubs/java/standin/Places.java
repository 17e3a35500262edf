/*
 * Stand-in helper (own code, not a vendor SDK): the place data and the device position that the
 * location and search stand-ins answer from.
 *
 * Places come from the class-path resource standin/places.json (name, address parts, adcode,
 * lat/lng, category); nearest, within and match compute answers from them. The device position is
 * the system property "stub.location" = "lat,lng" (default: 天府广场, Chengdu); its address parts
 * are those of the nearest place.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class Places {
    public static final String LOCATION_PROPERTY = "stub.location";
    private static final double DEFAULT_LAT = 30.657420;
    private static final double DEFAULT_LNG = 104.065840;
    private static List<Place> places;

    private Places() {
    }

    public static final class Place {
        public String name;
        public String address;
        public String province;
        public String city;
        public String district;
        public String adcode;
        public String cityCode;
        public String street;
        public String number;
        public String category;
        public double lat;
        public double lng;

        /** Distance in metres to a point. */
        public double distanceTo(double toLat, double toLng) {
            return Geo.distance(lat, lng, toLat, toLng);
        }

        /** The adcode of the city this place lies in (district adcode with "00" at its end). */
        public String cityAdcode() {
            return adcode == null || adcode.length() < 4 ? adcode : adcode.substring(0, 4) + "00";
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    private static List<Place> load() {
        List<Place> list = new ArrayList<>();
        try (InputStream in = Places.class.getResourceAsStream("places.json")) {
            if (in == null) {
                return list;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Place p = new Place();
                p.name = o.optString("name");
                p.address = o.optString("address");
                p.province = o.optString("province");
                p.city = o.optString("city");
                p.district = o.optString("district");
                p.adcode = o.optString("adcode");
                p.cityCode = o.optString("cityCode");
                p.street = o.optString("street");
                p.number = o.optString("number");
                p.category = o.optString("category");
                p.lat = o.getDouble("lat");
                p.lng = o.getDouble("lng");
                list.add(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException("standin/places.json cannot be read", e);
        }
        return list;
    }

    /** The device position: {lat, lng} from the "stub.location" setting, or the default. */
    public static double[] here() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",");
            if (parts.length >= 2) {
                try {
                    return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
                } catch (NumberFormatException ignored) {
                    // an unreadable setting falls back to the default
                }
            }
        }
        return new double[]{DEFAULT_LAT, DEFAULT_LNG};
    }

    /** The place nearest to a point, or null when there is no data. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || p.distanceTo(lat, lng) < best.distanceTo(lat, lng)) {
                best = p;
            }
        }
        return best;
    }

    /** The places within radius metres of a point, nearest first. */
    public static List<Place> within(double lat, double lng, double radius) {
        List<Place> list = new ArrayList<>();
        for (Place p : all()) {
            if (p.distanceTo(lat, lng) <= radius) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingDouble(p -> p.distanceTo(lat, lng)));
        return list;
    }

    /**
     * The places whose name or address contains the keyword (case-insensitive), limited to a
     * region (city, district, or adcode prefix) when one is given, nearest to the device first.
     */
    public static List<Place> match(String keyword, String region) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Place> list = new ArrayList<>();
        if (key.isEmpty()) {
            return list;
        }
        for (Place p : all()) {
            boolean named = p.name.toLowerCase(Locale.ROOT).contains(key) || p.address.toLowerCase(Locale.ROOT).contains(key);
            if (named && inRegion(p, region)) {
                list.add(p);
            }
        }
        double[] here = here();
        list.sort(Comparator.comparingDouble(p -> p.distanceTo(here[0], here[1])));
        return list;
    }

    private static boolean inRegion(Place p, String region) {
        if (region == null || region.trim().isEmpty()) {
            return true;
        }
        String r = region.trim();
        return p.city.startsWith(r) || r.startsWith(p.city) || p.district.startsWith(r)
                || p.adcode.startsWith(r) || p.cityCode.equals(r) || p.cityAdcode().equals(r);
    }
}

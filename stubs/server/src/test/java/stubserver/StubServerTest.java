package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Requests encoded as the app's models encode them (Des3 body under the key setting, envelope with the method). */
public class StubServerTest {
    private static final String KEY = "stub-test-key-0123456789";
    private static StubServer server;

    @BeforeClass
    public static void up() throws Exception {
        System.setProperty("key.des3", KEY);
        System.setProperty("key.ticket", KEY);
        System.setProperty("stub.server.phaseSeconds", "1");
        server = StubServer.start(0);
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    private static JsonObject post(String path, String method, Object body, String token) throws Exception {
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        String enc = Base64.getEncoder().encodeToString(c.doFinal(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8)));
        String json = new Gson().toJson(Map.of("pubRequest", Map.of("method", method, "userToken", token == null ? "" : token), "body", enc));
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json; charset=utf-8").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    /** A map or synchronisation service call: GET with a query, or POST with a JSON body. */
    private static JsonObject call(String pathAndQuery, Object body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + pathAndQuery));
        if (body != null) b.POST(HttpRequest.BodyPublishers.ofString(new Gson().toJson(body)));
        return JsonParser.parseString(HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** A route polyline as the app's decoders read it: first pair absolute, then changes (divided by scale). */
    private static double[] lastPoint(JsonArray polyline, double scale) {
        double lat = polyline.get(0).getAsDouble(), lng = polyline.get(1).getAsDouble();
        for (int i = 2; i + 1 < polyline.size(); i += 2) {
            lat += polyline.get(i).getAsDouble() / scale;
            lng += polyline.get(i + 1).getAsDouble() / scale;
        }
        return new double[]{lat, lng};
    }

    private static String code(JsonObject reply) {
        return reply.getAsJsonObject("pubResponse").get("code").getAsString();
    }

    private static String login(String phone) throws Exception {
        post("gateway/users", "sendVerifyCodeWithSlider", Map.of("phone", phone), null);
        assertEquals("1016009", code(post("gateway/users", "loginByPhAndCode", Map.of("phone", phone, "VerifyCode", "x"), null)));
        post("gateway/users", "sendVerifyCodeWithSlider", Map.of("phone", phone), null);
        JsonObject ok = post("gateway/users", "loginByPhAndCode", Map.of("phone", phone, "VerifyCode", server.store().lastSmsCode(phone)), null);
        assertEquals("0000", code(ok));
        return ok.getAsJsonObject("body").get("userToken").getAsString();
    }

    @Test
    public void loginIssuesTheTokenThatUserCallsNeed() throws Exception {
        assertEquals("1010001", code(post("gateway/users", "queryRider", Map.of(), "nope")));
        String token = login("13800000011");
        assertEquals("0000", code(post("gateway/users", "queryRider", Map.of(), token)));
    }

    @Test
    public void lockedSeatsLeaveTheShiftAndComeBackWhenGivenUp() throws Exception {
        String token = login("13800000012");
        String day = LocalDate.now().plusDays(1).toString();
        Map<String, Object> query = Map.of("startNo", "510100", "startType", "CITY", "targetNo", "510300", "targetType", "CITY", "drvTime", day);
        JsonObject shift = post("ticket/", "getCustomSchedules", query, token).getAsJsonObject("body").getAsJsonArray("data").get(0).getAsJsonObject();
        String seats = shift.get("seatAmount").getAsString();
        JsonObject lock = post("ticket/", "lock", Map.of("signId", shift.get("signId").getAsString(), "drvTime", shift.get("drvTime").getAsString(),
                "passengers", List.of(Map.of("name", "李四", "idCard", "510104199202021234", "idType", "1", "ticketType", "0"))), token);
        assertEquals("0000", code(lock));
        String orderNo = lock.getAsJsonObject("body").get("payOrderId").getAsString();
        JsonObject after = post("ticket/", "getCustomSchedules", query, token).getAsJsonObject("body").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(Integer.parseInt(seats) - 1, after.get("seatAmount").getAsInt());
        assertEquals("0000", code(post("ticket/", "unlock", Map.of("orderNo", orderNo), token)));
        JsonObject back = post("ticket/", "getCustomSchedules", query, token).getAsJsonObject("body").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(seats, back.get("seatAmount").getAsString());
        assertNotEquals("0000", code(post("ticket/", "unlock", Map.of("orderNo", orderNo), token)));
    }

    @Test
    public void trackingFollowsTheRideDriverToThePickUpThenTheDestination() throws Exception {
        String token = login("13800000013");
        Map<String, Object> ride = Map.of("fromCityNo", "510100", "toCityNo", "510100", "fromLat", "30.65742", "fromLng", "104.06584",
                "toLat", "30.62963", "toLng", "104.14183", "fromAddress", "天府广场", "toAddress", "成都东站");
        JsonObject placed = post("hailing/order", "place", ride, token);
        assertEquals("0000", code(placed));
        String orderNo = placed.getAsJsonObject("body").get("orderNo").getAsString();
        String mapOrderNo = post("hailing/order", "getOrderDetail", Map.of("orderNo", orderNo), token).getAsJsonObject("body").get("mapOrderNo").getAsString();
        Map<String, Object> pull = Map.of("orderid", mapOrderNo, "account_type", 2, "account_id", "p", "timestamp", 0);

        assertEquals(1, call("api/v1/trace/getlatest", pull).getAsJsonObject("order").get("status").getAsInt());
        // mid-phase (phases of a second from the placing): the newest recent point is the last whole second's
        long placedAt = server.store().row("onlineOrders", "orderNo", orderNo).get("placedAt").getAsLong();
        Thread.sleep(Math.max(0, placedAt + 2500 - System.currentTimeMillis()));
        JsonObject toPickUp = call("api/v1/trace/getlatest", pull);
        assertEquals(2, toPickUp.getAsJsonObject("order").get("status").getAsInt());
        JsonObject route = toPickUp.getAsJsonObject("routes");
        double[] end = lastPoint(route.getAsJsonArray("polyline"), 1);
        assertEquals(30.65742, end[0], 1e-6);
        assertEquals(104.06584, end[1], 1e-6);
        JsonArray recents = toPickUp.getAsJsonArray("recents");
        assertTrue(recents.size() > 0);
        JsonObject last = recents.get(recents.size() - 1).getAsJsonObject();
        assertEquals(route.get("routeid").getAsString(), last.get("routeid").getAsString());
        assertTrue(last.get("point_idx").getAsInt() > 0);

        Thread.sleep(Math.max(0, placedAt + 4000 - System.currentTimeMillis()));
        JsonObject trip = call("api/v1/trace/getlatest", pull);
        assertEquals(3, trip.getAsJsonObject("order").get("status").getAsInt());
        end = lastPoint(trip.getAsJsonObject("routes").getAsJsonArray("polyline"), 1);
        assertEquals(30.62963, end[0], 1e-6);
        assertNotEquals(route.get("routeid").getAsString(), trip.getAsJsonObject("routes").get("routeid").getAsString());
        assertEquals(404, call("api/v1/trace/getlatest", Map.of("orderid", "none", "account_type", 2)).get("status").getAsInt());
    }

    @Test
    public void mapAnswersHaveTheShapesTheAppParses() throws Exception {
        JsonObject route = call("ws/direction/v1/driving/?from=30.63,104.14&to=30.65742,104.06584&get_speed=1", null)
                .getAsJsonObject("result").getAsJsonArray("routes").get(0).getAsJsonObject();
        double[] end = lastPoint(route.getAsJsonArray("polyline"), 1e6);
        assertEquals(30.65742, end[0], 1e-6);
        assertEquals(104.06584, end[1], 1e-6);

        JsonObject spot = call("ws/tpp/v1/search?location=30.63,104.14", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(0, JsonParser.parseString(spot.get("ext").getAsString()).getAsJsonObject().get("cross").getAsInt());

        JsonObject poi = call("ws/geocoder/v1/?location=30.63,104.14&get_poi=1", null).getAsJsonObject("result").getAsJsonArray("pois").get(0).getAsJsonObject();
        assertEquals("成华区", poi.getAsJsonObject("ad_info").get("district").getAsString());
        assertEquals("西", poi.get("_dir_desc").getAsString());

        JsonObject hub = call("ws/tls/v1/tpp/fences?location=30.63,104.145", null).getAsJsonObject("data").getAsJsonObject("detail");
        assertEquals(1, hub.get("hit_hub_of_traffic").getAsInt());
        JsonArray hit = hub.getAsJsonObject("data").getAsJsonArray("hit_sub_fence");
        assertEquals(1, hit.size());
        assertEquals("H1-E", hit.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(0, call("ws/tls/v1/tpp/fences?location=30.65,104.14", null).getAsJsonObject("data").getAsJsonObject("detail")
                .get("hit_hub_of_traffic").getAsInt());
    }
}

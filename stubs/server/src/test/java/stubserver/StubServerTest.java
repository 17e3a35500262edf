package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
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
}

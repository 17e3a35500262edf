/*
 * Registers handlers on the StubServer for the bus ("bus"), train ("train") and common ("tcommon")
 * areas, keyed by the request envelope's method. Each handler reads its request through Req and
 * reads or changes the shared Store, which StubServer.serve keeps locked for the whole call. No
 * timer runs. A pending bus order turns revoked past its expireTime, and an insured ticket of a
 * paid order gets its policy, only when refresh is reached from a handler. A train booking turns
 * book_succeed a second after it is made, and cancelled past its expireTime, only when
 * refreshTrain is reached. So these states depend on when the app asks. Seats left are not stored:
 * they are counted anew from the orders on each shift or run query. A StubServer.Fail thrown by a
 * handler becomes the failure code in the reply envelope.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Json.o;
import static stubserver.Json.str;

/**
 * The ticket API (NetTicket, ticket.http.RetrofitClient): bus tickets under "ticket/", train
 * tickets under "train/", sign, configuration, pay channels, holidays and upgrades under
 * "common". Bus shifts are computed per day from the seeded lines; an order locks seats, stays
 * unpaid and is revoked when it expires or is given up.
 */
final class TicketApi {
    private TicketApi() {
    }

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DTS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAY_MINUTES = 15;

    static void register(StubServer s) {
        Store db = s.store;
        String b = "bus", t = "train", c = "tcommon";

        // ---- common ----
        s.on(c, "sign", r -> {
            String ts = r.need("timeStamp");
            if (!StubServer.md5("android" + ts + StubServer.ticketKey()).equalsIgnoreCase(r.s("md5", "")))
                throw new StubServer.Fail("1001", "签名错误");
            String token = db.next("T");
            db.tokens.put("sign:" + token, ts);
            return o("token", token, "expireTime", LocalDateTime.now().plusHours(2).format(DTS));
        });
        s.on(c, "getBatchSysConfig", r -> {
            List<String> keys = List.of(r.s("keys", "").split(","));
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : db.cfg("busConfig").entrySet())
                if (keys.contains(e.getKey())) out.add(o("key", e.getKey(), "value", e.getValue().getAsString()));
            return o("data", out);
        });
        s.on(c, "getHoliday", r -> o("data", db.where("holidays", h -> str(h, "date").compareTo(Store.today(0)) >= 0)));
        // the latest version; the app compares it with its own versionCode
        s.on(c, "getVersionInfo", r -> db.cfg("upgrade"));
        StubServer.Handler channels = r -> {
            List<JsonObject> l = db.where("payChannels", p -> r.s("businessCode") == null
                    || str(p, "businessCodes") == null || str(p, "businessCodes").contains(r.s("businessCode")));
            // Each channel names the one checked by default, as the pay screen compares them.
            String checked = l.stream().filter(p -> p.has("checked") && p.get("checked").getAsBoolean()).map(p -> str(p, "channelCode")).findFirst().orElse(null);
            return o("channel", l.stream().map(p -> Json.with(p, "checkedChannelCode", checked)).toList());
        };
        s.on(c, "getPayChannel", channels);
        s.on(c, "payment.getPayChannel", channels);
        // Billing is not rebuilt: prepay gives the channel nothing to pay with, so the order stays unpaid.
        StubServer.Handler payInfo = r -> {
            JsonObject order = Orders.any(db, r.any("orderId", "orderNo"));
            if (order == null) throw new StubServer.Fail("0404", "订单不存在");
            refresh(order);
            if (!isPayable(order)) throw new StubServer.Fail("2003", "订单已关闭，不能支付");
            return o("orderNo", str(order, "orderNo"), "mchTradeNo", null, "payUrl", null, "codeUrl", null, "info", "{}");
        };
        s.on(c, "getPayInfo", payInfo);
        s.on(c, "payment.getPayInfo", payInfo);
        s.on(c, "getPayForwardUrl", r -> {
            JsonObject order = Orders.any(db, r.need("orderId"));
            if (order == null) throw new StubServer.Fail("0404", "订单不存在");
            refresh(order);
            if (!isPayable(order)) throw new StubServer.Fail("2003", "订单已关闭，不能支付");
            return o("forwardUrl", ""); // no cashier page: the app takes its own pay screen
        });
        s.on(c, "payment.queryOrderDetail", r -> {
            JsonObject order = Orders.any(db, r.need("orderId"));
            if (order == null) throw new StubServer.Fail("0404", "订单不存在");
            refresh(order);
            String total = Json.money(Json.num(order, "totalPrice")); // the pay screens show it in yuan
            return o("orderId", str(order, "orderNo"), "totalPence", total, "discountPence", "0",
                    "tradeType", "APP", "expireTime", str(order, "expireTime"), "nowTime", Store.now(),
                    "serverPhone", str(db.cfg("busConfig"), "serverPhone"),
                    "payOrderDetailRqExDtos", List.of(o("productName", str(order, "trainNo") != null ? "火车票" : "汽车票",
                            "startName", first(order, "startStationName", "fromStation"), "stopName", first(order, "targetStationName", "toStation"),
                            "pence", total, "discountPence", "0", "tradeType", "APP")));
        });

        // ---- bus: places ----
        s.on(b, "getConnStartCity", r -> o("data", startCities(db, false)));
        s.on(b, "getStartHotCity", r -> o("data", startCities(db, true)));
        s.on(b, "getTargetPlace", r -> o("data", targets(db, r.s("startNo"), r.s("startType"), false)));
        s.on(b, "getTargetHotCity", r -> o("data", targets(db, r.any("startNo", "cityNo"), r.s("startType"), true)));
        s.on(b, "getLocationCity", r -> {
            JsonObject city = nearest(Json.list(db.t("busCities")), r.d("latitude", 0), r.d("longitude", 0));
            return o("cityNo", str(city, "cityNo"), "cityName", str(city, "cityName"),
                    "connected", startCities(db, false).stream().anyMatch(x -> Json.eq(x, "cityNo", str(city, "cityNo"))) ? "1" : "0");
        });
        s.on(b, "cityExchange", r -> o("startPlaceNo", r.s("targetPlaceNo"), "startPlaceType", r.s("targetPlaceType"),
                "startPlaceName", placeName(db, r.s("targetPlaceNo"), r.s("targetPlaceName")),
                "targetPlaceNo", r.s("startPlaceNo"), "targetPlaceType", r.s("startPlaceType"),
                "targetPlaceName", placeName(db, r.s("startPlaceNo"), r.s("startPlaceName"))));
        s.on(b, "getStations", r -> o("data", stationsNear(db, "busStations", r)));
        s.on(b, "getCityOrStationHotLines", r -> {
            String city = r.s("cityNo"), station = r.s("stationNo");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : Json.list(db.t("busLines"))) {
                JsonObject from = db.find("busStations", "stationNo", str(l, "startStationNo"));
                if ((station != null && !station.isEmpty() && !Json.eq(l, "startStationNo", station))
                        || (city != null && !city.isEmpty() && !Json.eq(from, "cityNo", city))) continue;
                JsonObject to = db.find("busStations", "stationNo", str(l, "targetStationNo"));
                out.add(o("startNo", str(from, "stationNo"), "startName", str(from, "name"), "startType", "STATION",
                        "targetNo", str(to, "cityNo"), "targetName", str(l, "stopName"), "targetType", "CITY",
                        "fullPrice", str(l, "fullPrice"), "scheduleType", "1",
                        "cnt", String.valueOf(db.where("busOrders", x -> Json.eq(x, "signId", str(l, "signId"))).size())));
            }
            out.sort(Comparator.comparingDouble(x -> -Json.num(x, "cnt")));
            return out.subList(0, Math.min(out.size(), r.i("topNum", 10)));
        });

        // ---- bus: shifts ----
        s.on(b, "getCustomSchedules", r -> {
            LocalDate day = LocalDate.parse(r.s("drvTime", Store.today(0)).substring(0, 10));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : Json.list(db.t("busLines")))
                if (matches(db, l, r.s("startNo"), r.s("startType"), true) && matches(db, l, r.s("targetNo"), r.s("targetType"), false))
                    for (JsonElement dep : l.getAsJsonArray("departs")) {
                        LocalDateTime when = LocalDateTime.of(day, LocalTime.parse(dep.getAsString()));
                        if (when.isAfter(LocalDateTime.now())) out.add(withRevenue(l, shift(db, l, when)));
                    }
            out.sort(Comparator.comparing(x -> str(x, "drvTime")));
            String fromCity = cityOf(db, r.s("startNo")), toCity = cityOf(db, r.s("targetNo"));
            return o("data", out, "carHire", mixHire(db, fromCity, toCity), "carIntercity", mixQuick(db, fromCity, toCity, day),
                    "train", mixTrains(db, fromCity, toCity, day.toString()), "schRule", schRule(db, fromCity));
        });
        s.on(b, "getSignSchedule", r -> {
            JsonObject l = db.get("busLines", "signId", r.need("signId"));
            JsonObject sh = shift(db, l, LocalDateTime.parse(r.need("drvTime").substring(0, 16), DT));
            JsonObject d = sh.deepCopy();
            d.addProperty("maxSellNum", "5");
            d.addProperty("servicePrice", str(l, "servicePrice"));
            d.addProperty("isIns", "1");
            d.add("insProducts", db.t("busInsurance"));
            d.addProperty("allowTicketType", "1,2");
            d.addProperty("allowIdCardType", "01");
            d.addProperty("refundTimeLimit", "30");
            d.addProperty("tip", str(l, "tip"));
            return d;
        });
        s.on(b, "preSaleSchDesc", r -> {
            JsonObject l = db.get("busLines", "signId", r.need("signId"));
            JsonObject sh = shift(db, l, LocalDateTime.parse(r.need("drvTime").substring(0, 16), DT));
            int days = (int) (l.has("saleDays") ? Json.num(l, "saleDays") : Json.num(db.cfg("busConfig"), "preSellDays"));
            return Json.with(sh, "preSaleDate", LocalDate.parse(str(sh, "drvTime").substring(0, 10)).minusDays(days).toString(),
                    "ticketPrice", str(l, "fullPrice"), "premiumRate", "0", "premiumPrice", "0.00", "floatRange", "0");
        });
        s.on(b, "queryRevenuesPackageDisplayRuleConfig", r -> db.cfg("revenuesRule"));
        s.on(b, "freeInsuranceMatch", r -> {
            List<JsonObject> persons = Json.list(r.el("persons"));
            boolean open = "1".equals(str(db.cfg("busConfig"), "freeInsOpened"));
            JsonObject m = open ? persons.stream().filter(p -> str(p, "cardNo") != null && str(p, "cardNo").length() == 18)
                    .findFirst().orElse(null) : null;
            return o("matched", m == null ? "FALSE" : "TRUE", "checked", "FALSE",
                    "matchPerson", m == null ? null : o("name", str(m, "name"), "cardNo", str(m, "cardNo"), "phone", str(m, "phone")));
        });

        // ---- bus: orders ----
        s.on(b, "lock", r -> {
            JsonObject u = r.user();
            JsonObject l = db.get("busLines", "signId", r.need("signId"));
            LocalDateTime when = LocalDateTime.parse(r.need("drvTime").substring(0, 16), DT);
            if (!when.isAfter(LocalDateTime.now())) throw new StubServer.Fail("2004", "班次已发车");
            JsonObject sh = shift(db, l, when);
            List<JsonObject> ps = Json.list(r.el("passengers"));
            if (ps.isEmpty()) throw new StubServer.Fail("2005", "请添加乘车人");
            if (ps.size() > 5) throw new StubServer.Fail("2006", "每单最多购买5张");
            if (ps.size() > Json.num(sh, "seatAmount")) throw new StubServer.Fail("2007", "余票不足");
            String orderNo = db.next("B");
            JsonArray tickets = new JsonArray();
            double total = 0;
            int seat = (int) Json.num(l, "seats") - (int) Json.num(sh, "seatAmount");
            for (JsonObject p : ps) {
                boolean child = "1".equals(str(p, "ticketType")) || "CHILD".equals(str(p, "ticketType"));
                double price = child ? Json.num(l, "halfPrice") : Json.num(l, "fullPrice");
                double ins = "1".equals(str(p, "isInsure")) ? insPrice(db, r.s("insProductNo")) : 0;
                total += price + ins + Json.num(l, "servicePrice");
                // the lock's carry ticket ("2") is answered in the passenger-type code the order's readers take for it ("4")
                tickets.add(o("ticketNo", db.next("TK"), "ticketType", "2".equals(str(p, "ticketType")) ? "4" : str(p, "ticketType"), "ticketPrice", Json.money(price),
                        "serverPrice", str(l, "servicePrice"), "insurePrice", Json.money(ins), "insureState", ins > 0 ? "pre_ins" : null,
                        "passengerName", str(p, "name"), "idCard", str(p, "idCard"), "idType", str(p, "idType"),
                        "seatNum", String.valueOf(++seat), "state", "locked"));
            }
            JsonObject extras = bookingExtras(db, l, r, tickets);
            total += extras.remove("extraPrice").getAsDouble();
            // an order that buys a member card takes the card's discount and no coupon
            JsonElement memberOff = extras.remove("memberDiscount");
            double discount = memberOff != null ? memberOff.getAsDouble() : couponOff(db, str(u, "userNo"), r.el("couponIds"), total);
            JsonObject order = Json.with(sh, "orderNo", orderNo, "userNo", str(u, "userNo"), "orderState", "pending",
                    "ticketDetails", tickets, "contactPhone", r.s("contactPhone"), "contactName", r.s("contactPerson"),
                    "ticketPrice", Json.money(total), "totalPrice", Json.money(total - discount), "discountPrice", Json.money(discount),
                    "createTime", Store.now(), "expireTime", LocalDateTime.now().plusMinutes(PAY_MINUTES).format(DTS),
                    "boardingCode", r.s("boardingCode"), "isRefund", "0", "isComment", "FALSE", "couponIds", r.el("couponIds"));
            extras.entrySet().forEach(e -> order.add(e.getKey(), e.getValue()));
            db.add("busOrders", order);
            // Both versions' names: the older payOrderId/product, the current LockResult's orderNo and prices.
            return o("payOrderId", orderNo, "insureStatus", "0", "product", o("orderNum", orderNo, "businessNum", String.valueOf(ps.size()),
                    "totalPrice", str(order, "totalPrice"), "discountPrice", str(order, "discountPrice")),
                    "orderNo", orderNo, "expireTime", str(order, "expireTime"), "serverTime", Store.now(),
                    "totalPrice", str(order, "totalPrice"), "ticketPrice", str(order, "ticketPrice"), "discountPrice", str(order, "discountPrice"),
                    "servicePrice", Json.money(Json.num(l, "servicePrice") * ps.size()), "insSuccess", "1", "tips", null,
                    "ticketInfo", Json.list(tickets).stream().map(x -> o("ticketNo", str(x, "ticketNo"), "seatNum", str(x, "seatNum"),
                            "fullPrice", str(l, "fullPrice"), "halfPrice", str(l, "halfPrice"), "servicePrice", str(x, "serverPrice"),
                            "insPrice", str(x, "insurePrice"), "insNo", Json.num(x, "insurePrice") > 0 ? "1" : "0",
                            "realPrice", Json.money(Json.num(x, "ticketPrice") + Json.num(x, "insurePrice") + Json.num(x, "serverPrice")))).toList());
        });
        s.on(b, "unlock", r -> {
            JsonObject order = busOrder(db, r);
            if (!"pending".equals(str(order, "orderState"))) throw new StubServer.Fail("2008", "订单不是待支付状态");
            close(order, "revoked");
            return null;
        });
        s.on(b, "queryOrderList", r -> {
            String no = r.userNo();
            List<JsonObject> l = db.where("busOrders", x -> Json.eq(x, "userNo", no) && !"true".equals(str(x, "deleted")));
            l.forEach(TicketApi::refresh);
            String state = r.s("state", "all");
            if (!"all".equals(state)) l.removeIf(x -> !Json.eq(x, "orderState", state));
            l.sort(Comparator.comparing(x -> str(x, "createTime"), Comparator.reverseOrder()));
            JsonObject page = Json.page(l.stream().map(x -> o("orderNo", str(x, "orderNo"), "drvTime", str(x, "drvTime"),
                    "schTypeId", str(x, "schTypeId"), "startStationNo", str(x, "startStationNo"), "startStationName", str(x, "startStationName"),
                    "stopName", str(x, "stopName"), "targetStationNo", str(x, "targetStationNo"), "targetStationName", str(x, "targetStationName"),
                    "targetCityNo", str(x, "targetCityNo"), "targetCityName", str(x, "targetCityName"),
                    "ticketCount", String.valueOf(x.getAsJsonArray("ticketDetails").size()), "status", str(x, "orderState"),
                    "totalPrice", str(x, "totalPrice"), "canDelete", "pending".equals(str(x, "orderState")) ? "FALSE" : "TRUE",
                    "isDisplayETicket", Orders.isPaid(x) ? "TRUE" : "FALSE", "scheduleType", str(x, "scheduleType"), "contactPhone", str(x, "contactPhone"),
                    "isComment", commented(db, x), "isRefund", str(x, "isRefund"), "serverTime", Store.now())).toList(), r.i("pageNo", 1), r.i("pageSize", 10));
            page.add("data", page.remove("list"));
            return page;
        });
        s.on(b, "queryOrderDetail", r -> {
            JsonObject order = busOrder(db, r);
            // isRefund as the detail screen reads it: a sold ticket may still be given back (before departure);
            // refundType "1" gives back the whole order, all tickets checked.
            boolean refundable = LocalDateTime.parse(str(order, "drvTime"), DT).isAfter(LocalDateTime.now())
                    && (Json.list(order.get("ticketDetails")).stream().anyMatch(x -> "sold".equals(str(x, "state"))) || preSelling(order));
            // A station that takes refunds only by errand (a runner at its window) shows the errand refund (type "2").
            JsonObject st = db.get("busStations", "stationNo", str(order, "startStationNo"));
            return o("data", List.of(Json.with(order, "serverTime", Store.now(), "isRefund", refundable ? "1" : "0", "refundType", "1",
                    "isDisplayETicket", Orders.isPaid(order) ? "1" : "0", "isComment", commented(db, order), "showRefundType", str(st, "errandRefundMode") == null ? "1" : "2",
                    "errandRefundMode", str(st, "errandRefundMode"), "errandRefundIdentify", str(st, "errandRefundMode") == null ? "0" : "1",
                    "showTransportInfo", Orders.isPaid(order) ? "1" : "0", "transportInfo", Orders.isPaid(order) ? bus(db, order) : null)));
        });
        s.on(b, "getScheduleByOrderNo", r -> {
            JsonObject order = busOrder(db, r);
            return shift(db, db.get("busLines", "signId", str(order, "signId")), LocalDateTime.parse(str(order, "drvTime"), DT));
        });
        s.on(b, "deleteOrder", r -> {
            JsonObject order = busOrder(db, r);
            if ("pending".equals(str(order, "orderState"))) throw new StubServer.Fail("2009", "待支付订单不能删除");
            order.addProperty("deleted", "true");
            return null;
        });
        s.on(b, "queryETicketDetail", r -> {
            JsonObject order = busOrder(db, r);
            if (!Orders.isPaid(order)) throw new StubServer.Fail("2010", "订单未出票");
            return Json.with(order, "isDisplayETicket", "1", "eTicketCode", str(order, "orderNo"),
                    "passengerDetails", Json.list(order.get("ticketDetails")).stream().map(x -> o("passengerName", str(x, "passengerName"),
                            "seatNum", str(x, "seatNum"), "ticketType", str(x, "ticketType"), "ticketPrice", str(x, "ticketPrice"),
                            "ticketNo", str(x, "ticketNo"), "idType", str(x, "idType"))).toList());
        });
        s.on(b, "queryEPolicyUrl", r -> {
            JsonObject tk = ticket(db, r.need("ticketNo"));
            if (tk == null || str(tk, "insureNo") == null) throw new StubServer.Fail("2011", "该车票未投保");
            return o("policyNo", str(tk, "insureNo"), "pdfUrl", r.server.baseUrl() + "policy/" + str(tk, "insureNo") + ".pdf");
        });
        s.on(b, "backApply", r -> {
            String no = r.userNo();
            List<JsonObject> tks = new ArrayList<>();
            JsonObject order = null;
            for (String tn : r.need("ticketNos").replaceAll("[\\[\\]\" ]", "").split(",")) {
                for (JsonObject o2 : db.where("busOrders", x -> Json.eq(x, "userNo", no)))
                    for (JsonObject tk : Json.list(o2.get("ticketDetails")))
                        if (Json.eq(tk, "ticketNo", tn)) {
                            tks.add(tk);
                            order = o2;
                        }
            }
            if (tks.isEmpty()) throw new StubServer.Fail("0404", "车票不存在");
            for (JsonObject tk : tks)
                if (!"sold".equals(str(tk, "state")) && !(preSelling(order) && "locked".equals(str(tk, "state"))))
                    throw new StubServer.Fail("2012", "车票未售出，不能退票");
            double hours = java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(str(order, "drvTime"), DT)).toMinutes() / 60.0;
            double rate = hours >= 48 ? 0 : hours >= 24 ? 0.05 : hours >= 2 ? 0.1 : 0.2;
            double price = 0;
            for (JsonObject tk : tks) price += Json.num(tk, "ticketPrice");
            double fee = Math.round(price * rate * 100) / 100.0;
            // By errand, the station's fee a ticket: paid apart (ORDER) or taken from the refund (DIVIDE).
            JsonObject st = db.get("busStations", "stationNo", str(order, "startStationNo"));
            String mode = str(st, "errandRefundMode");
            double charge = mode == null ? 0 : Json.num(st, "errandFee") * tks.size();
            String applyId = db.next("RA");
            db.add("refunds", o("applyId", applyId, "orderNo", str(order, "orderNo"), "ticketNos", Json.arr(tks.stream().map(x -> str(x, "ticketNo")).toList()),
                    "refundType", r.s("refundType"), "totalprice", Json.money(price), "totalFee", Json.money(fee), "state", "applied"));
            return o("applyId", applyId, "isReally", "TRUE", "refundRate", Json.money(rate), "refundServiceCharge", Json.money(charge),
                    "totalFee", Json.money(fee), "totalprice", Json.money(price - fee - ("DIVIDE".equals(mode) ? charge : 0)), "errandRefundTicketMode", mode,
                    "estimateRefundAmount", Json.money(price - fee - ("DIVIDE".equals(mode) ? charge : 0)),
                    "details", tks.stream().map(x -> {
                        double p = Json.num(x, "ticketPrice"), f = Math.round(p * rate * 100) / 100.0;
                        return o("ticketNo", str(x, "ticketNo"), "ticketPrice", str(x, "ticketPrice"), "insPrice", str(x, "insurePrice"),
                                "refundFee", Json.money(f), "refundPrice", Json.money(p - f), "refundDiscountPrice", "0.00",
                                "refundServiceCharge", mode == null ? "0.00" : str(st, "errandFee"));
                    }).toList());
        });
        s.on(b, "backTicket", r -> {
            JsonObject ra = db.get("refunds", "applyId", r.need("applyId"));
            if (!"applied".equals(str(ra, "state"))) throw new StubServer.Fail("2013", "退票申请已处理");
            JsonObject order = db.get("busOrders", "orderNo", str(ra, "orderNo"));
            List<String> nos = new ArrayList<>();
            ra.getAsJsonArray("ticketNos").forEach(e -> nos.add(e.getAsString()));
            boolean all = true;
            for (JsonObject tk : Json.list(order.get("ticketDetails"))) {
                if (nos.contains(str(tk, "ticketNo"))) tk.addProperty("state", "backed");
                all &= "backed".equals(str(tk, "state"));
            }
            ra.addProperty("state", "done");
            order.addProperty("isRefund", "1");
            if (all) order.addProperty("orderState", preSelling(order) ? "grab_cancelled" : "give_back_ticket");
            return null;
        });
        s.on(b, "createErrandsRefundOrder", r -> {
            JsonObject ra = db.get("refunds", "applyId", r.need("applyId"));
            if (!"applied".equals(str(ra, "state"))) throw new StubServer.Fail("2013", "退票申请已处理");
            // The errand's fee is paid first (billing answers unpaid); the tickets go back once it is.
            ra.addProperty("errandOrderNo", db.next("ER"));
            return o("bizOrderNo", str(ra, "orderNo"), "orderNo", str(ra, "errandOrderNo"), "refundStatus", "unpaid", "channelCode", "APP");
        });

        // ---- train ----
        s.on(t, "system.globalConfig", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : db.cfg("trainConfig").entrySet())
                out.add(o("name", e.getKey(), "value", e.getValue().getAsString()));
            return o("config", out);
        });
        s.on(t, "station.queryStations", r -> {
            List<JsonObject> all = Json.list(db.t("trainStations"));
            return o("stations", all, "hotStations", all.stream().filter(x -> "1".equals(str(x, "highLight"))).toList());
        });
        s.on(t, "city.getLocationStation", r -> {
            JsonObject st = nearest(Json.list(db.t("trainStations")), r.d("latitude", 0), r.d("longitude", 0));
            return o("stationNo", str(st, "stationNo"), "stationName", str(st, "stationName"));
        });
        s.on(t, "getStations", r -> o("data", stationsNear(db, "trainStations", r)));
        s.on(t, "schedule.query", r -> {
            String from = r.need("fromStationNo"), to = r.need("toStationNo"), date = r.s("drvDate", Store.today(0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject tr : Json.list(db.t("trains"))) {
                JsonObject run = trainRun(db, tr, from, to, date);
                if (run != null) list.add(run);
            }
            list.sort(Comparator.comparing(x -> str(x, "startTime")));
            return o("drvDate", date, "fromStationNo", from, "toStationNo", to, "fromStation", stName(db, from), "toStation", stName(db, to),
                    "queryKey", date + from + to, "scheduleList", list,
                    "fromList", List.of(o("stationNo", from, "stationName", stName(db, from))), "toList", List.of(o("stationNo", to, "stationName", stName(db, to))));
        });
        s.on(t, "schedule.queryInfo", r -> {
            JsonObject tr = db.get("trains", "trainNo", r.need("trainNo"));
            JsonObject run = trainRun(db, tr, r.need("fromStationNo"), r.need("toStationNo"), r.s("drvDate", Store.today(0)));
            if (run == null) throw new StubServer.Fail("3002", "该车次不经过所选车站");
            JsonObject acc = r.userOrNull() == null ? null : db.find("trainAccounts", "userNo", r.userNo());
            return o("trainInfo", Json.with(run, "drvDate", r.s("drvDate")), "priorIssuePrice", "0.00", "scheduleNum", "1",
                    "speedProducts", db.t("trainSpeedProducts"), "accountStatus", o("isLogin", acc == null ? "0" : "1",
                            "accountName", str(acc, "accountName"), "accountNo", str(acc, "accountNo"), "phoneStatus", acc == null ? "0" : "1"));
        });
        s.on(t, "schedule.queryStopOver", r -> {
            JsonObject tr = db.get("trains", "trainNo", r.need("trainNo"));
            List<JsonObject> stops = new ArrayList<>();
            int i = 0, last = tr.getAsJsonArray("stops").size();
            for (JsonObject st : Json.list(tr.get("stops")))
                stops.add(o("serialNumber", String.valueOf(++i), "station", stName(db, str(st, "stationNo")), "arrivalTime", str(st, "arrival"),
                        "departureTime", str(st, "departure"), "miles", str(st, "miles"),
                        // minutes between arrival and departure; the first and last stops have no stay
                        "stayTimeSpan", i == 1 || i == last ? "----" : String.valueOf(java.time.Duration.between(
                                LocalTime.parse(str(st, "arrival")), LocalTime.parse(str(st, "departure"))).toMinutes()),
                        "pass", Json.eq(st, "stationNo", r.s("fromStationNo")) || Json.eq(st, "stationNo", r.s("toStationNo")) ? "0" : "1"));
            return o("trainNo", str(tr, "trainNo"), "drvDate", r.s("drvDate"), "fromStationNo", r.s("fromStationNo"), "toStationNo", r.s("toStationNo"),
                    "fromStation", stName(db, r.s("fromStationNo")), "toStation", stName(db, r.s("toStationNo")), "stopOverList", stops);
        });
        s.on(t, "insurance.query", r -> o("insuranceProducts", Json.list(db.t("trainInsurance")).stream()
                .filter(x -> r.d("price", 0) >= Json.num(x, "minTicketPrice")).toList()));
        s.on(t, "user.login12306", r -> {
            String name = r.need("username");
            JsonObject u = r.user();
            JsonObject acc = db.find("trainAccounts", "accountName", name);
            if (acc == null || !Json.eq(acc, "password", r.s("password"))) throw new StubServer.Fail("3003", "用户名或密码错误");
            JsonObject check = trainPhoneCheck(acc, r.s("captchaCode"));
            if (check != null) return check;
            acc.addProperty("userNo", str(u, "userNo"));
            return o("accountName", name, "accountNo", str(acc, "accountNo"), "phoneStatus", "1", "code", "200", "msg", "登录成功");
        });
        s.on(t, "user.contacts.list", r -> {
            JsonObject acc = account(db, r);
            return o("accountNo", str(acc, "accountNo"), "contacts", db.where("trainContacts", x -> Json.eq(x, "accountNo", str(acc, "accountNo"))));
        });
        s.on(t, "user.contacts.add", r -> {
            JsonObject acc = account(db, r);
            JsonObject p = db.add("trainContacts", o("passengerId", db.next("TP"), "accountNo", str(acc, "accountNo"), "name", r.need("passengerName"),
                    "passengerType", r.s("passengerType"), "cardType", r.s("cardType"), "cardNo", r.s("cardNo"), "phone", r.s("phone"),
                    "birthday", r.s("birthday"), "checkStatus", "3", "canBuyNow", "1", "isUserSelf", "0", "sex", trainSex(r.s("cardNo"))));
            trainContactCheck(acc, p);
            return o("passengerId", str(p, "passengerId"), "passengerName", str(p, "name"), "cardNo", str(p, "cardNo"), "phone", str(p, "phone"),
                    "birthday", str(p, "birthday"), "checkStatus", p.has("phoneStatus") ? "1" : "3", "phoneStatus", (p.has("phoneStatus") ? str(p, "phoneStatus") : "1"), "canBuyNow", "1",
                    "captcha", str(p, "captcha"));
        });
        s.on(t, "user.contacts.update", r -> {
            JsonObject p = db.get("trainContacts", "passengerId", r.need("passengerId"));
            if (r.s("passengerName") != null) p.addProperty("name", r.s("passengerName"));
            for (String k : new String[]{"passengerType", "cardType", "cardNo", "phone", "birthday"}) if (r.s(k) != null) p.addProperty(k, r.s(k));
            trainContactCheck(db.find("trainAccounts", "accountNo", str(p, "accountNo")), p);
            return o("passengerId", str(p, "passengerId"), "passengerName", str(p, "name"), "cardNo", str(p, "cardNo"), "phone", str(p, "phone"),
                    "checkStatus", p.has("phoneStatus") ? "1" : "3", "phoneStatus", (p.has("phoneStatus") ? str(p, "phoneStatus") : "1"), "canBuyNow", "1", "captcha", str(p, "captcha"));
        });
        s.on(t, "user.contacts.queryTravelerVerifyResult", r -> {
            JsonObject p = db.get("trainContacts", "passengerId", r.need("passengerId"));
            trainContactSms(db, p);
            return o("passengerName", str(p, "name"), "certNo", str(p, "cardNo"), "phone", str(p, "phone"),
                    "phoneStatus", p.has("phoneStatus") ? str(p, "phoneStatus") : str(p, "phone") == null ? "0" : "1");
        });
        s.on(t, "order.bookTicket", r -> {
            if ("1".equals(r.s("orderType"))) return grabOrder(db, r); // a grab order (TrainOrderType PANIC_TICKET)
            JsonObject u = r.user();
            JsonObject tr = db.get("trains", "trainNo", r.need("trainNo"));
            String date = r.need("drvDate");
            JsonObject run = trainRun(db, tr, r.need("fromStationNo"), r.need("toStationNo"), date);
            if (run == null) throw new StubServer.Fail("3002", "该车次不经过所选车站");
            JsonObject seat = Json.list(run.get("seatList")).stream().filter(x -> Json.eq(x, "outSeatClass", r.s("seatClass")))
                    .findFirst().orElseThrow(() -> new StubServer.Fail("3004", "没有该席别"));
            List<JsonObject> ps = Json.list(r.el("passengers"));
            if (ps.isEmpty()) throw new StubServer.Fail("3005", "请添加乘车人");
            if (ps.size() > Json.num(seat, "seats")) throw new StubServer.Fail("3006", "余票不足");
            JsonArray tickets = new JsonArray();
            for (JsonObject p : ps)
                tickets.add(o("ticketNo", db.next("TT"), "passengerName", first(p, "passengerName", "name"), "cardNo", str(p, "cardNo"),
                        "cardType", str(p, "cardType"), "passengerType", str(p, "passengerType"), "seatClass", r.s("seatClass"),
                        "seatName", str(seat, "seatName"), "ticketPrice", str(seat, "price"), "state", "booking"));
            String orderNo = db.next("TR");
            double total = Json.num(seat, "price") * ps.size();
            JsonObject order = db.add("trainOrders", Json.with(run, "orderNo", orderNo, "userNo", str(u, "userNo"), "drvDate", date,
                    "drvTime", str(run, "startTime"), "arriveTime", str(run, "endTime"), "seatClass", r.s("seatClass"),
                    "contactPhone", r.s("contactPhone"), "insuranceNo", r.s("insuranceProductNo"), "trainTickets", tickets, "tradePrice", Json.money(total), "totalPrice", Json.money(total),
                    "state", "booking", "orderType", r.s("orderType", "0"), "createTime", Store.now(), "createdAt", System.currentTimeMillis(),
                    "expireTime", LocalDateTime.now().plusMinutes(30).format(DTS)));
            return trainOrder(order);
        });
        // ---- train: change (改签) ----
        // A paid ticket moves to another run: a change order (orderType "1") holds the new ticket, booked like any
        // order; the fare difference says how it is settled (changedType: "1" even, "2" lower, "3" higher, to pay).
        s.on(t, "ticket.changeTicket", r -> {
            JsonObject order = trainOrderOf(db, r.userNo(), r.need("ticketNo"));
            if (!Orders.isPaid(order)) throw new StubServer.Fail("3007", "未出票的订单不能改签");
            JsonObject old = Json.list(order.get("trainTickets")).stream().filter(x -> Json.eq(x, "ticketNo", r.s("ticketNo"))).findFirst().get();
            if (str(old, "changedTo") != null) throw new StubServer.Fail("3015", "每张车票只能改签一次");
            JsonObject tr = db.get("trains", "trainNo", r.need("trainNo"));
            String date = r.need("drvDate");
            JsonObject run = trainRun(db, tr, r.need("fromStationNo"), r.need("toStationNo"), date);
            if (run == null) throw new StubServer.Fail("3002", "该车次不经过所选车站");
            JsonObject seat = Json.list(run.get("seatList")).stream().filter(x -> Json.eq(x, "outSeatClass", r.s("seatClass")))
                    .findFirst().orElseThrow(() -> new StubServer.Fail("3004", "没有该席别"));
            if (Json.num(seat, "seats") < 1) throw new StubServer.Fail("3006", "余票不足");
            double diff = Json.num(seat, "price") - Json.num(old, "ticketPrice");
            JsonArray tickets = new JsonArray();
            tickets.add(Json.with(old, "ticketNo", db.next("TT"), "pTicketNo", str(old, "ticketNo"), "seatClass", r.s("seatClass"),
                    "seatName", str(seat, "seatName"), "ticketPrice", str(seat, "price"), "state", "booking",
                    "changedType", diff > 0 ? "3" : diff < 0 ? "2" : "1", "changePriceDiff", Json.money(Math.abs(diff)), "changeServiceCharge", "0.00",
                    "changeOriginalOrderNo", str(order, "orderNo"), "changeOriginalTicketPrice", str(old, "ticketPrice")));
            String orderNo = db.next("TC");
            db.add("trainOrders", Json.with(run, "orderNo", orderNo, "userNo", str(order, "userNo"), "drvDate", date,
                    "drvTime", str(run, "startTime"), "arriveTime", str(run, "endTime"), "seatClass", r.s("seatClass"),
                    "contactPhone", r.s("contactPhone"), "trainTickets", tickets, "tradePrice", Json.money(Math.max(0, diff)),
                    "totalPrice", Json.money(Math.max(0, diff)), "state", "booking", "orderType", "0", "createTime", Store.now(),
                    "createdAt", System.currentTimeMillis(), "expireTime", LocalDateTime.now().plusMinutes(30).format(DTS),
                    "changeOf", str(order, "orderNo"), "changeOfTicket", str(old, "ticketNo")));
            return o("orderNo", orderNo);
        });
        s.on(t, "order.queryOrderList", r -> {
            String no = r.userNo();
            List<JsonObject> l = db.where("trainOrders", x -> Json.eq(x, "userNo", no) && !"true".equals(str(x, "deleted")));
            // monthLimit "0": booked within three months, "1": before them
            String since = LocalDateTime.now().minusMonths(3).format(DTS);
            if ("0".equals(r.s("monthLimit")) || "1".equals(r.s("monthLimit")))
                l.removeIf(x -> (str(x, "createTime").compareTo(since) >= 0) != "0".equals(r.s("monthLimit")));
            l.forEach(TicketApi::refreshTrain);
            l.sort(Comparator.comparing(x -> str(x, "createTime"), Comparator.reverseOrder()));
            return Json.page(l.stream().map(TicketApi::trainOrder).toList(), r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on(t, "order.queryOrderDetail", r -> trainOrder(trainOrderByNo(db, r)));
        s.on(t, "order.queryOrderState", r -> {
            JsonObject order = trainOrderByNo(db, r);
            return o("orderNo", str(order, "orderNo"), "state", str(order, "state"), "stateEx", str(order, "state"),
                    "failReason", str(order, "failReason"));
        });
        s.on(t, "ticket.queryTicketState", r -> {
            JsonObject order = trainOrderByNo(db, r);
            return o("orderNo", str(order, "orderNo"), "state", str(order, "state"), "tickets", order.get("trainTickets"));
        });
        s.on(t, "order.cancelOrder", r -> {
            JsonObject order = trainOrderByNo(db, r);
            String st = str(order, "state");
            if (!"booking".equals(st) && !"book_succeed".equals(st) && !"paying".equals(st) && !"grabing".equals(st))
                throw new StubServer.Fail("3008", "当前状态不能取消");
            setTrainState(order, "cancelled");
            return null;
        });
        s.on(t, "order.deleteOrder", r -> {
            JsonObject order = trainOrderByNo(db, r);
            if (!"cancelled".equals(str(order, "state")) && !"backed".equals(str(order, "state")))
                throw new StubServer.Fail("3009", "当前状态不能删除");
            order.addProperty("deleted", "true");
            return o("orderNo", str(order, "orderNo"));
        });
        s.on(t, "order.cancelChange", r -> {
            JsonObject order = trainOrderByNo(db, r);
            if (str(order, "changeOf") == null) throw new StubServer.Fail("3010", "不是改签订单");
            setTrainState(order, "cancelled");
            return null;
        });
        s.on(t, "order.confirmChange", r -> {
            JsonObject order = trainOrderByNo(db, r);
            if (str(order, "changeOf") == null || !"book_succeed".equals(str(order, "state")))
                throw new StubServer.Fail("3011", "改签订单未占座成功");
            if (Json.num(order, "tradePrice") > 0 && !Orders.isPaid(order)) throw new StubServer.Fail("3012", "改签差价未支付");
            changeIssued(db, order);
            return null;
        });
        s.on(t, "order.priorIssueChange", r -> {
            JsonObject order = trainOrderByNo(db, r);
            order.addProperty("priorIssue", "1");
            return null;
        });
        s.on(t, "ticket.refundTicketQuery", r -> {
            JsonObject order = trainOrderOf(db, r.userNo(), r.need("ticketNo"));
            JsonObject tk = Json.list(order.get("trainTickets")).stream().filter(x -> Json.eq(x, "ticketNo", r.s("ticketNo"))).findFirst().get();
            if (!Orders.isPaid(order)) throw new StubServer.Fail("3013", "车票未出票，不能退票");
            double price = Json.num(tk, "ticketPrice");
            double fee = Math.round(price * 0.05 * 100) / 100.0;
            return o("orderNo", str(order, "orderNo"), "ticketTradePrice", Json.money(price), "preRefundPrice", Json.money(price - fee),
                    "preRefundServicePrice", Json.money(fee), "deductDiscountPrice", "0.00", "state", str(tk, "state"));
        });
        s.on(t, "ticket.applyRefundTicket", r -> {
            JsonObject order = trainOrderOf(db, r.userNo(), r.need("ticketNo"));
            if (!Orders.isPaid(order)) throw new StubServer.Fail("3013", "车票未出票，不能退票");
            for (JsonObject tk : Json.list(order.get("trainTickets")))
                if (Json.eq(tk, "ticketNo", r.s("ticketNo"))) {
                    tk.addProperty("state", "backing");
                    tk.addProperty("applyTime", Store.now());
                }
            return null;
        });
        s.on(t, "ticket.refundProBarQuery", r -> {
            JsonObject order = r.s("ticketNo") != null ? trainOrderOf(db, r.userNo(), r.s("ticketNo")) : trainOrderByNo(db, r);
            JsonObject tk = Json.list(order.get("trainTickets")).stream().filter(x -> r.s("ticketNo") == null || Json.eq(x, "ticketNo", r.s("ticketNo")))
                    .findFirst().orElse(new JsonObject());
            return o("applyTime", str(tk, "applyTime"), "acceptTime", str(tk, "applyTime"), "checkTime", null, "completeTime", null,
                    "proBarState", "backing".equals(str(tk, "state")) ? "1" : "0", "refundPrice", str(tk, "ticketPrice"));
        });
    }

    // ---- bus helpers ----

    private static List<JsonObject> startCities(Store db, boolean hot) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.list(db.t("busCities"))) {
            List<JsonObject> sts = db.where("busStations", st -> Json.eq(st, "cityNo", str(c, "cityNo"))
                    && !db.where("busLines", l -> Json.eq(l, "startStationNo", str(st, "stationNo"))).isEmpty());
            if (sts.isEmpty() || (hot && !"1".equals(str(c, "highLight")))) continue;
            out.add(place(c, sts));
        }
        return out;
    }

    private static JsonObject place(JsonObject c, List<JsonObject> sts) {
        return Json.with(c, "type", "CITY", "stations", sts.stream().map(st -> o("regionNo", str(st, "stationNo"),
                "areaName", str(st, "name"), "serviceAreaNo", str(st, "stationNo"))).toList());
    }

    private static List<JsonObject> targets(Store db, String startNo, String startType, boolean hot) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.list(db.t("busCities"))) {
            if (hot && !"1".equals(str(c, "highLight"))) continue;
            List<JsonObject> sts = db.where("busStations", st -> Json.eq(st, "cityNo", str(c, "cityNo"))
                    && !db.where("busLines", l -> Json.eq(l, "targetStationNo", str(st, "stationNo")) && matches(db, l, startNo, startType, true)).isEmpty());
            if (!sts.isEmpty()) out.add(place(c, sts));
        }
        return out;
    }

    /** Whether a line starts (or ends) at a place: a station number, or a city's number for a city. */
    static boolean matches(Store db, JsonObject line, String no, String type, boolean start) {
        if (no == null || no.isEmpty()) return true;
        String stNo = str(line, start ? "startStationNo" : "targetStationNo");
        if (no.equals(stNo)) return true;
        JsonObject st = db.find("busStations", "stationNo", stNo);
        return st != null && (no.equals(str(st, "cityNo")) || (type != null && type.equals("DESTINATION") && no.equals(str(line, "stopName"))));
    }

    private static String placeName(Store db, String no, String given) {
        JsonObject c = db.find("busCities", "cityNo", no);
        if (c != null) return str(c, "cityName");
        JsonObject st = db.find("busStations", "stationNo", no);
        return st != null ? str(st, "name") : given;
    }

    /** A shift of a line at a time, with the seats that the open orders leave. */
    static JsonObject shift(Store db, JsonObject l, LocalDateTime when) {
        JsonObject from = db.get("busStations", "stationNo", str(l, "startStationNo"));
        JsonObject to = db.get("busStations", "stationNo", str(l, "targetStationNo"));
        JsonObject fc = db.find("busCities", "cityNo", str(from, "cityNo"));
        JsonObject tc = db.find("busCities", "cityNo", str(to, "cityNo"));
        String drv = when.format(DT);
        int taken = 0;
        for (JsonObject o2 : db.where("busOrders", x -> Json.eq(x, "signId", str(l, "signId")) && Json.eq(x, "drvTime", drv))) {
            refresh(o2);
            for (JsonObject tk : Json.list(o2.get("ticketDetails")))
                if (!"cancelled".equals(str(tk, "state")) && !"backed".equals(str(tk, "state"))) taken++;
        }
        int left = Math.max(0, (int) Json.num(l, "seats") - taken);
        return custom(l, when, o("signId", str(l, "signId"), "schId", str(l, "signId") + when.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")),
                "drvTime", drv, "startDrvTime", drv, "startStationNo", str(from, "stationNo"), "startStationName", str(from, "name"),
                "startCityNo", str(from, "cityNo"), "startCityName", str(fc, "cityName"), "targetStationNo", str(to, "stationNo"),
                "targetStationName", str(to, "name"), "targetCityNo", str(to, "cityNo"), "targetCityName", str(tc, "cityName"),
                "stopName", str(l, "stopName"), "endName", str(l, "stopName"), "fullPrice", str(l, "fullPrice"), "halfPrice", str(l, "halfPrice"),
                "seatAmount", String.valueOf(left), "childSAmount", String.valueOf(Math.min(left, 2)), "schTypeId", str(l, "schTypeId"),
                "schTypeName", "0".equals(str(l, "schTypeId")) ? "固定班" : "流水班", "mile", str(l, "mile"), "useMinutes", str(l, "useMinutes"),
                "busTypeName", str(l, "busTypeName"), "busNo", str(l, "busNo"), "isForbid", left == 0 ? "1" : "0",
                // beyond its station's own sale days a shift is pre-sold (type "2"): ordered now, its ticket bought once the station sells
                "scheduleType", l.has("saleDays") && when.toLocalDate().isAfter(LocalDate.now().plusDays((long) Json.num(l, "saleDays"))) ? "2" : "1",
                "preSaleDate", l.has("saleDays") ? when.toLocalDate().minusDays((long) Json.num(l, "saleDays")).toString() : null, // the day its station sells
                "isRealNameLine", "1", "extraFlag", "0", "passId", str(l, "signId"), "isPassStation", "0",
                "startStationAddress", str(from, "address"), "targetStationAddress", str(to, "address"),
                "stopAddress", str(to, "address"), "stopTime", when.plusMinutes((long) Json.num(l, "useMinutes")).format(DT),
                "boardings", List.of(o("boardingCode", str(from, "stationNo"), "boardingName", str(from, "name"), "boardingTime", drv,
                        "address", str(from, "address"), "cityNo", str(from, "cityNo"), "sequence", "1")),
                "alightings", List.of(o("alightingCode", str(to, "stationNo"), "alightingName", str(to, "name"),
                        "address", str(to, "address"), "cityNo", str(to, "cityNo"), "sequence", "1"))));
    }

    /** A custom line (schedule type "4") boards and sets down at its own points, each some minutes after the departure. */
    private static JsonObject custom(JsonObject l, LocalDateTime when, JsonObject sh) {
        if (!l.has("boardings")) return sh;
        JsonArray up = new JsonArray(), down = new JsonArray();
        int i = 0;
        for (JsonObject p : Json.list(l.get("boardings")))
            up.add(o("id", str(p, "code"), "boardingCode", str(p, "code"), "boardingName", str(p, "name"), "address", str(p, "address"),
                    "boardingTime", when.plusMinutes((long) Json.num(p, "minutes")).format(DT), "location", str(p, "location"),
                    "cityNo", str(sh, "startCityNo"), "cityName", str(sh, "startCityName"), "sequence", String.valueOf(++i)));
        i = 0;
        for (JsonObject p : Json.list(l.get("alightings")))
            down.add(o("id", str(p, "code"), "alightingCode", str(p, "code"), "alightingName", str(p, "name"), "address", str(p, "address"),
                    "alightingTime", when.plusMinutes((long) Json.num(p, "minutes")).format(DT), "location", str(p, "location"),
                    "cityNo", str(sh, "targetCityNo"), "cityName", str(sh, "targetCityName"), "sequence", String.valueOf(++i)));
        sh.addProperty("scheduleType", "4");
        sh.add("boardings", up);
        sh.add("alightings", down);
        sh.addProperty("boardingRegion", str(Json.list(up).get(0), "boardingName"));
        sh.addProperty("stopRegion", str(Json.list(down).get(0), "alightingName"));
        return sh;
    }

    // ---- bus search: the other ways between the two cities (intercity quick cars, hire cars, trains) ----

    /** The city of a searched place: a station's city, or the number itself. */
    private static String cityOf(Store db, String no) {
        JsonObject st = no == null ? null : db.find("busStations", "stationNo", no);
        return st != null ? str(st, "cityNo") : no;
    }

    /** The start city's rule for the mixed list (bottom jump to the intercity cars, the leave-or-switch popup), if it has one. */
    private static JsonObject schRule(Store db, String cityNo) {
        JsonObject c = cityNo == null ? null : db.find("busCities", "cityNo", cityNo);
        return c != null && c.has("schRule") ? c.getAsJsonObject("schRule") : null;
    }

    /** The quick-car departures of the day still ahead on the lines between the cities, in the shape of the intercity shifts. */
    private static List<JsonObject> mixQuick(Store db, String from, String to, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        if (from == null || to == null) return out;
        for (JsonObject l : db.where("carLines", x -> "quick".equals(str(x, "kind")) && Json.eq(x, "departureCityNo", from) && Json.eq(x, "arrivalCityNo", to)))
            for (JsonElement dep : l.getAsJsonArray("departs")) {
                LocalDateTime t = LocalDateTime.of(day, LocalTime.parse(dep.getAsString()));
                if (!t.isAfter(LocalDateTime.now())) continue;
                JsonObject p = CarApi.product(db, str(l, "lineNo") + "-" + t.format(CarApi.STAMP));
                out.add(Json.with(p, "drvTime", t.format(DT), "flowTime", t.format(DT),
                        "departureAreaName", str(db.find("carAreas", "areaNo", str(l, "departureAreaNo")), "name"),
                        "arrivalAreaName", str(db.find("carAreas", "areaNo", str(l, "arrivalAreaNo")), "name")));
            }
        out.sort(Comparator.comparing(x -> str(x, "drvTime")));
        return out;
    }

    /** The hire lines between the cities, each with its own line as the hire page takes it. */
    private static List<JsonObject> mixHire(Store db, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        if (from == null || to == null) return out;
        for (JsonObject l : db.where("carLines", x -> "hire".equals(str(x, "kind")) && Json.eq(x, "departureCityNo", from) && Json.eq(x, "arrivalCityNo", to))) {
            String min = Json.money(Json.list(l.get("vehicles")).stream().mapToDouble(v -> Json.num(v, "price")).min().orElse(0));
            String startArea = str(db.find("carAreas", "areaNo", str(l, "departureAreaNo")), "name");
            String endArea = str(db.find("carAreas", "areaNo", str(l, "arrivalAreaNo")), "name");
            JsonObject line = o("lineNo", str(l, "lineNo"), "productNo", str(l, "lineNo"), "minPrice", min, "hireable", "1", "bookClose", "0",
                    "startAreaNo", str(l, "departureAreaNo"), "startAreaName", startArea, "endAreaNo", str(l, "arrivalAreaNo"), "endAreaName", endArea,
                    "startCityName", str(l, "departureCityName"), "targetCityName", str(l, "arrivalCityName"), "takeTime", str(l, "takeTime"),
                    "tripTime", str(l, "tripTime"), "noticeCode", str(l, "noticeCode"), "supplierNo", str(l, "supplierNo"),
                    "supplierName", str(l, "supplierName"), "providerNo", str(l, "supplierNo"), "providerName", str(l, "supplierName"));
            out.add(o("productNo", str(l, "lineNo"), "lineNo", str(l, "lineNo"), "startAreaName", startArea, "targetAreaName", endArea,
                    "takeTime", str(l, "takeTime"), "tripTime", str(l, "tripTime"), "officialRemark", str(l, "officialRemark"),
                    "minPrice", min, "hireable", "1", "recommond", "¥" + min + "起", "lines", List.of(line)));
        }
        return out;
    }

    /** Trains of the day from a station of the one city to a station of the other: one entry a station pair, its lowest price. */
    private static List<JsonObject> mixTrains(Store db, String from, String to, String date) {
        Map<String, JsonObject> pairs = new java.util.LinkedHashMap<>();
        if (from == null || to == null) return new ArrayList<>();
        for (JsonObject tr : Json.list(db.t("trains")))
            for (JsonObject a : db.where("trainStations", x -> Json.eq(x, "cityNo", from)))
                for (JsonObject z : db.where("trainStations", x -> Json.eq(x, "cityNo", to))) {
                    JsonObject run = trainRun(db, tr, str(a, "stationNo"), str(z, "stationNo"), date);
                    if (run == null) continue;
                    String key = str(a, "stationNo") + "-" + str(z, "stationNo");
                    JsonObject had = pairs.get(key);
                    if (had == null || Json.num(run, "minPrice") < Json.num(had, "minPrice"))
                        pairs.put(key, o("fromStation", str(run, "fromStation"), "fromStationNo", str(a, "stationNo"),
                                "toStation", str(run, "toStation"), "toStationNo", str(z, "stationNo"), "minPrice", str(run, "minPrice")));
                }
        return new ArrayList<>(pairs.values());
    }

    /** A paid pre-sold order whose station does not sell yet: cancelled, its tickets are given back unbought. */
    private static boolean preSelling(JsonObject order) {
        return "selling".equals(str(order, "orderState"));
    }

    /** A shift of a line that sells extras lists its sell-point strategies (revenueCode, sellPrice, sellPoints) as the shift list reads them. */
    private static JsonObject withRevenue(JsonObject l, JsonObject sh) {
        if (l.has("revenueStrategys")) sh.add("revenueStrategys", l.get("revenueStrategys").deepCopy());
        return sh;
    }

    /**
     * What a booking adds, as the order detail reads it: the line's sell-point strategy named by
     * servicePackageNo (revenueStrategy, its price a passenger) and the member card named by
     * couponCardNo (couponCard, bought with the order: its price once, its discount off the
     * tickets and service fees); with extraPrice and memberDiscount for the lock. Unknown names
     * are refused.
     */
    private static JsonObject bookingExtras(Store db, JsonObject l, Req r, JsonArray tickets) {
        JsonObject out = new JsonObject();
        double extra = 0, base = 0;
        for (JsonObject tk : Json.list(tickets)) base += Json.num(tk, "ticketPrice") + Json.num(tk, "serverPrice");
        String pkg = r.s("servicePackageNo");
        if (pkg != null && !pkg.isEmpty()) {
            JsonObject st = l.has("revenueStrategys") ? Json.list(l.get("revenueStrategys")).stream()
                    .filter(x -> Json.eq(x, "revenueCode", pkg)).findFirst().orElse(null) : null;
            if (st == null) throw new StubServer.Fail("2014", "该班次无此出行套餐");
            extra += Json.num(st, "sellPrice") * tickets.size();
            out.add("revenueStrategy", st.deepCopy());
        }
        String card = r.s("couponCardNo");
        if (card != null && !card.isEmpty()) {
            JsonObject c = db.find("memberCards", "id", card);
            if (c == null) throw new StubServer.Fail("2015", "会员卡不存在");
            extra += Json.num(c, "sellPrice");
            out.add("couponCard", o("couponCardNo", card, "couponCardPrice", str(c, "sellPrice"), "couponCardName", str(c, "cardName")));
            out.addProperty("memberDiscount", Math.round(base * (1 - Json.num(c, "discount")) * 100) / 100.0);
        }
        out.addProperty("extraPrice", extra);
        return out;
    }

    /** BooleanType's "1" once the order's traveller has rated it. */
    private static String commented(Store db, JsonObject order) {
        return db.find("comments", "orderNo", str(order, "orderNo")) != null ? "1" : "0";
    }

    /** A paid order's bus (its line's): at the start station until it leaves, then on the straight way to the end, "lng,lat". */
    private static JsonObject bus(Store db, JsonObject order) {
        JsonObject l = db.get("busLines", "signId", str(order, "signId"));
        JsonObject from = db.get("busStations", "stationNo", str(order, "startStationNo"));
        JsonObject to = db.get("busStations", "stationNo", str(order, "targetStationNo"));
        double gone = java.time.Duration.between(LocalDateTime.parse(str(order, "drvTime"), DT), LocalDateTime.now()).toMinutes() / Json.num(l, "useMinutes");
        double f = Math.max(0, Math.min(1, gone));
        String at = String.format("%.6f,%.6f", Json.num(from, "longitude") + f * (Json.num(to, "longitude") - Json.num(from, "longitude")),
                Json.num(from, "latitude") + f * (Json.num(to, "latitude") - Json.num(from, "latitude")));
        return o("carNum", str(l, "busNo"), "carSeats", String.valueOf((int) Json.num(l, "seats")), "carLocation", at,
                "time", LocalDateTime.now().format(DTS));
    }

    /** A pending order past its pay time is revoked and its seats go back. */
    static void refresh(JsonObject order) {
        if ("pending".equals(str(order, "orderState")) && str(order, "expireTime") != null
                && LocalDateTime.parse(str(order, "expireTime"), DTS).isBefore(LocalDateTime.now()))
            close(order, "revoked");
        // The insurer insures a paid order's insured tickets: the policy numbers its ticket.
        if (Orders.isPaid(order))
            for (JsonObject tk : Json.list(order.get("ticketDetails")))
                if ("pre_ins".equals(str(tk, "insureState"))) {
                    tk.addProperty("insureState", "success");
                    tk.addProperty("insureNo", "PL" + str(tk, "ticketNo"));
                }
    }

    private static void close(JsonObject order, String state) {
        order.addProperty("orderState", state);
        for (JsonObject tk : Json.list(order.get("ticketDetails"))) tk.addProperty("state", "cancelled");
    }

    private static boolean isPayable(JsonObject order) {
        String st = first(order, "orderState", "state");
        return "pending".equals(st) || "book_succeed".equals(st) || "paying".equals(st) || "unpaid".equals(st)
                || "WAIT_PAY".equals(st) || "NO_PAY".equals(st);
    }

    private static JsonObject busOrder(Store db, Req r) {
        JsonObject order = db.get("busOrders", "orderNo", r.need("orderNo"));
        if (!Json.eq(order, "userNo", r.userNo())) throw new StubServer.Fail("0403", "无权查看该订单");
        refresh(order);
        return order;
    }

    private static JsonObject ticket(Store db, String ticketNo) {
        for (JsonObject o2 : Json.list(db.t("busOrders")))
            for (JsonObject tk : Json.list(o2.get("ticketDetails"))) if (Json.eq(tk, "ticketNo", ticketNo)) return tk;
        return null;
    }

    private static double insPrice(Store db, String productNo) {
        JsonObject p = db.find("busInsurance", "productNo", productNo);
        return p == null ? 0 : Json.num(p, "insPrice");
    }

    /** The first usable coupon of the ids given comes off the total. */
    static double couponOff(Store db, String userNo, JsonElement ids, double total) {
        for (JsonObject c : Json.list(db.t("coupons")))
            if (ids != null && ids.toString().contains("\"" + str(c, "id") + "\"") && Json.eq(c, "userNo", userNo)
                    && Json.eq(c, "state", "ACTIVITY") && total >= Json.num(c, "limitMoney"))
                return GlobalApi.reduce(c, total);
        return 0;
    }

    static JsonObject nearest(List<JsonObject> l, double lat, double lng) {
        return l.stream().min(Comparator.comparingDouble(x -> dist(x, lat, lng)))
                .orElseThrow(() -> new StubServer.Fail("0404", "附近没有站点"));
    }

    static double dist(JsonObject x, double lat, double lng) {
        double dy = (Json.num(x, "latitude") - lat) * 111, dx = (Json.num(x, "longitude") - lng) * 111 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static List<JsonObject> stationsNear(Store db, String table, Req r) {
        double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : Json.list(db.t(table)))
            if ((r.s("cityNo") == null || r.s("cityNo").isEmpty() || Json.eq(st, "cityNo", r.s("cityNo")))
                    && (r.s("stationNo") == null || Json.eq(st, "stationNo", r.s("stationNo"))))
                out.add(Json.with(st, "name", first(st, "name", "stationName"), "alias", first(st, "alias", "name", "stationName"), "dist", lat == 0 ? null : Json.money(dist(st, lat, lng)), "mapType", r.s("mapType")));
        if (lat != 0) out.sort(Comparator.comparingDouble(x -> Json.num(x, "dist")));
        return out;
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return null;
    }

    // ---- train account check and contacts ----

    /**
     * An account whose phone is not checked logs in only with the code 12306 sends back to that
     * phone (after the phone sends it 999): the first try answers 472 with the message the
     * verification page shows, a try with the code checks the phone.
     */
    private static JsonObject trainPhoneCheck(JsonObject acc, String code) {
        if (!"0".equals(str(acc, "phoneStatus"))) return null;
        if (code != null && !code.isEmpty()) {
            if (!code.equals(str(acc, "phoneCode"))) throw new StubServer.Fail("3005", "验证码错误，请重新输入");
            acc.addProperty("phoneStatus", "1");
            acc.remove("phoneCode");
            return null;
        }
        acc.addProperty("phoneCode", String.format("%06d", new java.util.Random().nextInt(1000000)));
        return o("accountName", str(acc, "accountName"), "accountNo", str(acc, "accountNo"), "phoneStatus", "0", "code", "472",
                "msg", "请使用手机号" + str(acc, "phone") + "发送短信999到12306，将收到的6位验证码填入下方");
    }

    /** The sex an 18-digit ID card number gives (its 17th digit); S when there is none. */
    private static String trainSex(String cardNo) {
        if (cardNo == null || cardNo.length() != 18 || !Character.isDigit(cardNo.charAt(16))) return "S";
        return (cardNo.charAt(16) - '0') % 2 == 1 ? "M" : "F";
    }

    /**
     * An account that keeps the phones it has checked (checkedPhones; traveler04) checks its contacts' phones as 12306
     * does: a contact whose phone is not among them is unchecked (phoneStatus 0; in the list verifyStatus 2, the app's
     * PHONE_NOT_CHECK) and keeps the captcha its passenger must send from that phone to 12306; the add/edit answer
     * then says the check is open (checkStatus 1). Other accounts' contacts answer as before.
     */
    private static void trainContactCheck(JsonObject acc, JsonObject p) {
        if (acc == null || !acc.has("checkedPhones")) return;
        boolean checked = str(p, "phone") != null && acc.getAsJsonArray("checkedPhones").contains(new JsonPrimitive(str(p, "phone")));
        p.addProperty("phoneStatus", checked ? "1" : "0");
        p.addProperty("verifyStatus", checked ? "3" : "2");
        if (checked) {
            p.remove("captcha");
            p.remove("verifyMes");
        } else {
            p.addProperty("verifyMes", "手机号待核验");
            if (!p.has("captcha")) p.addProperty("captcha", String.format("%06d", new java.util.Random().nextInt(1000000)));
        }
    }

    /** An unchecked contact's phone is checked once 12306 has had an SMS from it with the contact's captcha (sms12306). */
    private static void trainContactSms(Store db, JsonObject p) {
        if (!"0".equals(str(p, "phoneStatus"))) return;
        if (db.where("sms12306", x -> Json.eq(x, "phone", str(p, "phone")) && Json.eq(x, "text", str(p, "captcha"))).isEmpty()) return;
        JsonObject acc = db.find("trainAccounts", "accountNo", str(p, "accountNo"));
        if (acc != null && acc.has("checkedPhones")) acc.getAsJsonArray("checkedPhones").add(str(p, "phone"));
        trainContactCheck(acc, p);
    }

    // ---- train helpers ----

    private static String stName(Store db, String no) {
        return str(db.find("trainStations", "stationNo", no), "stationName");
    }

    /** A train's run between two of its stops on a day, with seats and prices by distance. */
    private static JsonObject trainRun(Store db, JsonObject tr, String from, String to, String date) {
        List<JsonObject> stops = Json.list(tr.get("stops"));
        int a = -1, z = -1;
        for (int i = 0; i < stops.size(); i++) {
            if (Json.eq(stops.get(i), "stationNo", from)) a = i;
            if (Json.eq(stops.get(i), "stationNo", to)) z = i;
        }
        if (a < 0 || z <= a) return null;
        JsonObject s0 = stops.get(a), s1 = stops.get(z);
        LocalDateTime dep = LocalDateTime.of(LocalDate.parse(date), LocalTime.parse(str(s0, "departure")));
        if (dep.isBefore(LocalDateTime.now())) return null;
        long minutes = java.time.Duration.between(LocalTime.parse(str(s0, "departure")), LocalTime.parse(str(s1, "arrival"))).toMinutes();
        if (minutes < 0) minutes += 24 * 60;
        double km = Json.num(s1, "miles") - Json.num(s0, "miles");
        List<JsonObject> seats = new ArrayList<>();
        double min = Double.MAX_VALUE;
        int total = 0;
        for (JsonObject sc : Json.list(tr.get("seats"))) {
            int booked = 0;
            for (JsonObject o2 : db.where("trainOrders", x -> Json.eq(x, "trainNo", str(tr, "trainNo")) && Json.eq(x, "drvDate", date)
                    && Json.eq(x, "seatClass", str(sc, "seatClass")) && !"cancelled".equals(str(x, "state"))))
                booked += o2.getAsJsonArray("trainTickets").size();
            int left = Math.max(0, (int) Json.num(sc, "total") - booked);
            double price = Math.round(km * Json.num(sc, "pricePerKm") * 2) / 2.0;
            min = Math.min(min, price);
            total += left;
            seats.add(o("seatName", str(sc, "seatName"), "seatClass", str(sc, "seatClass"), "outSeatClass", str(sc, "seatClass"), "price", Json.money(price),
                    "seats", String.valueOf(left), "seatState", left > 0 ? "1" : "0", "canBuyInsurance", "1", "chooseSeatFlag", "0"));
        }
        return o("trainNo", str(tr, "trainNo"), "trainClass", str(tr, "trainClass"), "trainClassName", str(tr, "trainClassName"),
                "fromStationNo", from, "fromStation", stName(db, from), "toStationNo", to, "toStation", stName(db, to),
                "startTime", dep.format(DTS), "endTime", dep.plusMinutes(minutes).format(DTS), "runTimeSpan", String.valueOf(minutes), "totalSeats", String.valueOf(total),
                "miles", String.valueOf((int) km), "minPrice", Json.money(min), "fromPassType", a == 0 ? "0" : "1",
                "toPassType", z == stops.size() - 1 ? "2" : "1", "bookState", "1", "pullInByIdCard", "1", "seatList", seats,
                "queryKey", date + from + to);
    }

    private static JsonObject account(Store db, Req r) {
        String no = r.userNo();
        JsonObject acc = r.s("accountNo") != null && !r.s("accountNo").isEmpty() ? db.find("trainAccounts", "accountNo", r.s("accountNo"))
                : db.find("trainAccounts", "userNo", no);
        if (acc == null || !Json.eq(acc, "userNo", no)) throw new StubServer.Fail("3014", "请先登录铁路账号");
        return acc;
    }

    /** Booking takes a moment; then the seats are held until the pay time ends. */
    static void refreshTrain(JsonObject order) {
        String st = str(order, "state");
        if ("booking".equals(st) && System.currentTimeMillis() - Json.num(order, "createdAt") >= 1000) setTrainState(order, "book_succeed");
        if ("book_succeed".equals(str(order, "state")) && LocalDateTime.parse(str(order, "expireTime"), DTS).isBefore(LocalDateTime.now())) {
            setTrainState(order, "cancelled");
            order.addProperty("failReason", "超时未支付");
        }
    }

    private static void setTrainState(JsonObject order, String st) {
        order.addProperty("state", st);
        for (JsonObject tk : Json.list(order.get("trainTickets"))) tk.addProperty("state", st);
    }

    /** A confirmed change is issued: the new ticket stands, the ticket it replaces is marked changed. */
    private static void changeIssued(Store db, JsonObject change) {
        setTrainState(change, "issue_succeed");
        JsonObject from = db.find("trainOrders", "orderNo", str(change, "changeOf"));
        for (JsonObject tk : Json.list(from == null ? null : from.get("trainTickets")))
            if (Json.eq(tk, "ticketNo", str(change, "changeOfTicket"))) tk.addProperty("changedTo", str(change, "orderNo"));
    }

    private static JsonObject trainOrderByNo(Store db, Req r) {
        JsonObject order = db.get("trainOrders", "orderNo", r.need("orderNo"));
        if (!Json.eq(order, "userNo", r.userNo())) throw new StubServer.Fail("0403", "无权查看该订单");
        refreshTrain(order);
        return order;
    }

    private static JsonObject trainOrderOf(Store db, String userNo, String ticketNo) {
        for (JsonObject o2 : db.where("trainOrders", x -> Json.eq(x, "userNo", userNo)))
            for (JsonObject tk : Json.list(o2.get("trainTickets")))
                if (Json.eq(tk, "ticketNo", ticketNo)) {
                    refreshTrain(o2);
                    return o2;
                }
        throw new StubServer.Fail("0404", "车票不存在");
    }

    private static JsonObject trainOrder(JsonObject order) {
        for (JsonObject tk : Json.list(order.get("trainTickets"))) { // flags the order page reads from each ticket's state
            tk.addProperty("isShowRefundSch", "backing".equals(str(tk, "state")) || "backed".equals(str(tk, "state")) ? "1" : "0");
            tk.addProperty("isChangeTicket", str(order, "changeOf") != null || str(tk, "changedTo") != null ? "1" : "0");
            tk.addProperty("drvTime", str(order, "drvTime"));
            tk.addProperty("arriveTime", str(order, "arriveTime"));
            for (String k : new String[]{"trainNo", "trainClassName", "fromStation", "fromStationNo", "toStation", "toStationNo"})
                tk.addProperty(k, str(order, k)); // the shift each ticket's header shows
            tk.addProperty("isInsurance", str(order, "insuranceNo") == null || str(order, "insuranceNo").isEmpty() ? "0" : "1");
        }
        return Json.with(order, "currentTime", Store.now(), "isCanDelete",
                "cancelled".equals(str(order, "state")) || "backed".equals(str(order, "state")) ? "1" : "0",
                "stateEx", str(order, "grabMainTrainNo") != null && "cancelled".equals(str(order, "state")) ? "grab_cancelled" : str(order, "state"), "ticketModel", "0", "priorIssue", str(order, "priorIssue") == null ? "0" : str(order, "priorIssue"));
    }

    // ---- grab orders ----

    /**
     * A grab order (GrabSubmitPresenter): the main train with its first seat class, the other trains,
     * seat classes and days it may take instead; unpaid ("paying") until its price and speed product
     * are paid, then grabbing ("grabing") until cancelled. It holds no seat while it grabs.
     */
    private static JsonObject grabOrder(Store db, Req r) {
        JsonObject u = r.user();
        JsonObject tr = db.get("trains", "trainNo", r.need("trainNo"));
        JsonObject run = trainRun(db, tr, r.need("fromStationNo"), r.need("toStationNo"), r.need("drvDate"));
        if (run == null) throw new StubServer.Fail("3002", "该车次不经过所选车站");
        List<String> classes = List.of(r.s("auxSeatClass", r.need("seatClass")).split(","));
        List<JsonObject> seats = Json.where(run.get("seatList"), x -> classes.contains(str(x, "seatClass")));
        if (seats.isEmpty()) throw new StubServer.Fail("3004", "没有该席别");
        List<JsonObject> ps = Json.list(r.el("passengers"));
        if (ps.isEmpty()) throw new StubServer.Fail("3005", "请添加乘车人");
        JsonObject speed = db.find("trainSpeedProducts", "productNo", r.s("speedProductNo"));
        if (speed == null) throw new StubServer.Fail("3015", "请选择抢票速度");
        List<String> aux = new ArrayList<>();
        for (String no : r.s("auxTrainNo", "").split(","))
            if (!no.isEmpty() && !no.equals(str(tr, "trainNo"))) aux.add(db.get("trains", "trainNo", no).get("trainNo").getAsString());
        double price = seats.stream().mapToDouble(x -> Json.num(x, "price")).max().getAsDouble();
        JsonArray tickets = new JsonArray();
        for (JsonObject p : ps)
            tickets.add(o("ticketNo", db.next("TT"), "passengerName", first(p, "passengerName", "name"), "cardNo", str(p, "cardNo"),
                    "cardType", str(p, "cardType"), "passengerType", str(p, "passengerType"), "seatName", str(seats.get(0), "seatName"),
                    "ticketPrice", Json.money(price), "state", "paying"));
        double total = (price + Json.num(speed, "price")) * ps.size();
        JsonObject order = db.add("trainOrders", Json.with(run, "orderNo", db.next("TR"), "userNo", str(u, "userNo"),
                "drvDate", r.s("drvDate"), "drvTime", str(run, "startTime"), "arriveTime", str(run, "endTime"),
                "contactPhone", r.s("contactPhone"), "trainTickets", tickets, "tradePrice", Json.money(total), "totalPrice", Json.money(total),
                "state", "paying", "orderType", "1", "createTime", Store.now(), "createdAt", System.currentTimeMillis(),
                "expireTime", LocalDateTime.now().plusMinutes(30).format(DTS), "speedProductNo", str(speed, "productNo"),
                "grabMainTrainNo", str(tr, "trainNo"), "grabAuxTrainNo", String.join(",", aux),
                "grabSeatClass", String.join(",", seats.stream().map(x -> str(x, "seatName")).toList()),
                "grabPassengerName", String.join(",", ps.stream().map(p -> first(p, "passengerName", "name")).toList()),
                // the grab runs until an hour before the main train leaves on the last of its days
                "grabCloseTime", LocalDateTime.parse(str(trainRun(db, tr, str(run, "fromStationNo"), str(run, "toStationNo"), lastDay(r.s("auxTicketTime", r.s("drvDate")))), "startTime"), DTS).minusHours(1).format(DTS),
                "grabTime", r.s("auxTicketTime", r.s("drvDate")), "grabFromStationNo", r.s("grabFromStationNo"), "grabToStationNo", r.s("grabToStationNo")));
        return trainOrder(order);
    }

    private static String lastDay(String days) {
        String[] d = days.split(",");
        java.util.Arrays.sort(d);
        return d[d.length - 1];
    }
}

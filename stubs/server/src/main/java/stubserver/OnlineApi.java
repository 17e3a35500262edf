package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Json.o;
import static stubserver.Json.str;

/**
 * The hailing API (NetOnline, "hailing" on the car client): cities and their businesses, prices
 * from the route's length, orders that the nearest free driver takes, whose service state then
 * moves with time (dispatched, driver arrived, departed, arrived) while the driver's position
 * moves along the way; the fare stays unpaid. Also cancel rules, chat messages and feedback.
 */
final class OnlineApi {
    private OnlineApi() {
    }

    /** Seconds each phase of a ride takes (setting stub.server.phaseSeconds). */
    static long phase() {
        return Long.getLong("stub.server.phaseSeconds", 5);
    }

    static void register(StubServer s) {
        Store db = s.store;
        String a = "online";
        s.on(a, "getFromCities", r -> Json.list(db.t("hailingCities")).stream()
                .filter(c -> !"1".equals(r.s("helpOlded")) || "1".equals(str(c, "helpOlded"))).toList());
        s.on(a, "getToCities", r -> Json.list(db.t("hailingCities")));
        s.on(a, "getToCityHotPoints", r -> db.where("pois", p -> Json.eq(p, "cityNo", r.s("cityNo")) && "1".equals(str(p, "hot")))
                .stream().map(p -> o("cityNo", str(p, "cityNo"), "name", str(p, "title"), "address", str(p, "address"),
                        "location", str(p, "lng") + "," + str(p, "lat"))).toList());
        s.on(a, "searchPois", r -> MapApi.search(db, r.s("searchContent", ""), r.s("regionNo"), r.s("location")).stream()
                .map(p -> Json.with(p, "regionNo", str(p, "cityNo"), "location", str(p, "lng") + "," + str(p, "lat"))).toList());
        s.on(a, "searchTpps", r -> List.of());
        s.on(a, "matchScopePoi", r -> o("matched", "0"));
        s.on(a, "uploadSearchNoResult", r -> {
            db.add("feedback", o("type", "searchNoResult", "body", r.body, "time", Store.now()));
            return null;
        });
        s.on(a, "addPoiWork", r -> {
            db.add("feedback", o("type", "poiWork", "body", r.body, "time", Store.now()));
            return null;
        });
        s.on(a, "uploadFile", r -> {
            if (r.parts.get("file") == null) throw new StubServer.Fail("0002", "没有文件");
            String id = db.next("F");
            db.add("files", o("fileId", id, "size", r.parts.get("file")));
            return o("fileId", id);
        });
        // the app reads the least lead in hours and the furthest in days
        s.on(a, "getReservedRule", r -> o("reservedMinTime", "1", "reservedMaxTime", "2", "reserveStopDispatchTime", "10",
                "serviceTime", Store.now()));
        s.on(a, "getCalcRuleV2", r -> bizs(db, r.s("cityNo")).stream().filter(b -> r.s("bizNo") == null || Json.eq(b, "bizNo", r.s("bizNo")))
                .map(b -> o("basePrice", str(b, "basePrice"), "freeWaitTime", "5", "remark", str(b, "bizName"),
                        "mileagePrice", List.of(o("rulePrice", str(b, "perKm"), "limitStart", "0", "ruleDes", "里程费")),
                        "timePrice", List.of(o("rulePrice", str(b, "perMinute"), "limitStart", "0", "ruleDes", "时长费")))).toList());
        s.on(a, "getCalcCancelRule", r -> "司机接单" + phase() + "秒内可免费取消");
        s.on(a, "getGiftInsureRule", r -> {
            JsonObject c = db.find("hailingCities", "hailingCityNo", r.need("hailingCityNo"));
            if (c == null || !"1".equals(str(c, "hasGiftInsured"))) throw new StubServer.Fail("0404", "该城市暂无赠送保险");
            return Json.with(c.getAsJsonObject("giftInsure"), "hailingCityNo", str(c, "hailingCityNo"));
        });
        s.on(a, "getCancelReason", r -> Json.list(db.t("cancelReasons")));
        s.on(a, "getContent", r -> o("content", str(db.cfg("hailingTexts"), "walkGuide")));
        StubServer.Handler quote = r -> {
            double km = km(r.d("fromLat", 0), r.d("fromLng", 0), r.d("toLat", 0), r.d("toLng", 0));
            List<JsonObject> bs = new ArrayList<>();
            for (JsonObject b : bizs(db, r.s("fromCityNo"))) bs.add(offer(b, price(b, km)));
            return o("routes", List.of(o("routePaths", List.of(o("lat", r.s("fromLat"), "lng", r.s("fromLng")), o("lat", r.s("toLat"), "lng", r.s("toLng"))),
                    "businesses", bs, "motorwayAmount", "0")), "isTitle", false, "getBizPrice", bs);
        };
        s.on(a, "inquiryMultipleRoute", quote);
        s.on(a, "inquiryMultipleV3", quote);

        s.on(a, "place", r -> {
            JsonObject u = r.user();
            String no = str(u, "userNo");
            if (!db.where("onlineOrders", x -> Json.eq(x, "userNo", no) && !done(x)).isEmpty())
                throw new StubServer.Fail("0018", "您有进行中的订单");
            JsonObject called = calledBiz(r);
            String bizNo = called == null ? r.s("bizNo") : str(called, "bizNo");
            JsonObject biz = bizs(db, r.s("fromCityNo")).stream().filter(b -> bizNo == null || Json.eq(b, "bizNo", bizNo))
                    .findFirst().orElseThrow(() -> new StubServer.Fail("0028", "该城市暂未开通"));
            double km = km(r.d("fromLat", 0), r.d("fromLng", 0), r.d("toLat", 0), r.d("toLng", 0));
            JsonObject p = price(biz, km);
            boolean carpooled = called != null && "1".equals(str(called, "carpooled")) && "1".equals(str(biz, "carpooled"));
            if (carpooled) p = carpoolFare(offer(biz, p));
            String orderNo = db.next("O");
            JsonObject order = db.add("onlineOrders", o("orderNo", orderNo, "mapOrderNo", orderNo, "userNo", no, "bizNo", str(biz, "bizNo"),
                    "masterBizNo", "CAR_HAILING", "vehicleLevelNo", str(biz, "vehicleLevelNo"), "fromCityNo", r.s("fromCityNo"),
                    "fromAddress", r.s("fromAddress"), "fromLat", r.s("fromLat"), "fromLng", r.s("fromLng"), "toCityNo", r.s("toCityNo"),
                    "toAddress", r.s("toAddress"), "toLat", r.s("toLat"), "toLng", r.s("toLng"), "contactPhone", r.s("contactPhone", str(u, "phone")),
                    "contactName", r.s("contactName"), "passengerNum", r.s("passengerNum", "1"), "reserved", "1".equals(r.s("reserved")) ? "1" : "0",
                    "depTime", r.s("depTime"), "placeTime", Store.now(), "placedAt", System.currentTimeMillis(), "mileage", Json.money(km),
                    "amount", str(p, "amount"), "realAmount", str(p, "realAmount"), "disAmount", "0.00", "state", "placed",
                    "serviceState", "wait_dispatch", "orderType", "1".equals(r.s("helpOlded")) ? "online_helpold" : "online"));
            order.addProperty("fromHailingCityNo", str(db.find("hailingCities", "cityNo", r.s("fromCityNo")), "hailingCityNo"));
            order.addProperty("carpooled", carpooled ? "1" : "0");
            // a booked ride's outcome is told by the rule's end of dispatch, 10 minutes before it leaves
            if ("1".equals(str(order, "reserved")))
                order.addProperty("expireTime", LocalDateTime.parse(r.s("depTime"), TicketApi.DTS).minusMinutes(10).format(TicketApi.DTS));
            // the company serving the ride (its business's supplier) and the business's name, which the order detail names
            JsonObject sup = db.find("suppliers", "supplierNo", str(biz, "supplierNo"));
            order.addProperty("bizName", str(biz, "bizName"));
            order.add("providerInfo", o("providerNo", str(sup, "supplierNo"), "providerName", str(sup, "supplierName")));
            if (carpooled) order.addProperty("carpoolCalcWay", str(biz, "carpoolCalcWay"));
            return Json.with(p, "orderNo", str(order, "orderNo"), "placeTime", str(order, "placeTime"), "prepaid", "0",
                    "serviceTime", Store.now(), "expireTime", null);
        });
        s.on(a, "getOrderState", r -> {
            JsonObject order = order(db, r);
            // on the way with the rider, the fare so far (yuan): the ride's price for the part of the way driven
            String total = null;
            if ("departed".equals(str(order, "serviceState")) || "arrived".equals(str(order, "serviceState"))) {
                JsonObject biz = biz(db, order);
                JsonObject p = price(biz, Json.num(order, "mileage") * leg(order, System.currentTimeMillis()).f());
                total = str("1".equals(str(order, "carpooled")) ? carpoolFare(offer(biz, p)) : p, "amount");
            }
            return o("orderNo", str(order, "orderNo"), "mapOrderNo", str(order, "mapOrderNo"), "bizNo", str(order, "bizNo"), "state", str(order, "state"),
                    "serviceState", str(order, "serviceState"), "prepaid", "0", "orderType", str(order, "orderType"), "carpooled", str(order, "carpooled") == null ? "0" : str(order, "carpooled"),
                    "totalAmount", total,
                    "driverLoaction", o("orderNo", str(order, "orderNo"), "vehicleNo", str(order, "vehicleNo"), "bizNo", str(order, "bizNo")));
        });
        s.on(a, "getProgressOrder", r -> {
            JsonObject u = r.userOrNull();
            if (u == null) return null;
            JsonObject order = db.where("onlineOrders", x -> Json.eq(x, "userNo", str(u, "userNo"))).stream()
                    .peek(x -> advance(db, x)).filter(x -> !done(x)).findFirst().orElse(null);
            return order == null ? null : o("orderNo", str(order, "orderNo"), "bizNo", str(order, "bizNo"), "state", str(order, "state"),
                    "serviceState", str(order, "serviceState"), "placeTime", str(order, "placeTime"), "reserved", str(order, "reserved"),
                    "vehicleLevelNo", str(order, "vehicleLevelNo"), "prepaid", "0", "orderType", str(order, "orderType"));
        });
        s.on(a, "getOrderDetail", r -> Json.with(order(db, r), "serviceTime", Store.now()));
        s.on(a, "getOrderList", r -> {
            String no = r.userNo();
            List<JsonObject> l = db.where("onlineOrders", x -> Json.eq(x, "userNo", no) && !"true".equals(str(x, "deleted")));
            l.forEach(x -> advance(db, x));
            l.sort(Comparator.comparing(x -> str(x, "placeTime"), Comparator.reverseOrder()));
            return Json.page(l, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.on(a, "getTrip", r -> {
            JsonObject order = order(db, r);
            JsonObject d = db.find("drivers", "driverNo", str(order, "driverNo"));
            if (d == null) return o("orderNo", str(order, "orderNo"), "paths", List.of());
            boolean toPickup = "dispatched".equals(str(order, "serviceState"));
            double lat = Json.num(order, toPickup ? "fromLat" : "toLat"), lng = Json.num(order, toPickup ? "fromLng" : "toLng");
            double km = km(Json.num(d, "latitude"), Json.num(d, "longitude"), lat, lng);
            return o("orderNo", str(order, "orderNo"), "bearing", "0", "preMileage", Json.money(km), "preUseTime", String.valueOf((int) Math.ceil(km * 2)),
                    "paths", List.of(o("lat", str(d, "latitude"), "lng", str(d, "longitude")), o("lat", String.valueOf(lat), "lng", String.valueOf(lng))));
        });
        s.on(a, "getTrack", r -> {
            JsonObject order = order(db, r);
            return o("orderNo", str(order, "orderNo"), "paths", List.of(o("lat", str(order, "fromLat"), "lng", str(order, "fromLng")),
                    o("lat", str(order, "toLat"), "lng", str(order, "toLng"))));
        });
        s.on(a, "cancelApply", r -> cancelInfo(order(db, r)));
        s.on(a, "cancel", r -> {
            JsonObject order = order(db, r);
            if (done(order)) throw new StubServer.Fail("0030", "订单已结束");
            if ("departed".equals(str(order, "serviceState"))) throw new StubServer.Fail("0030", "行程已开始，不能取消");
            JsonObject info = cancelInfo(order);
            if (Json.num(info, "cancelCharge") > 0) {
                // a charged cancel ends the ride with its fee to pay (the driver has come to the pick-up): the detail
                // shows the pick-up leg, in metres and seconds, and the fee as the order's total
                order.addProperty("serviceState", "completed");
                order.addProperty("state", "service_completed");
                order.addProperty("respCancel", "1");
                order.addProperty("pickupMileage", String.valueOf(Math.round(1000 * km(Json.num(order, "driverStartLat"), Json.num(order, "driverStartLng"),
                        Json.num(order, "fromLat"), Json.num(order, "fromLng")))));
                order.addProperty("pickupUseTime", String.valueOf(phase()));
                order.addProperty("amount", str(info, "cancelCharge"));
            } else {
                order.addProperty("serviceState", "revoked");
                order.addProperty("state", "revoked");
            }
            order.addProperty("realAmount", str(info, "cancelCharge"));
            freeDriver(db, order);
            return Json.with(info, "orderState", str(order, "state"));
        });
        s.on(a, "commitCancelReason", r -> {
            order(db, r).addProperty("cancelReason", r.s("reason"));
            return null;
        });
        s.on(a, "deleteOrder", r -> {
            JsonObject order = order(db, r);
            if (!done(order)) throw new StubServer.Fail("0031", "进行中的订单不能删除");
            order.addProperty("deleted", "true");
            return null;
        });
        s.on(a, "priceup", r -> {
            JsonObject order = order(db, r);
            if (!"wait_dispatch".equals(str(order, "serviceState"))) throw new StubServer.Fail("0032", "已有司机接单");
            order.addProperty("upPrice", Json.money(Json.num(order, "upPrice") + 5));
            return null;
        });
        s.on(a, "appendBizs", r -> {
            JsonObject order = order(db, r);
            if (!"wait_dispatch".equals(str(order, "serviceState"))) throw new StubServer.Fail("0032", "已有司机接单");
            order.addProperty("appendBizNo", r.s("bizNo"));
            return o("orderNo", str(order, "orderNo"), "priceupConf", null);
        });
        s.on(a, "confirmRecommendCar", r -> {
            order(db, r).addProperty("recommendState", r.s("state"));
            return null;
        });
        StubServer.Handler change = r -> {
            JsonObject order = order(db, r);
            if (done(order)) throw new StubServer.Fail("0030", "订单已结束");
            double km = km(Json.num(order, "fromLat"), Json.num(order, "fromLng"), r.d("toLat", 0), r.d("toLng", 0));
            JsonObject biz = biz(db, order);
            JsonObject p = price(biz, km);
            if ("changeToAddress".equals(r.method)) {
                for (String k : new String[]{"toCityNo", "toAddress", "toLat", "toLng"}) order.addProperty(k, r.s(k));
                order.addProperty("amount", str(p, "amount"));
                order.addProperty("realAmount", str(p, "realAmount"));
            }
            return o("orderNo", str(order, "orderNo"), "amount", str(p, "amount"), "realAmount", str(p, "realAmount"),
                    "tripMileage", Json.money(km), "prepaid", "0", "alreadyPrepayAmount", "0.00");
        };
        s.on(a, "applyChangeToAddress", change);
        s.on(a, "changeToAddress", change);
        s.on(a, "confirmToAddress", r -> {
            order(db, r).addProperty("toAddressState", r.s("state"));
            return null;
        });
        s.on(a, "orderAlarm", r -> {
            JsonObject order = order(db, r);
            db.add("alarms", o("orderNo", str(order, "orderNo"), "address", r.s("address"), "latitude", r.s("latitude"),
                    "longitude", r.s("longitude"), "time", Store.now()));
            return null;
        });
        s.on(a, "tyingCouponCard", r -> {
            order(db, r).addProperty("memberCardId", r.s("memberCardId"));
            return null;
        });
        s.on(a, "getPayOrderState", r -> {
            JsonObject order = Orders.any(db, r.need("payOrderNo"));
            return o("state", order == null || !Orders.isPaid(order) ? "unpaid" : "paid", "paySuccessTime", null);
        });
        s.on(a, "getCarpoolOrders", r -> List.of());
        s.on(a, "getImMsgList", r -> {
            JsonObject order = order(db, r);
            List<JsonObject> msgs = db.where("imMessages", m -> Json.eq(m, "orderNo", str(order, "orderNo")));
            String at = r.s("createTime", "");
            if (!at.isEmpty()) msgs.removeIf(m -> "1".equals(r.s("befored")) ? str(m, "createTime").compareTo(at) >= 0 : str(m, "createTime").compareTo(at) <= 0);
            JsonObject d = db.find("drivers", "driverNo", str(order, "driverNo"));
            return o("faceNickname", d == null ? null : str(d, "name"), "msgList", msgs.subList(Math.max(0, msgs.size() - r.i("limit", 20)), msgs.size()));
        });
        s.on(a, "sendImMsg", r -> {
            JsonObject order = order(db, r);
            // the app sends a template's number; its text is the message
            String content = r.s("content");
            if (content == null) {
                JsonObject t = db.find("imTemplates", "templateNo", r.need("templateNo"));
                if (t == null) throw new StubServer.Fail("IM_TEMPLATE_NOT_EXIST", "消息模板已失效");
                content = str(t, "content");
            }
            return db.add("imMessages", o("orderNo", str(order, "orderNo"), "msgId", db.next("M"), "senderType", "passenger",
                    "senderNickname", "乘客", "content", content, "createTime", Store.now()));
        });
        s.on(a, "getImTemplateList", r -> Json.list(db.t("imTemplates")));
    }

    // ---- helpers ----

    static List<JsonObject> bizs(Store db, String cityNo) {
        JsonObject c = db.find("hailingCities", "cityNo", cityNo);
        if (c == null) return List.of();
        return Json.where(db.db.get("hailingBiz"), b -> true);
    }

    /** The business that serves the order, in its city. */
    static JsonObject biz(Store db, JsonObject order) {
        return bizs(db, str(order, "fromCityNo")).stream().filter(b -> Json.eq(b, "bizNo", str(order, "bizNo"))).findFirst().orElseThrow();
    }

    static JsonObject price(JsonObject b, double km) {
        int minutes = (int) Math.ceil(km * 2);
        double amount = Json.num(b, "basePrice") + km * Json.num(b, "perKm") + minutes * Json.num(b, "perMinute");
        return o("bizNo", str(b, "bizNo"), "bizName", str(b, "bizName"), "vehicleLevelNo", str(b, "vehicleLevelNo"),
                "vehicleLevelName", str(b, "vehicleLevelName"), "mileage", Json.money(km), "useTime", String.valueOf(minutes),
                "basicAmount", str(b, "basePrice"), "mileageAmount", Json.money(km * Json.num(b, "perKm")),
                "useTimeAmount", Json.money(minutes * Json.num(b, "perMinute")), "amount", Json.money(amount),
                "realAmount", Json.money(amount), "disAmount", "0.00", "checked", "1");
    }

    // ---- carpool ----

    /**
     * A business as the ensure page offers it: whether its estimate shows, and for a business that
     * allows carpool its carpool price (the estimate at the business's carpool discount rate), the
     * saving against the estimate and how the carpool fare is reckoned.
     */
    static JsonObject offer(JsonObject b, JsonObject p) {
        JsonObject q = Json.with(p, "preDisplayed", str(b, "preDisplayed"), "carpooled", "1".equals(str(b, "carpooled")) ? "1" : "0");
        if (!"1".equals(str(b, "carpooled"))) return q;
        double amount = Json.num(p, "realAmount"), pooled = Math.round(amount * Json.num(b, "carpoolDiscountRate") * 100) / 100.0;
        return Json.with(q, "carpoolDiscountRate", str(b, "carpoolDiscountRate"), "carpoolCalcWay", str(b, "carpoolCalcWay"),
                "carpoolAmount", Json.money(pooled), "carpoolCouponAmount", "0.00", "carpoolRealAmount", Json.money(pooled),
                "carpoolDisAmount", Json.money(amount - pooled));
    }

    /** A carpool order's fare: its carpool price in place of the estimate. */
    static JsonObject carpoolFare(JsonObject offer) {
        return Json.with(offer, "amount", str(offer, "carpoolAmount"), "realAmount", str(offer, "carpoolRealAmount"),
                "disAmount", str(offer, "carpoolCouponAmount"));
    }

    /** The first business the rider called (the place request's bizInfos: bizNo and carpooled), null without a list. */
    static JsonObject calledBiz(Req r) {
        com.google.gson.JsonElement l = r.el("bizInfos");
        if (l != null && l.isJsonPrimitive()) l = com.google.gson.JsonParser.parseString(l.getAsString());
        List<JsonObject> infos = l == null || !l.isJsonArray() ? List.of() : Json.list(l);
        return infos.isEmpty() ? null : infos.get(0);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371 * 2 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }

    static boolean done(JsonObject o) {
        String st = str(o, "serviceState");
        return "revoked".equals(st) || "arrived".equals(st) || "completed".equals(st) || "d_revoked".equals(st);
    }

    private static JsonObject order(Store db, Req r) {
        JsonObject order = db.get("onlineOrders", "orderNo", r.need("orderNo"));
        if (!Json.eq(order, "userNo", r.userNo())) throw new StubServer.Fail("0403", "无权查看该订单");
        advance(db, order);
        return order;
    }

    /**
     * Moves a ride on by the time passed: the nearest free driver takes it after one phase, drives to
     * the pick-up during the next, waits one, carries the passenger for two, then the ride has arrived;
     * one phase later the driver has settled the fare and the ride is completed (the fare stays unpaid).
     */
    static void advance(Store db, JsonObject order) {
        if ("completed".equals(str(order, "serviceState")) && Orders.isPaid(order) && !"refunded".equals(str(order, "state"))) order.addProperty("state", "completed");
        if (done(order) && !"arrived".equals(str(order, "serviceState")) || "1".equals(str(order, "reserved")) && str(order, "driverNo") == null
                && str(order, "depTime") != null && str(order, "depTime").compareTo(Store.now()) > 0) return;
        double t = (System.currentTimeMillis() - Json.num(order, "placedAt")) / 1000.0 / phase();
        if (t >= 1 && str(order, "driverNo") == null) {
            JsonObject d = db.where("drivers", x -> !"busy".equals(str(x, "state"))).stream()
                    .min(Comparator.comparingDouble(x -> km(Json.num(x, "latitude"), Json.num(x, "longitude"), Json.num(order, "fromLat"), Json.num(order, "fromLng"))))
                    .orElse(null);
            if (d == null) return;
            d.addProperty("state", "busy");
            order.addProperty("driverStartLat", str(d, "latitude"));
            order.addProperty("driverStartLng", str(d, "longitude"));
            for (String k : new String[]{"driverNo", "vehicleNo"}) order.addProperty(k, str(d, k));
            order.addProperty("vehicleNum", str(d, "vehicleNo")); // the plate, as the driver card and the detail read it
            order.addProperty("driverName", str(d, "name"));
            order.addProperty("driverPhone", str(d, "phone"));
            order.addProperty("vehicleBrand", str(d, "vehicleBrand"));
            order.addProperty("vehicleColor", str(d, "vehicleColor"));
            order.addProperty("dispatchTime", Store.now());
            order.addProperty("state", "dispatched");
        }
        if (str(order, "driverNo") == null) return;
        JsonObject d = db.get("drivers", "driverNo", str(order, "driverNo"));
        Leg leg = leg(order, System.currentTimeMillis());
        d.addProperty("latitude", leg.lat());
        d.addProperty("longitude", leg.lng());
        String st = t < 2 ? "dispatched" : t < 3 ? "driver_arrived" : t < 5 ? "departed" : t < 6 ? "arrived" : "completed";
        if ((st.equals("arrived") || st.equals("completed")) && str(order, "completeTime") == null) {
            order.addProperty("completeTime", Store.now());
            // the trip in metres and seconds, as the detail reads them
            order.addProperty("tripMileage", String.valueOf(Math.round(Json.num(order, "mileage") * 1000)));
            order.addProperty("tripUseTime", String.valueOf(60 * (int) Math.ceil(Json.num(order, "mileage") * 2)));
            freeDriver(db, order);
        }
        order.addProperty("serviceState", st);
        // the order's own state: the fare is due once the ride is completed, and paid only by a test's mark
        if (st.equals("completed")) order.addProperty("state", Orders.isPaid(order) ? "completed" : "service_completed");
    }

    /**
     * The way a taken ride's driver is on at a time: leg 1 from where the driver took the ride to the
     * pick-up (one phase driving, one waiting there), leg 2 from the pick-up to the destination (two
     * phases); f is the part done.
     */
    record Leg(int n, double lat0, double lng0, double lat1, double lng1, double f, long startMillis) {
        double lat() {
            return lat0 + (lat1 - lat0) * f;
        }

        double lng() {
            return lng0 + (lng1 - lng0) * f;
        }
    }

    static Leg leg(JsonObject order, long millis) {
        long p = phase() * 1000, placed = (long) Json.num(order, "placedAt");
        double t = (millis - placed) / (double) p;
        if (t < 3) return new Leg(1, Json.num(order, "driverStartLat"), Json.num(order, "driverStartLng"),
                Json.num(order, "fromLat"), Json.num(order, "fromLng"), Math.max(0, Math.min(1, t - 1)), placed + p);
        return new Leg(2, Json.num(order, "fromLat"), Json.num(order, "fromLng"), Json.num(order, "toLat"), Json.num(order, "toLng"),
                Math.min(1, (t - 3) / 2), placed + 3 * p);
    }

    private static void freeDriver(Store db, JsonObject order) {
        JsonObject d = db.find("drivers", "driverNo", str(order, "driverNo"));
        if (d != null) d.addProperty("state", "free");
    }

    /** Free to cancel before a driver is on the way for one phase (freeTime: that phase in whole minutes, rounded up); after that a fee. */
    private static JsonObject cancelInfo(JsonObject order) {
        double t = (System.currentTimeMillis() - Json.num(order, "placedAt")) / 1000.0 / phase();
        boolean fee = str(order, "driverNo") != null && t >= 2;
        return o("orderNo", str(order, "orderNo"), "orderState", str(order, "state"), "enableCanceled", "departed".equals(str(order, "serviceState")) ? "0" : "1",
                "cancelCharge", fee ? "5.00" : "0.00", "freeTime", String.valueOf((phase() + 59) / 60), "compensated", "0",
                "lastFreeTime", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli((long) Json.num(order, "placedAt") + 2000 * phase()),
                        java.time.ZoneId.systemDefault()).format(TicketApi.DTS));
    }
}

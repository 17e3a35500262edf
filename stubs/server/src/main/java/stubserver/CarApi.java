/*
 * Serves the car screens' requests from the seeded store tables (carLines, carAreas, carCities,
 * charterProducts, drivers) and the order tables it writes (quickOrders, hireOrders,
 * charterOrders, cancels). register binds each handler to an area key and a request name on the
 * StubServer. Intercity departures are never stored: a product number names a line and a departure
 * time, and product() rebuilds the product from the line, counting the seats that open intercity
 * orders hold. Unpaid orders are expired lazily: refresh runs whenever an order is looked up,
 * listed, or counted for seats. shown turns the stored states into the app's codes on a copy.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Json.o;
import static stubserver.Json.str;

/**
 * The car services: intercity shifts (NetQuick, "intercity-biz", with the handy-bus stations),
 * hired cars (NetHire, "hire-biz"), charters (NetBusiness and NetCharter, "charter") and the
 * car API's order calls (NetCommon, "api2"). Products are the seeded lines' departures per day;
 * an order takes seats or cars from them and stays unpaid until cancelled or expired.
 */
final class CarApi {
    private CarApi() {
    }

    /**
     * Date part of product fields and of the day keys used to group departures.
     */
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * Departure time as the products and intercity orders store it; zero-padded, so sorting these
     * strings sorts by time.
     */
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    /**
     * Departure stamp in a product number; product() parses it back with the same pattern.
     */
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    /**
     * Builds every car handler at start-up; the handlers read the Store on each request, so data
     * added later shows up, but picture routes are fixed here.
     */
    static void register(StubServer s) {
        Store db = s.store;
        // Each of the three areas gets the same city endpoints; cities() maps "handy" to the
        // "quick" lines, so handy and quick list the same cities.
        for (String a : new String[]{"quick", "handy", "hire"}) cities(s, db, a);
        // Area keys that s.on uses to tell apart requests with the same name, such as "place" or
        // "list".
        String q = "quick", h = "hire", c = "charter", m = "common";

        // ---- shared queries ----
        s.on(q, "configs", r -> o("id", 1, "maxPerSold", str(db.cfg("carConfig"), "maxPerSold"), "bizs", db.cfg("carConfig").get("bizs")));
        // Server clock in epoch milliseconds, as a string.
        s.on(q, "getTimestamp", r -> o("timestamp", String.valueOf(System.currentTimeMillis())));
        // Answers "0" for an unknown supplier; otherwise the supplier's own singleRefund value.
        s.on(q, "supportSingleRefund", r -> {
            JsonObject sup = db.find("suppliers", "supplierNo", r.s("supplierNo"));
            return sup == null ? "0" : str(sup, "singleRefund");
        });
        // Returns the whole orderRemarks table; the request's fields are not read.
        s.on("remark", "list", r -> Json.list(db.t("orderRemarks")));
        // Both notice requests give the same answer: the line's officialRemark, or an empty list.
        s.on(q, "query-announce-v2", r -> notices(db, r));
        s.on(q, "query-booking-notice", r -> notices(db, r));
        // Shared by intercity and hire: the line's refundRules list as seeded, in stored order.
        StubServer.Handler rulesV1 = r -> rules(line(db, r.need("lineNo")));
        s.on(q, "queryLineRefundRule", rulesV1);
        s.on(h, "queryLineRefundRule", rulesV1);
        // The endorse rule is the last refund rule, or null when the line has none.
        s.on(q, "queryLineRefundRuleV2", r -> {
            List<JsonObject> rl = rules(line(db, r.need("lineNo")));
            return o("refundRules", rl, "endorseRefundRule", rl.isEmpty() ? null : rl.get(rl.size() - 1));
        });
        // Picks the first rule, in stored order, whose window holds the minutes left before
        // departure; a rule without endMinute has no upper end. Rules [{start 0, end 60, fee 20},
        // {start 60, fee 10}] with 90 minutes left give 10%; no match gives a free refund.
        s.on(q, "queryCurrentRefundRule", r -> {
            JsonObject p = product(db, r.need("productNo"));
            // Negative once the departure has passed, so a rule starting at 0 no longer matches.
            long minutes = java.time.Duration.between(LocalDateTime.now(), departs(p)).toMinutes();
            JsonObject rule = rules(line(db, str(p, "lineNo"))).stream().filter(x -> minutes >= Json.num(x, "startMinute")
                    && (str(x, "endMinute") == null || minutes < Json.num(x, "endMinute"))).findFirst().orElse(null);
            // The last refund time is 30 minutes before departure, matching the products'
            // refundTime of "30".
            return o("currentFee", rule == null ? "0" : str(rule, "feePercent"), "currentRuleType", rule == null ? "FREE" : "RATE",
                    "currentRuleDes", rule == null ? "免费退票" : "退票收取" + str(rule, "feePercent") + "%手续费",
                    "lastRefundTime", departs(p).minusMinutes(30).format(TicketApi.DTS), "canEndorse", "1");
        });
        // Both popular-line requests return the same single block.
        s.on(q, "listPopularLine", r -> popular(db, r));
        s.on(q, "listAllPopularLine", r -> popular(db, r));

        // ---- intercity shifts ----
        s.on(q, "findLines", r -> {
            // Lists the departures of every matching quick line on one day, defaulting to today.
            String date = r.s("bookDate", Store.today(0));
            List<JsonObject> out = new ArrayList<>();
            // An empty or missing area number matches any area on that side.
            for (JsonObject l : lines(db, "quick", r.s("startCityNo"), r.s("targetCityNo")))
                if (areaOk(l, r.s("startAreaNo"), "departureAreaNo") && areaOk(l, r.s("targetAreaNo"), "arrivalAreaNo"))
                    out.addAll(products(db, l, date));
            // HH:mm strings compare like times, so this orders the shifts of all lines together by
            // departure.
            out.sort(Comparator.comparing(x -> str(x, "departureTime")));
            return out;
        });
        // Child support is advertised at a 0.5 discount, which matches the half price that "place"
        // charges for a child ticket.
        s.on(q, "getLine", r -> Json.with(product(db, r.need("productNo")), "supportChild", "1", "supportChildTicket", "1",
                "childPriceDiscount", "0.5", "supportInvoice", "1", "bizType", "CAR_INTERCITY"));
        // Other departures of the same line on the requested day (default: the product's own day);
        // products() has already dropped those that have left.
        s.on(q, "findEndorseShifts", r -> {
            JsonObject p = product(db, r.need("productNo"));
            return products(db, line(db, str(p, "lineNo")), r.s("departureDate", str(p, "departureDate"))).stream()
                    .filter(x -> !Json.eq(x, "productNo", str(p, "productNo"))).toList();
        });
        // level "0" while seats remain, "1" when sold out.
        s.on(q, "getCandidateStock", r -> {
            JsonObject p = product(db, r.need("productNo"));
            return o("stock", str(p, "stock"), "sold", str(p, "sold"), "level", Json.num(p, "stock") > 0 ? "0" : "1");
        });
        // Takes the line from lineNo, or from the line part of productNo; areaType "arrival"
        // selects the drop-off area, anything else the pick-up area.
        StubServer.Handler area = r -> {
            JsonObject l = r.s("lineNo") != null ? line(db, r.s("lineNo")) : line(db, str(product(db, r.need("productNo")), "lineNo"));
            boolean arrival = "arrival".equals(r.s("areaType"));
            return serviceArea(db, str(l, arrival ? "arrivalAreaNo" : "departureAreaNo"), arrival);
        };
        s.on(q, "findLineArea", area);
        s.on(h, "getLineArea", area);
        // Same answer as the area handler, but the line comes from an order, which order() first
        // checks belongs to the caller.
        s.on(q, "findOrderChangeArea", r -> {
            JsonObject order = order(db, "quickOrders", r);
            JsonObject l = line(db, str(order, "lineNo"));
            boolean arrival = "arrival".equals(r.s("areaType"));
            return serviceArea(db, str(l, arrival ? "arrivalAreaNo" : "departureAreaNo"), arrival);
        });
        // Intercity and hire share netLines; only the line kind differs.
        s.on(q, "lines", r -> netLines(db, "quick", r));
        s.on(h, "lines", r -> netLines(db, "hire", r));
        // Groups the departures of today and the next two days by date; the LinkedHashMap keeps
        // dates in the order they are first met, so a day that the first line no longer runs can
        // come after later days.
        s.on(q, "products", r -> {
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            for (JsonObject l : netLineList(db, "quick", r))
                for (int d = 0; d < 3; d++) for (JsonObject p : products(db, l, Store.today(d)))
                    byDay.computeIfAbsent(str(p, "departureDate"), k -> new ArrayList<>()).add(Json.with(p, "showPrice", str(p, "providerPrice"),
                            "delPrice", str(p, "deleteLinePrice"), "defaultSelect", "FALSE", "realName", "1", "date", str(p, "departureDate")));
            List<JsonObject> out = new ArrayList<>();
            // week is the ISO day number, 1 for Monday to 7 for Sunday.
            byDay.forEach((day, ps) -> out.add(o("departureDate", day, "week", LocalDate.parse(day).getDayOfWeek().getValue() + "", "shifts", ps)));
            return o("products", out);
        });
        // Uses the caller's intercity order with the greatest placeTime string; null when the
        // caller has none.
        s.on(q, "queryHistoryAddress", r -> {
            JsonObject last = db.where("quickOrders", x -> Json.eq(x, "userNo", r.userNo())).stream()
                    .max(Comparator.comparing(x -> str(x, "placeTime"))).orElse(null);
            // Orders store the pick-up coordinates under "formLatitude"/"formLongitude", so those
            // are the keys read here.
            return last == null ? null : o("fromAddress", o("address", str(last, "fromAddress"), "lat", str(last, "formLatitude"), "lng", str(last, "formLongitude")),
                    "toAddress", o("address", str(last, "toAddress"), "lat", str(last, "toLatitude"), "lng", str(last, "toLongitude")));
        });
        // Prices a shift and lays out its seats; child price is half the adult price.
        s.on(q, "query_price", r -> {
            JsonObject p = product(db, r.need("productNo"));
            double price = Json.num(p, "providerPrice");
            // rows of the car as the seat view draws them, each three cells long (it lays every row out as long as the first):
            // the driver (seat type 1), an aisle (type 3) and seat 1, then rows of three seats (type 2), the last one filled up with aisles
            List<List<JsonObject>> seats = new ArrayList<>();
            // Row 1 starts with the driver and an aisle, so it has room for only one passenger
            // seat.
            seats.add(new ArrayList<>(List.of(o("seatNo", "", "coordinate", "1,1", "seatType", "1", "canSold", "0"),
                    o("seatNo", "", "coordinate", "1,2", "seatType", "3", "canSold", "0"))));
            // Seats held by open orders are shown with canSold "0".
            List<String> taken = takenSeats(db, str(p, "productNo"));
            for (int i = 1; i <= Json.num(p, "seatNum"); i++) {
                // Seat 1 goes in row 1, column 3; seat i ≥ 2 goes in row (i+1)/3+1, column
                // (i-2)%3+1. With seatNum 7: row 1 = driver, aisle, 1; row 2 = 2, 3, 4; row 3 = 5,
                // 6, 7.
                int row = (i + 1) / 3 + 1, col = i == 1 ? 3 : (i - 2) % 3 + 1;
                // row grows by one every three seats, so at most one new row is needed per seat.
                if (seats.size() < row) seats.add(new ArrayList<>());
                seats.get(row - 1).add(o("seatNo", String.valueOf(i), "coordinate", row + "," + col, "seatType", "2",
                        "canSold", taken.contains(String.valueOf(i)) ? "0" : "1", "price", Json.money(price), "childPrice", Json.money(price / 2)));
            }
            // With seatNum 5 the last row holds only seat 5, so aisles are added at 3,2 and 3,3.
            List<JsonObject> last = seats.get(seats.size() - 1);
            while (last.size() < 3)
                last.add(o("seatNo", "", "coordinate", seats.size() + "," + (last.size() + 1), "seatType", "3", "canSold", "0"));
            return o("price", Json.money(price), "delPrice", str(p, "deleteLinePrice"), "childPrice", Json.money(price / 2),
                    "block", str(p, "block"), "chooseSeat", "1", "seatBitMap", seats, "serviceAreaPrice", "0.00", "serviceCharge", "0.00");
        });

        // ---- hire ----
        s.on(h, "checkCityOpen", r -> checkCity(db, "hire", r.need("departureCityNo")));
        // Intercity uses the same check as hire, but over quick lines.
        s.on(q, "checkCityOpen", r -> checkCity(db, "quick", r.need("departureCityNo")));
        // For a hire line the product number is the line number; minPrice is its cheapest vehicle.
        s.on(h, "findLinesMultiLine", r -> o("list", lines(db, "hire", r.s("startCityNo"), r.s("targetCityNo")).stream()
                .map(l -> Json.with(l, "minPrice", minVehicle(l), "hireable", "1", "productNo", str(l, "lineNo"),
                        "startAreaName", areaName(db, str(l, "departureAreaNo")), "endAreaName", areaName(db, str(l, "arrivalAreaNo")),
                        "startCityName", str(l, "departureCityName"), "targetCityName", str(l, "arrivalCityName"))).toList()));
        // Offers whole hours from 06:00 to 21:00 that start more than an hour from now. At 14:20
        // on the same day the first is 16:00, because 15:00 is before 15:20.
        s.on(h, "getAbleTimeMultiLine", r -> {
            List<String> times = new ArrayList<>();
            LocalDate day = LocalDate.parse(r.s("bookDate", Store.today(0)));
            for (int hr = 6; hr < 22; hr++) {
                LocalDateTime t = LocalDateTime.of(day, LocalTime.of(hr, 0));
                // A day that is already past, or hours within the next hour, give no times.
                if (t.isAfter(LocalDateTime.now().plusHours(1))) times.add(t.format(HM));
            }
            // the app's time picker reads the bookable hours and minutes, and the line's lead time (minutes)
            JsonElement nos = r.el("lineNos");
            // takeTime is read only when lineNos is a non-empty JSON array, from its first line; a
            // lineNos string gives null.
            JsonObject l = nos != null && nos.isJsonArray() && nos.getAsJsonArray().size() > 0 ? line(db, nos.getAsJsonArray().get(0).getAsString()) : null;
            // With no bookable hour left, the first hour is reported as "22", the end of the
            // window.
            String first = times.isEmpty() ? "22" : times.get(0).substring(0, 2);
            return o("bookDate", day.toString(), "times", times, "startHour", "6", "endHour", "22",
                    "hourStart", first, "hourEnd", "21", "miniteStart", "00", "miniteEnd", "59", "takeTime", l == null ? null : str(l, "takeTime"));
        });
        // One entry per vehicle of the selected lines on the booking day. Stock is the vehicle's
        // count minus the hire orders for it that day which are not closed. With count 3 and one
        // open order: stock 2, canSale "1"; with three: stock 0, canSale "0".
        StubServer.Handler capacities = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : hireLines(db, r))
                for (JsonObject v : Json.list(l.get("vehicles"))) {
                    // Unpaid orders count as used until refresh revokes them on expiry.
                    int used = db.where("hireOrders", x -> Json.eq(x, "capacityNo", str(v, "capacityNo")) && Json.eq(x, "departDate", r.s("bookDate", Store.today(0)))
                            && !closed(x)).size();
                    // The product number "lineNo-capacityNo@day" is what hire "place" and
                    // vehicle() parse back.
                    out.add(Json.with(v, "lineNo", str(l, "lineNo"), "lineName", str(l, "lineName"), "productNo", str(l, "lineNo") + "-" + str(v, "capacityNo") + "@" + r.s("bookDate", Store.today(0)),
                            "providerPrice", str(v, "price"), "showPrice", str(v, "price"), "stock", String.valueOf(Math.max(0, (int) Json.num(v, "count") - used)),
                            "sold", String.valueOf(used), "canSale", used < Json.num(v, "count") ? "1" : "0", "departureDate", r.s("bookDate", Store.today(0)),
                            "supplierNo", str(l, "supplierNo"), "supplierName", str(l, "supplierName"), "noticeCode", str(l, "noticeCode"),
                            "providerNo", str(l, "supplierNo"), "providerName", str(l, "supplierName"), "tripTime", str(l, "tripTime")));
                }
            return o("data", out);
        };
        s.on(h, "capacities", capacities);
        s.on(h, "capacitiesMultiLine", capacities);
        // One product per hire line, dated today, priced at its cheapest vehicle.
        s.on(h, "products", r -> o("products", netLineList(db, "hire", r).stream().map(l -> o("lineNo", str(l, "lineNo"),
                "productNo", str(l, "lineNo"), "showPrice", minVehicle(l), "departureDate", Store.today(0), "startHour", "6", "startMinute", "0",
                "endHour", "22", "endMinute", "0", "takeTime", str(l, "takeTime"), "tripTime", str(l, "tripTime"))).toList()));
        // vehicle() accepts a bare capacity number or a full hire product number.
        s.on(h, "query_price", r -> {
            JsonObject v = vehicle(db, r.any("productNo", "capacityNo"));
            return o("price", str(v, "price"), "productNo", r.s("productNo"), "serviceAreaPrice", "0.00",
                    "capacites", List.of(o("capacityNo", str(v, "capacityNo"), "price", str(v, "price"), "delPrice", str(v, "delPrice"), "block", "0")));
        });

        // ---- orders: intercity and hire ----
        s.on(q, "place", r -> {
            JsonObject u = r.user();
            JsonObject p = product(db, r.need("productNo"));
            if (!departs(p).isAfter(LocalDateTime.now())) throw new StubServer.Fail("0028", "班次已过预订时间");
            // A user may hold only one unpaid intercity order; an expired one stops counting
            // because closed() refreshes it first.
            if (hasOpen(db, "quickOrders", str(u, "userNo"))) throw new StubServer.Fail("0018", "您有未支付的订单，请先处理");
            List<JsonObject> tickets = Json.list(r.el("tickets"));
            // Without a tickets array, a single ticket is built from flat passenger fields, adult
            // by default.
            if (tickets.isEmpty()) tickets = List.of(o("passengerName", r.s("passengerName"), "passengerType", r.s("passengerType", "ADULT")));
            if (tickets.size() > Json.num(p, "stock")) throw new StubServer.Fail("0032", "余座不足");
            // Mutable list of held seats; adding to it as seats are given out also stops two
            // tickets in one request from taking the same seat.
            List<String> taken = takenSeats(db, str(p, "productNo"));
            JsonArray tks = new JsonArray();
            double total = 0;
            int next = 1;
            for (JsonObject t : tickets) {
                String seat = str(t, "seatNo");
                // A seat chosen by the caller that is already held fails the whole order before
                // anything is stored.
                if (seat != null && taken.contains(seat)) throw new StubServer.Fail("0032", "座位" + seat + "已售出");
                while (seat == null && taken.contains(String.valueOf(next))) next++;
                // An unchosen seat gets the lowest free number. With seats 1, 2 and 4 held, two
                // such tickets get 3 and then 5.
                if (seat == null) seat = String.valueOf(next++);
                taken.add(seat);
                // Passenger type "1" or "CHILD" pays half. At a price of 40, one adult and one
                // child make a total of 60.
                double price = "1".equals(str(t, "passengerType")) || "CHILD".equals(str(t, "passengerType")) ? Json.num(p, "providerPrice") / 2 : Json.num(p, "providerPrice");
                total += price;
                tks.add(o("ticketNo", db.next("QT"), "seatNo", seat, "amount", Json.money(price), "passengerName", str(t, "passengerName"),
                        "passengerType", str(t, "passengerType"), "passengerCardType", str(t, "passengerCardType"), "passengerCardNo", str(t, "passengerCardNo"),
                        "productNo", str(p, "productNo"), "departDate", str(p, "departureDate"), "departTime", str(p, "departureTime"), "state", "unpaid"));
            }
            JsonElement coupon = r.el("coupon");
            // The coupon comes from "coupon" or, failing that, "couponIds"; the discount is
            // subtracted from the total to give realAmount.
            double off = TicketApi.couponOff(db, str(u, "userNo"), coupon == null ? r.el("couponIds") : coupon, total);
            // The order expires 10 minutes after placing; refresh then revokes it, and its seats
            // are free again because takenSeats skips revoked tickets.
            JsonObject order = db.add("quickOrders", o("orderNo", db.next("Q"), "userNo", str(u, "userNo"), "productNo", str(p, "productNo"),
                    "lineNo", str(p, "lineNo"), "state", "unpaid", "placeTime", Store.now(), "expireTime", LocalDateTime.now().plusMinutes(10).format(TicketApi.DTS),
                    "departDate", str(p, "departureDate"), "departTime", str(p, "departureTime"), "fromCityName", str(p, "departureCityName"),
                    "toCityName", str(p, "arrivalCityName"), "fromAddress", r.s("fromAddress", str(p, "departureServiceAreaName")),
                    "toAddress", r.s("toAddress", str(p, "arrivalServiceAreaName")), "formLatitude", r.s("fromLatitude"), "formLongitude", r.s("fromLongitude"),
                    "toLatitude", r.s("toLatitude"), "toLongitude", r.s("toLongitude"), "contactPhone", r.s("contactPhone", str(u, "phone")),
                    "contactName", r.s("contactName"), "passengerNum", String.valueOf(tks.size()), "amount", Json.money(total),
                    "disAmount", Json.money(off), "realAmount", Json.money(total - off), "tickets", tks, "bizTypeCode", r.s("bizTypeCode", "CAR_INTERCITY"),
                    "supplierNo", str(p, "supplierNo"), "supplierName", str(p, "supplierName"), "providerName", str(p, "providerName"),
                    "servicePackageNo", r.s("servicePackageNo")));
            // The app receives the order number, the amount to pay and the expiry time.
            return created(order, r);
        });
        // A hire order books whole vehicles, one per ticket, for one day.
        s.on(h, "place", r -> {
            JsonObject u = r.user();
            List<JsonObject> tickets = Json.list(r.el("tickets"));
            if (tickets.isEmpty()) throw new StubServer.Fail("0032", "请选择车型");
            if (hasOpen(db, "hireOrders", str(u, "userNo"))) throw new StubServer.Fail("0018", "您有未支付的订单，请先处理");
            double total = 0;
            JsonArray tks = new JsonArray();
            // a hire product is one vehicle of a line on one day (lineNo-capacityNo@day); the app sends the time range alone
            String pno = r.s("productNo", "");
            // The day comes from a product number after '@'; otherwise it is the first 10
            // characters of departTime (or of now).
            String day = pno.contains("@") ? pno.substring(pno.indexOf('@') + 1) : r.s("departTime", Store.now()).substring(0, 10);
            for (JsonObject t : tickets) {
                JsonObject v = vehicle(db, str(t, "capacityNo"));
                // Counts the orders for this vehicle on that day that are not closed; once count
                // is reached the vehicle is full (0032).
                int used = db.where("hireOrders", x -> Json.eq(x, "capacityNo", str(v, "capacityNo")) && Json.eq(x, "departDate", day) && !closed(x)).size();
                if (used >= Json.num(v, "count")) throw new StubServer.Fail("0032", "该车型已约满");
                total += Json.num(v, "price");
                tks.add(o("ticketNo", db.next("HT"), "capacityNo", str(v, "capacityNo"), "amount", str(v, "price"), "vehicleType", str(v, "vehicleModel"),
                        "vehicleLevel", str(v, "vehicleLevel"), "vehicleSeatNum", str(v, "vehicleSeat"), "vehicleNo", "", "state", "unpaid"));
            }
            double off = TicketApi.couponOff(db, str(u, "userNo"), r.el("coupon"), total);
            // The line is the product number up to its first '-'; a bare line number is used as it
            // is.
            JsonObject hl = line(db, pno.contains("-") ? pno.substring(0, pno.indexOf('-')) : pno);
            // The order records only the first ticket's capacityNo, which is what later capacity
            // counts match on.
            JsonObject order = db.add("hireOrders", o("orderNo", db.next("H"), "userNo", str(u, "userNo"), "productNo", r.s("productNo"),
                    "capacityNo", str(tks.get(0).getAsJsonObject(), "capacityNo"), "state", "unpaid", "placeTime", Store.now(), "createTime", Store.now(),
                    "expireTime", LocalDateTime.now().plusMinutes(10).format(TicketApi.DTS), "departDate", day, "departTime", r.s("departTime"),
                    "lineNo", str(hl, "lineNo"), "fromCityName", str(hl, "departureCityName"), "toCityName", str(hl, "arrivalCityName"),
                    "supplierName", str(hl, "supplierName"), "providerName", str(hl, "supplierName"),
                    "fromAreaName", areaName(db, str(hl, "departureAreaNo")), "toAreaName", areaName(db, str(hl, "arrivalAreaNo")),
                    "fromAddress", r.s("fromAddress"), "fromLatitude", r.s("fromLatitude"), "fromLongitude", r.s("fromLongitude"),
                    "toAddress", r.s("toAddress"), "toLatitude", r.s("toLatitude"), "toLongitude", r.s("toLongitude"),
                    "contactPhone", r.s("contactPhone", str(u, "phone")), "passengerNum", String.valueOf(tks.size()), "amount", Json.money(total),
                    "disAmount", Json.money(off), "realAmount", Json.money(total - off), "payAmount", Json.money(total - off), "tickets", tks,
                    "vehicles", List.of()));
            // Same reply shape as intercity "place".
            return created(order, r);
        });
        // Lists go through shown, so the app sees the mapped state codes.
        s.on(q, "list", r -> shown(listOrders(db, "quickOrders", r)));
        // A bizNo containing "CHARTER" lists charter orders on the hire area.
        s.on(h, "list", r -> {
            String biz = r.s("bizNo", "");
            return shown(listOrders(db, biz.contains("CHARTER") ? "charterOrders" : "hireOrders", r));
        });
        // canEndorse is "1" only for a paid order whose departure is still ahead.
        s.on(q, "detail", r -> {
            JsonObject order = order(db, "quickOrders", r);
            // departDate and departTime are stored separately and joined here to parse the
            // departure.
            boolean ahead = LocalDateTime.parse(str(order, "departDate") + " " + str(order, "departTime"), TicketApi.DT).isAfter(LocalDateTime.now());
            return shown(Json.with(order, "serverTime", Store.now(), "vehicles", car(db, order),
                    "canEndorse", "paid".equals(str(order, "state")) && ahead ? "1" : "0"));
        });
        // the hire detail's service line: the app's customer service number (the home configuration's serviceTels)
        s.on(h, "detail", r -> shown(Json.with(order(db, "hireOrders", r), "serverTime", Store.now(),
                "servicePhoneNum", str(Json.list(db.cfg("homeConfig").get("serviceTels")).get(0), "telNo"))));
        // Registers the same four handlers for intercity and hire; each closure keeps its own
        // table.
        for (String a : new String[]{q, h}) {
            String table = a.equals(q) ? "quickOrders" : "hireOrders";
            // Only unpaid orders can be cancelled (0030 otherwise); paid orders go through refund.
            s.on(a, "cancel", r -> {
                JsonObject order = order(db, table, r);
                if (!"unpaid".equals(str(order, "state"))) throw new StubServer.Fail("0030", "订单已支付，请申请退票");
                closeOrder(order, "revoked");
                // Intercity cancellations are logged per user and day, and "limit" counts them.
                if (a.equals(q)) db.add("cancels", o("userNo", r.userNo(), "day", Store.today(0)));
                return null;
            });
            // Looks the order up in any table; deleting only sets a flag that listOrders filters
            // on, and unpaid orders cannot be deleted (0031).
            s.on(a, "del", r -> {
                JsonObject order = anyOwnOrder(db, r);
                if ("unpaid".equals(str(order, "state"))) throw new StubServer.Fail("0031", "待支付订单不能删除");
                order.addProperty("deleted", "true");
                return null;
            });
            // Intercity orders store form* keys and hire orders from* keys, so both spellings are
            // passed to TicketApi.first.
            s.on(a, "passengerPosition", r -> {
                JsonObject order = order(db, table, r);
                return List.of(o("orderNo", str(order, "orderNo"), "fromAddress", str(order, "fromAddress"), "toAddress", str(order, "toAddress"),
                        "fromLatitude", TicketApi.first(order, "fromLatitude", "formLatitude"), "fromLongitude", TicketApi.first(order, "fromLongitude", "formLongitude"),
                        "toLatitude", str(order, "toLatitude"), "toLongitude", str(order, "toLongitude"), "selfed", "TRUE"));
            });
            // Uses the first car of the order; without a driver the call fails with 0033. The
            // location is "longitude,latitude".
            s.on(a, "getOrderTicketDriverLocation", r -> {
                JsonObject order = order(db, table, r);
                List<JsonObject> cars = car(db, order);
                JsonObject d = cars.isEmpty() ? null : db.find("drivers", "driverNo", str(cars.get(0), "driverNo"));
                if (d == null) throw new StubServer.Fail("0033", "司机尚未派单");
                return o("driverNo", str(d, "driverNo"), "location", str(d, "longitude") + "," + str(d, "latitude"));
            });
        }
        // Intercity and hire share refundPrice and refund; only the table differs.
        s.on(q, "refund_price", r -> refundPrice(db, order(db, "quickOrders", r), r.s("ticketNo")));
        s.on(h, "queryRefundByCar", r -> refundPrice(db, order(db, "hireOrders", r), r.s("ticketNo")));
        s.on(q, "refund", r -> refund(db, order(db, "quickOrders", r), r.s("ticketNo")));
        s.on(h, "refundByCar", r -> refund(db, order(db, "hireOrders", r), r.s("ticketNo")));
        // surplusCount never goes below zero: with a maximum of 3 and 5 cancellations today it is
        // 0.
        s.on(q, "limit", r -> {
            int max = (int) Json.num(db.cfg("carConfig"), "cancelCountMax");
            int done = db.where("cancels", x -> Json.eq(x, "userNo", r.userNo()) && Json.eq(x, "day", Store.today(0))).size();
            return o("payLimit", "10", "cancelCountMax", String.valueOf(max), "canceledCount", String.valueOf(done),
                    "surplusCount", String.valueOf(Math.max(0, max - done)));
        });
        // Changes only the addresses and coordinates that are sent, under the same keys "place"
        // stored them.
        s.on(q, "change_order_info", r -> {
            JsonObject order = order(db, "quickOrders", r);
            if (r.s("upAddress") != null) order.addProperty("fromAddress", r.s("upAddress"));
            if (r.s("upLat") != null) order.addProperty("formLatitude", r.s("upLat"));
            if (r.s("upLng") != null) order.addProperty("formLongitude", r.s("upLng"));
            if (r.s("downAddress") != null) order.addProperty("toAddress", r.s("downAddress"));
            if (r.s("downLat") != null) order.addProperty("toLatitude", r.s("downLat"));
            if (r.s("downLng") != null) order.addProperty("toLongitude", r.s("downLng"));
            return null;
        });
        // Moves paid tickets to another departure; unpaid orders fail with 0034.
        s.on(q, "endorse", r -> {
            JsonObject order = order(db, "quickOrders", r);
            if (!"paid".equals(str(order, "state"))) throw new StubServer.Fail("0034", "未支付的订单不能改签");
            // the app names the new shift per ticket: tickets [{ticketNo, productNo}]
            List<JsonObject> moved = Json.list(r.el("tickets"));
            // The new shift is the request's productNo, or else the first listed ticket's
            // productNo.
            JsonObject p = product(db, r.s("productNo", moved.isEmpty() ? null : str(moved.get(0), "productNo")));
            if (!departs(p).isAfter(LocalDateTime.now())) throw new StubServer.Fail("0028", "班次已过预订时间");
            // Without a tickets list, every ticket of the order moves.
            List<JsonObject> tks = Json.list(order.get("tickets")).stream().filter(t -> moved.isEmpty()
                    || moved.stream().anyMatch(x -> Json.eq(x, "ticketNo", str(t, "ticketNo")))).toList();
            if (Json.num(p, "stock") < tks.size()) throw new StubServer.Fail("0032", "余座不足");
            // The order's own shift changes only when all of its tickets move; after a partial
            // move it keeps the old one.
            if (tks.size() == Json.list(order.get("tickets")).size()) {
                order.addProperty("productNo", str(p, "productNo"));
                order.addProperty("departDate", str(p, "departureDate"));
                order.addProperty("departTime", str(p, "departureTime"));
            }
            // Moved tickets take the lowest free seats of the new shift; their old seats are freed
            // because their productNo no longer matches the old shift.
            List<String> taken = takenSeats(db, str(p, "productNo"));
            for (JsonObject t : tks) {
                int n = 1;
                while (taken.contains(String.valueOf(n))) n++;
                String seat = String.valueOf(n);
                taken.add(seat);
                t.addProperty("seatNo", seat);
                t.addProperty("productNo", str(p, "productNo"));
                t.addProperty("departDate", str(p, "departureDate"));
                t.addProperty("departTime", str(p, "departureTime"));
                t.addProperty("changeTime", Store.now());
            }
            return null;
        });
        // Searches only the caller's intercity tickets; the code is the ticket number, as shown
        // gives it.
        s.on(q, "checkTicket", r -> {
            for (JsonObject order : db.where("quickOrders", x -> Json.eq(x, "userNo", r.userNo())))
                for (JsonObject t : Json.list(order.get("tickets")))
                    if (Json.eq(t, "ticketNo", r.s("ticketCode"))) {
                        // Only a paid ticket can be checked; once checked its state is "checked",
                        // so a second check fails with 0035.
                        if (!"paid".equals(str(t, "state"))) throw new StubServer.Fail("0035", "车票不可核验");
                        t.addProperty("state", "checked");
                        return null;
                    }
            throw new StubServer.Fail("0404", "车票不存在");
        });
        s.on(q, "latest_trip", r -> {
            JsonObject u = r.userOrNull();
            // A caller who is not logged in gets an empty list instead of an error.
            if (u == null) return List.of();
            // Lists every paid intercity order of the user, each with state PRE_DEPART and the
            // first car that car() finds.
            return db.where("quickOrders", x -> Json.eq(x, "userNo", str(u, "userNo")) && "paid".equals(str(x, "state"))).stream()
                    .map(x -> o("orderNo", str(x, "orderNo"), "departureDate", str(x, "departDate"), "departureTime", str(x, "departTime"),
                            "upAddress", str(x, "fromAddress"), "downAddress", str(x, "toAddress"), "state", "PRE_DEPART",
                            "upRegionName", str(x, "fromCityName"), "downRegionName", str(x, "toCityName"), "supportTicketCodeCheck", "1",
                            "driverNo", car(db, x).stream().map(v -> str(v, "driverNo")).findFirst().orElse(null), "vehicleNo", car(db, x).stream().map(v -> str(v, "vehicleNo")).findFirst().orElse(null),
                            "seatNos", Json.list(x.get("tickets")).stream().map(t -> str(t, "seatNo")).toList())).toList();
        });

        // ---- handy bus stations ----
        s.on("handy", "findStartCitySites", r -> sites(db, r.s("startCityNo"), "departureAreaNo", null, s.baseUrl()));
        // Arrival sites of handy lines leaving the start city, grouped by the arrival area's city.
        s.on("handy", "findTargetCitySites", r -> sites(db, null, "arrivalAreaNo", r.s("startCityNo"), s.baseUrl()));
        // Lists the departure area's points, then the arrival area's, numbering sort from 1
        // straight across both. With 2 and 3 points, sorts 1–2 can be boarded and 3–5 are for
        // getting off.
        s.on("handy", "getLineAreas", r -> {
            JsonObject l = r.s("lineNo") != null ? line(db, r.s("lineNo")) : line(db, str(product(db, r.need("productNo")), "lineNo"));
            List<JsonObject> out = new ArrayList<>();
            int i = 0;
            for (String key : new String[]{"departureAreaNo", "arrivalAreaNo"})
                for (JsonObject pt : Json.list(db.get("carAreas", "areaNo", str(l, key)).get("points")))
                    out.add(o("siteNo", str(pt, "siteNo"), "siteName", str(pt, "name"), "address", str(pt, "address"), "latitude", str(pt, "lat"),
                            "longitude", str(pt, "lng"), "sort", String.valueOf(++i), "areaNo", str(l, key),
                            "canUp", key.startsWith("departure") ? "1" : "0", "canDown", key.startsWith("arrival") ? "1" : "0", "canChoose", "1"));
            return out;
        });
        // Returns the first point in any area whose siteNo matches; 0404 when none does.
        s.on("handy", "siteInfo", r -> {
            for (JsonObject a : Json.list(db.t("carAreas")))
                for (JsonObject pt : Json.list(a.get("points")))
                    if (Json.eq(pt, "siteNo", r.s("siteNo")))
                        return o("siteName", str(pt, "name"), "siteAlis", str(pt, "name"), "serviceAreaNo", str(a, "areaNo"),
                                "lat", str(pt, "lat"), "lng", str(pt, "lng"), "siteAddress", str(pt, "address"), "scenePicture", scenePicture(s.baseUrl(), pt));
            throw new StubServer.Fail("0404", "站点不存在");
        });
        // ---- handy bus site pictures: each site's scene picture (seed scenePicture, a file under pictures/) served at its URL ----
        for (JsonObject a : Json.list(db.t("carAreas")))
            for (JsonObject pt : Json.list(a.get("points")))
                if (str(pt, "scenePicture") != null) s.on("legacy", "pictures/" + str(pt, "scenePicture"), r -> {
                    // One route per site that has a picture when register runs; the file is read
                    // from the class path on every request, and a missing file answers 404.
                    try (java.io.InputStream in = CarApi.class.getResourceAsStream("/stubserver/pictures/" + str(pt, "scenePicture"))) {
                        if (in == null) throw new StubServer.Fail("404", "unknown path " + r.path);
                        return in.readAllBytes();
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                });

        // ---- charter ----
        s.on(c, "cities", r -> db.where("carCities", x -> !db.where("charterProducts", p -> Json.eq(p, "cityNo", str(x, "cityNo"))).isEmpty())
                .stream().map(CarApi::cityResult).toList());
        // The nearest car city over all cities, not only charter ones; missing coordinates count
        // as 0.
        s.on(c, "getLocationCity", r -> cityResult(TicketApi.nearest(Json.list(db.t("carCities")), r.d("latitude", 0), r.d("longitude", 0))));
        // Line-type charter products, in one city when departureCityNo or cityNo is given.
        s.on(c, "line_products", r -> {
            String cityNo = r.any("departureCityNo", "cityNo");
            return db.where("charterProducts", p -> "line".equals(str(p, "productType")) && (cityNo == null || Json.eq(p, "cityNo", cityNo)));
        });
        // The product with empty contents and pictures.
        s.on(c, "line_product", r -> Json.with(db.get("charterProducts", "productNo", r.need("productNo")), "contents", List.of(), "pics", List.of()));
        s.on(c, "line_capacities", r -> Json.list(db.get("charterProducts", "productNo", r.need("productNo")).get("capacities")));
        // Shared by line_config and day_open. The city is the product's, or else the request's;
        // the area is the first seeded area of that city, or null. The rest of the booking window
        // is fixed.
        StubServer.Handler config = r -> {
            JsonObject p = r.s("productNo") != null ? db.find("charterProducts", "productNo", r.s("productNo")) : null;
            String cityNo = p != null ? str(p, "cityNo") : r.any("departureCityNo", "cityNo");
            JsonObject city = db.find("carCities", "cityNo", cityNo);
            JsonObject a = db.where("carAreas", x -> Json.eq(x, "cityNo", cityNo)).stream().findFirst().orElse(null);
            // saleable when either the product or the city is found.
            return o("saleable", p != null || city != null ? "1" : "0", "cityName", str(city, "cityName"), "preSalePeriod", "30",
                    "initDays", "1", "earliestDate", Store.today(1), "earliestTime", "08:00", "startHour", "6", "startMinute", "0",
                    "endHour", "20", "endMinute", "0", "haveFullDay", "1", "minUseDays", "1", "freeCancel", "1", "refundFee", "0",
                    "area", a == null ? null : o("areaNo", str(a, "areaNo"), "lat", str(a, "lat"), "lng", str(a, "lng"), "fence", List.of(), "points", a.get("points")));
        };
        s.on(c, "line_config", config);
        s.on(c, "day_open", config);
        // Day-type charter products with their vehicles as models; a vehicle with more than 9
        // seats is a "bus", so 12 seats give "bus" and 7 give "car".
        StubServer.Handler dayProducts = r -> o("data", db.where("charterProducts", p -> "day".equals(str(p, "productType"))
                && (r.any("departureCityNo", "cityNo") == null || Json.eq(p, "cityNo", r.any("departureCityNo", "cityNo")))).stream().map(p -> o("productName", str(p, "productName"),
                "productDes", str(p, "productDes"), "vehicleModels", Json.list(p.get("capacities")).stream().map(v -> o("modelNo", str(v, "capacityNo"),
                        "modelName", str(v, "brandModel"), "seatNum", str(v, "seat"), "bottomPrice", str(v, "price"),
                        "bottomTotalPrice", str(v, "price"), "bottomLuggageNum", str(v, "maxLuggage"), "brandModelDes", str(v, "capacityType"), "type", Json.num(v, "seat") > 9 ? "bus" : "car",
                        "capacities", List.of(Json.with(v, "productNo", str(p, "productNo"), "totalPrice", str(v, "price"), "seatNum", str(v, "seat"),
                                "passengerNum", str(v, "maxPassenger"), "luggageNum", str(v, "maxLuggage"), "supplierName", "蜀运出行")))).toList())).toList());
        s.on(c, "day_products", dayProducts);
        s.on(c, "queryCharterDayProductPkg", dayProducts);
        // Price per day times the days used; useDays below 1 counts as 1. At 300 per day, 2 days
        // cost 600.
        s.on(c, "query_price", r -> {
            JsonObject v = charterCapacity(db, r);
            int days = Math.max(1, r.i("useDays", 1));
            JsonObject p = db.get("charterProducts", "productNo", r.need("productNo"));
            return o("amount", Json.money(Json.num(v, "price") * days), "canCancel", str(p, "cancelFee"), "freeCancel", str(p, "freeCancel"));
        });
        // Charter places no check on earlier unpaid orders and no coupon; the order expires after
        // 15 minutes.
        s.on(c, "place", r -> {
            JsonObject u = r.user();
            JsonObject p = db.get("charterProducts", "productNo", r.need("productNo"));
            JsonObject v = charterCapacity(db, r);
            int days = Math.max(1, r.i("useDays", 1));
            double total = Json.num(v, "price") * days;
            JsonObject order = db.add("charterOrders", o("orderNo", db.next("C"), "userNo", str(u, "userNo"), "productNo", str(p, "productNo"),
                    "productName", str(p, "productName"), "productType", str(p, "productType"), "charterName", str(p, "cityName"),
                    "capacityNo", str(v, "capacityNo"), "capacityDesp", str(v, "brandModel"), "useDays", String.valueOf(days),
                    "departDate", r.s("departureDate", Store.today(1)), "departTime", r.s("departureTime"),
                    "arrivalDate", LocalDate.parse(r.s("departureDate", Store.today(1))).plusDays(days - 1) + " 23:59:59", "fromAddress", r.s("departureAddress"),
                    "fromLatitude", r.s("departureLatitude"), "fromLongitude", r.s("departureLongitude"), "contactName", r.s("contactName"),
                    "contactPhone", r.s("contactPhone", str(u, "phone")), "totalPrice", Json.money(total), "realAmount", Json.money(total),
                    "state", "unpaid", "stateDes", "待支付", "placeTime", Store.now(),
                    "expireTime", LocalDateTime.now().plusMinutes(15).format(TicketApi.DTS), "canCancel", "1", "cancelFee", str(p, "cancelFee")));
            // free to cancel until the product's freeCancel minutes before the use time
            order.addProperty("freeCancelDate", LocalDateTime.parse(str(order, "departDate") + "T" + str(order, "departTime"))
                    .minusMinutes((long) Json.num(p, "freeCancel")).format(TicketApi.DTS));
            // The reply carries the order number and total price.
            return o("orderNo", str(order, "orderNo"), "totalPrice", str(order, "totalPrice"));
        });
        // Only paid charter orders are priced (0036 otherwise).
        s.on(c, "refund_price", r -> {
            JsonObject order = order(db, "charterOrders", r);
            if (!"paid".equals(str(order, "state"))) throw new StubServer.Fail("0036", "订单未支付");
            // free until its freeCancelDate, then its cancelFee
            double fee = LocalDateTime.now().isAfter(LocalDateTime.parse(str(order, "freeCancelDate"), TicketApi.DTS)) ? Json.num(order, "cancelFee") : 0;
            return o("refundFee", Json.money(fee), "refundPrice", Json.money(Json.num(order, "realAmount") - fee), "refundDis", "0.00");
        });
        // Serves as cancel for an unpaid order and as refund for a paid one; any other state fails
        // with 0036. No fee is recorded.
        s.on(c, "refund", r -> {
            JsonObject order = order(db, "charterOrders", r);
            if ("unpaid".equals(str(order, "state"))) {
                closeOrder(order, "revoked");
                order.addProperty("stateDes", "已取消");
                return null;
            }
            if (!"paid".equals(str(order, "state"))) throw new StubServer.Fail("0036", "当前状态不能退款");
            closeOrder(order, "refunded");
            order.addProperty("stateDes", "已退款");
            return null;
        });
        // Only unpaid orders (0030 otherwise).
        s.on(c, "cancel", r -> {
            JsonObject order = order(db, "charterOrders", r);
            if (!"unpaid".equals(str(order, "state"))) throw new StubServer.Fail("0030", "订单已支付，请申请退款");
            closeOrder(order, "revoked");
            return null;
        });
        // The common area's list and detail read only charter orders.
        s.on(c, "list", r -> shown(listOrders(db, "charterOrders", r)));
        s.on(c, "detail", r -> shown(Json.with(order(db, "charterOrders", r), "serverTime", Store.now())));
        // Returns the stored state (unpaid, paid, ...) without shown's mapping.
        s.on(c, "presently", r -> o("state", str(order(db, "charterOrders", r), "state")));
        // The product's capacities as its price rules.
        s.on(c, "price_rule", r -> Json.list(db.get("charterProducts", "productNo", r.need("productNo")).get("capacities")));
        // Unlike the common area's del, this also deletes unpaid orders.
        s.on(c, "del", r -> {
            anyOwnOrder(db, r).addProperty("deleted", "true");
            return null;
        });
        s.on(m, "list", r -> shown(listOrders(db, "charterOrders", r)));
        s.on(m, "detail", r -> shown(Json.with(order(db, "charterOrders", r), "serverTime", Store.now())));
        // Same rule as the intercity and hire del: unpaid orders are refused.
        s.on(m, "del", r -> {
            JsonObject order = anyOwnOrder(db, r);
            if ("unpaid".equals(str(order, "state"))) throw new StubServer.Fail("0031", "待支付订单不能删除");
            order.addProperty("deleted", "true");
            return null;
        });
    }

    // ---- cities ----

    private static void cities(StubServer s, Store db, String a) {
        // "handy" has no lines of its own here and uses the quick lines.
        String kind = a.equals("hire") ? "hire" : "quick";
        StubServer.Handler starts = r -> citiesOf(db, kind, "departureCityNo", null);
        StubServer.Handler targets = r -> citiesOf(db, kind, "arrivalCityNo", r.s("startCityNo"));
        s.on(a, "findStartCities", starts);
        s.on(a, "findStartCitiesV2", starts);
        s.on(a, "findTargetCities", targets);
        s.on(a, "findTargetCitiesV2", targets);
        // The nearest of the cities that have a departing line of this kind.
        s.on(a, "getLocationCity", r -> cityResult(TicketApi.nearest(citiesOf(db, kind, "departureCityNo", null), r.d("latitude", 0), r.d("longitude", 0))));
    }

    /**
     * Lists each city that has at least one line of this kind on the given side, with its distinct
     * service areas on that side as stations. fromCity limits the lines to those leaving it; null
     * or empty means any.
     */
    private static List<JsonObject> citiesOf(Store db, String kind, String key, String fromCity) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.list(db.t("carCities"))) {
            List<JsonObject> ls = db.where("carLines", l -> kind.equals(str(l, "kind")) && Json.eq(l, key, str(c, "cityNo"))
                    && (fromCity == null || fromCity.isEmpty() || Json.eq(l, "departureCityNo", fromCity)));
            if (ls.isEmpty()) continue;
            List<JsonObject> stations = new ArrayList<>();
            for (JsonObject l : ls) {
                JsonObject ar = db.find("carAreas", "areaNo", str(l, key.startsWith("departure") ? "departureAreaNo" : "arrivalAreaNo"));
                // An area used by several lines is listed once.
                if (ar != null && stations.stream().noneMatch(x -> Json.eq(x, "serviceAreaNo", str(ar, "areaNo"))))
                    stations.add(o("cityNo", str(c, "cityNo"), "cityName", str(c, "cityName"), "serviceAreaNo", str(ar, "areaNo"), "areaName", str(ar, "name")));
            }
            out.add(Json.with(c, "stations", stations));
        }
        return out;
    }

    /**
     * regionName repeats the city name and open is always "1".
     */
    private static JsonObject cityResult(JsonObject c) {
        return o("cityNo", str(c, "cityNo"), "cityName", str(c, "cityName"), "shortName", str(c, "shortEnName"), "enName", str(c, "enName"),
                "regionNo", str(c, "regionNo"), "regionName", str(c, "cityName"), "open", "1");
    }

    /**
     * saleable when the city has at least one line of this kind leaving it; areas lists the
     * pick-up area of each such line.
     */
    private static JsonObject checkCity(Store db, String kind, String cityNo) {
        JsonObject c = db.find("carCities", "cityNo", cityNo);
        List<JsonObject> ls = db.where("carLines", l -> kind.equals(str(l, "kind")) && Json.eq(l, "departureCityNo", cityNo));
        List<JsonObject> areas = new ArrayList<>();
        for (JsonObject l : ls) {
            JsonObject a = db.find("carAreas", "areaNo", str(l, "departureAreaNo"));
            if (a != null) areas.add(o("areaNo", str(a, "areaNo"), "lat", str(a, "lat"), "lng", str(a, "lng"), "lineCode", str(l, "lineNo"),
                    "fence", List.of(), "points", a.get("points")));
        }
        return o("cityName", str(c, "cityName"), "saleable", ls.isEmpty() ? "0" : "1", "areas", areas);
    }

    // ---- lines and products ----

    private static List<JsonObject> lines(Store db, String kind, String from, String to) {
        // A null or empty city number matches any city.
        return db.where("carLines", l -> kind.equals(str(l, "kind")) && (from == null || from.isEmpty() || Json.eq(l, "departureCityNo", from))
                && (to == null || to.isEmpty() || Json.eq(l, "arrivalCityNo", to)));
    }

    /**
     * Selects lines by lineNos text, else the line in front of the first '-' of productNo, else
     * all hire lines.
     */
    private static List<JsonObject> hireLines(Store db, Req r) {
        String nos = r.s("lineNos");
        if (nos != null && !nos.isEmpty()) return db.where("carLines", l -> nos.contains(str(l, "lineNo")));
        if (r.s("productNo") != null) return List.of(line(db, r.s("productNo").split("-")[0]));
        return lines(db, "hire", null, null);
    }

    /**
     * lineNos is matched as text containing the line number; null or empty keeps all lines between
     * the cities.
     */
    private static List<JsonObject> netLineList(Store db, String kind, Req r) {
        String nos = r.s("lineNos");
        return lines(db, kind, r.s("departureCityNo"), r.s("arrivalCityNo")).stream()
                .filter(l -> nos == null || nos.isEmpty() || nos.contains(str(l, "lineNo"))).toList();
    }

    private static JsonObject netLines(Store db, String kind, Req r) {
        return o("lines", netLineList(db, kind, r).stream().map(l -> o("lineNo", str(l, "lineNo"), "realName", "1", "noticeCode", str(l, "noticeCode"),
                "departureAreas", List.of(area(db, str(l, "departureAreaNo"))), "arrivalAreas", List.of(area(db, str(l, "arrivalAreaNo"))))).toList());
    }

    /**
     * The area with its centre, an empty fence and its fixed points.
     */
    private static JsonObject area(Store db, String areaNo) {
        JsonObject a = db.get("carAreas", "areaNo", areaNo);
        return o("areaNo", areaNo, "lat", str(a, "lat"), "lng", str(a, "lng"), "fence", List.of(), "points", a.get("points"));
    }

    private static String areaName(Store db, String areaNo) {
        return str(db.find("carAreas", "areaNo", areaNo), "name");
    }

    /**
     * No area asked for (null or empty) accepts the line.
     */
    private static boolean areaOk(JsonObject l, String areaNo, String key) {
        return areaNo == null || areaNo.isEmpty() || Json.eq(l, key, areaNo);
    }

    static JsonObject line(Store db, String lineNo) {
        return db.get("carLines", "lineNo", lineNo);
    }

    /** The departures of a line on a day that are still ahead, with the seats its open orders leave. */
    private static List<JsonObject> products(Store db, JsonObject l, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement dep : l.getAsJsonArray("departs")) {
            LocalDateTime t = LocalDateTime.of(LocalDate.parse(date), LocalTime.parse(dep.getAsString()));
            if (t.isAfter(LocalDateTime.now())) out.add(product(db, str(l, "lineNo") + "-" + t.format(STAMP)));
        }
        return out;
    }

    /** A product number is the line's number and its departure (yyyyMMddHHmm). */
    static JsonObject product(Store db, String productNo) {
        int dash = productNo.lastIndexOf('-');
        if (dash < 0) throw new StubServer.Fail("0404", "班次不存在");
        JsonObject l = line(db, productNo.substring(0, dash));
        LocalDateTime t;
        try {
            t = LocalDateTime.parse(productNo.substring(dash + 1), STAMP);
        } catch (RuntimeException e) {
            throw new StubServer.Fail("0404", "班次不存在");
        }
        // Stock is seats minus held seats, never negative; block and seat report the same value.
        int seats = (int) Json.num(l, "seatNum");
        int sold = takenSeats(db, productNo).size();
        int stock = Math.max(0, seats - sold);
        // takeTime is the departure minus the line's takeTime minutes: 08:30 with 40 gives 07:50.
        return o("productNo", productNo, "lineNo", str(l, "lineNo"), "lineName", str(l, "lineName"), "departureDate", t.format(D),
                "departureTime", t.format(HM), "departureCityNo", str(l, "departureCityNo"), "departureCityName", str(l, "departureCityName"),
                "arrivalCityNo", str(l, "arrivalCityNo"), "arrivalCityName", str(l, "arrivalCityName"),
                "departureRegionNo", str(l, "departureAreaNo"), "arrivalRegionNo", str(l, "arrivalAreaNo"),
                "departureServiceAreaName", areaName(db, str(l, "departureAreaNo")), "arrivalServiceAreaName", areaName(db, str(l, "arrivalAreaNo")),
                "providerPrice", str(l, "providerPrice"), "fullPrice", str(l, "providerPrice"), "deleteLinePrice", str(l, "deleteLinePrice"),
                "takeTime", t.minusMinutes((long) Json.num(l, "takeTime")).format(HM), "tripTime", str(l, "tripTime"), "seatNum", String.valueOf(seats), "seat", String.valueOf(stock),
                "stock", String.valueOf(stock), "sold", String.valueOf(sold), "block", String.valueOf(stock), "lock", "0", "canSale", stock > 0 ? "1" : "0",
                "saleable", stock > 0 ? "1" : "0", "lineState", stock > 0 ? "1" : "2", "realName", "1", "whole", "0",
                "bookClose", "30", "refundTime", "30", "noticeCode", str(l, "noticeCode"), "supplierNo", str(l, "supplierNo"),
                "supplierName", str(l, "supplierName"), "providerNo", str(l, "supplierNo"), "providerName", str(l, "supplierName"),
                "vehicleDesp", str(l, "vehicleDesp"), "officialRemark", str(l, "officialRemark"));
    }

    /**
     * Joins the product's date and time to parse its departure with TicketApi.DT.
     */
    private static LocalDateTime departs(JsonObject p) {
        return LocalDateTime.parse(str(p, "departureDate") + " " + str(p, "departureTime"), TicketApi.DT);
    }

    /**
     * Refreshes every intercity order first, so expired unpaid orders free their seats. Seats of
     * unpaid, paid and checked tickets stay held. Returns a new list that callers add to.
     */
    private static List<String> takenSeats(Store db, String productNo) {
        List<String> seats = new ArrayList<>();
        for (JsonObject order : Json.list(db.t("quickOrders"))) {
            refresh(order);
            for (JsonObject t : Json.list(order.get("tickets")))
                if (Json.eq(t, "productNo", productNo) && !"revoked".equals(str(t, "state")) && !"refunded".equals(str(t, "state")))
                    seats.add(str(t, "seatNo"));
        }
        return seats;
    }

    private static List<JsonObject> rules(JsonObject l) {
        return Json.list(l.get("refundRules"));
    }

    /**
     * Cheapest vehicle price of the line, or 0 when it has none.
     */
    private static String minVehicle(JsonObject l) {
        return Json.money(Json.list(l.get("vehicles")).stream().mapToDouble(v -> Json.num(v, "price")).min().orElse(0));
    }

    private static JsonObject vehicle(Store db, String no) {
        if (no != null && no.contains("@")) no = no.substring(0, no.indexOf('@'));
        String cap = no != null && no.contains("-") ? no.substring(no.lastIndexOf('-') + 1) : no;
        for (JsonObject l : Json.list(db.t("carLines")))
            for (JsonObject v : Json.list(l.get("vehicles"))) if (Json.eq(v, "capacityNo", cap)) return v;
        throw new StubServer.Fail("0404", "车型不存在");
    }

    /**
     * Without capacityNo, the product's first capacity is used; 0404 when none matches.
     */
    private static JsonObject charterCapacity(Store db, Req r) {
        JsonObject p = db.get("charterProducts", "productNo", r.need("productNo"));
        List<JsonObject> caps = Json.list(p.get("capacities"));
        return caps.stream().filter(v -> r.s("capacityNo") == null || Json.eq(v, "capacityNo", r.s("capacityNo"))).findFirst()
                .orElseThrow(() -> new StubServer.Fail("0404", "车型不存在"));
    }

    /**
     * A line's pick-up (or drop-off) area: its polygon, where any address may be given, and its fixed
     * points. Sorts follow the ride: the arrival side's come after the departure side's.
     */
    private static JsonObject serviceArea(Store db, String areaNo, boolean arrival) {
        JsonObject a = db.get("carAreas", "areaNo", areaNo);
        JsonObject c = db.find("carCities", "cityNo", str(a, "cityNo"));
        int base = arrival ? 100 : 0;
        List<JsonObject> polygon = new ArrayList<>();
        String vertices = str(a, "polygon");
        if (vertices != null)
            for (String v : vertices.split(";"))
                polygon.add(o("areaNo", areaNo, "latitude", Double.parseDouble(v.split(",")[0]), "longitude", Double.parseDouble(v.split(",")[1]),
                        "sort", String.valueOf(base), "delayTime", "0"));
        List<JsonObject> pts = new ArrayList<>();
        int i = base;
        for (JsonObject pt : Json.list(a.get("points")))
            pts.add(o("siteNo", str(pt, "siteNo"), "siteName", str(pt, "name"), "address", str(pt, "address"), "areaNo", areaNo,
                    "latitude", Json.num(pt, "lat"), "longitude", Json.num(pt, "lng"), "sort", String.valueOf(++i), "delayTime", "0"));
        return o("cityNo", str(c, "cityNo"), "cityName", str(c, "cityName"), "latitude", str(a, "lat"), "longitude", str(a, "lng"),
                "areas", List.of(o("area", polygon, "point", pts)));
    }

    /** A site's scene picture URL on this server, or null when it has none. */
    private static String scenePicture(String base, JsonObject pt) {
        return str(pt, "scenePicture") == null ? null : base + "pictures/" + str(pt, "scenePicture");
    }

    /**
     * For each city, the points of the areas on the given side of handy lines that lie in that
     * city; cities without points are left out. cityNo, when given, keeps only that city.
     */
    private static List<JsonObject> sites(Store db, String cityNo, String key, String fromCity, String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.list(db.t("carCities"))) {
            List<JsonObject> sites = new ArrayList<>();
            for (JsonObject l : db.where("carLines", l -> "handy".equals(str(l, "kind")) && (fromCity == null || Json.eq(l, "departureCityNo", fromCity)))) {
                JsonObject a = db.find("carAreas", "areaNo", str(l, key));
                if (a == null || !Json.eq(a, "cityNo", str(c, "cityNo")) || (cityNo != null && !cityNo.isEmpty() && !Json.eq(c, "cityNo", cityNo))) continue;
                for (JsonObject pt : Json.list(a.get("points")))
                    sites.add(o("siteName", str(pt, "name"), "siteAlis", str(pt, "name"), "serviceAreaNo", str(a, "areaNo"),
                            "lat", str(pt, "lat"), "lng", str(pt, "lng"), "siteAddress", str(pt, "address"), "scenePicture", scenePicture(base, pt)));
            }
            if (!sites.isEmpty()) out.add(o("cityNo", str(c, "cityNo"), "cityName", str(c, "cityName"), "enName", str(c, "enName"), "sites", sites));
        }
        return out;
    }

    private static List<String> notices(Store db, Req r) {
        JsonObject l = r.s("lineNo") != null && !r.s("lineNo").isEmpty() ? db.find("carLines", "lineNo", r.s("lineNo")) : null;
        List<String> out = new ArrayList<>();
        if (l != null && str(l, "officialRemark") != null) out.add(str(l, "officialRemark"));
        return out;
    }

    /**
     * One block listing every quick line (filtered by departure city when regionNo is given); the
     * start city sorts 0 and the end city 999.
     */
    private static List<JsonObject> popular(Store db, Req r) {
        List<JsonObject> ls = db.where("carLines", l -> "quick".equals(str(l, "kind"))
                && (r.s("regionNo") == null || r.s("regionNo").isEmpty() || Json.eq(l, "departureCityNo", r.s("regionNo"))));
        return List.of(o("title", "热门线路", "lineTotal", String.valueOf(ls.size()), "showLineMax", "6", "popularLineDetailSettingNo", "P1",
                "lines", ls.stream().map(l -> o("lineNo", str(l, "lineNo"), "lineName", str(l, "lineName"), "price", str(l, "providerPrice"),
                        "date", Store.today(0), "cities", List.of(o("regionNo", str(l, "departureCityNo"), "regionName", str(l, "departureCityName"), "sort", "0"),
                                o("regionNo", str(l, "arrivalCityNo"), "regionName", str(l, "arrivalCityName"), "sort", "999")))).toList()));
    }

    // ---- orders ----

    private static boolean closed(JsonObject order) {
        // Refreshes first, so an expired unpaid order counts as closed.
        refresh(order);
        String st = str(order, "state");
        return "revoked".equals(st) || "refunded".equals(st);
    }

    private static boolean hasOpen(Store db, String table, String userNo) {
        // The closed check runs first and its refresh revokes an expired unpaid order, so such an
        // order no longer blocks a new one.
        return db.where(table, x -> Json.eq(x, "userNo", userNo) && !closed(x) && "unpaid".equals(str(x, "state"))).size() > 0;
    }

    /** An unpaid order past its pay time is revoked. */
    static void refresh(JsonObject order) {
        if ("unpaid".equals(str(order, "state")) && LocalDateTime.parse(str(order, "expireTime"), TicketApi.DTS).isBefore(LocalDateTime.now()))
            closeOrder(order, "revoked");
    }

    /**
     * Sets every ticket to the same state; revokeTime is set for refunds too.
     */
    static void closeOrder(JsonObject order, String state) {
        order.addProperty("state", state);
        order.addProperty("revokeTime", Store.now());
        for (JsonObject t : Json.list(order.get("tickets"))) t.addProperty("state", state);
    }

    /**
     * The car of the order, as the order screens list it: the driver it names, or for a paid intercity order the
     * driver nearest its pick-up area, who is taking the rider until the order closes.
     */
    static List<JsonObject> car(Store db, JsonObject order) {
        JsonObject d = db.find("drivers", "driverNo", str(order, "driverNo"));
        JsonObject l = db.find("carLines", "lineNo", str(order, "lineNo"));
        JsonObject a = l == null || !"quick".equals(str(l, "kind")) ? null : db.find("carAreas", "areaNo", str(l, "departureAreaNo"));
        // Picks the driver nearest the line's pick-up centre, only for paid intercity orders that
        // name no driver.
        if (d == null && a != null && "paid".equals(str(order, "state")))
            d = TicketApi.nearest(Json.list(db.t("drivers")), Json.num(a, "lat"), Json.num(a, "lng"));
        if (d == null) return List.of();
        return List.of(o("vehicleNo", str(d, "vehicleNo"), "vehicleType", str(d, "vehicleBrand"), "vehicleColor", str(d, "vehicleColor"),
                "driverNo", str(d, "driverNo"), "driverName", str(d, "name"), "driverPhone", str(d, "phone"), "coordinateNo", str(d, "driverNo"),
                "dispatchNo", str(order, "orderNo") + "-" + str(d, "driverNo"), "driverServiceState", "paid".equals(str(order, "state")) ? "taking" : "finish"));
    }

    /**
     * Reply after placing an intercity or hire order.
     */
    private static JsonObject created(JsonObject order, Req r) {
        return o("orderNo", str(order, "orderNo"), "userToken", r.token(), "price", str(order, "realAmount"),
                "nowDate", Store.now(), "expire", str(order, "expireTime"), "qrLink", null);
    }

    /**
     * An order of another user fails with 0403; the order is refreshed before it is returned.
     */
    private static JsonObject order(Store db, String table, Req r) {
        JsonObject order = db.get(table, "orderNo", r.need("orderNo"));
        if (!Json.eq(order, "userNo", r.userNo())) throw new StubServer.Fail("0403", "无权查看该订单");
        refresh(order);
        return order;
    }

    /**
     * Another user's order fails with 0404, the same as an unknown one.
     */
    private static JsonObject anyOwnOrder(Store db, Req r) {
        JsonObject order = Orders.any(db, r.need("orderNo"));
        if (order == null || !Json.eq(order, "userNo", r.userNo())) throw new StubServer.Fail("0404", "订单不存在");
        return order;
    }

    /**
     * An intercity, hire or charter order (or a page of them) as the app reads it: its order states are lock (unpaid),
     * unassign (paid, no car yet), unlock (cancelled), revoke (refunded), complete; a ticket's are made and revoke.
     */
    private static JsonObject shown(JsonObject in) {
        JsonObject o = in.deepCopy();
        if (o.has("list")) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : Json.list(o.get("list"))) rows.add(shown(row));
            o.add("list", rows);
            return o;
        }
        // States not in this map pass through unchanged.
        Map<String, String> code = Map.of("unpaid", "lock", "paid", "unassign", "revoked", "unlock", "refunded", "revoke");
        String st = str(o, "state");
        if (st != null) o.addProperty("state", code.getOrDefault(st, st));
        // a charter order also names its state (the title of its detail)
        if (st != null && o.has("stateDes"))
            o.addProperty("stateDes", Map.of("unpaid", "待支付", "paid", "待派车", "revoked", "已取消", "refunded", "已退单").getOrDefault(st, str(o, "stateDes")));
        // the departure as a date-time ("yyyy-MM-dd HH:mm:ss"), which the order screens parse
        String day = str(o, "departDate"), time = str(o, "departTime");
        // A time "HH:mm" (or a value ending in it) gives "day HH:mm:00"; a missing time gives "day
        // 00:00:00". Only a 10-character date is rewritten, so an already joined value is left
        // alone.
        if (day != null && day.length() == 10)
            o.addProperty("departDate", day + " " + (time != null && time.matches(".*\\d\\d:\\d\\d") ? time.substring(time.length() - 5) : "00:00") + ":00");
        for (JsonObject t : Json.list(o.get("tickets"))) {
            // the e-ticket's code is the ticket's number (what checkTicket takes back)
            if (!t.has("ticketCode")) t.addProperty("ticketCode", str(t, "ticketNo"));
            if (!t.has("ticketCodeQr")) t.addProperty("ticketCodeQr", str(t, "ticketNo"));
            String td = str(t, "departDate"), tt = str(t, "departTime");
            // Ticket departures are joined the same way; their time is taken as stored.
            if (td != null && td.length() == 10 && tt != null) t.addProperty("departDate", td + " " + tt + ":00");
            String ts = str(t, "state");
            // Unpaid, revoked and checked tickets keep their stored state.
            if ("paid".equals(ts)) t.addProperty("state", "made");
            else if ("refunded".equals(ts)) t.addProperty("state", "revoke");
        }
        return o;
    }

    /**
     * The caller's orders that are not deleted, refreshed, newest placeTime first, then cut to the
     * page (default page 1 of 10).
     */
    private static JsonObject listOrders(Store db, String table, Req r) {
        String no = r.userNo();
        List<JsonObject> l = db.where(table, x -> Json.eq(x, "userNo", no) && !"true".equals(str(x, "deleted")));
        l.forEach(CarApi::refresh);
        String biz = r.s("bizTypeCode");
        // Orders without bizTypeCode stay in the list under any filter.
        if (biz != null && !biz.isEmpty()) l.removeIf(x -> str(x, "bizTypeCode") != null && !Json.eq(x, "bizTypeCode", biz));
        l.sort(Comparator.comparing(x -> str(x, "placeTime"), Comparator.reverseOrder()));
        return Json.page(l, r.i("pageNum", 1), r.i("pageSize", 10));
    }

    /**
     * Fee rate from the first rule whose window holds the minutes left before departure:
     * feePercent 20 gives 0.2. An unknown line or no matching rule gives 0.
     */
    private static double feeRate(Store db, JsonObject order) {
        JsonObject l = db.find("carLines", "lineNo", str(order, "lineNo"));
        // Takes the last five characters of departTime, so both "HH:mm" and "yyyy-MM-dd HH:mm"
        // work.
        LocalDateTime dep = LocalDateTime.parse(str(order, "departDate") + " " + str(order, "departTime").substring(Math.max(0, str(order, "departTime").length() - 5)), TicketApi.DT);
        long minutes = java.time.Duration.between(LocalDateTime.now(), dep).toMinutes();
        if (l == null) return 0;
        for (JsonObject rule : rules(l))
            if (minutes >= Json.num(rule, "startMinute") && (str(rule, "endMinute") == null || minutes < Json.num(rule, "endMinute")))
                return Json.num(rule, "feePercent") / 100;
        return 0;
    }

    /**
     * ticketNo may list several ticket numbers; a ticket is included when its number appears in
     * that text, and a null ticketNo includes all tickets.
     */
    private static JsonObject refundPrice(Store db, JsonObject order, String ticketNo) {
        if (!"paid".equals(str(order, "state"))) throw new StubServer.Fail("0036", "订单未支付，无需退款");
        double price = 0;
        for (JsonObject t : Json.list(order.get("tickets")))
            if (ticketNo == null || ticketNo.contains(str(t, "ticketNo"))) price += Json.num(t, "amount");
        // Rounded to cents: 60 at 0.2 gives 12.00; 33.33 at 0.15 gives 4.9995, which rounds to
        // 5.00.
        double fee = Math.round(price * feeRate(db, order) * 100) / 100.0;
        return o("ticketPrice", Json.money(price), "payPrice", Json.money(price), "disPrice", "0.00", "refundFee", Json.money(fee),
                "refundPrice", Json.money(price - fee), "refundServicePackageAmount", "0.00", "refundServicePackageCount", "0");
    }

    private static Object refund(Store db, JsonObject order, String ticketNo) {
        // Called for its paid check (0036); the computed amounts are not kept.
        refundPrice(db, order, ticketNo);
        boolean all = true;
        for (JsonObject t : Json.list(order.get("tickets"))) {
            if (ticketNo == null || ticketNo.contains(str(t, "ticketNo"))) t.addProperty("state", "refunded");
            all &= "refunded".equals(str(t, "state"));
        }
        // A partial refund leaves the order paid; it turns refunded only when every ticket is
        // refunded.
        if (all) order.addProperty("state", "refunded");
        order.addProperty("refundTime", Store.now());
        return null;
    }
}

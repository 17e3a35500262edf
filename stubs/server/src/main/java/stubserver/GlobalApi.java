package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import static stubserver.Json.o;
import static stubserver.Json.str;

/**
 * The gateway's own services (NetGlobal, base.http.RetrofitClient): users and login, SMS codes
 * and the slider captcha, passengers, emergency contacts, common addresses, regions and schools,
 * contents and adverts, home configuration, coupons and member cards, comments, invoices, pay
 * info, sellers, device and event uploads. Area "global", one handler per envelope method.
 */
final class GlobalApi {
    private GlobalApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        String g = "global";

        // ---- account ----
        s.on(g, "isRegister", r -> reg(db.find("users", "phone", r.s("userName")) != null));
        s.on(g, "getSliderVerifyCode", r -> captcha(db, r.s("account", "")));
        s.on(g, "verify", r -> {
            checkSlider(db, r.need("imgId"), r.s("answer"));
            return null;
        });
        Handler send = r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new StubServer.Fail("1016001", "手机号码格式不正确");
            if (db.failedLogins.getOrDefault("captcha:" + phone, 0) > 0 && r.s("imgId") != null && !r.s("imgId").isEmpty())
                checkSlider(db, r.s("imgId"), r.s("answer"));
            String code = String.format("%06d", db.random.nextInt(1_000_000));
            db.smsCodes.put(phone, code);
            // The code is only printed to the server's standard output and is never sent to the
            // phone, unlike a real SMS service, which delivers it by text message; to finish a
            // login or check in this stub, read the six digits from the server log.
            System.out.println("stub server: SMS code for " + phone + " (" + r.s("codeType", "") + "): " + code);
            return reg(true);
        };
        s.on(g, "sendVerifyCodeWithSlider", send::handle);
        s.on(g, "checkVerifyCode", r -> {
            checkCode(db, r.need("phone"), r.any("code", "verifyCode"));
            return null;
        });
        s.on(g, "loginByPhAndCode", r -> {
            String phone = r.need("phone");
            checkCode(db, phone, r.any("VerifyCode", "verifyCode"));
            JsonObject u = db.find("users", "phone", phone);
            boolean created = u == null;
            if (created) u = newUser(db, phone);
            return loginResult(db, u, created);
        });
        s.on(g, "loginSliderByPhoneAndPwd", r -> {
            String phone = r.need("phone");
            String key = "login:" + phone;
            int failed = db.failedLogins.getOrDefault(key, 0);
            if (failed >= 3) {
                String imgId = r.s("imgId");
                if (imgId == null || imgId.isEmpty()) throw new StubServer.Fail("1016002", "请完成滑块验证");
                checkSlider(db, imgId, r.s("answer"));
            }
            JsonObject u = db.find("users", "phone", phone);
            if (u == null || str(u, "password") == null || !str(u, "password").equals(r.s("password"))) {
                db.failedLogins.put(key, failed + 1);
                throw new StubServer.Fail("1016004", "账号或密码错误");
            }
            db.failedLogins.remove(key);
            return loginResult(db, u, false);
        });
        // The one-tap login token names a phone the carrier has checked; the stand-in reads it as such.
        s.on(g, "loginByUmToken", r -> {
            String phone = r.need("umToken");
            if (!phone.matches("1\\d{10}")) throw new StubServer.Fail("1016006", "一键登录失败，请使用验证码登录");
            JsonObject u = db.find("users", "phone", phone);
            boolean created = u == null;
            return loginResult(db, created ? newUser(db, phone) : u, created);
        });
        s.on(g, "pwdSet", r -> {
            JsonObject u = r.userOrNull();
            if (u == null) u = db.get("users", "phone", r.need("phone"));
            u.addProperty("password", r.need("password"));
            return loginResult(db, u, false);
        });
        s.on(g, "pwdModify", r -> {
            JsonObject u = r.user();
            String old = str(u, "password");
            if (old != null && !old.equals(r.s("passWord"))) throw new StubServer.Fail("1016004", "原密码错误");
            u.addProperty("password", r.need("newPassWord"));
            return null;
        });
        s.on(g, "modifyBoundPhone", r -> {
            String phone = r.need("phone");
            checkCode(db, phone, r.s("verifyCode"));
            if (db.find("users", "phone", phone) != null) throw new StubServer.Fail("1016007", "该手机号已绑定其他账号");
            JsonObject u = r.user();
            u.addProperty("phone", phone);
            return loginResult(db, u, false);
        });
        s.on(g, "getByCondition", r -> userInfo(r.user()));
        s.on(g, "getDetailedByCondition", r -> {
            JsonObject u = r.user();
            List<JsonObject> cards = db.where("userCards", c -> Json.eq(c, "userNo", str(u, "userNo")));
            JsonObject rec = Json.list(db.t("memberCards")).stream().findFirst().orElse(new JsonObject());
            return o("memberCardInfo", o("haveMemberCard", cards.isEmpty() ? "0" : "1",
                    "activeMemberCardName", cards.isEmpty() ? null : str(cards.get(0), "cardName"),
                    "residueActiveDay", cards.isEmpty() ? null : str(cards.get(0), "activeDay"),
                    "recommendMemberCardId", str(rec, "id"), "recommendMemberCardName", str(rec, "cardName"),
                    "recommendMemberCardUpMoney", str(rec, "upMoney")));
        });
        s.on(g, "modifyInfo", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"userName", "gender", "idType", "idCard", "name", "birthday", "email"}) {
                String v = r.s(k);
                if (v != null && !v.isEmpty() && !"-1".equals(v)) u.addProperty(k, v);
            }
            u.addProperty("updateTime", Store.now());
            return null;
        });
        s.on(g, "cancelUser", r -> {
            JsonObject u = r.user();
            db.remove("users", "userNo", str(u, "userNo"));
            db.tokens.values().removeIf(v -> v.equals(str(u, "userNo")));
            return null;
        });
        s.on(g, "uploadHeadByBytes", r -> {
            JsonObject u = r.user();
            String fid = db.next("FID");
            u.addProperty("headFid", fid);
            u.addProperty("headAccessUrl", r.server.baseUrl() + "files/" + fid);
            return o("code", "200", "desc", "上传成功", "fid", fid, "url", str(u, "headAccessUrl"));
        });
        s.on(g, "selfInfoNeedToUpgrade", r -> {
            JsonObject self = selfRider(db, r.userNo());
            boolean need = self == null || Json.list(self.get("cardInfo")).isEmpty();
            return o("need", need ? "1" : "0", "selfUpdateToken", need ? r.token() : null);
        });
        s.on(g, "uploadDevice", r -> {
            r.user().addProperty("deviceToken", r.s("deviceToken"));
            return null;
        });
        s.on(g, "upload", r -> {
            db.add("events", o("eventId", r.s("eventId"), "bizType", r.s("bizType"), "time", Store.now(),
                    "properties", r.el("properties")));
            return null;
        });
        s.on(g, "joinTriggerEventActivity", r -> {
            r.user();
            db.add("events", o("eventId", r.s("triggerEvent"), "time", Store.now()));
            return null;
        });
        s.on(g, "idCard", r -> {
            String image = r.need("image");
            JsonObject u = r.user();
            if (str(u, "idCard") == null) throw new StubServer.Fail("2001", "未识别到身份证信息");
            // The picture's content is never examined here: the name, number, gender and birthday
            // come from the fields already stored on the user record, and the image adds only its
            // length to the returned fid, whereas an ID-card recognition service reads these
            // details from the photo itself.
            return o("fid", db.next("FID") + "-" + image.length(), "name", str(u, "name"), "number", str(u, "idCard"),
                    "sex", "F".equals(str(u, "gender")) ? "女" : "男", "birth", str(u, "birthday"));
        });

        // ---- passengers ----
        s.on(g, "queryRider", r -> {
            String no = r.userNo();
            boolean check = "true".equals(r.s("needCheck"));
            List<JsonObject> l = db.where("passengers", p -> Json.eq(p, "userNo", no));
            l.sort(Comparator.comparing(p -> "1".equals(str(p, "self")) ? 0 : 1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : l) out.add(Json.with(p, "needCheck", check ? "1" : "0"));
            return out;
        });
        s.on(g, "addRider", r -> {
            String no = r.userNo();
            JsonArray cards = cards(r.el("cardInfo"), null);
            for (JsonObject c : Json.list(cards))
                for (JsonObject p : db.where("passengers", p -> Json.eq(p, "userNo", no)))
                    for (JsonObject pc : Json.list(p.get("cardInfo")))
                        if (Json.eq(pc, "cardNo", str(c, "cardNo")) && Json.eq(pc, "cardType", str(c, "cardType")))
                            return List.of(o("riderNo", str(p, "riderNo"), "userName", str(p, "userName"),
                                    "cardNo", str(c, "cardNo"), "cardType", str(c, "cardType"), "conflict", "1"));
            String riderNo = db.next("R");
            JsonObject p = rider(r, riderNo, no, cards);
            p.addProperty("self", db.where("passengers", x -> Json.eq(x, "userNo", no)).isEmpty() ? "1" : "0");
            db.add("passengers", p);
            return List.of(o("riderNo", riderNo, "userName", str(p, "userName"), "phone", str(p, "phone"), "conflict", "0"));
        });
        s.on(g, "updateRider", r -> {
            String no = r.userNo();
            JsonObject p = db.get("passengers", "riderNo", r.need("riderNo"));
            if (!Json.eq(p, "userNo", no)) throw new StubServer.Fail("0403", "无权修改该乘车人");
            JsonObject n = rider(r, str(p, "riderNo"), no, cards(r.el("cardInfo"), str(p, "riderNo")));
            for (String k : n.keySet()) if (!n.get(k).isJsonNull()) p.add(k, n.get(k));
            return List.of(o("riderNo", str(p, "riderNo"), "userName", str(p, "userName"), "phone", str(p, "phone"), "conflict", "0"));
        });
        s.on(g, "deleteRider", r -> {
            String no = r.userNo();
            JsonObject p = db.get("passengers", "riderNo", r.any("riderNo", "passengerId"));
            if (!Json.eq(p, "userNo", no) || "1".equals(str(p, "self"))) throw new StubServer.Fail("0403", "本人不能删除");
            db.remove("passengers", "riderNo", str(p, "riderNo"));
            return null;
        });

        // ---- emergency contacts ----
        s.on(g, "hasEmergencyContact", r -> o("key", db.where("emergencies", e -> Json.eq(e, "userNo", r.userNo())).isEmpty() ? "0" : "1"));
        s.on(g, "queryEmergencyContactList", r -> db.where("emergencies", e -> Json.eq(e, "userNo", r.userNo())));
        s.on(g, "addEmergencyContact", r -> {
            String no = r.userNo();
            if (db.where("emergencies", e -> Json.eq(e, "userNo", no)).size() >= 5) throw new StubServer.Fail("2002", "最多添加5位紧急联系人");
            return db.add("emergencies", o("id", db.next(""), "emergencyNo", db.next("E"), "userNo", no,
                    "name", r.need("name"), "phone", r.need("phone"), "share", "1".equals(r.s("share")) ? "1" : "0",
                    "shareTime", r.s("shareTime"), "createTime", Store.now(), "updateTime", Store.now()));
        });
        s.on(g, "updateEmergencyContact", r -> {
            JsonObject e = db.get("emergencies", "id", r.need("id"));
            for (String k : new String[]{"name", "phone", "shareTime"}) if (r.s(k) != null) e.addProperty(k, r.s(k));
            if (r.s("share") != null) e.addProperty("share", "1".equals(r.s("share")) ? "1" : "0");
            e.addProperty("updateTime", Store.now());
            return e;
        });
        s.on(g, "deleteEmergencyContact", r -> {
            r.user();
            if (!db.remove("emergencies", "id", r.need("id"))) throw new StubServer.Fail("0404", "联系人不存在");
            return null;
        });

        // ---- common addresses ----
        s.on(g, "listAddress", r -> db.where("addresses", a -> Json.eq(a, "userNo", r.userNo())));
        s.on(g, "saveOrUpdateAddress", r -> {
            String no = r.userNo();
            String addressNo = r.s("addressNo");
            JsonObject a = addressNo == null || addressNo.isEmpty() ? null : db.find("addresses", "addressNo", addressNo);
            if (a == null) {
                // one home and one company address: saving a type again replaces it
                String type = r.s("type");
                a = db.where("addresses", x -> Json.eq(x, "userNo", no) && Json.eq(x, "type", type)
                        && !"COMMON".equals(type)).stream().findFirst().orElse(null);
            }
            if (a == null) a = db.add("addresses", o("addressNo", db.next("A"), "userNo", no, "createTime", Store.now()));
            for (String k : new String[]{"cityNo", "address", "longitude", "latitude", "isDefault", "type", "provinceNo", "countyNo"})
                if (r.s(k) != null) a.addProperty(k, r.s(k));
            a.addProperty("updateTime", Store.now());
            return null;
        });
        s.on(g, "deleteBatchAddress", r -> {
            String no = r.userNo();
            JsonElement l = r.el("addressNoList");
            List<String> nos = new ArrayList<>();
            if (l != null && l.isJsonArray()) l.getAsJsonArray().forEach(e -> nos.add(e.getAsString()));
            else if (l != null) for (String x : l.getAsString().replaceAll("[\\[\\]\" ]", "").split(",")) nos.add(x);
            for (java.util.Iterator<JsonElement> it = db.t("addresses").iterator(); it.hasNext(); ) {
                JsonObject a = it.next().getAsJsonObject();
                if (nos.contains(str(a, "addressNo")) && Json.eq(a, "userNo", no)) it.remove();
            }
            return null;
        });

        // ---- regions, schools, holidays ----
        s.on(g, "findChildRegion", r -> {
            String parent = r.s("regionNo", "");
            return db.where("regions", x -> parent.isEmpty() ? "1".equals(str(x, "level")) : Json.eq(x, "parentNo", parent));
        });
        s.on(g, "findRegionByLevel", r -> {
            List<String> levels = new ArrayList<>();
            JsonElement m = r.el("multipleLevels");
            if (m != null && m.isJsonArray()) m.getAsJsonArray().forEach(e -> levels.add(e.getAsString()));
            if (levels.isEmpty()) levels.add(r.s("level", "2"));
            List<JsonObject> l = db.where("regions", x -> levels.contains(str(x, "level")));
            l.sort(Comparator.comparing(x -> str(x, "enName") == null ? "" : str(x, "enName")));
            return l;
        });
        s.on(g, "findSchoolByCondition", r -> db.where("schools", x -> r.s("provinceNo") == null || Json.eq(x, "provinceNo", r.s("provinceNo"))));
        s.on(g, "getCityByStudent", r -> o("cityList", db.where("regions", x -> "2".equals(str(x, "level"))).stream()
                .map(x -> o("cityName", str(x, "name"), "cityCode", str(x, "regionNo"), "isHot", str(x, "highLight"))).toList(),
                "msgCode", "0000", "msgInfo", "成功"));
        s.on(g, "queryHolidays", r -> {
            int days = r.i("preSellDays", 30);
            String last = Store.today(Math.max(days, 0));
            return db.where("holidays", h -> str(h, "date").compareTo(Store.today(0)) >= 0 && str(h, "date").compareTo(last) <= 0);
        });

        // ---- contents, adverts, home configuration ----
        s.on(g, "getMobileAds", r -> {
            String position = r.s("position");
            String now = Store.now();
            String page = r.s("pagePath");
            List<JsonObject> l = db.where("adverts", a -> (position == null || Json.eq(a, "position", position))
                    && (page == null || str(a, "pagePath") == null || Json.eq(a, "pagePath", page))
                    && "1".equals(str(a, "isEnable")) && str(a, "startDate").compareTo(now) <= 0 && str(a, "endDate").compareTo(now) >= 0
                    && (r.s("pushTab") == null || r.s("pushTab").isEmpty() || str(a, "tabSwitch") == null || Json.eq(a, "tabSwitch", r.s("pushTab"))));
            l.sort(Comparator.comparingDouble(a -> Json.num(a, "sortNum")));
            return l;
        });
        s.on(g, "addMobileAdClicks", r -> {
            JsonObject a = db.get("adverts", "adNo", r.need("adNo"));
            a.addProperty("countClick", (int) Json.num(a, "countClick") + 1);
            a.addProperty("clicks", String.valueOf((int) Json.num(a, "countClick")));
            return null;
        });
        s.on(g, "getApplication", r -> {
            JsonObject home = db.cfg("homeConfig").deepCopy();
            String adcode = r.s("adcode");
            if (adcode != null && !adcode.isEmpty()) home.addProperty("adCode", adcode);
            JsonArray tabs = new JsonArray();
            for (JsonObject t : Json.list(home.get("bizTabs"))) {
                List<JsonObject> areas = Json.list(t.get("areaConfig"));
                // an area names its province, and may name a city within it
                if (adcode == null || areas.isEmpty() || areas.stream().anyMatch(a -> adcode.startsWith(str(a, "provinceNo").substring(0, 2))
                        && (str(a, "cityNo") == null || str(a, "cityNo").isEmpty() || adcode.startsWith(str(a, "cityNo").substring(0, 4)))))
                    tabs.add(t);
            }
            home.add("bizTabs", tabs);
            if ("HOME_PAGE".equals(r.s("getAppType"))) return o("id", 1, "bizTabs", tabs);
            return home;
        });
        s.on(g, "findUniqueContent", r -> {
            JsonObject p = db.where("contents", c -> Json.eq(c, "code", r.s("code"))
                    && (r.s("bizType") == null || Json.eq(c, "bizType", r.s("bizType")) || "COMMON".equals(str(c, "bizType"))))
                    .stream().findFirst().orElse(null);
            if (p == null) throw new StubServer.Fail("0404", "协议不存在");
            return p;
        });
        s.on(g, "findContentListByLimit", r -> Json.page(db.where("contents", c -> Json.eq(c, "type", r.s("type", "notice"))
                && (r.s("bizType", "").isEmpty() || Json.eq(c, "bizType", r.s("bizType")))), r.i("pageNum", 1), r.i("pageSize", 20)));
        s.on(g, "getAppCommonContent", r -> Json.page(db.where("commonContents", c -> Json.eq(c, "pagePath", r.s("pagePath"))
                && (r.s("bizTypeCode") == null || str(c, "bizTypeCodes").contains(r.s("bizTypeCode")))), r.i("pageNum", 1), r.i("pageSize", 20)));

        // ---- coupons and member cards ----
        s.on(g, "coupon/getCouponByUserNo", r -> {
            String no = r.userNo();
            String trade = r.s("tradeType", "");
            List<JsonObject> l = db.where("coupons", c -> Json.eq(c, "userNo", no) && Json.eq(c, "state", r.s("state", "ACTIVITY"))
                    && (trade.isEmpty() || Json.eq(c, "tradeType", trade)));
            return Json.page(l, r.i("pageNum", 1), r.i("pageSize", 20));
        });
        s.on(g, "getMaxDiscountAmountCouponByUserNo", r -> {
            // the home tabs ask by their switch code; without an amount each coupon counts at its own threshold
            String trade = r.s("tradeType");
            for (JsonObject t : Json.list(db.cfg("homeConfig").get("bizTabs")))
                if (trade == null && r.s("switchCode") != null && Json.eq(t, "switchCode", r.s("switchCode"))) trade = str(t, "bizTypeCode");
            Double given = r.s("orderAmount") == null ? null : r.d("orderAmount", 0);
            java.util.function.ToDoubleFunction<JsonObject> off = c -> reduce(c, given != null ? given : Json.num(c, "limitMoney"));
            JsonObject best = usable(db, r.userNo(), trade, given != null ? given : Double.MAX_VALUE).stream()
                    .max(Comparator.comparingDouble(off)).orElse(null);
            return best == null ? null : o("cpdDescType", str(best, "cpdDescType"), "cpdDescAmount", str(best, "cpdDescAmount"),
                    "money", Json.money(off.applyAsDouble(best)), "cpdName", str(best, "cpdName"), "title", str(best, "cpdName"));
        });
        Handler match = r -> {
            JsonObject u = r.userOrNull();
            double amount = r.d("orderAmount", 0);
            if (amount == 0 && r.el("items") != null) for (JsonObject i : Json.list(r.el("items"))) amount += Json.num(i, "price") * Math.max(1, Json.num(i, "num"));
            String trade = r.s("tradeType");
            List<JsonObject> ok = new ArrayList<>(), no = new ArrayList<>();
            if (u != null) for (JsonObject c : db.where("coupons", c -> Json.eq(c, "userNo", str(u, "userNo")) && Json.eq(c, "state", "ACTIVITY"))) {
                boolean fits = (trade == null || Json.eq(c, "tradeType", trade)) && amount >= Json.num(c, "limitMoney");
                JsonObject m = o("id", str(c, "id"), "couponId", str(c, "id"), "couponName", str(c, "cpdName"),
                        "couponDescType", str(c, "cpdDescType"), "couponDescAmount", str(c, "cpdDescAmount"),
                        "couponExpireTime", str(c, "cpdRdateEnd"), "limitMoney", str(c, "limitMoney"), "tradeTypeCode", str(c, "tradeType"),
                        "reduceAmount", Json.money(fits ? reduce(c, amount) : 0), "mainLimitInfo", str(c, "mainLimitInfo"),
                        "sourceName", str(c, "sourceName"), "userNo", str(u, "userNo"), "isAvailable", fits,
                        "errorMes", fits ? null : "不满足使用条件");
                (fits ? ok : no).add(m);
            }
            ok.sort(Comparator.comparingDouble(m -> -Json.num(m, "reduceAmount")));
            JsonObject rule = db.where("couponRules", x -> trade == null || Json.eq(x, "tradeType", trade)).stream().findFirst().orElse(new JsonObject());
            return o("coupons", ok, "noMatchCoupons", no, "useableCount", String.valueOf(ok.size()), "tradeType", trade,
                    "cupPerPerson", str(rule, "cupPerPerson"), "cupSelect", str(rule, "cupSelect"));
        };
        s.on(g, "matchCoupon", match::handle);
        s.on(g, "matchCouponByOrderConsumeItem", match::handle);
        s.on(g, "getAllGlobalRule", r -> Json.list(db.t("couponRules")));
        s.on(g, "queryMemberCardList", r -> memberCards(db, r.s("region")));
        s.on(g, "queryMemberCardOne", r -> db.get("memberCards", "id", r.need("memberCardId")));
        s.on(g, "queryMemberCardListStatus", r -> o("key", memberCards(db, r.s("region")).isEmpty() ? "0" : "1"));
        Handler lines = r -> memberCards(db, null).stream().filter(c -> r.s("tradeType") == null || str(c, "tradeTypes") == null
                || str(c, "tradeTypes").contains(r.s("tradeType"))).map(GlobalApi::memberLine).toList();
        s.on(g, "queryMemberCardByTradeType", lines::handle);
        s.on(g, "queryTicketLineMemberCard", lines::handle);
        Handler memberMatch = r -> {
            JsonObject c = db.get("memberCards", "id", r.need("memberCardId"));
            double amount = r.d("orderAmount", r.d("productPrice", 0));
            double off = Math.min(amount, amount * (1 - Json.num(c, "discount")));
            return o("memberCardId", str(c, "id"), "memberCardName", str(c, "cardName"), "memberCardSellPrice", str(c, "sellPrice"),
                    "discountAmount", Json.money(off), "couponName", str(c, "cardName"));
        };
        s.on(g, "matchTicketLineMemberCardByOrderConsumeItem", memberMatch::handle);
        s.on(g, "matchTicketLineMemberCard", memberMatch::handle);
        s.on(g, "queryOne", r -> {
            JsonObject p = db.get("servicePackages", "id", r.need("code"));
            return p;
        });
        s.on(g, "queryServicePackageAndMemberCardByTradeType", r -> o(
                "servicePackageByTradeTypeResDtos", db.where("servicePackages", p -> r.s("tradeType") == null || Json.eq(p, "contentTradeType", r.s("tradeType")))
                        .stream().map(p -> o("code", str(p, "id"), "name", str(p, "name"), "totalPrice", str(p, "totalPrice"),
                                "realPrice", str(p, "totalPrice"), "label", str(p, "label"), "describe", str(p, "describe"))).toList(),
                "memberCardResDtos", memberCards(db, null).stream().map(GlobalApi::memberLine).toList(),
                "displayType", "ALL", "showDialog", "0"));

        // ---- comments ----
        s.on(g, "getTemplate", r -> db.get("commentTemplates", "templateNo", r.need("templateNo")));
        s.on(g, "saveComment", r -> {
            String no = r.userNo();
            String orderNo = r.need("orderNo");
            if (!db.where("comments", c -> Json.eq(c, "orderNo", orderNo) && Json.eq(c, "userNo", no)).isEmpty())
                throw new StubServer.Fail("3001", "该订单已评价");
            double score = 0;
            List<JsonObject> dims = Json.list(r.el("commentDimensionList"));
            JsonObject tpl = db.find("commentTemplates", "templateNo", r.s("templateNo"));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject d : dims) {
                // the chosen scores as the comment record reads them: each way's picked scores, a star way's stars as its content
                JsonObject td = tpl == null ? null : Json.list(tpl.get("templateDimensionList")).stream()
                        .filter(x -> Json.eq(x, "templateDimensionNo", str(d, "templateDimensionNo"))).findFirst().orElse(null);
                double stars = Json.num(d, "score");
                List<JsonObject> ways = new ArrayList<>();
                for (JsonObject w : Json.list(d.get("evaluationWayList"))) {
                    JsonObject tw = td == null ? null : Json.list(td.get("evaluationWayList")).stream()
                            .filter(x -> Json.eq(x, "evaluationWayNo", str(w, "evaluationWayNo"))).findFirst().orElse(null);
                    String picked = String.valueOf(w.get("scoreNoList"));
                    List<JsonObject> scores = tw == null ? List.of() : Json.list(tw.get("evaluationWayScoreList")).stream()
                            .filter(x -> picked.contains("\"" + str(x, "scoreNo") + "\"")).toList();
                    String content = "STAR".equals(str(w, "type")) && !scores.isEmpty() ? str(scores.get(0), "scoreValue") : null;
                    if (content != null) stars = Json.num(scores.get(0), "scoreValue");
                    ways.add(o("evaluationWayNo", str(w, "evaluationWayNo"), "type", str(w, "type"), "content", content,
                            "commentEvaluationWayScoreList", scores));
                }
                score += stars;
                shown.add(o("templateDimensionNo", str(d, "templateDimensionNo"), "name", str(td, "name"), "content", str(td, "slogan"),
                        "score", Json.money(stars), "commentEvaluationWayList", ways));
            }
            db.add("comments", o("commentContentId", db.next("C"), "orderNo", orderNo, "userNo", no, "templateNo", r.s("templateNo"),
                    "bizType", r.s("bizType"), "rateTargetNo", r.s("rate_target_no"), "rateTargetPhone", r.s("rateTargetPhone"),
                    "score", Json.money(dims.isEmpty() ? 5 : score / dims.size()), "commentDimensionList", shown,
                    "isAnonymity", r.s("isAnonymity"), "phone", r.s("phone"), "createTime", Store.now()));
            return null;
        });
        s.on(g, "getUserCommentContent", r -> db.where("comments", c -> Json.eq(c, "orderNo", r.s("orderNo")))
                .stream().findFirst().orElse(null));
        s.on(g, "listCommentContentBrief", r -> {
            List<String> nos = new ArrayList<>();
            JsonElement l = r.el("orderNoList");
            if (l != null && l.isJsonArray()) l.getAsJsonArray().forEach(e -> nos.add(e.getAsString()));
            List<JsonObject> out = new ArrayList<>();
            for (String n : nos) {
                JsonObject c = db.find("comments", "orderNo", n);
                out.add(o("orderNo", n, "blnEvaluation", c == null ? "0" : "1", "commentContentId", str(c, "commentContentId"),
                        "score", str(c, "score"), "rateTargetNo", r.s("rateTargetNo"), "userNo", str(c, "userNo")));
            }
            return out;
        });
        s.on(g, "getTargetCommentOverview", r -> {
            List<JsonObject> l = db.where("comments", c -> Json.eq(c, "rateTargetPhone", r.s("rateTargetPhone")));
            JsonObject d = db.find("drivers", "phone", r.s("rateTargetPhone"));
            double sum = 0;
            for (JsonObject c : l) sum += Json.num(c, "score");
            String score = l.isEmpty() ? (d == null ? "5.0" : str(d, "score")) : Json.money(sum / l.size());
            return o("score", score, "labels", List.of(), "labelNums", List.of());
        });
        s.on(g, "pageContentSoreInfo", r -> Json.page(db.where("comments", c -> Json.eq(c, "rateTargetPhone", r.s("rateTargetPhone")))
                .stream().map(c -> o("commentContentId", str(c, "commentContentId"), "createTime", str(c, "createTime"),
                        "scoreList", List.of(o("scoreValue", str(c, "score"), "typeName", "总体")))).toList(), r.i("pageNum", 1), r.i("pageSize", 10)));

        // ---- invoices and payment ----
        s.on(g, "canInvoice", r -> {
            JsonObject order = Orders.any(db, r.any("orderNo", "_orderNo"));
            return order != null && Orders.isPaid(order);
        });
        s.on(g, "orderInvoiceCheck", r -> {
            JsonObject order = Orders.any(db, r.need("orderNo"));
            if (order == null || !Orders.isPaid(order)) throw new StubServer.Fail("4001", "订单未支付，暂不能开票");
            // The station's vouchers: one a sold ticket (its fare), and the order's service fee where it has one.
            List<JsonObject> sold = soldTickets(order);
            double fare = 0, fee = 0;
            for (JsonObject tk : sold) {
                fare += Json.num(tk, "ticketPrice");
                fee += Json.num(tk, "serverPrice");
            }
            List<JsonObject> items = new ArrayList<>();
            if (!sold.isEmpty()) items.add(o("itemCode", "ticket", "itemName", "车票费用", "invoicePrice", Json.money(fare)));
            if (fee > 0) items.add(o("itemCode", "service", "itemName", "服务费", "invoicePrice", Json.money(fee)));
            return o("invoicePrice", str(order, "payMoney"), "platformInvoice", "0", "items", items,
                    "tickets", sold.stream().map(tk -> o("ticketId", str(tk, "ticketNo"), "passengerName", str(tk, "passengerName"),
                            "certificateNo", str(tk, "idCard"), "certificateType", str(tk, "idType"))).toList());
        });
        s.on(g, "orderInvoiceUrl", r -> {
            JsonObject order = Orders.any(db, r.need("orderNo"));
            if (order == null || !Orders.isPaid(order)) throw new StubServer.Fail("4001", "订单未支付，暂不能开票");
            String ticketId = r.need("ticketId");
            if (soldTickets(order).stream().noneMatch(tk -> ticketId.equals(str(tk, "ticketNo"))))
                throw new StubServer.Fail("4002", "该车票不能开票");
            // The voucher code is the ticket's number; the station's voucher page is asked for by order and ticket.
            return o("invoiceCode", ticketId, "invoiceUrl", r.server.baseUrl() + "invoice/index.html?orderNo=" + str(order, "orderNo") + "&ticketId=" + ticketId);
        });
        // Billing is not rebuilt: a pay request opens nothing, and the order stays unpaid.
        s.on(g, "getDirectPayInfo", r -> {
            JsonObject order = Orders.any(db, r.need("orderId"));
            if (order == null) throw new StubServer.Fail("0404", "订单不存在");
            return o("orderId", r.s("orderId"), "mchTradeNo", r.s("tradeType"), "payState", "UNPAID", "payStateMsg", "未支付",
                    "payUrl", null, "codeUrl", null, "info", null, "serverTime", Store.now(), "expireTime", str(order, "payExpireTime"));
        });

        // ---- sellers ----
        s.on(g, "signUp", r -> {
            String phone = r.need("phone");
            checkCode(db, phone, r.s("verifyCode"));
            JsonObject m = db.find("sellers", "phone", phone);
            if (m == null) m = db.add("sellers", o("phone", phone, "license", db.next("L"), "auditStatus", "0"));
            return o("license", str(m, "license"));
        });
        s.on(g, "getAudit", r -> {
            JsonObject m = db.get("sellers", "license", r.need("license"));
            return o("auditStatus", str(m, "auditStatus"), "auditReason", str(m, "auditReason"), "auditTime", str(m, "auditTime"));
        });
        s.on(g, "submitAudit", r -> {
            JsonObject m = db.get("sellers", "license", r.need("license"));
            for (String k : r.body.keySet()) m.add(k, r.body.get(k));
            m.addProperty("auditStatus", "1");
            m.addProperty("auditTime", Store.now());
            return o("license", str(m, "license"), "auditStatus", "1");
        });
        // the upload answers a bare {code, desc, data}, no envelope
        s.on("legacy", "gateway/sellers/upload", r -> {
            r.openEnvelope();
            if (r.parts.get("file") == null) return o("code", "400", "desc", "没有文件");
            return o("code", "200", "desc", "上传成功", "data", o("fid", db.next("FID")));
        });
    }

    interface Handler extends StubServer.Handler {
    }

    // ---- helpers ----

    static JsonObject reg(boolean yes) {
        return o("key", yes ? "1" : "0");
    }

    static void checkCode(Store db, String phone, String code) {
        String sent = db.smsCodes.get(phone);
        if (sent == null) throw new StubServer.Fail("1016008", "请先获取验证码");
        if (!sent.equals(code)) throw new StubServer.Fail("1016009", "验证码错误");
        db.smsCodes.remove(phone);
    }

    /** The slider: 211 asks for none, 210 sends one (its answer is the piece's left edge, within 5 px). */
    static JsonObject captcha(Store db, String account) {
        if (db.failedLogins.getOrDefault("login:" + account, 0) < 3 && db.failedLogins.getOrDefault("captcha:" + account, 0) == 0)
            return o("statusCode", "211", "msg", "无需验证");
        int x = 40 + db.random.nextInt(180);
        String imgId = db.next("IMG");
        db.add("captchas", o("imgId", imgId, "x", x));
        // Both images are flat single-colour PNGs with no gap or shape drawn in them, so the
        // piece's target position cannot be seen in the picture, unlike a real slider captcha
        // whose background shows where the piece fits; in this stub the right x is known only from
        // the stored captcha record.
        return o("statusCode", "210", "msg", "请拖动滑块", "imgId", imgId, "answerY", "20",
                "bigImg", png(280, 140, 0x3F7FBF), "smallImg", png(40, 40, 0xF0C020));
    }

    static void checkSlider(Store db, String imgId, String answer) {
        JsonObject c = db.find("captchas", "imgId", imgId);
        db.remove("captchas", "imgId", imgId);
        double a;
        try {
            a = Double.parseDouble(answer);
        } catch (RuntimeException e) {
            a = -100;
        }
        if (c == null || Math.abs(a - Json.num(c, "x")) > 5) throw new StubServer.Fail("1016003", "滑块验证失败");
    }

    private static String png(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject newUser(Store db, String phone) {
        return db.add("users", o("id", db.t("users").size() + 1, "userNo", db.next("U"), "phone", phone,
                "userName", phone.substring(0, 3) + "****" + phone.substring(7), "registerTime", Store.now(),
                "registerChannel", "APP", "status", "NORMAL", "gender", "M"));
    }

    static JsonObject loginResult(Store db, JsonObject u, boolean created) {
        u.addProperty("lastLogin", Store.now());
        String token = db.login(u);
        JsonObject self = selfRider(db, str(u, "userNo"));
        return o("ID", u.get("id"), "userNo", str(u, "userNo"), "phone", str(u, "phone"), "userName", str(u, "userName"),
                "gender", str(u, "gender"), "channelCode", str(u, "registerChannel"), "regChannelCode", str(u, "registerChannel"),
                "newUser", created ? "1" : "0", "userToken", token, "needUpdateSelf", self == null ? "0" : "0", "selfUpdateToken", null);
    }

    static JsonObject userInfo(JsonObject u) {
        JsonObject i = u.deepCopy();
        i.remove("password");
        i.remove("deviceToken");
        return i;
    }

    static JsonObject selfRider(Store db, String userNo) {
        return db.where("passengers", p -> Json.eq(p, "userNo", userNo) && "1".equals(str(p, "self"))).stream().findFirst().orElse(null);
    }

    private static JsonArray cards(JsonElement in, String riderNo) {
        JsonArray a = new JsonArray();
        for (JsonObject c : Json.list(in)) a.add(o("riderNo", riderNo, "cardType", str(c, "cardType"), "cardNo", str(c, "cardNo")));
        return a;
    }

    private static JsonObject rider(Req r, String riderNo, String userNo, JsonArray cards) {
        for (JsonElement c : cards) c.getAsJsonObject().addProperty("riderNo", riderNo);
        JsonObject p = o("riderNo", riderNo, "userNo", userNo, "userName", r.s("userName"), "phone", r.s("phone"),
                "riderType", r.s("riderType", "0"), "cardInfo", cards, "verifyStatus", "1");
        for (String k : new String[]{"school", "schoolNo", "classGrade", "studentNumber", "schoolSystem", "inYear",
                "discountsNumber", "discountsStart", "discountsEnd", "discountsStartName", "discountsEndName", "birthday", "gender"})
            p.add(k, Json.el(r.s(k)));
        return p;
    }

    private static List<JsonObject> usable(Store db, String userNo, String trade, double amount) {
        return db.where("coupons", c -> Json.eq(c, "userNo", userNo) && Json.eq(c, "state", "ACTIVITY")
                && (trade == null || Json.eq(c, "tradeType", trade)) && amount >= Json.num(c, "limitMoney"));
    }

    /** What a coupon takes off an amount: a cash coupon its face amount, a discount coupon the share it leaves off (money is the threshold the list shows). */
    static double reduce(JsonObject c, double amount) {
        if ("1".equals(str(c, "cpdDescType"))) return amount * (1 - Json.num(c, "cpdDescAmount") / 10);
        return Math.min(amount, Json.num(c, "cpdDescAmount"));
    }

    private static List<JsonObject> memberCards(Store db, String region) {
        return db.where("memberCards", c -> region == null || region.isEmpty() || str(c, "region") == null
                || region.startsWith(str(c, "region")));
    }

    private static JsonObject memberLine(JsonObject c) {
        return o("memberCardId", str(c, "id"), "memberCardName", str(c, "cardName"), "cardNameShort", str(c, "cardName"),
                "memberCardSellPrice", str(c, "sellPrice"), "upMoney", str(c, "upMoney"), "benefits", c.get("benefits"),
                "rightDiscountShows", str(c, "rightDiscountShows"), "rightNumber", str(c, "rightNumber"));
    }

    /** The order's tickets that were sold and not given back. */
    private static List<JsonObject> soldTickets(JsonObject order) {
        return order.has("ticketDetails") ? Json.list(order.get("ticketDetails")).stream().filter(tk -> "sold".equals(str(tk, "state"))).toList() : List.of();
    }
}

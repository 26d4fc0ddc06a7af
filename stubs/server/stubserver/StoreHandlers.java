/*
 * Part of the stand-in server (see StubServer): the store. The store home's tabs, the cart check,
 * delivery addresses, the area list, postage, orders and payment. Postage and order totals are
 * computed here from the products and postage rules; an order whose total the app computed
 * differently is refused. No payment can be made: every order stays unpaid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class StoreHandlers {
    private StoreHandlers() {
    }

    static void register(StubServer server) {
        Records records = server.records;

        // The store home's tabs under a parent category (the store tab asks for parentId 6).
        server.on("api/sp/splb/spProdLb/anon/v202311/appTabList", req -> {
            List<JsonObject> tabs = records.where("store.tabs", "parentId", req.get("6", "parentId"));
            tabs.sort(Comparator.comparingInt(t -> t.get("sort").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject tab : tabs) {
                JsonObject t = tab.deepCopy();
                t.addProperty("jumpUrl", absolute(req, Records.str(tab, "jumpUrl")));
                out.add(t);
            }
            return Reply.ok(out);
        });

        // The cart check: each product asked for, as it is now (price, offers); unknown ids drop out.
        server.on("api/sp/product/spProduct/anon/validateShoppingCart", req -> {
            JsonArray products = new JsonArray();
            for (JsonElement line : lines(req)) {
                JsonObject product = records.byId("store.products", Records.str(line.getAsJsonObject(), "id"));
                if (product == null) continue;
                JsonObject p = product.deepCopy();
                p.addProperty("quantity", line.getAsJsonObject().get("sl").getAsInt());
                p.addProperty("smPic", absolute(req, Records.str(product, "smPic")));
                p.addProperty("specialOffersId", -1);
                p.add("productCouponList", new JsonArray());
                products.add(p);
            }
            return Reply.ok(Reply.obj("productList", products, "couponList", new JsonArray(), "activityList", new JsonArray()));
        });

        // Whether the app shows its cart: the operator's flag ("0" shown, "1" hidden).
        server.on("api/sp/config/spDicConfig/anon/getShoppingCartFlag",
                req -> Reply.ok(Records.str(records.first("store.config", "key", "shoppingCartFlag"), "value")));

        server.on("api/common/dicArea/anon/currentDb", req -> Reply.ok(Records.array(records.list("store.areas"))));

        server.on("api/sp/product/spAddress/anon/getAddressList", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonArray out = new JsonArray();
            for (JsonObject address : records.where("store.addresses", "userId", userId)) {
                JsonObject a = address.deepCopy();
                a.addProperty("receiverAddress", receiverAddress(records, address));
                out.add(a);
            }
            return Reply.ok(out);
        });

        // Adds an address (empty id) or changes the user's own one; a default address takes the
        // default flag from the user's others.
        server.on("api/sp/product/spAddress/anon/save", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String[] required = {"name", "phone", "provinceId", "cityId", "countryId", "address"};
            for (String field : required) {
                if (req.get(null, field) == null) return Reply.error("0", "请填写完整的收货信息");
            }
            JsonObject address = records.first("store.addresses", "id", req.get(null, "id"));
            if (address != null && !userId.equals(Records.str(address, "userId"))) return Reply.error("0", "地址不存在");
            if (address == null) address = records.add("store.addresses", Reply.obj("userId", userId));
            address.addProperty("name", req.get("name"));
            address.addProperty("phone", req.get("phone"));
            address.addProperty("fixPhone", req.get("", "fixPhone"));
            address.addProperty("provinceId", req.getInt(0, "provinceId"));
            address.addProperty("cityId", req.getInt(0, "cityId"));
            address.addProperty("countyId", req.getInt(0, "countryId"));
            address.addProperty("address", req.get("address"));
            address.addProperty("isDefault", "1".equals(req.get("isDefault")) ? "1" : "0");
            if ("1".equals(req.get("isDefault"))) makeDefault(records, userId, Records.str(address, "id"));
            return Reply.ok(Reply.obj("addressId", Records.str(address, "id"), "userId", userId));
        });

        server.on("api/sp/product/spAddress/delete", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            String id = req.get("id");
            int removed = records.remove("store.addresses",
                    a -> Records.str(a, "id").equals(id) && Records.str(a, "userId").equals(userId));
            return removed == 0 ? Reply.error("0", "地址不存在") : Reply.ok(null);
        });

        server.on("api/sp/product/spAddress/updateDefault", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            if (!makeDefault(records, userId, req.get("id"))) return Reply.error("0", "地址不存在");
            return Reply.ok(null);
        });

        server.on("api/sp/product/spProduct/anon/getPostage", req -> {
            JsonObject address = records.byId("store.addresses", req.get("addressId"));
            return Reply.ok(Reply.obj("postageMoney", postage(records, lines(req), address)));
        });

        // Places an order: the total is the products' current prices times their quantities plus
        // the postage, at least 0.01; the app's own total must agree with it.
        server.on("api/sp/order/spOrders/anon/toPayment", req -> {
            String userId = req.userId();
            if (userId == null) return Reply.notLoggedIn();
            JsonObject address = records.byId("store.addresses", req.get("addressId"));
            if (address == null || !userId.equals(Records.str(address, "userId"))) return Reply.error("0", "请选择收货地址");
            JsonArray items = new JsonArray();
            BigDecimal goods = BigDecimal.ZERO;
            for (JsonElement e : lines(req)) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = records.byId("store.products", Records.str(line, "id"));
                int count = line.get("sl").getAsInt();
                if (product == null || count < 1) return Reply.error("0", "商品已下架");
                goods = goods.add(product.get("yhj").getAsBigDecimal().multiply(BigDecimal.valueOf(count)));
                items.add(Reply.obj("id", product.get("id"), "name", Records.str(product, "name"), "sl", count, "price", product.get("yhj")));
            }
            if (items.size() == 0) return Reply.error("0", "请选择商品");
            BigDecimal postage = postage(records, lines(req), address);
            BigDecimal total = goods.add(postage).max(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP);
            String paid = req.get("", "allActuallyPaid");
            if (paid.isEmpty() || new BigDecimal(paid).compareTo(total) != 0) return Reply.error("0", "订单金额有误，请刷新后重试");
            String orderNo = "SP" + (System.currentTimeMillis() / 1000) + records.nextId("store.orders");
            records.add("store.orders", Reply.obj("orderNo", orderNo, "userId", userId,
                    "addressId", Records.str(address, "id"), "products", items, "goodsMoney", money(goods),
                    "postageMoney", money(postage), "total", money(total), "remarks", req.get("", "ly"), "status", "unpaid"));
            return Reply.ok(Reply.obj("orderNo", orderNo));
        });

        // The payment parameters of an unpaid order of the user (payType 1 Alipay, 2 WeChat Pay).
        server.on("api/sp/pay/anon/v1/pay", req -> {
            JsonObject order = ownOrder(records, req);
            if (order == null) return Reply.error("0", "订单不存在");
            if (!"unpaid".equals(Records.str(order, "status"))) return Reply.error("0", "订单状态有误");
            String body = "out_trade_no=" + Records.str(order, "orderNo") + "&total_amount=" + Records.str(order, "total")
                    + "&pay_type=" + req.get("1", "payType");
            return Reply.ok(Reply.obj("body", body));
        });

        // The product pages the store opens (detailBook.html, detail360.html?id=...): the
        // placeholder page with the product filled in.
        for (String page : new String[]{"detailBook.html", "detail360.html"}) {
            server.on("site/hd/resources/app/" + page, req -> {
                JsonObject product = records.byId("store.products", req.get("id"));
                if (product == null) return Reply.error("404", "no such product");
                JsonObject p = product.deepCopy();
                p.addProperty("smPic", absolute(req, Records.str(product, "smPic")));
                String html = new String(Files.readAllBytes(new File(server.dataDir, "files/store/detail.html").toPath()),
                        StandardCharsets.UTF_8);
                return new Reply.Raw(html.replace("{{product}}", p.toString()).getBytes(StandardCharsets.UTF_8),
                        "text/html;charset=utf-8");
            });
        }

        // Code 1 only for a paid order.
        server.on("api/sp/pay/anon/payquery", req -> {
            JsonObject order = ownOrder(records, req);
            if (order == null) return Reply.error("0", "订单不存在");
            return "paid".equals(Records.str(order, "status")) ? Reply.ok(Reply.obj("orderNo", Records.str(order, "orderNo")))
                    : Reply.error("0", "订单未支付");
        });
    }

    /** The product lines of a request's "data" JSON: [{id, sl}, ...]. */
    private static JsonArray lines(Req req) {
        JsonElement list = req.jsonObject().get("productList");
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject ownOrder(Records records, Req req) {
        JsonObject order = records.first("store.orders", "orderNo", req.get("orderNo"));
        String userId = req.userId();
        return order != null && userId != null && userId.equals(Records.str(order, "userId")) ? order : null;
    }

    /**
     * Postage of the lines to the address: the rule of the address's province (else the
     * nationwide one) charges its fee unless the goods that are not shipped free (isBy 1) or
     * virtual (type 3) reach its free-over amount. No address, or nothing to ship: none.
     */
    static BigDecimal postage(Records records, JsonArray lines, JsonObject address) {
        if (address == null) return BigDecimal.ZERO.setScale(2);
        BigDecimal shipped = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject product = records.byId("store.products", Records.str(e.getAsJsonObject(), "id"));
            if (product == null || product.get("type").getAsInt() == 3 || product.get("isBy").getAsInt() == 1) continue;
            shipped = shipped.add(product.get("yhj").getAsBigDecimal().multiply(e.getAsJsonObject().get("sl").getAsBigDecimal()));
        }
        JsonObject rule = records.first("store.postageRules", "provinceId", Records.str(address, "provinceId"));
        if (rule == null) rule = records.first("store.postageRules", "provinceId", "*");
        if (shipped.signum() == 0 || rule == null || shipped.compareTo(rule.get("freeOver").getAsBigDecimal()) >= 0) {
            return BigDecimal.ZERO.setScale(2);
        }
        return rule.get("fee").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean makeDefault(Records records, String userId, String id) {
        List<JsonObject> own = records.where("store.addresses", "userId", userId);
        boolean found = false;
        for (JsonObject a : own) found |= Records.str(a, "id").equals(id);
        if (!found) return false;
        for (JsonObject a : own) a.addProperty("isDefault", Records.str(a, "id").equals(id) ? "1" : "0");
        return true;
    }

    /** "省 市 区" and the street, as the add-address page writes it. */
    private static String receiverAddress(Records records, JsonObject address) {
        List<String> names = new ArrayList<>();
        for (String field : new String[]{"provinceId", "cityId", "countyId"}) {
            JsonObject area = records.byId("store.areas", Records.str(address, field));
            names.add(area == null ? "" : Records.str(area, "name"));
        }
        return String.join(" ", names) + Records.str(address, "address");
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A record's relative "files/..." path as an address on this server. */
    static String absolute(Req req, String path) {
        if (path.isEmpty() || path.startsWith("http")) return path;
        return "http://" + req.header("Host") + "/" + path;
    }
}

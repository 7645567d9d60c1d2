/*
 * Part of the shop stand-in server (see ShopServer): the checkout and account side. Addresses,
 * delivery options and slots, free gift and secondary cart, payment methods, coupons, order
 * confirmation, PayU hashes and callbacks, Paytm / UPI, order history, cancel, refund, tracking,
 * rating, contact, notifications, wallet and promo transactions, referral, the PayU analytics
 * upload, and two test switches ("stub/order", "stub/analytics"). Seeds come from shop-orders.json;
 * customers, products, areas, coupons and configuration from shop-data.json; cart totals from
 * CoreRoutes.cartSummary.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the checkout and account routes by reading and rewriting the shared ShopState JSON
 * (customers, orders, products, transactions), with each session's choices kept in its checkout
 * object until an order exists. The expected sequence is address, then delivery option and slot,
 * then payment method, then POST confirm, which creates or reuses one unconfirmed order for the
 * session. That order is placed either by PUT confirm for cash on delivery or by markPaid from a
 * PayU, Paytm or test callback. Placing it marks it confirmed, takes stock, debits any store
 * credit used, and clears the cart and checkout keys. Only confirmed orders show up in history,
 * cancel, refund and rating, and cancel and refund return money as store credit through credit.
 */
public final class OrderRoutes {
    static final String NOT_LOGGED_IN = "User is not logged in";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OrderRoutes() {
    }

    static void register(ShopServer s) {
        s.on("GET", "rest/account/address", OrderRoutes::addresses);
        s.on("POST", "rest/account/address", OrderRoutes::addAddress);
        s.on("POST", "rest/shipping_address/shippingaddress", r -> chooseAddress(r, "address_id"));
        s.on("POST", "rest/payment_address/paymentaddress", r -> chooseAddress(r, "payment_address_id"));
        s.on("GET", "rest/shipping_method/shippingmethods", OrderRoutes::deliveryOptions);
        s.on("POST", "rest/shipping_method/shippingmethods", OrderRoutes::chooseDelivery);
        s.on("POST", "rest/cart/getOfferItems", OrderRoutes::offerItems);
        s.on("POST", "rest/cart/getSecondryCart", OrderRoutes::secondaryCart);
        s.on("GET", "rest/payment_method/payments", OrderRoutes::paymentMethods);
        s.on("POST", "rest/payment_method/payments", OrderRoutes::choosePayment);
        s.on("POST", "rest/payment_method/check_payments", OrderRoutes::checkPayment);
        s.on("GET", "rest/coupon_list/coupons", OrderRoutes::coupons);
        s.on("POST", "rest/cart/coupon", OrderRoutes::applyCoupon);
        s.on("GET", "rest/cart/removecoupon", r -> {
            r.session().checkout.remove("coupon");
            return obj("success", true);
        });
        s.on("POST", "rest/confirm/confirm", OrderRoutes::createOrder);
        s.on("PUT", "rest/confirm/confirm", OrderRoutes::confirmOrder);
        s.on("GET", "rest/PayU/getHash", OrderRoutes::payuHash);
        s.on("GET", "rest/PayU/getPostPayHash", OrderRoutes::payuHash);
        s.on("POST", "payment/payu/callback", OrderRoutes::payuCallback);
        s.on("POST", "payment/account/order/callback", OrderRoutes::payuCallback);
        s.on("POST", "payment/paytm/initiatepaytm", OrderRoutes::paytmInitiate);
        s.on("POST", "payment/paytm/processTransaction", OrderRoutes::paytmProcess);
        s.on("POST", "payment/paytm/paytmstatus", OrderRoutes::paytmStatus);
        s.on("POST", "payment/paytm/PaytmStatus", OrderRoutes::paytmStatus);
        s.on("POST", "payment/paytm/callback", OrderRoutes::paytmCallback);
        s.on("POST", "payment/paytm/fetchUPIOptions", r -> obj("head", paytmHead(),
                "body", obj("resultInfo", result("S", "0000", "Success"), "upiApps", r.state.list("upi_apps"))));
        s.on("GET", "rest/order/orders", OrderRoutes::orders);
        s.on("POST", "rest/order/cancelOrder", OrderRoutes::cancelOrder);
        s.on("GET", "rest/order/refundProducts", OrderRoutes::refundProducts);
        s.on("POST", "rest/order/refund", OrderRoutes::refund);
        s.on("POST", "rest/order/getDetails", OrderRoutes::tracking);
        s.on("POST", "rest/account/rateOrder", OrderRoutes::rateOrder);
        s.on("POST", "rest/account/getOrderRating", OrderRoutes::orderToRate);
        s.on("POST", "rest/account/skipOrderRating", OrderRoutes::skipRating);
        s.on("POST", "rest/contact/send", OrderRoutes::contact);
        s.on("GET", "rest/Customer/list_notification", OrderRoutes::notifications);
        s.on("POST", "rest/storetransaction/transactions", r -> transactions(r, false));
        s.on("POST", "rest/promotransaction/transactions", r -> transactions(r, true));
        s.on("GET", "rest/account/getReferral", OrderRoutes::referral);
        s.on("POST", "merchant/MobileAnalytics", OrderRoutes::payuAnalytics);
        s.on("POST", "1/upload", OrderRoutes::clevertapAnalytics);
        s.on("POST", "stub/order", OrderRoutes::stubOrder);
        s.on("POST", "stub/analytics", OrderRoutes::stubAnalytics);
    }

    // ---------------------------------------------------------------- addresses

    static Object addresses(ShopServer.Request r) {
        JsonObject c = r.session().customer;
        if (c == null) {
            return fail(NOT_LOGGED_IN);
        }
        String id = r.query("id");
        if (id != null) {
            JsonObject address = address(c, id);
            return address == null ? fail("Address not found") : obj("success", true, "data", address);
        }
        JsonObject byId = new JsonObject();
        for (JsonElement a : array(c, "addresses")) {
            byId.add(str(a.getAsJsonObject(), "address_id"), a);
        }
        return obj("success", true, "data", obj("addresses", byId));
    }

    static Object addAddress(ShopServer.Request r) {
        JsonObject c = r.session().customer;
        if (c == null) {
            return fail(NOT_LOGGED_IN);
        }
        JsonObject b = r.jsonObject();
        JsonObject area = r.state.find("areas", "area_id", str(b, "area_id"));
        String error = !between(str(b, "firstname"), 1, 32) ? "First Name must be between 1 and 32 characters!"
                : !between(str(b, "lastname"), 1, 32) ? "Last Name must be between 1 and 32 characters!"
                : !between(str(b, "address_1"), 3, 128) ? "Address must be between 3 and 128 characters!"
                : !between(str(b, "city"), 2, 128) ? "City must be between 2 and 128 characters!"
                : str(b, "postcode").trim().length() > 10 ? "Postcode must be at most 10 characters!"
                : area == null ? "Please select your locality!" : null;
        if (error != null) {
            return fail(error);
        }
        int max = 0;
        for (JsonElement customer : r.state.list("customers")) {
            for (JsonElement a : array(customer.getAsJsonObject(), "addresses")) {
                max = Math.max(max, (int) amount(str(a.getAsJsonObject(), "address_id")));
            }
        }
        String id = String.valueOf(r.state.nextId("address", max));
        JsonObject address = obj("address_id", id, "firstname", str(b, "firstname").trim(), "lastname", str(b, "lastname").trim(),
                "address_1", str(b, "address_1").trim(), "address_2", str(b, "address_2").trim(), "city", str(b, "city").trim(),
                "postcode", str(b, "postcode").trim(), "area_id", str(area, "area_id"), "city_id", str(area, "city_id"),
                "warehouse_id", str(area, "warehouse_id"));
        if (!c.has("addresses")) {
            c.add("addresses", new JsonArray());
        }
        c.getAsJsonArray("addresses").add(address);
        if (amount(str(c, "address_id")) == 0) {
            c.addProperty("address_id", id);
        }
        return obj("success", true, "address_id", id);
    }

    /** Shipping or payment address: one of the customer's own; the shipping one becomes the default. */
    static Object chooseAddress(ShopServer.Request r, String key) {
        ShopState.Session s = r.session();
        if (s.customer == null) {
            return fail(NOT_LOGGED_IN);
        }
        String id = str(r.jsonObject(), "address_id");
        if (address(s.customer, id) == null) {
            return fail("Please choose a valid delivery address.");
        }
        if (key.equals("payment_address_id") && lines(r.state, s).isEmpty()) {
            return fail("Your cart is empty.", 101);
        }
        s.checkout.addProperty(key, id);
        if (key.equals("address_id")) {
            s.customer.addProperty("address_id", id);
        }
        return obj("success", true);
    }

    // ---------------------------------------------------------------- delivery options

    static Object deliveryOptions(ShopServer.Request r) {
        ShopState.Session s = r.session();
        JsonObject error = checkoutError(r.state, s);
        if (error != null) {
            return error;
        }
        if (chosenAddress(s) == null) {
            return fail("Please choose a delivery address.");
        }
        List<JsonObject> lines = lines(r.state, s);
        double subTotal = num(summary(r.state, s), "sub_total");
        JsonObject offer = r.state.data.getAsJsonObject("free_gift_offer");
        JsonArray options = new JsonArray();
        for (JsonElement e : r.state.list("delivery_methods")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject slots = new JsonObject();
            for (JsonElement se : array(m, "slots")) {
                JsonObject slot = se.getAsJsonObject();
                slots.add(str(slot, "id"), obj("id", str(slot, "id"), "text", str(slot, "text"), "time", str(slot, "time"),
                        "promo_available", promoSlot(r.state, slot, subTotal)));
            }
            double price = deliveryPrice(r.state, m, subTotal);
            options.add(obj("date", LocalDate.now().plusDays((long) num(m, "day_offset")).toString(),
                    "is_display_slots", bool(m, "is_display_slots"), "subtitle", str(m, "subtitle"),
                    "header_text", str(m, "header_text"), "comment", "", "cart_id", s.id + ":" + str(m, "code"),
                    "items_available", String.valueOf(lines.size()), "code", str(m, "code"), "message", str(m, "message"),
                    "slots", slots, "button_text", str(m, "button_text"),
                    "delivery_price", price == 0 ? "FREE" : money(price),
                    "promo_offer", obj("enable", offer != null && bool(m, "offer"),
                            "gift_icon_enabled", offer != null && bool(offer, "gift_icon_enabled"),
                            "normal_button_text", str(offer, "normal_button_text"),
                            "selected_button_text", str(offer, "selected_button_text")),
                    "delivery_name", str(m, "delivery_name")));
        }
        int items = lines.stream().mapToInt(l -> l.get("quantity").getAsInt()).sum();
        return obj("success", true, "total_items", String.valueOf(items), "delivery_options", options);
    }

    static Object chooseDelivery(ShopServer.Request r) {
        ShopState.Session s = r.session();
        JsonObject error = checkoutError(r.state, s);
        if (error != null) {
            return error;
        }
        JsonObject b = r.jsonObject();
        JsonObject m = r.state.find("delivery_methods", "code", str(b, "shipping_method"));
        if (m == null) {
            return fail("Please choose a delivery option.");
        }
        JsonObject slot = slot(m, str(b, "delivery_slot_id"));
        if (!str(b, "delivery_slot_id").isEmpty() && slot == null) {
            return fail("The chosen delivery slot is not available.");
        }
        JsonArray gifts = new JsonArray();
        for (JsonElement g : array(b, "offer_items")) {
            String id = g.isJsonNull() ? "" : g.getAsString();
            if (id.isEmpty()) {
                continue;
            }
            if (slot == null || !promoSlot(r.state, slot, num(summary(r.state, s), "sub_total"))
                    || gift(r.state, id) == null) {
                return fail("The free gift offer does not apply to this order.");
            }
            gifts.add(id);
        }
        JsonObject co = s.checkout;
        co.addProperty("shipping_method", str(m, "code"));
        co.addProperty("delivery_date", str(b, "delivery_date"));
        co.addProperty("delivery_time", str(b, "delivery_time"));
        co.addProperty("slot_id", slot == null ? "" : str(slot, "id"));
        co.addProperty("comment", str(b, "comment"));
        co.addProperty("hasslefree_delivery", str(b, "hasslefree_delivery"));
        co.add("offer_items", gifts);
        co.addProperty("shipping_cost", deliveryPrice(r.state, m, num(summary(r.state, s), "sub_total")));
        co.addProperty("shipping_title", str(m, "delivery_name"));
        co.addProperty("use_store_credit", true);
        return obj("success", true);
    }

    static Object offerItems(ShopServer.Request r) {
        ShopState.Session s = r.session();
        JsonObject offer = r.state.data.getAsJsonObject("free_gift_offer");
        String slotId = str(r.jsonObject(), "slot_id");
        JsonObject slot = null;
        for (JsonElement m : r.state.list("delivery_methods")) {
            if (slot == null && bool(m.getAsJsonObject(), "offer")) {
                slot = slot(m.getAsJsonObject(), slotId);
            }
        }
        if (lines(r.state, s).isEmpty() || slot == null || !promoSlot(r.state, slot, num(summary(r.state, s), "sub_total"))) {
            return obj("success", false, "title", "", "data", new JsonArray(), "error",
                    "Add items worth " + money(num(offer, "min_total")) + " and pick a gift slot to get a free gift.");
        }
        JsonArray items = new JsonArray();
        for (JsonElement g : array(offer, "items")) {
            JsonObject gift = g.getAsJsonObject();
            items.add(obj("product_id", str(gift, "product_id"), "name", str(gift, "name"),
                    "image", CoreRoutes.url(r.state, str(gift, "image")), "price", money(0), "quantity", str(gift, "quantity")));
        }
        return obj("success", true, "title", str(offer, "title"), "data", items);
    }

    static Object secondaryCart(ShopServer.Request r) {
        ShopState.Session s = r.session();
        String[] cartId = str(r.jsonObject(), "cart_id").split(":", 2);
        JsonObject m = cartId.length == 2 && cartId[0].equals(s.id) ? r.state.find("delivery_methods", "code", cartId[1]) : null;
        List<JsonObject> lines = lines(r.state, s);
        if (m == null || lines.isEmpty()) {
            return obj("success", false, "title", "", "data", new JsonArray());
        }
        JsonArray items = new JsonArray();
        for (JsonObject l : lines) {
            items.add(obj("product_id", str(l, "product_id"), "name", str(l, "name"), "image", str(l, "image"),
                    "price", money(num(l, "price") * num(l, "quantity")), "quantity", str(l, "quantity")));
        }
        return obj("success", true, "title", str(m, "header_text") + " - " + lines.size() + " item(s)", "data", items);
    }

    // ---------------------------------------------------------------- payment methods and coupons

    static Object paymentMethods(ShopServer.Request r) {
        ShopState.Session s = r.session();
        JsonObject error = checkoutError(r.state, s);
        if (error != null) {
            return error;
        }
        JsonObject methods = new JsonObject();
        available(r.state, num(summary(r.state, s), "total")).forEach((code, m) -> methods.add(code,
                obj("code", code, "title", str(m, "title"), "sort_order", str(m, "sort_order"), "terms", str(m, "terms"))));
        JsonObject popUp = r.state.data.getAsJsonObject("payment_popup");
        return obj("success", true, "data", obj("payment_methods", methods),
                "pop_up", obj("show_popup", str(popUp, "show_popup"), "msg", str(popUp, "msg"),
                        "agree_btn", str(popUp, "agree_btn"), "cancel_btn", str(popUp, "cancel_btn")));
    }

    static Object choosePayment(ShopServer.Request r) {
        ShopState.Session s = r.session();
        JsonObject b = r.jsonObject();
        String error = paymentError(r.state, s, str(b, "payment_method"));
        if (error == null && !str(b, "agree").equals("1")) {
            error = "You must agree to the Terms & Conditions!";
        }
        if (error == null && r.state.find("delivery_methods", "code", str(s.checkout, "shipping_method")) == null) {
            error = "Please choose a delivery option.";
        }
        if (error != null) {
            return fail(error);
        }
        for (String key : new String[]{"payment_method", "comment", "delivery_date", "delivery_time", "hasslefree_delivery"}) {
            if (!str(b, key).isEmpty()) {
                s.checkout.addProperty(key, str(b, key));
            }
        }
        return obj("success", true);
    }

    static Object checkPayment(ShopServer.Request r) {
        ShopState.Session s = r.session();
        String code = str(r.jsonObject(), "payment_method");
        String error = paymentError(r.state, s, code);
        if (error != null) {
            return fail(error);
        }
        s.checkout.addProperty("payment_method", code);
        return obj("success", true);
    }

    static Object coupons(ShopServer.Request r) {
        JsonArray items = new JsonArray();
        for (JsonElement e : r.state.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (CoreRoutes.coupon(r.state, str(c, "code")) != null) {
                items.add(obj("coupon_id", str(c, "coupon_id"), "start_date", str(c, "start_date"), "exp_date", str(c, "exp_date"),
                        "code", str(c, "code"), "description", str(c, "description"),
                        "image_url", CoreRoutes.url(r.state, str(c, "image_url"))));
            }
        }
        return items.isEmpty() ? obj("success", false, "data", items, "error", "No coupons are available right now.")
                : obj("success", true, "data", items, "error", "");
    }

    static Object applyCoupon(ShopServer.Request r) {
        ShopState.Session s = r.session();
        JsonObject b = r.jsonObject();
        JsonObject coupon = CoreRoutes.coupon(r.state, str(b, "coupon"));
        String error = str(b, "coupon").trim().isEmpty() ? "Please enter a coupon code."
                : coupon == null ? "Coupon is either invalid, expired or reached its usage limit!"
                : lines(r.state, s).isEmpty() ? "Your cart is empty." : null;
        if (error == null) {
            String previous = str(s.checkout, "coupon");
            s.checkout.addProperty("coupon", str(coupon, "code"));
            error = couponError(r.state, s, str(b, "payment_method"));
            if (error != null) {
                s.checkout.remove("coupon");
                if (!previous.isEmpty()) {
                    s.checkout.addProperty("coupon", previous);
                }
            }
        }
        if (error != null) {
            return fail(error);
        }
        if (!str(b, "payment_method").isEmpty()) {
            s.checkout.addProperty("payment_method", str(b, "payment_method"));
        }
        return obj("success", true, "coupon_message", "Coupon " + str(coupon, "code") + " applied. You save "
                + money(num(summary(r.state, s), "coupon_discount")) + ".");
    }

    // ---------------------------------------------------------------- orders: create and confirm

    static Object createOrder(ShopServer.Request r) {
        ShopState.Session s = r.session();
        JsonObject co = s.checkout, b = r.jsonObject();
        JsonObject error = checkoutError(r.state, s);
        if (error != null) {
            return error;
        }
        JsonObject address = chosenAddress(s);
        JsonObject method = r.state.find("delivery_methods", "code", str(co, "shipping_method"));
        String code = str(b, "payment_method").isEmpty() ? str(co, "payment_method") : str(b, "payment_method");
        JsonObject summary = summary(r.state, s);
        String problem = address == null ? "Please choose a delivery address."
                : method == null ? "Please choose a delivery option." : paymentError(r.state, s, code);
        if (problem != null) {
            return fail(problem);
        }
        JsonObject minimum = path(r.state.data, "configuration", "data", "android", "minimum_order_total");
        if (bool(minimum, "enable") && num(summary, "sub_total") < num(minimum, "min_amount")) {
            return fail(str(minimum, "message").isEmpty() ? "Minimum order value is " + money(num(minimum, "min_amount")) + "."
                    : str(minimum, "message"), 101);
        }
        JsonObject order = pendingOrder(r.state, s);
        if (order == null) {
            int max = 0;
            for (JsonElement o : r.state.list("orders")) {
                max = Math.max(max, (int) amount(str(o.getAsJsonObject(), "order_id")));
            }
            order = obj("order_id", String.valueOf(r.state.nextId("order", max)));
            r.state.list("orders").add(order);
        }
        String id = str(order, "order_id");
        JsonArray products = new JsonArray(), totals = new JsonArray();
        for (JsonObject l : lines(r.state, s)) {
            products.add(obj("product_id", str(l, "product_id"), "name", str(l, "name"), "image", str(l, "image"),
                    "model", str(l, "model"), "price", num(l, "price"), "quantity", (int) num(l, "quantity"), "refunded", 0));
        }
        for (JsonElement g : array(co, "offer_items")) {
            JsonObject gift = gift(r.state, g.getAsString());
            products.add(obj("product_id", str(gift, "product_id"), "name", str(gift, "name"),
                    "image", CoreRoutes.url(r.state, str(gift, "image")), "model", "", "price", 0, "quantity", (int) amount(str(gift, "quantity")), "refunded", 0));
        }
        for (JsonElement t : array(summary, "totals")) {
            String title = str(t.getAsJsonObject(), "title");
            double value = amount(str(t.getAsJsonObject(), "text"));
            totals.add(obj("title", title, "value", title.contains("Membership") ? Math.abs(value) : value));
        }
        boolean paytm = code.equals("paytm") || code.equals("upi_intent");
        JsonObject fields = obj("customer_id", str(s.customer, "customer_id"), "session_id", s.id,
                "date_added", LocalDate.now().format(DAY), "status", code.equals("cod") ? "Processing" : "Pending",
                "payment_code", code, "payment_method", str(r.state.find("payment_methods", "code", code), "title"),
                "paid", false, "confirmed", false, "shipping_code", str(method, "code"),
                "shipping_method", str(method, "delivery_name"),
                "delivery_date", str(b, "delivery_date").isEmpty() ? str(co, "delivery_date") : str(b, "delivery_date"),
                "delivery_time", str(b, "delivery_time").isEmpty() ? str(co, "delivery_time") : str(b, "delivery_time"),
                "slot_id", str(co, "slot_id"), "comment", str(b, "comment").isEmpty() ? str(co, "comment") : str(b, "comment"),
                "hasslefree_delivery", str(b, "hasslefree_delivery"), "coupon", str(co, "coupon"), "address", address.deepCopy(),
                "products", products, "totals", totals, "total", num(summary, "total"), "store_credit_used", num(summary, "store_credit"),
                "refund", 0, "refunds", new JsonArray(), "otp", String.format("%04d", (int) ((amount(id) * 7919 + 1234) % 10000)),
                "rated", false, "skipped", false, "rating_prompts", 0, "paytm_order_id", paytm ? "PTM" + id : "");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            order.add(e.getKey(), e.getValue());
        }
        co.addProperty("order_id", id);
        co.addProperty("payment_method", code);
        return obj("success", true, "data", obj("order_id", id, "paytm_order_id", str(order, "paytm_order_id")));
    }

    /** PUT confirm: a cash-on-delivery (or already paid) order is placed: cart emptied, store credit taken. */
    static Object confirmOrder(ShopServer.Request r) {
        ShopState.Session s = r.session();
        if (s.customer == null) {
            return fail(NOT_LOGGED_IN);
        }
        JsonObject order = pendingOrder(r.state, s);
        if (order == null) {
            return fail("There is no order to confirm.");
        }
        if (!str(order, "payment_code").equals("cod") && !bool(order, "paid")) {
            return fail("Payment for order #" + str(order, "order_id") + " is still pending.");
        }
        place(r.state, order);
        return obj("success", true, "order_id", str(order, "order_id"));
    }

    /** The session's order made by POST confirm and not placed yet, or null. */
    static JsonObject pendingOrder(ShopState st, ShopState.Session s) {
        JsonObject order = st.find("orders", "order_id", str(s.checkout, "order_id"));
        return order != null && !bool(order, "confirmed") && s.customer != null
                && str(order, "customer_id").equals(str(s.customer, "customer_id")) ? order : null;
    }

    /** Places an order once: "Pending" becomes "Processing", the store credit used is taken, the cart is emptied. */
    static void place(ShopState st, JsonObject order) {
        if (bool(order, "confirmed")) {
            return;
        }
        order.addProperty("confirmed", true);
        stock(st, order, -1);
        if (str(order, "status").equals("Pending")) {
            order.addProperty("status", "Processing");
        }
        JsonObject c = st.find("customers", "customer_id", str(order, "customer_id"));
        if (c != null && num(order, "store_credit_used") > 0) {
            credit(st, c, -num(order, "store_credit_used"), "Store credit used for order #" + str(order, "order_id"));
        }
        if (c != null) {
            CoreRoutes.grantPurchases(st, c, order);
        }
        ShopState.Session s = st.sessions.get(str(order, "session_id"));
        if (s != null && str(s.checkout, "order_id").equals(str(order, "order_id"))) {
            s.cart.clear();
            for (String key : new String[]{"order_id", "coupon", "offer_items", "comment", "shipping_method", "shipping_cost",
                    "shipping_title", "use_store_credit", "slot_id", "delivery_date", "delivery_time"}) {
                s.checkout.remove(key);
            }
        }
    }

    /** Takes (-1) or returns (+1) the order's quantities from the catalogue stock. */
    static void stock(ShopState st, JsonObject order, int sign) {
        for (JsonElement e : array(order, "products")) {
            JsonObject p = st.product(str(e.getAsJsonObject(), "product_id"));
            if (p != null && !str(p, "quantity").isEmpty()) {
                p.addProperty("quantity", String.valueOf((int) (num(p, "quantity") + sign * num(e.getAsJsonObject(), "quantity"))));
            }
        }
    }

    static void markPaid(ShopState st, JsonObject order, String reference) {
        if (bool(order, "paid") || str(order, "status").equals("Canceled")) {
            return;
        }
        order.addProperty("paid", true);
        order.addProperty("payment_status", "paid");
        order.addProperty("payment_ref", reference);
        place(st, order);
    }

    // ---------------------------------------------------------------- PayU

    /** getHash (the session's order awaiting payment) and getPostPayHash (&order_id: a placed unpaid order). */
    static Object payuHash(ShopServer.Request r) {
        ShopState.Session s = r.session();
        boolean postPay = r.route.endsWith("getPostPayHash");
        JsonObject order = postPay ? customerOrder(r.state, s.customer, r.query("order_id")) : pendingOrder(r.state, s);
        if (order == null || bool(order, "paid") || (postPay && !postPayable(order))) {
            return obj("data", obj("success", false, "error", s.customer == null ? NOT_LOGGED_IN : "No order awaiting payment."));
        }
        JsonObject payu = path(r.state.data, "payment_gateways", "payu");
        String id = str(order, "order_id"), amount = fixed(num(order, "total")), info = "Order " + id;
        String hash = sha("SHA-512", String.join("|", str(payu, "key"), id, amount, info, str(s.customer, "firstname"),
                str(s.customer, "email"), "MobileApp", "", "", "", "", "", "", "", "", "", str(payu, "salt")));
        return obj("data", obj("success", true, "txnid", (int) amount(id), "productinfo", info, "key", str(payu, "key"),
                "firstname", str(s.customer, "firstname"), "email", str(s.customer, "email"), "amount", amount,
                "udf1", "MobileApp", "hash", hash,
                "callback", base(r) + "index.php?route=" + (postPay ? "payment/account/order/callback" : "payment/payu/callback")));
    }

    /** PayU posts the result here (surl/furl); the reverse hash is checked before an order counts as paid. */
    static Object payuCallback(ShopServer.Request r) {
        Map<String, String> f = new LinkedHashMap<>();
        if (r.body.trim().startsWith("{")) {
            r.jsonObject().entrySet().forEach(e -> f.put(e.getKey(), e.getValue().getAsString()));
        } else {
            f.putAll(r.form());
        }
        JsonObject payu = path(r.state.data, "payment_gateways", "payu");
        JsonObject order = r.state.find("orders", "order_id", f.getOrDefault("txnid", ""));
        String expected = sha("SHA-512", String.join("|", str(payu, "salt"), f.getOrDefault("status", ""), "", "", "", "", "",
                f.getOrDefault("udf5", ""), f.getOrDefault("udf4", ""), f.getOrDefault("udf3", ""), f.getOrDefault("udf2", ""),
                f.getOrDefault("udf1", ""), f.getOrDefault("email", ""), f.getOrDefault("firstname", ""),
                f.getOrDefault("productinfo", ""), f.getOrDefault("amount", ""), f.getOrDefault("txnid", ""), str(payu, "key")));
        String error = order == null ? "Unknown transaction." : !expected.equalsIgnoreCase(f.getOrDefault("hash", ""))
                ? "Hash mismatch." : Math.abs(amount(f.getOrDefault("amount", "")) - num(order, "total")) > 0.005
                ? "Amount mismatch." : null;
        if (error != null) {
            return fail(error);
        }
        if ("success".equalsIgnoreCase(f.get("status"))) {
            markPaid(r.state, order, f.getOrDefault("bank_ref_num", f.getOrDefault("mihpayid", "")));
        } else if (!bool(order, "paid")) {
            order.addProperty("payment_status", "failed");
        }
        return obj("success", true, "order_id", str(order, "order_id"), "status", str(order, "status"), "paid", bool(order, "paid"));
    }

    // ---------------------------------------------------------------- Paytm and UPI intent

    static Object paytmInitiate(ShopServer.Request r) {
        ShopState.Session s = r.session();
        String orderId = str(r.jsonObject(), "orderId");
        JsonObject order = paytmOrder(r.state, orderId);
        String error = order == null || s.customer == null || !str(order, "customer_id").equals(str(s.customer, "customer_id"))
                ? "Invalid order id." : bool(order, "paid") ? "This order is already paid."
                : str(order, "status").equals("Canceled") ? "This order is cancelled." : null;
        if (error != null) {
            return obj("head", paytmHead(), "body", obj("resultInfo", result("F", "501", error)));
        }
        int attempt = (int) num(order, "paytm_attempts") + 1;
        order.addProperty("paytm_attempts", attempt);
        order.addProperty("paytm_token", sha("SHA-256", str(order, "order_id") + ":" + attempt + ":" + s.id));
        return obj("head", paytmHead(), "body", obj("resultInfo", result("S", "0000", "Success"),
                        "txnToken", str(order, "paytm_token"), "isPromoCodeValid", false, "authenticated", true),
                "account", obj("mid", str(path(r.state.data, "payment_gateways", "paytm"), "mid"),
                        "callback_url", base(r) + "index.php?route=payment/paytm/callback&ORDER_ID=" + orderId));
    }

    static Object paytmProcess(ShopServer.Request r) {
        JsonObject b = r.jsonObject();
        JsonObject order = paytmOrder(r.state, str(b, "orderId"));
        JsonObject head = obj("responseTimestamp", String.valueOf(System.currentTimeMillis()), "version", "v1");
        String error = order == null || str(order, "paytm_token").isEmpty() || !str(order, "paytm_token").equals(str(b, "txnToken"))
                ? "Invalid transaction token." : !str(b, "paymentMode").equals("UPI_INTENT")
                ? "Unsupported payment mode." : bool(order, "paid") ? "This order is already paid." : null;
        if (error != null) {
            return obj("head", head, "body", obj("resultInfo", result("F", "501", error)));
        }
        JsonObject paytm = path(r.state.data, "payment_gateways", "paytm");
        order.addProperty("paytm_txn_id", "PTMTXN" + str(order, "order_id") + (int) num(order, "paytm_attempts"));
        String deepLink = "upi://pay?pa=" + str(paytm, "vpa") + "&pn=" + URLEncoder.encode(str(paytm, "merchant_name"), StandardCharsets.UTF_8)
                + "&tr=" + str(order, "paytm_txn_id") + "&am=" + fixed(num(order, "total")) + "&cu=INR&mc=5411";
        return obj("head", head, "body", obj("resultInfo", result("S", "0000", "Success"),
                "deepLinkInfo", obj("deepLink", deepLink, "orderId", str(b, "orderId"), "transId", str(order, "paytm_txn_id"),
                        "cashierRequestId", sha("SHA-256", deepLink).substring(0, 16))));
    }

    /**
     * Paytm order status ("paytmstatus" and "PaytmStatus"), as the server holds the order: paid only
     * after the gateway's callback, PENDING before.
     */
    static Object paytmStatus(ShopServer.Request r) {
        String orderId = str(r.jsonObject(), "orderId");
        JsonObject order = paytmOrder(r.state, orderId);
        String[] status = order == null || str(order, "paytm_token").isEmpty()
                ? new String[]{"NO_RECORD_FOUND", "334", "Invalid Order Id."}
                : bool(order, "paid") ? new String[]{"TXN_SUCCESS", "01", "Txn Success"}
                : str(order, "payment_status").equals("failed") ? new String[]{"TXN_FAILURE", "227", "Your payment has been declined by your bank."}
                : new String[]{"PENDING", "400", "Transaction status not confirmed yet."};
        String mid = str(path(r.state.data, "payment_gateways", "paytm"), "mid"), now = LocalDateTime.now().format(STAMP);
        String amount = order == null ? "0.00" : fixed(num(order, "total")), bankRef = str(order, "payment_ref");
        return obj("head", paytmHead(), "body", obj("resultInfo", result(status[0], status[1], status[2]),
                        "txnId", str(order, "paytm_txn_id"), "bankTxnId", bankRef, "orderId", orderId, "txnAmount", amount,
                        "txnType", "SALE", "mid", mid, "paymentMode", "UPI", "refundAmt", "0.00", "txnDate", now),
                "TXNID", str(order, "paytm_txn_id"), "BANKTXNID", bankRef, "ORDERID", orderId, "TXNAMOUNT", amount,
                "STATUS", status[0], "TXNTYPE", "SALE", "RESPCODE", status[1], "RESPMSG", status[2], "MID", mid,
                "REFUNDAMT", "0.00", "TXNDATE", now);
    }

    /** Paytm posts the result to the callback_url given at initiation. */
    static Object paytmCallback(ShopServer.Request r) {
        Map<String, String> f = r.form();
        String orderId = f.getOrDefault("ORDERID", r.query("ORDER_ID") == null ? "" : r.query("ORDER_ID"));
        JsonObject order = paytmOrder(r.state, orderId);
        if (order == null || str(order, "paytm_token").isEmpty()
                || Math.abs(amount(f.getOrDefault("TXNAMOUNT", "")) - num(order, "total")) > 0.005) {
            return fail("Invalid Order Id.");
        }
        if ("TXN_SUCCESS".equals(f.get("STATUS"))) {
            markPaid(r.state, order, f.getOrDefault("BANKTXNID", ""));
        } else if ("TXN_FAILURE".equals(f.get("STATUS")) && !bool(order, "paid")) {
            order.addProperty("payment_status", "failed");
        }
        return obj("success", true, "order_id", str(order, "order_id"), "status", str(order, "status"), "paid", bool(order, "paid"));
    }

    static JsonObject paytmOrder(ShopState st, String id) {
        JsonObject order = st.find("orders", "paytm_order_id", id);
        return order != null || id.isEmpty() ? order : st.find("orders", "order_id", id);
    }

    static JsonObject paytmHead() {
        return obj("responseTimestamp", String.valueOf(System.currentTimeMillis()), "version", "v1", "clientId", "C11", "signature", "");
    }

    static JsonObject result(String status, String code, String message) {
        return obj("resultStatus", status, "resultCode", code, "resultMsg", message);
    }

    // ---------------------------------------------------------------- order history, cancel, refund

    static Object orders(ShopServer.Request r) {
        JsonObject c = r.session().customer;
        if (c == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (r.query("id") != null) {
            JsonObject order = customerOrder(r.state, c, r.query("id"));
            return order == null ? obj("success", false, "error", "Order not found.", "data", null)
                    : obj("success", true, "data", details(order));
        }
        int limit = Math.max(1, (int) amount(r.query.getOrDefault("limit", "20")));
        int page = Math.max(1, (int) amount(r.query.getOrDefault("page", "1")));
        List<JsonObject> mine = customerOrders(r.state, c);
        JsonArray rows = new JsonArray();
        mine.stream().skip((long) (page - 1) * limit).limit(limit).forEach(o -> rows.add(row(o)));
        return rows.isEmpty() ? obj("success", false, "error", mine.isEmpty() ? "You have not placed any orders yet." : "No more orders.", "data", null)
                : obj("success", true, "data", obj("orders", rows));
    }

    static JsonObject row(JsonObject o) {
        String status = str(o, "status");
        boolean open = status.equals("Processing") || status.equals("Shipped");
        return obj("order_id", str(o, "order_id"), "date_added", str(o, "date_added"), "status", status,
                "total", money(num(o, "total")), "can_cancel", status.equals("Processing") ? "Yes" : "No",
                "feedback", status.equals("Delivered") && !bool(o, "rated"), "post_pay", postPayable(o),
                "delivery_date", str(o, "delivery_date"), "delivery_time", str(o, "delivery_time"),
                "otp", open ? str(o, "otp") : "", "refundable", !refundLines(o).isEmpty());
    }

    /** "Pay Now" for a placed cash-on-delivery order not yet paid or delivered. */
    static boolean postPayable(JsonObject o) {
        return bool(o, "confirmed") && !bool(o, "paid") && str(o, "payment_code").equals("cod")
                && (str(o, "status").equals("Processing") || str(o, "status").equals("Shipped"));
    }

    static JsonObject details(JsonObject o) {
        JsonArray products = new JsonArray(), finals = new JsonArray();
        double subTotal = 0;
        for (JsonElement e : array(o, "products")) {
            JsonObject p = e.getAsJsonObject();
            double left = num(p, "quantity") - num(p, "refunded");
            subTotal += num(p, "price") * left;
            products.add(obj("name", str(p, "name"), "initial_quantity", str(p, "quantity"), "final_quantity", fixedCount(left),
                    "price", money(num(p, "price") * num(p, "quantity"))));
        }
        double total = round(num(o, "total") - num(o, "refund"));
        for (JsonElement e : array(o, "totals")) {
            JsonObject t = e.getAsJsonObject();
            String title = str(t, "title");
            double value = title.equalsIgnoreCase("Sub-Total") ? subTotal : title.equalsIgnoreCase("Total") ? total : num(t, "value");
            finals.add(obj("title", title, "value", fixed(value)));
        }
        JsonArray totals = new JsonArray();
        array(o, "totals").forEach(e -> totals.add(obj("title", str(e.getAsJsonObject(), "title"),
                "value", fixed(num(e.getAsJsonObject(), "value")))));
        return obj("totals", totals, "final_totals", finals, "date_added", str(o, "date_added"),
                "payment_method", str(o, "payment_method") + (bool(o, "paid") ? " (paid)" : ""),
                "refund", money(num(o, "refund")), "total", fixed(total), "products", products,
                "delivery_date", str(o, "delivery_date"), "delivery_time", str(o, "delivery_time"));
    }

    static Object cancelOrder(ShopServer.Request r) {
        JsonObject c = r.session().customer;
        if (c == null) {
            return obj("success", false, "error", NOT_LOGGED_IN, "message", NOT_LOGGED_IN);
        }
        JsonObject order = customerOrder(r.state, c, str(r.jsonObject(), "id"));
        if (order == null || !row(order).get("can_cancel").getAsString().equals("Yes")) {
            String message = order == null ? "Order not found." : "Order #" + str(order, "order_id") + " can no longer be cancelled.";
            return obj("success", false, "error", message, "message", message);
        }
        order.addProperty("status", "Canceled");
        stock(r.state, order, 1);
        double back = round(num(order, "store_credit_used") + (bool(order, "paid") ? num(order, "total") : 0));
        if (back > 0) {
            credit(r.state, c, back, "Refund for cancelled order #" + str(order, "order_id"));
        }
        return obj("success", true, "message", "Your order #" + str(order, "order_id") + " has been cancelled."
                + (back > 0 ? " " + money(back) + " has been returned to your store credit." : ""));
    }

    static Object refundProducts(ShopServer.Request r) {
        JsonObject c = r.session().customer;
        JsonObject order = c == null ? null : customerOrder(r.state, c, r.query("id"));
        List<JsonObject> lines = order == null ? List.of() : refundLines(order);
        if (lines.isEmpty()) {
            return obj("success", false, "error", c == null ? NOT_LOGGED_IN : "No products of this order can be refunded.", "data", null);
        }
        JsonArray products = new JsonArray();
        for (JsonObject p : lines) {
            double left = num(p, "quantity") - num(p, "refunded"), total = num(p, "price") * left;
            products.add(obj("product_id", str(p, "product_id"), "name", str(p, "name"),
                    "image", CoreRoutes.url(r.state, str(p, "image")), "quantity", fixedCount(left), "total", fixed(total), "formatted_total", money(total)));
        }
        return obj("success", true, "data", obj("products", products));
    }

    static Object refund(ShopServer.Request r) {
        JsonObject c = r.session().customer, b = r.jsonObject();
        JsonObject order = c == null ? null : customerOrder(r.state, c, str(b, "order_id"));
        String error = c == null ? NOT_LOGGED_IN : order == null ? "Order not found."
                : refundLines(order).isEmpty() ? "No products of this order can be refunded."
                : array(b, "refund_products").isEmpty() ? "Please select the products to refund." : null;
        Map<JsonObject, Double> wanted = new LinkedHashMap<>();
        for (JsonElement e : error == null ? array(b, "refund_products") : new JsonArray()) {
            JsonObject p = null;
            for (JsonObject line : refundLines(order)) {
                p = str(line, "product_id").equals(str(e.getAsJsonObject(), "product_id")) ? line : p;
            }
            double q = amount(str(e.getAsJsonObject(), "quantity"));
            if (p == null || q <= 0 || q != Math.floor(q)) {
                error = "Invalid product or quantity in the refund request.";
            } else if (wanted.merge(p, q, Double::sum) > num(p, "quantity") - num(p, "refunded")) {
                error = "You can't refund more of " + str(p, "name") + " than was ordered.";
            }
        }
        if (error != null) {
            return obj("success", false, "error", error, "data", obj("message", error));
        }
        double sum = 0;
        JsonArray items = new JsonArray();
        for (Map.Entry<JsonObject, Double> w : wanted.entrySet()) {
            w.getKey().addProperty("refunded", (int) (num(w.getKey(), "refunded") + w.getValue()));
            sum += num(w.getKey(), "price") * w.getValue();
            items.add(obj("product_id", str(w.getKey(), "product_id"), "quantity", w.getValue().intValue()));
        }
        sum = round(Math.min(sum, num(order, "total") - num(order, "refund")));
        order.addProperty("refund", round(num(order, "refund") + sum));
        if (!order.has("refunds")) {
            order.add("refunds", new JsonArray());
        }
        order.getAsJsonArray("refunds").add(obj("date_added", LocalDate.now().format(DAY), "products", items, "amount", sum));
        if (sum > 0) {
            credit(r.state, c, sum, "Refund for order #" + str(order, "order_id"));
        }
        return obj("success", true, "data", obj("message", "Your refund of " + money(sum) + " for order #"
                + str(order, "order_id") + " has been credited to your store credit."));
    }

    /** Products of a delivered order with something left to refund (free gifts excluded). */
    static List<JsonObject> refundLines(JsonObject o) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : str(o, "status").equals("Delivered") ? array(o, "products") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "price") > 0 && num(p, "quantity") > num(p, "refunded")) {
                lines.add(p);
            }
        }
        return lines;
    }

    /** Delivery tracking of a shipped order (form fields order_no, asapi; no session). */
    static Object tracking(ShopServer.Request r) {
        JsonObject order = r.state.find("orders", "order_id", r.form().getOrDefault("order_no", ""));
        if (order == null || !str(order, "status").equals("Shipped")) {
            return obj("success", false, "data", null);
        }
        int position = 1;
        for (JsonElement o : r.state.list("orders")) {
            position += str(o.getAsJsonObject(), "status").equals("Shipped")
                    && amount(str(o.getAsJsonObject(), "order_id")) < amount(str(order, "order_id")) ? 1 : 0;
        }
        JsonObject agent = r.state.data.getAsJsonObject("delivery_agent");
        return obj("success", true, "data", obj("latitude", num(agent, "latitude"), "longitude", num(agent, "longitude"),
                "name", str(agent, "name"), "phone", str(agent, "phone"), "order_pos", position));
    }

    // ---------------------------------------------------------------- rating

    static Object rateOrder(ShopServer.Request r) {
        JsonObject c = r.session().customer, b = r.jsonObject();
        JsonObject order = c == null ? null : customerOrder(r.state, c, str(b, "order_id"));
        double product = amount(str(b, "product_rating")), delivery = amount(str(b, "delivery_rating"));
        String error = c == null ? NOT_LOGGED_IN : order == null ? "Order not found."
                : !str(order, "status").equals("Delivered") ? "Only delivered orders can be rated."
                : bool(order, "rated") ? "You have already rated order #" + str(order, "order_id") + "."
                : product < 1 || product > 5 || delivery < 1 || delivery > 5 ? "Please rate both the products and the delivery from 1 to 5." : null;
        if (error != null) {
            return obj("success", false, "message", error, "error", error);
        }
        order.addProperty("rated", true);
        order.add("rating", obj("product_rating", (int) product, "delivery_rating", (int) delivery,
                "product_comment", str(b, "product_comment"), "delivery_comment", str(b, "delivery_comment")));
        return obj("success", true, "message", "Thank you for rating order #" + str(order, "order_id") + "!");
    }

    /** The newest delivered order not rated or skipped; Skip is offered from the second prompt on. */
    static Object orderToRate(ShopServer.Request r) {
        JsonObject c = r.session().customer;
        if (c == null) {
            return obj("success", false, "message", NOT_LOGGED_IN, "error", NOT_LOGGED_IN);
        }
        for (JsonObject o : customerOrders(r.state, c)) {
            if (str(o, "status").equals("Delivered") && !bool(o, "rated") && !bool(o, "skipped")) {
                o.addProperty("rating_prompts", (int) num(o, "rating_prompts") + 1);
                return obj("success", true, "order_id", str(o, "order_id"), "show_skip_button", num(o, "rating_prompts") > 1);
            }
        }
        return obj("success", false, "message", "No orders to rate.");
    }

    static Object skipRating(ShopServer.Request r) {
        JsonObject c = r.session().customer;
        JsonObject order = c == null ? null : customerOrder(r.state, c, str(r.jsonObject(), "order_id"));
        if (order == null || !str(order, "status").equals("Delivered")) {
            return fail(c == null ? NOT_LOGGED_IN : "Order not found.");
        }
        order.addProperty("skipped", true);
        return obj("success", true);
    }

    // ---------------------------------------------------------------- contact, notifications, transactions, referral

    static Object contact(ShopServer.Request r) {
        JsonObject b = r.jsonObject(), errors = new JsonObject();
        if (!between(str(b, "name"), 3, 32)) {
            errors.addProperty("name", "Name must be between 3 and 32 characters!");
        }
        if (!str(b, "email").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.addProperty("email", "E-Mail Address does not appear to be valid!");
        }
        if (!between(str(b, "enquiry"), 10, 3000)) {
            errors.addProperty("enquiry", "Enquiry must be between 10 and 3000 characters!");
        }
        if (errors.size() > 0) {
            return obj("success", false, "error", errors);
        }
        JsonObject c = r.session().customer;
        r.state.list("enquiries").add(obj("customer_id", c == null ? "" : str(c, "customer_id"), "name", str(b, "name").trim(),
                "email", str(b, "email").trim(), "order_id", str(b, "order_id"), "enquiry", str(b, "enquiry").trim(),
                "date_added", LocalDateTime.now().format(STAMP)));
        return obj("success", true);
    }

    /** The customer's own notifications and those for everyone (a guest sees only these), newest first. */
    static Object notifications(ShopServer.Request r) {
        JsonObject c = r.session().customer;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : r.state.list("notifications")) {
            String owner = str(e.getAsJsonObject(), "customer_id");
            if (owner.isEmpty() || (c != null && owner.equals(str(c, "customer_id")))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparing((JsonObject n) -> str(n, "date")).reversed());
        JsonArray page = new JsonArray();
        page(mine, r.query.getOrDefault("start", "0"), r.query.getOrDefault("limit", "20")).forEach(n -> page.add(obj(
                "title", str(n, "title"), "body", str(n, "body"), "image", CoreRoutes.url(r.state, str(n, "image")),
                "date", str(n, "date"))));
        return obj("success", true, "notifications", page, "total_notifications", String.valueOf(mine.size()));
    }

    /** Wallet (store credit) or promo-cash rows of the customer, newest first; promo rows carry a status word. */
    static Object transactions(ShopServer.Request r, boolean promo) {
        JsonObject c = r.session().customer, b = r.jsonObject();
        if (c == null) {
            return obj("success", false, "error", NOT_LOGGED_IN, "transactions", new JsonArray(), "total_transactions", "0");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : r.state.list(promo ? "promo_transactions" : "store_transactions")) {
            if (str(e.getAsJsonObject(), "customer_id").equals(str(c, "customer_id"))) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject t : page(mine, str(b, "start"), str(b, "limit").isEmpty() ? "20" : str(b, "limit"))) {
            if (promo) {
                LocalDate expiry = LocalDate.parse(str(t, "expiry"));
                String status = expiry.isBefore(LocalDate.now()) ? "Expired" : num(t, "used") >= num(t, "amount") ? "Used"
                        : num(t, "used") > 0 ? "Partially used" : "Active";
                rows.add(obj("amount", status, "date_added", expiry.format(DAY), "description", str(t, "description")));
            } else {
                rows.add(obj("amount", (num(t, "amount") < 0 ? "-" : "+") + money(Math.abs(num(t, "amount"))),
                        "date_added", str(t, "date_added"), "description", str(t, "description")));
            }
        }
        return obj("success", true, "transactions", rows, "balance", money(num(c, promo ? "promo_balance" : "transaction_balance")),
                "total_transactions", String.valueOf(mine.size()));
    }

    static Object referral(ShopServer.Request r) {
        JsonObject c = r.session().customer;
        if (c == null) {
            return obj("success", false, "error", NOT_LOGGED_IN);
        }
        JsonObject program = r.state.data.getAsJsonObject("referral_program");
        JsonArray users = new JsonArray();
        double earned = 0;
        for (JsonElement e : r.state.list("referrals")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "referrer_id").equals(str(c, "customer_id"))) {
                earned += num(u, "reward_earned");
                users.add(obj("name", str(u, "name"), "registration_date", str(u, "registration_date"),
                        "reward_earned", money(num(u, "reward_earned"))));
            }
        }
        // Customers registered since with this customer's code (register's referral_id), no reward yet.
        for (JsonElement e : r.state.list("customers")) {
            JsonObject u = e.getAsJsonObject();
            if (!str(c, "referral_code").isEmpty() && str(u, "referred_by").equalsIgnoreCase(str(c, "referral_code"))) {
                users.add(obj("name", str(u, "firstname") + " " + str(u, "lastname"), "registration_date",
                        LocalDateTime.parse(str(u, "date_added"), STAMP).format(DAY), "reward_earned", money(0)));
            }
        }
        String code = str(c, "referral_code"), url = str(r.state.data, "dynamic_link_base") + "?page=signup&referralcode=" + code;
        return obj("success", true, "data", obj("description", str(program, "description"), "code", code,
                "title", str(program, "title"), "total_reward_earned_title", str(program, "total_reward_earned_title"),
                "referral_id", code, "referral_url", url, "total_reward_earned", money(earned),
                "no_of_users_registers", users.size(), "users_list", users,
                "referral_message", String.format(str(program, "message"), code, url)));
    }

    // ---------------------------------------------------------------- PayU analytics upload and test switches

    /** PayU event/device analytics: form command + data (a JSON array of events); reply exactly {status, msg}. */
    static Object payuAnalytics(ShopServer.Request r) {
        JsonObject analytics = analytics(r.state);
        if (bool(analytics, "fail")) {
            return new ShopServer.Reply(503, obj("status", 0, "msg", "Analytics service unavailable."));
        }
        Map<String, String> f = r.form();
        JsonArray events = events(f.get("data"));
        if (events == null || !f.containsKey("command")) {
            return obj("status", 0, "msg", "Invalid data.");
        }
        events.forEach(e -> analytics.getAsJsonArray("events").add(obj("type", f.get("command"), "event", e)));
        return obj("status", 1, "msg", events.size() + " event(s) received.");
    }

    /** Clevertap upload: {"d": [events]} with account headers; reply exactly {status, processed, unprocessed}. */
    static Object clevertapAnalytics(ShopServer.Request r) {
        JsonObject analytics = analytics(r.state);
        if (bool(analytics, "fail") || r.header("X-CleverTap-Account-Id") == null || r.header("X-CleverTap-Passcode") == null) {
            return new ShopServer.Reply(bool(analytics, "fail") ? 503 : 401,
                    obj("status", "fail", "processed", 0, "unprocessed", new JsonArray()));
        }
        JsonArray events = events(r.body.trim().startsWith("{") ? r.jsonObject().get("d") + "" : null);
        JsonArray unprocessed = new JsonArray();
        int processed = 0;
        for (JsonElement e : events == null ? new JsonArray() : events) {
            if (e.isJsonObject()) {
                analytics.getAsJsonArray("events").add(obj("type", "Clevertap", "event", e));
                processed++;
            } else {
                unprocessed.add(e);
            }
        }
        return obj("status", events == null || processed == 0 ? "fail" : unprocessed.isEmpty() ? "success" : "partial",
                "processed", processed, "unprocessed", unprocessed);
    }

    /** {"fail": true|false} switches the analytics uploads to failing or back; replies with the events received. */
    static Object stubAnalytics(ShopServer.Request r) {
        JsonObject analytics = analytics(r.state), b = r.jsonObject();
        if (b.has("fail")) {
            analytics.addProperty("fail", bool(b, "fail"));
        }
        return analytics;
    }

    /** Test switch: {"order_id", "status"?: "Shipped"/"Delivered"/..., "paid"?: true, "payment"?: "failed"}. */
    static Object stubOrder(ShopServer.Request r) {
        JsonObject b = r.jsonObject();
        JsonObject order = r.state.find("orders", "order_id", str(b, "order_id"));
        if (order == null) {
            return fail("Order not found.");
        }
        if (bool(b, "paid")) {
            markPaid(r.state, order, "TEST" + str(order, "order_id"));
        }
        if (str(b, "payment").equals("failed") && !bool(order, "paid")) {
            order.addProperty("payment_status", "failed");
        }
        if (!str(b, "status").isEmpty()) {
            order.addProperty("status", str(b, "status"));
        }
        return obj("success", true, "order", order);
    }

    static JsonObject analytics(ShopState st) {
        if (!st.data.has("analytics")) {
            st.data.add("analytics", obj("fail", false, "events", new JsonArray()));
        }
        JsonObject analytics = st.data.getAsJsonObject("analytics");
        if (!analytics.has("events")) {
            analytics.add("events", new JsonArray());
        }
        return analytics;
    }

    static JsonArray events(String json) {
        try {
            JsonElement e = json == null ? null : JsonParser.parseString(json);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException bad) {
            return null;
        }
    }

    // ---------------------------------------------------------------- shared checks

    /** Why the session can't check out: not signed in, empty cart, a product short of stock; or null. */
    static JsonObject checkoutError(ShopState st, ShopState.Session s) {
        if (s.customer == null) {
            return fail(NOT_LOGGED_IN);
        }
        List<JsonObject> lines = lines(st, s);
        if (lines.isEmpty()) {
            return fail("Your cart is empty.", 101);
        }
        for (JsonObject l : lines) {
            if (num(l, "quantity") > num(l, "orderable")) {
                return fail(str(l, "name") + " is not available in the requested quantity.", 101);
            }
        }
        return null;
    }

    /** Why this payment method can't be used now (cart, method not offered, coupon rules), or null. */
    static String paymentError(ShopState st, ShopState.Session s, String code) {
        JsonObject error = checkoutError(st, s);
        if (error != null) {
            return str(error, "error");
        }
        if (!available(st, num(summary(st, s), "total")).containsKey(code)) {
            return "Please choose a valid payment method.";
        }
        return couponError(st, s, code);
    }

    /** The applied coupon's minimum and payment-method rules, or null when they hold (or no coupon). */
    static String couponError(ShopState st, ShopState.Session s, String paymentCode) {
        JsonObject coupon = CoreRoutes.coupon(st, str(s.checkout, "coupon"));
        if (str(s.checkout, "coupon").isEmpty()) {
            return null;
        }
        if (coupon == null) {
            return "Coupon is either invalid, expired or reached its usage limit!";
        }
        double subTotal = num(summary(st, s), "sub_total");
        if (subTotal < num(coupon, "total")) {
            return "The cart sub-total must be at least " + money(num(coupon, "total")) + " to use coupon " + str(coupon, "code") + ".";
        }
        JsonArray only = array(coupon, "payment_methods");
        if (!paymentCode.isEmpty() && !only.isEmpty() && !only.contains(new JsonPrimitive(paymentCode))) {
            return "Coupon " + str(coupon, "code") + " can't be used with this payment method.";
        }
        return null;
    }

    /** Enabled payment methods for this payable total, by sort order (cash on delivery has a ceiling). */
    static Map<String, JsonObject> available(ShopState st, double total) {
        Map<String, JsonObject> methods = new LinkedHashMap<>();
        List<JsonObject> all = new ArrayList<>();
        st.list("payment_methods").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort(Comparator.comparingDouble(m -> num(m, "sort_order")));
        for (JsonObject m : all) {
            if (bool(m, "enabled") && (!m.has("max_total") || total <= num(m, "max_total"))) {
                methods.put(str(m, "code"), m);
            }
        }
        return methods;
    }

    static double deliveryPrice(ShopState st, JsonObject method, double subTotal) {
        JsonObject store = st.data.getAsJsonObject("store");
        double price = method.has("price") ? num(method, "price") : num(store, "store_flat_cost");
        double freeAbove = method.has("free_above") ? num(method, "free_above") : num(store, "store_free_total");
        return subTotal >= freeAbove ? 0 : price;
    }

    static boolean promoSlot(ShopState st, JsonObject slot, double subTotal) {
        JsonObject offer = st.data.getAsJsonObject("free_gift_offer");
        return offer != null && bool(slot, "promo") && subTotal >= num(offer, "min_total");
    }

    static JsonObject slot(JsonObject method, String id) {
        for (JsonElement e : array(method, "slots")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject gift(ShopState st, String productId) {
        for (JsonElement e : array(st.data.getAsJsonObject("free_gift_offer"), "items")) {
            if (str(e.getAsJsonObject(), "product_id").equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The priced cart lines: product_id, name, image, model, price (unit), quantity, orderable (stock and cap). */
    static List<JsonObject> lines(ShopState st, ShopState.Session s) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : array(summary(st, s), "products")) {
            JsonObject p = e.getAsJsonObject();
            int qty = (int) num(p, "quantity");
            lines.add(obj("product_id", str(p, "product_id"), "name", str(p, "name"), "image", str(p, "thumb"),
                    "model", str(p, "model"), "price", round(num(p, "total") / qty), "quantity", qty,
                    "orderable", CoreRoutes.orderable(st, st.product(str(p, "product_id")))));
        }
        return lines;
    }

    static JsonObject summary(ShopState st, ShopState.Session s) {
        return CoreRoutes.cartSummary(st, s);
    }

    static JsonObject chosenAddress(ShopState.Session s) {
        JsonObject a = address(s.customer, str(s.checkout, "address_id"));
        return a != null ? a : address(s.customer, str(s.customer, "address_id"));
    }

    static JsonObject address(JsonObject customer, String id) {
        for (JsonElement a : array(customer, "addresses")) {
            if (!id.isEmpty() && str(a.getAsJsonObject(), "address_id").equals(id)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer's placed orders, newest first. */
    static List<JsonObject> customerOrders(ShopState st, JsonObject c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (c != null && bool(o, "confirmed") && str(o, "customer_id").equals(str(c, "customer_id"))) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparingDouble((JsonObject o) -> amount(str(o, "order_id"))).reversed());
        return mine;
    }

    static JsonObject customerOrder(ShopState st, JsonObject c, String id) {
        for (JsonObject o : customerOrders(st, c)) {
            if (str(o, "order_id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Adds to (or, negative, takes from) the customer's store credit and writes the wallet row. */
    static void credit(ShopState st, JsonObject c, double amount, String description) {
        double before = num(c, "transaction_balance");
        double after = round(Math.max(0, before + amount));
        c.addProperty("transaction_balance", after);
        st.list("store_transactions").add(obj("customer_id", str(c, "customer_id"), "amount", round(after - before),
                "description", description, "date_added", LocalDate.now().format(DAY)));
    }

    // ---------------------------------------------------------------- JSON and number helpers

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject fail(String error) {
        return obj("success", false, "error", error);
    }

    static JsonObject fail(String error, int code) {
        return obj("success", false, "error", error, "error_code", code);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        return amount(str(o, key));
    }

    static boolean bool(JsonObject o, String key) {
        String v = str(o, key);
        return v.equals("true") || v.equals("1");
    }

    /** o[key] when it is an array, else an empty array (not attached to o). */
    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject path(JsonObject o, String... keys) {
        for (String k : keys) {
            o = o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
        }
        return o;
    }

    /** The number in a text such as "₹1,049.50", "-₹50.00" or "12" (0 when there is none). */
    static double amount(String text) {
        String t = text == null ? "" : text.replaceAll("[^0-9.\\-]", "");
        try {
            return t.isEmpty() ? 0 : Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fixed(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String fixedCount(double v) {
        return String.valueOf((long) v);
    }

    static String money(double v) {
        return (v < 0 ? "-" : "") + "₹" + fixed(Math.abs(v));
    }

    static boolean between(String s, int min, int max) {
        int n = s.trim().length();
        return n >= min && n <= max;
    }

    static <T> List<T> page(List<T> all, String start, String limit) {
        int from = Math.max(0, (int) amount(start)), size = Math.max(1, (int) amount(limit));
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static String base(ShopServer.Request r) {
        return "http://" + (r.header("Host") == null ? "127.0.0.1" : r.header("Host")) + "/";
    }

    static String sha(String algorithm, String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Part of the shop stand-in server (see ShopServer): the launch and shell routes (session, store,
 * settings, configuration, information, FCM, dynamic link), the catalogue (categories, banners,
 * products, search, config lists), the cart (cart details check, bulk cart, empty cart, cart with
 * totals) and the account routes (password and OTP sign-in, forgotten password, register, account
 * update, password change with and without OTP, logout, membership, areas). Every reply is worked
 * out from ShopState; the JSON names are those of the app's pojos.
 *
 * OTPs are "sent" by keeping them in the state: data.last_otp {to, customer_id, otp, purpose, mode}
 * and data.otps {customer_id: otp}; a test reads them with lastOtp(state) or otpFor(state, login).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class CoreRoutes {
    private CoreRoutes() {
    }

    static final String NOT_LOGGED_IN = "User is not logged in";
    private static final Random RANDOM = new Random();
    /** The customer fields a sign-in, register or update reply carries (the signin/register Data names). */
    private static final String[] CUSTOMER_FIELDS = {"customer_id", "customer_group_id", "store_id", "firstname",
            "lastname", "email", "telephone", "fax", "newsletter", "address_id", "ip", "status", "approved", "safe", "date_added"};

    static void register(ShopServer server) {
        ShopState state = server.state;
        prepare(state, server.url());

        // ---- launch and shell
        server.on("GET", "feed/rest_api/session", r -> ok("data", obj("session", state.newSession().id)));
        server.on("GET", "feed/rest_api/stores", r -> ok("data", withUrls(state, state.data.getAsJsonObject("store"), "store_image", "thumb")));
        server.on("GET", "feed/rest_api/storesettings", r -> ok("data", state.data.get("store_settings")));
        server.on("GET", "rest/configuration", r -> state.data.get("configuration"));
        server.on("GET", "feed/rest_api/information", r -> information(state, r.query("id")));
        server.on("GET", "api/fcm/getchannels", r -> obj("success", obj("channels", state.list("fcm_channels"))));
        server.on("POST", "rest/fcm/register", r -> registerFcm(state, r));
        server.on("GET", "rest/dynamic_link", r -> dynamicLink(state, r.session()));

        // ---- catalogue
        server.on("GET", "feed/rest_api/categories", r -> categories(state, r));
        server.on("GET", "feed/rest_api/banners", r -> {
            JsonArray banners = new JsonArray();
            state.list("banners").forEach(b -> banners.add(withUrls(state, b.getAsJsonObject(), "image")));
            return ok("data", banners);
        });
        server.on("GET", "feed/rest_api/products", r -> products(state, r));
        for (String list : new String[]{"featured", "latest", "bestsellers"}) {
            server.on("GET", "feed/rest_api/" + list, r -> productList(state, list));
        }

        // ---- cart
        server.on("DELETE", "rest/cart/emptycart", r -> {
            r.session().cart.clear();
            return ok();
        });
        server.on("POST", "feed/rest_api/getCartDetails", r -> cartDetails(state, r.json()));
        server.on("POST", "rest/cart/bulkcart", r -> bulkCart(state, r.session(), r.json()));
        server.on("GET", "rest/cart/cart", r -> cart(state, r.session()));

        // ---- account
        server.on("POST", "rest/login/login", r -> login(state, r.session(), fields(r)));
        server.on("POST", "rest/account/getOTP", r -> sendLoginOtp(state, fields(r)));
        server.on("POST", "rest/login/loginOtp", r -> loginOtp(state, r.session(), fields(r)));
        server.on("POST", "rest/forgotten/forgotten", r -> customerByLogin(state, str(fields(r), "email")) == null
                ? warning("Warning: The E-Mail Address was not found in our records, please try again!") : ok());
        server.on("POST", "rest/register/register", r -> registerCustomer(state, r.session(), fields(r)));
        server.on("POST", "rest/account/update", r -> updateAccount(state, r.session(), fields(r)));
        server.on("PUT", "rest/account/password", r -> changePassword(r.session(), fields(r)));
        server.on("POST", "rest/account/getPasswordOTP", r -> sendPasswordOtp(state, r.session(), fields(r)));
        server.on("PUT", "rest/account/passwordOTP", r -> changePasswordWithOtp(state, r.session(), fields(r)));
        server.on("POST", "rest/logout/logout", r -> {
            ShopState.Session session = r.session();
            session.customer = null;
            session.cart.clear();
            session.checkout.entrySet().clear();
            return ok();
        });
        server.on("GET", "rest/membership/membership", r -> membership(r.session()));
        server.on("GET", "feed/rest_api/areas", r -> areas(state, r.query("id")));
        server.on("POST", "feed/rest_api/areas", r -> {
            JsonObject body = fields(r);
            r.session().checkout.addProperty("area_id", str(body, "area_id"));
            return areas(state, str(body, "city_id"));
        });
    }

    /** Seed fix-ups: image base URL, and membership dates written "+N" (N days from today). */
    private static void prepare(ShopState state, String url) {
        state.data.addProperty("base_url", url);
        for (JsonElement c : state.list("customers")) {
            for (JsonElement m : array(c.getAsJsonObject(), "customer_membership_data")) {
                String till = str(m.getAsJsonObject(), "membership_valid_till");
                if (till.startsWith("+")) {
                    m.getAsJsonObject().addProperty("membership_valid_till",
                            LocalDate.now().plusDays(Integer.parseInt(till.substring(1))).toString());
                }
            }
        }
    }

    // ------------------------------------------------------------------ shell

    private static Object information(ShopState state, String id) {
        if ("12".equals(id)) {
            return ok("data", state.data.get("app_info"));
        }
        JsonObject page = state.find("information", "information_id", id);
        return page == null ? ShopServer.error("Information page not found") : ok("data", page);
    }

    private static Object registerFcm(ShopState state, ShopServer.Request r) {
        JsonObject body = fields(r);
        ShopState.Session session = r.session();
        JsonArray tokens = state.list("fcm_tokens");
        for (int i = tokens.size() - 1; i >= 0; i--) {
            if (str(tokens.get(i).getAsJsonObject(), "device_id").equals(str(body, "device_id"))) {
                tokens.remove(i);
            }
        }
        tokens.add(obj("token", str(body, "token"), "platform", str(body, "platform"), "device_id", str(body, "device_id"),
                "session", session.id, "customer_id", session.customer == null ? "" : str(session.customer, "customer_id")));
        if (session.customer != null) {
            session.customer.addProperty("fcm_token", str(body, "token"));
        }
        return ok();
    }

    private static Object dynamicLink(ShopState state, ShopState.Session session) {
        if (session.customer == null) {
            return ShopServer.error(NOT_LOGGED_IN);
        }
        return ok("data", obj("dynamic_link", str(state.data, "dynamic_link_base")
                + "?page=signup&referralcode=" + str(session.customer, "referral_code")));
    }

    // ------------------------------------------------------------------ catalogue

    private static Object categories(ShopState state, ShopServer.Request r) {
        JsonArray tree = state.list("categories");
        if (r.query("id") != null) {
            JsonObject one = findCategory(tree, r.query("id"));
            tree = new JsonArray();
            if (one != null) {
                tree.add(one);
            }
        }
        return ok("data", categoryCopy(state, tree, "1".equals(r.query("level")) ? 1 : 99));
    }

    private static JsonArray categoryCopy(ShopState state, JsonArray categories, int levels) {
        JsonArray out = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("image", url(state, str(c, "image")));
            c.add("categories", levels > 1 ? categoryCopy(state, array(c, "categories"), levels - 1) : new JsonArray());
            out.add(c);
        }
        return out;
    }

    private static JsonObject findCategory(JsonArray categories, String id) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            JsonObject found = str(c, "category_id").equals(id) ? c : findCategory(array(c, "categories"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The category's id and those of all its sub-categories. */
    private static List<String> categoryIds(JsonObject category, List<String> into) {
        into.add(str(category, "category_id"));
        for (JsonElement e : array(category, "categories")) {
            categoryIds(e.getAsJsonObject(), into);
        }
        return into;
    }

    /** Products: by id, or filtered by category (with its sub-categories) and search, paged by limit and page. */
    private static Object products(ShopState state, ShopServer.Request r) {
        if (r.query("id") != null) {
            JsonObject p = state.product(r.query("id"));
            return productPage(state, p == null ? List.of() : List.of(p));
        }
        String category = r.query("category");
        List<String> ids = null;
        if (category != null && !category.isEmpty() && !category.startsWith("-") && !"0".equals(category)) {
            JsonObject c = findCategory(state.list("categories"), category);
            ids = c == null ? List.of(category) : categoryIds(c, new ArrayList<>());
        }
        String search = r.query("search") == null ? "" : r.query("search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if ((ids == null || ids.contains(str(p, "category_id")))
                    && (search.isEmpty() || (str(p, "name") + " " + str(p, "description")).toLowerCase(Locale.ROOT).contains(search))) {
                found.add(p);
            }
        }
        int limit = Math.max(1, intOf(r.query("limit"), 20));
        int page = Math.max(1, intOf(r.query("page"), 1));
        int from = Math.min(found.size(), (page - 1) * limit);
        return productPage(state, found.subList(from, Math.min(found.size(), from + limit)));
    }

    /** A config list (featured, latest, bestsellers) in the ProductPojo shape the app parses it with. */
    private static Object productList(ShopState state, String list) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject lists = state.data.getAsJsonObject("product_lists");
        for (JsonElement id : lists != null && lists.has(list) ? lists.getAsJsonArray(list) : new JsonArray()) {
            JsonObject p = state.product(id.getAsString());
            if (p != null) {
                found.add(p);
            }
        }
        return productPage(state, found);
    }

    /** ProductPojo: success true with the products, or success false with [] when there are none. */
    private static JsonObject productPage(ShopState state, List<JsonObject> products) {
        JsonArray data = new JsonArray();
        products.forEach(p -> data.add(productJson(state, p)));
        return obj("success", data.size() > 0, "data", data);
    }

    /** A product as the product Datum reads it, with defaults filled in and image URLs made absolute. */
    static JsonObject productJson(ShopState state, JsonObject seed) {
        JsonObject p = seed.deepCopy();
        p.addProperty("price", plain(num(seed, "price")));
        p.addProperty("price_formated", money(num(seed, "price")));
        boolean special = !str(seed, "special").isEmpty();
        p.addProperty("special", special ? plain(num(seed, "special")) : "");
        p.addProperty("special_formated", special ? money(num(seed, "special")) : "");
        p.addProperty("image", url(state, str(seed, "image")));
        JsonArray images = new JsonArray();
        array(seed, "images").forEach(i -> images.add(url(state, i.getAsString())));
        p.add("images", images);
        p.addProperty("quantity", String.valueOf(stock(seed)));
        p.addProperty("ean", String.valueOf(intOf(str(seed, "ean"), 0)));
        defaults(p, "minimum", "1", "model_restricted", "0", "estimated_delivery_date", "", "label_text", "",
                "ean_message", intOf(str(seed, "ean"), 0) > 0
                        ? "You can buy at most " + str(seed, "ean") + " of this product per order."
                        : stock(seed) == 0 ? str(seed, "name") + " is out of stock."
                        : "Only " + stock(seed) + " of " + str(seed, "name") + " are in stock.");
        if (!p.has("available_quantity_today")) {
            p.addProperty("available_quantity_today", stock(seed));
        }
        if (!p.has("attribute_groups")) {
            p.add("attribute_groups", new JsonArray());
        }
        return p;
    }

    static int stock(JsonObject product) {
        return intOf(str(product, "quantity"), 0);
    }

    /** What one order may hold of a product: the stock (unless the store sells beyond it), then the ean cap. */
    static int orderable(ShopState state, JsonObject product) {
        int cap = "1".equals(str(state.data.getAsJsonObject("store"), "store_stock_checkout")) ? Integer.MAX_VALUE : stock(product);
        int ean = intOf(str(product, "ean"), 0);
        return ean > 0 ? Math.min(cap, ean) : cap;
    }

    /** Unit price: the special when there is one, else the price. */
    static double unitPrice(JsonObject product) {
        return str(product, "special").isEmpty() ? num(product, "price") : num(product, "special");
    }

    // ------------------------------------------------------------------ cart

    /** CartDetailsPojo: each asked line checked against what can be had. */
    private static Object cartDetails(ShopState state, JsonElement body) {
        JsonArray data = new JsonArray();
        double total = 0;
        double full = 0;
        for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : new JsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject seed = state.product(str(line, "product_id"));
            if (seed == null) {
                continue;
            }
            int asked = intOf(str(line, "quantity"), 0);
            int cap = orderable(state, seed);
            int added = Math.min(asked, cap);
            JsonObject p = productJson(state, seed);
            p.addProperty("quantity_added", added);
            p.addProperty("error", asked > cap);
            p.addProperty("error_message", asked <= cap ? ""
                    : cap == 0 ? str(seed, "name") + " is currently out of stock."
                    : "Only " + cap + " of " + str(seed, "name") + " can be ordered.");
            p.addProperty("error_type", asked <= cap ? "" : cap == 0 ? "Remove" : "Remove, Update");
            if (asked > cap) {
                p.addProperty("ean", String.valueOf(cap)); // the app's Update button sets the quantity to ean
            }
            total += added * unitPrice(seed);
            full += added * num(seed, "price");
            data.add(p);
        }
        return obj("success", data.size() > 0, "data", data,
                "totals", obj("your_savings", plain(full - total), "total_cart_price", plain(total)));
    }

    /** Puts the lines in the session cart (signed-in only); one reply entry per line, in order. */
    private static Object bulkCart(ShopState state, ShopState.Session session, JsonElement body) {
        if (session.customer == null) {
            return obj("success", false, "error", NOT_LOGGED_IN, "error_code", 0);
        }
        JsonObject reply = ok();
        int index = 0;
        int added = 0;
        for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : new JsonArray()) {
            JsonObject line = e.getAsJsonObject();
            String id = str(line, "product_id");
            JsonObject seed = state.product(id);
            int asked = intOf(str(line, "quantity"), 0);
            int already = session.cart.getOrDefault(id, 0);
            int qty = seed == null ? 0 : Math.max(0, Math.min(asked, orderable(state, seed) - already));
            JsonObject item = obj("product", obj("product_id", id, "quantity", String.valueOf(qty)));
            if (seed == null) {
                item.addProperty("warning", "This product is no longer available.");
            } else if (qty < asked) {
                item.addProperty("warning", qty == 0 ? str(seed, "name") + " is out of stock."
                        : "Only " + qty + " of " + str(seed, "name") + " could be added.");
            }
            if (qty > 0) {
                session.cart.put(id, already + qty);
                added++;
            }
            reply.add(String.valueOf(index++), item);
        }
        if (added == 0) {
            return obj("success", false, "error", "None of the products in your cart can be ordered now.", "error_code", 101);
        }
        return reply;
    }

    /** GetCartServiceApiPOJO from the session cart. */
    private static Object cart(ShopState state, ShopState.Session session) {
        JsonObject summary = cartSummary(state, session);
        boolean special = false;
        for (String id : session.cart.keySet()) {
            JsonObject p = state.product(id);
            String model = p == null ? "" : str(p, "model").toUpperCase(Locale.ROOT);
            special |= model.contains("CREDIT") || model.contains("MEMBER");
        }
        double free = num(state.data.getAsJsonObject("store"), "store_free_total");
        double subTotal = summary.get("sub_total").getAsDouble();
        String coupon = str(session.checkout, "coupon");
        return ok("data", obj("products", summary.get("products"), "totals", summary.get("totals"),
                "coupon_status", special ? "0" : "1",
                "coupon", summary.get("coupon_discount").getAsDouble() > 0 ? coupon : "",
                "payment_method", str(session.checkout, "payment_method"),
                "add_cart_value", subTotal >= free ? "Your order qualifies for FREE delivery."
                        : "Add " + money(free - subTotal) + " more to get FREE delivery."));
    }

    /**
     * The session cart priced: {"products": [cart lines, cartpojo.Product names], "totals": [{title, text}],
     * "sub_total", "membership_discount", "coupon_discount", "discount" (membership + coupon), "shipping",
     * "store_credit", "total"}. Titles: "Sub-Total", "Membership Discount" (an active membership and
     * eligible products), "Coupon (CODE)" (checkout.coupon, when the cart reaches the coupon's minimum),
     * the shipping line (checkout.shipping_cost > 0, titled checkout.shipping_title or "Delivery
     * Charges"), "Store Credit" (checkout.use_store_credit true and a balance), "Total".
     */
    public static JsonObject cartSummary(ShopState state, ShopState.Session session) {
        JsonArray products = new JsonArray();
        double subTotal = 0;
        double eligible = 0; // what the membership discount applies to: not store credit, not memberships
        for (Map.Entry<String, Integer> line : session.cart.entrySet()) {
            JsonObject seed = state.product(line.getKey());
            if (seed == null || line.getValue() <= 0) {
                continue;
            }
            JsonObject p = productJson(state, seed);
            double lineTotal = line.getValue() * unitPrice(seed);
            JsonObject out = obj("product_id", line.getKey(), "name", str(p, "name"), "description", str(p, "description"),
                    "thumb", str(p, "image"), "price", str(p, "price"), "price_formated", str(p, "price_formated"),
                    "special", str(p, "special"), "special_formated", str(p, "special_formated"),
                    "quantity", String.valueOf(line.getValue()), "ean", str(p, "ean"), "minimum", str(p, "minimum"),
                    "estimated_delivery_date", str(p, "estimated_delivery_date"), "model", str(p, "model"),
                    "attribute_groups", p.get("attribute_groups"), "total", plain(lineTotal), "total_formated", money(lineTotal));
            products.add(out);
            subTotal += lineTotal;
            String model = str(seed, "model").toUpperCase(Locale.ROOT);
            if (!model.contains("CREDIT") && !model.contains("MEMBER")) {
                eligible += lineTotal;
            }
        }
        JsonArray totals = new JsonArray();
        totals.add(obj("title", "Sub-Total", "text", money(subTotal)));

        double membership = 0;
        JsonObject active = activeMembership(session.customer);
        if (active != null && eligible > 0) {
            membership = round(eligible * num(active, "membership_discount_percent") / 100);
            double max = num(active, "membership_max_discount");
            membership = max > 0 ? Math.min(membership, max) : membership;
            if (membership > 0) {
                totals.add(obj("title", "Membership Discount", "text", "-" + money(membership)));
            }
        }

        double couponOff = 0;
        JsonObject coupon = coupon(state, str(session.checkout, "coupon"));
        if (coupon != null && subTotal > 0 && subTotal >= num(coupon, "total")) {
            couponOff = "P".equalsIgnoreCase(str(coupon, "type")) ? round(subTotal * num(coupon, "discount") / 100) : num(coupon, "discount");
            couponOff = Math.min(couponOff, subTotal - membership);
            totals.add(obj("title", "Coupon (" + str(coupon, "code") + ")", "text", "-" + money(couponOff)));
        }

        double shipping = subTotal > 0 ? num(session.checkout, "shipping_cost") : 0;
        if (shipping > 0) {
            String title = str(session.checkout, "shipping_title");
            totals.add(obj("title", title.isEmpty() ? "Delivery Charges" : title, "text", money(shipping)));
        }

        double due = round(subTotal - membership - couponOff + shipping);
        double credit = 0;
        if (session.customer != null && session.checkout.has("use_store_credit")
                && session.checkout.get("use_store_credit").getAsBoolean()) {
            credit = round(Math.min(Math.max(0, num(session.customer, "transaction_balance")), due));
            if (credit > 0) {
                totals.add(obj("title", "Store Credit", "text", "-" + money(credit)));
            }
        }
        double total = round(due - credit);
        totals.add(obj("title", "Total", "text", money(total)));
        return obj("products", products, "totals", totals, "sub_total", round(subTotal), "membership_discount", membership,
                "coupon_discount", couponOff, "discount", round(membership + couponOff), "shipping", shipping,
                "store_credit", credit, "total", total);
    }

    /** The coupon of data.coupons with this code (any case) valid today (start_date..exp_date when given), or null. */
    static JsonObject coupon(ShopState state, String code) {
        String today = LocalDate.now().toString();
        for (JsonElement e : state.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!code.trim().isEmpty() && str(c, "code").equalsIgnoreCase(code.trim())
                    && (str(c, "start_date").isEmpty() || str(c, "start_date").compareTo(today) <= 0)
                    && (str(c, "exp_date").isEmpty() || str(c, "exp_date").compareTo(today) >= 0)) {
                return c;
            }
        }
        return null;
    }

    /** The customer's first membership valid today or later, or null. */
    static JsonObject activeMembership(JsonObject customer) {
        if (customer == null) {
            return null;
        }
        for (JsonElement e : array(customer, "customer_membership_data")) {
            String till = str(e.getAsJsonObject(), "membership_valid_till");
            if (!till.isEmpty() && !LocalDate.parse(till).isBefore(LocalDate.now())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ account

    private static Object login(ShopState state, ShopState.Session session, JsonObject body) {
        JsonObject customer = customerByLogin(state, str(body, "email"));
        if (customer == null || str(customer, "password").isEmpty() || !str(customer, "password").equals(str(body, "password"))) {
            return warning("Warning: No match for E-Mail Address and/or Password.");
        }
        return signIn(state, session, customer);
    }

    private static Object signIn(ShopState state, ShopState.Session session, JsonObject customer) {
        if (!"1".equals(str(customer, "status"))) {
            return warning("Warning: Your account has been disabled.");
        }
        session.customer = customer;
        JsonObject data = customerData(customer, session);
        JsonObject free = state.data.getAsJsonObject("free_shipping");
        data.addProperty("free_shipping_total", str(state.data.getAsJsonObject("store"), "store_free_total"));
        data.addProperty("free_shipping_message", free == null ? "" : str(free, "message"));
        data.addProperty("free_eligible_message", free == null ? "" : str(free, "eligible_message"));
        return ok("data", data);
    }

    /** OtpPojo: a 4-digit OTP for the customer with that telephone or e-mail (a new telephone gets a soft-registered customer). */
    private static Object sendLoginOtp(ShopState state, JsonObject body) {
        String to = first(body, "telephone", "mobile", "email");
        JsonObject customer = customerByLogin(state, to);
        if (customer == null && to.matches("[1-9][0-9]{9}")) {
            customer = newCustomer(state);
            customer.addProperty("telephone", to);
            customer.addProperty("soft_register", 1);
        }
        if (customer == null) {
            return obj("success", false, "error", "No account is registered with " + to + ".");
        }
        String mode = str(body, "mode").isEmpty() ? "sms" : str(body, "mode");
        sendOtp(state, customer, to, "login", mode);
        JsonObject sms = state.data.getAsJsonObject("otp_sms");
        String where = to.contains("@") ? to : mask(to);
        return obj("success", true, "error", "",
                "message", ("notification".equals(mode) ? "OTP sent as a notification for " : "OTP sent to ") + where + ".",
                "sender_name", str(sms, "sender_name"), "message_format", str(sms, "message_format"));
    }

    /** An OTP stays valid until the next one, so the app's silent re-login with it keeps working. */
    private static Object loginOtp(ShopState state, ShopState.Session session, JsonObject body) {
        JsonObject customer = customerByLogin(state, first(body, "telephone", "mobile", "email"));
        JsonObject otps = state.data.getAsJsonObject("otps");
        if (customer == null || otps == null || str(body, "otp").isEmpty()
                || !str(body, "otp").equals(str(otps, str(customer, "customer_id")))) {
            return warning("Warning: The OTP is invalid or has expired.");
        }
        return signIn(state, session, customer);
    }

    private static Object registerCustomer(ShopState state, ShopState.Session session, JsonObject body) {
        JsonObject byPhone = customerByLogin(state, str(body, "telephone"));
        if (byPhone != null && intOf(str(byPhone, "soft_register"), 0) == 1) {
            JsonObject reply = warning("This mobile number is already registered. Please sign in with OTP.");
            reply.addProperty("soft_register", true);
            return reply;
        }
        String problem = accountProblem(state, null, body, true);
        if (problem != null) {
            return warning(problem);
        }
        JsonObject customer = newCustomer(state);
        customer.addProperty("password", str(body, "password"));
        customer.addProperty("referred_by", str(body, "referral_id"));
        applyAccount(state, customer, body);
        session.customer = customer;
        return ok("data", customerData(customer, session), "soft_register", false);
    }

    private static Object updateAccount(ShopState state, ShopState.Session session, JsonObject body) {
        if (session.customer == null) {
            return warning(NOT_LOGGED_IN);
        }
        String problem = accountProblem(state, session.customer, body, false);
        if (problem != null) {
            return warning(problem);
        }
        if (!str(body, "password").isEmpty()) {
            session.customer.addProperty("password", str(body, "password"));
        }
        session.customer.addProperty("soft_register", 0);
        applyAccount(state, session.customer, body);
        return ok("data", customerData(session.customer, session));
    }

    /** What is wrong with a register/update body, or null. */
    private static String accountProblem(ShopState state, JsonObject self, JsonObject body, boolean needPassword) {
        if (str(body, "firstname").isEmpty() || str(body, "lastname").isEmpty()) {
            return "First and last name are required.";
        }
        if (!str(body, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "E-Mail Address does not appear to be valid!";
        }
        if (!str(body, "telephone").matches("[1-9][0-9]{9}")) {
            return "Telephone must be a 10-digit mobile number.";
        }
        if ((needPassword || !str(body, "password").isEmpty())
                && (str(body, "password").length() < 4 || !str(body, "password").equals(str(body, "confirm")))) {
            return "Password and password confirmation must match and be at least 4 characters.";
        }
        for (JsonElement e : state.list("customers")) {
            JsonObject other = e.getAsJsonObject();
            if (other != self && str(other, "email").equalsIgnoreCase(str(body, "email"))) {
                return "Warning: E-Mail Address is already registered!";
            }
            if (other != self && str(other, "telephone").equals(str(body, "telephone"))) {
                return "Warning: Telephone is already registered!";
            }
        }
        return null;
    }

    /** Names, e-mail, telephone and the default address (created when the customer has none) from the body. */
    private static void applyAccount(ShopState state, JsonObject customer, JsonObject body) {
        for (String field : new String[]{"firstname", "lastname", "email", "telephone"}) {
            customer.addProperty(field, str(body, field));
        }
        JsonObject address = defaultAddress(customer);
        if (address == null) {
            address = obj("address_id", String.valueOf(state.nextId("address", maxAddressId(state))));
            array(customer, "addresses").add(address);
            customer.addProperty("address_id", str(address, "address_id"));
        }
        for (String field : new String[]{"firstname", "lastname", "address_1", "address_2", "city", "postcode", "area_id", "city_id", "warehouse_id"}) {
            address.addProperty(field, str(body, field));
        }
    }

    private static JsonObject newCustomer(ShopState state) {
        int max = 0;
        for (JsonElement e : state.list("customers")) {
            max = Math.max(max, intOf(str(e.getAsJsonObject(), "customer_id"), 0));
        }
        String id = String.valueOf(state.nextId("customer", max));
        JsonObject c = obj("customer_id", id, "customer_group_id", "1", "store_id", "0", "firstname", "", "lastname", "",
                "email", "", "telephone", "", "fax", "", "newsletter", "0", "password", "", "address_id", "0", "ip", "127.0.0.1",
                "safe", "0", "soft_register", 0, "approved", "1", "status", "1",
                "date_added", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "transaction_balance", 0, "promo_balance", 0, "referral_code", "REF" + id,
                "customer_membership_data", new JsonArray(), "addresses", new JsonArray());
        state.list("customers").add(c);
        return c;
    }

    private static Object changePassword(ShopState.Session session, JsonObject body) {
        if (session.customer == null) {
            return warning(NOT_LOGGED_IN);
        }
        String old = first(body, "old_password", "oldpassword", "current_password");
        if (!old.isEmpty() && !old.equals(str(session.customer, "password"))) {
            return warning("Warning: The current password is wrong.");
        }
        if (str(body, "password").length() < 4 || !str(body, "password").equals(str(body, "confirm"))) {
            return warning("Password and password confirmation must match and be at least 4 characters.");
        }
        session.customer.addProperty("password", str(body, "password"));
        return ok();
    }

    /** GetOTPRes (camelCase names). */
    private static Object sendPasswordOtp(ShopState state, ShopState.Session session, JsonObject body) {
        String mobile = first(body, "mobile", "telephone");
        JsonObject customer = session.customer != null ? session.customer : customerByLogin(state, mobile);
        JsonObject sms = state.data.getAsJsonObject("otp_sms");
        if (customer == null) {
            return obj("success", false, "senderName", "", "msg", "No account is registered with " + mobile + ".", "messageFormat", "");
        }
        sendOtp(state, customer, mobile.isEmpty() ? str(customer, "telephone") : mobile, "password", "sms");
        return obj("success", true, "senderName", str(sms, "sender_name"),
                "msg", "OTP sent to " + mask(str(customer, "telephone")) + ".", "messageFormat", str(sms, "message_format"));
    }

    /** VerifyOTPAndChangePasswordRes: success is the number 1 or 0. */
    private static Object changePasswordWithOtp(ShopState state, ShopState.Session session, JsonObject body) {
        JsonObject customer = session.customer;
        JsonObject otps = state.data.getAsJsonObject("otps");
        if (customer == null) {
            return obj("success", 0, "msg", NOT_LOGGED_IN);
        }
        if (otps == null || str(body, "otp").isEmpty() || !str(body, "otp").equals(str(otps, str(customer, "customer_id")))) {
            return obj("success", 0, "msg", "The OTP is invalid.");
        }
        if (str(body, "password").length() < 4 || !str(body, "password").equals(str(body, "confirm"))) {
            return obj("success", 0, "msg", "Password and password confirmation must match.");
        }
        customer.addProperty("password", str(body, "password"));
        return obj("success", 1, "msg", "Password changed.");
    }

    private static void sendOtp(ShopState state, JsonObject customer, String to, String purpose, String mode) {
        String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
        if (!state.data.has("otps")) {
            state.data.add("otps", new JsonObject());
        }
        state.data.getAsJsonObject("otps").addProperty(str(customer, "customer_id"), otp);
        state.data.add("last_otp", obj("to", to, "customer_id", str(customer, "customer_id"), "otp", otp, "purpose", purpose, "mode", mode));
    }

    /** The last OTP sent (sign-in or password change), or null. */
    public static String lastOtp(ShopState state) {
        JsonObject last = state.data.getAsJsonObject("last_otp");
        return last == null ? null : str(last, "otp");
    }

    /** The current OTP of the customer with this telephone or e-mail, or null. */
    public static String otpFor(ShopState state, String login) {
        JsonObject customer = customerByLogin(state, login);
        JsonObject otps = state.data.getAsJsonObject("otps");
        return customer == null || otps == null || !otps.has(str(customer, "customer_id")) ? null : str(otps, str(customer, "customer_id"));
    }

    /**
     * What a placed order buys: each membership product adds a membership of its "Membership
     * Duration" after the customer's last one (expired ones are dropped), each store-credit product
     * adds its price to the store credit.
     */
    static void grantPurchases(ShopState state, JsonObject customer, JsonObject order) {
        for (JsonElement e : array(order, "products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = state.product(str(line, "product_id"));
            String model = str(line, "model").toUpperCase(Locale.ROOT);
            for (int n = 0; product != null && n < intOf(str(line, "quantity"), 0); n++) {
                if (model.contains("MEMBER")) {
                    JsonObject attributes = new JsonObject();
                    for (JsonElement group : array(product, "attribute_groups")) {
                        array(group.getAsJsonObject(), "attribute").forEach(a -> attributes.add(str(a.getAsJsonObject(), "name"),
                                a.getAsJsonObject().get("text")));
                    }
                    JsonArray memberships = array(customer, "customer_membership_data");
                    LocalDate from = LocalDate.now();
                    for (int i = memberships.size() - 1; i >= 0; i--) {
                        LocalDate till = LocalDate.parse(str(memberships.get(i).getAsJsonObject(), "membership_valid_till"));
                        if (till.isBefore(from)) {
                            memberships.remove(i);
                        } else if (i == memberships.size() - 1) {
                            from = till;
                        }
                    }
                    int days = intOf(str(attributes, "Membership Duration"), 0);
                    memberships.add(obj("membership_discount_percent", str(attributes, "Percentage Discount"),
                            "membership_valid_till", from.plusDays(days).toString(), "membership_max_days", String.valueOf(days),
                            "membership_renewal_advance_period", str(attributes, "Renewal Advanced Period"),
                            "membership_max_discount", str(attributes, "Maximum Discount Per Order")));
                } else if (model.contains("CREDIT")) {
                    OrderRoutes.credit(state, customer, num(line, "price"), "Store credit bought with order #" + str(order, "order_id"));
                }
            }
        }
    }

    private static Object membership(ShopState.Session session) {
        JsonObject c = session.customer;
        if (c == null) {
            return ShopServer.error(NOT_LOGGED_IN);
        }
        return ok("data", obj("customer", obj("customer_id", str(c, "customer_id"), "firstname", str(c, "firstname"),
                "lastname", str(c, "lastname"), "email", str(c, "email"), "telephone", str(c, "telephone"),
                "transaction_balance", plain(num(c, "transaction_balance")), "promo_balance", plain(num(c, "promo_balance")),
                "referral_code", str(c, "referral_code"), "customer_membership_data", array(c, "customer_membership_data"))));
    }

    private static Object areas(ShopState state, String cityId) {
        JsonArray data = new JsonArray();
        for (JsonElement e : state.list("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (cityId == null || cityId.isEmpty() || cityId.equals(str(a, "city_id"))) {
                data.add(a);
            }
        }
        return obj("success", data.size() > 0, "data", data);
    }

    // ------------------------------------------------------------------ customers

    /** The customer whose e-mail (any case) or telephone is this, or null. */
    static JsonObject customerByLogin(ShopState state, String login) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        for (JsonElement e : state.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "email").equalsIgnoreCase(login.trim()) || str(c, "telephone").equals(login.trim())) {
                return c;
            }
        }
        return null;
    }

    /** The sign-in / register Data: customer fields, the default address's area, city and warehouse, and the session. */
    static JsonObject customerData(JsonObject customer, ShopState.Session session) {
        JsonObject data = new JsonObject();
        for (String field : CUSTOMER_FIELDS) {
            data.addProperty(field, str(customer, field));
        }
        data.addProperty("soft_register", intOf(str(customer, "soft_register"), 0));
        JsonObject address = defaultAddress(customer);
        for (String field : new String[]{"area_id", "city_id", "warehouse_id"}) {
            data.addProperty(field, address == null ? "" : str(address, field));
        }
        data.addProperty("session", session.id);
        return data;
    }

    static JsonObject defaultAddress(JsonObject customer) {
        for (JsonElement e : array(customer, "addresses")) {
            if (str(e.getAsJsonObject(), "address_id").equals(str(customer, "address_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The highest address id of all customers (the "address" sequence of ShopState.nextId starts after it). */
    static int maxAddressId(ShopState state) {
        int max = 0;
        for (JsonElement c : state.list("customers")) {
            for (JsonElement a : array(c.getAsJsonObject(), "addresses")) {
                max = Math.max(max, intOf(str(a.getAsJsonObject(), "address_id"), 0));
            }
        }
        return max;
    }

    // ------------------------------------------------------------------ JSON helpers

    /** A JSON object from name/value pairs (String, Number, Boolean, JsonElement or null values). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** {success:true, ...pairs} */
    static JsonObject ok(Object... pairs) {
        JsonObject o = obj("success", true);
        obj(pairs).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** The SignInPojo / RegisterPojo failure: {success:false, error:{warning}}. */
    static JsonObject warning(String message) {
        return obj("success", false, "error", obj("warning", message));
    }

    /** The request's fields, from a JSON object body or a form body. */
    static JsonObject fields(ShopServer.Request r) {
        if (r.body != null && r.body.trim().startsWith("{")) {
            return r.jsonObject();
        }
        JsonObject o = new JsonObject();
        r.form().forEach(o::addProperty);
        return o;
    }

    private static void defaults(JsonObject o, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (!o.has(pairs[i]) || o.get(pairs[i]).isJsonNull()) {
                o.addProperty(pairs[i], pairs[i + 1]);
            }
        }
    }

    /** o[name] as a string ("" when missing or null). */
    static String str(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first non-empty of these fields. */
    private static String first(JsonObject o, String... names) {
        for (String name : names) {
            if (!str(o, name).trim().isEmpty()) {
                return str(o, name).trim();
            }
        }
        return "";
    }

    static double num(JsonObject o, String name) {
        try {
            return Double.parseDouble(str(o, name).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray array(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    static int intOf(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** An absolute URL for a seed path such as "images/p1.png" (URLs are kept). */
    static String url(ShopState state, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : str(state.data, "base_url") + path;
    }

    /** A copy with these fields' paths made absolute URLs. */
    private static JsonObject withUrls(ShopState state, JsonObject item, String... fields) {
        JsonObject o = item.deepCopy();
        for (String field : fields) {
            o.addProperty(field, url(state, str(o, field)));
        }
        return o;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** "40.00" */
    static String plain(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** "₹40.00" */
    static String money(double v) {
        return "\u20b9" + plain(v);
    }

    private static String mask(String telephone) {
        return telephone.length() < 4 ? telephone
                : telephone.substring(0, 2) + "*".repeat(telephone.length() - 4) + telephone.substring(telephone.length() - 2);
    }
}

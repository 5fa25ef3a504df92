/*
 * Part of the local stand-in for the app's own backend (see BackendServer): the commerce side,
 * i.e. orders, in-app purchase restores, exchange rates and payment profiles; entitlement checks
 * and issue checkouts; issue and bundle subscriptions; the user's library; and bookmarks. No
 * payment is ever taken here: an order that costs money needs a store purchase recorded through
 * BackendServer.recordStorePurchase, else it is refused.
 */
package backend;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Guard.TOKEN;
import static backend.BackendServer.Reply;
import static backend.BackendServer.number;
import static backend.BackendServer.object;
import static backend.BackendServer.page;
import static backend.BackendServer.requireNumber;
import static backend.BackendServer.requireText;
import static backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommerceApi {

    private static final Pattern CARD_NONCE = Pattern.compile("tokencc_([A-Za-z]+)_(\\d{4})_\\w+");

    private CommerceApi() {
    }

    static void register(BackendServer server, Store store) {
        server.route("POST", "commerce/v2/userpaymentprofiletokens", TOKEN, call -> {
            store.requireUser(call.token, call.requireQueryLong("user_id"));
            store.requireProject(parse(call.form("project_id")));
            if (call.form("payment_handler") == null) {
                throw new ApiError(400, "000.000.400", "Field payment_handler is required");
            }
            return Reply.ok(object("token", store.randomToken(32), "payment_handler", call.form("payment_handler")));
        });

        server.route("GET", "commerce/v2/userpaymentprofiles", TOKEN, call -> {
            long userId = call.requireQueryLong("user_id");
            store.requireUser(call.token, userId);
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject profile : store.paymentProfiles.values()) {
                if (number(profile, "user_id") == userId) {
                    result.add(profile);
                }
            }
            return Reply.ok(result);
        });

        // Keeps the card's details; taking money with it is not something this stand-in does.
        server.route("POST", "commerce/v2/userpaymentprofiles", TOKEN, call -> {
            JsonObject body = call.bodyObject();
            long userId = requireNumber(body, "user_id");
            store.requireUser(call.token, userId);
            store.requireProject(requireNumber(body, "project_id"));
            if (text(body, "payment_method_nonce") == null && text(body, "remote_token") == null) {
                throw new ApiError(400, "006.005.001", "A payment method nonce or remote token is required");
            }
            JsonObject profile = body.deepCopy();
            profile.remove("payment_method_nonce");
            profile.remove("remote_token");
            profile.add("firstname", body.get("first_name"));
            profile.add("lastname", body.get("last_name"));
            profile.addProperty("id", store.newId());
            profile.addProperty("provider", text(body, "payment_handler"));
            // The Braintree stand-in's card nonce names what the gateway would tell: brand and last four.
            Matcher card = CARD_NONCE.matcher(String.valueOf(text(body, "payment_method_nonce")));
            if (card.matches()) {
                profile.addProperty("provider", card.group(1));
                profile.addProperty("last4", card.group(2));
            }
            profile.addProperty("type", "credit_card");
            profile.addProperty("created_at", Store.formatDate(Instant.now()));
            profile.addProperty("version", 1);
            // A user has one payment profile: a new one takes the place of the old.
            store.paymentProfiles.values().removeIf(old -> number(old, "user_id") == userId);
            store.paymentProfiles.put(number(profile, "id"), profile);
            return Reply.ok(profile);
        });

        server.route("DELETE", "commerce/v2/userpaymentprofiles/{id}", TOKEN, call -> {
            JsonObject profile = store.paymentProfiles.get(call.pathLong("id"));
            if (profile == null) {
                throw new ApiError(404, "006.005.002", "Payment profile " + call.path("id") + " not found");
            }
            store.requireUser(call.token, number(profile, "user_id"));
            store.paymentProfiles.remove(call.pathLong("id"));
            return Reply.ok(object("id", call.pathLong("id")));
        });

        server.route("POST", "commerce/v2/orders", TOKEN, call -> Reply.ok(order(store, call, call.bodyObject())));

        server.route("GET", "commerce/v2/exchange_rates", TOKEN, call -> {
            String base = call.query("base_currency");
            String target = call.query("target_currency");
            if (base == null || target == null) {
                throw new ApiError(400, "000.000.400", "base_currency and target_currency are required");
            }
            List<JsonObject> rates = new ArrayList<>();
            rates.add(object("base_currency", base, "target_currency", target,
                    "exchange_rate", store.exchangeRate(base, target)));
            return Reply.ok(page(rates, 1, call.queryInt("limit", 0)));
        });

        // Each purchase the app store recorded for its SKU is given again to the device; the
        // others are left out of the answer.
        server.route("POST", "commerce/v2/restore_google_purchases", TOKEN, call -> {
            JsonObject body = call.bodyObject();
            Long projectId = number(body, "source_project_id");
            if (projectId != null) {
                store.requireProject(projectId);
            }
            Store.Device device = store.requireDevice(requireNumber(body, "device_id"));
            List<JsonObject> restored = new ArrayList<>();
            JsonElement purchases = body.get("google_purchases");
            if (purchases != null && purchases.isJsonArray()) {
                for (JsonElement element : purchases.getAsJsonArray()) {
                    JsonObject purchase = element.getAsJsonObject();
                    String sku = text(purchase, "product_id");
                    Store.StorePurchase recorded = store.storePurchases.get(text(purchase, "purchase_token"));
                    Store.Product product = sku != null ? store.productBySku(sku) : null;
                    if (recorded != null && product != null && recorded.sku.equals(sku)) {
                        JsonObject granted = store.fulfil(Store.deviceOwner(device.id), product, "restore");
                        granted.addProperty("sku", sku);
                        granted.addProperty("purchase_token", recorded.token);
                        granted.addProperty("status", "restored");
                        restored.add(granted);
                    }
                }
            }
            return Reply.ok(restored);
        });

        server.route("GET", "entitlement/v2/verification", TOKEN, call -> {
            store.requireProject(call.requireQueryLong("project_id"));
            Store.Issue issue = store.requireIssue(call.requireQueryLong("issue_id"));
            Long userId = call.queryLong("user_id");
            Long deviceId = call.queryLong("device_id");
            if (userId != null && userId > 0 && !store.signedInAs(call.token, userId)) {
                // A user the caller is not signed in as (or no such user) holds nothing here: the
                // answer is a plain refusal, which the SDK and the app read as no access.
                return Reply.ok(object("is_allow", false, "access_type", "null", "is_checkedout", false,
                        "access_validations", new ArrayList<>()));
            }
            Store.Access access = store.access(issue, userId, deviceId);
            // An issue the user's bundle covers may be checked out from it (see Store.checkout).
            boolean bundleCheckout = !access.allowed && store.bundleWithCheckoutsLeft(userId, issue) != null;
            List<JsonObject> validations = new ArrayList<>();
            for (Store.Bundle bundle : store.bundles(userId, issue.publicationId)) {
                validations.add(accessValidationJson(store, bundle));
            }
            return Reply.ok(object("is_allow", access.allowed || bundleCheckout, "access_type", bundleCheckout ? "2" : access.accessType,
                    "is_checkedout", access.checkedOut, "access_validations", validations));
        });

        server.route("GET", "entitlement/v2/access_validation", TOKEN, call -> {
            long userId = call.requireQueryLong("user_id");
            store.requireUser(call.token, userId);
            List<JsonObject> validations = new ArrayList<>();
            for (Store.Bundle bundle : store.bundles(userId, null)) {
                validations.add(accessValidationJson(store, bundle));
            }
            return Reply.ok(validations);
        });

        // status 1 checks the issue out, status 0 returns it; the answer echoes the request.
        server.route("POST", "entitlement/v2/issue_checkouts", TOKEN, call -> {
            JsonObject body = call.bodyObject();
            store.requireProject(requireNumber(body, "project_id"));
            long userId = requireNumber(body, "user_id");
            store.requireUser(call.token, userId);
            Store.Issue issue = store.requireIssue(requireNumber(body, "issue_id"));
            if (parse(text(body, "publication_id")) != issue.publicationId) {
                throw new ApiError(400, "005.003.002", "Issue " + issue.id + " is not part of publication "
                        + text(body, "publication_id"));
            }
            Long status = number(body, "status");
            int result = store.checkout(userId, issue, status != null ? status.intValue() : 1);
            return Reply.ok(object("project_id", store.data.project.id, "user_id", userId,
                    "publication_id", String.valueOf(issue.publicationId), "issue_id", issue.id, "status", result));
        });

        server.route("GET", "fulfillment/v2/issue_subscriptions", TOKEN, call -> {
            Long projectId = call.queryLong("project_id");
            if (projectId != null) {
                store.requireProject(projectId);
            }
            Long userId = call.queryLong("user_id");
            Long deviceId = call.queryLong("device_id");
            if (userId != null && userId > 0) {
                store.requireUser(call.token, userId);
            } else if (deviceId == null) {
                throw new ApiError(400, "000.000.400", "A user_id or device_id is required");
            }
            List<String> owners = store.owners(userId, deviceId);
            Long publicationId = call.queryLong("publication_id");
            Long status = call.queryLong("status");
            Long autoRenew = call.queryLong("auto_renew");
            List<Store.SubscriptionRecord> records = new ArrayList<>();
            for (Store.SubscriptionRecord record : store.subscriptions) {
                int recordStatus = store.subscriptionActive(record) ? 1 : 3;
                if (owners.contains(record.owner) && (publicationId == null || publicationId == record.publicationId)
                        && (status == null || status == recordStatus) && (autoRenew == null || autoRenew == record.autoRenew)) {
                    records.add(record);
                }
            }
            Comparator<Store.SubscriptionRecord> byStart = Comparator.comparing(record -> record.startDate);
            records.sort("start_date".equals(call.query("sort")) ? byStart : byStart.reversed());
            List<JsonObject> result = new ArrayList<>();
            for (Store.SubscriptionRecord record : page(records, call.queryInt("page", 1), call.queryInt("limit", 0))) {
                result.add(subscriptionJson(store, record));
            }
            return Reply.ok(result);
        });

        server.route("GET", "fulfillment/v2/bundle_subscriptions", TOKEN, call -> {
            long userId = call.requireQueryLong("user_id");
            store.requireUser(call.token, userId);
            Long status = call.queryLong("status");
            Long autoRenew = call.queryLong("auto_renew");
            List<JsonObject> result = new ArrayList<>();
            for (Store.Bundle bundle : store.bundles(userId, null)) {
                int bundleStatus = store.bundleActive(bundle) ? 1 : 3;
                if ((status == null || status == bundleStatus) && (autoRenew == null || autoRenew == bundle.autoRenew)) {
                    result.add(object("id", bundle.id, "user_id", userId, "project_id", store.data.project.id,
                            "publication_id", bundle.publicationIds.get(0), "product_type", 3, "status", bundleStatus,
                            "auto_renew", bundle.autoRenew, "start_date", bundle.startDate, "end_date", bundle.endDate,
                            "start_issue_id", null, "issues_remaining", bundle.maxCheckouts - store.checkoutsUsed(bundle),
                            "issue_original_amount", bundle.maxCheckouts));
                }
            }
            return Reply.ok(result);
        });

        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/users/{user_id}/library_issues", TOKEN,
                call -> Reply.ok(library(store, call)));

        server.route("GET", "bookmarks/bookmarks", TOKEN, call -> {
            List<String> userIds = call.queryAll("query[user_ids][]");
            if (userIds.isEmpty()) {
                throw new ApiError(400, "000.000.400", "query[user_ids][] is required");
            }
            for (String userId : userIds) {
                store.requireUser(call.token, parse(userId));
            }
            Instant from = Store.parseDate(call.query("query[from]"));
            List<String> fields = call.queryAll("query[metadata_fields][]");
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject bookmark : store.bookmarks.values()) {
                if (userIds.contains(text(bookmark, "user_id"))
                        && (from == null || !Store.parseDate(text(bookmark, "updated_at")).isBefore(from))) {
                    JsonObject copy = bookmark.deepCopy();
                    if (!fields.contains("publication.name")) {
                        copy.remove("publication_name");
                    }
                    if (!fields.contains("article.name")) {
                        copy.remove("article_title");
                    }
                    result.add(copy);
                }
            }
            result.sort(Comparator.comparing(bookmark -> text(bookmark, "updated_at")));
            return Reply.ok(page(result, 1, call.queryInt("query[size]", 0)));
        });

        server.route("PUT", "bookmarks/bookmarks", TOKEN, call -> {
            JsonArray requests = call.bodyArray();
            List<JsonObject> accepted = new ArrayList<>();
            for (JsonElement element : requests) {
                JsonObject request = element.getAsJsonObject();
                String uuid = requireText(request, "uuid");
                long userId = parse(requireText(request, "user_id"));
                store.requireUser(call.token, userId);
                String type = requireText(request, "type");
                if (!type.equals("TEXT") && !type.equals("PDF")) {
                    throw new ApiError(400, "011.001.001", "Bookmark type must be TEXT or PDF");
                }
                store.requireIssue(parse(requireText(request, "issue_id")));
                JsonObject existing = store.bookmarks.get(uuid);
                if (existing != null && !text(existing, "user_id").equals(String.valueOf(userId))) {
                    throw new ApiError(409, "011.001.002", "Bookmark " + uuid + " belongs to another user");
                }
                accepted.add(request);
            }
            String now = Store.formatDate(Instant.now());
            for (JsonObject request : accepted) {
                JsonObject bookmark = request.deepCopy();
                JsonObject existing = store.bookmarks.get(text(request, "uuid"));
                String created = existing != null ? text(existing, "created_at") : text(request, "created_at");
                bookmark.addProperty("created_at", created != null ? created : now);
                bookmark.addProperty("updated_at", now);
                bookmark.addProperty("is_deleted", false);
                if (!bookmark.has("device_id")) {
                    bookmark.addProperty("device_id", "");
                }
                store.bookmarks.put(text(request, "uuid"), bookmark);
            }
            return Reply.ok(object("message", accepted.size() + " bookmarks saved"));
        });

        // Marks bookmarks deleted, so a later sync from an earlier date learns of the deletion.
        server.route("DELETE", "bookmarks/bookmarks", TOKEN, call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : call.bodyArray()) {
                JsonObject bookmark = store.bookmarks.get(requireText(element.getAsJsonObject(), "id"));
                if (bookmark != null) {
                    store.requireUser(call.token, parse(text(bookmark, "user_id")));
                    found.add(bookmark);
                }
            }
            String now = Store.formatDate(Instant.now());
            int deleted = 0;
            for (JsonObject bookmark : found) {
                if (!bookmark.get("is_deleted").getAsBoolean()) {
                    bookmark.addProperty("is_deleted", true);
                    bookmark.addProperty("updated_at", now);
                    deleted++;
                }
            }
            return Reply.ok(object("message", deleted + " bookmarks deleted"));
        });
    }

    private static long parse(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            throw new ApiError(400, "000.000.400", "Not a number: " + value);
        }
    }

    private static JsonObject accessValidationJson(Store store, Store.Bundle bundle) {
        return object("id", bundle.id, "type", 1, "end_date", bundle.endDate,
                "status", store.bundleActive(bundle) ? "1" : "3", "publication_ids", bundle.publicationIds,
                "checkouts_left", Math.max(0, bundle.maxCheckouts - store.checkoutsUsed(bundle)));
    }

    private static JsonObject subscriptionJson(Store store, Store.SubscriptionRecord record) {
        boolean userOwned = record.owner.startsWith("user:");
        return object("id", record.id, "user_id", userOwned ? Long.parseLong(record.owner.substring(5)) : 0,
                "project_id", store.data.project.id, "publication_id", record.publicationId, "product_type", 2,
                "status", store.subscriptionActive(record) ? 1 : 3, "auto_renew", record.autoRenew,
                "start_date", Store.formatDate(record.startDate), "end_date", Store.formatDate(record.endDate),
                "start_issue_id", record.startIssueId, "issues_remaining", store.issuesRemaining(record),
                "issue_original_amount", record.issues);
    }

    /**
     * Places an order. Every item is priced from the store (with a coupon when it applies). An
     * order backed by an app store purchase needs that purchase recorded for the item's SKU; any
     * other order is only accepted when it costs nothing, as no payment is taken here.
     */
    private static JsonObject order(Store store, Call call, JsonObject body) {
        Long userId = number(body, "user_id");
        Long deviceId = number(body, "device_id");
        String owner;
        if (userId != null && userId > 0) {
            store.requireUser(call.token, userId);
            owner = Store.userOwner(userId);
        } else if (deviceId != null && deviceId > 0) {
            owner = Store.deviceOwner(store.requireDevice(deviceId).id);
        } else {
            throw new ApiError(400, "000.000.400", "A user_id or device_id is required");
        }
        Long projectId = number(body, "source_project_id");
        if (projectId != null) {
            store.requireProject(projectId);
        }
        Long newsstandId = number(body, "cydenex_id");
        Store.Newsstand newsstand = newsstandId != null && newsstandId > 0
                ? store.requireNewsstand(newsstandId) : store.primaryNewsstand();
        String currency = text(body, "currency_code") != null ? text(body, "currency_code") : newsstand.currency;
        JsonElement itemList = body.get("items");
        if (itemList == null || !itemList.isJsonArray() || itemList.getAsJsonArray().size() == 0) {
            throw new ApiError(400, "006.001.001", "An order needs at least one item");
        }
        List<Store.Product> ordered = new ArrayList<>();
        List<JsonObject> items = new ArrayList<>();
        double total = 0;
        for (JsonElement element : itemList.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            Long productId = number(item, "product_id");
            Store.Product product = productId != null ? store.products.get(productId) : null;
            if (product == null && number(item, "price_id") != null) {
                product = store.products.get(number(item, "price_id"));
            }
            if (product == null) {
                throw new ApiError(404, "004.007.001", "Ordered product not found");
            }
            Store.Campaign campaign = null;
            Long couponId = number(item, "coupon_id");
            if (couponId != null) {
                for (Store.Campaign candidate : store.data.campaigns) {
                    if (candidate.id == couponId && candidate.productIds.contains(product.id)) {
                        campaign = candidate;
                    }
                }
                if (campaign == null) {
                    throw new ApiError(400, "006.002.001", "Coupon " + couponId + " does not apply to product " + product.id);
                }
            }
            double amount = Store.discounted(Store.round(product.price * store.exchangeRate(newsstand.currency, currency)), campaign);
            total += amount;
            ordered.add(product);
            items.add(object("product_id", product.id, "price_id", product.id, "sku", product.sku,
                    "amount", amount, "coupon_id", couponId));
        }
        total = Store.round(total);

        Store.StorePurchase purchase = null;
        JsonElement storePurchase = body.get("google_purchase");
        if (storePurchase != null && storePurchase.isJsonObject()) {
            String sku = requireText(storePurchase.getAsJsonObject(), "product_id");
            purchase = store.verifiedStorePurchase(sku, requireText(storePurchase.getAsJsonObject(), "purchase_token"));
            if (ordered.size() != 1 || !ordered.get(0).sku.equals(sku)) {
                throw new ApiError(400, "006.003.002", "The store purchase is for " + sku + ", not for the ordered product");
            }
            if (purchase.consumedBy != null) {
                if (!purchase.consumedBy.equals(owner)) {
                    throw new ApiError(409, "006.003.003", "This store purchase was already used by another account");
                }
                for (JsonObject previous : store.orders) {
                    if (number(previous, "id").equals(purchase.orderId)) {
                        return previous;
                    }
                }
            }
        } else if (total > 0) {
            throw new ApiError(402, "006.001.002", "No payment was authorised for this order");
        }

        List<JsonObject> fulfilled = new ArrayList<>();
        for (Store.Product product : ordered) {
            fulfilled.add(store.fulfil(owner, product, purchase != null ? "store_purchase" : "free_order"));
        }
        long orderId = store.newId();
        if (purchase != null) {
            purchase.consumedBy = owner;
            purchase.orderId = orderId;
        }
        JsonObject order = object("id", orderId, "status", 1, "state", "completed",
                "user_id", userId, "device_id", deviceId, "total", total, "currency", store.currencyJson(currency),
                "payment_handler", text(body, "payment_handler"), "items", items, "fulfilment", fulfilled,
                "created_at", Store.formatDate(Instant.now()));
        store.orders.add(order);
        return order;
    }

    /** The user's (and the device's) issues: owned, checked out and delivered by subscriptions. */
    private static List<JsonObject> library(Store store, Call call) {
        Store.Newsstand newsstand = store.requireNewsstand(call.pathLong("cydenex_id"));
        long userId = call.pathLong("user_id");
        Long deviceId = call.queryLong("device_id");
        // A guest's library is asked for with user 0 and the device's id.
        if (userId > 0) {
            store.requireUser(call.token, userId);
        } else if (deviceId != null) {
            store.requireDevice(deviceId);
        } else {
            throw new ApiError(400, "000.000.400", "A user_id or device_id is required");
        }
        List<String> owners = store.owners(userId, deviceId);
        Map<Integer, Object[]> held = new LinkedHashMap<>();
        for (Store.Entitlement entitlement : store.entitlements) {
            if (owners.contains(entitlement.owner) && !held.containsKey(entitlement.issueId)) {
                held.put(entitlement.issueId, new Object[] {entitlement.addedAt, entitlement.accessType, entitlement.id});
            }
        }
        for (Store.SubscriptionRecord record : store.subscriptions) {
            if (!owners.contains(record.owner)) {
                continue;
            }
            for (Store.Issue issue : store.issuesOf(record.publicationId)) {
                if (store.coveringSubscription(owners, issue) == record && !held.containsKey(issue.id)) {
                    held.put(issue.id, new Object[] {record.startDate, 1, record.id});
                }
            }
        }
        Instant from = Store.parseDate(call.query("from_date"));
        boolean catalogOnly = call.queryInt("catalog_publication_filter", 0) == 1;
        List<Store.Publication> visible = StoreApi.visiblePublications(store, call, newsstand);
        List<Integer> issueIds = new ArrayList<>();
        for (Map.Entry<Integer, Object[]> entry : held.entrySet()) {
            Store.Issue issue = store.issue(entry.getKey());
            if ((from == null || !((Instant) entry.getValue()[0]).isBefore(from))
                    && (!catalogOnly || visible.contains(store.publication(issue.publicationId)))) {
                issueIds.add(entry.getKey());
            }
        }
        Comparator<Integer> byDate = Comparator.comparing(issueId -> (Instant) held.get(issueId)[0]);
        issueIds.sort("entitled_at".equals(call.query("sort")) ? byDate : byDate.reversed());
        List<JsonObject> result = new ArrayList<>();
        for (int issueId : page(issueIds, call.queryInt("page", 1), call.queryInt("limit", 0))) {
            Store.Issue issue = store.issue(issueId);
            Store.Publication publication = store.publication(issue.publicationId);
            Object[] holding = held.get(issueId);
            int accessType = (Integer) holding[1];
            result.add(object("id", issue.id, "name", issue.name,
                    "cover_image", ContentFiles.coverUrl(call.baseUrl(), issue), "cover_date", issue.coverDate,
                    "publish_date", issue.publishDate, "legacy_issue_id", issue.id, "preview", 0,
                    "has_xml", issue.stories.isEmpty() ? 0 : 1, "has_pdf", issue.pageCount > 0 ? 1 : 0,
                    "binding", issue.binding, "status", issue.status, "is_allow", true, "access_type", accessType,
                    "added_at", Store.formatDate((Instant) holding[0]),
                    "publication", object("id", publication.id, "name", publication.name,
                            "allow_xml", publication.allowXml ? 1 : 0, "allow_pdf", publication.allowPdf ? 1 : 0),
                    "entitlement", object("id", holding[2], "status", 1),
                    "checkout", object("id", holding[2], "is_checkedout", accessType == 2)));
        }
        return result;
    }
}

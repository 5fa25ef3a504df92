/*
 * Part of the local stand-in for the app's own backend (see BackendServer): the data file it
 * ships, the state one server instance keeps in memory, and the rules the API applies to them
 * (tokens, passwords, access to issues, checkouts, orders, purchases and prices).
 */
package backend;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.object;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    // ---------------------------------------------------------------- the data file

    static final class Data {
        Project project;
        List<Client> clients;
        SearchCredentials searchCredentials;
        List<Newsstand> newsstands;
        Map<String, Currency> currencies;
        Map<String, Map<String, Double>> exchangeRates;
        List<Category> categories;
        List<Publication> publications;
        /** All-access products: a bundle of every title, for a number of checkouts a month. */
        List<SubscriptionOffer> accessBundles;
        List<Issue> issues;
        List<Campaign> campaigns;
        List<Banner> banners;
        List<ListDefinition> lists;
        List<User> users;
        List<Restriction> countryRestrictions;
        Map<String, JsonObject> consent;
        Map<String, LegalPage> legalPages;
    }

    static final class LegalPage {
        String title, body;
    }

    static final class Project {
        int id, applicationId, directoryId;
        long tokenLifetimeSeconds;
        Map<String, String> minVersions, defaultCurrencies;
        List<String> marketingConsentCountries;
        String externalHandler, externalAppId, externalSecret;
    }

    static final class Client {
        String clientId, clientSecret;
    }

    static final class SearchCredentials {
        String appId, index, token;
    }

    static final class Newsstand {
        int id, contentRatingMax, categorySetId, priority;
        String name, internalName, country, countryName, currency, locale, language;
        boolean primary;
        /** The titles this newsstand sells; every title when the data file names none. */
        List<Integer> publicationIds;
    }

    static final class Currency {
        String symbol, name;
    }

    static final class Category {
        int id, priority;
        String name, slug;
    }

    static final class Publication {
        int id, contentRating;
        String name, description, frequency, color, publisher, legacyIdentifier;
        List<Integer> categoryIds;
        boolean allowPdf, allowXml;
        SubscriptionOffer subscription;
    }

    static final class SubscriptionOffer {
        long productId;
        String sku;
        double price;
        int issues, months;
        boolean freeTrial;
    }

    static final class Issue {
        int id, publicationId, status, pageCount, binding, classification;
        String name, coverDate, publishDate, sku, color;
        double price;
        long productId;
        List<Story> stories;
    }

    static final class Story {
        int id, preview;
        String title, subTitle, intro, section, pageRange, body;
        List<String> authors;
    }

    static final class Campaign {
        int id;
        String code, shortCode, name;
        double percentOff;
        List<Long> productIds;
    }

    static final class Banner {
        int id;
        String title, subtitle, targetResource, targetKey, color;
        JsonObject targetParameters;
    }

    static final class ListDefinition {
        int id;
        String code, title, type, source;
    }

    static final class User {
        long id;
        String email, passwordSalt, passwordSha256, firstName, lastName, countryCode, remoteIdentifier, legacyIdentifier, defaultLocaleCode;
        int gender;
        List<Integer> entitledIssueIds;
        List<Bundle> bundles;
    }

    /** An all-access bundle: lets its holder check out a number of issues of its publications. */
    static final class Bundle {
        long id;
        List<Integer> publicationIds;
        String startDate, endDate;
        int maxCheckouts, autoRenew;
    }

    static final class Restriction {
        int objectType, objectId;
        String country, countryName;
    }

    /**
     * The store's products: one per issue (type 1), one subscription per publication (type 2) and
     * the all-access bundles (type 4).
     */
    static final class Product {
        long id;
        String sku, name, description;
        int type, publicationId, issues, months;
        Integer issueId;
        double price;
        boolean freeTrial;
    }

    // ---------------------------------------------------------------- state of one instance

    static final class Token {
        String value, kind, clientId;
        Long userId;
        long expiresAt;
    }

    static final class Device {
        long id;
        String udid, name, os, channel, lastSeenAt;
        int platform;
    }

    /** Access to one issue held by a user or a device; access type 1 is owned, 2 checked out. */
    static final class Entitlement {
        long id;
        String owner, source;
        int issueId, accessType;
        Long bundleId;
        Instant addedAt;
    }

    static final class SubscriptionRecord {
        long id, productId;
        String owner;
        int publicationId, startIssueId, autoRenew, issues;
        Instant startDate, endDate;
    }

    static final class StorePurchase {
        String sku, token, consumedBy;
        Long orderId;
    }

    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final DateTimeFormatter UTC_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Data data;
    final Map<Long, Product> products = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final List<Entitlement> entitlements = new ArrayList<>();
    final List<SubscriptionRecord> subscriptions = new ArrayList<>();
    final Map<String, StorePurchase> storePurchases = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Map<Long, JsonObject> paymentProfiles = new LinkedHashMap<>();
    final Map<String, JsonObject> bookmarks = new LinkedHashMap<>();
    final Map<String, JsonObject> syncs = new LinkedHashMap<>();
    final Map<String, String> passwordResetTokens = new HashMap<>();
    int analyticsEventsReceived;
    int uploadedEventsReceived;
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private long nextId = 100000;

    private Store(Data data) {
        this.data = data;
        random.nextBytes(signingKey);
        for (Issue issue : data.issues) {
            String name = publication(issue.publicationId).name + " " + issue.name;
            addProduct(issue.productId, issue.sku, 1, name, "Single issue: " + name, issue.publicationId,
                    issue.id, issue.price, 1, 0, false);
        }
        for (Publication publication : data.publications) {
            SubscriptionOffer offer = publication.subscription;
            if (offer != null) {
                addProduct(offer.productId, offer.sku, 2, publication.name + " " + offer.months + "-month subscription",
                        offer.issues + " issues of " + publication.name, publication.id, null, offer.price,
                        offer.issues, offer.months, offer.freeTrial);
            }
        }
        for (SubscriptionOffer offer : data.accessBundles) {
            addProduct(offer.productId, offer.sku, 4, "All titles " + offer.months + "-month access bundle",
                    offer.issues + " issues of any title a month", 0, null, offer.price, offer.issues, offer.months,
                    offer.freeTrial);
        }
        // Purchases listed in the data file count as made when their issue came out.
        for (User user : data.users) {
            for (int issueId : user.entitledIssueIds) {
                addEntitlement(userOwner(user.id), issueId, 1, "purchase", null, parseDate(issue(issueId).publishDate));
            }
        }
    }

    private void addProduct(long id, String sku, int type, String name, String description, int publicationId,
                            Integer issueId, double price, int issues, int months, boolean freeTrial) {
        Product product = new Product();
        product.id = id;
        product.sku = sku;
        product.type = type;
        product.name = name;
        product.description = description;
        product.publicationId = publicationId;
        product.issueId = issueId;
        product.price = price;
        product.issues = issues;
        product.months = months;
        product.freeTrial = freeTrial;
        products.put(id, product);
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) {
                throw new IOException("/backend/data.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(GSON.fromJson(reader, Data.class));
            }
        }
    }

    long newId() {
        return ++nextId;
    }

    String randomToken(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value);
    }

    // ---------------------------------------------------------------- lookups

    /** The value, or a refusal with the given status, code and message when it is null. */
    static <T> T require(T value, int status, String internalCode, String message) {
        if (value == null) {
            throw new ApiError(status, internalCode, message);
        }
        return value;
    }

    static <T> T find(Iterable<T> items, Predicate<T> test) {
        for (T item : items) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    Publication publication(int id) {
        return find(data.publications, publication -> publication.id == id);
    }

    Publication requirePublication(long id) {
        return require(publication((int) id), 404, "004.002.001", "Publication " + id + " not found");
    }

    Issue issue(int id) {
        return find(data.issues, issue -> issue.id == id);
    }

    Issue requireIssue(long id) {
        return require(issue((int) id), 404, "004.003.001", "Issue " + id + " not found");
    }

    Story requireStory(Issue issue, long storyId) {
        return require(find(issue.stories, story -> story.id == storyId), 404, "004.004.001",
                "Story " + storyId + " not found in issue " + issue.id);
    }

    Newsstand requireNewsstand(long id) {
        return require(find(data.newsstands, newsstand -> newsstand.id == id), 404, "004.001.001",
                "Newsstand " + id + " not found");
    }

    Newsstand primaryNewsstand() {
        Newsstand primary = find(data.newsstands, newsstand -> newsstand.primary);
        return primary != null ? primary : data.newsstands.get(0);
    }

    void requireProject(long projectId) {
        if (projectId != data.project.id) {
            throw new ApiError(404, "000.001.001", "Project " + projectId + " not found");
        }
    }

    Category category(int id) {
        return find(data.categories, category -> category.id == id);
    }

    /** Issues of a publication, newest cover date first. */
    List<Issue> issuesOf(int publicationId) {
        List<Issue> result = new ArrayList<>();
        for (Issue issue : data.issues) {
            if (issue.publicationId == publicationId) {
                result.add(issue);
            }
        }
        result.sort(Comparator.comparing((Issue issue) -> parseDate(issue.coverDate)).reversed());
        return result;
    }

    Issue latestIssue(int publicationId) {
        List<Issue> issues = issuesOf(publicationId);
        return issues.isEmpty() ? null : issues.get(0);
    }

    Product requireProduct(long id) {
        return require(products.get(id), 404, "004.007.001", "Product " + id + " not found");
    }

    Campaign campaign(String code) {
        return code == null ? null : find(data.campaigns, campaign -> campaign.code.equalsIgnoreCase(code));
    }

    User userByEmail(String email) {
        return email == null ? null : find(data.users, user -> user.email.equalsIgnoreCase(email.trim()));
    }

    User userById(long id) {
        return find(data.users, user -> user.id == id);
    }

    User userByRemoteIdentifier(String remoteIdentifier) {
        return find(data.users, user -> user.remoteIdentifier != null && user.remoteIdentifier.equals(remoteIdentifier));
    }

    Device requireDevice(long id) {
        return require(devices.get(id), 404, "002.004.001", "Device " + id + " not found");
    }

    // ---------------------------------------------------------------- tokens and sign-in

    Token issueToken(String kind, String clientId, Long userId) {
        Token token = new Token();
        token.value = randomToken(24);
        token.kind = kind;
        token.clientId = clientId;
        token.userId = userId;
        token.expiresAt = System.currentTimeMillis() + data.project.tokenLifetimeSeconds * 1000;
        tokens.put(token.value, token);
        return token;
    }

    Token clientCredentials(String clientId, String clientSecret, String grantType) {
        if (!"client_credentials".equals(grantType)) {
            throw new ApiError(400, "001.002.002", "unsupported_grant_type");
        }
        for (Client client : data.clients) {
            if (client.clientId.equals(clientId) && client.clientSecret.equals(clientSecret)) {
                return issueToken("client", clientId, null);
            }
        }
        throw new ApiError(400, "001.002.001", "invalid_client");
    }

    /** Reads "Bearer <token>"; a missing, unknown or expired token is refused with 401. */
    Token authenticate(String authorization) {
        if (authorization != null) {
            String[] parts = authorization.trim().split("\\s+", 2);
            if (parts.length == 2 && parts[0].equalsIgnoreCase("Bearer")) {
                Token token = tokens.get(parts[1]);
                if (token != null && token.expiresAt > System.currentTimeMillis()) {
                    return token;
                }
            }
        }
        throw new ApiError(401, "001.001.001", "A valid access token is required");
    }

    boolean signedInAs(Token token, long userId) {
        return token != null && token.userId != null && token.userId == userId;
    }

    /** Calls about one user must carry a token signed in as that user. */
    void requireUser(Token token, long userId) {
        if (!signedInAs(token, userId)) {
            throw new ApiError(403, "001.001.003", "The access token is not signed in as user " + userId);
        }
    }

    static String hash(String salt, String password) {
        return hex(digest("SHA-256", (salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] hmac(byte[] key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    void setPassword(User user, String password) {
        user.passwordSalt = randomToken(8);
        user.passwordSha256 = hash(user.passwordSalt, password);
    }

    /** Checks email and password; an unknown email and a wrong password answer different codes. */
    User checkPassword(String email, String password) {
        User user = userByEmail(email);
        if (user == null) {
            throw new ApiError(404, "002.002.012", "No account is registered for this email");
        }
        if (password == null || !hash(user.passwordSalt, password).equals(user.passwordSha256)) {
            throw new ApiError(400, "002.002.010", "The email or password is incorrect");
        }
        return user;
    }

    /**
     * Signs the user in on the caller's token (the token the app sends on every later call) and
     * hands out a user token of its own; returns the account as the sign-in calls answer it.
     */
    JsonObject signIn(Token callerToken, User user) {
        callerToken.userId = user.id;
        Token userToken = issueToken("user", callerToken.clientId, user.id);
        return userAccount(user, userToken);
    }

    JsonObject userAccount(User user, Token userToken) {
        String owner = userOwner(user.id);
        Instant lastPurchase = null;
        for (Entitlement entitlement : entitlements) {
            if (entitlement.owner.equals(owner) && (lastPurchase == null || entitlement.addedAt.isAfter(lastPurchase))) {
                lastPurchase = entitlement.addedAt;
            }
        }
        return object("id", user.id, "email", user.email, "first_name", user.firstName,
                "last_name", user.lastName, "country_code", user.countryCode, "gender", user.gender,
                "directory_id", data.project.directoryId, "email_status", true,
                "registration_status", 1, "purchase_status", lastPurchase != null ? 1 : 0,
                "last_purchased_at", lastPurchase != null ? formatDate(lastPurchase) : null,
                "remote_identifier", user.remoteIdentifier, "legacy_identifier", user.legacyIdentifier,
                "avatar_url", null, "status", 1, "type", 1,
                "access_token", userToken != null ? userToken.value : null,
                "refresh_token", userToken != null ? randomToken(24) : null,
                "expiration_date_token", userToken != null ? formatDate(Instant.ofEpochMilli(userToken.expiresAt)) : null);
    }

    User register(String email, String password, String name) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "004.008.004", "The email address is not valid");
        }
        if (password == null || password.length() < 6) {
            throw new ApiError(400, "004.008.005", "The password must have at least 6 characters");
        }
        if (userByEmail(email) != null) {
            throw new ApiError(409, "004.008.003", "An account is already registered for this email");
        }
        User user = new User();
        user.id = newId();
        user.email = email.trim();
        setPassword(user, password);
        user.firstName = name != null ? name : "";
        user.lastName = "";
        user.countryCode = primaryNewsstand().country;
        user.remoteIdentifier = "reader-" + user.id;
        user.legacyIdentifier = "L-" + user.id;
        user.entitledIssueIds = new ArrayList<>();
        user.bundles = new ArrayList<>();
        data.users.add(user);
        return user;
    }

    // ---------------------------------------------------------------- access to issues

    static String userOwner(long userId) {
        return "user:" + userId;
    }

    static String deviceOwner(long deviceId) {
        return "device:" + deviceId;
    }

    /** Owners whose holdings count for a call: the user (id above 0) and/or the device. */
    List<String> owners(Long userId, Long deviceId) {
        List<String> owners = new ArrayList<>();
        if (userId != null && userId > 0) {
            owners.add(userOwner(userId));
        }
        if (deviceId != null && deviceId > 0 && devices.containsKey(deviceId)) {
            owners.add(deviceOwner(deviceId));
        }
        return owners;
    }

    Entitlement addEntitlement(String owner, int issueId, int accessType, String source, Long bundleId, Instant at) {
        for (Entitlement existing : entitlements) {
            if (existing.owner.equals(owner) && existing.issueId == issueId) {
                return existing;
            }
        }
        Entitlement entitlement = new Entitlement();
        entitlement.id = newId();
        entitlement.owner = owner;
        entitlement.issueId = issueId;
        entitlement.accessType = accessType;
        entitlement.source = source;
        entitlement.bundleId = bundleId;
        entitlement.addedAt = at;
        entitlements.add(entitlement);
        return entitlement;
    }

    Entitlement entitlement(List<String> owners, int issueId) {
        return find(entitlements, entitlement -> entitlement.issueId == issueId && owners.contains(entitlement.owner));
    }

    boolean subscriptionActive(SubscriptionRecord record) {
        return record.endDate.isAfter(Instant.now());
    }

    /** An active subscription covers its start issue and every later issue of the publication. */
    SubscriptionRecord coveringSubscription(List<String> owners, Issue issue) {
        for (SubscriptionRecord record : subscriptions) {
            if (owners.contains(record.owner) && record.publicationId == issue.publicationId && subscriptionActive(record)) {
                Issue start = issue(record.startIssueId);
                if (start == null || !parseDate(issue.coverDate).isBefore(parseDate(start.coverDate))) {
                    return record;
                }
            }
        }
        return null;
    }

    boolean bundleActive(Bundle bundle) {
        Instant now = Instant.now();
        return !now.isBefore(parseDate(bundle.startDate)) && now.isBefore(parseDate(bundle.endDate));
    }

    int checkoutsUsed(Bundle bundle) {
        int used = 0;
        for (Entitlement entitlement : entitlements) {
            if (entitlement.bundleId != null && entitlement.bundleId == bundle.id) {
                used++;
            }
        }
        return used;
    }

    /** The user's bundles that include the publication (all of them when publicationId is null). */
    List<Bundle> bundles(Long userId, Integer publicationId) {
        List<Bundle> result = new ArrayList<>();
        User user = userId != null ? userById(userId) : null;
        if (user != null) {
            for (Bundle bundle : user.bundles) {
                if (publicationId == null || bundle.publicationIds.contains(publicationId)) {
                    result.add(bundle);
                }
            }
        }
        return result;
    }

    /** The user's active bundle of the issue's publication with checkouts left, or null. */
    Bundle bundleWithCheckoutsLeft(Long userId, Issue issue) {
        return find(bundles(userId, issue.publicationId), bundle -> bundleActive(bundle) && checkoutsUsed(bundle) < bundle.maxCheckouts);
    }

    /** Whether the owners may read an issue, and how: owned, checked out or free. */
    static final class Access {
        boolean allowed;
        String accessType = "null";
        boolean checkedOut;
        Entitlement entitlement;
    }

    Access access(Issue issue, Long userId, Long deviceId) {
        List<String> owners = owners(userId, deviceId);
        Access access = new Access();
        Entitlement entitlement = entitlement(owners, issue.id);
        if (entitlement != null) {
            access.allowed = true;
            access.entitlement = entitlement;
            access.accessType = String.valueOf(entitlement.accessType);
            access.checkedOut = entitlement.accessType == 2;
        } else if (coveringSubscription(owners, issue) != null) {
            access.allowed = true;
            access.accessType = "1";
        } else if (issue.price == 0) {
            // A free issue is open to all; it enters a library by a checkout (see checkout).
            access.allowed = true;
            access.accessType = "2";
        }
        return access;
    }

    /**
     * Checks an issue out for a user (status 1) or returns it (status 0). A checkout is granted for
     * a free issue or from an active bundle of the publication with checkouts left; else refused.
     */
    int checkout(long userId, Issue issue, int status) {
        String owner = userOwner(userId);
        if (status == 0) {
            boolean removed = entitlements.removeIf(entitlement -> entitlement.owner.equals(owner)
                    && entitlement.issueId == issue.id && entitlement.accessType == 2);
            if (!removed) {
                throw new ApiError(404, "005.003.004", "Issue " + issue.id + " is not checked out");
            }
            return 0;
        }
        List<String> owners = owners(userId, null);
        if (entitlement(owners, issue.id) != null) {
            return 1;
        }
        Instant now = Instant.now();
        if (issue.price == 0) {
            addEntitlement(owner, issue.id, 2, "free_checkout", null, now);
            return 1;
        }
        Bundle bundle = bundleWithCheckoutsLeft(userId, issue);
        if (bundle != null) {
            addEntitlement(owner, issue.id, 2, "bundle_checkout", bundle.id, now);
            return 1;
        }
        if (coveringSubscription(owners, issue) != null) {
            addEntitlement(owner, issue.id, 1, "subscription", null, now);
            return 1;
        }
        throw new ApiError(403, "005.003.001", "No free issue or active bundle allows checking out issue " + issue.id);
    }

    // ---------------------------------------------------------------- purchases and fulfilment

    void recordStorePurchase(String sku, String purchaseToken) {
        StorePurchase purchase = new StorePurchase();
        purchase.sku = sku;
        purchase.token = purchaseToken;
        storePurchases.put(purchaseToken, purchase);
    }

    /** A recorded store purchase for this token and SKU, or a refusal. */
    StorePurchase verifiedStorePurchase(String sku, String purchaseToken) {
        StorePurchase purchase = purchaseToken != null ? storePurchases.get(purchaseToken) : null;
        if (purchase == null || !purchase.sku.equals(sku)) {
            throw new ApiError(402, "006.003.001", "The store purchase for " + sku + " could not be verified");
        }
        return purchase;
    }

    Product productBySku(String sku) {
        return find(products.values(), product -> product.sku.equals(sku));
    }

    /**
     * Gives an owner what a product sells: the issue, a user a bundle of every title (all-access),
     * or a subscription from the latest issue on.
     */
    JsonObject fulfil(String owner, Product product, String source) {
        Instant now = Instant.now();
        if (product.type == 1) {
            Entitlement entitlement = addEntitlement(owner, product.issueId, 1, source, null, now);
            return object("product_id", product.id, "issue_id", product.issueId,
                    "publication_id", product.publicationId, "entitlement_id", entitlement.id);
        }
        if (product.type == 4) {
            User user = require(owner.startsWith("user:") ? userById(Long.parseLong(owner.substring(5))) : null,
                    400, "006.001.003", "An access bundle is sold to a signed-in user only");
            Bundle bundle = new Bundle();
            bundle.id = newId();
            bundle.publicationIds = new ArrayList<>();
            data.publications.forEach(publication -> bundle.publicationIds.add(publication.id));
            bundle.startDate = formatDate(now);
            bundle.endDate = formatDate(OffsetDateTime.ofInstant(now, ZoneOffset.UTC).plusMonths(product.months).toInstant());
            bundle.maxCheckouts = product.issues;
            bundle.autoRenew = 1;
            user.bundles.add(bundle);
            return object("product_id", product.id, "bundle_id", bundle.id);
        }
        SubscriptionRecord record = null;
        for (SubscriptionRecord existing : subscriptions) {
            if (existing.owner.equals(owner) && existing.productId == product.id && subscriptionActive(existing)) {
                record = existing;
            }
        }
        if (record == null) {
            record = new SubscriptionRecord();
            record.id = newId();
            record.owner = owner;
            record.productId = product.id;
            record.publicationId = product.publicationId;
            Issue latest = latestIssue(product.publicationId);
            record.startIssueId = latest != null ? latest.id : 0;
            record.startDate = now;
            record.endDate = OffsetDateTime.ofInstant(now, ZoneOffset.UTC).plusMonths(product.months).toInstant();
            record.autoRenew = 1;
            record.issues = product.issues;
            subscriptions.add(record);
        }
        return object("product_id", product.id, "publication_id", product.publicationId,
                "subscription_id", record.id, "start_issue_id", record.startIssueId);
    }

    int issuesRemaining(SubscriptionRecord record) {
        Issue start = issue(record.startIssueId);
        int delivered = 0;
        for (Issue issue : issuesOf(record.publicationId)) {
            if (start == null || !parseDate(issue.coverDate).isBefore(parseDate(start.coverDate))) {
                delivered++;
            }
        }
        return Math.max(0, record.issues - delivered);
    }

    // ---------------------------------------------------------------- prices

    double exchangeRate(String base, String target) {
        if (base.equalsIgnoreCase(target)) {
            return 1.0;
        }
        Map<String, Double> rates = data.exchangeRates.get(base.toUpperCase(Locale.ROOT));
        Double rate = rates != null ? rates.get(target.toUpperCase(Locale.ROOT)) : null;
        if (rate == null) {
            throw new ApiError(404, "006.004.001", "No exchange rate from " + base + " to " + target);
        }
        return rate;
    }

    JsonObject currencyJson(String code) {
        Currency currency = data.currencies.get(code);
        if (currency == null) {
            throw new ApiError(400, "006.004.002", "Unknown currency " + code);
        }
        return object("code", code, "name", currency.name, "symbol", currency.symbol);
    }

    /** A campaign that discounts this product, if the given code names one. */
    Campaign campaignFor(Product product, String campaignCode) {
        Campaign campaign = campaign(campaignCode);
        return campaign != null && campaign.productIds.contains(product.id) ? campaign : null;
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    static double discounted(double amount, Campaign campaign) {
        return campaign == null ? amount : round(amount * (100 - campaign.percentOff) / 100);
    }

    /**
     * One price of a product in the newsstand's currency, shown in the display currency and with
     * the campaign's discount when one applies, for the distribution platform asked (1 when none is).
     * The price id is the product id.
     */
    JsonObject priceJson(Product product, Newsstand newsstand, String displayCurrency, Campaign campaign,
                         int distributionPlatform) {
        String display = displayCurrency != null && !displayCurrency.isEmpty()
                ? displayCurrency.toUpperCase(Locale.ROOT) : newsstand.currency;
        double shown = round(product.price * exchangeRate(newsstand.currency, display));
        double afterCoupon = discounted(shown, campaign);
        JsonObject coupon = campaign == null ? null : object("id", campaign.id, "name", campaign.name,
                "campaign_id", campaign.id, "campaign_code", campaign.code,
                "campaign_short_code", campaign.shortCode, "amount_one", campaign.percentOff,
                "amount_two", 0, "type", 1);
        return object("id", product.id, "product_id", product.id, "product_type", product.type,
                "publication_id", product.publicationId, "default_product", 1, "sku", product.sku,
                "price", product.price, "currency", currencyJson(newsstand.currency),
                "display_price", shown, "display_price_after_coupon", afterCoupon,
                "tax_inclusive_display_price", shown, "tax_inclusive_display_price_after_coupon", afterCoupon,
                "tax_rate", 0.0, "display_currency", currencyJson(display),
                "distribution_platform", distributionPlatform, "coupon", coupon);
    }

    JsonObject productJson(Product product) {
        return object("id", product.id, "code", product.sku, "type", product.type, "name", product.name,
                "description", product.description, "publication_id", product.publicationId,
                "issue_id", product.issueId != null ? product.issueId : 0, "credits", product.issues,
                "status", 1, "availability_date", availabilityDate(product));
    }

    String availabilityDate(Product product) {
        if (product.issueId != null) {
            return issue(product.issueId).publishDate;
        }
        Issue latest = latestIssue(product.publicationId);
        return latest != null ? latest.publishDate : null;
    }

    // ---------------------------------------------------------------- signed content links

    /** Signs the links of an issue's pages and stories; only calls that checked access hand them out. */
    String signature(int issueId) {
        return hex(hmac(signingKey, "issue/" + issueId)).substring(0, 20);
    }

    /** Whether signature is the Base64 HMAC-SHA256 of message under secret. */
    static boolean verifyHmac(String secret, String message, String signature) {
        byte[] expected = Base64.getEncoder().encode(hmac(secret.getBytes(StandardCharsets.UTF_8), message));
        return MessageDigest.isEqual(expected, String.valueOf(signature).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- dates and versions

    static String formatDate(Instant instant) {
        return API_DATE.format(instant.truncatedTo(ChronoUnit.SECONDS).atOffset(ZoneOffset.UTC));
    }

    /**
     * Reads 2024-03-01T00:00:00+0000, the same with a colon in the offset, 2024-03-01 00:00:00 in
     * UTC (the library's from_date), or a plain date.
     */
    static Instant parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDateTime.parse(text.trim(), UTC_DATE_TIME).toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException ignored) {
            // try the forms with an offset
        }
        // A "+" sent unencoded in a query arrives as a space.
        String value = text.trim().replace(' ', '+');
        try {
            return OffsetDateTime.parse(value, API_DATE).toInstant();
        } catch (DateTimeParseException ignored) {
            // try the other forms
        }
        try {
            return OffsetDateTime.parse(value).toInstant();
        } catch (DateTimeParseException ignored) {
            // try a plain date
        }
        try {
            return LocalDate.parse(value).atStartOfDay().toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "000.000.400", "Not a date: " + text);
        }
    }

    /** Compares dotted versions part by part as numbers: 1.10.0 is above 1.9.3; missing parts are 0. */
    static int compareVersions(String left, String right) {
        String[] leftParts = left.trim().split("[.-]");
        String[] rightParts = right.trim().split("[.-]");
        for (int i = 0; i < Math.max(leftParts.length, rightParts.length); i++) {
            int leftPart = i < leftParts.length ? versionPart(leftParts[i]) : 0;
            int rightPart = i < rightParts.length ? versionPart(rightParts[i]) : 0;
            if (leftPart != rightPart) {
                return Integer.compare(leftPart, rightPart);
            }
        }
        return 0;
    }

    private static int versionPart(String part) {
        String digits = part.replaceAll("^(\\d*).*$", "$1");
        if (digits.isEmpty()) {
            throw new ApiError(400, "007.001.001", "Not a version: " + part);
        }
        return Integer.parseInt(digits);
    }
}

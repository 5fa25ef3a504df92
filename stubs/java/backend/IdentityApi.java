/*
 * Part of the local stand-in for the app's own backend (see BackendServer): the identity side,
 * i.e. client tokens, sign-in in its several forms, devices, passwords, preferences, remote users
 * and the partner-directory sync with its callback.
 */
package backend;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Guard.OPEN;
import static backend.BackendServer.Guard.TOKEN;
import static backend.BackendServer.Reply;
import static backend.BackendServer.number;
import static backend.BackendServer.object;
import static backend.BackendServer.requireNumber;
import static backend.BackendServer.requireText;
import static backend.BackendServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class IdentityApi {

    private IdentityApi() {
    }

    static void register(BackendServer server, Store store) {
        server.route("POST", "/oauth/v2/tokens", OPEN, call -> {
            Store.Token token = store.clientCredentials(call.form("client_id"), call.form("client_secret"),
                    call.form("grant_type"));
            return Reply.json(200, object("access_token", token.value, "token_type", "Bearer",
                    "expires_in", store.data.project.tokenLifetimeSeconds));
        });

        // The password form and the partner-directory form (uid with a signature) share one path.
        server.route("POST", "/identity/v2/authentication", TOKEN, call -> {
            JsonObject body = call.bodyObject();
            if (text(body, "uid") != null) {
                return Reply.ok(partnerSignIn(store, call, body));
            }
            store.requireProject(requireNumber(body, "project_id"));
            Store.User user = store.checkPassword(requireText(body, "email"), requireText(body, "password"));
            return Reply.ok(store.signIn(call.token, user));
        });

        server.route("POST", "/identity/v2/remote_authentication", TOKEN,
                call -> Reply.ok(exchangeSignIn(store, call, call.bodyObject())));
        server.route("POST", "/identity/v2/social_logins", TOKEN,
                call -> Reply.ok(exchangeSignIn(store, call, call.bodyObject())));

        server.route("POST", "/identity/v2/external_authentication", TOKEN, call -> {
            JsonObject body = call.bodyObject();
            String handler = requireText(body, "external_handler");
            JsonObject details = body.has("authentication_details") && body.get("authentication_details").isJsonObject()
                    ? body.getAsJsonObject("authentication_details") : new JsonObject();
            if (!handler.equals(store.data.project.externalHandler)
                    || !store.data.project.externalAppId.equals(text(details, "external_app_id"))) {
                throw new ApiError(400, "002.005.001", "Unknown external handler or application");
            }
            Store.User user = store.checkPassword(requireText(details, "email"), requireText(details, "password"));
            store.signIn(call.token, user);
            return Reply.ok(syncResponse(store, user, "Signed in through " + handler));
        });

        server.route("POST", "/identity/v2/devices", TOKEN, call -> {
            JsonObject body = call.bodyObject();
            String udid = requireText(body, "udid");
            Store.Device device = Store.find(store.devices.values(), candidate -> candidate.udid.equals(udid));
            if (device == null) {
                device = new Store.Device();
                device.id = store.newId();
                device.udid = udid;
                store.devices.put(device.id, device);
            }
            device.name = text(body, "name");
            device.os = text(body, "os");
            device.platform = body.has("platform") ? number(body, "platform").intValue() : 0;
            device.channel = text(body, "channel");
            device.lastSeenAt = text(body, "last_seen_at");
            return Reply.ok(deviceJson(device));
        });

        server.route("GET", "/identity/v2/devices", TOKEN, call -> {
            String udid = call.query("udid");
            List<JsonObject> found = new ArrayList<>();
            for (Store.Device device : store.devices.values()) {
                if (device.udid.equals(udid)) {
                    found.add(deviceJson(device));
                }
            }
            // No device for this udid is an empty list: the app then registers one.
            return Reply.ok(found);
        });

        server.route("GET", "/identity/v2/directories/{directory_id}/remote_users/{remote_identifier}", TOKEN, call -> {
            if (call.pathLong("directory_id") != store.data.project.directoryId) {
                throw new ApiError(404, "002.006.001", "Directory " + call.path("directory_id") + " not found");
            }
            Store.User user = store.userByRemoteIdentifier(call.path("remote_identifier"));
            if (user == null) {
                throw new ApiError(404, "002.002.012", "No user has this remote identifier");
            }
            return Reply.ok(object("registration_status", 1, "email", user.email, "user_id", user.id,
                    "remote_identifier", user.remoteIdentifier));
        });

        // An empty account id leaves its path segment out: no user has it either.
        server.route("GET", "/identity/v2/directories/{directory_id}/remote_users", TOKEN, call -> {
            throw new ApiError(404, "002.002.012", "No user has this remote identifier");
        });

        server.route("PUT", "/identity/v2/users/change_password", TOKEN, call -> {
            JsonObject body = call.bodyObject();
            store.requireProject(requireNumber(body, "project_id"));
            Store.User user = store.checkPassword(requireText(body, "current_email"), requireText(body, "current_password"));
            store.requireUser(call.token, user.id);
            String password = requireText(body, "password");
            if (password.length() < 6) {
                throw new ApiError(400, "004.008.005", "The password must have at least 6 characters");
            }
            store.setPassword(user, password);
            return Reply.ok(store.userAccount(user, null));
        });

        server.route("POST", "/identity/v2/preferences/{user_id}/projects/{project_id}", TOKEN, call -> {
            store.requireProject(call.pathLong("project_id"));
            long userId = call.pathLong("user_id");
            store.requireUser(call.token, userId);
            String locale = requireText(call.bodyObject(), "default_locale_code");
            store.userById(userId).defaultLocaleCode = locale;
            return Reply.ok(object("user_id", userId, "project_id", store.data.project.id,
                    "default_locale_code", locale));
        });

        server.route("POST", "/identity/v2/password_reset_tokens", TOKEN, call -> {
            JsonObject body = call.bodyObject();
            store.requireProject(requireNumber(body, "project_id"));
            Store.User user = store.userByEmail(requireText(body, "email"));
            if (user == null) {
                throw new ApiError(404, "002.002.012", "No account is registered for this email");
            }
            // The token goes to the user's mailbox, not back to the caller.
            store.passwordResetTokens.put(store.randomToken(16), user.email);
            return Reply.ok(object("email", user.email,
                    "expires_at", Store.formatDate(Instant.now().plusSeconds(86400))));
        });

        server.route("POST", "whitewalker/v2/trigger", TOKEN, call -> {
            JsonObject body = call.bodyObject();
            Store.User user = store.userByRemoteIdentifier(requireText(body, "remote_identifier"));
            if (user == null || !String.valueOf(user.id).equals(text(body, "user_id"))) {
                throw new ApiError(404, "002.002.012", "No user matches this remote identifier and user id");
            }
            if (!store.data.project.externalAppId.equals(text(body, "external_app_id"))
                    || !store.data.project.externalHandler.equals(text(body, "external_handler"))) {
                throw new ApiError(400, "002.005.001", "Unknown external handler or application");
            }
            Reply reply = Reply.json(202, object("status", true,
                    "data", syncResponse(store, user, "Synchronisation queued")));
            return reply;
        });

        server.route("GET", "whitewalker/v2/callbacks/{sync_id}", TOKEN, call -> {
            JsonObject sync = store.syncs.get(call.path("sync_id"));
            if (sync == null) {
                throw new ApiError(404, "002.005.002", "Unknown synchronisation");
            }
            sync.addProperty("state", "completed");
            return Reply.ok(sync);
        });
    }

    private static JsonObject deviceJson(Store.Device device) {
        return object("id", device.id, "udid", device.udid, "name", device.name, "os", device.os,
                "platform", device.platform, "channel", device.channel, "last_seen_at", device.lastSeenAt);
    }

    /**
     * The remote and social sign-ins hand over a token from another sign-in service under the key
     * accessToken. The only such tokens this stand-in can vouch for are user tokens it issued
     * itself, so those are exchanged for a session and every other token is refused.
     */
    private static JsonObject exchangeSignIn(Store store, Call call, JsonObject body) {
        store.requireProject(requireNumber(body, "project_id"));
        String handed = null;
        if (body.has("handler_input") && body.get("handler_input").isJsonArray()) {
            for (JsonElement entry : body.getAsJsonArray("handler_input")) {
                if (entry.isJsonObject() && "accessToken".equals(text(entry.getAsJsonObject(), "key"))) {
                    handed = text(entry.getAsJsonObject(), "value");
                }
            }
        }
        Store.Token token = handed != null ? store.tokens.get(handed) : null;
        if (token == null || !"user".equals(token.kind) || token.expiresAt <= System.currentTimeMillis()) {
            throw new ApiError(400, "002.003.001", "The sign-in token was not accepted");
        }
        return store.signIn(call.token, store.userById(token.userId));
    }

    /**
     * Partner-directory sign-in: the user is found by uid, and the signature must be the Base64
     * HMAC-SHA256 of "timestamp_uid" under the directory's shared secret.
     */
    private static JsonObject partnerSignIn(Store store, Call call, JsonObject body) {
        String uid = requireText(body, "uid");
        String timestamp = requireText(body, "signature_timestamp");
        if (!Store.verifyHmac(store.data.project.externalSecret, timestamp + "_" + uid, text(body, "uid_signature"))) {
            throw new ApiError(400, "002.005.003", "The partner signature is not valid");
        }
        Store.User user = store.userByRemoteIdentifier(uid);
        if (user == null) {
            throw new ApiError(404, "002.002.012", "No user has this remote identifier");
        }
        return store.signIn(call.token, user);
    }

    private static JsonObject syncResponse(Store store, Store.User user, String description) {
        String syncId = store.randomToken(9);
        store.syncs.put(syncId, object("id", syncId, "user_id", String.valueOf(user.id),
                "remote_identifier", user.remoteIdentifier, "state", "queued"));
        return object("description", description, "remote_identifier", user.remoteIdentifier,
                "user_id", String.valueOf(user.id), "callback", "whitewalker/v2/callbacks/" + syncId);
    }
}

/*
 * Part of the local stand-in for the app's own backend (see BackendServer): the store side, i.e.
 * newsstands, project configuration, categories, the storefront and compact lists, publications
 * and their issues, stories, product prices, searches, user registrations, country restrictions,
 * the version check, the search middleware's tables of contents and the latest-news feed.
 */
package backend;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Guard.OPEN;
import static backend.BackendServer.Guard.TOKEN;
import static backend.BackendServer.Reply;
import static backend.BackendServer.array;
import static backend.BackendServer.object;
import static backend.BackendServer.page;
import static backend.BackendServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StoreApi {

    private StoreApi() {
    }

    static void register(BackendServer server, Store store) {
        server.route("GET", "/cydenex/v2/newsstands", TOKEN, call -> {
            store.requireProject(call.queryLong("project_id", -1));
            String locale = call.query("locale");
            String country = call.query("country");
            List<JsonObject> result = new ArrayList<>();
            for (Store.Newsstand newsstand : store.data.newsstands) {
                if ((locale == null || locale.replace('-', '_').equalsIgnoreCase(newsstand.locale))
                        && (country == null || country.equalsIgnoreCase(newsstand.country))) {
                    result.add(catalogJson(store, newsstand));
                }
            }
            return Reply.ok(page(result, 1, call.queryInt("limit", 0)));
        });

        // Takes a country code or a locale such as en_GB; a country without a newsstand of its
        // own is served by the project's primary newsstand.
        server.route("GET", "/cydenex/v2/projects/{project_id}/newsstands/{country}", TOKEN, call -> {
            store.requireProject(call.pathLong("project_id"));
            String country = call.path("country").replaceAll("^[a-zA-Z]+[_-]", "");
            Store.Newsstand found = Store.find(store.data.newsstands, newsstand -> newsstand.country.equalsIgnoreCase(country));
            return Reply.ok(catalogJson(store, found != null ? found : store.primaryNewsstand()));
        });

        server.route("GET", "/cydenex/v2/newsstands/projects/{project_id}/configuration", TOKEN, call -> {
            store.requireProject(call.pathLong("project_id"));
            List<JsonObject> consent = new ArrayList<>();
            for (String country : store.data.project.marketingConsentCountries) {
                consent.add(object("country_code", country));
            }
            List<JsonObject> currencies = new ArrayList<>();
            for (Map.Entry<String, String> entry : store.data.project.defaultCurrencies.entrySet()) {
                currencies.add(object("country_code", entry.getKey(), "currency_code", entry.getValue()));
            }
            return Reply.ok(object("countries_marketing_consent_required", consent,
                    "countries_default_currencies", currencies));
        });

        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/categories", TOKEN, call -> {
            List<Store.Publication> visible = visiblePublications(store, call, newsstand(store, call));
            List<Store.Category> categories = new ArrayList<>(store.data.categories);
            categories.sort(String.valueOf(call.query("sort")).contains("name")
                    ? Comparator.comparing((Store.Category category) -> category.name)
                    : Comparator.comparingInt((Store.Category category) -> category.priority));
            List<JsonObject> result = new ArrayList<>();
            for (Store.Category category : categories) {
                result.add(categoryJson(store, call.baseUrl(), category, visible));
            }
            return Reply.ok(page(result, 1, call.queryInt("limit", 0)));
        });

        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/views/storefront", TOKEN, call -> {
            Store.Newsstand newsstand = newsstand(store, call);
            List<JsonObject> lists = new ArrayList<>();
            for (Store.ListDefinition definition : store.data.lists) {
                List<JsonObject> items = listItems(store, call, newsstand, definition, null);
                if (!items.isEmpty()) {
                    lists.add(listJson(definition, page(items, 1, 20)));
                }
            }
            return Reply.ok(object("lists", lists));
        });

        server.route("GET", "/cydenex/v2/compact_lists", TOKEN, call -> {
            Store.Newsstand newsstand = store.requireNewsstand(call.queryLong("cydenex_id", -1));
            String code = call.query("code");
            Store.ListDefinition definition = Store.find(store.data.lists, list -> list.code.equals(code));
            if (definition == null) {
                throw new ApiError(404, "004.006.001", "No list has the code " + code);
            }
            List<JsonObject> items = listItems(store, call, newsstand, definition, call.query("campaign_code"));
            sortItems(items, call.query("sort"));
            return Reply.ok(listJson(definition, page(items, call.queryInt("page", 1), call.queryInt("limit", 0))));
        });

        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/publications_from_search", TOKEN, call -> {
            long categoryId = call.queryLong("category_id", 0);
            List<Store.Publication> matches = new ArrayList<>();
            for (Store.Publication publication : visiblePublications(store, call, newsstand(store, call))) {
                if (categoryId == 0 || publication.categoryIds.contains((int) categoryId)) {
                    matches.add(publication);
                }
            }
            return BackendServer.okPage(call, publicationSummaries(store, call, matches));
        });

        // Every word of q must occur; publications whose name holds more of the words come first.
        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/search/publications", TOKEN, call -> {
            List<String> terms = terms(call.query("q"));
            List<Store.Publication> matches = new ArrayList<>();
            for (Store.Publication publication : visiblePublications(store, call, newsstand(store, call))) {
                StringBuilder searchable = new StringBuilder(publication.name + " " + publication.description
                        + " " + publication.publisher);
                for (int categoryId : publication.categoryIds) {
                    searchable.append(' ').append(store.category(categoryId).name);
                }
                if (matchesAll(searchable.toString(), terms)) {
                    matches.add(publication);
                }
            }
            matches.sort(Comparator.comparing((Store.Publication publication) -> -matching(publication.name, terms))
                    .thenComparing(publication -> publication.name));
            return BackendServer.okPage(call, publicationSummaries(store, call, matches));
        });

        // fq filters as in "channel:tabletANDissue_status:1"; issue_status, issue_id and
        // publication_id are applied, other keys are ignored.
        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/search/stories", TOKEN, call -> {
            List<String> terms = terms(call.query("q"));
            String filter = "AND" + String.valueOf(call.query("fq")) + "AND";
            List<JsonObject> result = new ArrayList<>();
            for (Store.Publication publication : visiblePublications(store, call, newsstand(store, call))) {
                for (Store.Issue issue : store.issuesOf(publication.id)) {
                    if (!accepts(filter, "issue_status", issue.status) || !accepts(filter, "issue_id", issue.id)
                            || !accepts(filter, "publication_id", publication.id)) {
                        continue;
                    }
                    for (Store.Story story : issue.stories) {
                        String searchable = story.title + " " + story.subTitle + " " + story.intro + " "
                                + plainText(story.body) + " " + String.join(" ", story.authors) + " " + story.section;
                        if (matchesAll(searchable, terms)) {
                            result.add(object("id", String.valueOf(story.id), "name", story.title,
                                    "issue", issueBrief(store, call.baseUrl(), issue),
                                    "site_url", ContentFiles.storyHtmlUrl(call.baseUrl(), store, issue, story, false),
                                    "image", array(object("image_url",
                                            ContentFiles.storyImageUrl(call.baseUrl(), issue, story, "feature")))));
                        }
                    }
                }
            }
            return BackendServer.okPage(call, result);
        });

        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/publications/{publication_id}", TOKEN, call -> {
            Store.Newsstand newsstand = newsstand(store, call);
            Store.Publication publication = store.requirePublication(call.pathLong("publication_id"));
            requireVisible(store, call, newsstand, publication);
            return Reply.ok(publicationJson(store, call, newsstand, publication));
        });

        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/publications/{publication_id}/issues", TOKEN, call -> {
            Store.Publication publication = store.requirePublication(call.pathLong("publication_id"));
            requireVisible(store, call, newsstand(store, call), publication);
            List<JsonObject> result = new ArrayList<>();
            long classification = call.queryLong("classification", 0);
            for (Store.Issue issue : store.issuesOf(publication.id)) {
                if (issue.status == 1 && issue.classification == classification) {
                    result.add(issueBrief(store, call.baseUrl(), issue));
                }
            }
            sortItems(result, call.query("sort"));
            return BackendServer.okPage(call, result);
        });

        // The app's issue detail and the reader SDK's issue detail share this path; the answer
        // carries the fields of both.
        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/issues/{issue_id}", TOKEN, call -> {
            Store.Newsstand newsstand = newsstand(store, call);
            Store.Issue issue = store.requireIssue(call.pathLong("issue_id"));
            requireVisible(store, call, newsstand, store.publication(issue.publicationId));
            return Reply.ok(issueJson(store, call, newsstand, issue));
        });

        // The app's story and the reader SDK's featured article share this path too. A preview
        // story is open to everyone; any other story only to a reader with access to the issue.
        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/issues/{issue_id}/stories/{story_id}", TOKEN, call -> {
            newsstand(store, call);
            Store.Issue issue = store.requireIssue(call.pathLong("issue_id"));
            Store.Story story = store.requireStory(issue, call.pathLong("story_id"));
            if (story.preview != 1 && !store.access(issue, call.token.userId, null).allowed) {
                throw new ApiError(403, "004.005.002", "Story " + story.id + " is only open to readers of issue " + issue.id);
            }
            String baseUrl = call.baseUrl();
            JsonObject json = ContentFiles.storyJson(store, baseUrl, issue, story, "true".equals(call.query("css_content")));
            json.add("image", json.get("images"));
            json.addProperty("body", ContentFiles.storyBody(baseUrl, issue, story));
            json.addProperty("tag", story.section);
            json.addProperty("strap_line", story.subTitle);
            json.addProperty("flatplan_title", story.title);
            json.addProperty("gutter_credit", String.join(", ", story.authors));
            json.addProperty("thumbnail", ContentFiles.storyImageUrl(baseUrl, issue, story, "feature"));
            json.addProperty("link_source", ContentFiles.storyHtmlUrl(baseUrl, store, issue, story, true));
            json.addProperty("schedule", issue.publishDate);
            return Reply.ok(json);
        });

        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/products/{product_id}", TOKEN, call -> {
            Store.Newsstand newsstand = newsstand(store, call);
            Store.Product product = store.requireProduct(call.pathLong("product_id"));
            String available = store.availabilityDate(product);
            return Reply.ok(object("id", product.id, "code", product.sku, "name", product.name,
                    "description", product.description, "type", product.type, "availability_date", available,
                    "created_at", available, "modified_at", available, "prices", prices(store, call, newsstand, product)));
        });

        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/user_registrations/{user_email}", TOKEN, call -> {
            newsstand(store, call);
            Store.User user = store.userByEmail(call.path("user_email"));
            if (user == null) {
                throw new ApiError(404, "004.008.007", "No account is registered for this email");
            }
            return Reply.ok(object("registration_status", 1, "email", user.email));
        });

        // An empty e-mail leaves its path segment out: no account is registered for it either.
        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/user_registrations", TOKEN, call -> {
            newsstand(store, call);
            throw new ApiError(404, "004.008.007", "No account is registered for this email");
        });

        // Registers and signs in the new user on the caller's token.
        server.route("POST", "/cydenex/v2/newsstands/{cydenex_id}/user_registrations", TOKEN, call -> {
            Store.Newsstand newsstand = newsstand(store, call);
            JsonObject body = call.bodyObject();
            store.requireProject(BackendServer.requireNumber(body, "project_id"));
            Store.User user = store.register(text(body, "email"), text(body, "password"), text(body, "name"));
            return Reply.ok(object("id", store.newId(), "email", user.email, "legacy_identifier", user.legacyIdentifier,
                    "cydenex_id", newsstand.id, "project_id", store.data.project.id, "status", 1, "user_id", user.id,
                    "user", store.signIn(call.token, user)));
        });

        server.route("GET", "catalog/v2/country_restrictions", TOKEN, call -> {
            long objectType = call.queryLong("object_type", -1);
            long objectId = call.queryLong("object_id", -1);
            String country = call.query("country_code");
            List<JsonObject> result = new ArrayList<>();
            for (Store.Restriction restriction : store.data.countryRestrictions) {
                if (objectType == restriction.objectType && objectId == restriction.objectId
                        && (country == null || country.equalsIgnoreCase(restriction.country))) {
                    result.add(object("object_type", restriction.objectType, "object_id", restriction.objectId,
                            "country", object("code", restriction.country, "name", restriction.countryName)));
                }
            }
            return Reply.ok(result);
        });

        server.route("GET", "catalog/v2/publications/{publication_id}", TOKEN, call -> Reply.ok(publicationJson(
                store, call, store.primaryNewsstand(), store.requirePublication(call.pathLong("publication_id")))));

        // Answers the minimum version; given ?version=, also whether that version is still
        // supported, comparing the dotted numbers part by part.
        server.route("GET", "settings/v2/verify_version", TOKEN, call -> {
            String minimum = store.data.project.minVersions.get("android");
            JsonObject answer = object("min_android_version", minimum);
            String version = call.query("version");
            if (version != null) {
                answer.addProperty("version", version);
                answer.addProperty("is_supported", Store.compareVersions(version, minimum) >= 0);
            }
            return Reply.json(200, answer);
        });

        server.route("GET", "apisearch-middleware/v3/issues/{issue_id}/toc", TOKEN, call -> {
            Store.Issue issue = store.requireIssue(call.pathLong("issue_id"));
            List<JsonObject> result = new ArrayList<>();
            for (Store.Story story : issue.stories) {
                int words = (story.intro + " " + plainText(story.body)).split("\\s+").length;
                result.add(object("id", story.id, "name", story.title, "excerpt", story.intro,
                        "image", ContentFiles.storyImages(store, call.baseUrl(), issue, story),
                        "reading_time", Math.max(1, (words + 199) / 200)));
            }
            return Reply.ok(result);
        });

        // The reader SDK's article lookup; its search credentials must be the configured ones.
        server.route("GET", "apisearch/v1", TOKEN, call -> {
            Store.SearchCredentials credentials = store.data.searchCredentials;
            if (!credentials.appId.equals(call.query("app_id")) || !credentials.index.equals(call.query("index"))
                    || !credentials.token.equals(call.query("token"))) {
                throw new ApiError(403, "008.001.001", "Search credentials were not accepted");
            }
            long issueId = call.queryLong("issue_id", -1);
            long articleId = call.queryLong("article_id", -1);
            List<JsonObject> items = new ArrayList<>();
            for (Store.Issue issue : store.data.issues) {
                Store.Publication publication = store.publication(issue.publicationId);
                for (Store.Story story : issue.stories) {
                    if ((issueId == -1 || issue.id == issueId) && (articleId == -1 || story.id == articleId)) {
                        items.add(object("metadata", object("name", story.title, "authors", story.authors,
                                "excerpt", story.intro, "image", ContentFiles.storyImages(store, call.baseUrl(), issue, story),
                                "issue", object("name", issue.name, "id", issue.id),
                                "publication", object("name", publication.name, "id", publication.id))));
                    }
                }
            }
            return Reply.json(200, object("items", items));
        });

        // The latest-news feed (R.string.latest_news_url): preview stories, newest first.
        server.route("GET", "latest-news", OPEN, call -> {
            List<JsonObject> articles = new ArrayList<>();
            for (Store.Issue issue : store.data.issues) {
                long published = Store.parseDate(issue.publishDate).toEpochMilli();
                for (Store.Story story : issue.stories) {
                    if (story.preview == 1) {
                        articles.add(object("caasId", "story-" + story.id, "id", String.valueOf(story.id),
                                "url", ContentFiles.storyHtmlUrl(call.baseUrl(), store, issue, story, false),
                                "title", story.title,
                                "image", object("src", ContentFiles.storyImageUrl(call.baseUrl(), issue, story, "feature")),
                                "category", story.section, "author", String.join(", ", story.authors),
                                "pubdate", published, "moddate", published));
                    }
                }
            }
            articles.sort(Comparator.comparing((JsonObject article) -> -article.get("pubdate").getAsLong()));
            return Reply.json(200, object("articles", page(articles, 1, call.queryInt("limit", 0))));
        });
    }

    // ---------------------------------------------------------------- filters

    private static Store.Newsstand newsstand(Store store, Call call) {
        return store.requireNewsstand(call.pathLong("cydenex_id"));
    }

    static List<Store.Publication> visiblePublications(Store store, Call call, Store.Newsstand newsstand) {
        int maximum = call.queryInt("content_rating_max", newsstand.contentRatingMax);
        List<Store.Publication> result = new ArrayList<>();
        for (Store.Publication publication : store.data.publications) {
            if (publication.contentRating <= maximum
                    && (newsstand.publicationIds == null || newsstand.publicationIds.contains(publication.id))) {
                result.add(publication);
            }
        }
        return result;
    }

    private static void requireVisible(Store store, Call call, Store.Newsstand newsstand, Store.Publication publication) {
        if (!visiblePublications(store, call, newsstand).contains(publication)) {
            throw new ApiError(404, "004.002.002", "Publication " + publication.id + " is not available here");
        }
    }

    private static List<String> terms(String query) {
        List<String> terms = new ArrayList<>();
        if (query != null) {
            for (String term : query.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (!term.isEmpty()) {
                    terms.add(term);
                }
            }
        }
        return terms;
    }

    private static boolean matchesAll(String text, List<String> terms) {
        return matching(text, terms) == terms.size();
    }

    private static int matching(String text, List<String> terms) {
        int count = 0;
        for (String term : terms) {
            count += text.toLowerCase(Locale.ROOT).contains(term) ? 1 : 0;
        }
        return count;
    }

    /** Whether "key:value" in the AND-joined filter, if the key is there, names this value. */
    private static boolean accepts(String filter, String key, int value) {
        return !filter.contains("AND" + key + ":") || filter.contains("AND" + key + ":" + value + "AND");
    }

    private static String plainText(String html) {
        return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** Orders list items by a "name", "title" or "cover_date" field, descending with a "-". */
    static void sortItems(List<JsonObject> items, String sort) {
        String key = sort == null ? "" : sort.split(",")[0].trim();
        String field = key.replace("-", "");
        if (field.equals("name") || field.equals("title") || field.equals("cover_date")) {
            Comparator<JsonObject> order = Comparator.comparing(item -> String.valueOf(text(item, field)));
            items.sort(key.startsWith("-") ? order.reversed() : order);
        }
    }

    // ---------------------------------------------------------------- documents

    static JsonObject catalogJson(Store store, Store.Newsstand newsstand) {
        return object("id", newsstand.id, "catalog_id", newsstand.id, "category_set_id", newsstand.categorySetId,
                "content_rating_max", newsstand.contentRatingMax, "content_rating_min", 0,
                "country", object("code", newsstand.country, "name", newsstand.countryName),
                "currency_code", newsstand.currency, "description", newsstand.name,
                "internal_name", newsstand.internalName, "language_code", newsstand.language,
                "locale_code", newsstand.locale, "name", newsstand.name, "priority", newsstand.priority,
                "project_id", store.data.project.id, "remote_identifier", newsstand.internalName,
                "status", 1, "support_pdf", 1, "support_xml", 1, "type", 1);
    }

    private static JsonObject categoryJson(Store store, String baseUrl, Store.Category category, List<Store.Publication> visible) {
        int count = 0;
        for (Store.Publication publication : visible) {
            count += publication.categoryIds.contains(category.id) ? 1 : 0;
        }
        return object("id", category.id, "project_id", store.data.project.id, "name", category.name,
                "image", ContentFiles.categoryImageUrl(baseUrl, category), "slug", category.slug,
                "remote_identifier", category.slug, "parent_id", 0, "status", 1, "priority", category.priority,
                "no_of_publications", count, "children", new ArrayList<>());
    }

    /** The short issue form of issue lists, latest issues and search results. */
    static JsonObject issueBrief(Store store, String baseUrl, Store.Issue issue) {
        Store.Publication publication = store.publication(issue.publicationId);
        return object("id", issue.id, "name", issue.name, "internal_name", publication.name + " " + issue.name,
                "cover_date", issue.coverDate, "cover_image", ContentFiles.coverUrl(baseUrl, issue),
                "publication_id", String.valueOf(publication.id), "publication_name", publication.name,
                "publication", object("id", String.valueOf(publication.id), "name", publication.name,
                        "allow_pdf", publication.allowPdf ? 1 : 0, "allow_xml", publication.allowXml ? 1 : 0));
    }

    private static List<JsonObject> publicationSummaries(Store store, Call call, List<Store.Publication> publications) {
        List<JsonObject> result = new ArrayList<>();
        for (Store.Publication publication : publications) {
            Store.Issue latest = store.latestIssue(publication.id);
            result.add(object("id", String.valueOf(publication.id), "name", publication.name,
                    "description", publication.description,
                    "latest_issue", latest != null ? issueBrief(store, call.baseUrl(), latest) : null));
        }
        return result;
    }

    private static Object prices(Store store, Call call, Store.Newsstand newsstand, Store.Product product) {
        return array(store.priceJson(product, newsstand, call.query("display_currency"),
                store.campaignFor(product, call.query("campaign_code")), call.queryInt("distribution_platform", 1)));
    }

    /** One issue with its product and price, in the shape both the app and the reader SDK read. */
    private static JsonObject issueJson(Store store, Call call, Store.Newsstand newsstand, Store.Issue issue) {
        Store.Publication publication = store.publication(issue.publicationId);
        Store.Product product = store.requireProduct(issue.productId);
        return object("id", issue.id, "name", issue.name, "description", publication.description,
                "has_pdf", issue.pageCount > 0, "has_xml", !issue.stories.isEmpty(),
                "cover_date", issue.coverDate, "cover_image", ContentFiles.coverUrl(call.baseUrl(), issue),
                "legacy_issue_id", issue.id, "type", 0, "binding", issue.binding, "status", issue.status,
                "classification", issue.classification,
                "publish_date", issue.publishDate, "publication_id", publication.id,
                "publication", object("id", publication.id, "name", publication.name,
                        "allow_xml", publication.allowXml, "allow_pdf", publication.allowPdf),
                "product", store.productJson(product), "prices", prices(store, call, newsstand, product));
    }

    private static JsonObject publicationJson(Store store, Call call, Store.Newsstand newsstand, Store.Publication publication) {
        List<JsonObject> categories = new ArrayList<>();
        for (int categoryId : publication.categoryIds) {
            categories.add(categoryJson(store, call.baseUrl(), store.category(categoryId), store.data.publications));
        }
        List<JsonObject> issues = new ArrayList<>();
        for (Store.Issue issue : store.issuesOf(publication.id)) {
            issues.add(issueJson(store, call, newsstand, issue));
        }
        List<JsonObject> subscriptions = new ArrayList<>();
        if (publication.subscription != null) {
            Store.Product product = store.requireProduct(publication.subscription.productId);
            subscriptions.add(object("product_id", product.id, "default_product", true,
                    "is_allow_free_trial", product.freeTrial, "product", store.productJson(product),
                    "prices", prices(store, call, newsstand, product)));
        }
        return object("id", publication.id, "name", publication.name, "description", publication.description,
                "frequency", publication.frequency, "allow_pdf", publication.allowPdf, "allow_xml", publication.allowXml,
                "logo", ContentFiles.logoUrl(call.baseUrl(), publication), "legacy_identifier", publication.legacyIdentifier,
                "categories", categories, "country", object("code", newsstand.country, "name", newsstand.countryName),
                "locale", object("code", newsstand.locale, "name", newsstand.language),
                "publisher", object("id", publication.id, "name", publication.publisher),
                "issues", issues, "latest_issue", issues.isEmpty() ? null : issues.get(0), "subscriptions", subscriptions);
    }

    // ---------------------------------------------------------------- storefront lists

    private static JsonObject listJson(Store.ListDefinition definition, List<JsonObject> items) {
        return object("id", definition.id, "code", definition.code, "title", definition.title,
                "type", definition.type, "status", 1, "action", "compact_list", "action_object_id", definition.code,
                "items", items);
    }

    /** The items of a storefront list, built from the data its source names. */
    private static List<JsonObject> listItems(Store store, Call call, Store.Newsstand newsstand,
                                              Store.ListDefinition definition, String campaignCode) {
        String baseUrl = call.baseUrl();
        List<JsonObject> items = new ArrayList<>();
        if (definition.source.equals("banners")) {
            for (Store.Banner banner : store.data.banners) {
                String parameters = banner.targetParameters != null ? banner.targetParameters.toString() : "{}";
                items.add(object("id", banner.id, "type", "banner", "title", banner.title, "subtitle", banner.subtitle,
                        "status", 1, "image", ContentFiles.bannerUrl(baseUrl, banner, "2x1"),
                        "action", banner.targetResource, "action_object_id", banner.targetKey,
                        "meta", object("image_2x1", ContentFiles.bannerUrl(baseUrl, banner, "2x1"),
                                "image_3x1", ContentFiles.bannerUrl(baseUrl, banner, "3x1"),
                                "image_4x1", ContentFiles.bannerUrl(baseUrl, banner, "4x1")),
                        "events", array(object("target_resource", banner.targetResource, "target_key", banner.targetKey,
                                "target_layout", "", "target_request_parameters", parameters))));
            }
            return items;
        }
        Store.Campaign campaign = store.campaign(campaignCode);
        for (Store.Publication publication : visiblePublications(store, call, newsstand)) {
            List<Store.Issue> issues = store.issuesOf(publication.id);
            if (issues.isEmpty()) {
                continue;
            }
            Store.Issue latest = issues.get(0);
            switch (definition.source) {
                case "latest_issues":
                    items.add(issueItem(store, baseUrl, latest));
                    break;
                case "publications":
                    // The app reads the latest issue's id from action_object_id.
                    items.add(object("id", publication.id, "type", "publication", "title", publication.name,
                            "subtitle", latest.name, "status", 1, "image", ContentFiles.coverUrl(baseUrl, latest),
                            "action", "product", "action_object_id", String.valueOf(latest.id),
                            "name", publication.name, "cover_date", latest.coverDate));
                    break;
                case "campaign_issues":
                    // Issues a campaign discounts: their own product, or the subscription that
                    // starts with the latest issue (any campaign when no code is given).
                    for (Store.Issue issue : issues) {
                        for (Store.Campaign candidate : store.data.campaigns) {
                            boolean discounted = candidate.productIds.contains(issue.productId) || issue == latest
                                    && publication.subscription != null
                                    && candidate.productIds.contains(publication.subscription.productId);
                            if (discounted && (campaign == null || campaign == candidate)) {
                                items.add(issueItem(store, baseUrl, issue));
                                break;
                            }
                        }
                    }
                    break;
                case "preview_stories":
                    for (Store.Issue issue : issues) {
                        for (Store.Story story : issue.stories) {
                            if (story.preview == 1) {
                                items.add(object("id", story.id, "type", "article", "title", story.title,
                                        "subtitle", story.section, "status", 1,
                                        "image", ContentFiles.storyImageUrl(baseUrl, issue, story, "feature"),
                                        "parent_id", issue.id, "parent_title", issue.name, "root_id", publication.id,
                                        "root_title", publication.name, "cover_date", issue.coverDate));
                            }
                        }
                    }
                    break;
                default:
                    throw new ApiError(500, "004.006.002", "List " + definition.code + " has an unknown source");
            }
        }
        if (definition.source.equals("latest_issues")) {
            sortItems(items, "-cover_date");
        }
        return items;
    }

    private static JsonObject issueItem(Store store, String baseUrl, Store.Issue issue) {
        Store.Publication publication = store.publication(issue.publicationId);
        return object("id", issue.id, "type", "issue", "title", issue.name, "subtitle", publication.name,
                "status", 1, "image", ContentFiles.coverUrl(baseUrl, issue), "action", "product",
                "action_object_id", String.valueOf(issue.id), "parent_id", publication.id,
                "parent_title", publication.name, "root_id", publication.id, "root_title", publication.name,
                "name", issue.name, "cover_date", issue.coverDate);
    }
}

/*
 * Part of the local stand-in for the app's own backend (see BackendServer): issue content, i.e.
 * the page, section and story metadata the reader SDK downloads from, and the files behind it
 * (one-page PDFs, story HTML, CSS and solid-colour PNG pictures, all made here from the data
 * file); plus the analytics kit's event collector and its two consent files, and the app's legal
 * pages (terms of service and privacy policy).
 */
package backend;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Guard.OPEN;
import static backend.BackendServer.Guard.TOKEN;
import static backend.BackendServer.Reply;
import static backend.BackendServer.object;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class ContentFiles {

    static final int SHORT_SIDE = 360;
    static final int LONG_SIDE = 480;
    static final int PAGE_WIDTH = 612;
    static final int PAGE_HEIGHT = 792;
    private static final String TEMPLATE_CODE = "standard";
    private static final String TEMPLATE_CSS = "body{font-family:serif;margin:1em;line-height:1.5}"
            + "h1{font-family:sans-serif;font-size:1.6em}h2{font-size:1.1em;color:#555}"
            + "p.intro{font-style:italic}img{max-width:100%}";

    private ContentFiles() {
    }

    static void register(BackendServer server, Store store) {
        // The issue's content for a signed-in user or a device; only with access to the issue.
        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/issues/{issue_id}/content", TOKEN, call -> {
            Store.Issue issue = contentIssue(store, call);
            String baseUrl = call.baseUrl();
            boolean withCss = "true".equalsIgnoreCase(call.query("css_content"));
            List<JsonObject> pages = new ArrayList<>();
            for (int index = 0; index < issue.pageCount; index++) {
                byte[] pdf = pagePdf(store, issue, index);
                pages.add(object("index", String.valueOf(index), "folio_number", String.valueOf(index + 1),
                        "src", pagePdfUrl(baseUrl, store, issue, index), "checksum", md5(pdf),
                        "preview", pageThumbUrl(baseUrl, issue, index), "type", "pdf", "mine", "application/pdf",
                        "width", PAGE_WIDTH, "height", PAGE_HEIGHT, "thumbnail", pageThumbUrl(baseUrl, issue, index)));
            }
            Map<String, List<JsonObject>> sections = new LinkedHashMap<>();
            List<JsonObject> stories = new ArrayList<>();
            for (Store.Story story : issue.stories) {
                sections.computeIfAbsent(story.section, name -> new ArrayList<>()).add(object("id", story.id));
                stories.add(storyJson(store, baseUrl, issue, story, withCss));
            }
            List<JsonObject> sectionList = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> section : sections.entrySet()) {
                sectionList.add(object("id", sectionList.size() + 1, "name", section.getKey(), "stories", section.getValue()));
            }
            return Reply.ok(object("pages", pages, "sections", sectionList, "stories", stories, "ads", new ArrayList<>()));
        });

        server.route("GET", "/cydenex/v2/newsstands/{cydenex_id}/issues/{issue_id}/content/stories", TOKEN, call -> {
            Store.Issue issue = contentIssue(store, call);
            boolean withCss = "true".equalsIgnoreCase(call.query("css_content"));
            List<JsonObject> stories = new ArrayList<>();
            for (Store.Story story : issue.stories) {
                stories.add(storyJson(store, call.baseUrl(), issue, story, withCss));
            }
            return Reply.ok(stories);
        });

        server.route("GET", "/content/covers/{file}", OPEN, call -> {
            Store.Issue issue = store.requireIssue(number(call.path("file")));
            return png(300, 400, issue.color);
        });
        server.route("GET", "/content/logos/{file}", OPEN, call ->
                png(200, 200, store.requirePublication(number(call.path("file"))).color));
        server.route("GET", "/content/categories/{file}", OPEN, call -> {
            int id = (int) number(call.path("file"));
            if (store.category(id) == null) {
                throw new ApiError(404, "009.001.001", "No such category picture");
            }
            return png(200, 200, CATEGORY_COLOURS[id % CATEGORY_COLOURS.length]);
        });
        server.route("GET", "/content/banners/{banner_id}/{file}", OPEN, call -> {
            for (Store.Banner banner : store.data.banners) {
                if (banner.id == call.pathLong("banner_id")) {
                    String file = call.path("file");
                    if (!file.matches("[234]x1\\.png")) {
                        break;
                    }
                    return png(200 * (file.charAt(0) - '0'), 200, banner.color);
                }
            }
            throw new ApiError(404, "009.001.001", "No such banner picture");
        });
        server.route("GET", "/content/issues/{issue_id}/thumbs/{file}", OPEN, call -> {
            Store.Issue issue = store.requireIssue(call.pathLong("issue_id"));
            requirePage(issue, number(call.path("file")));
            return png(PAGE_WIDTH / 5, PAGE_HEIGHT / 5, issue.color);
        });
        server.route("GET", "/content/issues/{issue_id}/stories/{story_id}/{file}", OPEN, call -> {
            Store.Issue issue = store.requireIssue(call.pathLong("issue_id"));
            store.requireStory(issue, call.pathLong("story_id"));
            String name = call.path("file").replaceAll("\\.png$", "");
            String colour = issue.color;
            switch (name) {
                case "feature": return png(640, SHORT_SIDE, colour);
                case "portrait": return png(SHORT_SIDE, LONG_SIDE, colour);
                case "landscape": return png(LONG_SIDE, SHORT_SIDE, colour);
                default: throw new ApiError(404, "009.001.001", "No such story picture");
            }
        });
        server.route("GET", "/content/templates/{file}", OPEN, call -> {
            if (!call.path("file").equals(TEMPLATE_CODE + ".css")) {
                throw new ApiError(404, "009.001.001", "No such template");
            }
            return Reply.bytes("text/css; charset=utf-8", TEMPLATE_CSS.getBytes(StandardCharsets.UTF_8));
        });

        // Pages and story pages carry the issue's signature, which only the access-checked
        // content calls hand out; a preview story is also open under the word "preview".
        server.route("GET", "/content/issues/{issue_id}/{signature}/pages/{file}", OPEN, call -> {
            Store.Issue issue = store.requireIssue(call.pathLong("issue_id"));
            requireSignature(store, issue, call.path("signature"), false);
            int index = (int) number(call.path("file"));
            requirePage(issue, index);
            return Reply.bytes("application/pdf", pagePdf(store, issue, index));
        });
        server.route("GET", "/content/issues/{issue_id}/{signature}/stories/{file}", OPEN, call -> {
            Store.Issue issue = store.requireIssue(call.pathLong("issue_id"));
            Store.Story story = store.requireStory(issue, number(call.path("file")));
            requireSignature(store, issue, call.path("signature"), story.preview == 1);
            return Reply.bytes("text/html; charset=utf-8", storyHtml(store, call.baseUrl(), issue, story)
                    .getBytes(StandardCharsets.UTF_8));
        });

        // The analytics kit posts its events here and counts only a 200 as delivered.
        server.route("POST", "/json/sat20.json", OPEN, call -> {
            JsonElement payload = call.bodyJson();
            JsonElement events = payload.isJsonObject() ? payload.getAsJsonObject().get("events") : null;
            if (events == null || !events.isJsonArray() || events.getAsJsonArray().size() == 0
                    || !payload.getAsJsonObject().has("sent_ts")) {
                throw new ApiError(400, "010.001.001", "A payload needs events and sent_ts");
            }
            store.analyticsEventsReceived += events.getAsJsonArray().size();
            return Reply.json(200, object("accepted", events.getAsJsonArray().size(),
                    "received", store.analyticsEventsReceived));
        });
        // The event uploader posts a JSON batch {"events": [...]} (API version 2, gzipped) or one
        // form-encoded event (version 1); a 200 tells it the events may be dropped.
        server.route("POST", "/v1/events", OPEN, call -> {
            int count;
            if (String.valueOf(call.header("Content-Type")).contains("json")) {
                JsonElement events = call.bodyObject().get("events");
                if (events == null || !events.isJsonArray() || events.getAsJsonArray().size() == 0) {
                    throw new ApiError(400, "010.003.001", "A batch needs events");
                }
                count = events.getAsJsonArray().size();
            } else {
                if (call.bodyBytes().length == 0) {
                    throw new ApiError(400, "010.003.001", "An event needs parameters");
                }
                count = 1;
            }
            store.uploadedEventsReceived += count;
            return Reply.json(200, object("accepted", count, "received", store.uploadedEventsReceived));
        });
        server.route("GET", "/html/consent/{file}", OPEN, call -> {
            String file = call.path("file");
            JsonObject consent = file.matches("consent_(yes|no)\\.json")
                    ? store.data.consent.get(file.substring(8, file.length() - 5)) : null;
            if (consent == null) {
                throw new ApiError(404, "010.002.001", "No such consent file");
            }
            return Reply.json(200, consent);
        });
        // The legal pages the Account tab's web view opens (R.string.terms_of_service_url, privacy_policy_url).
        for (Map.Entry<String, Store.LegalPage> page : store.data.legalPages.entrySet()) {
            server.route("GET", page.getKey(), OPEN, call -> Reply.bytes("text/html; charset=utf-8",
                    legalHtml(page.getValue()).getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static final String[] CATEGORY_COLOURS = {"#546E7A", "#8E24AA", "#00897B", "#F4511E", "#3949AB"};

    /** The issue a content call asks for, once the user or device is shown to have access. */
    private static Store.Issue contentIssue(Store store, BackendServer.Call call) {
        store.requireNewsstand(call.pathLong("cydenex_id"));
        Store.Issue issue = store.requireIssue(call.pathLong("issue_id"));
        Long applicationId = call.queryLong("application_id");
        if (applicationId != null && applicationId != store.data.project.applicationId) {
            throw new ApiError(404, "000.001.002", "Application " + applicationId + " not found");
        }
        Long userId = call.queryLong("user_id");
        Long deviceId = call.queryLong("device_id");
        if (userId != null && userId > 0) {
            store.requireUser(call.token, userId);
        } else if (deviceId != null) {
            store.requireDevice(deviceId);
        } else {
            throw new ApiError(400, "000.000.400", "A user_id or device_id is required");
        }
        if (!store.access(issue, userId, deviceId).allowed) {
            throw new ApiError(403, "004.005.001", "No access to issue " + issue.id);
        }
        return issue;
    }

    private static void requireSignature(Store store, Store.Issue issue, String signature, boolean openPreview) {
        if (!(openPreview && "preview".equals(signature)) && !store.signature(issue.id).equals(signature)) {
            throw new ApiError(403, "009.002.001", "This content link is not valid");
        }
    }

    private static void requirePage(Store.Issue issue, long index) {
        if (index < 0 || index >= issue.pageCount) {
            throw new ApiError(404, "009.001.002", "Issue " + issue.id + " has no page " + index);
        }
    }

    /** The number a file name starts with, as in "3.pdf" or "1011.png". */
    private static long number(String file) {
        try {
            return Long.parseLong(file.replaceAll("\\..*$", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(404, "009.001.001", "No such file: " + file);
        }
    }

    // ---------------------------------------------------------------- links

    static String coverUrl(String baseUrl, Store.Issue issue) {
        return baseUrl + "content/covers/" + issue.id + ".png";
    }

    static String logoUrl(String baseUrl, Store.Publication publication) {
        return baseUrl + "content/logos/" + publication.id + ".png";
    }

    static String categoryImageUrl(String baseUrl, Store.Category category) {
        return baseUrl + "content/categories/" + category.id + ".png";
    }

    static String bannerUrl(String baseUrl, Store.Banner banner, String ratio) {
        return baseUrl + "content/banners/" + banner.id + "/" + ratio + ".png";
    }

    static String pageThumbUrl(String baseUrl, Store.Issue issue, int index) {
        return baseUrl + "content/issues/" + issue.id + "/thumbs/" + index + ".png";
    }

    static String storyImageUrl(String baseUrl, Store.Issue issue, Store.Story story, String name) {
        return baseUrl + "content/issues/" + issue.id + "/stories/" + story.id + "/" + name + ".png";
    }

    static String pagePdfUrl(String baseUrl, Store store, Store.Issue issue, int index) {
        return baseUrl + "content/issues/" + issue.id + "/" + store.signature(issue.id) + "/pages/" + index + ".pdf";
    }

    /**
     * The story's page: a preview story's is open to all; any other's is signed only when the
     * caller was shown to have access (else the link answers 403).
     */
    static String storyHtmlUrl(String baseUrl, Store store, Store.Issue issue, Store.Story story, boolean accessChecked) {
        String signature = story.preview == 1 || !accessChecked ? "preview" : store.signature(issue.id);
        return baseUrl + "content/issues/" + issue.id + "/" + signature + "/stories/" + story.id + ".html";
    }

    // ---------------------------------------------------------------- documents

    /**
     * A story's portrait and landscape pictures, with the fields each of the app's and the reader
     * SDK's picture forms reads.
     */
    static List<JsonObject> storyImages(Store store, String baseUrl, Store.Issue issue, Store.Story story) {
        List<JsonObject> images = new ArrayList<>();
        for (String name : new String[] {"portrait", "landscape"}) {
            boolean portrait = name.equals("portrait");
            // Numeric ids: the reader SDK keeps a picture's id as a number.
            images.add(object("id", String.valueOf(story.id * 10 + (portrait ? 1 : 2)), "name", name, "caption", story.title,
                    "image_url", storyImageUrl(baseUrl, issue, story, name), "portrait", portrait,
                    "width", portrait ? SHORT_SIDE : LONG_SIDE, "height", portrait ? LONG_SIDE : SHORT_SIDE,
                    "source", store.publication(issue.publicationId).publisher,
                    "media_creator", String.join(", ", story.authors), "media_usage_license", "editorial"));
        }
        return images;
    }

    /** A story as the content calls list it (the reader SDK's story form). */
    static JsonObject storyJson(Store store, String baseUrl, Store.Issue issue, Store.Story story, boolean withCss) {
        String content = (withCss ? "<style>" + TEMPLATE_CSS + "</style>" : "") + storyBody(baseUrl, issue, story);
        return object("id", story.id, "title", story.title, "sub_title", story.subTitle, "intro", story.intro,
                "content", content, "authors", story.authors, "preview", story.preview,
                "priority", issue.stories.indexOf(story) + 1, "starting_page", story.pageRange.split(",")[0].trim(),
                "page_range", story.pageRange, "feature_image", storyImageUrl(baseUrl, issue, story, "feature"),
                "images", storyImages(store, baseUrl, issue, story),
                "template", object("id", "1", "code", TEMPLATE_CODE, "name", "Standard story",
                        "css", BackendServer.array(baseUrl + "content/templates/" + TEMPLATE_CODE + ".css"),
                        "fonts", new ArrayList<>()));
    }

    /**
     * The story's text in the article-body element that the reader's text size sets; a picture the
     * data file names by its file name (as "landscape.png") gets that story picture's address.
     */
    static String storyBody(String baseUrl, Store.Issue issue, Store.Story story) {
        String pictures = baseUrl + "content/issues/" + issue.id + "/stories/" + story.id + "/";
        return "<div id=\"article-body\">" + story.body.replace("<img src=\"", "<img src=\"" + pictures) + "</div>";
    }

    static String storyHtml(Store store, String baseUrl, Store.Issue issue, Store.Story story) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(story.title) + "</title>"
                + "<link rel=\"stylesheet\" href=\"" + baseUrl + "content/templates/" + TEMPLATE_CODE + ".css\"></head>"
                + "<body><h1>" + escape(story.title) + "</h1><h2>" + escape(story.subTitle) + "</h2>"
                + "<p class=\"intro\">" + escape(story.intro) + "</p>"
                + "<img src=\"" + storyImageUrl(baseUrl, issue, story, "feature") + "\" alt=\"\">"
                + storyBody(baseUrl, issue, story) + "<p>" + escape(String.join(", ", story.authors)) + " &middot; "
                + escape(store.publication(issue.publicationId).name) + ", " + escape(issue.name) + "</p></body></html>";
    }

    static String legalHtml(Store.LegalPage page) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(page.title) + "</title>"
                + "<style>" + TEMPLATE_CSS + "</style></head><body><h1>" + escape(page.title) + "</h1>"
                + page.body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- PDF and PNG bytes

    /** A valid one-page PDF naming the publication, issue and page. */
    static byte[] pagePdf(Store store, Store.Issue issue, int index) {
        Store.Publication publication = store.publication(issue.publicationId);
        String text = "BT /F1 28 Tf 72 700 Td (" + pdfText(publication.name) + ") Tj ET\n"
                + "BT /F1 18 Tf 72 660 Td (" + pdfText(issue.name) + ") Tj ET\n"
                + "BT /F1 12 Tf 72 72 Td (Page " + (index + 1) + " of " + issue.pageCount + ") Tj ET\n";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + PAGE_HEIGHT + "] "
                    + "/Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String text) {
        return text.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    /** A PNG of the given size in one solid colour ("#RRGGBB"). */
    static Reply png(int width, int height, String colour) throws IOException {
        int rgb = Integer.parseInt(colour.substring(1), 16);
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(row);
        }
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream headerData = new DataOutputStream(header);
        headerData.writeInt(width);
        headerData.writeInt(height);
        headerData.write(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(file, "IHDR", header.toByteArray());
        chunk(file, "IDAT", compressed.toByteArray());
        chunk(file, "IEND", new byte[0]);
        return Reply.bytes("image/png", file.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream file, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(file);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    static String md5(byte[] bytes) {
        return Store.hex(Store.digest("MD5", bytes));
    }
}

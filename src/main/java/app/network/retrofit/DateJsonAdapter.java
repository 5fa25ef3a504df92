package app.network.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the service writes them, with a numeric zone offset, e.g. 2020-01-02T03:04:05+0000. A
 * date that fails to parse reads as null.
 */
class DateJsonAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

    /**
     * A new format on each call, since SimpleDateFormat is not thread-safe and one adapter may be
     * shared across threads.
     */
    private SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // parse reads from the start of the text and ignores anything left after a match.
            return format().parse(json.getAsString());
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Written in the device's default zone, so the offset may read +0100 instead of +0000 for
        // the same instant.
        return new JsonPrimitive(format().format(src));
    }
}

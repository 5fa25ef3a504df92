package app.network.serializer.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the service's flags, which arrive as true/false, as 1/0 or as text ("true", "1"); writes a
 * JSON boolean. A null stays null.
 */
public class BooleanJsonAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // nextInt throws NumberFormatException for 1.5 or a value beyond int range. Any
                // other whole number but 0 is true.
                return in.nextInt() != 0;
            case STRING:
                String text = in.nextString();
                // Only "true" in any case, or exactly "1", is true; "yes", "0" and "" read false.
                return "true".equalsIgnoreCase(text) || "1".equals(text);
            case NULL:
                // The null token must be consumed, or the reader stays on it.
                in.nextNull();
                return null;
            default:
                throw new IOException("Expected a boolean but was " + token);
        }
    }
}

package info.beldaza.beastfactions.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Lets Gson store a field typed by an interface: the value is written as
 * {"type": concrete class name, "data": its fields}, and read back as that class. Stored data
 * therefore names the impl classes, which must keep their names.
 */
public class InterfaceAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

    private static final String TYPE = "type";
    private static final String DATA = "data";

    public InterfaceAdapter() {}

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty(TYPE, src.getClass().getName());
        // Serialized with the runtime class; passing the declared interface type would come back
        // to this adapter again.
        wrapper.add(DATA, context.serialize(src, src.getClass()));
        return wrapper;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject wrapper = json.getAsJsonObject();
        // A wrapper without a "type" entry fails here before any class is loaded.
        String className = wrapper.get(TYPE).getAsString();
        try {
            // Loads whatever class the stored name gives; a renamed or moved impl class ends in
            // the JsonParseException below.
            return context.deserialize(wrapper.get(DATA), Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new JsonParseException("Unknown class " + className, e);
        }
    }
}

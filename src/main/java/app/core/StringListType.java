package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type definition for List<String>, used with {@link com.google.gson.Gson#fromJson(String, java.lang.reflect.Type)},
 * because Java doesn't allow class literals for generic types.
 */
public class StringListType extends TypeToken<List<String>> {
}

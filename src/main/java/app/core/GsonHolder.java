/*
 * Lazily builds one shared pretty-printing Gson on the first getGson call and returns it
 * afterwards.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder {
  public static Gson gson;

  public static Gson getGson() {
    if (gson == null) {
      gson = new GsonBuilder()
          .setPrettyPrinting()
          .create();
    }
    return gson;
  }
}

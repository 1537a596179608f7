/*
 * Returns a new StringBuilder already holding the given text, so callers can chain appends onto a
 * prefix.
 */
package app.core;

public final class StringBuilderUtils {
  public static StringBuilder newBuilder(String str) {
    return new StringBuilder().append(str);
  }
}

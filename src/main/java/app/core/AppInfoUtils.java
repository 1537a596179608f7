package app.core;

/**
 * Its class object is the lock for package info lookups.
 */
public class AppInfoUtils {
}

package app.core;

/**
 * Declares no members. All behaviour comes from t.a_2.
 */
public class BaseAppComponent extends t.a_2 {
}

package maxads;

/**
 * How a full-screen ad ended: shown and closed, or never shown.
 */
public enum AdCloseResult {
  Success,
  Failed
}

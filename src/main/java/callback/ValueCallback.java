package callback;

/**
 * Receives one result of an asynchronous call.
 */
public interface ValueCallback<T> {
  void onReceiveValue(T value);
}

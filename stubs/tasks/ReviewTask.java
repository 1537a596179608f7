// Stand-in for the Play Core task: a finished task holding its result or its exception; a listener runs when added.
package tasks;

public class ReviewTask<T> {
  public interface OnComplete<T> {
    void a(ReviewTask<T> task);
  }

  public interface OnSuccess<T> {
    void a(T result);
  }

  public interface OnFailure {
    void a(Exception e);
  }

  private final T result;
  private final Exception exception;

  public ReviewTask(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public ReviewTask<T> a(OnComplete<T> listener) {
    listener.a(this);
    return this;
  }

  public ReviewTask<T> c(OnFailure listener) {
    if (exception != null) listener.a(exception);
    return this;
  }

  public ReviewTask<T> e(OnSuccess<T> listener) {
    if (exception == null) listener.a(result);
    return this;
  }

  public Exception f() {
    return exception;
  }

  public T g() {
    return result;
  }

  public boolean i() {
    return exception == null;
  }
}

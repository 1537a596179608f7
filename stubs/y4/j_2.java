// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings) and its builder.
package y4;

public class j_2 {
  public final long minimumFetchIntervalInSeconds;

  j_2(b_2 builder) {
    minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
  }

  public static class b_2 {
    long minimumFetchIntervalInSeconds = 43200L;

    public b_2 d(long seconds) {
      minimumFetchIntervalInSeconds = seconds;
      return this;
    }

    public j_2 c() {
      return new j_2(this);
    }
  }
}

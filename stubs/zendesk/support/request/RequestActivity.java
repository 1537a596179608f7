// Stand-in for Zendesk's request screen: only its builder is used, to make the request configuration.
package zendesk.support.request;

import java.util.List;

import zendesk.configurations.Configuration;

public class RequestActivity {
  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private List<String> tags;

    public Builder withTags(List<String> tags) {
      this.tags = tags;
      return this;
    }

    public Configuration config() {
      return new Configuration(tags);
    }
  }
}

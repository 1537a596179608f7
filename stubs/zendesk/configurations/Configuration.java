// Stand-in for Zendesk's request configuration: the tags new requests carry.
package zendesk.configurations;

import java.util.List;

public class Configuration {
  public final List<String> tags;

  public Configuration(List<String> tags) {
    this.tags = tags;
  }
}

package init;

import android.app.Application;

import java.util.List;

/**
 * Collects the app key and the components, then hands both with the application to each
 * component.
 */
public class InitBuilder {
  public final Application application;
  public String appKey;
  public List<AppComponent> components;

  public InitBuilder(Application application) {
    this.application = application;
  }

  public InitBuilder setAppKey(String appKey) {
    this.appKey = appKey;
    return this;
  }

  public InitBuilder setComponents(List<AppComponent> components) {
    this.components = components;
    return this;
  }

  public void init() {
    for (AppComponent component : components) {
      component.init(application, appKey);
    }
  }
}

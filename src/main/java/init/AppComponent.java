package init;

import android.app.Application;

import com.evlaza.sdk.App;

/**
 * Base of the app components handed to InitBuilder. On init it turns on the modules this app
 * ships, so their game APIs accept calls.
 */
public class AppComponent {
  public void init(Application application, String appKey) {
    App.mUnityPlayerDelegate.authModuleEnabled = true;
    App.mUnityPlayerDelegate.zendeskModuleEnabled = true;
  }
}

/*
 * Tags combine a fixed os marker, the OS version, device brand and model, the app label, version
 * name and version code, followed by any extra tags parsed from a JSON string array. Category ids
 * come from a JSON array of numbers. Each package lookup runs in its own try block, so a failure
 * leaves an empty name or a zero code instead of stopping the launch.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestActivity;

import timber.log.Timber;

/**
 * Opens the Zendesk Help Center for the given category ids and tags new requests
 * with device and app information.
 */

public class HelpCenterLauncher {
  /**
   * hcCategoryIds must be a JSON number array such as "[123,456]"; hcExtraTags, when not empty,
   * must be a JSON string array such as "[\"vip\"]".
   */
  public static void showHelpCenter(Activity activity, String hcCategoryIds, String hcExtraTags) {

    // The anonymous TypeToken subclass keeps List<Long> at runtime, so Gson builds Long elements
    // rather than its default Double for JSON numbers.
    Type longListType = new TypeToken<List<Long>>() {}.getType();
    List<Long> hcIdList = GsonHolder.getGson().fromJson(hcCategoryIds, longListType);

    Type stringListType = new StringListType().getType();
    List<String> hcTagList = null;
    // A null or empty extra-tag string skips parsing and leaves hcTagList null, which the size
    // check further down allows for.
    if (!TextUtils.isEmpty(hcExtraTags))
      hcTagList = GsonHolder.getGson().fromJson(hcExtraTags, stringListType);

    // tickets tag
    String osVersionTag = StringBuilderUtils.newBuilder("os_version:").append(Build.VERSION.RELEASE).toString();
    String deviceBrandTag = StringBuilderUtils.newBuilder("device_brand:").append(Build.BRAND).toString();
    String deviceModelTag = StringBuilderUtils.newBuilder("device_model:").append(Build.MODEL).toString();

    String appName = "";
    synchronized (AppInfoUtils.class) {
      try {
        // labelRes is the resource id of the application label; a label given as a literal string
        // has id 0, getString then throws, and the catch leaves appName empty.
        int id = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).applicationInfo.labelRes;
        appName = activity.getResources().getString(id);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Spaces become underscores, e.g. a label "My Game" gives "app_name:My_Game".
    String appNameTag = StringBuilderUtils.newBuilder("app_name:").append(appName.replaceAll(" ", "_")).toString();

    String versionName = "";
    synchronized (AppInfoUtils.class) {
      try {
        versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    String versionNameTag = StringBuilderUtils.newBuilder("app_version:").append(versionName).toString();

    int versionCode = 0;
    synchronized (AppInfoUtils.class) {
      try {
        versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    String versionCodeTag = StringBuilderUtils.newBuilder("app_version_code:").append(versionCode).toString();

    // The seven built-in tags always come first; extra tags are appended after them in their JSON
    // order.
    ArrayList<String> allTags = new ArrayList<>(Arrays.asList("os:android", osVersionTag, deviceBrandTag, deviceModelTag, appNameTag, versionNameTag, versionCodeTag));
    if (hcTagList != null && hcTagList.size() > 0) {
      allTags.addAll(hcTagList);
    }
    for (int i = 0; i < allTags.size(); i++) {
      Timber.d(StringBuilderUtils.newBuilder("tag:").append(allTags.get(i)).toString());
    }
    // hcIdList is dereferenced here, so hcCategoryIds must hold a JSON array; a null or empty
    // string makes Gson return null.
    Timber.d(hcIdList.toString());
    // The request configuration carries the tags and is handed to the Help Center, so requests
    // opened from there get them.
    Configuration requestConfig = RequestActivity
        .builder()
        .withTags(allTags)
        .config();

    HelpCenterActivity
        .builder()
        .withArticlesForCategoryIds(hcIdList)
        .show(activity, requestConfig);
  }
}

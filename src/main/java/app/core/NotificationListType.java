/*
 * Gson type token for a list of NotificationData, as a generic list has no class literal.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.evlaza.sdk.model.NotificationData;

import java.util.List;

public class NotificationListType extends TypeToken<List<NotificationData>> {
}

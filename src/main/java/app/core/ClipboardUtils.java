/*
 * Copies plain text to the system clipboard and confirms it with a short toast; nothing is copied
 * or shown when the clipboard service is unavailable.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * A util for Clipboard
 */
public final class ClipboardUtils {
  public static void copyToClipboard(@NonNull Context context, String text) {
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboard != null) {
      // The label "text" only describes the clip; the pasted content is the given string.
      ClipData clip = ClipData.newPlainText("text", text);
      clipboard.setPrimaryClip(clip);
      Toast.makeText(context, "Copy Success", Toast.LENGTH_SHORT).show();
    }
  }
}

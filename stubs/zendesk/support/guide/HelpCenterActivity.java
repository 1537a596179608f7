// Stand-in for Zendesk's Help Center: an activity showing the category ids and request tags it was started with.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;

/**
 * The builder puts category ids and tags into intent extras, and onCreate only shows them as text,
 * where Zendesk displays Help Center articles.
 */
public class HelpCenterActivity extends Activity {
  public static Builder builder() {
    return new Builder();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    text.setText("categories " + getIntent().getSerializableExtra("categoryIds")
        + "\ntags " + getIntent().getStringArrayListExtra("tags"));
    setContentView(text);
  }

  public static class Builder {
    private List<Long> categoryIds;

    public Builder withArticlesForCategoryIds(List<Long> categoryIds) {
      this.categoryIds = categoryIds;
      return this;
    }

    public void show(Activity activity, Configuration config) {
      activity.startActivity(new Intent(activity, HelpCenterActivity.class)
          .putExtra("categoryIds", new ArrayList<>(categoryIds))
          .putStringArrayListExtra("tags", new ArrayList<>(config.tags)));
    }
  }
}

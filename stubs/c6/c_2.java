// Stand-in for the Branch SDK: an event; j(Context) logs it into `logged`.
package c6;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
  public static final List<c_2> logged = new ArrayList<>();

  public final String name;
  public String alias;
  public String description;
  public Double revenue;
  public d_2 currency;
  public final Map<String, String> customData = new HashMap<>();
  public final List<BranchUniversalObject> contentItems = new ArrayList<>();

  public c_2(String name) {
    this.name = name;
  }

  public c_2(a_2 standardEvent) {
    this(standardEvent.name());
  }

  public c_2 f(BranchUniversalObject item) {
    contentItems.add(item);
    return this;
  }

  public c_2 g(String key, String value) {
    customData.put(key, value);
    return this;
  }

  public c_2 k(d_2 currency) {
    this.currency = currency;
    return this;
  }

  public c_2 l(String alias) {
    this.alias = alias;
    return this;
  }

  public c_2 m(String description) {
    this.description = description;
    return this;
  }

  public c_2 n(double revenue) {
    this.revenue = revenue;
    return this;
  }

  public void j(Context context) {
    logged.add(this);
    System.out.println("Branch event " + name + " revenue " + revenue + " " + currency + " " + customData);
  }
}

// Stand-in for the Branch SDK: an event; logEvent(Context) logs it into `logged`.
package io.branch.referral.util;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchEvent {
  public static final List<BranchEvent> logged = new ArrayList<>();

  public final String name;
  public String alias;
  public String description;
  public Double revenue;
  public CurrencyType currency;
  public final Map<String, String> customData = new HashMap<>();
  public final List<BranchUniversalObject> contentItems = new ArrayList<>();

  public BranchEvent(String name) {
    this.name = name;
  }

  public BranchEvent(BRANCH_STANDARD_EVENT standardEvent) {
    this(standardEvent.name());
  }

  public BranchEvent addContentItems(BranchUniversalObject item) {
    contentItems.add(item);
    return this;
  }

  public BranchEvent addCustomDataProperty(String key, String value) {
    customData.put(key, value);
    return this;
  }

  public BranchEvent setCurrency(CurrencyType currency) {
    this.currency = currency;
    return this;
  }

  public BranchEvent setCustomerEventAlias(String alias) {
    this.alias = alias;
    return this;
  }

  public BranchEvent setDescription(String description) {
    this.description = description;
    return this;
  }

  public BranchEvent setRevenue(double revenue) {
    this.revenue = revenue;
    return this;
  }

  public void logEvent(Context context) {
    // Records and prints the event, whereas the Branch SDK sends it to Branch's servers.
    logged.add(this);
    System.out.println("Branch event " + name + " revenue " + revenue + " " + currency + " " + customData);
  }
}

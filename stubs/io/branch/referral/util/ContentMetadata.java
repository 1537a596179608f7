// Stand-in for the Branch SDK: product details and custom metadata of a content item.
package io.branch.referral.util;

import java.util.HashMap;

import c6.b_2;
import c6.d_2;
import c6.e_2;

public class ContentMetadata {
  public final HashMap<String, String> customMetadata = new HashMap<>();
  public b_2 schema;
  public Double price;
  public d_2 currency;
  public e_2 category;
  public CONDITION condition;
  public String productName;
  public Double quantity;
  public String sku;

  public enum CONDITION { EXCELLENT }

  public HashMap<String, String> q() {
    return customMetadata;
  }

  public ContentMetadata r(b_2 schema) {
    this.schema = schema;
    return this;
  }

  public ContentMetadata s(Double price, d_2 currency) {
    this.price = price;
    this.currency = currency;
    return this;
  }

  public ContentMetadata t(e_2 category) {
    this.category = category;
    return this;
  }

  public ContentMetadata u(CONDITION condition) {
    this.condition = condition;
    return this;
  }

  public ContentMetadata v(String productName) {
    this.productName = productName;
    return this;
  }

  public ContentMetadata w(Double quantity) {
    this.quantity = quantity;
    return this;
  }

  public ContentMetadata x(String sku) {
    this.sku = sku;
    return this;
  }
}

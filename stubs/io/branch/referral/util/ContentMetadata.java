// Stand-in for the Branch SDK: product details and custom metadata of a content item.
package io.branch.referral.util;

import java.util.HashMap;

/**
 * Product fields and custom metadata; each setter stores its argument and returns this for
 * chaining.
 */
public class ContentMetadata {
  public final HashMap<String, String> customMetadata = new HashMap<>();
  public BranchContentSchema schema;
  public Double price;
  public CurrencyType currency;
  public ProductCategory category;
  public CONDITION condition;
  public String productName;
  public Double quantity;
  public String sku;

  /**
   * Branch also declares NEW, USED and other conditions.
   */
  public enum CONDITION { EXCELLENT }

  public HashMap<String, String> getCustomMetadata() {
    return customMetadata;
  }

  public ContentMetadata setContentSchema(BranchContentSchema schema) {
    this.schema = schema;
    return this;
  }

  public ContentMetadata setPrice(Double price, CurrencyType currency) {
    this.price = price;
    this.currency = currency;
    return this;
  }

  public ContentMetadata setProductCategory(ProductCategory category) {
    this.category = category;
    return this;
  }

  public ContentMetadata setProductCondition(CONDITION condition) {
    this.condition = condition;
    return this;
  }

  public ContentMetadata setProductName(String productName) {
    this.productName = productName;
    return this;
  }

  public ContentMetadata setQuantity(Double quantity) {
    this.quantity = quantity;
    return this;
  }

  public ContentMetadata setSku(String sku) {
    this.sku = sku;
    return this;
  }
}

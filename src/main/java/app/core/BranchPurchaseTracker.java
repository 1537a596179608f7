package app.core;

import android.content.Context;

import com.evlaza.sdk.model.BranchPurchaseData;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BranchContentSchema;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;
import io.branch.referral.util.ProductCategory;

public class BranchPurchaseTracker {

  /**
   * Revenue is unit price times count, e.g. 2.5 × 4 = 10.0. The event name is "CUSTOM_" plus the
   * purchase event. The same prefixed string is built twice, once for the constructor and once for
   * setCustomerEventAlias.
   */
  public static void trackPurchase(Context context, BranchPurchaseData purchaseData) {
    // Define the Content Metadata
    ContentMetadata metadata = new ContentMetadata()
        .setPrice(purchaseData.getPrice(), CurrencyType.getValue(purchaseData.getCurrencyType())) //amount and CurrencyType
        .setProductCategory(ProductCategory.TOYS_AND_GAMES) // Content category
        .setProductName(purchaseData.getTitle()) // Title of the product
        .setProductCondition(ContentMetadata.CONDITION.EXCELLENT) // Product condition
        .setQuantity(purchaseData.getCount())// Quantity
        .setSku(purchaseData.getSku())// SKU: Product SKU value
        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT); // Content Schema

    // Define the BranchUniversalObject
    BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
        .setTitle(purchaseData.getTitle())
        .setContentMetadata(metadata);

    // Define the event
    new BranchEvent(StringBuilderUtils.newBuilder("CUSTOM_").append(purchaseData.getPurchasEvent()).toString())
        .setCustomerEventAlias(StringBuilderUtils.newBuilder("CUSTOM_").append(purchaseData.getPurchasEvent()).toString())
        .setCurrency(CurrencyType.getValue(purchaseData.getCurrencyType())) // Product currency
        .setRevenue(purchaseData.getPrice() * purchaseData.getCount()) // Revenue
        .setDescription(purchaseData.getTitle())
        .addContentItems(branchUniversalObject)
        .logEvent(context);
  }
}

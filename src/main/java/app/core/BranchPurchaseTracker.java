package app.core;

import android.content.Context;

import c6.b_2;
import c6.c_2;
import c6.d_2;
import c6.e_2;

import com.evlaza.sdk.model.BranchPurchaseData;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;

public class BranchPurchaseTracker {

  /**
   * Revenue is unit price times count, e.g. 2.5 × 4 = 10.0. The event name is "CUSTOM_" plus the
   * purchase event. The same prefixed string is built twice, once for the constructor and once for
   * l.
   */
  public static void trackPurchase(Context context, BranchPurchaseData purchaseData) {
    // Define the Content Metadata
    ContentMetadata metadata = new ContentMetadata()
        .s(purchaseData.getPrice(), d_2.getValue(purchaseData.getCurrencyType())) //amount and CurrencyType
        .t(e_2.TOYS_AND_GAMES) // Content category
        .v(purchaseData.getTitle()) // Title of the product
        .u(ContentMetadata.CONDITION.EXCELLENT) // Product condition
        .w(purchaseData.getCount())// Quantity
        .x(purchaseData.getSku())// SKU: Product SKU value
        .r(b_2.COMMERCE_PRODUCT); // Content Schema

    // Define the BranchUniversalObject
    BranchUniversalObject branchUniversalObjec = new BranchUniversalObject()
        .v(purchaseData.getTitle())
        .u(metadata);

    // Define the event
    new c_2(StringBuilderUtils.newBuilder("CUSTOM_").append(purchaseData.getPurchasEvent()).toString())
        .l(StringBuilderUtils.newBuilder("CUSTOM_").append(purchaseData.getPurchasEvent()).toString())
        .k(d_2.getValue(purchaseData.getCurrencyType())) // Product currency
        .n(purchaseData.getPrice() * purchaseData.getCount()) // Revenue
        .m(purchaseData.getTitle())
        .f(branchUniversalObjec)
        .j(context);
  }
}

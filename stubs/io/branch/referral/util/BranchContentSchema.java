// Stand-in for the Branch SDK: content schemas.
package io.branch.referral.util;

public enum BranchContentSchema { COMMERCE_PRODUCT }

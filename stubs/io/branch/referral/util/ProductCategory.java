// Stand-in for the Branch SDK: product categories.
package io.branch.referral.util;

public enum ProductCategory { TOYS_AND_GAMES }

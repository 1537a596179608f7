// Stand-in for the Branch SDK: content schemas.
package c6;

public enum b_2 { COMMERCE_PRODUCT }

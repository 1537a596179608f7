// Stand-in for the Branch SDK: currencies, looked up by their ISO code.
package io.branch.referral.util;

public enum CurrencyType {
  USD, AED;

  // null for a code that is not listed
  public static CurrencyType getValue(String code) {
    for (CurrencyType currency : values()) {
      if (currency.name().equals(code)) {
        return currency;
      }
    }
    return null;
  }
}

// Stand-in for the Branch SDK: currencies, looked up by their ISO code.
package c6;

public enum d_2 {
  USD, AED;

  // null for a code that is not listed
  public static d_2 getValue(String code) {
    for (d_2 currency : values()) {
      if (currency.name().equals(code)) {
        return currency;
      }
    }
    return null;
  }
}

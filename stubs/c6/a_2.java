// Stand-in for the Branch SDK: standard event names.
package c6;

public enum a_2 { PURCHASE }

// Stand-in for the Branch SDK: product categories.
package c6;

public enum e_2 { TOYS_AND_GAMES }

// Stand-in for the Branch SDK: standard event names.
package io.branch.referral.util;

public enum BRANCH_STANDARD_EVENT { PURCHASE }

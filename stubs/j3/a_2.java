// Stand-in for Play Core's in-app update: the update info, `a()` install status, `b(type)` allowed, `d()` availability.
package j3;

import java.util.List;

public class a_2 {
  private final int availability;
  private final int installStatus;
  private final List<Integer> allowedTypes;

  public a_2(int availability, int installStatus, List<Integer> allowedTypes) {
    this.availability = availability;
    this.installStatus = installStatus;
    this.allowedTypes = allowedTypes;
  }

  public int a() {
    return installStatus;
  }

  public boolean b(int type) {
    return allowedTypes.contains(type);
  }

  public int d() {
    return availability;
  }
}

// Stand-in for Play Core's in-app update: the install state listener.
package n3;

import com.google.android.play.core.install.InstallState;

@FunctionalInterface
public interface a_2 {
  void a(InstallState state);
}

// Stand-in for the data binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

public interface DataBindingComponent {
}

/* Stand-in for AndroidX Data Binding's DataBindingComponent (databinding-runtime is not served). */
package androidx.databinding;

public interface DataBindingComponent {
}

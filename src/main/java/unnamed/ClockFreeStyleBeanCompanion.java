package unnamed;

/** ClockFreeStyleBean's companion: the bean's statics (sLastVersion) stand on the bean itself. */
public final class ClockFreeStyleBeanCompanion {
}

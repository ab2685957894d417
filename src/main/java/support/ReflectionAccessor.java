package support;

// Held by ReflectionSupport.accessor; none of its members is called.
public final class ReflectionAccessor {}

/*
 * Declares no methods and only marks the types that implement it.
 */
package coroutines;

public interface CompletionSource {}

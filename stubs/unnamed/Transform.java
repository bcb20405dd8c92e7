// Stand-in for the ad SDK's transform: turns a future's result into another value.
package unnamed;

public interface Transform<I, O>
{
    O apply(I input);
}

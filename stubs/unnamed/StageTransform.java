// Stand-in for the ad SDK's pipeline transform: the last stage of a TaskGraph, which may throw.
package unnamed;

public interface StageTransform<I, O>
{
    O apply(I input) throws Exception;
}

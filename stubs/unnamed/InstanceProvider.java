// Stand-in for the ad SDK's instance provider: hands out an instance of T.
package unnamed;

public interface InstanceProvider<T>
{
    T get();
}

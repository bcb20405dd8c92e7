// Stand-in for the ad SDK's instance factory: makes the object it stands for on each get().
package unnamed;

public interface InstanceFactory
{
    Object get();
}

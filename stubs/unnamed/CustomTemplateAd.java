// Stand-in for the ad SDK's custom template ad: only a parameter type of the listener callbacks.
package unnamed;

public final class CustomTemplateAd
{
}

// Stand-in for the ad SDK's pipeline stage names: the labels the loaders give their TaskGraph stages.
package unnamed;

public enum PipelineStage
{
    ADAPTER_LOAD_AD_SYN,
    ADAPTER_LOAD_AD_ACK,
    ADAPTER_WRAP_ADAPTER,
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}

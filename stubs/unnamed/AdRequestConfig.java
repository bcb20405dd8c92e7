// Stand-in for the ad SDK's ad request under its other name: the same request as uf, built on it.
package unnamed;

public class AdRequestConfig {
    final uf request;

    AdRequestConfig(uf request) {
        this.request = request;
    }

    public static class Builder {
        private final uf.a builder = new uf.a();

        public Builder addTestDevice(String deviceId) {
            builder.b(deviceId);
            return this;
        }

        public AdRequestConfig build() {
            return new AdRequestConfig(builder.a());
        }
    }
}

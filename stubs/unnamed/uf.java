// Stand-in for the ad SDK's ad request and its builder: a request that carries its test devices.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class uf {
    final Set<String> testDevices;

    uf(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class a {
        private final Set<String> testDevices = new HashSet<>();

        public a b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public uf a() {
            return new uf(testDevices);
        }
    }
}

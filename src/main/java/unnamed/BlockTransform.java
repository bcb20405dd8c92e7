package unnamed;

/**
 * One pass of a bitsliced block circuit over a shared CipherState.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}

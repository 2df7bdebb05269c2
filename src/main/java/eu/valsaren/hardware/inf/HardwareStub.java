package eu.valsaren.hardware.inf;

/**
 * Represents a hardware stub component.
 * 
 */
public interface HardwareStub {
    
    /**
     * Connects with the specified host.
     * 
     * @param host
     *            the host to connect to
     */
    public void connect(String host);
    
    /**
     * Disconnects the stub.
     */
    public void disconnect();
    
}

// Stand-in for Forge 1.12.2: a capability key, compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    public Capability(String name) {
    }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }
}

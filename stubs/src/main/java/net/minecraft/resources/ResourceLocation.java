// Stand-in for Minecraft's ResourceLocation: namespace and path of an asset.
package net.minecraft.resources;

public class ResourceLocation {
    public final String namespace, path;
    public ResourceLocation(String namespace, String path) { this.namespace=namespace; this.path=path; }
    @Override public String toString() { return namespace+":"+path; }
}

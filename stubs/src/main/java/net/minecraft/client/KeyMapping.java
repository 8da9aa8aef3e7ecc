// Stand-in for Minecraft's KeyMapping: a named key binding that counts its presses.
package net.minecraft.client;

public class KeyMapping {
    public final String name, category; public final int key;
    public int clicks;
    public KeyMapping(String name, int key, String category) { this.name=name; this.key=key; this.category=category; }
    public boolean m_90857_() { if (clicks == 0) return false; clicks--; return true; }
}

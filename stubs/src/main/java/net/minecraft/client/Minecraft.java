// Stand-in for Minecraft's client: the one instance, its key mappings and the open screen.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final List<KeyMapping> keys = new ArrayList<>();
    public final Font font = new Font();
    public Screen screen;
    public static Minecraft m_91087_() { return INSTANCE; }
    public void m_91152_(Screen s) { screen=s; if (s != null) s.m_6575_(this, 854, 480); }
}

// Stand-in for Minecraft's Screen: size, font and focus; its input defaults handle nothing.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class Screen {
    protected int f_96543_, f_96544_;
    protected Font f_96547_;
    private EditBox focused;
    protected Screen(Component title) {}
    public final void m_6575_(Minecraft mc, int w, int h) { f_96543_=w; f_96544_=h; f_96547_=mc.font; m_7856_(); }
    public boolean m_7043_() { return true; }
    protected void m_7856_() {}
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {}
    public boolean m_6375_(double mx, double my, int btn) { return false; }
    public boolean m_7979_(double mx, double my, int btn, double dx, double dy) { return false; }
    public boolean m_6348_(double mx, double my, int btn) { return false; }
    public boolean m_6050_(double mx, double my, double d) { return false; }
    public boolean m_5534_(char c, int mods) { return false; }
    /**
     * Ignores all keys; Minecraft's Screen closes on Escape.
     */
    public boolean m_7933_(int key, int sc, int mods) { return false; }
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    /**
     * Keeps nothing here; Minecraft adds the widget to the screen's drawn and input children.
     */
    protected <T extends EditBox> T m_142416_(T w) { return w; }
    protected void m_169411_(EditBox w) {}
    public void m_7522_(EditBox w) { if (focused != null) focused.focused=false; focused=w; if (w != null) w.focused=true; }
}

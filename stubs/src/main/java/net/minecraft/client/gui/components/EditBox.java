// Stand-in for Minecraft's EditBox: a one-line text field.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class EditBox {
    private final Font font; private final int x, y, w, h;
    private String value = ""; private int max = 32;
    public boolean focused;
    public EditBox(Font font, int x, int y, int w, int h, Component c) { this.font=font; this.x=x; this.y=y; this.w=w; this.h=h; }
    public void m_94199_(int n) { max=n; }
    public String m_94155_() { return value; }
    public boolean m_93696_() { return focused; }
    public boolean m_6375_(double mx, double my, int btn) { return mx>=x && mx<x+w && my>=y && my<y+h; }
    /**
     * Appends at the end and takes any character; Minecraft's inserts at the cursor and drops
     * disallowed ones.
     */
    public boolean m_5534_(char c, int mods) { if (!focused) return false; if (value.length() < max) value+=c; return true; }
    public boolean m_7933_(int key, int sc, int mods) {
        if (!focused || key != GLFW.GLFW_KEY_BACKSPACE || value.isEmpty()) return false;
        value=value.substring(0, value.length()-1); return true;
    }
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { g.m_280509_(x, y, x+w, y+h, 0xFF000000); g.m_280056_(font, value, x+4, y+(h-8)/2, 0xFFE0E0E0, false); }
}

// Stand-in for Minecraft's GuiGraphics: records each draw call as one line of text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack(lines);
    public PoseStack m_280168_() { return pose; }
    public void m_280588_(int x1, int y1, int x2, int y2) { lines.add("scissor "+x1+" "+y1+" "+x2+" "+y2); }
    public void m_280618_() { lines.add("scissor off"); }
    public void m_280163_(ResourceLocation t, int x, int y, float u, float v, int w, int h, int tw, int th) {
        boolean found = Thread.currentThread().getContextClassLoader().getResource("assets/"+t.namespace+"/"+t.path) != null;
        lines.add("blit "+t+" "+x+" "+y+" "+u+" "+v+" "+w+" "+h+" "+tw+" "+th+(found ? "" : " (texture not found)"));
    }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { lines.add("fill "+x1+" "+y1+" "+x2+" "+y2+" "+Integer.toHexString(color)); }
    /**
     * Width is six pixels per character here, while Minecraft measures each glyph of the font.
     */
    public int m_280056_(Font f, String s, int x, int y, int color, boolean shadow) { lines.add("text "+x+" "+y+" "+Integer.toHexString(color)+" "+s); return x+6*s.length(); }
}

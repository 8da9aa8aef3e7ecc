/*
 * Draws a pannable, zoomable map clipped to a viewport inside a PDA window texture centered on
 * screen, with named markers on top. The render and input handlers all share mapScale and the two
 * offsets, which convert map-space points (source texture pixels) to screen pixels as window
 * origin + viewport origin + offset + point * scale. Marker creation takes two steps: a
 * right-click stores the map point and opens a text box, and Enter commits a named marker. Delete
 * removes a marker near the last rendered mouse position.
 */
package com.lanletix.pdamod.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import org.lwjgl.glfw.GLFW;

public class PdaScreen extends Screen {

    // PDA overlay (window chrome)
    private static final ResourceLocation PDA_TEX = new ResourceLocation("pdamod", "textures/gui/pda_overlay.png");
    /**
     * The overlay is drawn 1:1 at this size, so these values must match the overlay PNG.
     */
    private static final int PDA_W = 550;
    private static final int PDA_H = 260;

    // Map texture
    private static final ResourceLocation MAP_TEX = new ResourceLocation("pdamod", "textures/gui/map.png");
    /**
     * These are passed as both the drawn size and the texture size, so the whole map maps 1:1
     * before scaling.
     */
    private static final int MAP_SRC_W = 5088;
    private static final int MAP_SRC_H = 4640;

    // Viewport rect (inside PDA overlay)
    private static final int MAP_X = 54;
    private static final int MAP_Y = 44;
    private static final int MAP_W = 496;
    private static final int MAP_H = 216;

    // Tab
    private static final int TAB_X = 55;
    private static final int TAB_Y = 31;
    private static final int TAB_W = 50;
    private static final int TAB_H = 12;

    // Pan/zoom
    private float mapScale;
    /**
     * The screen position of the map's top-left corner relative to the viewport; it is zero or
     * negative whenever the map is larger than the viewport.
     */
    private int mapOffX, mapOffY;
    private boolean dragging;
    /**
     * The previous drag position; each drag event adds its difference from this position to the
     * offsets.
     */
    private int lastMouseX, lastMouseY;

    // Markers
    private static class Marker {
        final float x, y; final String name;
        Marker(float x, float y, String name) { this.x=x; this.y=y; this.name=name; }
    }
    /**
     * The list is static, so markers outlive any one screen and reappear when the PDA is reopened.
     */
    private static final List<Marker> markers = new ArrayList<>();
    private boolean namingMarker = false;
    private EditBox markerInput;
    /**
     * The map-space point of the right-click, held until Enter names it.
     */
    private float pendingX, pendingY;
    /**
     * Key events carry no mouse position, so Delete uses the position saved from the last frame.
     */
    private double hoverX, hoverY;

    public PdaScreen() {
        super(Component.m_237113_("PDA"));
        this.mapScale = 0.3f;
        // At 0.3 the map is 1526.4 by 1392, so the start offsets are round(-515.2) = -515 and
        // -588, which centers it.
        float sw = MAP_SRC_W * mapScale, sh = MAP_SRC_H * mapScale;
        mapOffX = Math.round((MAP_W - sw) / 2f);
        mapOffY = Math.round((MAP_H - sh) / 2f);
    }

    @Override public boolean m_7043_() { return false; }

    @Override protected void m_7856_() { super.m_7856_(); }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float pt) {
        hoverX = mouseX; hoverY = mouseY;

        this.m_280273_(gui);

        // Integer division centers the window; on an odd leftover the extra pixel goes to the
        // right and bottom.
        int px = (this.f_96543_ - PDA_W) / 2;
        int py = (this.f_96544_ - PDA_H) / 2;

        // blend for transparent PNG
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // --- Draw map masked to inside PDA frame ---
        clampOffset();
        gui.m_280588_(px + MAP_X, py + MAP_Y, px + MAP_X + MAP_W, py + MAP_Y + MAP_H);
        RenderSystem.setShaderTexture(0, MAP_TEX);
        gui.m_280168_().m_85836_();
        gui.m_280168_().m_252880_(px + MAP_X + mapOffX, py + MAP_Y + mapOffY, 0f);
        gui.m_280168_().m_85841_(mapScale, mapScale, 1f);
        // The map is drawn at full source size, and the scale applied just above shrinks or
        // enlarges it.
        gui.m_280163_(MAP_TEX, 0,0, 0f,0f, MAP_SRC_W, MAP_SRC_H, MAP_SRC_W, MAP_SRC_H);
        gui.m_280168_().m_85849_();

        // draw markers
        for (Marker m : markers) {
            // For example, a marker at x = 1000 with scale 0.3 and mapOffX = -515 lands at px + 54
            // - 515 + 300.
            int sx = px + MAP_X + mapOffX + Math.round(m.x * mapScale);
            int sy = py + MAP_Y + mapOffY + Math.round(m.y * mapScale);
            gui.m_280509_(sx-2, sy-2, sx+2, sy+2, 0xFFFF0000);
            gui.m_280056_(this.f_96547_, m.name, sx+4, sy-4, 0xFFFFFFFF, false);
        }
        gui.m_280618_();

        // --- Draw PDA window overlay ---
        RenderSystem.setShaderTexture(0, PDA_TEX);
        // Because the overlay is drawn after the map and markers, the window frame paints over
        // anything at the viewport edge.
        gui.m_280163_(PDA_TEX, px, py, 0f,0f, PDA_W, PDA_H, PDA_W, PDA_H);

        RenderSystem.disableBlend();

        // --- Draw tab ---
        gui.m_280509_(px+TAB_X, py+TAB_Y, px+TAB_X+TAB_W, py+TAB_Y+TAB_H, 0xFF4444AA);
        gui.m_280056_(this.f_96547_, "Area Map", px+TAB_X+2, py+TAB_Y+2, 0xFFFFFFFF, false);

        // The text box is drawn last so it sits above the tab and the frame.
        if (namingMarker && markerInput != null) markerInput.m_88315_(gui, mouseX, mouseY, pt);
    }

    private void clampOffset() {
        float sw = MAP_SRC_W * mapScale, sh = MAP_SRC_H * mapScale;
        // At scale 0.3 the bounds are 496 - 1526 = -1030 and 0. A map narrower than the viewport is
        // centered instead.
        if (sw > MAP_W) mapOffX = Mth.m_14045_(mapOffX, MAP_W - Math.round(sw), 0);
        else mapOffX = Math.round((MAP_W - sw) / 2f);
        if (sh > MAP_H) mapOffY = Mth.m_14045_(mapOffY, MAP_H - Math.round(sh), 0);
        else mapOffY = Math.round((MAP_H - sh) / 2f);
    }

    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        int px = (this.f_96543_-PDA_W)/2, py=(this.f_96544_-PDA_H)/2;
        // While a name is being entered, the text box gets the first chance at a click.
        if (namingMarker && markerInput != null && markerInput.m_6375_(mx,my,btn)) {
            this.m_7522_(markerInput); return true;
        }
        if (btn==0 && isOverMap(mx,my)) { dragging=true; lastMouseX=(int)mx; lastMouseY=(int)my; return true; }
        if (btn==1 && isOverMap(mx,my)) {
            // This is the inverse of the marker placement in render; a click 100 px into the
            // viewport with mapOffX = -515 and scale 0.3 gives (100 + 515) / 0.3 = 2050.
            pendingX=(float)(mx-px-MAP_X-mapOffX)/mapScale;
            pendingY=(float)(my-py-MAP_Y-mapOffY)/mapScale;
            markerInput=new EditBox(this.f_96547_,(int)mx,(int)my,120,12,Component.m_237113_("")); markerInput.m_94199_(32);
            this.m_142416_(markerInput); this.m_7522_(markerInput); namingMarker=true; return true;
        }
        return super.m_6375_(mx,my,btn);
    }

    @Override
    public boolean m_7979_(double mx,double my,int btn,double dx,double dy){
        // Deltas are applied without bounds here; clampOffset runs on the next render.
        if(dragging){mapOffX+=(int)mx-lastMouseX;mapOffY+=(int)my-lastMouseY;lastMouseX=(int)mx;lastMouseY=(int)my;return true;}
        return super.m_7979_(mx,my,btn,dx,dy);
    }

    @Override
    public boolean m_6348_(double mx,double my,int btn){
        // A release of any button ends the drag.
        if(dragging){dragging=false;return true;}
        return super.m_6348_(mx,my,btn);
    }

    @Override
    public boolean m_6050_(double mx,double my,double d){
        if(isOverMap(mx,my)){
            float old=mapScale;
            int px=(this.f_96543_-PDA_W)/2,py=(this.f_96544_-PDA_H)/2;
            float rx=(float)(mx-px-MAP_X-mapOffX)/old, ry=(float)(my-py-MAP_Y-mapOffY)/old;
            // Each wheel unit changes the scale by 0.05, so one step from 0.3 gives 0.35.
            mapScale=Mth.m_14036_(old+(float)d*0.05f,0.3f,5f);
            mapOffX=(int)Math.round(mx-px-MAP_X-rx*mapScale);
            mapOffY=(int)Math.round(my-py-MAP_Y-ry*mapScale);
            clampOffset();
            return true;
        }
        return super.m_6050_(mx,my,d);
    }

    @Override
    public boolean m_5534_(char c,int k){
        if(namingMarker&&markerInput!=null&&markerInput.m_5534_(c,k))return true;
        return super.m_5534_(c,k);
    }

    @Override
    public boolean m_7933_(int key,int sc,int mod){
        if(namingMarker&&markerInput!=null){
            if(key==GLFW.GLFW_KEY_ENTER){
                String nm=markerInput.m_94155_().trim();
                // A blank or whitespace-only name adds nothing, but the box still closes.
                if(!nm.isEmpty())markers.add(new Marker(pendingX,pendingY,nm));
                namingMarker=false;
                this.m_169411_(markerInput);this.m_7522_(null);return true;
            }
            if(key==GLFW.GLFW_KEY_ESCAPE){
                namingMarker=false;this.m_169411_(markerInput);this.m_7522_(null);return true;
            }
            // Other keys go to the box first; if the box does not take them and its m_93696_ check
            // fails, they fall through to the shortcuts below.
            if(markerInput.m_7933_(key,sc,mod)||markerInput.m_93696_())return true;
        }
        if(key==GLFW.GLFW_KEY_ESCAPE){m_7379_();return true;}
        if(key==GLFW.GLFW_KEY_DELETE){
            int px=(this.f_96543_-PDA_W)/2,py=(this.f_96544_-PDA_H)/2;
            // The hit radius is 5 map pixels, so on screen it is 1.5 px at scale 0.3 and 25 px at
            // scale 5.
            float cx=(float)(hoverX-px-MAP_X-mapOffX)/mapScale, cy=(float)(hoverY-py-MAP_Y-mapOffY)/mapScale;
            Marker toRemove=null;
            // Only the first marker in the list within range is removed.
            for(Marker m:markers)if(Math.hypot(m.x-cx,m.y-cy)<5){toRemove=m;break;}
            if(toRemove!=null){markers.remove(toRemove);return true;}
        }
        return super.m_7933_(key,sc,mod);
    }

    private boolean isOverMap(double x,double y){
        int px=(this.f_96543_-PDA_W)/2,py=(this.f_96544_-PDA_H)/2;
        // The bounds are inclusive, so the pixel just past the viewport's right or bottom edge
        // still counts as over the map.
        return x>=px+MAP_X&&x<=px+MAP_X+MAP_W&&y>=py+MAP_Y&&y<=py+MAP_Y+MAP_H;
    }
}

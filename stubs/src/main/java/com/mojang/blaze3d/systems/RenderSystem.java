// Stand-in for Blaze3D's RenderSystem: render state, nothing to do without a GPU.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void disableBlend() {}
    public static void setShaderTexture(int unit, ResourceLocation t) {}
}

// Stand-in for Minecraft's Mth: clamps.
package net.minecraft.util;

public class Mth {
    public static int m_14045_(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); }
    public static float m_14036_(float v, float lo, float hi) { return Math.min(Math.max(v, lo), hi); }
}

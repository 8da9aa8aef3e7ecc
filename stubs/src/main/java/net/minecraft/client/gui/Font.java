// Stand-in for Minecraft's Font: a type only.
package net.minecraft.client.gui;

public class Font {}

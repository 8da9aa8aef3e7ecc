// Stand-in for Forge's RegisterKeyMappingsEvent: adds mappings to the client.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class RegisterKeyMappingsEvent {
    public void register(KeyMapping k) { Minecraft.m_91087_().keys.add(k); }
}

/*
 * Registers a key mapping (default M, misc category) when the mod bus fires the key-mapping
 * registration event. On the Forge bus, each key input event checks that mapping and, when the
 * check returns true, passes a new PdaScreen to the client instance.
 */
package com.lanletix.pdamod;

import com.lanletix.pdamod.client.gui.PdaScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "pdamod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PdaKeybinds {

    /**
     * This field is static and stays null until registration runs, so key events that arrive
     * before then do nothing.
     */
    public static KeyMapping openPdaKey;

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        openPdaKey = new KeyMapping(
                "key.pdamod.open_pda",
                GLFW.GLFW_KEY_M, // default key
                "key.categories.misc"
        );
        event.register(openPdaKey);
    }

    @Mod.EventBusSubscriber(modid = "pdamod", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // The null test covers input that arrives before registration has assigned the
            // mapping.
            if (openPdaKey != null && openPdaKey.m_90857_()) {
                Minecraft.m_91087_().m_91152_(new PdaScreen());
            }
        }
    }
}

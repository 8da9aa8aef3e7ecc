/*
 * Marks the empty PdaMod class as the Forge mod with id pdamod.
 */
package com.lanletix.pdamod;

import net.minecraftforge.fml.common.Mod;

@Mod("pdamod")
public class PdaMod {}

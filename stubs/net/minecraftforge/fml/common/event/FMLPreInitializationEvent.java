// Stand-in for Forge FML: the preinitialization lifecycle event handed to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

/**
 * This event carries nothing; Forge's gives the config directory and mod log.
 */
public class FMLPreInitializationEvent {
}

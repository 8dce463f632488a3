// Stand-in for NeoForge's IConfigScreenFactory: makes the screen that the mod list's Config button opens.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public interface IConfigScreenFactory {
    Screen createScreen(ModContainer modContainer, Screen modListScreen);
}

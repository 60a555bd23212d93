// Stand-in for the host (Minecraft 1.20.1): only the type, used as HorseModel<Horse>.
package net.minecraft.world.entity.animal.horse;

public class Horse {
}

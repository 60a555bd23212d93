// Stand-in for the host (Minecraft 1.20.1): chat text formats (the ones the mod uses).
package net.minecraft;

public enum ChatFormatting {
    BOLD(false),
    BLUE(true),
    YELLOW(true);

    private final boolean color;

    ChatFormatting(boolean color) {
        this.color = color;
    }

    public boolean isColor() {
        return color;
    }
}

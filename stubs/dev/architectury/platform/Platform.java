// Stand-in for the host (Architectury API): the platform's environment and folders. The game folder
// comes from the setting standin.gameDir (default run/).
package dev.architectury.platform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraftforge.api.distmarker.Dist;

public final class Platform {
    private Platform() {
    }

    /** This host is the physical client (with its integrated server). */
    public static Dist getEnv() {
        // Fixed to the client here; the real method reports the side actually running.
        return Dist.CLIENT;
    }

    public static Path getGameFolder() {
        return Path.of(System.getProperty("standin.gameDir", "run")).toAbsolutePath();
    }

    public static Path getConfigFolder() {
        Path config = getGameFolder().resolve("config");
        try {
            return Files.createDirectories(config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

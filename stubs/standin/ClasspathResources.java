// Stand-in for the host: finds the resources and classes on the classpath, as the game's resource
// loading and Forge's annotation scan do.
package standin;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ClasspathResources {
    private ClasspathResources() {
    }

    private static ClassLoader loader() {
        return Thread.currentThread().getContextClassLoader();
    }

    /** The paths of every resource under the folder (in folders and jars) ending with the suffix, sorted. */
    public static List<String> list(String folder, String suffix) {
        // Paths from every root go into one sorted set, so a path found in two roots appears once
        // and in alphabetical order, not in the pack order the game uses.
        TreeSet<String> found = new TreeSet<>();
        try {
            Enumeration<URL> roots = loader().getResources(folder);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                        jar.stream().map(entry -> entry.getName())
                                .filter(name -> name.startsWith(folder + "/") && name.endsWith(suffix)).forEach(found::add);
                    }
                } else {
                    Path base = Path.of(root.toURI());
                    try (Stream<Path> files = Files.walk(base)) {
                        files.filter(Files::isRegularFile).map(file -> folder + "/" + base.relativize(file).toString().replace('\\', '/'))
                                .filter(name -> name.endsWith(suffix)).forEach(found::add);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return new ArrayList<>(found);
    }

    public static boolean exists(String path) {
        return loader().getResource(path) != null;
    }

    public static String read(String path) {
        try (InputStream in = loader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalArgumentException("No resource " + path);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Packages of the host (this stand-in), which the scan of the mod's classes passes over. */
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/",
            "dev/architectury/", "mezz/jei/", "standin/");

    /**
     * The mod's classes that carry the annotation (loaded, not initialized): the classes beside the
     * mod's META-INF/mods.toml, as Forge scans a mod file.
     */
    public static List<Class<?>> annotated(Class<? extends Annotation> annotation) {
        List<Class<?>> classes = new ArrayList<>();
        URL modsToml = loader().getResource("META-INF/mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        }
        try {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String path = root.relativize(file).toString().replace('\\', '/');
                    if (HOST_PACKAGES.stream().noneMatch(path::startsWith)) {
                        // Each class is loaded, though not initialized, to read its annotations,
                        // while Forge reads class bytes without loading them; a class that cannot
                        // be found ends the scan with IllegalStateException.
                        Class<?> type = Class.forName(path.substring(0, path.length() - ".class".length()).replace('/', '.'), false, loader());
                        if (type.isAnnotationPresent(annotation)) {
                            classes.add(type);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }
}

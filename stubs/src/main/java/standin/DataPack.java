// Stand-in host: reads the data pack (data/<ns>/<dir>/<path>.json) from every classpath entry, directory or jar, with gson.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public final class DataPack {
    /** Each file as {path under data/, text}, in classpath order. */
    private static List<String[]> files;
    private static final Map<String, List<Map.Entry<ResourceLocation, JsonElement>>> BY_DIR = new HashMap<>();
    private static final Map<String, Set<ResourceLocation>> TAGS = new HashMap<>();

    /** The files under data/<ns>/<dir>/ by id <ns>:<path> (when two classpath entries hold one id, the later wins). */
    public static Map<ResourceLocation, JsonElement> files(String dir) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, JsonElement> e : all(dir)) out.put(e.getKey(), e.getValue());
        return out;
    }

    /** One file, e.g. json("loot_tables", id) or json("recipes", id); null when missing. */
    public static @Nullable JsonElement json(String dir, ResourceLocation id) { return files(dir).get(id); }

    /** The ids in a tag (dir: items, blocks, fluids, worldgen/structure, worldgen/biome, ...): every file of it merged, "#tag" entries resolved. */
    public static synchronized Set<ResourceLocation> tag(String dir, ResourceLocation id) {
        String key = dir + " " + id;
        Set<ResourceLocation> out = TAGS.get(key);
        if (out != null) return out;
        TAGS.put(key, out = new LinkedHashSet<>());
        for (Map.Entry<ResourceLocation, JsonElement> e : all("tags/" + dir)) {
            if (!e.getKey().equals(id)) continue;
            // Every file of the tag is merged, and the "replace" flag that a vanilla data pack may
            // set is never read.
            for (JsonElement v : e.getValue().getAsJsonObject().getAsJsonArray("values")) {
                // Object entries are read by id alone, so their "required" flag is ignored.
                String s = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                // A missing referenced tag adds nothing here, where vanilla fails to load a tag
                // with a missing required reference.
                if (s.startsWith("#")) out.addAll(tag(dir, new ResourceLocation(s.substring(1))));
                else out.add(new ResourceLocation(s));
            }
        }
        return out;
    }

    /** Registers each file under data/<ns>/<dir>/ not yet in the registry, built by the factory from its JSON object. */
    public static <T> void load(Registry<T> registry, String dir, Function<JsonObject, T> factory) {
        files(dir).forEach((id, json) -> {
            if (!registry.keys().contains(id)) registry.register(id, factory.apply(json.getAsJsonObject()));
        });
    }

    private static synchronized List<Map.Entry<ResourceLocation, JsonElement>> all(String dir) {
        return BY_DIR.computeIfAbsent(dir, d -> {
            List<Map.Entry<ResourceLocation, JsonElement>> out = new ArrayList<>();
            for (String[] f : index()) {
                int s = f[0].indexOf('/');
                String rest = f[0].substring(s + 1);
                if (s > 0 && rest.startsWith(d + "/"))
                    out.add(Map.entry(new ResourceLocation(f[0].substring(0, s), rest.substring(d.length() + 1, rest.length() - 5)),
                            JsonParser.parseString(f[1])));
            }
            return out;
        });
    }

    private static List<String[]> index() {
        if (files != null) return files;
        List<String[]> out = new ArrayList<>();
        try {
            for (URL root : Collections.list(Thread.currentThread().getContextClassLoader().getResources("data"))) {
                if (root.getProtocol().equals("jar")) {
                    String jar = root.getPath();
                    try (JarFile jf = new JarFile(Path.of(new URI(jar.substring(0, jar.indexOf("!/")))).toFile())) {
                        for (JarEntry e : Collections.list(jf.entries()))
                            if (e.getName().startsWith("data/") && e.getName().endsWith(".json"))
                                out.add(new String[] { e.getName().substring(5), new String(jf.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8) });
                    }
                } else {
                    Path base = Path.of(root.toURI());
                    try (Stream<Path> walk = Files.walk(base)) {
                        for (Path p : (Iterable<Path>) walk.filter(p -> p.toString().endsWith(".json"))::iterator)
                            out.add(new String[] { base.relativize(p).toString().replace('\\', '/'), Files.readString(p) });
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files = out;
    }
}

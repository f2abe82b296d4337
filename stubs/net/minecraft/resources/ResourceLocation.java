// Stand-in for Minecraft: a namespaced id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        // An id starting with a colon keeps an empty namespace here, where Minecraft falls back to
        // minecraft.
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_.\\-/]*")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in id " + id);
        }
        return new ResourceLocation(namespace, path);
    }

    /** Like parse, but null for an id that is not well formed. */
    public static ResourceLocation tryParse(String id) {
        try {
            return parse(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    public ResourceLocation m_266382_(String suffix) {
        return new ResourceLocation(namespace, path + suffix);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

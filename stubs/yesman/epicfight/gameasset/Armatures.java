// Stand-in for Epic Fight: armature accessors loaded from assets/<ns>/animmodels/<path>.json, and the armature of each entity type.
package yesman.epicfight.gameasset;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

/**
 * Maps entity types to armature accessors. The first get() reads
 * assets/<ns>/animmodels/<path>.json once and caches the armature that results.
 */
public class Armatures {
    public static final Map<EntityType<?>, ArmatureAccessor<?>> ENTITY_TYPE_ARMATURES = new HashMap<>();

    public static void registerEntityTypeArmature(EntityType<?> type, ArmatureAccessor<?> armature) {
        ENTITY_TYPE_ARMATURES.put(type, armature);
    }

    @FunctionalInterface
    public interface ArmatureConstructor<A extends Armature> {
        A invoke(String name, Map<String, Joint> joints);
    }

    public static class ArmatureAccessor<A extends Armature> implements AssetAccessor<A> {
        private final ResourceLocation id;
        private final ArmatureConstructor<A> constructor;
        private A armature;

        private ArmatureAccessor(ResourceLocation id, ArmatureConstructor<A> constructor) {
            this.id = id;
            this.constructor = constructor;
        }

        public static <A extends Armature> ArmatureAccessor<A> create(String modid, String path, ArmatureConstructor<A> constructor) {
            return new ArmatureAccessor<>(ResourceLocation.fromNamespaceAndPath(modid, path), constructor);
        }

        @Override
        public A get() {
            if (armature == null) {
                armature = constructor.invoke(id.toString(), readJoints());
            }
            return armature;
        }

        @Override
        public ResourceLocation registryName() {
            return id;
        }

        /**
         * Only the names under armature.joints are read, and each joint's index is its place in
         * the file, so "a", "b" give indices 0 and 1. Epic Fight's loader also builds the joint
         * hierarchy and transforms.
         */
        private Map<String, Joint> readJoints() {
            String file = "assets/" + id.m_135827_() + "/animmodels/" + id.m_135815_() + ".json";
            try (InputStream in = Armatures.class.getClassLoader().getResourceAsStream(file)) {
                if (in == null) {
                    throw new IllegalStateException("missing armature " + file);
                }
                Map<String, Joint> joints = new LinkedHashMap<>();
                for (JsonElement name : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("armature").getAsJsonArray("joints")) {
                    joints.put(name.getAsString(), new Joint(name.getAsString(), joints.size()));
                }
                return joints;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}

// Stand-in for Epic Fight: an armature, its joints by name.
package yesman.epicfight.api.model;

import java.util.Map;
import yesman.epicfight.api.animation.Joint;

public class Armature {
    public final String name;
    public final Map<String, Joint> joints;
    private final float[][] poseMatrices;

    public Armature(String name, Map<String, Joint> joints) {
        this.name = name;
        this.joints = joints;
        this.poseMatrices = new float[joints.size()][16];
    }

    public Joint searchJointByName(String name) {
        return joints.get(name);
    }

    public float[][] getPoseMatrices() {
        // These matrices stay all zero because no pose is ever written into them.
        return poseMatrices;
    }
}

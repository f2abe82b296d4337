package org.zalnevo.sg_mg.entity;

import java.util.Map;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;

/**
 * The MG armature. Tool_R and Tool_L are the joints that the held weapons and the tool attack
 * phases in ModularGolemAnimation sit on; both are taken by name from the loaded armature asset.
 */
public class MGArmature extends Armature {
    public final Joint Tool_R;
    public final Joint Tool_L;

    public MGArmature(String name, Map<String, Joint> jointMap) {
        // Looked up once, when the armature is built; both names must match joint names in the
        // loaded asset.
        super(name, jointMap);
        this.Tool_R = this.searchJointByName("Tool_R");
        this.Tool_L = this.searchJointByName("Tool_L");
    }
}

// Stand-in for Modular Golems: a golem model.
package dev.xkmc.modulargolems.content.entity.common;

public interface IGolemModel<T, P, M> {
}

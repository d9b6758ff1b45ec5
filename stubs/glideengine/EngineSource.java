// Stand-in for a Glide engine type, renamed: the source an engine job is made from.
package glideengine;

public interface EngineSource {
}

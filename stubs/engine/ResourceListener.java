// Stand-in for Glide's internal EngineResource.ResourceListener.
package engine;

public interface ResourceListener {
}

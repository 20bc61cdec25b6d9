// Stand-in for Glide's engine resource (com.bumptech.glide.load.engine.Resource) as the copied engine code calls it.
package engine;

public interface Resource {
    Object get();
}

// Stand-in for a Play Core internal DI module (not served by any registry): the providers'
// dependencies.
package video;

public final class VideoModule {
    public Object xFactory;
    public Object playerFactory;
    public Object viewFactory;
    public Object yFactory;
    public Object wFactory;
    public Object layoutFactory;
    public Object describer;
}

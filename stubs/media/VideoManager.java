// Stand-in for a Play Core internal component built by a DI provider (not served by any registry):
// holds its dependencies.
package media;

import factories.ComponentFactory;

import providers.ObjectDescriber;

public final class VideoManager {
    public final ComponentFactory xFactory;
    public final ComponentFactory yFactory;
    public final ComponentFactory wFactory;
    public final ComponentFactory layoutFactory;
    public final PlayerFactory playerFactory;
    public final ViewFactory viewFactory;
    public final ObjectDescriber describer;

    public VideoManager(ComponentFactory xFactory, ComponentFactory yFactory, ComponentFactory wFactory, ComponentFactory layoutFactory, PlayerFactory playerFactory, ViewFactory viewFactory, ObjectDescriber describer) {
        this.xFactory = xFactory;
        this.yFactory = yFactory;
        this.wFactory = wFactory;
        this.layoutFactory = layoutFactory;
        this.playerFactory = playerFactory;
        this.viewFactory = viewFactory;
        this.describer = describer;
    }
}
